/* Stand-in for the data-binding generator's output for fra_main_one.xml. */
package com.seldelix.new_reading_6.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhan.wuxie.R;

public class FraMainOneBinding extends ViewDataBinding {
    public final RecyclerView bookRec1;
    public final RecyclerView bookRec2;
    public final RecyclerView bookRec3;
    public final FrameLayout container5;

    public FraMainOneBinding(View root) {
        super(root);
        bookRec1 = root.findViewById(R.id.book_rec1);
        bookRec2 = root.findViewById(R.id.book_rec2);
        bookRec3 = root.findViewById(R.id.book_rec3);
        container5 = root.findViewById(R.id.container5);
    }

    /**
     * Attached at once here; a generated setter stores it and rebinds later.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setOnClickListener(listener, R.id.more);
    }
}
