/*
 * Hosts the five top-level screens. initView builds the bottom bar as five equal-width text tabs
 * and selects the first; each tab click recolors the bar and swaps the matching fragment into
 * fl_content. A tab's position among the bar's children picks the fragment, so the label order and
 * the switch cases must stay in step.
 */
package com.seldelix.new_reading_6.ui.mime.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.seldelix.new_reading_6.ui.mime.main.fra.FourMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wuhan.wuxie.R;

/** The five tabs: a fragment container over a bottom bar. */
public class MainActivity extends BaseActivity<ViewDataBinding, BasePresenter> {
    private LinearLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        tabs = findViewById(R.id.tabs);
        // Labels in the switch's order: home, pictures, bookshelf, tools, mine.
        for (String name : new String[]{"首页", "图片", "书架", "工具", "我的"}) {
            TextView tab = new TextView(this);
            tab.setText(name);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(this);
            // A width of 0 with weight 1 gives each tab a fifth of the bar.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Going through the click path colors the first tab and shows the home fragment on start.
        onClickCallback(tabs.getChildAt(0));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
        // The clicked tab turns orange and all the others grey.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(tabs.getChildAt(i) == v ? 0xFFE65100 : 0xFF616161);
        }
        Fragment fragment;
        // Example: tapping 书架, the third child, gives index 2 and ThreeMainFragment; index 0, or
        // -1 for a view outside the bar, falls through to the home fragment.
        switch (tabs.indexOfChild(v)) {
            case 1:
                fragment = TwoMainFragment.newInstance();
                break;
            case 2:
                fragment = ThreeMainFragment.newInstance();
                break;
            case 3:
                fragment = FourMainFragment.newInstance();
                break;
            case 4:
                fragment = MyMainFragment.newInstance();
                break;
            default:
                fragment = OneMainFragment.newInstance();
        }
        // A new fragment is made on every click, even on the current tab, so a reselected tab
        // starts from scratch.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
