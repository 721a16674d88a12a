package com.bykv.o.o.o.o;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK (not served here): builds a ValueSet; d.o is the empty one. */
public final class d {
    public static final ValueSet o = new d().d();

    private final Map<Integer, Object> values = new HashMap<>();

    public static d o() {
        return new d();
    }

    public d o(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSet d() {
        final Map<Integer, Object> built = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                return type.cast(built.get(key));
            }

            @Override
            public int intValue(int key) {
                Object value = built.get(key);
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public long longValue(int key) {
                Object value = built.get(key);
                return value instanceof Number ? ((Number) value).longValue() : 0L;
            }
        };
    }
}
