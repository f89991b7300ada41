/*
 * Request value holding URL, method, headers, body and a tag map; newBuilder copies these into a
 * mutable Input so a changed request can be built from this one, and toString prints a one-line
 * summary.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public CacheDirectives call;
    public final Url url;
    public final String method;
    public final Headers headers;
    public final Body body;
    public final Map tags;

    public Request(Url url, String method, Headers headers, Body body, Map tags) {
        // Only url and method are null-checked, via getClass throwing NullPointerException;
        // headers, body and tags are stored as given, though newBuilder and toString later
        // dereference headers and tags.
        url.getClass();
        method.getClass();
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    public final Input newBuilder() {
        Input input = new Input();
        input.tags = new LinkedHashMap();
        input.url = this.url;
        input.method = this.method;
        input.body = this.body;
        Map map = this.tags;
        // The builder gets its own LinkedHashMap, so adding tags there leaves this request's map
        // unchanged, and insertion order is kept.
        input.tags = map.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(map);
        input.headers = this.headers.newBuilder();
        return input;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Request{method=");
        sb.append(this.method);
        sb.append(", url=");
        sb.append(this.url);
        Headers headers = this.headers;
        // Headers appear only when there is at least one, as name:value pairs separated by ", ",
        // e.g. Request{method=GET, url=…, headers=[A:1, B:2]}; tags follow only when the map is
        // not empty.
        if (headers.size() != 0) {
            sb.append(", headers=[");
            Iterator it = headers.iterator();
            int i = 0;
            while (true) {
                ArrayIterator arrayIterator = (ArrayIterator) it;
                if (!arrayIterator.hasNext()) {
                    break;
                }
                Object next = arrayIterator.next();
                int i2 = i + 1;
                // i turns negative only if the counter wraps past Integer.MAX_VALUE, and then
                // throwIndexOverflow is called.
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                KeyLabelPair pair = (KeyLabelPair) next;
                String str = (String) pair.first;
                String str2 = (String) pair.second;
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(str);
                sb.append(':');
                sb.append(str2);
                i = i2;
            }
            sb.append(']');
        }
        Map map = this.tags;
        if (!map.isEmpty()) {
            sb.append(", tags=");
            sb.append(map);
        }
        sb.append('}');
        return sb.toString();
    }
}
