package unnamed

/** The request that submitCodes runs: adding a drop's codes, answering what the backend took. */
interface CodesRequest {
    suspend fun execute(): CodesResult
}
