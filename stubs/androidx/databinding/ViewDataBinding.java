/*
 * Stand-in for androidx.databinding.ViewDataBinding, the data binding runtime, which no registry
 * here serves. The binding classes of the app's layouts are written by build/bindings.py.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ViewDataBinding {
    /**
     * Binds root with the binding class that owner (or one of its superclasses) names as its
     * first type argument, as in {@code class X extends BaseAc<ActivityXBinding>}.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(Class<?> owner, View root) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) arg)) {
                try {
                    return (T) ((Class<?>) arg).getConstructor(View.class).newInstance(root);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
