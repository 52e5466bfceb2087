package com.solbedor.yunzhuang.util.cipher;

/**
 * 加解密
 *
 */

public abstract class Cipher implements Encrypt, Decrypt {}
