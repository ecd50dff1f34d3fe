/*
 * Lets the user pick a plain-text document and saves it as a FictionEntity through FictionDao. All
 * the work happens in onActivityResult on the main thread: title, content, the empty check, then
 * insert, a toast and finish.
 */
package com.seldelix.new_reading_6.ui.mime.main.newbook;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.wuhan.wuxie.R;

import java.io.FileNotFoundException;

/** Adds a .txt file that the user picks as a book, named after the file. */
public class AddEbookActivity extends BaseActivity<ViewDataBinding, BasePresenter> {
    private static final int PICK_TXT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_ebook);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.tv_pick).setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be opened as
        // a stream; PICK_TXT matches the result to this request.
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/plain"), PICK_TXT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored.
        if (requestCode != PICK_TXT || resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        FictionEntity book = new FictionEntity();
        // Fallback title, kept when the provider returns no cursor or no row for the display name.
        book.title = uri.getLastPathSegment();
        // try-with-resources closes the cursor and skips the close when query returns null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                book.title = cursor.getString(0);
            }
        }
        try {
            // Decoded as UTF-8; if the document can't be opened, content stays null and is treated
            // as empty below.
            book.content = ConvertUtils.inputStream2String(getContentResolver().openInputStream(uri), "UTF-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        String text = book.content == null ? "" : book.content.trim();
        if (text.isEmpty()) {
            ToastUtils.showShort("文件内容为空，未添加");
            return;
        }
        // Strips a trailing .txt in any letter case: 夜读.TXT becomes 夜读, while a.txt.bak is kept.
        book.title = book.title.replaceFirst("(?i)\\.txt$", "");
        book.author = "本地导入";
        // The first 30 characters of the trimmed text; 灯下读书。 has 5, so it is used whole, while
        // content keeps the untrimmed text.
        book.intro = text.substring(0, Math.min(30, text.length()));
        DataBaseManager.getLearningDatabase(mContext).getFictionDao().insert(book);
        ToastUtils.showShort("已添加到我的书库");
        finish();
    }
}
