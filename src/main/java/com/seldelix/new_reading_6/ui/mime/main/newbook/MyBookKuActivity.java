/*
 * Reuses the book list screen for books the user added, loading them synchronously from the
 * database instead of through the asset presenter.
 */
package com.seldelix.new_reading_6.ui.mime.main.newbook;

import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionMoreActivity;

public class MyBookKuActivity extends FictionMoreActivity {
    @Override
    protected void loadBooks() {
        queryJsonSuccess(DataBaseManager.getLearningDatabase(mContext).getFictionDao().getAll());
    }
}
