/*
 * Carries registration input, a mobile number, a check code, a password and an invitation code, as
 * private Strings with plain accessors and no checks.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class RegisterRequestBody implements Serializable {
    private String checkCode;
    private String invitationCode;
    private String mobile;
    /**
     * toString is not overridden, so printing the object gives only the class name and hash code,
     * never the password.
     */
    private String password;

    public String getCheckCode() {
        return checkCode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
