/*
 * Reads and writes notes through NoteDao directly on the main thread, which the database's
 * main-thread setting permits. The list is loaded once in initView and reloaded in full after each
 * save, newest first by id.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.ydbj;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.dao.NoteDao;
import com.seldelix.new_reading_6.entitys.NoteEntity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.wuhan.wuxie.R;

/** Reading notes: writes one and lists those saved, newest first. */
public class ReadActivity extends BaseActivity<ViewDataBinding, BasePresenter> {
    private EditText etNote;
    private NoteDao noteDao;
    private BaseRecylerAdapter<NoteEntity> noteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_read);
    }

    @Override
    public void initView() {
        etNote = findViewById(R.id.et_note);
        noteDao = DataBaseManager.getLearningDatabase(mContext).getNoteDao();
        // The root of simple_list_item_1 is a TextView, which is why convert casts itemView
        // itself.
        noteAdapter = new BaseRecylerAdapter<NoteEntity>(mContext, noteDao.getAll(), android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(ViewHolder holder, NoteEntity item) {
                ((TextView) holder.itemView).setText(item.content);
            }
        };
        RecyclerView rvNote = findViewById(R.id.rv_note);
        rvNote.setLayoutManager(new LinearLayoutManager(mContext));
        rvNote.setAdapter(noteAdapter);
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Trimmed, so empty or whitespace-only input is refused with a toast; nothing is saved and
        // the field keeps what was typed.
        String content = etNote.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入笔记内容");
            return;
        }
        NoteEntity note = new NoteEntity();
        note.content = content;
        // The insert comes before the reload, so the new note shows at the top of the fresh list.
        // The field is cleared only after a save, and the note is stored trimmed.
        noteDao.insert(note);
        etNote.setText("");
        noteAdapter.addAllAndClear(noteDao.getAll());
    }
}
