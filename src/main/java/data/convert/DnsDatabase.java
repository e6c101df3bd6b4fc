/*
 * Opens or creates the dns_record SQLite file at schema version 1 in the constructor and keeps it
 * in the inherited database field. DAO calls go through one lazily built DnsRecordDaoImpl.
 */
package data.convert;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

/**
 * The http-DNS cache database: the dns_record table on the platform's SQLite, read and written through DnsRecordDao.
 */
public class DnsDatabase extends RoomDatabase {
    public static final String NAME = "dns_record.db";

    private DnsRecordDao dao;

    public DnsDatabase(Context context) {
        // getWritableDatabase runs onCreate on first open, so the table exists before the
        // constructor returns. The open happens on the calling thread.
        database = new SQLiteOpenHelper(context, NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // host is the primary key, so there is one row per host.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dns_record` (`host` TEXT NOT NULL, `ips` TEXT NOT NULL, "
                        + "`t` INTEGER NOT NULL, `load_time` INTEGER NOT NULL, PRIMARY KEY(`host`))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * synchronized, so concurrent first calls share one DAO.
     */
    public synchronized DnsRecordDao dnsRecordDao() {
        if (dao == null) {
            dao = new DnsRecordDaoImpl(this);
        }
        return dao;
    }
}
