/*
 * Runs one of five tasks chosen by kind and returns its result, casting resource to the type that
 * kind expects. Kind 0 calls zzs.zzU on a Uri. Kind 1 runs an exoplayer b object and returns null.
 * Kind 2 returns a TaggingLibraryJsInterface's view signals, and kind 3 wraps a ClientHolder's
 * payload in r4_2. Every other kind works on a SessionHolder and ends by throwing.
 */
package app.callbacks;

import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface;
import com.google.android.gms.internal.ads.nu0;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.measurement.internal.zzbg;

import java.util.concurrent.Callable;

import sessions.ClientHolder;
import sessions.ClientSession;
import sessions.SessionHolder;

public final class MultiTaskCallable implements Callable {

    public final int kind;
    public final Object resource;

    public MultiTaskCallable(Object resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    /**
     * The zzbg and String arguments are dropped; this constructor always selects kind 4, which
     * takes the throwing default branch.
     */
    public MultiTaskCallable(SessionHolder client, zzbg extra, String ignored) {
       this(client, 4);
    }

    @Override
    public final Object call() {
        Object result;
        int kind = this.kind;
        Object resource = this.resource;

        switch (kind) {
            case 0:
                nu0 handler = zzs.zza;
                zzt.zzc();
                result = zzs.zzU((Uri) resource);
                break;
            case 1:
                androidx.media3.exoplayer.b task = (androidx.media3.exoplayer.b) resource;
                task.run();
                return null;
            case 2:
                TaggingLibraryJsInterface jsInterface = (TaggingLibraryJsInterface) resource;
                result = jsInterface.getViewSignals();
                break;
            case 3:
                ClientHolder holder = (ClientHolder) resource;
                result = new r4_2(holder.payload);
                break;
            default:
                // The service is initialised and the session checked in that order, but the branch
                // always ends with IllegalStateException, so this kind never returns a value.
                SessionHolder sessionHolder = (SessionHolder) resource;
                sessionHolder.service.ensureInitialized();
                ClientSession session = sessionHolder.service.session;
                com.google.android.gms.measurement.internal.d.T(session);
                session.checkState();
                throw new IllegalStateException("Unexpected call on client side");
        }

        return result;
    }
}
