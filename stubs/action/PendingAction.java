/* Stand-in for an action held until it may run: runs the work it wraps. */
package action;

public class PendingAction {
    private final Runnable work;

    public PendingAction(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
