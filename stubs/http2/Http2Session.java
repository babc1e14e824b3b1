/* Stand-in for OkHttp's Http2Connection: a named connection that writes PING frames. */
package http2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Http2Session {
    public final String connectionName;
    private final DataOutputStream out;

    public Http2Session(String connectionName, OutputStream out) {
        this.connectionName = connectionName;
        this.out = new DataOutputStream(out);
    }

    /** A PING frame: length 8, type 6, ACK flag, stream 0, payload. */
    public synchronized void writePing(int payload1, int payload2, boolean reply) throws IOException {
        // A write error reaches the caller here; OkHttp's writePing catches it and fails the
        // connection instead.
        out.writeInt(8 << 8 | 6);
        out.writeByte(reply ? 1 : 0);
        out.writeInt(0);
        out.writeInt(payload1);
        out.writeInt(payload2);
        out.flush();
    }
}
