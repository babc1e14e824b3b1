/* Stand-in for AndroidUtilCode's FragmentUtils.add (obfuscated i_2.a). */
package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class i_2 {
    public static void a(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().add(containerId, fragment).commitNow();
    }
}
