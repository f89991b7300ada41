package unnamed

/**
 * What a support reply needs: the session that must be active, and the client that sends.
 */
class SupportService(val session: ConnectivityMonitor, val client: ApiClient)
