/* Stand-in for the data-binding generator's output for fra_main_two.xml. */
package com.seldelix.new_reading_6.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhan.wuxie.R;

public class FraMainTwoBinding extends ViewDataBinding {
    public final RecyclerView wallpaperRec2;

    public FraMainTwoBinding(View root) {
        super(root);
        wallpaperRec2 = root.findViewById(R.id.wallpaper_rec2);
    }

    /**
     * Ignores the listener, where a generated setter stores it.
     */
    public void setOnClickListener(View.OnClickListener listener) {
    }
}
