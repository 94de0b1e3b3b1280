/*
 * Room database whose only data access point is the DatabaseDAO returned by databaseDao.
 */
package com.normemex.hp.menu.Activities;

import androidx.room.RoomDatabase;

public abstract class AppDatabase  extends RoomDatabase {
    public abstract DatabaseDAO databaseDao();
}
