/*
 * Stand-in for the payment server (its token endpoint and payments API), which can't be had here:
 * a plain local server on okhttp's mockwebserver, for the tests and the README example. It serves
 * only the three calls the library makes: a client-credentials token, a payment's status (UNPAID
 * unless setStatus says otherwise) and a payment's cancel, after which the payment reads DECLINED;
 * a paid payment's cancel is refused with 409.
 */
package stubs

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class PaymentServerStandIn {

    private val server = MockWebServer()
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val statuses = ConcurrentHashMap<String, String>()

    /** The base URL for the library's NetworkModule.BASE_URL_PROPERTY. */
    val url: String get() = server.url("/").toString()

    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
    }

    fun shutdown() = server.shutdown()

    fun setStatus(paymentId: UUID, status: String) {
        statuses[paymentId.toString()] = status
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty()
        if (request.method == "POST" && path.endsWith("/openid-connect/token")) return token(request)

        val (paymentId, action) = PAYMENT_PATH.matchEntire(path)?.destructured
            ?: return MockResponse().setResponseCode(404)
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (token !in tokens) return MockResponse().setResponseCode(401)
        return when {
            request.method == "GET" && action == "status" -> json(
                """{"paymentId": "$paymentId", "status": "${statuses[paymentId] ?: "UNPAID"}"}"""
            )
            request.method == "POST" && action == "cancel" -> {
                if (statuses[paymentId] == "PAID") return MockResponse().setResponseCode(409)
                statuses[paymentId] = "DECLINED"
                MockResponse().setResponseCode(204)
            }
            else -> MockResponse().setResponseCode(405)
        }
    }

    private fun token(request: RecordedRequest): MockResponse {
        val form = request.body.readUtf8().split('&').associate {
            it.substringBefore('=') to it.substringAfter('=', "")
        }
        if (form["grant_type"] != "client_credentials" || form["client_id"].isNullOrEmpty() ||
            form["client_secret"].isNullOrEmpty()
        ) {
            return MockResponse().setResponseCode(401)
        }
        val token = UUID.randomUUID().toString()
        tokens.add(token)
        return json("""{"access_token": "$token"}""")
    }

    private fun json(body: String) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private companion object {
        val PAYMENT_PATH = Regex("/protected/v1/payments/([^/]+)/(status|cancel)")
    }
}
