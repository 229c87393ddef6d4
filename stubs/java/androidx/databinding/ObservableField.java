package androidx.databinding;

/**
 * Stand-in for databinding-runtime's ObservableField, which no registry here serves: holds one
 * value for a view to read.
 */
public class ObservableField<T> {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /**
     * Unlike the library, set notifies no callbacks.
     */
    public void set(T value) {
        this.value = value;
    }
}
