// Stand-in for Umeng push's registration callback (the served push package lacks the calls the
// app makes).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
