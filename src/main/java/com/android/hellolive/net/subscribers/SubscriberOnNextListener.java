package com.android.hellolive.net.subscribers;

/**
 * Receives the parsed-or-raw result of a request on the main thread.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
