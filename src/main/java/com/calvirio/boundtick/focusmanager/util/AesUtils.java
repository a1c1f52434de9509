package com.calvirio.boundtick.focusmanager.util;

import android.util.Base64;

import com.calvirio.common.utils.ContextUtils;
import com.calvirio.common.utils.SpUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the LCD configuration codes: the scanned text is Base64 of AES/ECB/PKCS5Padding cipher text,
 * and the clear text is UTF-8. The key is not built in: it is the UTF-8 bytes of the "aes_key"
 * setting (16, 24 or 32 bytes), read at each call; without it nothing decrypts.
 */
public class AesUtils {

    public static String decrypt(String content) throws GeneralSecurityException {
        String key = SpUtils.getString(ContextUtils.getContext(), "aes_key", "");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
