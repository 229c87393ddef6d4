package z.b.a.b.a;

/**
 * Stand-in for the app's obfuscated MVVM library (not to be had): the command a view binds to a
 * click; execute runs the action it was built from.
 */
public class b_2<T> {
    private final Runnable action;

    public b_2(Runnable action) {
        this.action = action;
    }

    public void execute() {
        action.run();
    }
}
