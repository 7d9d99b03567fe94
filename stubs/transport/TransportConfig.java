/*
 * Stand-in for datatransport's CCT backend settings (renamed by the minifier): read timeout and
 * the request encoder.
 */
package transport;

import com.google.firebase.encoders.DataEncoder;

public final class TransportConfig {
    public int readTimeout;
    public DataEncoder encoder;
}
