/*
 * Builds the Room AppDatabase stored in the file "categories" and exposes it through
 * getAppDatabase.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseClient {
    private final String DB_NAME="categories";
    private  AppDatabase db;
    public DatabaseClient(Context mContext){
        // Each new DatabaseClient builds its own Room instance. With
        // fallbackToDestructiveMigration, a version change that has no migration registered on the
        // builder drops and recreates the tables, losing cached rows.
        db= Room.databaseBuilder(mContext,AppDatabase.class,DB_NAME).fallbackToDestructiveMigration().build();

    }

    public AppDatabase getAppDatabase(){
        return db;
    }

    static final Migration FROM_3_TO_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE SubCategory "
                    + " ADD COLUMN additions TEXT");
            database.execSQL("ALTER TABLE SubCategory "
                    + " ADD COLUMN sub_category_backGround TEXT");
        }
    };

}
