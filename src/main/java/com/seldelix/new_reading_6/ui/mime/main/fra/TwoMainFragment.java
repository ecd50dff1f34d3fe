/*
 * Wallpaper tab. initView starts ComicLoadTask, which reads comic_wallpaper.json from assets
 * through getJSONFile and parses it off the main thread with Gson into ComicWallpaperEntity
 * objects. Back on the main thread, the task builds a two-column grid adapter and its click
 * listener. A tap passes the chosen entry's picture string under "path" to CutActivity.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_reading_6.databinding.FraMainTwoBinding;
import com.seldelix.new_reading_6.entitys.ComicWallpaperEntity;
import com.seldelix.new_reading_6.ui.mime.adapter.WallpaperAdapter;
import com.seldelix.new_reading_6.ui.mime.main.puzzle.CutActivity;
import com.viterbi.basecore.AdPosition;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.wuhan.wuxie.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        new ComicLoadTask().execute();
    }



    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showAd(getActivity(), AdPosition.b);
    }

    /**
     * Reads an asset as UTF-8 and joins its lines with no separator, which drops line breaks; JSON
     * still parses because its whitespace carries no meaning. On an IOException it logs and
     * returns whatever was read before the failure, which may be an empty string.
     */
    public static String getJSONFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(
                    new InputStreamReader(
                            assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bf stays null when open fails, so the close is skipped in that case.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * This is a non-static inner class, so it reads the fragment's mContext and binding directly.
     */
    private class ComicLoadTask extends AsyncTask<Void, Void, List<ComicWallpaperEntity>> {

        @Override
        protected List<ComicWallpaperEntity> doInBackground(Void... voids) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the full generic type
            // List<ComicWallpaperEntity>; Gson needs it because List.class alone would lose the
            // element type.
            return gson.fromJson(getJSONFile(mContext, "comic_wallpaper.json"),
                    new TypeToken<List<ComicWallpaperEntity>>() {
                    }.getType());
        }

        @Override
        protected void onPostExecute(List<ComicWallpaperEntity> comicWallpaperEntities) {
            // The adapter and listener are built here, not in initView, because the data exists
            // only after the background parse. AsyncTask runs onPostExecute on the main thread,
            // where views may be changed.
            BaseRecylerAdapter<ComicWallpaperEntity> wallpaperAdapter = new WallpaperAdapter(mContext, comicWallpaperEntities, R.layout.rec_item_wallpaper);
            binding.wallpaperRec2.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.wallpaperRec2.setAdapter(wallpaperAdapter);
            wallpaperAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position, Object item) {
                    ComicWallpaperEntity entity = (ComicWallpaperEntity) item;
                    start(entity);
                }
            });
        }
    }

    public void start(ComicWallpaperEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("path", entity.getPicture());
        skipAct(CutActivity.class, bundle);
    }

}
