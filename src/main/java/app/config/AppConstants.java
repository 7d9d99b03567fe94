/*
 * Holds the shared int constant zero. Its static block also creates a Gson instance and discards
 * it.
 */
package app.config;

import com.google.gson.Gson;

public abstract class AppConstants {
    public static final int zero;

    static {
        zero = 0;
        new Gson();
    }
}
