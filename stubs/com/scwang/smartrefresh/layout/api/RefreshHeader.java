/* Stand-in for SmartRefreshLayout 1.x (not served here): a View shown above the content while refreshing. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
