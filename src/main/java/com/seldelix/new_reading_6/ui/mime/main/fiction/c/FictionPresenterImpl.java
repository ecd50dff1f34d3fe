/*
 * Holds only the view it reports to; each loadData call starts a new, independent load, and
 * nothing is cached between calls.
 */
package com.seldelix.new_reading_6.ui.mime.main.fiction.c;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.seldelix.new_reading_6.ui.mime.main.fra.TwoMainFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/** Reads the books from the asset fiction.json off the main thread and hands them to the view. */
public class FictionPresenterImpl implements FictionPresenter {
    private final FictionView view;

    public FictionPresenterImpl(FictionView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Utils.getApp is the application registered in App.onCreate, and the TypeToken gives Gson
        // the list-of-FictionEntity type. An empty asset makes Gson return null, which RxJava 3
        // refuses, so that case reaches the error callback.
        Observable.fromCallable(() -> new Gson().<List<FictionEntity>>fromJson(TwoMainFragment.getJSONFile(Utils.getApp(), "fiction.json"),
                        new TypeToken<List<FictionEntity>>() {
                        }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entities -> {
                    // hideLoading comes first, then the books; on failure neither runs.
                    view.hideLoading();
                    view.queryJsonSuccess(entities);
                }, Throwable::printStackTrace);
    }
}
