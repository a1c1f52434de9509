/*
 * Feeds each scanner activity a synthetic camera preview frame with a QR code drawn into it, then
 * checks what the activity returns. The first test switches the turn_on_huawei_scan preference and
 * checks that ScanActivityProvider picks the matching class and that a plain code comes back as
 * SCAN_RESULT with RESULT_OK. The second test uses the configuration scanner: it refuses a plain
 * code with a toast, then accepts a payload built by gzipping JSON, Base64-encoding it,
 * AES-encrypting it under the preference key and Base64-encoding the result, and returns the
 * original JSON. show builds the frame and runs the main looper until the activity finishes or a
 * new toast appears.
 */
package com.calvirio.boundtick.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calvirio.boundtick.focusmanager.ui.ScanActivity;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.libzxing.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.calvirio.hwscan.HwScanActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Codes shown to the camera come back to the screen that started the scanner. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Test
    public void theProvidersScannerReturnsTheDecodedCode() throws Exception {
        // The standard scanner, then the one the scan-mode setting switches to.
        for (boolean huaweiScan : new boolean[] {false, true}) {
            // The preference is written before the provider is asked, because the provider's
            // choice depends on it.
            SpUtils.putBoolean(MyApplication.getContext(), "turn_on_huawei_scan", huaweiScan);
            Class<? extends Activity> scanner = ScanActivityProvider.INSTANCE.getScanActivity();
            // With the flag off the provider must give the common package's ScanActivity, not the
            // focusmanager one imported at the top.
            assertEquals(huaweiScan ? HwScanActivity.class : com.calvirio.boundtick.common.ScanActivity.class, scanner);
            // A bare Intent is enough, since the scanner reports back only through its result.
            Activity activity = Robolectric.buildActivity(scanner, new Intent()).setup().get();

            show(activity, "6901234567892");

            // Finishing with RESULT_OK and the decoded text is how the scanner hands the code back
            // to the screen that started it.
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("6901234567892", shadowOf(activity).getResultIntent().getStringExtra("SCAN_RESULT"));
        }
    }

    @Test
    public void theConfigurationScannerRefusesAPlainCodeAndTakesAConfigurationCode() throws Exception {
        // 16 UTF-8 bytes, so the cipher below runs as AES-128. The same key is stored under
        // aes_key so the scanner can reverse the steps.
        String key = "0123456789abcdef";
        SpUtils.putString(MyApplication.getContext(), "aes_key", key);
        String json = "{\"merchant_id\":\"M001\",\"store_code\":\"S01\",\"heartbeat_interval\":60}";
        // This is the focusmanager ScanActivity imported at the top, not the common one tested
        // above.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();

        show(activity, "6901234567892");
        // A refused code leaves the activity open and its result unset, so the user can scan
        // again.
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(com.calvirio.boundtick.R.string.toast_scan_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gzipped)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The steps are gzip, Base64, AES/ECB with PKCS5 padding, then Base64 again. The scanner
        // must undo them in reverse order to get the JSON back.
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // What gets encrypted is the Base64 text of the gzip bytes, not the gzip bytes themselves.
        byte[] sealed = aes.doFinal(Base64.getEncoder().encode(gzipped.toByteArray()));
        show(activity, Base64.getEncoder().encodeToString(sealed));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is the decrypted and unzipped JSON text, byte for byte equal to the input.
        assertEquals(json, shadowOf(activity).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    /** Hands the camera a 640x480 NV21 preview frame with the text as a QR code in its middle. */
    private static void show(Activity activity, String text) throws Exception {
        // NV21 holds width*height luma bytes followed by half as many chroma bytes: 640*480 =
        // 307200 luma, 460800 bytes in all.
        int width = 640, height = 480, size = 240;
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 230 gives a light ground for the code's dark modules to stand out against.
        Arrays.fill(frame, 0, width * height, (byte) 230);
        // Chroma 128 is the neutral value, so the frame carries no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // A 240x240 matrix, so each module covers several pixels.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (code.get(x, y)) {
                    // Centres the code: rows are offset by (480-240)/2 = 120 and columns by
                    // (640-240)/2 = 200, so it fills x 200..439 and y 120..359 with luma 20.
                    frame[(y + (height - size) / 2) * width + x + (width - size) / 2] = 20;
                }
            }
        }
        // The toast count is taken before the frame is delivered, so the wait below stops only on
        // a toast raised for this frame.
        int toasts = ShadowToast.shownToastCount();
        // Both scanners are cast to CaptureActivity, whose helper owns the camera. The frame is
        // delivered through Robolectric's camera shadow.
        shadowOf(((CaptureActivity) activity).getCaptureHelper().getCamera()).invokePreviewCallback(frame);
        // Waits at most 250 rounds of 20 ms, about 5 seconds, and stops early once the activity
        // finishes or a new toast appears.
        for (int i = 0; i < 250 && !activity.isFinishing() && ShadowToast.shownToastCount() == toasts; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
