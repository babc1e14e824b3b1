/* Stand-in for the Kuaishou ad adapter's task waiting for the SDK: runs the work it wraps. */
package ksadapter;

public class KsPendingTask {
    private final Runnable work;

    public KsPendingTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
