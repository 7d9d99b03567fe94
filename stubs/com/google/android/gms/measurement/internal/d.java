/*
 * Stand-in for the minifier's name of the measurement SDK's upload controller.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicBoolean;

import measure.ConfigSource;
import measure.MeasurementConfig;
import measure.MeasurementDatabase;
import measure.MeasurementLog;
import measure.UploadEvaluator;
import measure.UploadFetcher;
import measure.UploadMonitor;
import measure.UploadPrefs;
import measure.UploadRetry;
import measure.UploadStore;
import measure.WorkerScheduler;

public class d {
    public UploadMonitor v;
    public MeasurementDatabase f;
    public ConfigSource b_2;
    public UploadPrefs t;
    public UploadStore n;
    public UploadFetcher s;
    public UploadEvaluator m;
    public UploadRetry j;
    public int C;
    public int D;
    public final AtomicBoolean x = new AtomicBoolean();
    private final WorkerScheduler worker = new WorkerScheduler();
    private final MeasurementConfig config = new MeasurementConfig();
    private final MeasurementLog log = new MeasurementLog();

    public WorkerScheduler b() {
        return worker;
    }

    public MeasurementConfig d0() {
        return config;
    }

    public MeasurementLog a() {
        return log;
    }

    public Clock e() {
        return DefaultClock.getInstance();
    }

    public void N() {
    }

    public static void T(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }
}
