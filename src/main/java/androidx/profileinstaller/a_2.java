/*
 * Runnable that delivers one diagnostics result later: it keeps the callback, an integer code and
 * a data object, and on run passes all three to one of two ProfileInstaller dispatch methods
 * picked by the tag.
 */
package androidx.profileinstaller;

public final class a_2 implements Runnable {
    // Selects which ProfileInstaller callback dispatch runs.
    public final int b;
    public final ProfileInstaller.DiagnosticsCallback e;
    public final int f;
    public final Object j;

    public a_2(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data, int type) {
        this.b = type;
        this.e = diagnosticsCallback;
        this.f = code;
        this.j = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Tag 0 selects ProfileInstaller.a; every other value, for example 1, selects
        // ProfileInstaller.b.
        switch (this.b) {
            case 0:
                this.e.onResultReceived(this.f, this.j);
                return;
            default:
                this.e.onDiagnosticReceived(this.f, this.j);
                return;
        }
    }
}
