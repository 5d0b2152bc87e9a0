/*
 * Room database of the Mp3Bean table, schema version 1, reached through musicDao().
 */
package com.talvalix.djxxsingsong.bean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Mp3Bean.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    public abstract MyMusicDao musicDao();
}
