// Stands in for androidx.room:room-runtime (AAR on Google's Maven): binds an entity to the DAO's INSERT and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T entity);

    public final long insertAndReturnId(T entity) {
        SupportSQLiteStatement statement = acquire();
        bind(statement, entity);
        return statement.executeInsert();
    }

    public final void insert(T entity) {
        insertAndReturnId(entity);
    }
}
