package unnamed

/**
 * Where the app's share links point: the web frontend. Its host is accepted in https links
 * (DeepLinkHandler). The system property everycord.frontendUrl points it elsewhere.
 */
class FrontendLinks(val baseUrl: String = System.getProperty("everycord.frontendUrl") ?: "https://streamly.example")
