/* Stand-in for AndroidUtilCode's ToastUtils under its published name: the same as T_2. */
package com.blankj.utilcode.util;

public class ToastUtils extends T_2 {
}
