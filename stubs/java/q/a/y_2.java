package q.a;

import io.reactivex.Single;

/**
 * Stand-in for RxJava 2's SingleTransformer under the app's obfuscated name: a transformer that
 * keeps the value type.
 */
public interface y_2 {
    <T> Single<T> a(Single<T> upstream);
}
