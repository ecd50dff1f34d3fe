/* Stand-in for the data-binding generator's output for activity_chinese_word.xml. */
package com.seldelix.new_reading_6.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wuhan.wuxie.R;

/**
 * Lacks a generated binding's static inflate and bind.
 */
public class ActivityChineseWordBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final LinearLayout conWord;
    public final TextView tvWord;
    public final TextView tvWordPinyin;
    public final TextView tv01;
    public final TextView tv02;
    public final TextView tvDesc;
    public final FrameLayout container;

    public ActivityChineseWordBinding(View root) {
        super(root);
        etSearch = root.findViewById(R.id.et_search);
        conWord = root.findViewById(R.id.con_word);
        tvWord = root.findViewById(R.id.tv_word);
        tvWordPinyin = root.findViewById(R.id.tv_word_pinyin);
        tv01 = root.findViewById(R.id.tv_01);
        tv02 = root.findViewById(R.id.tv_02);
        tvDesc = root.findViewById(R.id.tv_desc);
        container = root.findViewById(R.id.container);
    }

    /**
     * Attached at once; a generated variable setter stores it and rebinds later.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setOnClickListener(listener, R.id.ic_back, R.id.iv_search);
    }
}
