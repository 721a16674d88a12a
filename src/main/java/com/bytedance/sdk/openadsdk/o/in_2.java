/*
 * Holds one process-wide Bridge that answers numeric call codes: it hands out the application
 * context and a lifecycle-callback object it creates once, forwards codes 4 to 8 to a bridge
 * looked up through a registered listener, and returns bridges by key through that same listener.
 * Until a listener is set through o(d), forwarding and lookups give null. An EventListener passed
 * with code 9 is wrapped so that the wrapper's o() and d() become events 0 and 1.
 */
package com.bytedance.sdk.openadsdk.o;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

public final class in_2 implements Bridge {


    private o lifecycleCallbacks;
    private d listener;
    /**
     * Volatile so that the double-checked creation in o() hands other threads a fully built
     * instance.
     */
    private static volatile in_2 instance = null;


    private in_2(){
        lifecycleCallbacks = new o();
    }

    public static in_2 o() {
        if (instance == null) {
            synchronized (in_2.class) {
                if (instance == null) {
                    instance = new in_2();
                }
            }
        }
        return instance;
    }

    public Application.ActivityLifecycleCallbacks d() {
        return lifecycleCallbacks;
    }

    /**
     * Replaces any earlier listener; passing null makes codes 4 to 8 and 10 return null again.
     */
    public void o(d listener) {
        this.listener = listener;
    }


    @Override
    public ValueSet values() {
        return com.bykv.o.o.o.o.d.o().o(10000, 5).d();
    }


    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cla) {
        switch (i) {
            case 9:
                // Only the object at index 0 is read, and anything that is not an EventListener is
                // ignored; either way the call returns null.
                Object value = valueSet.objectValue(0, Object.class);
                if (value instanceof EventListener) {
                    setEventListener((EventListener) value);
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Forwarded to the bridge registered under key 4
                if (listener != null) {
                    Bridge nativeBridge = listener.o(4);
                    if (nativeBridge != null) {
                        return nativeBridge.call(i, valueSet, cla);
                    }
                }
                return null;
            case 3:
                return (T) TTAppContextHolder.getContext();
            case 2:
                return (T) lifecycleCallbacks.o();
            case 10:
                if (listener != null) {
                    // The key comes from int index 0 of the ValueSet; with no listener the case
                    // breaks to the final null.
                    return (T) listener.o(valueSet.intValue(0));
                }
                break;
        }
        // Codes not listed, such as 1 or 11, also end here with null.
        return null;
    }

    /**
     * Each call registers a new wrapper with lifecycleCallbacks; the listener is captured, so
     * events reach the EventListener given at that time.
     */
    private void setEventListener(final EventListener listener) {
        lifecycleCallbacks.o(new o.o_2() {
            @Override
            public void o() {
                listener.onEvent(0, null);
            }

            @Override
            public void d() {
                listener.onEvent(1, null);
            }
        });

    }

}
