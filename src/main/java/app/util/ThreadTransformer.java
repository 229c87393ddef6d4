/*
 * When composed onto a Single, moves the subscription, and so the request, onto the io scheduler,
 * and delivers success or error on the Android main thread, where views may be touched.
 */
package app.util;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request off the main thread and delivers its answer on it.
 */
public class ThreadTransformer<T> implements SingleTransformer<T, T> {
    @Override
    public Single<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
