/*
 * Stand-in for the data-binding runtime, which is not served: a binding holds the root view of
 * its layout. The app's binding classes, written out as the generator would, extend it.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.ParameterizedType;

public class ViewDataBinding {
    private final View root;

    public ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(listener);
        }
    }

    /** Makes the binding class that the owner's first type argument names, over root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(Object owner, View root) {
        Class<?> c = owner.getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            return (T) type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
