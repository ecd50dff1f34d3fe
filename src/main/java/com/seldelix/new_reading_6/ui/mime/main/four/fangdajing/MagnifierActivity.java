/*
 * Shows the back camera's live preview on a SurfaceView and maps the SeekBar position to camera
 * zoom. Two lifecycles meet here. Resume and pause open and release the camera, while the
 * SurfaceHolder callbacks report when the surface can take a preview. The preview starts from
 * whichever of onResume and surfaceCreated comes last, and each camera use checks for null first.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.fangdajing;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.wuhan.wuxie.R;

import java.io.IOException;

/** Text magnifier: the camera preview, zoomed with the SeekBar; the camera is held while resumed. */
public class MagnifierActivity extends BaseActivity<ViewDataBinding, BasePresenter> implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume starts the preview only when it
     * is set, and otherwise leaves that to surfaceCreated.
     */
    private boolean surfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_magnifier);
    }

    @Override
    public void initView() {
        holder = ((SurfaceView) findViewById(R.id.sv_preview)).getHolder();
    }

    @Override
    public void bindEvent() {
        holder.addCallback(this);
        ((SeekBar) findViewById(R.id.sb_zoom)).setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open gives null when there is no back-facing camera and throws when the
            // camera is busy or unavailable; both cases leave camera null and end in the toast.
            camera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (camera == null) {
            ToastUtils.showShort("无法打开相机");
        } else if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // Releasing on pause frees the camera for other apps; nulling it makes startPreview
            // and the zoom handler do nothing until the next resume.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        startPreview();
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so that a later onResume won't bind the camera to a surface that is gone.
        surfaceReady = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            // Multiply before dividing: progress 50, getMaxZoom 10 and a SeekBar max of 100 give
            // 500 / 100 = 5, while dividing first would give 0 for every position below the
            // maximum.
            parameters.setZoom(progress * parameters.getMaxZoom() / seekBar.getMax());
            camera.setParameters(parameters);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
