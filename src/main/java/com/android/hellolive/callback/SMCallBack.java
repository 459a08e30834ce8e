package com.android.hellolive.callback;

/**
 * View of ScanActivity: the PC login reply text.
 */
public interface SMCallBack {

    void SCSuccess(String msg);
    void Fail(String msg);
}
