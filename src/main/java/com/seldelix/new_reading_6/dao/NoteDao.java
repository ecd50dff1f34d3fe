/*
 * Reading notes, inserted one at a time and listed in full, newest first by descending generated
 * id.
 */
package com.seldelix.new_reading_6.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_reading_6.entitys.NoteEntity;

import java.util.List;

@Dao
public interface NoteDao {
    @Insert
    void insert(NoteEntity note);

    @Query("SELECT * FROM NoteEntity ORDER BY id DESC")
    List<NoteEntity> getAll();
}
