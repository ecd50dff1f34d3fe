/*
 * Contract for a presenter that loads books into a FictionView.
 */
package com.seldelix.new_reading_6.ui.mime.main.fiction.c;

import com.viterbi.common.base.BasePresenter;

public interface FictionPresenter extends BasePresenter {
    void loadData();
}
