/*
 * Lifecycle observer that ignores every event; a null event makes `throw null` raise a
 * NullPointerException.
 */
package com.valnolio.videoeditor.taskscheduler;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

class NoOpLifecycleObserver implements GenericLifecycleObserver {
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == null) {
            throw null;
        }
    }
}
