/* Stand-in for the maker's FastClickUtil (not published): drops a second tap within 500 ms. */
package stark.common.basic.utils;

import android.os.SystemClock;

public final class FastClickUtil {
    private static final long INTERVAL = 500;
    private static long sLastClick = -INTERVAL;

    /** True when the previous call was less than 500 ms ago (a clock that restarted counts as no). */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= sLastClick && now - sLastClick < INTERVAL;
        sLastClick = now;
        return fast;
    }
}
