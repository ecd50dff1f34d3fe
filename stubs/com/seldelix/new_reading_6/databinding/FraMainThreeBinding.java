/* Stand-in for the data-binding generator's output for fra_main_three.xml. */
package com.seldelix.new_reading_6.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhan.wuxie.R;

public class FraMainThreeBinding extends ViewDataBinding {
    public final RecyclerView bookRec;

    public FraMainThreeBinding(View root) {
        super(root);
        bookRec = root.findViewById(R.id.book_rec);
    }

    /**
     * Attached at once; generated setters store it, then rebind.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setOnClickListener(listener, R.id.img1, R.id.img2);
    }
}
