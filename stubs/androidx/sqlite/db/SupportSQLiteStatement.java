// Stands in for androidx.sqlite:sqlite (AAR on Google's Maven): a compiled statement over the platform's SQLiteStatement.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    long executeInsert();

    int executeUpdateDelete();
}
