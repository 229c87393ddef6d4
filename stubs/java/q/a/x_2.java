package q.a;

import q.a.c0.b_2;

/**
 * Stand-in for RxJava 2's SingleObserver under the app's obfuscated name.
 */
public interface x_2<T> {
    void onSubscribe(b_2 d);

    void onSuccess(T t);

    void onError(Throwable e);
}
