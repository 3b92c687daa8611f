/*
 * Pairs a caller-supplied UUID secret with a fixed grant type and client id.
 */
package app.auth

import java.util.UUID

class OAuthClientCredentials(
    val clientSecret: UUID
) {
    val grantType: String = "client_credentials"
    val clientId: String = "your-client-id"
}
