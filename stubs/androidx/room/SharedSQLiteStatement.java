// Stands in for androidx.room:room-runtime (AAR on Google's Maven): a statement of the DAO, compiled once on first use.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    protected synchronized SupportSQLiteStatement acquire() {
        // One statement is shared even while in use, while Room then compiles another.
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }
}
