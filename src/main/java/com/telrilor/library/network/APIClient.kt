package com.telrilor.library.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds one shared Retrofit instance, and the service built from it, for the whole process.
 */
class APIClient {

    companion object {

        var retrofit: Retrofit? = null

        /**
         * The API's base URL. A host or a test points it at another server with the system property
         * telrilor.api.baseUrl, set before the first call.
         */
        val baseUrl: String = System.getProperty("telrilor.api.baseUrl") ?: "https://drivingapp.example/api/V1/"

        val client: Retrofit
            get() {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.HEADERS
                // This logger runs as a network interceptor, after SupportInterceptor adds the
                // bearer token, so header logging would otherwise print that token.
                logging.redactHeader("Authorization")

                val httpClient = OkHttpClient.Builder()
                httpClient.addNetworkInterceptor(logging)
                        .connectTimeout(45, TimeUnit.SECONDS)
                        .readTimeout(45, TimeUnit.SECONDS)
                        .addInterceptor(SupportInterceptor())

                val client = httpClient.build()

                // Only the first access builds Retrofit; later calls return the stored instance.
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                            .client(client)
                            // A JSONObject reply (user-skill-aspiration) is read from the JSON
                            // text; Gson alone would fill none of its keys.
                            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                                    .registerTypeAdapter(JSONObject::class.java, JsonDeserializer { json, _, _ -> JSONObject(json.toString()) })
                                    .create()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(baseUrl)
                            .build()
                }
                // Non-null here because the branch above assigns it.
                return retrofit!!
            }

        /**
         * Created once, when the companion object is initialised.
         */
        @get:JvmName("apiServicesOf")
        val apiServices: ApiInterface = client.create(ApiInterface::class.java)

        fun getApiServices(): ApiInterface = apiServices

    }
}
