/*
 * Immutable request holding streams, custom and header maps, tags and an optional template; a
 * bitmask at construction replaces the chosen arguments with their defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StreamRequest {
    public final List streams;
    public final Map custom;
    public final Map headers;
    public final List tags;
    public final RequestTemplate template;

    /**
     * Bits 2, 4, 8 and 0x10 of defaults replace the matching argument with its default.
     */
    public StreamRequest(List streams, LinkedHashMap custom, LinkedHashMap headers, ArrayList tags,
            RequestTemplate template, int defaults) {
        // Bit 1 is not checked, so streams is always taken as given. For defaults = 0x1A (2 + 8 +
        // 0x10), custom becomes the empty map, tags the empty list and template null, while
        // headers is kept.
        List tagList = tags;
        Map headerMap = headers;
        Map customMap = custom;
        EmptyMap empty = EmptyMap.INSTANCE;
        if ((defaults & 2) != 0) {
            customMap = empty;
        }
        if ((defaults & 4) != 0) {
            headerMap = empty;
        }
        if ((defaults & 8) != 0) {
            tagList = EmptyList.INSTANCE;
        }
        RequestTemplate requestTemplate = (defaults & 0x10) != 0 ? null : template;
        this.streams = streams;
        this.custom = customMap;
        this.headers = headerMap;
        this.tags = tagList;
        this.template = requestTemplate;
    }

    @Override
    public final String toString() {
        // Only streams and template are printed, custom, headers and tags are left out, and the
        // hex suffix comes from the inherited identity hash because this class does not override
        // hashCode.
        RequestTemplate template = this.template;
        String templatePart = template == null ? "" : ", template=" + RequestTemplate.format(template.value);
        return "Request(streams=" + streams + templatePart + ")@" + Integer.toHexString(hashCode());
    }
}
