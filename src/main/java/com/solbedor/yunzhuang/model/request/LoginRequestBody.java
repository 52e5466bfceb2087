/*
 * Holds the same login values as the device-aware login body without the device object: mobile,
 * password, check code, login type and refresh token. Each is a private string behind a getter and
 * setter.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class LoginRequestBody implements Serializable {

    private String password;
    private String mobile;
    private String checkCode;
    /**
     * Nothing here checks that loginType matches whether password or checkCode is filled in.
     */
    private String loginType;
    private String refreshToken;


    public String getCheckCode() {
        return checkCode;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }


    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }


}
