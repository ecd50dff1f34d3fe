/* Stand-in for the data-binding generator's output for fra_main_my.xml. */
package com.seldelix.new_reading_6.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wuhan.wuxie.R;

public class FraMainMyBinding extends ViewDataBinding {
    public final Switch stGxh;
    public final TextView llYinsiSetting;

    public FraMainMyBinding(View root) {
        super(root);
        stGxh = root.findViewById(R.id.st_gxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    }

    /**
     * Attached at once here; a generated setter stores it and rebinds later.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setOnClickListener(listener, R.id.ll_yinsi_setting, R.id.ll_mine_about_us, R.id.ll_mine_message, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi);
    }
}
