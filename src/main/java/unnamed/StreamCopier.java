package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream to another (the imports and saves of media files). */
public final class StreamCopier {
    private StreamCopier() {
    }

    /** Copies all of input to output; the byte count. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    /** The co-host search's field label and button texts (CohostSearchPanel: CohostLabels kinds 0 to 2). */
    public static final CohostLabels.Field LINK_FIELD_LABEL = new CohostLabels.Field();
    public static final CohostLabels ROW_BUTTON_CONTENT = new CohostLabels((byte) 1);
    public static final CohostLabels SUBMIT_BUTTON_CONTENT = new CohostLabels((byte) 2);

    /** A profile list's loading row, while the next page of its clips loads (ListRenderer). */
    public static final Object loadingItem = ProfileRows.loading;

    /** A listed co-host's button content on "cohostManage/{id}" (LiveFeatureContent kind 1): "Remove", ActionDispatcher's default. */
    public static final ActionDispatcher COHOST_ACTION_CONTENT = new ActionDispatcher((byte) 29);
}
