package com.welvodor.weathermyanmar;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding) with a 256-bit key made from the SHA-256 of the given key text. The
 * Base64 result holds a random IV followed by the cipher text. The ANO methods key with the
 * app's package name and give "" for a value they cannot read.
 */
public class EncryptDecrypt {

    public String Encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String Decrypt(String text, String key) throws Exception {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        if (in.length < 32) {
            throw new IllegalArgumentException("Not an encrypted value");
        }
        byte[] iv = new byte[16];
        System.arraycopy(in, 0, iv, 0, iv.length);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(in, iv.length, in.length - iv.length), StandardCharsets.UTF_8);
    }

    public String ANOencrypt(String text, Context context) {
        try {
            return Encrypt(text, context.getPackageName());
        } catch (Exception e) {
            return "";
        }
    }

    public String ANOdecrypt(String text, Context context) {
        try {
            return Decrypt(text, context.getPackageName());
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
