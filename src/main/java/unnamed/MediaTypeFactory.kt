package unnamed

import kotlinx.serialization.json.JsonObject

/** The copy's MediaTypeFactory: the JSON post of EarningStatusSync. */
object MediaTypeFactory {
    /**
     * Posts [body] to [path] as the signed-in user and reads the reply, the drop earning status
     * (StatusResponse), the one reply posted this way. A refused post is an ApiError with the reply's
     * HTTP status; a network failure stays an IOException.
     */
    @JvmStatic
    suspend fun postJson(client: ApiClient, path: String, body: JsonObject): Any {
        val reply = try {
            client.request("POST", path, body, RequestPolicy.REQUIRED)
        } catch (e: ApiException) {
            throw ApiError(e.statusCode, e.message, e)
        }
        return ApiClient.decodeJson(reply, StatusResponse.serializer())
    }

    /** The served material3 OutlinedTextField under this copy name too (CohostSearchPanel's query), as tw3.a. */
    @JvmStatic
    fun textField(
        value: String, onValueChange: Any, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, supportingText: Any?, visualTransformation: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = materialOutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon,
        prefix, supportingText, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors,
        composer, defaults)
}
