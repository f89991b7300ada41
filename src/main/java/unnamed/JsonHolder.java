/*
 * Holds one shared JsonFormat, built from a new JsonConfig when the class loads.
 */
package unnamed;

public final class JsonHolder
{
    public static final JsonHolder INSTANCE = new JsonHolder();
    public final JsonFormat json;

    public JsonHolder() {
        super();
        final JsonConfig p2 = new JsonConfig();
        json = new JsonFormat(p2);
    }
}
