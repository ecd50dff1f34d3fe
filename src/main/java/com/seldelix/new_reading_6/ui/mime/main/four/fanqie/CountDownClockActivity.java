/*
 * Runs the countdown as a Runnable that reposts itself on a main-looper Handler, so every tick and
 * view update happens on the UI thread. secondsLeft and running are the whole state; clicks and
 * ticks change them, and show renders both.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.fanqie;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.wuhan.wuxie.R;

import java.util.Locale;

/** Pomodoro clock: counts a 25-minute session down by the second, with start/pause and reset. */
public class CountDownClockActivity extends BaseActivity<ViewDataBinding, BasePresenter> {
    private static final int SESSION_SECONDS = 25 * 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft = SESSION_SECONDS;
    private boolean running;
    private TextView tvTime;
    private TextView tvStart;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At zero the chain stops by not reposting, and show then turns the button back to
            // start.
            secondsLeft--;
            if (secondsLeft == 0) {
                running = false;
                ToastUtils.showShort("专注时间结束，休息一下吧");
            } else {
                handler.postDelayed(this, 1000);
            }
            show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_count_down_clock);
    }

    @Override
    public void initView() {
        tvTime = findViewById(R.id.tv_time);
        tvStart = findViewById(R.id.tv_start);
        show();
    }

    @Override
    public void bindEvent() {
        tvStart.setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Dropping pending ticks first keeps a click from leaving two chains running.
        handler.removeCallbacks(tick);
        // Start toggles between running and paused; reset always stops the clock.
        running = v.getId() == R.id.tv_start && !running;
        // A finished session also refills 25:00, so pressing start after the end begins a fresh
        // one. For example, reset at 24:59 while running leaves the clock stopped at 25:00.
        if (v.getId() == R.id.tv_reset || secondsLeft == 0) {
            secondsLeft = SESSION_SECONDS;
        }
        if (running) {
            handler.postDelayed(tick, 1000);
        }
        show();
    }

    private void show() {
        // 1499 seconds shows as 24:59; the fixed locale keeps ASCII digits whatever the device
        // language.
        tvTime.setText(String.format(Locale.CHINA, "%02d:%02d", secondsLeft / 60, secondsLeft % 60));
        tvStart.setText(running ? "暂停" : "开始");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the chain so that tick can't run after the activity is destroyed.
        handler.removeCallbacks(tick);
    }
}
