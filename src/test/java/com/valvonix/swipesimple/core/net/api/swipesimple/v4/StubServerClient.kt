/*
 * Builds the app's two v4 Retrofit instances through SwipeSimpleApiV4Module, aimed at a
 * StubServer. Both share one OkHttp client, which carries the auth token interceptor, and one Gson
 * converter. The interceptor reads its token from an "auth" SharedPreferences that is cleared on
 * construction. So a new client starts logged out until logIn() stores a session token there.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4

import android.content.Context
import android.content.SharedPreferences
import app.di2.EnumDeserializer
import app.di2.EnumSerializer
import app.di2.ValueDeserializer
import app.di2.ValueSerializer
import app.injection.PreferencesHolder
import app.network.AuthTokenInterceptor
import com.google.gson.GsonBuilder
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionRequest
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import java.math.BigDecimal

/**
 * The app's two v4 Retrofit instances as SwipeSimpleApiV4Module builds them, pointed at a stand-in
 * server through the swipesimple.v4BaseUrl setting, with the app's auth header interceptor and the
 * JSON adapters GsonProvider registers for the types the tests carry.
 */
class StubServerClient(server: StubServer) {
    /**
     * The auth preferences that both the interceptor and logIn() share.
     */
    val prefs: SharedPreferences
    val retrofit: Retrofit
    val resultRetrofit: Retrofit

    init {
        // The module's base-URL provider reads this property. It is set just for that one call and
        // cleared right after, so no later test sees it.
        System.setProperty("swipesimple.v4BaseUrl", server.v4BaseUrl())
        val module = SwipeSimpleApiV4Module()
        val baseUrl = SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4BaseUrlFactory.provideSwipeSimpleApiV4BaseUrl(module)
        System.clearProperty("swipesimple.v4BaseUrl")
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
        // commit() rather than apply(), so the token from any earlier test is gone before the
        // first request.
        prefs.edit().clear().commit()
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthTokenInterceptor("1.0", PreferencesHolder(prefs)))
            .build()
        // serializeNulls keeps null fields in request bodies. Each type gets its deserializer and
        // serializer as separate registrations.
        val gson = GsonBuilder().serializeNulls()
            .registerTypeAdapter(BigDecimal::class.java, EnumDeserializer(0))
            .registerTypeAdapter(BigDecimal::class.java, ValueSerializer(2))
            .registerTypeAdapter(Item.ItemStatus::class.java, EnumDeserializer(3))
            .registerTypeAdapter(Item.ItemStatus::class.java, EnumSerializer(3))
            .registerTypeAdapter(Item.TaxableAssignment::class.java, ValueDeserializer(4))
            .registerTypeAdapter(Item.TaxableAssignment::class.java, ValueSerializer(4))
            .registerTypeAdapter(FavoritesPage.ContentType::class.java, EnumDeserializer(4))
            .registerTypeAdapter(FavoritesPage.ContentType::class.java, EnumSerializer(0))
            .create()
        val converter = GsonConverterFactory.create(gson)
        // This instance uses the RxJava2 call adapter, for API methods that return Single values
        // of Retrofit responses.
        retrofit = module.provideSwipeSimpleApiV4Retrofit(baseUrl, client, converter, RxJava2CallAdapterFactory.create())
        // This instance has no Rx adapter and is used with suspend API methods that return
        // ApiResult.
        resultRetrofit = module.provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(baseUrl, client, converter)
    }

    /** Logs the demo user in and keeps the token where the auth interceptor reads it. */
    fun logIn(): Session {
        val request = SessionRequest(SessionRequest.User("demo@merchant.example", "demo1234", emptyList()))
        // blockingGet waits for the HTTP exchange. validateResponse then turns it into the
        // Session, or fails with the server's error.
        val response = retrofit.create(SessionApi::class.java).createSession(request).blockingGet()
        val session = SwipeSimpleApiV4ErrorUtilKt.validateResponse(response).blockingGet()
        // Stored under the key the interceptor reads, so every later request on this client
        // carries the token.
        prefs.edit().putString("_current_auth_token_pref_", session.authToken).commit()
        return session
    }
}
