/*
 * One saved reading note; Room assigns the id on insert.
 */
package com.seldelix.new_reading_6.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NoteEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String content;
}
