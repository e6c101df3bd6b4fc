/*
 * Stores DNS records in the `dns_record` table of a Room database and reads them back, as the
 * implementation of DnsRecordDao. The two adapters built in the constructor hold the insert and
 * delete statements, and insert and delete run them inside a transaction. findByHost and getAll
 * each run a query, map every row back to a DnsRecord, and then release the cursor and the
 * statement. The `ips` list never goes into a column as a list: Converters turns it into one
 * string on the way in and parses it back on the way out.
 */
package data.convert;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.didiglobal.lolly.data.DnsRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DnsRecordDaoImpl implements DnsRecordDao {
  public final RoomDatabase db;

  /**
   * Binds host, the converted ips text, t and load_time to the four placeholders in that order.
   * Because the statement is INSERT OR REPLACE, a row that breaks a uniqueness constraint on the
   * table overwrites the existing row instead of failing.
   */
  public final EntityInsertionAdapter<DnsRecord> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<DnsRecord> deleteAdapter;

  public DnsRecordDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<DnsRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dns_record` (`host`,`ips`,`t`,`load_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DnsRecord value) {
        // A null host is bound as SQL NULL, so bindString is never given null.
        if (value.getHost() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHost());
        }
        final String _tmp;
        // The whole ips list becomes a single text value, and a null result from the converter is
        // stored as NULL.
        _tmp = Converters.ipRecordsToString(value.getIps());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getT());
        stmt.bindLong(4, value.getLoadTime());
      }
    };
    // Deletion matches on host alone, so the other fields of the passed entity have no effect on
    // which row goes.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DnsRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dns_record` WHERE `host` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DnsRecord value) {
        if (value.getHost() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHost());
        }
      }
    };
  }

  /**
   * No converter classes are reported, because Converters is called directly as static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public DnsRecord findByHost(final String host) {
    final String _sql = "SELECT * FROM dns_record WHERE `host` = ?";
    // Takes a pooled query with one argument slot, and the finally block returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (host == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, host);
    }
    // Room's check that this blocking call is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are found by name, so a missing column throws here before any row is
      // read.
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIps = CursorUtil.getColumnIndexOrThrow(_cursor, "ips");
      final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfLoadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_time");
      final DnsRecord _result;
      // Only the first matching row is used, and when nothing matches the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new DnsRecord();
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _result.setHost(_tmpHost);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIps)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIps);
        }
        // The stored text is parsed back into the ips list, and a NULL column passes null to the
        // converter.
        _result.setIps(Converters.stringToIpRecords(_tmp));
        final int _tmpT;
        _tmpT = _cursor.getInt(_cursorIndexOfT);
        _result.setT(_tmpT);
        final long _tmpLoadTime;
        _tmpLoadTime = _cursor.getLong(_cursorIndexOfLoadTime);
        _result.setLoadTime(_tmpLoadTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final DnsRecord entity) {
    db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the delete does not throw. Otherwise
    // endTransaction rolls the change back.
    db.beginTransaction();
    try {
      deleteAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final DnsRecord entity) {
    db.assertNotSuspendingTransaction();
    // Uses the same commit-or-roll-back pattern as delete: an exception from the insert leaves the
    // table unchanged.
    db.beginTransaction();
    try {
      insertAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<DnsRecord> getAll() {
    // No arguments are bound, and rows come back sorted by host in ascending order.
    final String _sql = "SELECT * FROM dns_record ORDER BY `host` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIps = CursorUtil.getColumnIndexOrThrow(_cursor, "ips");
      final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfLoadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_time");
      // The list is presized to the row count, and an empty table gives an empty list, not null.
      final List<DnsRecord> _result = new ArrayList<DnsRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DnsRecord _item;
        _item = new DnsRecord();
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _item.setHost(_tmpHost);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIps)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIps);
        }
        _item.setIps(Converters.stringToIpRecords(_tmp));
        final int _tmpT;
        _tmpT = _cursor.getInt(_cursorIndexOfT);
        _item.setT(_tmpT);
        final long _tmpLoadTime;
        _tmpLoadTime = _cursor.getLong(_cursorIndexOfLoadTime);
        _item.setLoadTime(_tmpLoadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
