// Stands in for androidx.room:room-runtime (AAR on Google's Maven): column lookup of the DAO's cursors.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Room's backtick-quoted column name fallback is skipped here.
        return cursor.getColumnIndexOrThrow(name);
    }
}
