/*
 * Carries a token and a refresh token as two independent strings, stored as given with no check of
 * format, expiry or presence.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 刷新后的 token。
 */
public class RefreshTokenBody implements Serializable {
    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
