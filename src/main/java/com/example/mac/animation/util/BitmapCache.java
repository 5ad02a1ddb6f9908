/*
 * Wraps an LruCache keyed by string. When the total passes the cap, it evicts the least recently
 * used frames first.
 */
package com.example.mac.animation.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory cache of decoded frames, bounded by their size in kilobytes (an eighth of the heap).
 */
public class BitmapCache {
    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount() / 1024;
                }
            };

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
