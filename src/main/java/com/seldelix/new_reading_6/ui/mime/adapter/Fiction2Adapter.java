/*
 * Book row that adds the intro to the title and author bound by FictionAdapter, so its layout must
 * hold tv_title, tv_author and tv_intro.
 */
package com.seldelix.new_reading_6.ui.mime.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.wuhan.wuxie.R;

import java.util.List;

public class Fiction2Adapter extends FictionAdapter {
    public Fiction2Adapter(Context context, List<FictionEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, FictionEntity item) {
        super.convert(holder, item);
        ((TextView) holder.itemView.findViewById(R.id.tv_intro)).setText(item.intro);
    }
}
