package com.calvirio.boundtick.focusmanager.util;

import android.util.Base64;

import com.calvirio.common.utils.ContextUtils;
import com.calvirio.common.utils.SpUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES decryption of scanned LCD configuration codes. The key is not built in: it is the "aes_key"
 * setting (16, 24 or 32 bytes), like DESUtils' key.
 */
public class AesUtils {

    /** Base64 text of AES/ECB/PKCS5 cipher text back to its UTF-8 text; throws without a usable key. */
    public static String decrypt(String base64) throws Exception {
        String key = SpUtils.getString(ContextUtils.getContext(), "aes_key", "");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
