/*
 * Implements the DML queries on super_table for Room. The constructor prepares one insert adapter,
 * one update adapter and two shared UPDATE statements, and the write methods reuse them. Each
 * write first checks that it is not inside a suspending transaction, then runs in its own
 * transaction and ends it in finally. The list reads run their query once, map each row to an
 * ArmorModItemModel and release the query. The LiveData reads instead hand a Callable to the
 * invalidation tracker, which reruns it whenever super_table changes and keeps the query until the
 * Callable is finalized.
 */
package morph.emotional.games6gammy;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DML_Impl implements DML {
  /**
   * Database every statement runs against; Baza_Impl.getDML passes itself in.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT: a duplicate amt throws instead of replacing the row, and the surrounding
   * transaction then rolls back.
   */
  private final EntityInsertionAdapter<ArmorModItemModel> insertionAdapter;

  /**
   * Rewrites every column of the row whose amt equals the model's amt.
   */
  private final EntityDeletionOrUpdateAdapter<ArmorModItemModel> updateAdapter;

  /**
   * Each statement is compiled once and shared; acquire and release around each call let a free
   * statement be reused instead of compiled again.
   */
  private final SharedSQLiteStatement preparedStmtOfSetZeroStatus;

  private final SharedSQLiteStatement preparedStmtOfSetOneStatus;

  public DML_Impl(RoomDatabase database) {
    this.__db = database;
    this.insertionAdapter = new EntityInsertionAdapter<ArmorModItemModel>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `super_table` (`amt`,`amd`,`amin`,`amfn`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArmorModItemModel value) {
        // Parameters 1 to 5 follow the INSERT column order; null strings are bound as SQL NULL,
        // which the NOT NULL amt column rejects.
        if (value.getAmt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAmt());
        }
        if (value.getAmd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAmd());
        }
        if (value.getAmin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAmin());
        }
        if (value.getAmfn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAmfn());
        }
        // status is a primitive int, so it is bound as a long with no null case.
        stmt.bindLong(5, value.getStatus());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ArmorModItemModel>(database) {
      @Override
      public String createQuery() {
        // Both amt parameters take the model's own amt, so the key is written back unchanged and
        // only the other four columns can actually change.
        return "UPDATE OR ABORT `super_table` SET `amt` = ?,`amd` = ?,`amin` = ?,`amfn` = ?,`status` = ? WHERE `amt` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArmorModItemModel value) {
        if (value.getAmt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAmt());
        }
        if (value.getAmd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAmd());
        }
        if (value.getAmin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAmin());
        }
        if (value.getAmfn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAmfn());
        }
        stmt.bindLong(5, value.getStatus());
        // Parameter 6 is the WHERE key; a null amt matches no row, since = never matches NULL, so
        // nothing is updated.
        if (value.getAmt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAmt());
        }
      }
    };
    this.preparedStmtOfSetZeroStatus = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Sets status to 0 on the row with the bound amt; finding no matching row is not an error.
        final String _query = "update super_table set status = 0 where amt= ?";
        return _query;
      }
    };
    this.preparedStmtOfSetOneStatus = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Same as the statement above but sets status to 1, which is the value the favorite
        // queries select.
        final String _query = "update super_table set status = 1 where amt= ?";
        return _query;
      }
    };
  }

  @Override
  public void zapovnytyBazu(List<ArmorModItemModel> totList) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. For example, with items a, b and a again, the
      // third insert aborts and a and b are rolled back too. An empty list writes nothing.
      insertionAdapter.insert(totList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void obnovitStatus(ArmorModItemModel modItemModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and runs the UPDATE once; a model whose amt is not in the table
      // changes no rows and raises no error.
      updateAdapter.handle(modItemModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setZeroStatus(String amt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfSetZeroStatus.acquire();
    int _argIndex = 1;
    // A null amt is bound as NULL and so matches no row.
    if (amt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, amt);
    }
    __db.beginTransaction();
    try {
      // The number of affected rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after the transaction ends frees the shared statement for the next call.
      preparedStmtOfSetZeroStatus.release(_stmt);
    }
  }

  @Override
  public void setOneStatus(String amt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfSetOneStatus.acquire();
    int _argIndex = 1;
    // Binding follows the same rules as setZeroStatus; only the value written to status differs.
    if (amt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, amt);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfSetOneStatus.release(_stmt);
    }
  }

  @Override
  public List<ArmorModItemModel> polu4itAllZapisy() {
    // No WHERE clause: every row is returned, and an empty table gives an empty list.
    final String _sql = "select * from super_table";
    // The query has no bind arguments, so it is acquired from Room's pool with zero parameters and
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, which Baza's builder allows to be the main thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading a wrong index.
      final int _cursorIndexOfAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "amt");
      final int _cursorIndexOfAmd = CursorUtil.getColumnIndexOrThrow(_cursor, "amd");
      final int _cursorIndexOfAmin = CursorUtil.getColumnIndexOrThrow(_cursor, "amin");
      final int _cursorIndexOfAmfn = CursorUtil.getColumnIndexOrThrow(_cursor, "amfn");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized up front to the number of rows in the cursor.
      final List<ArmorModItemModel> _result = new ArrayList<ArmorModItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArmorModItemModel _item;
        final String _tmpAmt;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes Java null
        // rather than being read as a string.
        if (_cursor.isNull(_cursorIndexOfAmt)) {
          _tmpAmt = null;
        } else {
          _tmpAmt = _cursor.getString(_cursorIndexOfAmt);
        }
        final String _tmpAmd;
        if (_cursor.isNull(_cursorIndexOfAmd)) {
          _tmpAmd = null;
        } else {
          _tmpAmd = _cursor.getString(_cursorIndexOfAmd);
        }
        final String _tmpAmin;
        if (_cursor.isNull(_cursorIndexOfAmin)) {
          _tmpAmin = null;
        } else {
          _tmpAmin = _cursor.getString(_cursorIndexOfAmin);
        }
        final String _tmpAmfn;
        if (_cursor.isNull(_cursorIndexOfAmfn)) {
          _tmpAmfn = null;
        } else {
          _tmpAmfn = _cursor.getString(_cursorIndexOfAmfn);
        }
        final int _tmpStatus;
        // status is declared NOT NULL, so it is read directly as an int.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new ArmorModItemModel(_tmpAmt,_tmpAmd,_tmpAmin,_tmpAmfn,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ArmorModItemModel>> polu4itAllZapisyLiveData() {
    final String _sql = "select * from super_table";
    // This query object lives as long as the LiveData's Callable, so it is not released after each
    // run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker runs the Callable while the LiveData is observed and again after any write to
    // super_table; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"super_table"}, false, new Callable<List<ArmorModItemModel>>() {
      @Override
      public List<ArmorModItemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "amt");
          final int _cursorIndexOfAmd = CursorUtil.getColumnIndexOrThrow(_cursor, "amd");
          final int _cursorIndexOfAmin = CursorUtil.getColumnIndexOrThrow(_cursor, "amin");
          final int _cursorIndexOfAmfn = CursorUtil.getColumnIndexOrThrow(_cursor, "amfn");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ArmorModItemModel> _result = new ArrayList<ArmorModItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArmorModItemModel _item;
            final String _tmpAmt;
            if (_cursor.isNull(_cursorIndexOfAmt)) {
              _tmpAmt = null;
            } else {
              _tmpAmt = _cursor.getString(_cursorIndexOfAmt);
            }
            final String _tmpAmd;
            if (_cursor.isNull(_cursorIndexOfAmd)) {
              _tmpAmd = null;
            } else {
              _tmpAmd = _cursor.getString(_cursorIndexOfAmd);
            }
            final String _tmpAmin;
            if (_cursor.isNull(_cursorIndexOfAmin)) {
              _tmpAmin = null;
            } else {
              _tmpAmin = _cursor.getString(_cursorIndexOfAmin);
            }
            final String _tmpAmfn;
            if (_cursor.isNull(_cursorIndexOfAmfn)) {
              _tmpAmfn = null;
            } else {
              _tmpAmfn = _cursor.getString(_cursorIndexOfAmfn);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new ArmorModItemModel(_tmpAmt,_tmpAmd,_tmpAmin,_tmpAmfn,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query must stay usable for the next
          // rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<ArmorModItemModel> polu4itFavoriteMods() {
    // Same mapping as polu4itAllZapisy but limited to rows with status 1, for example rows
    // switched with setOneStatus or inserted with status 1.
    final String _sql = "select * from super_table where status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "amt");
      final int _cursorIndexOfAmd = CursorUtil.getColumnIndexOrThrow(_cursor, "amd");
      final int _cursorIndexOfAmin = CursorUtil.getColumnIndexOrThrow(_cursor, "amin");
      final int _cursorIndexOfAmfn = CursorUtil.getColumnIndexOrThrow(_cursor, "amfn");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<ArmorModItemModel> _result = new ArrayList<ArmorModItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArmorModItemModel _item;
        final String _tmpAmt;
        if (_cursor.isNull(_cursorIndexOfAmt)) {
          _tmpAmt = null;
        } else {
          _tmpAmt = _cursor.getString(_cursorIndexOfAmt);
        }
        final String _tmpAmd;
        if (_cursor.isNull(_cursorIndexOfAmd)) {
          _tmpAmd = null;
        } else {
          _tmpAmd = _cursor.getString(_cursorIndexOfAmd);
        }
        final String _tmpAmin;
        if (_cursor.isNull(_cursorIndexOfAmin)) {
          _tmpAmin = null;
        } else {
          _tmpAmin = _cursor.getString(_cursorIndexOfAmin);
        }
        final String _tmpAmfn;
        if (_cursor.isNull(_cursorIndexOfAmfn)) {
          _tmpAmfn = null;
        } else {
          _tmpAmfn = _cursor.getString(_cursorIndexOfAmfn);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new ArmorModItemModel(_tmpAmt,_tmpAmd,_tmpAmin,_tmpAmfn,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ArmorModItemModel>> polu4itFavoriteModsLiveData() {
    // The tracker watches the whole super_table, so any write reruns this query, including a
    // status change through setZeroStatus or setOneStatus.
    final String _sql = "select * from super_table where status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"super_table"}, false, new Callable<List<ArmorModItemModel>>() {
      @Override
      public List<ArmorModItemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "amt");
          final int _cursorIndexOfAmd = CursorUtil.getColumnIndexOrThrow(_cursor, "amd");
          final int _cursorIndexOfAmin = CursorUtil.getColumnIndexOrThrow(_cursor, "amin");
          final int _cursorIndexOfAmfn = CursorUtil.getColumnIndexOrThrow(_cursor, "amfn");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ArmorModItemModel> _result = new ArrayList<ArmorModItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArmorModItemModel _item;
            final String _tmpAmt;
            if (_cursor.isNull(_cursorIndexOfAmt)) {
              _tmpAmt = null;
            } else {
              _tmpAmt = _cursor.getString(_cursorIndexOfAmt);
            }
            final String _tmpAmd;
            if (_cursor.isNull(_cursorIndexOfAmd)) {
              _tmpAmd = null;
            } else {
              _tmpAmd = _cursor.getString(_cursorIndexOfAmd);
            }
            final String _tmpAmin;
            if (_cursor.isNull(_cursorIndexOfAmin)) {
              _tmpAmin = null;
            } else {
              _tmpAmin = _cursor.getString(_cursorIndexOfAmin);
            }
            final String _tmpAmfn;
            if (_cursor.isNull(_cursorIndexOfAmfn)) {
              _tmpAmfn = null;
            } else {
              _tmpAmfn = _cursor.getString(_cursorIndexOfAmfn);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new ArmorModItemModel(_tmpAmt,_tmpAmd,_tmpAmin,_tmpAmfn,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in polu4itAllZapisyLiveData, only the cursor is closed here so the query can run
          // again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The favorites query is released only when this Callable is finalized.
        _statement.release();
      }
    });
  }
}
