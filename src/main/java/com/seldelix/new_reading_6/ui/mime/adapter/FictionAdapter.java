/*
 * Binds a book's title and author into a row whose layout the caller chooses; that layout must
 * contain tv_title and tv_author, which are looked up again on every bind.
 */
package com.seldelix.new_reading_6.ui.mime.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.wuhan.wuxie.R;

import java.util.List;

public class FictionAdapter extends BaseRecylerAdapter<FictionEntity> {
    public FictionAdapter(Context context, List<FictionEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, FictionEntity item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) holder.itemView.findViewById(R.id.tv_author)).setText(item.author);
    }
}
