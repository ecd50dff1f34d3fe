/*
 * Supplies the 1:1 ratio and the nine-piece cut that BitmapSlicer.slice uses.
 */
package com.seldelix.new_reading_6.widget.view.a;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** 1:1, cut into 3 x 3 equal pieces, row-major: piece i is row i / 3, column i % 3. */
public class NinePicBitmapSlicer extends BitmapSlicer {
    @Override
    public int getAspectX() {
        return 1;
    }

    @Override
    public int getAspectY() {
        return 1;
    }

    @Override
    protected List<Bitmap> cut(Bitmap source) {
        // Integer thirds drop any remainder: a 302 x 300 source gives 100 x 100 pieces and loses
        // its last two pixel columns.
        int width = source.getWidth() / 3;
        int height = source.getHeight() / 3;
        List<Bitmap> pieces = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            pieces.add(Bitmap.createBitmap(source, i % 3 * width, i / 3 * height, width, height));
        }
        return pieces;
    }
}
