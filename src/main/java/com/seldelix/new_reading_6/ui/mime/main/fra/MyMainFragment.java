/*
 * Settings tab. A switch mirrors and writes AdManager's ad-enabled flag, and rows open the about,
 * feedback and two legal-text screens. Both legal screens use one activity, chosen by the type
 * extra, and each gets different extras.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.seldelix.new_reading_6.common.App;
import com.seldelix.new_reading_6.databinding.FraMainMyBinding;
import com.viterbi.basecore.AdPosition;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;
import com.wuhan.wuxie.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        // The switch is set from the stored flag before its listener is attached, so this first
        // setChecked does not write the flag back.
        boolean enabled = AdManager.getInstance().isAdEnabled(getActivity());
        binding.stGxh.setChecked(enabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the new state at once through setAdEnabled, with no confirm
                // step.
                AdManager.getInstance().setAdEnabled(getActivity(),isChecked);
            }
        });
        // A row that is GONE takes no taps, so the ll_yinsi_setting case below is not reached from
        // it.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_yinsi_setting:
                new JumpPermissionManagement(getActivity()).jumpPermissionPage();
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The type extra is the enum constant's name string, for example "agreement", not
                // the enum value itself.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "无邪阅读助手");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent2.putExtra("replayCompanyName", "示例企业");
                intent2.putExtra("replayAppName", "无邪阅读助手");
                // Unlike the terms screen, the privacy screen also gets channelType, and it gets
                // app_privacy instead of app_terms.
                intent2.putExtra("channelType", App.channelType);
                intent2.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showAd(getActivity(), AdPosition.e);
    }
}
