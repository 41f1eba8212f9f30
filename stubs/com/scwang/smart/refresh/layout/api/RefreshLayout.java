// Stands in for SmartRefreshLayout's RefreshLayout interface (called members only).
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
