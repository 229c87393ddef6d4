package z.b.a.a;

import androidx.annotation.NonNull;

/**
 * Stand-in for the app's obfuscated MVVM library (not to be had): an item view model of a list
 * with several item types; b is its item type.
 */
public class d<VM> extends b_2<VM> {
    public Object b;

    public d(@NonNull VM a) {
        super(a);
    }
}
