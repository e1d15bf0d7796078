/*
 * Implements Baza for Room by supplying three things: an open helper that creates, drops and
 * checks the one table super_table, an invalidation tracker that watches that table, and a
 * DML_Impl created on first use. When the database opens, RoomOpenHelper calls the delegate below
 * on the SQLite handle. createAllTables stores the same identity hash that is passed to
 * RoomOpenHelper, and onValidateSchema compares the table on disk with the expected columns before
 * any query runs. clearAllTables and getDML both work through the database held by the base class.
 */
package morph.emotional.games6gammy;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Baza_Impl extends Baza {
  // Cached DAO; volatile so the unlocked read in getDML sees the instance published inside the
  // synchronized block.
  private volatile DML dml;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls this delegate on create, open and migration; the two strings passed
    // after it are the current and legacy identity hashes it compares with the one stored in the
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1488) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // amt is a non-null text primary key, so a second row with the same amt is rejected;
        // status is a non-null integer, and the other three text columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `super_table` (`amt` TEXT NOT NULL, `amd` TEXT, `amin` TEXT, `amfn` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`amt`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in room_master_table so a later open can tell whether the
        // schema on disk matches this code; the string must stay equal to the first hash passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89d26eea34a6b7a92a325e32c4df7bce')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `super_table`");
        // Registered Room callbacks are told after the table is dropped, so they can react to the
        // loss of all rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored in the base class before tracking starts and callbacks run, so both
        // work on the database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of super_table: five columns, with amt as primary-key position 1 and
        // status non-null, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsSuperTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSuperTable.put("amt", new TableInfo.Column("amt", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperTable.put("amd", new TableInfo.Column("amd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperTable.put("amin", new TableInfo.Column("amin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperTable.put("amfn", new TableInfo.Column("amfn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperTable = new TableInfo("super_table", _columnsSuperTable, _foreignKeysSuperTable, _indicesSuperTable);
        final TableInfo _existingSuperTable = TableInfo.read(_db, "super_table");
        // A difference in column names, types, nullability or key position from the table read
        // from disk fails validation, and the message prints both the expected and the found
        // description.
        if (! _infoSuperTable.equals(_existingSuperTable)) {
          return new RoomOpenHelper.ValidationResult(false, "super_table(morph.emotional.games6gammy.ArmorModItemModel).\n"
                  + " Expected:\n" + _infoSuperTable + "\n"
                  + " Found:\n" + _existingSuperTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89d26eea34a6b7a92a325e32c4df7bce", "9cb6dacbe9ce94ceeaf94b5e6912e084");
    // The helper takes the configured file name and the callback above, so the schema steps run
    // when the database file is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only super_table is tracked, with no shadow tables or views; the LiveData queries in
    // DML_Impl subscribe to changes by this table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "super_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, even though Baza's builder lets ordinary queries run
    // there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; endTransaction in finally rolls it back if the delete
      // throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `super_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs and then VACUUM compacts the file;
      // VACUUM is skipped while an outer transaction is still open, because SQLite does not allow
      // it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DML getDML() {
    // Double-checked creation: once the DAO exists, the fast path skips the lock, and the second
    // check under the lock stops two threads from each building an instance.
    if (dml != null) {
      return dml;
    } else {
      synchronized(this) {
        if(dml == null) {
          dml = new DML_Impl(this);
        }
        return dml;
      }
    }
  }
}
