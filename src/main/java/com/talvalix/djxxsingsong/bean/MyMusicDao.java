package com.talvalix.djxxsingsong.bean;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** The local songs table: replaced after each scan, searched by name or singer. */
@Dao
public interface MyMusicDao {
    @Query("DELETE FROM Mp3Bean")
    void deleteAllMp3();

    @Insert
    void insertMp3List(List<Mp3Bean> list);

    @Query("SELECT * FROM Mp3Bean WHERE name LIKE '%' || :keyword || '%' OR singer LIKE '%' || :keyword || '%'")
    List<Mp3Bean> searchMp3(String keyword);
}
