/* Stand-in for the data-binding generator's output for activity_cut.xml. */
package com.seldelix.new_reading_6.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wuhan.wuxie.R;

/**
 * Lacks a generated binding's static inflate and bind.
 */
public class ActivityCutBinding extends ViewDataBinding {
    public final TextView tvSave;

    public ActivityCutBinding(View root) {
        super(root);
        tvSave = root.findViewById(R.id.tv_save);
    }
}
