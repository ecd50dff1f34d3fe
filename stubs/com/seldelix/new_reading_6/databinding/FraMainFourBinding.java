/* Stand-in for the data-binding generator's output for fra_main_four.xml. */
package com.seldelix.new_reading_6.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.wuhan.wuxie.R;

public class FraMainFourBinding extends ViewDataBinding {
    public final FrameLayout container;

    public FraMainFourBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
    }

    /**
     * Attached at once; generated setters store it, then rebind.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setOnClickListener(listener, R.id.ic_xhzd, R.id.ic_ydbz, R.id.ic_fqsz, R.id.ic_wzfdj);
    }
}
