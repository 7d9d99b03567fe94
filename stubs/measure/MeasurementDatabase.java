/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the local database.
 */
package measure;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.measurement.internal.d;

public class MeasurementDatabase {
    public Object core;

    public MeasurementDatabase(d service) {
    }

    public void initialize() {
    }

    public void ensureReady() {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public boolean databaseExists() {
        return false;
    }

    public SQLiteDatabase getWritableDatabase() {
        return null;
    }
}
