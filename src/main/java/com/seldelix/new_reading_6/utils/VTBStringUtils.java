/*
 * Returns a fixed prompt that explains why the camera permission is requested.
 */
package com.seldelix.new_reading_6.utils;

import android.content.Context;

public class VTBStringUtils {
    public static String getPersmissionsPrompt(Context context) {
        return "相机权限：用于文字放大镜拍摄并放大文字";
    }
}
