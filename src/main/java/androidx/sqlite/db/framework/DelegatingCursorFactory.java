/*
 * Cursor factory that hands SQLite cursor creation to one of two FrameworkSQLiteDatabase helpers,
 * passing on the stored target with the database, driver, edit table and query it receives.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import cursors.CursorCallback;

public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory {
    // Selects how the cursor is created: 0 for a SupportSQLiteQuery, otherwise a cursor callback.
    public final int type;
    public final Object target;

    public DelegatingCursorFactory(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // The cast follows the tag, so a target of the wrong type throws ClassCastException only
        // when the database first asks for a cursor; any non-zero tag takes the callback path.
        switch (this.type) {
            case 0:
                ((SupportSQLiteQuery) this.target).bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            default:
                return (Cursor) ((CursorCallback) this.target).invoke(database, driver, editTable, query);
        }
    }
}
