/*
 * Stand-in for the device camera (there is none here): a shot is the image file that the system
 * property "camera.image" names, or a plain white frame, saved as a JPEG in the app's files.
 */
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StillCamera {
    private StillCamera() {
    }

    /** Takes one picture and returns the path of its JPEG file. */
    public static String takePicture(Context context) {
        String source = System.getProperty("camera.image");
        Bitmap bitmap = source == null ? null : BitmapFactory.decodeFile(source);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
        }
        try {
            File file = File.createTempFile("shot", ".jpg", context.getFilesDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
