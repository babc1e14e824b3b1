/* Stand-in for the maker's RxUtil (not published): work on a background thread, result on the main thread. */
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

public final class RxUtil {
    public interface Callback<T> {
        T doBackground();

        void accept(T result);
    }

    public static <T> void create(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            T result = callback.doBackground();
            main.post(() -> callback.accept(result));
        }).start();
    }
}
