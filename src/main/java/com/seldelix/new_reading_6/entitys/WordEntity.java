/*
 * One dictionary entry keyed by the character itself; rows come from word.json through Gson, which
 * matches JSON keys to these field names.
 */
package com.seldelix.new_reading_6.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class WordEntity {
    /**
     * Primary key, so findByWord returns at most one entry, and a repeated word in the seed list
     * makes the insert fail.
     */
    @PrimaryKey
    @NonNull
    public String word = "";
    public String oldword;
    public String strokes;
    public String pinyin;
    public String radicals;
    public String explanation;
    public String more;

    public String getWord() {
        return word;
    }

    public String getOldword() {
        return oldword;
    }

    public String getStrokes() {
        return strokes;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRadicals() {
        return radicals;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getMore() {
        return more;
    }
}
