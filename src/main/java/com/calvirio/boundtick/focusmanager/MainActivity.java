package com.calvirio.boundtick.focusmanager;

import android.os.Bundle;
import android.widget.TextView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.CommonActivity;

/**
 * "Tap to identify LCD": asks the user to hold the phone to the LCD label so that its NFC tag is read.
 */
public class MainActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lcd_nfc);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.lcd_nfc);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }
}
