/* Stand-in for uCrop (not served): starts UCropActivity for result, request code 69. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        // Plain extra keys here, not the names real uCrop uses for its URIs.
        intent.putExtra("source", source).putExtra("output", destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra("aspectX", x).putExtra("aspectY", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra("maxWidth", width).putExtra("maxHeight", height);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }
}
