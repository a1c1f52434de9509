package com.calvirio.boundtick.focusmanager.util.encoder;

import android.util.Base64;

/**
 * Decodes Base64 text (line breaks allowed) to the bytes it holds.
 */
public class Base64Decoder {

    public byte[] decodeBuffer(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
