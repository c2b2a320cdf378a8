package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x (see SmartRefreshLayout): how a footer moves. The stand-in
 * has the one style that the app asks for.
 */
public enum SpinnerStyle {
    Translate
}
