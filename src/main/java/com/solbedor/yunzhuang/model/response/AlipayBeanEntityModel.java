/*
 * Wraps one public signature String; toString prints it in quotes, or null when unset.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

public class AlipayBeanEntityModel implements Serializable {

    /**
     * 签名字符串
     */
    public String alipaySign;

    @Override
    public String toString() {
        return "AlipayBeanEntityModel{" + "alipaySign='" + alipaySign + '\'' + '}';
    }


}
