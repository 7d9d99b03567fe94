/*
 * Stand-in for datatransport's SQLiteEventStore (renamed by the minifier): its database and clock.
 */
package storage;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.time.Clock;

public abstract class DatabaseHolder {
    public Clock clock;

    public abstract SQLiteDatabase getDatabase();
}
