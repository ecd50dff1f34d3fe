/*
 * Books the user adds; getAll lists them newest first, since generated ids grow with each insert.
 */
package com.seldelix.new_reading_6.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_reading_6.entitys.FictionEntity;

import java.util.List;

@Dao
public interface FictionDao {
    @Insert
    void insert(FictionEntity book);

    @Query("SELECT * FROM FictionEntity ORDER BY id DESC")
    List<FictionEntity> getAll();
}
