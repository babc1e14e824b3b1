/* Stand-in for OkHttp's ConnectionPool; task 9 is its cleaner. */
package pool;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Iterator;

import io.IoUtils;

public class HttpConnectionPool {
    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public boolean cleanupRunning;

    public HttpConnectionPool(int maxIdleConnections, long keepAliveDurationNs) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = keepAliveDurationNs;
    }

    /** Drops the allocations whose holders are gone; returns how many are left. */
    public int pruneAndGetAllocationCount(PooledConnection connection, long now) {
        for (Iterator<Reference<Object>> i = connection.allocations.iterator(); i.hasNext(); ) {
            if (i.next().get() == null) i.remove();
        }
        // now is ignored; OkHttp sets a leaked connection's idleAtNanos to now minus the
        // keep-alive.
        return connection.allocations.size();
    }

    /** Removes every idle connection and closes its socket. */
    public synchronized void evictAll() {
        for (Iterator<PooledConnection> i = connections.iterator(); i.hasNext(); ) {
            PooledConnection c = i.next();
            if (c.allocations.isEmpty()) {
                i.remove();
                IoUtils.closeQuietly(c.socket());
            }
        }
    }
}
