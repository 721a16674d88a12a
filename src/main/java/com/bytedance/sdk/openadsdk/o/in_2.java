package com.bytedance.sdk.openadsdk.o;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

/**
 * A single shared instance: one callbacks object, made in the constructor, and one listener slot
 * serve every caller.
 */
public final class in_2 implements Bridge {


    private o in;
    private d d_3;
    private static volatile in_2 o = null;


    private in_2(){
        in = new o();
    }

    /**
     * Double-checked locking. The field is volatile so a thread that skips the lock never sees a
     * half-built instance. The second check stops two threads that both saw null from each
     * creating one.
     */
    public static in_2 o() {
        if (o == null) {
            synchronized (in_2.class) {
                if (o == null) {
                    o = new in_2();
                }
            }
        }
        return o;
    }

    public Application.ActivityLifecycleCallbacks d() {
        return in;
    }

    /**
     * This replaces any earlier listener. Passing null clears it, after which codes 4 to 8 and 10
     * return null.
     */
    public void o(d listener) {
        this.d_3 = listener;
    }


    @Override
    public ValueSet values() {
        return com.bykv.o.o.o.o.d.o().o(10000, 5).d();
    }


    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cla) {
        T t = null;
        switch (i) {
            case 9:
                // A value that is not an EventListener, null included, is ignored, and the call
                // returns null.
                Object valueSet2 = valueSet.objectValue(0, Object.class);
                if (valueSet2 instanceof EventListener) {
                    o((EventListener) valueSet2);
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Forwarded to the bridge registered under key 4
                if (d_3 != null) {
                    Bridge nativeBridge = d_3.o(4);
                    if (nativeBridge != null) {
                        t = nativeBridge.call(i, valueSet, cla);
                    }
                }
                return t;
            case 3:
                return (T) TTAppContextHolder.getContext();
            case 2:
                return (T) in.o();
            case 10:
                if (d_3 != null) {
                    // The int at index 0 is the lookup key.
                    return (T) d_3.o(valueSet.intValue(0));
                }
                break;
        }
        return null;
    }

    private void o(final EventListener listener) {
        // Callback o() reaches the listener as event 0 and d() as event 1, both with no values.
        in.o(new o.o_2() {
            @Override
            public void o() {
                listener.onEvent(0, (ValueSet) null);
            }

            @Override
            public void d() {
                listener.onEvent(1, (ValueSet) null);
            }
        });

    }

}
