package unnamed

import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.NoCredentialException

/*
 * The names GoogleIdSignIn (the first commit's Google sign-in) gives the served androidx.credentials
 * types: the option it asks for, the request and its response, the credential of a type, and the
 * user's cancelling and a phone without an account.
 */
typealias SignInOption = CredentialOption
typealias CredentialQuery = GetCredentialRequest
typealias CredentialResult = GetCredentialResponse
typealias TypedCredential = CustomCredential
typealias SignInCancelledException = GetCredentialCancellationException
typealias NoAccountException = NoCredentialException

/** The failure GoogleIdSignIn hands its callback when no provider is found (kind 2: the providers' configuration). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CredentialFailure(message: String, kind: Byte): GetCredentialException =
    GetCredentialProviderConfigurationException(message)
