package com.calvirio.boundtick.util;

import android.util.Base64;

import com.calvirio.common.utils.ContextUtils;
import com.calvirio.common.utils.SpUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption of the parameters handed to a notice's web page. The key is not built in: it is the
 * "des_key" setting, read when this class is first used.
 */
public class DESUtils {
    public static String PASSWORD = SpUtils.getString(ContextUtils.getContext(), "des_key", "");

    /** The clear text encrypted with DES under the key's first 8 bytes, as Base64. */
    public static String encrypt(String key, String clearText) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            byte[] encrypted = cipher.doFinal(clearText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("DES encryption needs the des_key setting (8 bytes or more)", e);
        }
    }
}
