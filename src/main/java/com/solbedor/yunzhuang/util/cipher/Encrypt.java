/*
 * Declares a one-method contract turning a byte array into encrypted bytes.
 */
package com.solbedor.yunzhuang.util.cipher;

/**
 * 加密
 *
 */
public interface Encrypt {

    byte[] encrypt(byte[] b);

}
