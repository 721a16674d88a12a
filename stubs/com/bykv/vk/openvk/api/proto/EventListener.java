package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK (not served here): receives the SDK's events. */
public interface EventListener {
    void onEvent(int code, ValueSet valueSet);
}
