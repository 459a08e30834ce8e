package com.android.hellolive.callback;

/**
 * View of MainActivity. MainPrsenter makes no request, so nothing calls these yet.
 */
public interface MainCallBack {

    void Success(String msg);
    void Fail(String msg);
}
