package com.bytedance.sdk.openadsdk.pc.o.o.o;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Maps bridge codes 152101 to 152108 onto the matching ExpressVideoAdListener callbacks. Every
 * call returns null.
 */
public class in_2 implements Bridge {
    private ValueSet o;
    private final TTNativeExpressAd.ExpressVideoAdListener d_3;


    public in_2(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.d_3 = listener;
        o = com.bykv.o.o.o.o.d.o;
    }

    @Override
    public ValueSet values() {
        return o;
    }


    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cla) {
        // With no listener, nothing is dispatched and the subclass hook is skipped too.
        if (d_3 == null) return null;
        switch (i) {
            case 152101:
                d_3.onVideoLoad();
                break;
            case 152102:
                int intValue = valueSet.intValue(0);
                int intValue2 = valueSet.intValue(1);
                d_3.onVideoError(intValue, intValue2);
                break;
            case 152103:
                d_3.onVideoAdStartPlay();
                break;
            case 152104:
                d_3.onVideoAdPaused();
                break;
            case 152105:
                d_3.onVideoAdContinuePlay();
                break;
            case 152106:
                // Index 0 and index 1 are passed to onProgressUpdate in that order.
                long longValue = valueSet.longValue(0);
                long longValue2 = valueSet.longValue(1);
                d_3.onProgressUpdate(longValue, longValue2);
                break;
            case 152107:
                d_3.onVideoAdComplete();
                break;
            case 152108:
                d_3.onClickRetry();
                break;
            default:
                break;
        }
        // This also runs for unknown codes, always after the listener callback has returned.
        o(i, valueSet, cla);
        return null;
    }

    // Hook for subclasses, called after every event
    protected void o(int i, ValueSet valueSet, Class cla) {
    }
}
