/* Stand-in for the data-binding generator's output for activity_puzzle.xml. */
package com.seldelix.new_reading_6.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wuhan.wuxie.R;

/**
 * Lacks a generated binding's static inflate and bind.
 */
public class ActivityPuzzleBinding extends ViewDataBinding {
    public final ImageView ptIv;
    public final TextView ptTvTime;
    public final ImageButton ptIb00x00;
    public final ImageButton ptIb00x01;
    public final ImageButton ptIb00x02;
    public final ImageButton ptIb01x00;
    public final ImageButton ptIb01x01;
    public final ImageButton ptIb01x02;
    public final ImageButton ptIb02x00;
    public final ImageButton ptIb02x01;
    public final ImageButton ptIb02x02;

    public ActivityPuzzleBinding(View root) {
        super(root);
        ptIv = root.findViewById(R.id.pt_iv);
        ptTvTime = root.findViewById(R.id.pt_tv_time);
        ptIb00x00 = root.findViewById(R.id.pt_ib_00x00);
        ptIb00x01 = root.findViewById(R.id.pt_ib_00x01);
        ptIb00x02 = root.findViewById(R.id.pt_ib_00x02);
        ptIb01x00 = root.findViewById(R.id.pt_ib_01x00);
        ptIb01x01 = root.findViewById(R.id.pt_ib_01x01);
        ptIb01x02 = root.findViewById(R.id.pt_ib_01x02);
        ptIb02x00 = root.findViewById(R.id.pt_ib_02x00);
        ptIb02x01 = root.findViewById(R.id.pt_ib_02x01);
        ptIb02x02 = root.findViewById(R.id.pt_ib_02x02);
    }
}
