/*
 * Model of the sign-in reply, with getters only for its code and its user.
 */
package com.obnoro.tvbrowser.fragment.user.model;

/**
 * The sign-in address's answer: a code ("A00" on success) and the user.
 */
public class LoginResult {
    private String code;
    private UserInfo data;

    public String getCode() {
        return code;
    }

    public UserInfo getData() {
        return data;
    }
}
