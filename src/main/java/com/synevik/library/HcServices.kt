package com.synevik.library

import android.content.Context
import com.google.gson.Gson
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The help SDK's network objects, built the way NetworkModule builds them (HcApi on the help API's
 * URL, KbApi on the knowledge base's, BotApi on the gateway) and kept once built. They stand where
 * the SDK's Koin graph would hand them out while that graph (NetworkModule and the modules of
 * ApiConfigKt) does not compile. Built again when the API URL setting changes.
 */
object HcServices {

    /** The setting that points the help API (HcApi, AuthApi, BotApi) and the knowledge base (KbApi) at a server. */
    const val API_URL_PROPERTY = "pos.help.api.url"

    /** The stand-in server on this machine, when no setting names another. */
    private const val DEFAULT_URL = "http://127.0.0.1:8765/"

    private const val GATEWAY_URL = "https://gateway.chatdesk.example/"

    /** The token of the registered user's session (SyneVik.forceUpdateUser); null for a visitor. */
    @Volatile
    private var sessionToken: String? = null

    @JvmStatic
    fun setSessionToken(token: String?) {
        sessionToken = token
    }

    private var builtFor: String? = null
    private var remote: RemoteRepository? = null
    private var sender: MessagesSender? = null

    /**
     * Base URL of the help API: the system property pos.help.api.url, else the environment variable
     * POS_HELP_API_URL, else the stand-in server on this machine.
     */
    @JvmStatic
    fun apiUrl(): String {
        val property = System.getProperty(API_URL_PROPERTY)
        val environment = System.getenv("POS_HELP_API_URL")
        val url = if (!property.isNullOrEmpty()) property
        else if (!environment.isNullOrEmpty()) environment
        else DEFAULT_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    private fun <T> retrofit(baseUrl: String, gson: Gson, client: OkHttpClient, service: Class<T>): T =
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build().create(service)

    @Synchronized
    private fun build() {
        val url = apiUrl()
        if (builtFor == url && remote != null) return
        val gson = Gson()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                // Every call carries the user's session, as the SDK's AuthRepository does.
                val token = sessionToken
                val request = chain.request()
                chain.proceed(
                    if (token == null) request
                    else request.newBuilder().header("Authorization", "Bearer $token").build()
                )
            }
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        val hcApi = retrofit(url, gson, client, HcApi::class.java)
        val kbApi = retrofit(url, gson, client, KbApi::class.java)
        // The gateway URL of ApiConfigKt (its default domain); no BotApi call is made.
        val botApi = retrofit(GATEWAY_URL, gson, client, BotApi::class.java)
        remote = RemoteRepository(hcApi, hcApi, kbApi, botApi)
        sender = null
        builtFor = url
    }

    /** The repository of the help API's calls (chats, messages, knowledge base). */
    @JvmStatic
    fun remoteRepository(): RemoteRepository {
        build()
        return remote!!
    }

    /** The sender of the customer's messages, as HcSdkModule makes it ("customer", no chat yet). */
    @JvmStatic
    @Synchronized
    fun messagesSender(context: Context): MessagesSender {
        val repository = remoteRepository()
        return sender ?: HcSdkModule.newMessagesSender(
            context.applicationContext, repository.apiDevice, repository.botApi
        ).also { sender = it }
    }
}
