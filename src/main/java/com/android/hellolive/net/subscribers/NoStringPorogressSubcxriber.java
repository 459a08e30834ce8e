package com.android.hellolive.net.subscribers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import rx.Subscriber;

/**
 * Like StringProgressSubscriber but without any dialog, so it may be created and subscribed off
 * the main thread. Takes the listener first and the context second.
 */
public class NoStringPorogressSubcxriber<T> extends Subscriber<T> {

    private final SubscriberOnNextListener<T> listener;
    private final Context context;

    public NoStringPorogressSubcxriber(SubscriberOnNextListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("NoStringPorogress", "request failed", e);
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
