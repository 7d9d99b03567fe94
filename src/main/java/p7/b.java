/*
 * Told whether the user accepted (b) or refused (a) the rationale shown before a permission request.
 */
package p7;

public interface b {
    void b(int requestCode);

    void a(int requestCode);
}
