/*
 * Stand-in for the minifier's name of an ads SDK internal: an executor.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class q31 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
