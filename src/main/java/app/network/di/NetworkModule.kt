/*
 * Builds a Koin module that feeds one HTTP/1.1 OkHttp client and one Moshi converter into a shared
 * Retrofit builder, then makes two API clients from it for the same server. The server URL comes
 * from a Koin property and falls back to the built-in URL. The authentication client appends an
 * OpenID Connect realm path to that URL.
 */
package app.network.di

import com.pelsavio.payment.utils.UUIDConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Collections

import okhttp3.OkHttpClient
import okhttp3.Protocol

import org.koin.core.module.Module
import org.koin.dsl.module

import data.remote.AuthenticationAPI
import data.remote.TransactionAPI

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class NetworkModule {

    companion object {
        /** The Koin property that names the payment server; read when a PayWithFIB first resolves its parts. */
        const val BASE_URL_PROPERTY = "payment_server_url"
        private const val SERVER_URL = "https://fib.dev.fib.iq/"

        @JvmField
        val module: Module = module {
            // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
            single { OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build() }
            single<Converter.Factory> {
                // UUIDConverter is added before the reflective factory, so Moshi checks it first
                // for UUID values.
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(UUIDConverter)
                        .add(KotlinJsonAdapterFactory())
                        .build()
                )
            }
            // The builder is kept unbuilt so each API single below can set its own base URL before
            // calling build.
            single {
                Retrofit.Builder()
                    .client(get())
                    .addConverterFactory(get())
            }

            // The realm path ends with a slash, as Retrofit requires of a base URL with a path.
            single {
                get<Retrofit.Builder>()
                    .baseUrl(
                        getProperty(BASE_URL_PROPERTY, SERVER_URL) + "auth/realms/fib-online-shop/protocol/" +
                                "openid-connect/"
                    )
                    .build()
                    .create(AuthenticationAPI::class.java)
            }

            single {
                get<Retrofit.Builder>()
                    .baseUrl(
                        getProperty(BASE_URL_PROPERTY, SERVER_URL)
                    )
                    .build()
                    .create(TransactionAPI::class.java)
            }
        }
    }

}
