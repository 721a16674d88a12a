package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ad SDK (not served here): holds the context that the SDK was started with. */
public final class TTAppContextHolder {
    private static Context context;

    public static void setContext(Context context) {
        TTAppContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
