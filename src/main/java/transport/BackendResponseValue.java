/*
 * Holds a backend response status together with how long to wait before the next request. Two
 * values with the same status and wait compare equal and hash alike.
 */
package transport;

import com.google.android.datatransport.runtime.backends.BackendResponse.Status;

public final class BackendResponseValue {
    public final Status status;
    public final long nextRequestWaitMillis;

    public BackendResponseValue(Status status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponseValue) {
            BackendResponseValue backendResponse = (BackendResponseValue) obj;
            // Both fields must match. The status is compared with equals, so a null status here
            // throws a NullPointerException rather than returning false.
            if (!this.status.equals(backendResponse.status) || this.nextRequestWaitMillis != backendResponse.nextRequestWaitMillis) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.status.hashCode() ^ 1000003) * 1000003;
        long waitMillis = this.nextRequestWaitMillis;
        // Folds the long into 32 bits by XORing its high and low halves. For example, 2^32 + 5
        // gives 1 ^ 5 = 4 once it is cast to int.
        return hashCode ^ (int) (waitMillis ^ (waitMillis >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackendResponse{status=");
        sb.append(this.status);
        sb.append(", nextRequestWaitMillis=");
        sb.append(this.nextRequestWaitMillis);
        sb.append("}");
        return sb.toString();
    }
}
