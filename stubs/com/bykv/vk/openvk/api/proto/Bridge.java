package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK (not served here): the bridge type that the SDK's classes share. */
public interface Bridge {
    <T> T call(int code, ValueSet valueSet, Class<T> type);

    ValueSet values();
}
