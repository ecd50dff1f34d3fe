/*
 * Dictionary access: exact lookup by character, a row count that decides seeding, and a bulk
 * insert that aborts on a duplicate word.
 */
package com.seldelix.new_reading_6.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_reading_6.entitys.WordEntity;

import java.util.List;

@Dao
public interface WordEntityDao {
    @Query("SELECT * FROM WordEntity WHERE word = :word")
    WordEntity findByWord(String word);

    @Query("SELECT COUNT(*) FROM WordEntity")
    int count();

    @Insert
    void insert(List<WordEntity> words);
}
