/*
 * Holds a payment check result with public fields; verifyAmount is a boxed Double that may be
 * null, while depositAmount stays a String.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

public class CheckPaymentInfoBody implements Serializable {

    public String id;
    public String payTypeCode;
    public Double verifyAmount;
    public String depositAmount;

    @Override
    public String toString() {
        return "CheckPaymentInfoBody{" + "id='" + id + '\'' + ", payTypeCode='" + payTypeCode + '\'' + ", verifyAmount=" + verifyAmount + ", depositAmount='" + depositAmount + '\'' + '}';
    }
}
