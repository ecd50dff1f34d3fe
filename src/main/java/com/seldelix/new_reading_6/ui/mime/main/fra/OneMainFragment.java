/*
 * Reading home tab that shows one fiction list in three ways. initView creates a
 * FictionPresenterImpl, asks it to load, and builds three adapters: two horizontal shelves and one
 * vertical list. The presenter answers through queryJsonSuccess, which fills shelf one with six
 * random entries, shelf two with four and the list with all of them. A tap on any item passes its
 * FictionEntity as a Serializable under "data" to FictionShowActivity.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_reading_6.databinding.FraMainOneBinding;
import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.seldelix.new_reading_6.ui.mime.adapter.Fiction2Adapter;
import com.seldelix.new_reading_6.ui.mime.adapter.FictionAdapter;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionMoreActivity;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionShowActivity;
import com.seldelix.new_reading_6.ui.mime.main.fiction.c.FictionPresenter;
import com.seldelix.new_reading_6.ui.mime.main.fiction.c.FictionView;
import com.seldelix.new_reading_6.ui.mime.main.fiction.c.FictionPresenterImpl;
import com.viterbi.basecore.AdPosition;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.wuhan.wuxie.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, FictionPresenter> implements FictionView {

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * These adapters are created in initView, and bindEvent dereferences all three, so bindEvent
     * needs initView to have run first.
     */
    private FictionAdapter book1Adapter;
    private FictionAdapter book2Adapter;
    private Fiction2Adapter book3Adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        book1Adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The adapter hands the item over as Object; the cast holds because
                // queryJsonSuccess fills these adapters only from a List<FictionEntity>.
                FictionEntity entity = (FictionEntity) item;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", entity);
                skipAct(FictionShowActivity.class, bundle);
            }
        });
        book2Adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                FictionEntity entity = (FictionEntity) item;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", entity);
                skipAct(FictionShowActivity.class, bundle);
            }
        });
        book3Adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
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
        // Each adapter starts with null data and stays empty until queryJsonSuccess replaces its
        // contents.
        book1Adapter = new FictionAdapter(mContext, null, R.layout.rec_item_book1);
        binding.bookRec1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.bookRec1.setAdapter(book1Adapter);
        book2Adapter = new FictionAdapter(mContext, null, R.layout.rec_item_book2);
        binding.bookRec2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.bookRec2.setAdapter(book2Adapter);
        book3Adapter = new Fiction2Adapter(mContext, null, R.layout.rec_item_book3);
        // Only this third list scrolls vertically; the two shelves above use horizontal
        // LinearLayoutManagers.
        binding.bookRec3.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.bookRec3.setAdapter(book3Adapter);
        //loadFeed
        AdManager.getInstance().loadFeed(getActivity(),binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.more:
                skipAct(FictionMoreActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showAd(getActivity(), AdPosition.a);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryJsonSuccess(List<FictionEntity> entities) {
        // These are two separate draws, so the shelves can share entries. With 10 entities, shelf
        // one shows 6 and shelf two shows 4, chosen independently. With 5 entities, shelf one gets
        // the whole list in its order, since 6 >= 5.
        book1Adapter.addAllAndClear(getRandomData(entities, 6));
        book2Adapter.addAllAndClear(getRandomData(entities, 4));
        // The full list goes in, in the order the presenter delivered it.
        book3Adapter.addAllAndClear(entities);
    }

    /**
     * Returns up to count distinct entries in random order. Null or empty input gives a new empty
     * list. When count >= size, the same list is returned in original order. With 10 entries and
     * count = 6, six different indices are drawn.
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
        // Terminates because count < sourceLength here; drawn duplicates are discarded and redrawn.
        while (selectedIndices.size() < count) {
            int randomIndex = random.nextInt(sourceLength);
            // contains scans at most count indices, which is cheap for the counts used here (6 and
            // 4).
            if (!selectedIndices.contains(randomIndex)) {
                selectedIndices.add(randomIndex);
            }
        }
        // Output follows draw order, so indices drawn as 7, 2, 9 give data[7], data[2], data[9].
        for (Integer index : selectedIndices) {
            randomData.add(data.get(index));
        }
        return randomData;
    }
}
