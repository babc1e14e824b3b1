/* Stand-in for the Kuaishou ad adapter's task put off to the main thread: runs the work it wraps. */
package ksadapter;

public class KsDeferredTask {
    private final Runnable work;

    public KsDeferredTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
