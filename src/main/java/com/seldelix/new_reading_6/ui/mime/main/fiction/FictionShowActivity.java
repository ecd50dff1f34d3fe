/*
 * Displays one book's title, author and full text, taken from the FictionEntity extra under data.
 */
package com.seldelix.new_reading_6.ui.mime.main.fiction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wuhan.wuxie.R;

public class FictionShowActivity extends BaseActivity<ViewDataBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_fiction_show);
    }

    @Override
    public void initView() {
        // The caller must supply a FictionEntity under data, as FictionMoreActivity does; title,
        // author and content go into the views as they are.
        FictionEntity entity = (FictionEntity) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText(entity.title);
        ((TextView) findViewById(R.id.tv_author)).setText(entity.author);
        ((TextView) findViewById(R.id.tv_content)).setText(entity.content);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
