package q.a.c0;

/**
 * Stand-in for RxJava 2's Disposable under the app's obfuscated name.
 */
public interface b_2 {
    void dispose();
}
