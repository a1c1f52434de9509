package com.calvirio.libzxing;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.calvirio.boundtick.R;

/**
 * A camera screen that reads barcodes and QR codes. A screen started for a result gets the text in
 * the extra "SCAN_RESULT" with RESULT_OK. Subclasses may give their own layout and view ids, and may
 * take the text themselves in {@link #onResultCallback(String)}.
 */
public class CaptureActivity extends Activity implements CaptureHelper.OnCaptureCallback {

    private CaptureHelper captureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    /** Finds the preview, viewfinder and torch views and sets up the capture helper. */
    public void initUI() {
        SurfaceView surfaceView = findViewById(getSurfaceViewId());
        ImageView ivTorch = findViewById(getIvTorchId());
        captureHelper = new CaptureHelper(this, surfaceView, findViewById(getViewfinderViewId()), ivTorch, this);
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /**
     * Gets each decoded text. Returns false to finish with the text as the result; true when the
     * screen has dealt with it itself.
     */
    @Override
    public boolean onResultCallback(String result) {
        return false;
    }

    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    public int getIvTorchId() {
        return R.id.ivTorch;
    }

    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    protected void onPause() {
        captureHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        captureHelper.onDestroy();
        super.onDestroy();
    }
}
