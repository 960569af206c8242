/*
 * Model of the signed-in user; only the token has a setter, so it alone can be replaced after the
 * model is built.
 */
package com.obnoro.tvbrowser.fragment.user.model;

/**
 * The signed-in user, as the sign-in address answers it.
 */
public class UserInfo {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
