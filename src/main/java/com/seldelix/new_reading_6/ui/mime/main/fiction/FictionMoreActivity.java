/*
 * Shows a vertical list of books with title, author and intro, and opens the tapped one in
 * FictionShowActivity. Loading goes through the overridable loadBooks. Here it makes the asset
 * presenter, which answers through queryJsonSuccess; a subclass can fill the list another way.
 */
package com.seldelix.new_reading_6.ui.mime.main.fiction;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.seldelix.new_reading_6.ui.mime.adapter.Fiction2Adapter;
import com.seldelix.new_reading_6.ui.mime.main.fiction.c.FictionPresenter;
import com.seldelix.new_reading_6.ui.mime.main.fiction.c.FictionPresenterImpl;
import com.seldelix.new_reading_6.ui.mime.main.fiction.c.FictionView;
import com.viterbi.common.base.BaseActivity;
import com.wuhan.wuxie.R;

import java.util.List;

public class FictionMoreActivity extends BaseActivity<ViewDataBinding, FictionPresenter> implements FictionView {
    private Fiction2Adapter fictionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_book_list);
    }

    @Override
    public void initView() {
        fictionAdapter = new Fiction2Adapter(mContext, null, R.layout.rec_item_book3);
        RecyclerView bookRec = findViewById(R.id.book_rec);
        bookRec.setLayoutManager(new LinearLayoutManager(mContext));
        bookRec.setAdapter(fictionAdapter);
        // Runs after the adapter is attached, because a loader may call queryJsonSuccess right
        // away.
        loadBooks();
    }

    protected void loadBooks() {
        // The presenter is made here rather than in onCreate, so a subclass that overrides
        // loadBooks never creates one.
        createPresenter(new FictionPresenterImpl(this));
        presenter.loadData();
    }

    @Override
    public void bindEvent() {
        fictionAdapter.setOnItemClickLitener((view, position, item) -> {
            Bundle bundle = new Bundle();
            // The whole book travels as a Serializable extra under data, the key that
            // FictionShowActivity reads.
            bundle.putSerializable("data", (FictionEntity) item);
            skipAct(FictionShowActivity.class, bundle);
        });
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void queryJsonSuccess(List<FictionEntity> entities) {
        fictionAdapter.addAllAndClear(entities);
    }
}
