/*
 * Turns Base64 text into bytes with Android's decoder in its default mode.
 */
package com.calvirio.boundtick.focusmanager.util.encoder;

import android.util.Base64;

/**
 * Base64 text to bytes.
 */
public class Base64Decoder {

    public byte[] decodeBuffer(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
