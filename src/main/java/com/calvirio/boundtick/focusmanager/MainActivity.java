package com.calvirio.boundtick.focusmanager;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.widget.TextView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.CommonActivity;
import com.calvirio.boundtick.focusmanager.control.FocusController;
import com.calvirio.boundtick.focusmanager.control.Lumina;
import com.calvirio.boundtick.focusmanager.control.LuminaList;
import com.calvirio.boundtick.focusmanager.model.ClientConfig;
import com.calvirio.boundtick.focusmanager.model.WIFISettings;
import com.calvirio.boundtick.focusmanager.ui.FocusSystemKeys;
import com.calvirio.boundtick.focusmanager.ui.IntentExtraKeys;
import com.calvirio.boundtick.focusmanager.ui.LuminaDetailActivity;
import com.calvirio.boundtick.focusmanager.ui.changePrice.DiscoverMessagesKt;
import com.calvirio.boundtick.util.ToastUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * "Tap to identify LCD": asks the user to hold the phone to the LCD label so that its NFC tag is read.
 * The tag's text record names the screen by the device id its discovery answer carries; the screen is
 * looked for among the discovered ones and its detail opened. The screen is singleTop, so a tag tapped
 * while it is shown arrives in onNewIntent.
 */
public class MainActivity extends CommonActivity {

    /** As long as the offline price change looks for its screen. */
    private static final long SEARCH_TIME_OUT = 11000;

    private String screenId;
    private FocusController.LuminaListChangeListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DiscoverMessagesKt.DISCOVER_LUMINA_WHAT) {
                for (Lumina lumina : ((LuminaList) msg.obj).getList()) {
                    if (screenId.equals(lumina.getSystem().getDevice().getID())) {
                        stopSearch();
                        showDetail(lumina);
                        return;
                    }
                }
            } else if (msg.what == DiscoverMessagesKt.DISCOVER_TIME_OUT_WHAT) {
                stopSearch();
                ToastUtils.showToast(R.string.no_search_device);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lcd_nfc);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.lcd_nfc);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        readTag(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readTag(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopSearch();
    }

    /** A tag without a text record naming a screen is refused as no screen found. */
    private void readTag(Intent intent) {
        if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            return;
        }
        stopSearch();
        screenId = null;
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages != null && messages.length > 0) {
            NdefRecord record = ((NdefMessage) messages[0]).getRecords()[0];
            if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                // status byte: bit 7 set for UTF-16, bits 0-5 the length of the language code after it
                byte[] payload = record.getPayload();
                int start = payload.length == 0 ? 1 : 1 + (payload[0] & 0x3F);
                if (start <= payload.length) {
                    screenId = new String(payload, start, payload.length - start,
                            (payload[0] & 0x80) == 0 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16);
                }
            }
        }
        if (screenId == null || screenId.isEmpty()) {
            ToastUtils.showToast(R.string.no_search_device);
            return;
        }

        showProgress(getString(R.string.searching_lumina_devices), true, true, getString(R.string.toast_searching));
        listener = luminas -> {
            LuminaList snapshot = new LuminaList();
            snapshot.setList(new ArrayList<>(luminas));
            handler.obtainMessage(DiscoverMessagesKt.DISCOVER_LUMINA_WHAT, snapshot).sendToTarget();
        };
        FocusController.getInstance().registerLuminaListChangeListener(listener);
        FocusController.getInstance().init(this);
        handler.sendEmptyMessageDelayed(DiscoverMessagesKt.DISCOVER_TIME_OUT_WHAT, SEARCH_TIME_OUT);
    }

    private void stopSearch() {
        if (listener != null) {
            FocusController.getInstance().stop();
            FocusController.getInstance().unRegisterLuminaListChangeListener(listener);
            listener = null;
        }
        handler.removeCallbacksAndMessages(null);
        hideProgress();
    }

    /**
     * With the extras the search screen passes on to the detail; this screen has no Wi-Fi of its own,
     * so it hands on the one the screen reports, and a Send from the detail keeps it.
     */
    private void showDetail(Lumina lumina) {
        Intent detail = new Intent(this, LuminaDetailActivity.class);
        detail.putExtra(FocusSystemKeys.focusSystemValue, lumina.getSystem());
        ClientConfig config = lumina.getSystem().getConfig();
        WIFISettings wifi = config == null ? null : config.getWIFI();
        if (wifi != null) {
            detail.putExtra(IntentExtraKeys.WIFI_SSID, wifi.getSSID());
            detail.putExtra(IntentExtraKeys.WIFI_PASSWORD, wifi.getPSK());
        }
        detail.putExtra(IntentExtraKeys.IS_SELECT_SSL, getIntent().getBooleanExtra(IntentExtraKeys.IS_SELECT_SSL, false));
        startActivity(detail);
    }
}
