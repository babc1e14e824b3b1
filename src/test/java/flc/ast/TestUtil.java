package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** What the tests do as a person would: tap, wait, read the toast and the popup. */
public final class TestUtil {
    /** The clock at the last tap: each test starts the clock anew, the fast-click check does not. */
    private static long lastClick;

    private TestUtil() {
    }

    /** Taps v after moving the clock past the fast-click interval, then runs what the tap posted. */
    public static void click(View v) {
        // Always at least 1 s. It is more only when a new test has set the clock below lastClick:
        // last click at 9000, now 100, advances 9900 to reach 10000.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(1000, lastClick + 1000 - SystemClock.elapsedRealtime())));
        lastClick = SystemClock.elapsedRealtime();
        v.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds (work on other threads), for at most 20 s. */
    public static void waitFor(BooleanSupplier cond) {
        // 1000 rounds of 20 ms give the 20 s limit. The looper idles before each sleep, so results
        // already posted count.
        for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs what the last round posted before the final check.
        idle();
        if (!cond.getAsBoolean()) throw new AssertionError("condition not met in time");
    }

    /** The text of the last toast shown, or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView();
        // A toast with its own view holds the text in its message view. Without one, the shadow's
        // recorded text is used.
        TextView tv = v == null ? null : v.findViewById(android.R.id.message);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The content of the last popup or dialog shown. */
    public static View popup() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }
}
