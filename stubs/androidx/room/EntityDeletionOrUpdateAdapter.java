// Stands in for androidx.room:room-runtime (AAR on Google's Maven): binds an entity to the DAO's DELETE/UPDATE and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T entity);

    public final int handle(T entity) {
        SupportSQLiteStatement statement = acquire();
        bind(statement, entity);
        return statement.executeUpdateDelete();
    }
}
