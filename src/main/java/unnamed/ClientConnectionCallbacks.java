/*
 * Reports the outcome of a service callback through the client it was built with. Failure passes
 * the given status to c on the client's i field, and success passes SUCCESS there and returns
 * true.
 */
package unnamed;

import android.os.Bundle;

public final class ClientConnectionCallbacks extends ServiceCallbackTask {
    public final com.google.android.gms.common.internal.a client;

    public ClientConnectionCallbacks(com.google.android.gms.common.internal.a client, int status, Bundle bundle) {
        super(client, status, bundle);
        this.client = client;
    }

    @Override // unnamed.ServiceCallbackTask
    public final void onFailure(ConnectionStatus connectionStatus) {
        this.client.i.c(connectionStatus);
        System.currentTimeMillis();
    }

    @Override // unnamed.ServiceCallbackTask
    public final boolean onSuccess() {
        this.client.i.c(ConnectionStatus.SUCCESS);
        return true;
    }
}
