/*
 * The update component: built once from the application context, it hands out the one update
 * manager through managerProvider.
 */
package update;

import java.util.function.Supplier;

import appcontext.ContextHolder;

public final class UpdateCore {
    public final Supplier<UpdateManager> managerProvider;

    public UpdateCore(ContextHolder holder) {
        UpdateManager manager = new UpdateManagerImpl(holder.context, new UpdateService(holder.context));
        this.managerProvider = () -> manager;
    }
}
