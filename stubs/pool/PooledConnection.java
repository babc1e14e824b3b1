/* Stand-in for OkHttp's RealConnection as its pool sees it. */
package pool;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PooledConnection {
    /** One per stream using it; empty when idle. */
    public final List<Reference<Object>> allocations = new ArrayList<>();
    public long idleAtNanos = System.nanoTime();
    private final Socket socket;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }
}
