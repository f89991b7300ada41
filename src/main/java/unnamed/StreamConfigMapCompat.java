/*
 * Wraps a camera2 StreamConfigurationMap behind an adapter chosen by SDK level: the API 34 one on
 * 34 and newer. It serves output and high-resolution sizes per image format after running them
 * through a SizeFilter. Each kind of size has its own per-format cache, and callers get clones, so
 * edits to a returned array never reach the cache.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import java.util.LinkedHashMap;

public final class StreamConfigMapCompat {
    public final WrapperAdapter configMap;

    public final SizeFilter sizeFilter;

    public final LinkedHashMap outputSizesCache;

    public final LinkedHashMap highResSizesCache;

    public StreamConfigMapCompat(StreamConfigurationMap streamConfigurationMap, SizeFilter sizeFilter) {
        // Fails at once with a NullPointerException if no filter is given.
        sizeFilter.getClass();
        this.sizeFilter = sizeFilter;
        this.outputSizesCache = new LinkedHashMap();
        this.highResSizesCache = new LinkedHashMap();
        new LinkedHashMap();
        this.configMap = Build.VERSION.SDK_INT >= 34 ? new ApiLevel34WrapperAdapter(streamConfigurationMap) : new WrapperAdapter(streamConfigurationMap);
    }

    public final Size[] getHighResolutionOutputSizes(int format) {
        Size[] result;
        Integer key = format;
        LinkedHashMap map = highResSizesCache;
        // Uses containsKey instead of a null get, so a cached null is returned without asking the
        // adapter again.
        if (map.containsKey(key)) {
            Size[] cached = (Size[]) map.get(format);
            result = cached != null ? (Size[]) cached.clone() : null;
        } else {
            Size[] sizes = configMap.getHighResolutionSizes(format);
            // Null or empty arrays skip the filter but are still cached.
            if (sizes != null && sizes.length != 0) {
                sizes = sizeFilter.filter(sizes, format);
            }
            map.put(format, sizes);
            result = sizes != null ? (Size[]) sizes.clone() : null;
        }
        return result;
    }

    public final Size[] getOutputSizes(int format) {
        Size[] sizes;
        Integer key = format;
        LinkedHashMap map = outputSizesCache;
        if (map.containsKey(key)) {
            Size[] cached = (Size[]) map.get(format);
            return cached != null ? (Size[]) cached.clone() : null;
        }
        // Any Throwable from the adapter is logged and treated as no sizes.
        try {
            sizes = configMap.getOutputSizes(format);
        } catch (Throwable th) {
            nx3.G("StreamConfigurationMapCompat", "Failed to get output sizes for " + format, th);
            sizes = null;
        }
        // Unlike the high-resolution path, null or empty results are logged and never cached, so
        // the next call queries the adapter again.
        if (sizes == null || sizes.length == 0) {
            nx3.F("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
        } else {
            sizes = sizeFilter.filter(sizes, format);
            map.put(format, sizes);
            sizes = (Size[]) sizes.clone();
        }
        return sizes;
    }
}
