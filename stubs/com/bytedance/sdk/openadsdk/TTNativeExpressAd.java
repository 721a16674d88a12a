package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK (not served here): only the video listener that the bridge calls. */
public interface TTNativeExpressAd {
    interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
