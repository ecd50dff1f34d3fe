/*
 * Looks up a typed dictionary entry and shows it. A tap on the search icon runs start, which trims
 * the input, checks its first character with isChinese, and then queries the word table through
 * DataBaseManager. On a hit, start fills the result panel with the word, its generated tone-marked
 * pinyin and the stored fields, then hides the keyboard. A miss or a rejected input only raises a
 * toast.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.zidian;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.databinding.ActivityChineseWordBinding;
import com.seldelix.new_reading_6.entitys.WordEntity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.wuhan.wuxie.R;

public class ChineseWordActivity extends BaseActivity<ActivityChineseWordBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chinese_word);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        AdManager.getInstance().register(this);
        AdManager.getInstance().loadBanner(this,binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_search:
                start();
                break;
        }
    }

    private void start() {
        String word = binding.etSearch.getText().toString().trim();
        // Only the first character is tested, so input such as 中abc passes, and the whole trimmed
        // string is used as the lookup key.
        if (!TextUtils.isEmpty(word) && isChinese(word.charAt(0))) {
            WordEntity wordEntity = DataBaseManager.getLearningDatabase(getApplicationContext())
                    .getWordEntityDao().findByWord(word);
            if (wordEntity == null) {
                // Returning here leaves the panel untouched, so any earlier result stays on
                // screen.
                ToastUtils.showShort("暂未搜索到结果，请稍后重试或更换文字");
                return;
            }
            binding.conWord.setVisibility(View.VISIBLE);
            binding.tvWord.setText(wordEntity.getWord());
            try {
                // Pinyin is generated from the word itself with five spaces between syllables; if
                // conversion throws, the pinyin text from the previous search remains.
                binding.tvWordPinyin.setText(PinyinHelper.convertToPinyinString(wordEntity.getWord(), "     ", PinyinFormat.WITH_TONE_MARK));
            } catch (PinyinException e) {
                e.printStackTrace();
            }
            binding.tv01.setText(String.format("拼音：%s\n繁体：%s", wordEntity.getPinyin(), wordEntity.getOldword()));
            binding.tv02.setText(String.format("部首：%s\n笔画：%s", wordEntity.getRadicals(), wordEntity.getStrokes()));
            binding.tvDesc.setText(String.format("%s\n" + "%s", wordEntity.getExplanation(), wordEntity.getMore()));
            // This is reached only on a successful lookup; after a miss or a rejected input the
            // keyboard stays open.
            KeyboardUtils.hideSoftInput(binding.etSearch);
        } else {
            ToastUtils.showShort("请输入汉字");
        }
    }

    /**
     * Compares the char's Unicode block with six blocks, which include punctuation and full-width
     * forms as well as ideographs, so a leading full-width comma is accepted. A character outside
     * the Basic Multilingual Plane arrives as a surrogate half, whose block is none of these, so
     * it is rejected.
     */
    public boolean isChinese(char ch) {
        return Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
