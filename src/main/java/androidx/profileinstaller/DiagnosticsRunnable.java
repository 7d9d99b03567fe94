/*
 * Runnable that delivers one diagnostics result later: it keeps the callback, an integer code and
 * a data object, and on run passes the code and data to one of the two DiagnosticsCallback methods
 * picked by the tag.
 */
package androidx.profileinstaller;

public final class DiagnosticsRunnable implements Runnable {
    // Selects which DiagnosticsCallback method runs.
    public final int type;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object data;

    public DiagnosticsRunnable(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data, int type) {
        this.type = type;
        this.callback = diagnosticsCallback;
        this.code = code;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Tag 0 selects onResultReceived; every other value, for example 1, selects
        // onDiagnosticReceived.
        switch (this.type) {
            case 0:
                this.callback.onResultReceived(this.code, this.data);
                return;
            default:
                this.callback.onDiagnosticReceived(this.code, this.data);
                return;
        }
    }
}
