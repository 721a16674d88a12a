package com.bytedance.sdk.openadsdk.o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK (not served here): counts the started activities and tells its callback
 * when the app comes to the front (o) and goes to the back (d).
 */
public class o implements Application.ActivityLifecycleCallbacks {
    public interface o_2 {
        void o();

        void d();
    }

    private o_2 callback;
    private int started;

    public void o(o_2 callback) {
        this.callback = callback;
    }

    public Boolean o() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && callback != null) {
            callback.o();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0 && callback != null) {
            callback.d();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
