/*
 * Tools tab whose shared click handler opens the dictionary, reading, countdown clock or magnifier
 * screen. initView loads a banner into binding.container, and showAd runs again on each resume.
 * The magnifier is gated behind a confirm prompt that first requests the camera permission.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import com.seldelix.new_reading_6.databinding.FraMainFourBinding;
import com.seldelix.new_reading_6.ui.mime.main.four.fangdajing.MagnifierActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.fanqie.CountDownClockActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.ydbj.ReadActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.zidian.ChineseWordActivity;
import com.seldelix.new_reading_6.utils.VTBStringUtils;
import com.viterbi.basecore.AdPosition;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.wuhan.wuxie.R;

public class FourMainFragment extends BaseFragment<FraMainFourBinding, BasePresenter> {


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_four;
    }

    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }

    @Override
    public void bindEvent() {
        // One callback serves every view the layout binds it to, and ids not matched in the switch
        // are ignored.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        AdManager.getInstance().loadBanner(getActivity(),binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ic_xhzd:
                skipAct(ChineseWordActivity.class);
                break;
            case R.id.ic_ydbz:
                skipAct(ReadActivity.class);
                break;
            case R.id.ic_fqsz:
                skipAct(CountDownClockActivity.class);
                break;
            case R.id.ic_wzfdj:
                // The magnifier opens only when requestResult reports success; if the permission
                // is refused, the click does nothing more.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isSuccess) {
                                if (isSuccess){
                                    skipAct(MagnifierActivity.class);
                                }
                            }
                        }, Manifest.permission.CAMERA);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from any screen opened here triggers it again.
        AdManager.getInstance().showAd(getActivity(), AdPosition.d);
    }
}
