/*
 * Stand-in for the minifier's name that two library classes share: Play services' ClientSettings
 * (its sign-in session id r) and a datatransport Dagger factory (the uploader's).
 */
package com.google.android.gms.internal.measurement;

import appcontext.ContextHolder;

import app.di.Provider2;
import app.stack.MatchResultHolder;

public final class i4_2 {
    public Object r;

    public i4_2() {
    }

    public i4_2(ContextHolder context, Provider2 backends, Provider2 store, MatchResultHolder scheduler, Provider2 executor, Provider2 guard, Provider2 clock) {
    }
}
