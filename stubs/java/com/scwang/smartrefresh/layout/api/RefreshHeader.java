package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (see SmartRefreshLayout): the header handed to
 * onHeaderMoving. The stand-in draws no header, so it hands null.
 */
public interface RefreshHeader {
}
