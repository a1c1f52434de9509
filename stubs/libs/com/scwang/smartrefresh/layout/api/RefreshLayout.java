/* Stand-in for SmartRefreshLayout 1.0 (not served by the registry): what the listener callbacks receive. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
