/* Stand-in for AndroidUtilCode's system toast (obfuscated S_2): shown by the system Toast. */
package com.blankj.utilcode.util;

public class S_2 extends O_2 {
    public S_2(T_2 b) {
        super(b);
    }

    @Override
    public void d() {
        a.show();
    }
}
