package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (see SmartRefreshLayout): what the listener's callbacks may
 * do with the layout.
 */
public interface RefreshLayout {
    /**
     * Ends the refresh after that many milliseconds; another pull may refresh again after that.
     */
    void finishRefresh(int delayed);

    /**
     * Ends the load-more and hides the footer after that many milliseconds.
     */
    void finishLoadMore(int delayed);
}
