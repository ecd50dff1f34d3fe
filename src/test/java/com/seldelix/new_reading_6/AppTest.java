/*
 * Robolectric tests that drive the app through its real screens. A test opens MainActivity, picks
 * a tab, clicks a tool and builds the next activity from the intent that click started. until
 * pumps the main looper while work from other threads lands. Assertions read what a user would
 * see, such as texts, list counts, toasts and dialogs, except where reflection reads or sets a
 * private field.
 */
package com.seldelix.new_reading_6;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_reading_6.entitys.FictionEntity;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionShowActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.fangdajing.MagnifierActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.fanqie.CountDownClockActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.ydbj.ReadActivity;
import com.seldelix.new_reading_6.ui.mime.main.four.zidian.ChineseWordActivity;
import com.seldelix.new_reading_6.ui.mime.main.fra.*;
import com.seldelix.new_reading_6.ui.mime.main.newbook.*;
import com.seldelix.new_reading_6.ui.mime.main.puzzle.*;
import com.seldelix.new_reading_6.widget.view.a.*;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.wuhan.wuxie.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** Runs the main looper until work from other threads (RxJava, Glide) has arrived. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds, before the final assert fails. Idling
        // runs main-thread tasks that are due, and the sleep lets background threads post theirs.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds a fresh MainActivity on each call, so every tab begins from a newly made fragment;
     * idling lets the fragment transaction run before the caller looks.
     */
    private static MainActivity openTab(int index) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clicks the view (if any) and starts the activity that was opened. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // An id of 0 means the caller has already clicked, for example on a list row.
        if (id != 0) {
            from.findViewById(id).performClick();
        }
        // getNextStartedActivity consumes the recorded intent, and setup takes the new activity
        // through create, start and resume.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static RecyclerView.ViewHolder first(Activity activity, int id) {
        // Null until row 0 has been laid out, which is why callers wait for it with until.
        return ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(0);
    }

    @Test
    public void eachTabShowsItsFragment() {
        Class<?>[] fragments = {OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class, FourMainFragment.class, MyMainFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            assertEquals(fragments[i], openTab(i).getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
        }
    }

    @Test
    public void homeRowsFillFromTheAssetAndATapOpensTheBook() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The lists are read only after the third one has rows, since they fill asynchronously.
        until(() -> count(main, R.id.book_rec3) > 0);
        assertEquals(6, count(main, R.id.book_rec1));
        assertEquals(4, count(main, R.id.book_rec2));
        assertEquals(9, count(main, R.id.book_rec3));
        first(main, R.id.book_rec3).itemView.performClick();
        FictionShowActivity show = open(main, 0, FictionShowActivity.class);
        // Title and author are joined so one assertion checks that the first row of the third list
        // opened the right book.
        assertEquals("陋室铭刘禹锡", text(show, R.id.tv_title) + text(show, R.id.tv_author));
    }

    private static void pick(String name, String content) throws Exception {
        // Writes the given text to a named temp file, whose file Uri is returned as the picker
        // result so that AddEbookActivity reads it through the content resolver.
        File file = new File(Files.createTempDirectory("books").toFile(), name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        AddEbookActivity add = open(openTab(2), R.id.img1, AddEbookActivity.class);
        add.findViewById(R.id.tv_pick).performClick();
        // Delivers RESULT_OK with the file Uri to onActivityResult, under the request code of the
        // picker intent.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void pickedTxtShowsInMyLibraryAndAnEmptyOneDoesNot() throws Exception {
        // Whitespace only, which trims to nothing, so the empty toast is expected and nothing is
        // inserted; the count of 1 below depends on this.
        pick("空白.txt", " \n");
        assertEquals("文件内容为空，未添加", ShadowToast.getTextOfLatestToast());
        pick("夜读.txt", "灯下读书。");
        MyBookKuActivity library = open(openTab(2), R.id.img2, MyBookKuActivity.class);
        assertEquals(1, count(library, R.id.book_rec));
        first(library, R.id.book_rec).itemView.performClick();
        FictionEntity book = (FictionEntity) shadowOf(library).getNextStartedActivity().getSerializableExtra("data");
        // The .txt suffix is stripped from the title, and the content is stored as read.
        assertEquals("夜读 灯下读书。", book.title + " " + book.content);
    }

    private static void search(ChineseWordActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(word);
        activity.findViewById(R.id.iv_search).performClick();
    }

    @Test
    public void dictionaryShowsTheWordWithItsPinyin() {
        ChineseWordActivity activity = open(openTab(3), R.id.ic_xhzd, ChineseWordActivity.class);
        search(activity, "书");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_word).getVisibility());
        assertEquals("书 shū", text(activity, R.id.tv_word) + " " + text(activity, R.id.tv_word_pinyin));
        // The expected texts fix the layout: pinyin on one line, then the traditional form and the
        // radical, then the strokes.
        assertEquals("拼音：shū\n繁体：書 部首：乙\n笔画：4", text(activity, R.id.tv_01) + " " + text(activity, R.id.tv_02));
    }

    @Test
    public void dictionaryToastsForAMissingWordAndForLatinLetters() {
        ChineseWordActivity activity = Robolectric.setupActivity(ChineseWordActivity.class);
        // 龙 is expected to find nothing, giving a toast while the result panel stays hidden.
        search(activity, "龙");
        assertEquals("暂未搜索到结果，请稍后重试或更换文字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.con_word).getVisibility());
        search(activity, "abc");
        assertEquals("请输入汉字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ninePicSlicerCutsNinePiecesInRowOrder() {
        Bitmap source = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 9; i++) {
            // Marks the top-left pixel of tile i with i + 1; 300 divides by 3, so every tile is
            // exactly 100 px square.
            source.setPixel(i % 3 * 100, i / 3 * 100, i + 1);
        }
        List<Bitmap> pieces = new ArrayList<>();
        new NinePicBitmapSlicer().setSourceBitmap(source).setSliceListener(new BitmapSlicer.BitmapSliceListener() {
            public void onStart() {
            }

            public void onComplete(Bitmap sourceBitmap, List<Bitmap> desBitmaps) {
                pieces.addAll(desBitmaps);
            }
        }).slice();
        assertEquals(9, pieces.size());
        for (int i = 0; i < 9; i++) {
            // Each piece's first pixel names the tile it was cut from, which proves row-major
            // order.
            assertEquals(i + 1, pieces.get(i).getPixel(0, 0));
        }
    }

    @Test
    public void pictureTapLeadsThroughTheCropToNineSavedTiles() throws Exception {
        MainActivity main = openTab(1);
        // Waits until the pictures tab's second list has laid out a first row.
        until(() -> first(main, R.id.wallpaper_rec2) != null);
        first(main, R.id.wallpaper_rec2).itemView.performClick();
        CutActivity cut = open(main, 0, CutActivity.class);
        // Waits until CutActivity has started its next activity, the crop screen.
        until(() -> shadowOf(cut).peekNextStartedActivity() != null);
        Intent crop = shadowOf(cut).getNextStartedActivity();
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop screen really runs, so its result intent carries a cropped image back to
        // CutActivity.
        shadowOf(cut).receiveResult(crop, Activity.RESULT_OK, shadowOf(ucrop).getResultIntent());
        cut.findViewById(R.id.tv_save).performClick();
        until(() -> shadowOf(cut).peekNextStartedActivity() != null);
        ArrayList<String> paths = shadowOf(cut).getNextStartedActivity().getStringArrayListExtra("data");
        assertEquals(9, paths.size());
        for (String path : paths) {
            assertTrue(new File(path).length() > 0);
        }
        Bitmap tile = BitmapFactory.decodeFile(paths.get(0));
        assertEquals(tile.getWidth(), tile.getHeight());
    }

    @Test
    public void onlyTilesNextToTheBlankMoveAndOrderingThemShowsTheDialog() {
        ArrayList<String> tiles = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            tiles.add("/tile" + i);
        }
        ActivityController<PuzzleActivity> controller = Robolectric.buildActivity(PuzzleActivity.class, new Intent().putStringArrayListExtra("data", tiles)).setup();
        PuzzleActivity activity = controller.get();
        // Sets imageIndex to 0 to 8 by reflection, the order the success check is expected to
        // accept, with the blank at 02x02.
        ReflectionHelpers.setField(activity, "imageIndex", new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8});
        View blank = activity.findViewById(R.id.pt_ib_02x02);
        View nextToBlank = activity.findViewById(R.id.pt_ib_02x01);
        // 02x01 sits next to the blank, so it swaps: the old blank shows and 02x01 becomes the
        // blank.
        nextToBlank.performClick();
        assertEquals(View.VISIBLE, blank.getVisibility());
        assertEquals(View.INVISIBLE, nextToBlank.getVisibility());
        // 00x00 isn't next to the new blank at 02x01, so nothing moves and no dialog appears.
        activity.findViewById(R.id.pt_ib_00x00).performClick();
        assertEquals(View.INVISIBLE, nextToBlank.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Moving the tile back restores the solved order, which should bring up the success
        // dialog.
        blank.performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("拼图成功"));
        activity.restart(null);
        assertEquals(View.INVISIBLE, blank.getVisibility());
        assertEquals(View.VISIBLE, nextToBlank.getVisibility());
        controller.destroy();
        assertFalse(ReflectionHelpers.<Handler>getField(activity, "handler").hasMessages(1));
    }

    @Test
    public void savedNoteIsListedAndAnEmptyOneIsNot() {
        ReadActivity activity = open(openTab(3), R.id.ic_ydbz, ReadActivity.class);
        ((EditText) activity.findViewById(R.id.et_note)).setText("读完第一章");
        activity.findViewById(R.id.tv_save).performClick();
        // The first save cleared the field, so the second click hits the empty check, and only one
        // note is listed.
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(activity, R.id.rv_note));
    }

    @Test
    public void clockCountsDownOnceStartedAndPauses() {
        CountDownClockActivity activity = open(openTab(3), R.id.ic_fqsz, CountDownClockActivity.class);
        assertEquals("25:00", text(activity, R.id.tv_time));
        activity.findViewById(R.id.tv_start).performClick();
        // Advances the paused looper clock by one second, which runs one tick: 1500 becomes 1499,
        // shown as 24:59.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("24:59", text(activity, R.id.tv_time));
        activity.findViewById(R.id.tv_start).performClick();
        // After the second click pauses the clock, three more seconds run no tick, because it was
        // removed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("24:59", text(activity, R.id.tv_time));
    }

    @Test
    public void magnifierOpensWithTheCameraGrantedAndTheSeekBarZooms() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MagnifierActivity activity = open(openTab(3), R.id.ic_wzfdj, MagnifierActivity.class);
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        Camera.Parameters parameters = camera.getParameters();
        // Makes zoom supported, with a maximum of 10, on the camera opened in onResume and read
        // out by reflection.
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", 10);
        camera.setParameters(parameters);
        ((SeekBar) activity.findViewById(R.id.sb_zoom)).setProgress(50);
        // Progress 50 of the default SeekBar max of 100 gives 50 * 10 / 100 = 5.
        assertEquals(5, camera.getParameters().getZoom());
    }

    @Test
    public void adsSwitchKeepsItsValueWhenTheTabIsMadeAnew() {
        Switch ads = openTab(4).findViewById(R.id.st_gxh);
        assertTrue(ads.isChecked());
        ads.performClick();
        // openTab builds a new activity and fragment, so the unchecked state must be kept
        // somewhere outside them.
        assertFalse(((Switch) openTab(4).findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void privacyRowOpensThePrivacyPageWithTheNames() {
        String page = text(open(openTab(4), R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class), android.R.id.text1);
        // Expects a privacy heading, with the company and app names filled into the text.
        assertTrue(page.startsWith("隐私政策") && page.contains("示例企业") && page.contains("无邪阅读助手"));
    }
}
