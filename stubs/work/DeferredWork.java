/* Stand-in for work put off to later: runs the work it wraps. */
package work;

public class DeferredWork {
    private final Runnable work;

    public DeferredWork(Runnable work) {
        this.work = work;
    }

    public void perform() {
        work.run();
    }
}
