/*
 * Stand-in for the minifier's name of a datatransport Dagger factory (the work initializer's).
 */
package com.google.android.gms.internal.measurement;

import app.di.Provider2;
import app.stack.MatchResultHolder;

public final class p1 {
    public p1(Provider2 executor, Provider2 store, MatchResultHolder scheduler, Provider2 guard) {
    }
}
