/*
 * Implements AppDatabase for Room. It builds the SQLite open helper, creates or drops the
 * ParentCategory and SubCategory tables, checks their schema after a migration, and hands out one
 * shared DatabaseDAO. createOpenHelper wraps a RoomOpenHelper delegate at schema version 8
 * together with two hash strings that Room compares against the value stored in room_master_table
 * to spot schema changes. The invalidation tracker watches both tables, and clearAllTables empties
 * them in a single transaction away from the main thread.
 */
package com.normemex.hp.menu.Activities;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the double-checked lazy setup in databaseDao publish a fully built DAO to other
  // threads without locking on every read.
  private volatile DatabaseDAO _databaseDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 is the schema version this delegate describes. Room compares it with the version
    // stored in the file to decide whether to create, migrate or drop the tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // parent_category_id is the only NOT NULL column and the primary key. All other columns
        // may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParentCategory` (`parent_category_name` TEXT, `parent_category_image` TEXT, `parent_category_backGround` TEXT, `parent_category_desc` TEXT, `parent_category_id` TEXT NOT NULL, PRIMARY KEY(`parent_category_id`))");
        // sub_category_id is the primary key, img is stored as BLOB, and every list-like field
        // such as sub_cat_sizes or addition is plain TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategory` (`sub_category_name` TEXT, `sub_category_image` TEXT, `sub_category_desc` TEXT, `sub_category_id` TEXT NOT NULL, `sub_category_fav` TEXT, `parent_category_id` TEXT, `sub` TEXT, `sub_type` TEXT, `sub_sub_id` TEXT, `img` BLOB, `sub_category_backGround` TEXT, `fav_id` TEXT, `addition_name` TEXT, `remove_name` TEXT, `sub_category_total_price` TEXT, `quantity` TEXT, `sub_category_logo` TEXT, `sub_cat_sizes` TEXT, `videos` TEXT, `images` TEXT, `addition` TEXT, `removes` TEXT, PRIMARY KEY(`sub_category_id`))");
        // room_master_table holds a single row with the fixed id 42. INSERT OR REPLACE overwrites
        // that row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d5400a8c09f60ed81e1607b89914c07d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. Room calls this before createAllTables during a
        // destructive migration, so all cached rows are lost.
        _db.execSQL("DROP TABLE IF EXISTS `ParentCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `SubCategory`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added to the builder, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before the user callbacks
        // run, so those callbacks already see a working tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column records its name, SQL type, whether it is NOT NULL, and its primary-key
        // position, which is 1 for the key and 0 otherwise. The map's capacity of 5 matches the
        // five columns of ParentCategory.
        final HashMap<String, TableInfo.Column> _columnsParentCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsParentCategory.put("parent_category_name", new TableInfo.Column("parent_category_name", "TEXT", false, 0));
        _columnsParentCategory.put("parent_category_image", new TableInfo.Column("parent_category_image", "TEXT", false, 0));
        _columnsParentCategory.put("parent_category_backGround", new TableInfo.Column("parent_category_backGround", "TEXT", false, 0));
        _columnsParentCategory.put("parent_category_desc", new TableInfo.Column("parent_category_desc", "TEXT", false, 0));
        _columnsParentCategory.put("parent_category_id", new TableInfo.Column("parent_category_id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentCategory = new TableInfo("ParentCategory", _columnsParentCategory, _foreignKeysParentCategory, _indicesParentCategory);
        final TableInfo _existingParentCategory = TableInfo.read(_db, "ParentCategory");
        // A table whose real shape differs in any column, key, foreign key or index from the
        // expected one stops the database from opening with IllegalStateException, so a migration
        // must leave exactly this schema.
        if (! _infoParentCategory.equals(_existingParentCategory)) {
          throw new IllegalStateException("Migration didn't properly handle ParentCategory(com.normemex.hp.menu.Activities.ParentCategory).\n"
                  + " Expected:\n" + _infoParentCategory + "\n"
                  + " Found:\n" + _existingParentCategory);
        }
        // The capacity of 22 matches the 22 SubCategory columns listed below.
        final HashMap<String, TableInfo.Column> _columnsSubCategory = new HashMap<String, TableInfo.Column>(22);
        _columnsSubCategory.put("sub_category_name", new TableInfo.Column("sub_category_name", "TEXT", false, 0));
        _columnsSubCategory.put("sub_category_image", new TableInfo.Column("sub_category_image", "TEXT", false, 0));
        _columnsSubCategory.put("sub_category_desc", new TableInfo.Column("sub_category_desc", "TEXT", false, 0));
        _columnsSubCategory.put("sub_category_id", new TableInfo.Column("sub_category_id", "TEXT", true, 1));
        _columnsSubCategory.put("sub_category_fav", new TableInfo.Column("sub_category_fav", "TEXT", false, 0));
        _columnsSubCategory.put("parent_category_id", new TableInfo.Column("parent_category_id", "TEXT", false, 0));
        _columnsSubCategory.put("sub", new TableInfo.Column("sub", "TEXT", false, 0));
        _columnsSubCategory.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0));
        _columnsSubCategory.put("sub_sub_id", new TableInfo.Column("sub_sub_id", "TEXT", false, 0));
        _columnsSubCategory.put("img", new TableInfo.Column("img", "BLOB", false, 0));
        _columnsSubCategory.put("sub_category_backGround", new TableInfo.Column("sub_category_backGround", "TEXT", false, 0));
        _columnsSubCategory.put("fav_id", new TableInfo.Column("fav_id", "TEXT", false, 0));
        _columnsSubCategory.put("addition_name", new TableInfo.Column("addition_name", "TEXT", false, 0));
        _columnsSubCategory.put("remove_name", new TableInfo.Column("remove_name", "TEXT", false, 0));
        _columnsSubCategory.put("sub_category_total_price", new TableInfo.Column("sub_category_total_price", "TEXT", false, 0));
        _columnsSubCategory.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
        _columnsSubCategory.put("sub_category_logo", new TableInfo.Column("sub_category_logo", "TEXT", false, 0));
        _columnsSubCategory.put("sub_cat_sizes", new TableInfo.Column("sub_cat_sizes", "TEXT", false, 0));
        _columnsSubCategory.put("videos", new TableInfo.Column("videos", "TEXT", false, 0));
        _columnsSubCategory.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsSubCategory.put("addition", new TableInfo.Column("addition", "TEXT", false, 0));
        _columnsSubCategory.put("removes", new TableInfo.Column("removes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCategory = new TableInfo("SubCategory", _columnsSubCategory, _foreignKeysSubCategory, _indicesSubCategory);
        final TableInfo _existingSubCategory = TableInfo.read(_db, "SubCategory");
        if (! _infoSubCategory.equals(_existingSubCategory)) {
          throw new IllegalStateException("Migration didn't properly handle SubCategory(com.normemex.hp.menu.Activities.SubCategory).\n"
                  + " Expected:\n" + _infoSubCategory + "\n"
                  + " Found:\n" + _existingSubCategory);
        }
      }
    }, "d5400a8c09f60ed81e1607b89914c07d", "d66f8d97d240a80661ab64c6b2133b2d");
    // The file name comes from the configuration, which DatabaseClient sets to "categories", and
    // the callback above drives creation, migration and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite helper is chosen
    // there and not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered for these table names are notified when writes through Room touch them.
    return new InvalidationTracker(this, "ParentCategory","SubCategory");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ParentCategory`");
      _db.execSQL("DELETE FROM `SubCategory`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back when setTransactionSuccessful was not reached. The full WAL
      // checkpoint and the VACUUM then shrink the file, and VACUUM is skipped while an outer
      // transaction is still open because it cannot run inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DatabaseDAO databaseDao() {
    // The fast path reads the volatile field without a lock. Only the first callers contend for
    // the lock, and the second null check stops two DAOs from being built.
    if (_databaseDAO != null) {
      return _databaseDAO;
    } else {
      synchronized(this) {
        if(_databaseDAO == null) {
          _databaseDAO = new DatabaseDAO_Impl(this);
        }
        return _databaseDAO;
      }
    }
  }
}
