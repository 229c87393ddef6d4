package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for databinding-runtime's ObservableArrayList, which no registry here serves: an
 * ArrayList that tells its callbacks when add or clear changes it.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final List<OnListChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        // Fires onChanged instead of the library's onItemRangeInserted; remove, set and addAll
        // notify nothing in this stub.
        notifyChanged();
        return true;
    }

    @Override
    public void clear() {
        super.clear();
        notifyChanged();
    }

    @SuppressWarnings("unchecked")
    private void notifyChanged() {
        for (OnListChangedCallback callback : callbacks) {
            callback.onChanged(this);
        }
    }
}
