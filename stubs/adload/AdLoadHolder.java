/*
 * Stand-in for an ads SDK internal (renamed by the minifier): an ad load with its request.
 */
package adload;

public class AdLoadHolder {
    public Request adRequest;

    public static class Request {
        public com.google.android.gms.ads.internal.client.zzbk b;
    }
}
