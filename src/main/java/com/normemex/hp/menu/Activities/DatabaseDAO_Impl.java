/*
 * Stores menu categories in a Room database and reads them back: two insertion adapters write
 * ParentCategory and SubCategory objects with INSERT OR REPLACE, and the query methods turn each
 * cursor row into a fresh object. Every method works through the one RoomDatabase passed to the
 * constructor, and the adapters and the delete statement are built once there and reused on every
 * call. Inserts and the delete run inside a transaction that commits only when
 * setTransactionSuccessful is reached. SubCategory list fields are stored as strings through
 * Converter, Converter2, Converter3 and Converter4, with the same converter used on write and on
 * read for each column, while img is stored as a blob.
 */
package com.normemex.hp.menu.Activities;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DatabaseDAO over a database whose ParentCategory and SubCategory tables carry the
 * column names used below. Every reader looks columns up by name, so renaming a column in the
 * entity without updating these strings makes the queries throw at run time.
 */
public final class DatabaseDAO_Impl implements DatabaseDAO {
  /**
   * Used by every method for transactions and queries, and also the database that the adapters and
   * the delete statement are bound to.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; its insert compiles the INSERT OR REPLACE text and fills each
   * ParentCategory through the bind override.
   */
  private final EntityInsertionAdapter __insertionAdapterOfParentCategory;

  private final EntityInsertionAdapter __insertionAdapterOfSubCategory;

  /**
   * Wraps the compiled DELETE so repeated delete calls can reuse it; each acquire must be matched
   * by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DatabaseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a new row that clashes with an existing row on a uniqueness
    // constraint makes SQLite delete the old row and insert the new one, instead of raising an
    // error.
    this.__insertionAdapterOfParentCategory = new EntityInsertionAdapter<ParentCategory>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes what each placeholder means: placeholder 1 is
        // parent_category_name, 2 parent_category_image, 3 parent_category_backGround, 4
        // parent_category_desc and 5 parent_category_id.
        return "INSERT OR REPLACE INTO `ParentCategory`(`parent_category_name`,`parent_category_image`,`parent_category_backGround`,`parent_category_desc`,`parent_category_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentCategory value) {
        // bindString is used only for non-null values; a null field is written as SQL NULL, and
        // getString returns it to the object as null.
        if (value.getParent_category_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParent_category_name());
        }
        // Placeholder 2 is the parent_category_image column, so the background string is stored
        // there, and placeholder 3 (parent_category_backGround) receives the image string. getAll
        // reads the two columns back crosswise, so a write followed by a read returns each value
        // to its own field; changing only one side would swap them.
        if (value.getParent_category_backGround() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParent_category_backGround());
        }
        if (value.getParent_category_image() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParent_category_image());
        }
        if (value.getParent_category_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParent_category_desc());
        }
        // The id comes last because parent_category_id is the fifth column in the INSERT list.
        if (value.getParent_category_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParent_category_id());
        }
      }
    };
    // Built once like the ParentCategory adapter; it binds all 22 SubCategory columns in the order
    // of its column list.
    this.__insertionAdapterOfSubCategory = new EntityInsertionAdapter<SubCategory>(__db) {
      @Override
      public String createQuery() {
        // The 22 placeholders must match the 22 listed columns one to one. Adding a field means
        // extending this column list, the VALUES list and bind together, and adding the matching
        // column lookup and setter in each of the three readers.
        return "INSERT OR REPLACE INTO `SubCategory`(`sub_category_name`,`sub_category_image`,`sub_category_desc`,`sub_category_id`,`sub_category_fav`,`parent_category_id`,`sub`,`sub_type`,`sub_sub_id`,`img`,`sub_category_backGround`,`fav_id`,`addition_name`,`remove_name`,`sub_category_total_price`,`quantity`,`sub_category_logo`,`sub_cat_sizes`,`videos`,`images`,`addition`,`removes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategory value) {
        // Placeholders 1 to 17 follow the column list directly, one getter per column, each with
        // the same null check before binding.
        if (value.getSub_category_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSub_category_name());
        }
        if (value.getSub_category_image() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSub_category_image());
        }
        if (value.getSub_category_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_category_desc());
        }
        if (value.getSub_category_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_category_id());
        }
        if (value.getSub_category_fav() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSub_category_fav());
        }
        if (value.getParent_category_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParent_category_id());
        }
        if (value.getSub() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSub());
        }
        if (value.getSub_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSub_type());
        }
        if (value.getSub_sub_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSub_sub_id());
        }
        // img is a byte array, so it is bound as a blob rather than text. A null array becomes
        // NULL, and the readers' getBlob returns null for it.
        if (value.getImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getImg());
        }
        if (value.getSub_category_backGround() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSub_category_backGround());
        }
        if (value.getFav_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFav_id());
        }
        if (value.getAddition_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddition_name());
        }
        if (value.getRemove_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemove_name());
        }
        // Price and quantity are bound as text, so the columns hold whatever strings the object
        // carries, with no number conversion here.
        if (value.getSub_category_total_price() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSub_category_total_price());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuantity());
        }
        if (value.getSub_category_logo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSub_category_logo());
        }

        final String _tmp;
        // Converter.fromArrayList flattens the SubCategorySizes list into one string. If it
        // returns null, the column gets NULL rather than a string.
        _tmp = Converter.fromArrayList(value.getSub_cat_sizes());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }

        final String _tmp_1;
        // Converter2 serves both videos and images, so both columns share one string format, and
        // the readers decode both with Converter2.fromString.
        _tmp_1 = Converter2.fromArrayList(value.getVideos());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = Converter2.fromArrayList(value.getImages());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }

          final String _tmp_3;
          // addition and removes each use their own converter, because the read side rebuilds them
          // as Additions_Model and Remove_Response lists rather than strings.
          _tmp_3 = Converter3.fromArrayList(value.getAddition());
          if (_tmp_3 == null) {
              stmt.bindNull(21);
          } else {
              stmt.bindString(21, _tmp_3);
          }

          final String _tmp_4;
          // Written last, as placeholder 22, matching `removes` at the end of the column list; the
          // readers decode it with Converter4.fromString.
          _tmp_4 = Converter4.fromArrayList(value.getRemoves());
          if (_tmp_4 == null) {
              stmt.bindNull(22);
          } else {
              stmt.bindString(22, _tmp_4);
          }
      }
    };
    // The statement empties only the ParentCategory table; SubCategory rows are left in place.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ParentCategory";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ParentCategory... categorys) {
    // Running the batch inside one transaction means that if any element fails, every row inserted
    // earlier in the same call is rolled back along with it.
    __db.beginTransaction();
    try {
      // Binds and executes each element in turn; an empty varargs array inserts nothing, and the
      // empty transaction still commits.
      __insertionAdapterOfParentCategory.insert(categorys);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when insert throws, so the transaction is always closed. Without
      // setTransactionSuccessful it rolls back, and the exception still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllSub(final SubCategory... categorys) {
    // The same all-or-nothing transaction as insertAll, here for SubCategory rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubCategory.insert(categorys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction begins and handed back in finally, so the
    // same compiled statement can be reused by later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method drops; an empty
      // table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ParentCategory> getAll() {
    // SQLite matches table names without regard to case, so PARENTCATEGORY reads the
    // ParentCategory table. No ORDER BY is given, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM PARENTCATEGORY";
    // Zero bound arguments. The pooled query object is returned by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is not in the result.
      final int _cursorIndexOfParentCategoryName = _cursor.getColumnIndexOrThrow("parent_category_name");
      final int _cursorIndexOfParentCategoryImage = _cursor.getColumnIndexOrThrow("parent_category_image");
      final int _cursorIndexOfParentCategoryBackGround = _cursor.getColumnIndexOrThrow("parent_category_backGround");
      final int _cursorIndexOfParentCategoryDesc = _cursor.getColumnIndexOrThrow("parent_category_desc");
      final int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parent_category_id");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<ParentCategory> _result = new ArrayList<ParentCategory>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final ParentCategory _item;
        _item = new ParentCategory();
        final String _tmpParent_category_name;
        _tmpParent_category_name = _cursor.getString(_cursorIndexOfParentCategoryName);
        _item.setParent_category_name(_tmpParent_category_name);
        final String _tmpParent_category_backGround;
        // This is the crosswise half of the image and background swap. For example, a row written
        // with image "a.png" and backGround "red" holds "red" in parent_category_image; that value
        // is put into backGround here, and the next step puts "a.png" back into image.
        _tmpParent_category_backGround = _cursor.getString(_cursorIndexOfParentCategoryImage);
        _item.setParent_category_backGround(_tmpParent_category_backGround);
        final String _tmpParent_category_image;
        _tmpParent_category_image = _cursor.getString(_cursorIndexOfParentCategoryBackGround);
        _item.setParent_category_image(_tmpParent_category_image);
        final String _tmpParent_category_desc;
        _tmpParent_category_desc = _cursor.getString(_cursorIndexOfParentCategoryDesc);
        _item.setParent_category_desc(_tmpParent_category_desc);
        final String _tmpParent_category_id;
        _tmpParent_category_id = _cursor.getString(_cursorIndexOfParentCategoryId);
        _item.setParent_category_id(_tmpParent_category_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so an exception thrown while
      // mapping rows does not leave either one open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubCategory> getSub(String id,String sub) {
    // Both filters compare with =, so a null id or sub binds NULL, the comparison never holds, and
    // the result is empty. SQLite ignores case in column names, so SUb_CATEGORY_ID refers to
    // sub_category_id.
    final String _sql = "SELECT * FROM SubCategory WHERE PARENT_CATEGORY_ID = ? and SUB= ? ORDER BY SUb_CATEGORY_ID ASC";
    // Two arguments, numbered from 1 in the order of the question marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Index 2 binds sub to the second question mark, the SUB filter.
    int _argIndex_1= 2;
        if (sub == null) {
            _statement.bindNull(_argIndex_1);
        } else {
            _statement.bindString(_argIndex_1, sub);
        }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so their physical order in the table does not matter; SELECT *
      // yields all 22 fields the loop reads.
      final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
      final int _cursorIndexOfSubCategoryImage = _cursor.getColumnIndexOrThrow("sub_category_image");
      final int _cursorIndexOfSubCategoryDesc = _cursor.getColumnIndexOrThrow("sub_category_desc");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfSubCategoryFav = _cursor.getColumnIndexOrThrow("sub_category_fav");
      final int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parent_category_id");
      final int _cursorIndexOfSub = _cursor.getColumnIndexOrThrow("sub");
      final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("sub_type");
      final int _cursorIndexOfSubSubId = _cursor.getColumnIndexOrThrow("sub_sub_id");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfSubCategoryBackGround = _cursor.getColumnIndexOrThrow("sub_category_backGround");
      final int _cursorIndexOfFavId = _cursor.getColumnIndexOrThrow("fav_id");
      final int _cursorIndexOfAdditionName = _cursor.getColumnIndexOrThrow("addition_name");
      final int _cursorIndexOfRemoveName = _cursor.getColumnIndexOrThrow("remove_name");
      final int _cursorIndexOfSubCategoryTotalPrice = _cursor.getColumnIndexOrThrow("sub_category_total_price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfSubCategoryLogo = _cursor.getColumnIndexOrThrow("sub_category_logo");
      final int _cursorIndexOfSubCatSizes = _cursor.getColumnIndexOrThrow("sub_cat_sizes");
      final int _cursorIndexOfVideos = _cursor.getColumnIndexOrThrow("videos");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfAddition = _cursor.getColumnIndexOrThrow("addition");
      final int _cursorIndexOfRemoves = _cursor.getColumnIndexOrThrow("removes");
      // A filter that matches nothing gives an empty list rather than null.
      final List<SubCategory> _result = new ArrayList<SubCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCategory _item;
        _item = new SubCategory();
        final String _tmpSub_category_name;
        // Each text column is copied through getString, so a NULL column leaves the matching field
        // null.
        _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSub_category_name(_tmpSub_category_name);
        final String _tmpSub_category_image;
        _tmpSub_category_image = _cursor.getString(_cursorIndexOfSubCategoryImage);
        _item.setSub_category_image(_tmpSub_category_image);
        final String _tmpSub_category_desc;
        _tmpSub_category_desc = _cursor.getString(_cursorIndexOfSubCategoryDesc);
        _item.setSub_category_desc(_tmpSub_category_desc);
        final String _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getString(_cursorIndexOfSubCategoryId);
        _item.setSub_category_id(_tmpSub_category_id);
        final String _tmpSub_category_fav;
        _tmpSub_category_fav = _cursor.getString(_cursorIndexOfSubCategoryFav);
        _item.setSub_category_fav(_tmpSub_category_fav);
        final String _tmpParent_category_id;
        _tmpParent_category_id = _cursor.getString(_cursorIndexOfParentCategoryId);
        _item.setParent_category_id(_tmpParent_category_id);
        final String _tmpSub;
        _tmpSub = _cursor.getString(_cursorIndexOfSub);
        _item.setSub(_tmpSub);
        final String _tmpSub_type;
        _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
        _item.setSub_type(_tmpSub_type);
        final String _tmpSub_sub_id;
        _tmpSub_sub_id = _cursor.getString(_cursorIndexOfSubSubId);
        _item.setSub_sub_id(_tmpSub_sub_id);
        final byte[] _tmpImg;
        // getBlob returns the stored bytes, or null for a NULL img.
        _tmpImg = _cursor.getBlob(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpSub_category_backGround;
        _tmpSub_category_backGround = _cursor.getString(_cursorIndexOfSubCategoryBackGround);
        _item.setSub_category_backGround(_tmpSub_category_backGround);
        final String _tmpFav_id;
        _tmpFav_id = _cursor.getString(_cursorIndexOfFavId);
        _item.setFav_id(_tmpFav_id);
        final String _tmpAddition_name;
        _tmpAddition_name = _cursor.getString(_cursorIndexOfAdditionName);
        _item.setAddition_name(_tmpAddition_name);
        final String _tmpRemove_name;
        _tmpRemove_name = _cursor.getString(_cursorIndexOfRemoveName);
        _item.setRemove_name(_tmpRemove_name);
        final String _tmpSub_category_total_price;
        _tmpSub_category_total_price = _cursor.getString(_cursorIndexOfSubCategoryTotalPrice);
        _item.setSub_category_total_price(_tmpSub_category_total_price);
        final String _tmpQuantity;
        _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpSub_category_logo;
        _tmpSub_category_logo = _cursor.getString(_cursorIndexOfSubCategoryLogo);
        _item.setSub_category_logo(_tmpSub_category_logo);
        final ArrayList<SubCategorySizes> _tmpSub_cat_sizes;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSubCatSizes);
        // Converter.fromString rebuilds the SubCategorySizes list from the string that
        // Converter.fromArrayList stored in insertAllSub.
        _tmpSub_cat_sizes = Converter.fromString(_tmp);
        _item.setSub_cat_sizes(_tmpSub_cat_sizes);
        final ArrayList<String> _tmpVideos;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfVideos);
        // Videos and images both go back through Converter2.fromString, mirroring the write side.
        _tmpVideos = Converter2.fromString(_tmp_1);
        _item.setVideos(_tmpVideos);
        final ArrayList<String> _tmpImages;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = Converter2.fromString(_tmp_2);
        _item.setImages(_tmpImages);


        // Additions_Model and Remove_Response lists are rebuilt by Converter3 and Converter4 from
        // their stored strings. A NULL column is passed to fromString as null.
        final ArrayList<Additions_Model> _tmpAddition;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAddition);
        _tmpAddition = Converter3.fromString(_tmp_3);
        _item.setAddition(_tmpAddition);


        final ArrayList<Remove_Response> _tmpRemoves;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRemoves);
        _tmpRemoves = Converter4.fromString(_tmp_4);
        _item.setRemoves(_tmpRemoves);
        // Each item is added only after all 22 fields are set, so the list holds one fully filled
        // SubCategory per row.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The same cleanup order as getAll: close the cursor, then release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public List<SubCategory> getAllSub() {
        // No WHERE clause, so every SubCategory row is returned, in ascending sub_category_id
        // order.
        final String _sql = "SELECT * FROM SubCategory ORDER BY SUb_CATEGORY_ID ASC";
        // No arguments are bound, so the argument count is zero.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // The same 22 lookups as getSub. A column change must be made in all three SubCategory
            // readers, or the one left behind throws or skips the field.
            final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
            final int _cursorIndexOfSubCategoryImage = _cursor.getColumnIndexOrThrow("sub_category_image");
            final int _cursorIndexOfSubCategoryDesc = _cursor.getColumnIndexOrThrow("sub_category_desc");
            final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
            final int _cursorIndexOfSubCategoryFav = _cursor.getColumnIndexOrThrow("sub_category_fav");
            final int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parent_category_id");
            final int _cursorIndexOfSub = _cursor.getColumnIndexOrThrow("sub");
            final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("sub_type");
            final int _cursorIndexOfSubSubId = _cursor.getColumnIndexOrThrow("sub_sub_id");
            final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
            final int _cursorIndexOfSubCategoryBackGround = _cursor.getColumnIndexOrThrow("sub_category_backGround");
            final int _cursorIndexOfFavId = _cursor.getColumnIndexOrThrow("fav_id");
            final int _cursorIndexOfAdditionName = _cursor.getColumnIndexOrThrow("addition_name");
            final int _cursorIndexOfRemoveName = _cursor.getColumnIndexOrThrow("remove_name");
            final int _cursorIndexOfSubCategoryTotalPrice = _cursor.getColumnIndexOrThrow("sub_category_total_price");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfSubCategoryLogo = _cursor.getColumnIndexOrThrow("sub_category_logo");
            final int _cursorIndexOfSubCatSizes = _cursor.getColumnIndexOrThrow("sub_cat_sizes");
            final int _cursorIndexOfVideos = _cursor.getColumnIndexOrThrow("videos");
            final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
            final int _cursorIndexOfAddition = _cursor.getColumnIndexOrThrow("addition");
            final int _cursorIndexOfRemoves = _cursor.getColumnIndexOrThrow("removes");
            final List<SubCategory> _result = new ArrayList<SubCategory>(_cursor.getCount());
            // The row mapping repeats getSub field for field, including the converters and the
            // blob read.
            while(_cursor.moveToNext()) {
                final SubCategory _item;
                _item = new SubCategory();
                final String _tmpSub_category_name;
                _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
                _item.setSub_category_name(_tmpSub_category_name);
                final String _tmpSub_category_image;
                _tmpSub_category_image = _cursor.getString(_cursorIndexOfSubCategoryImage);
                _item.setSub_category_image(_tmpSub_category_image);
                final String _tmpSub_category_desc;
                _tmpSub_category_desc = _cursor.getString(_cursorIndexOfSubCategoryDesc);
                _item.setSub_category_desc(_tmpSub_category_desc);
                final String _tmpSub_category_id;
                _tmpSub_category_id = _cursor.getString(_cursorIndexOfSubCategoryId);
                _item.setSub_category_id(_tmpSub_category_id);
                final String _tmpSub_category_fav;
                _tmpSub_category_fav = _cursor.getString(_cursorIndexOfSubCategoryFav);
                _item.setSub_category_fav(_tmpSub_category_fav);
                final String _tmpParent_category_id;
                _tmpParent_category_id = _cursor.getString(_cursorIndexOfParentCategoryId);
                _item.setParent_category_id(_tmpParent_category_id);
                final String _tmpSub;
                _tmpSub = _cursor.getString(_cursorIndexOfSub);
                _item.setSub(_tmpSub);
                final String _tmpSub_type;
                _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
                _item.setSub_type(_tmpSub_type);
                final String _tmpSub_sub_id;
                _tmpSub_sub_id = _cursor.getString(_cursorIndexOfSubSubId);
                _item.setSub_sub_id(_tmpSub_sub_id);
                final byte[] _tmpImg;
                // A NULL img comes back as a null array.
                _tmpImg = _cursor.getBlob(_cursorIndexOfImg);
                _item.setImg(_tmpImg);
                final String _tmpSub_category_backGround;
                _tmpSub_category_backGround = _cursor.getString(_cursorIndexOfSubCategoryBackGround);
                _item.setSub_category_backGround(_tmpSub_category_backGround);
                final String _tmpFav_id;
                _tmpFav_id = _cursor.getString(_cursorIndexOfFavId);
                _item.setFav_id(_tmpFav_id);
                final String _tmpAddition_name;
                _tmpAddition_name = _cursor.getString(_cursorIndexOfAdditionName);
                _item.setAddition_name(_tmpAddition_name);
                final String _tmpRemove_name;
                _tmpRemove_name = _cursor.getString(_cursorIndexOfRemoveName);
                _item.setRemove_name(_tmpRemove_name);
                final String _tmpSub_category_total_price;
                _tmpSub_category_total_price = _cursor.getString(_cursorIndexOfSubCategoryTotalPrice);
                _item.setSub_category_total_price(_tmpSub_category_total_price);
                final String _tmpQuantity;
                _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final String _tmpSub_category_logo;
                _tmpSub_category_logo = _cursor.getString(_cursorIndexOfSubCategoryLogo);
                _item.setSub_category_logo(_tmpSub_category_logo);
                final ArrayList<SubCategorySizes> _tmpSub_cat_sizes;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSubCatSizes);
                // Decoded with the same converter that insertAllSub used for this column, so the
                // stored string format must stay readable by Converter.fromString.
                _tmpSub_cat_sizes = Converter.fromString(_tmp);
                _item.setSub_cat_sizes(_tmpSub_cat_sizes);
                final ArrayList<String> _tmpVideos;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfVideos);
                _tmpVideos = Converter2.fromString(_tmp_1);
                _item.setVideos(_tmpVideos);
                final ArrayList<String> _tmpImages;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                _tmpImages = Converter2.fromString(_tmp_2);
                _item.setImages(_tmpImages);


                final ArrayList<Additions_Model> _tmpAddition;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfAddition);
                // insertAllSub and all three readers go through Converter3 for this column, so its
                // string format must stay readable for rows already in the table.
                _tmpAddition = Converter3.fromString(_tmp_3);
                _item.setAddition(_tmpAddition);


                final ArrayList<Remove_Response> _tmpRemoves;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfRemoves);
                // Converter4 decodes what Converter4.fromArrayList wrote, the same pairing as in
                // getSub.
                _tmpRemoves = Converter4.fromString(_tmp_4);
                _item.setRemoves(_tmpRemoves);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs in finally here too, so the cursor and the pooled query are freed on
            // every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SubCategory> getSubSub(String id,String sub_sub) {
        // Filters on parent_category_id and sub_sub_id instead of sub; as in getSub, a null
        // argument binds NULL, the equality never holds, and the result is empty.
        final String _sql = "SELECT * FROM SubCategory WHERE PARENT_CATEGORY_ID = ? and SUB_SUB_ID= ? ORDER BY SUb_CATEGORY_ID ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Index 2 binds sub_sub to the SUB_SUB_ID placeholder.
        int _argIndex_2 = 2;
        if (sub_sub == null) {
            _statement.bindNull(_argIndex_2);
        } else {
            _statement.bindString(_argIndex_2, sub_sub);
        }
        // The query runs without an explicit transaction, so it reads whatever rows are committed
        // at that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Name lookups identical to the other SubCategory readers; a column absent from the
            // result makes getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
            final int _cursorIndexOfSubCategoryImage = _cursor.getColumnIndexOrThrow("sub_category_image");
            final int _cursorIndexOfSubCategoryDesc = _cursor.getColumnIndexOrThrow("sub_category_desc");
            final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
            final int _cursorIndexOfSubCategoryFav = _cursor.getColumnIndexOrThrow("sub_category_fav");
            final int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parent_category_id");
            final int _cursorIndexOfSub = _cursor.getColumnIndexOrThrow("sub");
            final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("sub_type");
            final int _cursorIndexOfSubSubId = _cursor.getColumnIndexOrThrow("sub_sub_id");
            final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
            final int _cursorIndexOfSubCategoryBackGround = _cursor.getColumnIndexOrThrow("sub_category_backGround");
            final int _cursorIndexOfFavId = _cursor.getColumnIndexOrThrow("fav_id");
            final int _cursorIndexOfAdditionName = _cursor.getColumnIndexOrThrow("addition_name");
            final int _cursorIndexOfRemoveName = _cursor.getColumnIndexOrThrow("remove_name");
            final int _cursorIndexOfSubCategoryTotalPrice = _cursor.getColumnIndexOrThrow("sub_category_total_price");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfSubCategoryLogo = _cursor.getColumnIndexOrThrow("sub_category_logo");
            final int _cursorIndexOfSubCatSizes = _cursor.getColumnIndexOrThrow("sub_cat_sizes");
            final int _cursorIndexOfVideos = _cursor.getColumnIndexOrThrow("videos");
            final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
            final int _cursorIndexOfAddition = _cursor.getColumnIndexOrThrow("addition");
            final int _cursorIndexOfRemoves = _cursor.getColumnIndexOrThrow("removes");
            // Sized from the matching row count, which may be zero.
            final List<SubCategory> _result = new ArrayList<SubCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SubCategory _item;
                _item = new SubCategory();
                final String _tmpSub_category_name;
                _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
                _item.setSub_category_name(_tmpSub_category_name);
                final String _tmpSub_category_image;
                _tmpSub_category_image = _cursor.getString(_cursorIndexOfSubCategoryImage);
                _item.setSub_category_image(_tmpSub_category_image);
                final String _tmpSub_category_desc;
                _tmpSub_category_desc = _cursor.getString(_cursorIndexOfSubCategoryDesc);
                _item.setSub_category_desc(_tmpSub_category_desc);
                final String _tmpSub_category_id;
                _tmpSub_category_id = _cursor.getString(_cursorIndexOfSubCategoryId);
                _item.setSub_category_id(_tmpSub_category_id);
                final String _tmpSub_category_fav;
                _tmpSub_category_fav = _cursor.getString(_cursorIndexOfSubCategoryFav);
                _item.setSub_category_fav(_tmpSub_category_fav);
                final String _tmpParent_category_id;
                _tmpParent_category_id = _cursor.getString(_cursorIndexOfParentCategoryId);
                _item.setParent_category_id(_tmpParent_category_id);
                final String _tmpSub;
                _tmpSub = _cursor.getString(_cursorIndexOfSub);
                _item.setSub(_tmpSub);
                final String _tmpSub_type;
                _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
                _item.setSub_type(_tmpSub_type);
                final String _tmpSub_sub_id;
                _tmpSub_sub_id = _cursor.getString(_cursorIndexOfSubSubId);
                _item.setSub_sub_id(_tmpSub_sub_id);
                final byte[] _tmpImg;
                // The blob is read the same way as in the other readers.
                _tmpImg = _cursor.getBlob(_cursorIndexOfImg);
                _item.setImg(_tmpImg);
                final String _tmpSub_category_backGround;
                _tmpSub_category_backGround = _cursor.getString(_cursorIndexOfSubCategoryBackGround);
                _item.setSub_category_backGround(_tmpSub_category_backGround);
                final String _tmpFav_id;
                _tmpFav_id = _cursor.getString(_cursorIndexOfFavId);
                _item.setFav_id(_tmpFav_id);
                final String _tmpAddition_name;
                _tmpAddition_name = _cursor.getString(_cursorIndexOfAdditionName);
                _item.setAddition_name(_tmpAddition_name);
                final String _tmpRemove_name;
                _tmpRemove_name = _cursor.getString(_cursorIndexOfRemoveName);
                _item.setRemove_name(_tmpRemove_name);
                final String _tmpSub_category_total_price;
                _tmpSub_category_total_price = _cursor.getString(_cursorIndexOfSubCategoryTotalPrice);
                _item.setSub_category_total_price(_tmpSub_category_total_price);
                final String _tmpQuantity;
                _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final String _tmpSub_category_logo;
                _tmpSub_category_logo = _cursor.getString(_cursorIndexOfSubCategoryLogo);
                _item.setSub_category_logo(_tmpSub_category_logo);
                final ArrayList<SubCategorySizes> _tmpSub_cat_sizes;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSubCatSizes);
                // Sizes are rebuilt by Converter.fromString, which receives null for a NULL
                // column.
                _tmpSub_cat_sizes = Converter.fromString(_tmp);
                _item.setSub_cat_sizes(_tmpSub_cat_sizes);
                final ArrayList<String> _tmpVideos;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfVideos);
                _tmpVideos = Converter2.fromString(_tmp_1);
                _item.setVideos(_tmpVideos);
                final ArrayList<String> _tmpImages;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                _tmpImages = Converter2.fromString(_tmp_2);
                _item.setImages(_tmpImages);


                final ArrayList<Additions_Model> _tmpAddition;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfAddition);
                // The same Converter3 decoding as getSub, so rows read here and there come back
                // alike.
                _tmpAddition = Converter3.fromString(_tmp_3);
                _item.setAddition(_tmpAddition);


                final ArrayList<Remove_Response> _tmpRemoves;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfRemoves);
                // Converter4 rebuilds the removes list; this is the last field set before the item
                // is added.
                _tmpRemoves = Converter4.fromString(_tmp_4);
                _item.setRemoves(_tmpRemoves);
                _result.add(_item);
            }
            // Rows come back ordered by sub_category_id, as the query asks.
            return _result;
        } finally {
            // The cursor is closed before the query object returns to the pool.
            _cursor.close();
            _statement.release();
        }
    }

}
