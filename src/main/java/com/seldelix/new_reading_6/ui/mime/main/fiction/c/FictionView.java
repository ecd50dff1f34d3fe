/*
 * Main-thread callbacks from the presenter: hideLoading, then queryJsonSuccess with the parsed
 * books.
 */
package com.seldelix.new_reading_6.ui.mime.main.fiction.c;

import com.seldelix.new_reading_6.entitys.FictionEntity;

import java.util.List;

public interface FictionView {
    void hideLoading();

    void queryJsonSuccess(List<FictionEntity> entities);
}
