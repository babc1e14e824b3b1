/* Stand-in for the toast utility's main-thread task; task 3 cancels the toast that is showing. */
package ui;

import com.blankj.utilcode.util.O_2;
import com.blankj.utilcode.util.T_2;

public class UiRunnable implements Runnable {
    /** @param task 3, the only one */
    public UiRunnable(int task) {
    }

    @Override
    public void run() {
        O_2 shown = T_2.c == null ? null : T_2.c.get();
        if (shown != null) shown.a.cancel();
    }
}
