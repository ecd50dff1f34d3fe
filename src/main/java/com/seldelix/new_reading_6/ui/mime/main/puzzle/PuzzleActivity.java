/*
 * Runs a 3x3 sliding puzzle over the nine slice paths passed as "data", with the whole picture
 * from "path" shown as a reference. imageIndex maps each board position, numbered row by row from
 * 0 to 8, to the slice it currently shows; the blank starts at position 8 and blankSwap with
 * blankImgid track it. A click moves a tile only when it borders the blank, then judgeGameOver
 * checks whether every position holds its own slice. A Handler message with what 1 reposts itself
 * each second to count play time, and is removed when the puzzle is solved or the screen is
 * destroyed.
 */
package com.seldelix.new_reading_6.ui.mime.main.puzzle;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldelix.new_reading_6.databinding.ActivityPuzzleBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wuhan.wuxie.R;

import java.util.ArrayList;

/**
 * 拼图页面
 */
@SuppressLint("SetTextI18n")
public class PuzzleActivity extends BaseActivity<ActivityPuzzleBinding, BasePresenter> {

    /**
     * Board position to slice index; the puzzle is solved when imageIndex[i] == i for every i.
     */
    private int[] imageIndex;
    private int imageX = 3;
    private int imageY = 3;
    /**
     * 9 for the 3x3 grid, computed once from the initial imageX and imageY.
     */
    private int imgCount = imageX * imageY;
    /**
     * Board position of the blank, kept in step with blankImgid.
     */
    private int blankSwap = imgCount - 1;
    /**
     * View id of the blank cell; starts at bottom-right to match position 8.
     */
    private int blankImgid = R.id.pt_ib_02x02;
    private ArrayList<String> image;
    int time = 0;
    /**
     * Each tick adds one second and posts the next tick, forming a chain that runs until message 1
     * is removed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ++time;
                binding.ptTvTime.setText("时间 : " + time + " 秒");
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    //初始化随机位置
    private void disruptRandom() {
        for (int i = 0; i < imageIndex.length; i++) {
            imageIndex[i] = i;
        }
        //乱序交换
        for (int i = 0; i < 20; i++) {
            // (int)(Math.random() * 8) yields 0 to 7, so position 8 never moves and the blank
            // keeps its solved spot with slice 8. Twenty swaps of distinct positions make an even
            // permutation with the blank at home, which keeps the puzzle solvable.
            int i1 = (int) (Math.random() * (imageIndex.length - 1));
            int i2 = i1;//随机要交换的位置
            // Redraws until the two positions differ, so each round is a real swap.
            do {
                i2 = (int) (Math.random() * (imageIndex.length - 1));
            } while (i1 == i2);
            //交换
            swap(i1, i2);
        }
        // Needs at least nine paths in image; the button at position k shows slice imageIndex[k].
        Glide.with(mContext).load(image.get(imageIndex[0])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb00x00);
        Glide.with(mContext).load(image.get(imageIndex[1])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb00x01);
        Glide.with(mContext).load(image.get(imageIndex[2])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb00x02);
        Glide.with(mContext).load(image.get(imageIndex[3])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb01x00);
        Glide.with(mContext).load(image.get(imageIndex[4])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb01x01);
        Glide.with(mContext).load(image.get(imageIndex[5])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb01x02);
        Glide.with(mContext).load(image.get(imageIndex[6])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb02x00);
        Glide.with(mContext).load(image.get(imageIndex[7])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb02x01);
        Glide.with(mContext).load(image.get(imageIndex[8])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb02x02);
    }

    //判断游戏结束
    private void judgeGameOver() {
        // Stops at the first position that holds another slice.
        boolean isGameOver = true;
        for (int i = 0; i < imageIndex.length; i++) {
            if (imageIndex[i] != i) {
                isGameOver = false;//不对
                break;
            }
        }
        if (isGameOver) {//游戏结束time停止
            // Ends the timer chain so the shown time freezes.
            handler.removeMessages(1);
            //拼图结束后所有按钮不可点击
            binding.ptIb00x00.setClickable(false);
            binding.ptIb00x01.setClickable(false);
            binding.ptIb00x02.setClickable(false);
            binding.ptIb01x00.setClickable(false);
            binding.ptIb01x01.setClickable(false);
            binding.ptIb01x02.setClickable(false);
            binding.ptIb02x00.setClickable(false);
            binding.ptIb02x01.setClickable(false);
            binding.ptIb02x02.setClickable(false);
            // Fills the blank cell with slice 8 so the finished picture is whole.
            Glide.with(mContext).load(image.get(8)).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ptIb02x02);
            binding.ptIb02x02.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder
                    .setMessage("恭喜，拼图成功！您用的时间为" + time + "秒")
                    .setPositiveButton("确认", null);
            builder.create().show();
        }
    }

    //移动方法
    private void move(int id, int index) {
        // Row is position / 3 and column is position % 3. Example: the blank at 8 is (2,2); a
        // click on 5 is (1,2), distance 1, and moves; a click on 4 is (1,1), distance 2, and does
        // nothing.
        int oldX = blankSwap / imageX;
        int oldY = blankSwap % imageY;
        int newX = index / imageX;
        int newY = index % imageY;
        //判断点击位置与空白位置在二维数组上的距离，如果是1，表示可以移动
        int distance = Math.abs(oldX - newX) + Math.abs(oldY - newY);
        if (distance == 1) {
            // The clicked cell becomes the new blank and the old blank cell takes the clicked
            // slice, so the image moves one step.
            ImageButton ib_old = findViewById(id);
            ib_old.setVisibility(View.INVISIBLE);
            ImageButton ib_new = findViewById(blankImgid);
            Glide.with(mContext).load(image.get(imageIndex[index])).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(ib_new);
            ib_new.setVisibility(View.VISIBLE);
            //更新空白位置和图片资源数组值
            swap(index, blankSwap);
            //更新引用，这样才能知道下次空白图片的位置
            blankSwap = index;
            blankImgid = id;
        }
        //移动后判断游戏情况
        judgeGameOver();
    }

    //还原
    private void restore() {
        //还原后所有按钮可点击
        binding.ptIb00x00.setClickable(true);
        binding.ptIb00x01.setClickable(true);
        binding.ptIb00x02.setClickable(true);
        binding.ptIb01x00.setClickable(true);
        binding.ptIb01x01.setClickable(true);
        binding.ptIb01x02.setClickable(true);
        binding.ptIb02x00.setClickable(true);
        binding.ptIb02x01.setClickable(true);
        binding.ptIb02x02.setClickable(true);
        // Shows the cell that was blank and hides bottom-right again, returning the blank to
        // position 8 as disruptRandom expects, so restore must run before it.
        ImageButton ib_old = findViewById(blankImgid);
        ib_old.setVisibility(View.VISIBLE);
        ImageButton ib_new = findViewById(R.id.pt_ib_02x02);
        ib_new.setVisibility(View.INVISIBLE);
        blankImgid = R.id.pt_ib_02x02;
        blankSwap = imgCount - 1;
    }

    //交换图片顺序的方法
    private void swap(int i, int j) {
        int temp = imageIndex[i];
        imageIndex[i] = imageIndex[j];
        imageIndex[j] = temp;
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void initView() {//上个页面传递的值
        String image = getIntent().getStringExtra("path");
        // The whole picture goes to ptIv as a reference.
        Glide.with(mContext).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(binding.ptIv);
        //数组初始化
        this.image = getIntent().getStringArrayListExtra("data");
        // One entry per slice path; disruptRandom reads positions 0 to 8, so nine paths are
        // expected.
        imageIndex = new int[this.image.size()];
        //随机交换
        disruptRandom();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_puzzle);
        // First tick in one second; later ticks are posted by the handler itself.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the chain stops once the activity is gone.
        handler.removeMessages(1);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Button ids map to positions row by row: 00x00 is 0, 01x00 is 3, 02x02 is 8.
            case R.id.pt_ib_00x00:
                move(R.id.pt_ib_00x00, 0);
                break;
            case R.id.pt_ib_00x01:
                move(R.id.pt_ib_00x01, 1);
                break;
            case R.id.pt_ib_00x02:
                move(R.id.pt_ib_00x02, 2);
                break;
            case R.id.pt_ib_01x00:
                move(R.id.pt_ib_01x00, 3);
                break;
            case R.id.pt_ib_01x01:
                move(R.id.pt_ib_01x01, 4);
                break;
            case R.id.pt_ib_01x02:
                move(R.id.pt_ib_01x02, 5);
                break;
            case R.id.pt_ib_02x00:
                move(R.id.pt_ib_02x00, 6);
                break;
            case R.id.pt_ib_02x01:
                move(R.id.pt_ib_02x01, 7);
                break;
            case R.id.pt_ib_02x02:
                move(R.id.pt_ib_02x02, 8);
                break;
            default:
                break;
        }
    }

    //重新开始
    public void restart(View v) {
        //还原到初始状态
        restore();
        //重新随机
        disruptRandom();
        //重新开始计时
        handler.removeMessages(1);
        time = 0;
        binding.ptTvTime.setText("时间 : " + time + " 秒");
        // Posting only after removeMessages keeps a single tick chain; two chains would count two
        // seconds per second.
        handler.sendEmptyMessageDelayed(1, 1000);
    }
}
