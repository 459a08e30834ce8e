package com.android.hellolive.net.subscribers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import rx.Subscriber;

/**
 * Shows a progress dialog while the request runs (when the context is a live Activity), passes
 * the result to the listener, and reports a transport error with a toast. Cancelling the dialog
 * unsubscribes, which drops the request.
 */
public class StringProgressSubscriber<T> extends Subscriber<T> {

    private final Context context;
    private final SubscriberOnNextListener<T> listener;
    private ProgressDialog dialog;

    public StringProgressSubscriber(Context context, SubscriberOnNextListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (!isUnsubscribed()) {
                    unsubscribe();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        Log.e("StringProgressSubscriber", "request failed", e);
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void dismiss() {
        if (dialog == null) {
            return;
        }
        // The activity may already be finishing or destroyed when the reply arrives.
        if (dialog.isShowing() && !((Activity) context).isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
