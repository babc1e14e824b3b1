/* Stand-in for the maker's ad and statistics service (not rebuilt): every call does nothing. */
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public final class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would put an ad into container. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Would put an ad into container. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
