/*
 * Carries the input for setting a new password with a check code: a mobile number, the check code,
 * the new password and an operation type, as private Strings with plain accessors.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class RetrievePasswordRequestBody implements Serializable {
    private String checkCode;
    private String mobile;
    /**
     * toString is not overridden, so printing the object never shows newPassword.
     */
    private String newPassword;
    /**
     * The type is free text; which values are accepted is not decided here.
     */
    private String type;//操作类型

    public String getCheckCode() {
        return checkCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getType() {
        return type;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setType(String type) {
        this.type = type;
    }
}
