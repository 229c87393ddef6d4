package app.util;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import q.a.y_2;

/**
 * Runs the request off the main thread and delivers its answer on it.
 */
public class ThreadTransformer implements y_2 {
    @Override
    public <T> Single<T> a(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
