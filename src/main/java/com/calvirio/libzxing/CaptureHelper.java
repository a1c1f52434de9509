package com.calvirio.libzxing;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the camera for a capture screen: opens the back camera on resume, shows its preview on the
 * SurfaceView, decodes preview frames (NV21) with zxing one at a time on a worker thread, and hands
 * each decoded text to the callback on the main thread. Only the part of the frame under the
 * viewfinder is decoded (the whole frame while the views have no size yet). In portrait the frame is
 * turned a quarter so that it is decoded the way the user sees it.
 * Unless the callback consumes the text (returns true), the activity finishes with RESULT_OK and the
 * text in the extra "SCAN_RESULT". In continuous mode the callback gets every result and scanning goes on.
 */
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Gets each decoded text; returns true when it has dealt with the text itself. */
    public interface OnCaptureCallback {
        boolean onResultCallback(String result);
    }

    private static final String TAG = "CaptureHelper";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final View viewfinderView;
    private final OnCaptureCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final AtomicBoolean decoding = new AtomicBoolean(false);
    private final MultiFormatReader reader = new MultiFormatReader();

    private Camera camera;
    private boolean hasSurface;
    private boolean continuousScan;
    private boolean torchOn;
    private volatile boolean scanning;
    private int previewWidth;
    private int previewHeight;
    private boolean portrait;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, View viewfinderView, ImageView ivTorch,
                         OnCaptureCallback callback) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.callback = callback;
        if (ivTorch != null) {
            ivTorch.setOnClickListener(v -> v.setSelected(setTorch(!torchOn)));
        }
    }

    /** Whether scanning goes on after a result. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    /** The open camera, or null while the screen is paused. */
    public Camera getCamera() {
        return camera;
    }

    public void onResume() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "camera not available", e);
            return;
        }
        if (camera == null) {
            return;
        }
        portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        camera.setDisplayOrientation(portrait ? 90 : 0);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        camera.setPreviewCallback(this);
        scanning = true;
        if (hasSurface) {
            startPreview(surfaceView.getHolder());
        } else {
            surfaceView.getHolder().addCallback(this);
        }
    }

    public void onPause() {
        scanning = false;
        torchOn = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    public void onDestroy() {
        decoder.shutdownNow();
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "preview failed", e);
        }
    }

    private boolean setTorch(boolean on) {
        if (camera == null) {
            return torchOn;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            torchOn = on;
        }
        return torchOn;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            if (camera != null) {
                startPreview(holder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!scanning || data == null || !decoding.compareAndSet(false, true)) {
            return;
        }
        int width = previewWidth;
        int height = previewHeight;
        boolean rotate = portrait;
        int[] crop = viewfinderCrop(rotate ? height : width, rotate ? width : height);
        decoder.execute(() -> {
            String text = decode(rotate ? rotateY(data, width, height) : data,
                    rotate ? height : width, rotate ? width : height, crop);
            mainHandler.post(() -> {
                decoding.set(false);
                if (text != null && scanning) {
                    onResult(text);
                }
            });
        });
    }

    private void onResult(String text) {
        boolean continuous = continuousScan;
        if (!continuous) {
            scanning = false;
        }
        boolean consumed = callback.onResultCallback(text);
        if (continuous || consumed) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", text);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /** The viewfinder's bounds in frame pixels {left, top, width, height}: the whole frame while unlaid. */
    private int[] viewfinderCrop(int frameWidth, int frameHeight) {
        int[] whole = {0, 0, frameWidth, frameHeight};
        if (viewfinderView == null || surfaceView.getWidth() == 0 || surfaceView.getHeight() == 0
                || viewfinderView.getWidth() == 0 || viewfinderView.getHeight() == 0) {
            return whole;
        }
        int[] surfaceAt = new int[2];
        int[] finderAt = new int[2];
        surfaceView.getLocationInWindow(surfaceAt);
        viewfinderView.getLocationInWindow(finderAt);
        float sx = (float) frameWidth / surfaceView.getWidth();
        float sy = (float) frameHeight / surfaceView.getHeight();
        int left = Math.max(0, (int) ((finderAt[0] - surfaceAt[0]) * sx));
        int top = Math.max(0, (int) ((finderAt[1] - surfaceAt[1]) * sy));
        int width = Math.min(frameWidth - left, (int) (viewfinderView.getWidth() * sx));
        int height = Math.min(frameHeight - top, (int) (viewfinderView.getHeight() * sy));
        return width > 0 && height > 0 ? new int[]{left, top, width, height} : whole;
    }

    /** The luminance (Y) plane of an NV21 frame turned a quarter clockwise. */
    private static byte[] rotateY(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        return rotated;
    }

    private String decode(byte[] data, int width, int height, int[] crop) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                crop[0], crop[1], crop[2], crop[3], false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
