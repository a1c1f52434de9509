/*
 * Scan screen that accepts a code only if its text decrypts, decompresses and parses as a client
 * config. Each decoded result goes through onResultCallback. On success it stops continuous
 * scanning and returns the decompressed JSON to the caller under the SCAN_RESULT extra. Otherwise
 * it shows a reused error toast and keeps scanning.
 */
package com.calvirio.boundtick.focusmanager.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmanager.model.ClientConfig;
import com.calvirio.boundtick.focusmanager.util.AesUtils;
import com.calvirio.boundtick.focusmanager.util.GzipUtils;
import com.calvirio.boundtick.focusmanager.util.JsonUtils;
import com.calvirio.libzxing.CaptureActivity;

/**
 * 扫描二维码解析界面
 */
public class ScanActivity extends CaptureActivity {

    private static final String TAG = "ScanActivity";

    private Toast errorToast;

    private void onBackClick(View view) {
        finish();
    }

    private void showScanError() {
        // A single toast is created lazily and reused, so repeated failed scans show the same
        // toast again instead of stacking new ones.
        if (null == errorToast) {
            errorToast = Toast.makeText(this, R.string.toast_scan_error, Toast.LENGTH_SHORT);
        } else {
            errorToast.setDuration(Toast.LENGTH_SHORT);
        }
        errorToast.show();
    }

    @Override
    public void initUI() {
        super.initUI();
        ((ImageView) findViewById(R.id.iv_title_back)).setOnClickListener(this::onBackClick);
        // Continuous scanning stays on until a valid config is read, when onResultCallback turns
        // it off.
        this.getCaptureHelper().continuousScan(true);
        this.getCaptureHelper().continuousScan(true);
    }

    /**
     * 扫描二维码/条码回调
     *
     * @param result 扫描结果
     */
    @Override
    public boolean onResultCallback(String result) {
        try {
            // 解析二维码信息
            Log.i(TAG, " onResultCallback 扫描数据 : " + result);
            // The steps must run in this order: decrypt the scanned text, gunzip the plaintext,
            // then parse the JSON. Any exception on the way, or a null config, falls through to
            // the error toast.
            result = AesUtils.decrypt(result.trim()).trim();
            Log.i(TAG, " onResultCallback 解密后   : " + result.length());
            result = GzipUtils.uncompress(result).trim();
            Log.i(TAG, " onResultCallback 解压后   : " + result.length());
            ClientConfig config = JsonUtils.readValue(result, ClientConfig.class);
            if (config != null) {
                this.getCaptureHelper().continuousScan(false);
                Intent intent = new Intent();
                intent.putExtra("SCAN_RESULT", result);
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        } catch (Exception e) {
            // 格式非法
        }
        showScanError();
        return true;
    }

    @Override
    public int getIvTorchId() {
        return R.id.ivTorch;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }

    @Override
    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }
}
