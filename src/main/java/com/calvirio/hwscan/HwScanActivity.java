package com.calvirio.hwscan;

import com.calvirio.libzxing.CaptureActivity;

/**
 * The scanner chosen by the Huawei-scan switch. The Huawei scan kit is a device service that this
 * build does not include, so this screen scans with the same zxing-based capture as the standard
 * scanner and returns the text the same way (extra "SCAN_RESULT", RESULT_OK).
 */
public class HwScanActivity extends CaptureActivity {
}
