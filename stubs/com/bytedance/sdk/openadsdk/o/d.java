package com.bytedance.sdk.openadsdk.o;

import com.bykv.vk.openvk.api.proto.Bridge;

/** Stand-in for the ad SDK (not served here): looks up the SDK's bridges by key. */
public interface d {
    Bridge o(int key);
}
