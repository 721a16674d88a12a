package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK (not served here): the values handed over a Bridge call. */
public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);

    long longValue(int key);
}
