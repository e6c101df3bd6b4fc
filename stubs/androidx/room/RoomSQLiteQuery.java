// Stands in for androidx.room:room-runtime (AAR on Google's Maven): a query with its bound arguments.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    private final String sql;
    private final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        // Only null and string arguments can be bound, while RoomSQLiteQuery also binds longs,
        // doubles and blobs.
        args[index - 1] = value;
    }

    public String getSql() {
        return sql;
    }

    /** Binds the arguments to the platform's query: null as SQL NULL, the others as the strings the DAO bound. */
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) program.bindNull(i + 1);
            else program.bindString(i + 1, args[i]);
        }
    }

    /** Room pools queries; this stand-in keeps none. */
    public void release() {
    }
}
