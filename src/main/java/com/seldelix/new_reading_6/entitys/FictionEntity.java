package com.seldelix.new_reading_6.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A book: from the asset list, or added by the user and kept in the database. */
@Entity
public class FictionEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String author;
    public String intro;
    public String content;
}
