/* Stand-in for a download library's task: tells its listener when it starts. */
package download;

public class DownloadTask {
    public final Listener listener;

    public DownloadTask(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void taskStart(DownloadTask task);
    }
}
