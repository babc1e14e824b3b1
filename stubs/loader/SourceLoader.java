/* Stand-in for a media loader: copies a source (id: a file path) into a sink; task 15 keeps a failure. */
package loader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SourceLoader {
    public final Source source;
    public IOException loadError;
    private final OutputStream sink;

    public SourceLoader(Source source, OutputStream sink) {
        this.source = source;
        this.sink = sink;
    }

    public void load() throws IOException {
        try (InputStream in = new FileInputStream(source.id)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) sink.write(buf, 0, n);
        }
    }

    public static class Source {
        public final String id;

        public Source(String id) {
            this.id = id;
        }
    }
}
