/*
 * Stand-in for the text recognition service: hands the image to Debian's tesseract-ocr
 * (`tesseract IMAGE stdout`). Blocks: call it off the main thread.
 */
package ocr;

import java.io.IOException;
import java.io.InputStream;

public final class TextRecognizer {
    private TextRecognizer() {
    }

    /** The text read from the image at path; "" when nothing could be read. */
    public static String recognize(String path) {
        try {
            Process process = new ProcessBuilder("tesseract", path, "stdout").start();
            try (InputStream in = process.getInputStream()) {
                return new String(in.readAllBytes(), "UTF-8").trim();
            }
        } catch (IOException e) {
            return "";
        }
    }
}
