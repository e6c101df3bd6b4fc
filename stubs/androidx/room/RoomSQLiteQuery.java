// Stands in for androidx.room:room-runtime (AAR on Google's Maven): a query with its bound arguments.
package androidx.room;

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
        args[index - 1] = value;
    }

    public String getSql() {
        return sql;
    }

    /** The platform binds null as NULL; the arguments are strings, as the DAO binds them. */
    public String[] getArgs() {
        return args;
    }

    /** Room pools queries; this stand-in keeps none. */
    public void release() {
    }
}
