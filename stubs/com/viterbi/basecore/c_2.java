/* Stand-in for the maker's ad SDK (not served): the ad gate before an action shows no ad and runs it at once. */
package com.viterbi.basecore;

import android.app.Activity;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public interface h {
        void a();
    }

    public static c_2 d() {
        return INSTANCE;
    }

    public void k(Activity activity) {
    }

    public void m(Activity activity, h action) {
        action.a();
    }
}
