/*
 * Shows wallpapers in a RecyclerView whose item layout's root is itself an ImageView, cast
 * directly; Glide loads each item's picture string into it asynchronously, tied to the adapter's
 * context.
 */
package com.seldelix.new_reading_6.ui.mime.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldelix.new_reading_6.entitys.ComicWallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<ComicWallpaperEntity> {
    public WallpaperAdapter(Context context, List<ComicWallpaperEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, ComicWallpaperEntity item) {
        Glide.with(context).load(item.getPicture()).into((ImageView) holder.itemView);
    }
}
