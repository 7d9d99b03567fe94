/*
 * Answers package queries through the PackageManager of a stored Context, and builds a
 * ComponentRegistry whose providers all share one ContextHolder around that context. The context
 * comes from the two-argument constructor or from assigning the public field. With the no-argument
 * constructor it stays null, so buildComponent throws and the lookup methods cannot reach a
 * PackageManager. The lookup methods pass NameNotFoundException on to their callers.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.p1;

import app.client.Dispatcher;
import appcontext.ContextHolder;
import app.delegate.ProviderDelegate;
import app.dialog.AlbumStore;
import app.di.Provider2;
import app.launch.ActivityLauncher;
import app.platform.VersionChecks;
import app.provider.SingletonProvider;
import app.registry.ApplicationProvider;
import app.registry.ComponentRegistry;
import app.stack.MatchResultHolder;
import util.ContextUtils;

public final class PackageInfoProvider {
    /**
     * Only the context is kept; the boolean argument is not stored.
     */
    public PackageInfoProvider(Context context, boolean unused) {
        this.context = context;
    }

    /**
     * Each call builds a fresh registry, so providers are shared only within one returned
     * registry. The steps run in dependency order: dialogHolderProvider needs delegateProvider and
     * launcherProvider, launchHolder needs dialogHolderProvider, and matchResultProvider needs all
     * of them.
     */
    public ComponentRegistry buildComponent() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        ComponentRegistry componentRegistry = new ComponentRegistry();
        componentRegistry.applicationProvider = SingletonProvider.wrap(ApplicationProvider.instance);

        ContextHolder contextHolder = new ContextHolder(context, false);
        componentRegistry.contextHolder = contextHolder;
        componentRegistry.dialogProvider = SingletonProvider.wrap(new AlbumStore(16, contextHolder, new Dispatcher(contextHolder, 23)));
        // Unlike the other registry entries, delegateProvider is stored without a
        // SingletonProvider wrapper.
        ProviderDelegate delegate = new ProviderDelegate(componentRegistry.contextHolder, 1);
        componentRegistry.delegateProvider = delegate;
        Provider2 launcherProvider = SingletonProvider.wrap(new ProviderDelegate(componentRegistry.contextHolder, 0));
        componentRegistry.launcherProvider = launcherProvider;
        Provider2 dialogHolderProvider = SingletonProvider.wrap(new AlbumStore(27, componentRegistry.delegateProvider, launcherProvider));
        componentRegistry.dialogHolderProvider = dialogHolderProvider;
        // launchHolder is not singleton-wrapped either, and this one instance is passed to all
        // three objects built for matchResultProvider.
        MatchResultHolder launchHolder = new MatchResultHolder(componentRegistry.contextHolder, dialogHolderProvider, new ActivityLauncher(12), 17);
        componentRegistry.matchResultProvider = SingletonProvider.wrap(new MatchResultHolder(new g6(componentRegistry.applicationProvider, componentRegistry.dialogProvider, launchHolder, dialogHolderProvider, dialogHolderProvider, 12, false), new i4_2(componentRegistry.contextHolder, componentRegistry.dialogProvider, componentRegistry.dialogHolderProvider, launchHolder, componentRegistry.applicationProvider, dialogHolderProvider, dialogHolderProvider), new p1(componentRegistry.applicationProvider, componentRegistry.dialogHolderProvider, launchHolder, componentRegistry.dialogHolderProvider), 9));
        return componentRegistry;
    }

    /**
     * The arguments come as flags and then package name, the reverse of the order
     * PackageManager.getApplicationInfo takes them.
     */
    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Fetches the ApplicationInfo with no flags, then asks the PackageManager to resolve its
     * display label.
     */
    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        Context context = this.context;
        // A call made from this app's own uid is answered from this app's context instead of by
        // looking up the caller's package.
        if (Binder.getCallingUid() == Process.myUid()) {
            return ContextUtils.isInstantApp(context);
        }
        // Before Android O the answer is always false, because PackageManager.isInstantApp(String)
        // only exists from API 26.
        if (!VersionChecks.atLeastOreo()) {
            return false;
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // getNameForUid returns null for a uid with no known package, and that case also yields
        // false.
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    public Context context;

    public PackageInfoProvider() {}
}
