/*
 * Declares a byte source that is opened with a data request, reports its URI, accepts transfer
 * listeners and is closed afterwards.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface UriDataSource extends ByteReader {

    void addTransferListener(TransferObserver transferObserver);

    void close() throws AssetReadException, RawResourceReadException, ContentReadException, FileReadException, DatagramReadException;

    /**
     * Sources that supply no headers inherit this default, which returns the shared empty map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    Uri getUri();

    long open(DataRequest dataRequest) throws UnsupportedEncodingException, SourceOpenException, ResponseCodeException;
}
