// Stands in for androidx.room:room-runtime (AAR on Google's Maven): a database handle over the platform's SQLite.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class RoomDatabase {

    /** The open platform database; a subclass opens it (and creates its tables) and sets it. */
    protected SQLiteDatabase database;

    /** Room refuses blocking calls inside a coroutine transaction; this stand-in runs no coroutine transactions. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        // This runs on any thread, while Room throws IllegalStateException on the main thread
        // unless main-thread queries were allowed.
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        // Observers of changed tables are not told here, while Room's endTransaction refreshes
        // them through its invalidation tracker.
        database.endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query) {
        return database.rawQueryWithFactory((db, driver, table, sqlQuery) -> {
            query.bindTo(sqlQuery);
            return new SQLiteCursor(driver, table, sqlQuery);
        }, query.getSql(), null, null);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        final SQLiteStatement statement = database.compileStatement(sql);
        return new SupportSQLiteStatement() {
            @Override
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            @Override
            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            @Override
            public long executeInsert() {
                return statement.executeInsert();
            }

            @Override
            public int executeUpdateDelete() {
                return statement.executeUpdateDelete();
            }
        };
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
