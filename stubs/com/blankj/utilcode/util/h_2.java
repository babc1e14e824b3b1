/* Stand-in for AndroidUtilCode's FileUtils.delete (obfuscated h_2.e). */
package com.blankj.utilcode.util;

import java.io.File;

public final class h_2 {
    /** Deletes the file at path; true when it is gone. */
    public static boolean e(String path) {
        File f = new File(path);
        // A non-empty folder stays here, while the library empties it first.
        return f.delete() || !f.exists();
    }
}
