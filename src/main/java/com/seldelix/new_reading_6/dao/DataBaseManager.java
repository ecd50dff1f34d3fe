/*
 * Room database of dictionary words, user-added books and reading notes. The first call to
 * getLearningDatabase builds the instance and, within that same synchronized call, seeds the word
 * table, so every later caller finds the dictionary already filled.
 */
package com.seldelix.new_reading_6.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.seldelix.new_reading_6.entitys.NoteEntity;
import com.seldelix.new_reading_6.entitys.WordEntity;
import com.seldelix.new_reading_6.ui.mime.main.fra.TwoMainFragment;

import java.util.List;

/** The app's database: dictionary words, the books that the user adds and the reading notes. */
@Database(entities = {WordEntity.class, FictionEntity.class, NoteEntity.class}, version = 1, exportSchema = false)
public abstract class DataBaseManager extends RoomDatabase {
    private static DataBaseManager instance;

    public abstract WordEntityDao getWordEntityDao();

    public abstract FictionDao getFictionDao();

    public abstract NoteDao getNoteDao();

    /** One instance, main-thread queries allowed; an empty word table is filled from word.json. */
    public static synchronized DataBaseManager getLearningDatabase(Context context) {
        if (instance == null) {
            // The application context keeps the long-lived instance from holding on to an
            // activity; the schema is version 1 and no migrations are declared.
            instance = Room.databaseBuilder(context.getApplicationContext(), DataBaseManager.class, "learning.db")
                    .allowMainThreadQueries().build();
            WordEntityDao words = instance.getWordEntityDao();
            // Counting first limits seeding to an empty table; inserting the same words a second
            // time would fail on the word primary key.
            if (words.count() == 0) {
                words.insert(new Gson().fromJson(TwoMainFragment.getJSONFile(context, "word.json"),
                        new TypeToken<List<WordEntity>>() {
                        }.getType()));
            }
        }
        return instance;
    }
}
