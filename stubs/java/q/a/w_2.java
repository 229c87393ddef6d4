package q.a;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Stand-in for RxJava 2's Single under the app's obfuscated name; every call hands on to
 * io.reactivex.Single.
 */
public final class w_2<T> {
    private final Single<T> single;

    public w_2(Single<T> single) {
        this.single = single;
    }

    /**
     * compose
     */
    public w_2<T> l(y_2 transformer) {
        return new w_2<>(transformer.a(single));
    }

    /**
     * map
     */
    public <R> w_2<R> e(Function<? super T, ? extends R> mapper) {
        return new w_2<>(single.map(mapper));
    }

    /**
     * subscribe
     */
    public void a(final x_2<? super T> observer) {
        single.subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d::dispose);
            }

            @Override
            public void onSuccess(T t) {
                observer.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }

    /**
     * Retrofit call adapter for service methods that return w_2&lt;Response&lt;X&gt;&gt;: the call runs
     * when the Single is subscribed to.
     */
    public static final class CallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != w_2.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0,
                    (ParameterizedType) getParameterUpperBound(0, (ParameterizedType) returnType));
            return new CallAdapter<Object, w_2<Response<Object>>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public w_2<Response<Object>> adapt(Call<Object> call) {
                    return new w_2<>(Single.fromCallable(() -> call.clone().execute()));
                }
            };
        }
    }
}
