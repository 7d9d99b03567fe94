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

public final class a_2 implements SQLiteDatabase.CursorFactory {
    // Selects how the cursor is created: 0 for a SupportSQLiteQuery, otherwise a cursor callback.
    public final int a;
    public final Object b;

    public a_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // The cast follows the tag, so a target of the wrong type throws ClassCastException only
        // when the database first asks for a cursor; any non-zero tag takes the callback path.
        switch (this.a) {
            case 0:
                ((SupportSQLiteQuery) this.b).bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            default:
                return (Cursor) ((CursorCallback) this.b).invoke(database, driver, editTable, query);
        }
    }
}
