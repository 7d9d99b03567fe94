/*
 * Error consumer of the background loads: logs the failure.
 */
package errors;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer<Throwable> {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("ErrorLogger", "load failed (" + kind + ")", error);
    }
}
