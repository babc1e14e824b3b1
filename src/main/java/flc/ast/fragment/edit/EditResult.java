package flc.ast.fragment.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes an edited image to a new file in the app's files and hands its path back as "path". */
final class EditResult {
    private EditResult() {
    }

    static void finish(Fragment fragment, Bitmap bitmap) {
        Activity activity = fragment.requireActivity();
        try {
            // Each call gets a new unique name in the app's private files, so earlier edits are
            // never overwritten.
            File file = File.createTempFile("edit", ".jpg", activity.getFilesDir());
            try (OutputStream out = new FileOutputStream(file)) {
                // Saved as JPEG at quality 90, so any transparency is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The result is set before finish so the caller receives it.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
            activity.finish();
        } catch (IOException e) {
            // On a write failure no result is set and the activity stays open.
            throw new IllegalStateException(e);
        }
    }
}
