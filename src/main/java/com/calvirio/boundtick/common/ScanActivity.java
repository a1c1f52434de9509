package com.calvirio.boundtick.common;

import com.calvirio.libzxing.CaptureActivity;

/**
 * The standard scanner the scan screens start through ScanActivityProvider: reads any barcode or QR
 * code and returns its text in the extra "SCAN_RESULT" with RESULT_OK.
 */
public class ScanActivity extends CaptureActivity {
}
