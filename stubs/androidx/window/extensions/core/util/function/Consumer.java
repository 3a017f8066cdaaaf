// Stand-in for androidx.window.extensions.core.util.function.Consumer (window extensions): only the members this app calls.
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T t);
}
