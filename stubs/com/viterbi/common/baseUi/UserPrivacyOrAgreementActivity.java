/*
 * Stand-in for the maker's base library (not served): the terms or privacy page that the "type"
 * extra names, its text with the company and app names put into its places.
 */
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {
    public enum PRIVACY { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean agreement = PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"));
        String text = getIntent().getStringExtra(agreement ? "app_terms" : "app_privacy");
        TextView page = new TextView(this);
        page.setId(android.R.id.text1);
        page.setPadding(32, 32, 32, 32);
        page.setText((agreement ? "用户协议" : "隐私政策") + "\n\n" + String.format(text == null ? "" : text,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName")));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
    }
}
