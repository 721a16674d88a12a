package com.hjq.bar;

/** Stand-in for the TitleBar library (not served here): clicks on the bar's two words. */
public interface OnTitleBarListener {
    void onLeftClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
