/*
 * Stand-in for the minifier's name of a datatransport Dagger factory (the scheduler's).
 */
package com.google.android.gms.internal.ads;

import app.di.Provider2;
import app.stack.MatchResultHolder;

public final class g6 {
    public g6(Provider2 clock, Provider2 store, MatchResultHolder config, Provider2 scheduler, Provider2 guard, int kind, boolean flag) {
    }
}
