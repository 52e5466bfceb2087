/*
 * Declares a one-method contract turning a byte array into decrypted bytes.
 */
package com.solbedor.yunzhuang.util.cipher;

/**
 * 解密
 *
 */

public interface Decrypt {

    byte[] decrypt(byte[] b);

}
