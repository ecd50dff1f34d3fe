/*
 * Bookshelf tab. Two image buttons open AddEbookActivity and MyBookKuActivity. A vertical list
 * shows up to six fiction entries drawn at random from what FictionPresenterImpl delivers to
 * queryJsonSuccess. Tapping an entry sends it as a Serializable under "data" to
 * FictionShowActivity.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_reading_6.databinding.FraMainThreeBinding;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.seldelix.new_reading_6.ui.mime.adapter.Fiction2Adapter;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionShowActivity;
import com.seldelix.new_reading_6.ui.mime.main.fiction.c.FictionPresenter;
import com.seldelix.new_reading_6.ui.mime.main.fiction.c.FictionView;
import com.seldelix.new_reading_6.ui.mime.main.fiction.c.FictionPresenterImpl;
import com.seldelix.new_reading_6.ui.mime.main.newbook.AddEbookActivity;
import com.seldelix.new_reading_6.ui.mime.main.newbook.MyBookKuActivity;
import com.viterbi.basecore.AdPosition;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.wuhan.wuxie.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, FictionPresenter> implements FictionView {

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * This adapter is created in initView and used by bindEvent, so bindEvent needs initView to
     * have run first.
     */
    private Fiction2Adapter fictionAdapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        fictionAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The cast holds because queryJsonSuccess fills this adapter only from a
                // List<FictionEntity>.
                FictionEntity entity = (FictionEntity) item;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", entity);
                skipAct(FictionShowActivity.class, bundle);
            }
        });

    }


    @Override
    public void initView() {
        createPresenter(new FictionPresenterImpl(this));
        presenter.loadData();
        // The adapter starts with null data; its contents arrive later through queryJsonSuccess.
        fictionAdapter = new Fiction2Adapter(mContext, null, R.layout.rec_item_book4);
        binding.bookRec.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.bookRec.setAdapter(fictionAdapter);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.img1:
                skipAct(AddEbookActivity.class);
                break;
            case R.id.img2:
                skipAct(MyBookKuActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showAd(getActivity(), AdPosition.c);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryJsonSuccess(List<FictionEntity> entities) {
        // With 10 entities, six distinct ones appear in draw order. With 6 or fewer, the whole
        // list appears in its delivered order. With null or no entities, an empty list is passed.
        fictionAdapter.addAllAndClear(getRandomData(entities,6));
    }

    /**
     * Same sampling as OneMainFragment: null or empty input gives an empty list, and count >=
     * size returns the input list itself.
     */
    private List<FictionEntity> getRandomData(List<FictionEntity> data, int count) {
        List<FictionEntity> randomData = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return randomData;
        }
        Random random = new Random();
        int sourceLength = data.size(); // 源数组的长度
        if (count >= sourceLength) { // 如果请求的元素数量大于等于源数组长度，则直接返回源数组
            return data;
        }
        List<Integer> selectedIndices = new ArrayList<>();
        // Terminates because count < sourceLength; repeated indices are redrawn until count
        // distinct ones are collected.
        while (selectedIndices.size() < count) {
            // nextInt(sourceLength) yields 0 to sourceLength - 1, so every drawn index is valid
            // for data.get below.
            int randomIndex = random.nextInt(sourceLength);
            if (!selectedIndices.contains(randomIndex)) {
                selectedIndices.add(randomIndex);
            }
        }
        // The order of selectedIndices is draw order: draws of 4, 0, 4, 8 keep 4, 0, 8 and emit
        // data[4], data[0], data[8].
        for (Integer index : selectedIndices) {
            randomData.add(data.get(index));
        }
        return randomData;
    }
}
