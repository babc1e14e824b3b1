/* Stand-in for OkHttp's Util.closeQuietly. */
package io;

import java.io.IOException;
import java.net.Socket;

public final class IoUtils {
    public static void closeQuietly(Socket socket) {
        try {
            // A null socket throws here; OkHttp skips null.
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
