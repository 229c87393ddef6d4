package z.b.a.a;

import androidx.annotation.NonNull;

/**
 * Stand-in for the app's obfuscated MVVM library (not to be had): base of an item view model,
 * holding its parent view model in a.
 */
public class b_2<VM> {
    public VM a;

    public b_2(@NonNull VM a) {
        this.a = a;
    }
}
