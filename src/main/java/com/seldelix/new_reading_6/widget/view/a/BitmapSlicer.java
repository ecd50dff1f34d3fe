package com.seldelix.new_reading_6.widget.view.a;

import android.graphics.Bitmap;

import java.util.List;

/** Cuts a source bitmap into pieces of a fixed aspect ratio and hands them to the listener. */
public abstract class BitmapSlicer {
    protected Bitmap sourceBitmap;
    private BitmapSliceListener sliceListener;

    public interface BitmapSliceListener {
        void onStart();

        void onComplete(Bitmap sourceBitmap, List<Bitmap> desBitmaps);
    }

    public abstract int getAspectX();

    public abstract int getAspectY();

    /** Width of the largest area of this aspect ratio inside width x height. */
    public int getMaxWidth(int width, int height) {
        return Math.min(width, height * getAspectX() / getAspectY());
    }

    public int getMaxHeight(int width, int height) {
        return getMaxWidth(width, height) * getAspectY() / getAspectX();
    }

    public BitmapSlicer setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        return this;
    }

    public BitmapSlicer setSliceListener(BitmapSliceListener sliceListener) {
        this.sliceListener = sliceListener;
        return this;
    }

    protected abstract List<Bitmap> cut(Bitmap source);

    public void slice() {
        sliceListener.onStart();
        sliceListener.onComplete(sourceBitmap, cut(sourceBitmap));
    }
}
