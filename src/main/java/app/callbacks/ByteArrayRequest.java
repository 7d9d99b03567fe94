/*
 * Decodes a network response body into a String using the charset named in its Content-Type
 * header. It then hands the text first to the zzl listener and then to the ResponseCallback. It
 * also supplies the request's extra headers and body to the t8 base.
 */
package app.callbacks;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.internal.ads.e9;
import com.google.android.gms.internal.ads.h5;
import com.google.android.gms.internal.ads.l8;
import com.google.android.gms.internal.ads.s8;
import com.google.android.gms.internal.ads.t8;
import com.google.android.gms.internal.ads.tv;

import requests.DialogViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class ByteArrayRequest extends t8 {

    public final ResponseCallback callback;
    public final byte[] body;

    public final Map headers;

    public final zzl listener;

    /**
     * Guards the read of callback in d; no other shown code takes this lock.
     */
    public final Object lock = new Object();

    public ByteArrayRequest(zzbl zzblVar,
                     int method,
                     String uri,
                     ResponseCallback callback,
                     DialogViewHolder errorListener,
                     byte[] body,
                     Map headers,
                     zzl listener) {
        // The zzblVar argument is not stored.
        super(method, uri, errorListener);
        this.body = body;
        this.headers = headers;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final h5 c(s8 networkResponse) {
        String text;
        byte[] data = networkResponse.b;

        try {
            Map headers = networkResponse.c;
            // Fallback used when there is no header, no Content-Type or no charset parameter; it
            // is the HTTP/1.1 default for text.
            String charset = "ISO-8859-1";

            if (headers != null) {

                // Looked up by the exact key "Content-Type".
                String contentType = (String) headers.get("Content-Type");
                String[] contentTypeTokens;
                String[] contentTypeParams;

                if (contentType != null) {

                    // Index 0 holds the media type, so the loop starts at 1. Example: "text/html;
                    // charset=UTF-8" splits into "text/html" and " charset=UTF-8", and trimming
                    // and splitting on "=" yields UTF-8.
                    contentTypeTokens = contentType.split(";", 0);
                    for (int i = 1; i < contentTypeTokens.length; i++) {
                        contentTypeParams = contentTypeTokens[i].trim().split("=", 0);
                        // Only a lowercase "charset" with exactly one "=" counts, and the first
                        // match wins; a quoted value keeps its quotes.
                        if (contentTypeParams.length == 2
                                && contentTypeParams[0].equals("charset")) {
                            charset = contentTypeParams[1];
                            break;
                        }
                    }
                }
            }

            text = new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset.
            text = new String(data);
        }
        l8 cacheEntry = e9.a(networkResponse);
        return new h5(text, cacheEntry);
    }

    @Override
    public final void d(Object obj) {
        String text = (String) obj;
        // The listener receives the text before the callback does.
        this.listener.zze(text);

        tv callback;
        synchronized (lock) {
            callback = this.callback;
        }

        callback.a(text);
    }

    @Override
    public final Map zzm() {
        Map result = this.headers;
        if (result == null) {
            // A null headers map becomes an empty map, so the base never receives null.
            result = Collections.emptyMap();
        }

        return result;
    }

    @Override
    public final byte[] zzn() {
        // Returns the stored body as is, null included.
        return body;
    }
}
