/* Stand-in for the maker's base library (not served): folders under the app's own files. */
package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

public class VtbFileUtil {
    public static String getBaseFilePath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }
}
