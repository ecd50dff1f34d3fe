/*
 * Downloads the image named by the "path" extra with Glide on a worker thread, then opens a UCrop
 * crop whose aspect ratio and maximum size come from the active slicer. When the crop returns,
 * onActivityResult decodes the cropped file from the cache directory, deletes the download and
 * hands the bitmap to the slicer. The slicer's listener shows each slice in a matching ImageView
 * and keeps the slices in lastDesBitmaps, which gates the save button. save writes each slice as a
 * JPEG on an IO thread and, once all are written, opens PuzzleActivity with the file paths and the
 * original path.
 */
package com.seldelix.new_reading_6.ui.mime.main.puzzle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.seldelix.new_reading_6.databinding.ActivityCutBinding;
import com.seldelix.new_reading_6.widget.view.a.BitmapSlicer;
import com.seldelix.new_reading_6.widget.view.a.NinePicBitmapSlicer;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.wuhan.wuxie.R;
import com.yalantis.ucrop.UCrop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 裁剪
 */
@SuppressLint("SetTextI18n")
public class CutActivity extends BaseActivity<ActivityCutBinding, BasePresenter> {
    private static final int MENU_9_PIC = 4;

    /**
     * The slicer in use; startUCrop reads its aspect and size limits, and onActivityResult feeds
     * it the cropped bitmap.
     */
    private BitmapSlicer ninePicBitmapSlicer = new NinePicBitmapSlicer();
    private BitmapSlicer bitmapSlicer = ninePicBitmapSlicer;

    /**
     * Filled by initImageViews in layout order, so slice 0 lands in iv_image1 and slice 8 in
     * iv_image9.
     */
    private List<ImageView> ninePicImageViews = new ArrayList<>();

    /**
     * onComplete walks this list's size and reads the slice at the same index, so the slicer must
     * return at least as many bitmaps as there are views here.
     */
    private List<ImageView> currentImageViewList = ninePicImageViews;

    /**
     * Null until the first slicing completes; save and the save button treat null as not cropped
     * yet. A new set replaces the old one, whose bitmaps are recycled first.
     */
    private List<Bitmap> lastDesBitmaps;
    private String baseDir;

    /**
     * The source image location from the intent, forwarded unchanged to PuzzleActivity so it can
     * show the whole picture.
     */
    private String path;
    private ArrayList<String> list;

    private File downloadedFile;
    private File tempFile;
    Bitmap bitmap;
    int height = 0;
    int width = 0;

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        //创建线程下载图片
        Thread thread = new Thread(() -> {
            // get() blocks until Glide finishes the download, which is why this runs on its own
            // thread instead of the main thread.
            try {
                // Kept in a field because onActivityResult deletes this download once the crop
                // returns.
                downloadedFile = Glide.with(mContext)
                        .downloadOnly()
                        .load(path)
                        .submit()
                        .get();
                // The crop activity is launched from the main thread, once the downloaded file
                // exists.
                runOnUiThread(() -> {
                    startUCrop(downloadedFile);
                });
            } catch (Exception e) {
                // On failure only a toast is shown; no crop starts and no slices are made.
                runOnUiThread(() -> {
                    Toast.makeText(mContext, "下载图片失败", Toast.LENGTH_SHORT).show();
                });
                e.printStackTrace();
            }
        });

        thread.start();

        // save creates this directory later if it does not exist.
        baseDir = VtbFileUtil.getBaseFilePath(mContext, "dearxy");//创建文件夹

        initImageViews();

        // Reasserts the nine-slice pairing; slicer and view list must stay matched in count
        // because onComplete indexes slices by view position.
        bitmapSlicer = ninePicBitmapSlicer;
        currentImageViewList = ninePicImageViews;
        c_2.d().k(CutActivity.this);
    }

    @Override
    public void bindEvent() {
        // Only the save button is wired here; its clicks reach onClickCallback.
        binding.tvSave.setOnClickListener(this);
    }

    /**
     * 初始化布局的ImageViews
     */
    private void initImageViews() {
        ninePicImageViews.add(findViewById(R.id.iv_image1));
        ninePicImageViews.add(findViewById(R.id.iv_image2));
        ninePicImageViews.add(findViewById(R.id.iv_image3));
        ninePicImageViews.add(findViewById(R.id.iv_image4));
        ninePicImageViews.add(findViewById(R.id.iv_image5));
        ninePicImageViews.add(findViewById(R.id.iv_image6));
        ninePicImageViews.add(findViewById(R.id.iv_image7));
        ninePicImageViews.add(findViewById(R.id.iv_image8));
        ninePicImageViews.add(findViewById(R.id.iv_image9));
    }

    //设置裁剪
    private void startUCrop(File pathFile) {
        // The result goes to a fixed file name in the cache directory, overwritten on every crop,
        // and onActivityResult reads back that same name, so the two must change together.
        UCrop.of(
                Uri.fromFile(pathFile),
                Uri.fromFile(new File(getCacheDir(), "croppedImage.jpg")))
                .withAspectRatio(bitmapSlicer.getAspectX(), bitmapSlicer.getAspectY())
                .withMaxResultSize(bitmapSlicer.getMaxWidth(500, 500),
                        bitmapSlicer.getMaxHeight(500, 500))
                .start(this);
    }

    /**
     * Moves up to 1024 bytes per read until read returns -1; both streams stay open for the caller
     * to flush or close.
     */
    private void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int byteCount;
        while ((byteCount = input.read(buffer)) != -1) {
            output.write(buffer, 0, byteCount);
        }
    }

    /**
     * Blocking network read: the whole response is buffered in memory and decoded in one go.
     * Returns null on an IOException, and decodeByteArray also gives null if the bytes are not an
     * image, so callers must check. On Android this must not run on the main thread.
     */
    public Bitmap netToLoacalBitmap(String url) {
        try {
            InputStream in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream outputStream = new BufferedOutputStream(dataStream, 1024);
            copy(in, outputStream);
            // Flushing pushes the last partial block out of the buffered stream into dataStream;
            // without it toByteArray could miss the tail.
            outputStream.flush();
            byte[] data = dataStream.toByteArray();
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //69 为 uCrop 的裁剪请求码
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {
                // The crop's output, not the download, is what gets sliced.
                FileInputStream inputStream = new FileInputStream(new File(getCacheDir(), "croppedImage.jpg"));
                // decodeStream returns null for an unreadable file, and that null is what the
                // slicer then receives.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // The download is no longer needed once the crop is decoded.
                downloadedFile.delete();

                // The slices come back through bitmapSliceListener.
                bitmapSlicer.setSourceBitmap(bitmap)
                        .setSliceListener(bitmapSliceListener)
                        .slice();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("无法读取");
            }
        }
    }

    //裁剪监听
    private BitmapSlicer.BitmapSliceListener bitmapSliceListener = new BitmapSlicer.BitmapSliceListener() {
        /**
         * 1.裁剪好后的源Bitmap
         * 2.裁剪好后的bitmaps
         */
        @Override
        public void onComplete(Bitmap sourceBitmap, List<Bitmap> desBitmaps) {
            //回收资源
            sourceBitmap.recycle();
            // Drops the slicer's reference to the source just recycled so it is not drawn or
            // sliced again.
            bitmapSlicer.setSourceBitmap(null);
            // All nine views are cleared and hidden first, so none still points at a bitmap about
            // to be recycled below.
            for (ImageView fullImageview : ninePicImageViews) {
                fullImageview.setImageBitmap(null);
                fullImageview.setVisibility(View.GONE);
            }
            if (lastDesBitmaps != null) {
                for (Bitmap lastDesBitmap : lastDesBitmaps) {
                    lastDesBitmap.recycle();
                }
            }
            lastDesBitmaps = null;

            // Example: with nine views and nine slices, view i shows slice i for i from 0 to 8.
            int count = currentImageViewList.size();
            for (int i = 0; i < count; i++) {
                currentImageViewList.get(i).setImageBitmap(desBitmaps.get(i));
                currentImageViewList.get(i).setVisibility(View.VISIBLE);
            }

            // Kept unrecycled, since these are what save writes out.
            lastDesBitmaps = desBitmaps;
            ToastUtils.showShort(desBitmaps.get(0) + "aaa");
        }

        @Override
        public void onStart() {

        }
    };

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_save) {
            // With nothing sliced, the button just leaves the screen with a toast.
            if (lastDesBitmaps == null) {//未裁剪
                finish();
                ToastUtils.showShort("未完成图片裁剪，返回上一步");
                return;
            }
            // save runs from the callback's a method rather than directly on the click.
            c_2.d().m(CutActivity.this, new c_2.h() {
                @Override
                public void a() {
                    save();
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cut);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*
     * 保存读缓存中的bitmap图片
     */
    public void save(){
        if (lastDesBitmaps == null) {//未裁剪
            showToast("请先选择图片");
            return;
        }
        File baseDirFile = new File(baseDir);
        // One timestamp prefixes every file of this save, so a set is named <millis>_1.jpg through
        // <millis>_9.jpg.
        String saveFileName = System.currentTimeMillis() + "";
        final List<File> files = new ArrayList<>();

        List<String> paths = new ArrayList<>();
        //目录创建
        if (!baseDirFile.exists()) {
            // If the directory still cannot be made, the FileOutputStream below throws and the
            // error handler shows the export-failed toast.
            baseDirFile.mkdirs();
        }
        // Each slice is compressed on an IO thread; results are delivered on the main thread in
        // emission order.
        Observable.fromArray(lastDesBitmaps.toArray(new Bitmap[0]))
                .map(bitmap -> {
                    // indexOf gives the slice's position, so file numbers start at 1; a Bitmap
                    // object listed twice would map both times to its first position and write the
                    // same file.
                    int index = lastDesBitmaps.indexOf(bitmap);
                    File resultFile = new File(baseDirFile, saveFileName + "_" + (index + 1) + ".jpg");

                    OutputStream outputStream = new FileOutputStream(resultFile);
                    // Quality 100 keeps JPEG loss to a minimum.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();

                    return resultFile;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    files.add(file);
                    try {
                        paths.add(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                    // Any write failure ends the stream here, so PuzzleActivity is not opened.
                    ToastUtils.showShort("导出失败");
                }, () -> {
                    //保存图片完成,跳转传值
                    Bundle bundle = new Bundle();
                    // The cast holds because paths was created as an ArrayList.
                    bundle.putStringArrayList("data", (ArrayList<String>) paths);
                    bundle.putString("path", path);
                    // PuzzleActivity reads the same "data" and "path" keys.
                    skipAct(PuzzleActivity.class,bundle);
                    finish();
                });
    }
}
