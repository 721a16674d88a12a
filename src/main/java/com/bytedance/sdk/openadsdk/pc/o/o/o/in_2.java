/*
 * Adapts express-video callbacks to the Bridge protocol: each numeric code passed to call is
 * matched to one ExpressVideoAdListener method, with arguments read by index from the ValueSet,
 * and then the protected hook runs. The values set is fixed at construction, and call always
 * returns null.
 */
package com.bytedance.sdk.openadsdk.pc.o.o.o;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class in_2 implements Bridge {
    private ValueSet values;
    private final TTNativeExpressAd.ExpressVideoAdListener listener;


    public in_2(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.listener = listener;
        values = com.bykv.o.o.o.o.d.o;
    }

    @Override
    public ValueSet values() {
        return values;
    }


    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cla) {
        // With no listener the method returns at once, so the hook below is skipped as well.
        if (listener == null) return null;
        switch (i) {
            case 152101:
                listener.onVideoLoad();
                break;
            case 152102:
                // Both error arguments are ints at indices 0 and 1; code 152102 with values (3, 7)
                // gives onVideoError(3, 7).
                listener.onVideoError(valueSet.intValue(0), valueSet.intValue(1));
                break;
            case 152103:
                listener.onVideoAdStartPlay();
                break;
            case 152104:
                listener.onVideoAdPaused();
                break;
            case 152105:
                listener.onVideoAdContinuePlay();
                break;
            case 152106:
                // Progress arguments are read as longs, not ints, from the same two indices.
                listener.onProgressUpdate(valueSet.longValue(0), valueSet.longValue(1));
                break;
            case 152107:
                listener.onVideoAdComplete();
                break;
            case 152108:
                listener.onClickRetry();
                break;
            default:
                break;
        }
        // Also runs for unknown codes, since the default case only breaks.
        o(i, valueSet, cla);
        return null;
    }

    // Hook for subclasses, called after every event
    protected void o(int i, ValueSet valueSet, Class cla) {
    }
}
