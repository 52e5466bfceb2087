/*
 * Base64-encodes bytes, first passing them through the wrapped cipher when one is set; decrypt
 * reverses this, decoding Base64 before calling the wrapped cipher's decrypt.
 */
package com.solbedor.yunzhuang.util.cipher;

import android.util.Base64;

/**
 * Based on Base64
 *
 */

public class Base64Cipher extends Cipher {

    private Cipher cipher;

    @Override
    public byte[] encrypt(byte[] b) {
        return Base64.encode(cipher != null ? cipher.encrypt(b) : b, Base64.DEFAULT);
    }

    @Override
    public byte[] decrypt(byte[] b) {
        byte[] bs = Base64.decode(b, Base64.DEFAULT);
        return cipher != null ? cipher.decrypt(bs) : bs;
    }

}
