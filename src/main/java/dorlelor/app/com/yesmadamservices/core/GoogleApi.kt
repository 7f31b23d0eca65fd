package dorlelor.app.com.yesmadamservices.core

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Directions between two points ("lat,lng"), answered in the shape of Google's Directions API.
 * The host is App's base URL, like the app's own back end; the Google API key is added to every
 * request.
 */
interface GoogleApi {

    @GET("maps/api/directions/json")
    suspend fun directions(
        @Query("origin") origin: String,
        @Query("destination") destination: String
    ): DirectionsModel

    companion object {
        fun create(): GoogleApi {
            val httpClient = OkHttpClient.Builder().connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
            // DirectionsInterceptor comes first, so it also turns failures of the key step into
            // its fallback body.
            httpClient.addInterceptor(DirectionsInterceptor())
            httpClient.addInterceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .addQueryParameter("key", KeyHelper.getGoogleApiKey())
                    .build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(App.getInstance().baseUrl)
                .client(httpClient.build())
                .build()
            return retrofit.create(GoogleApi::class.java)
        }
    }
}

/**
 * A directions reply. status is "OK" when routes were found; the interceptor's fallback body
 * leaves it empty. Every field has a default, so Gson fills missing ones with them.
 */
data class DirectionsModel(
    val status: String = "",
    val routes: List<Route> = emptyList()
) {
    data class Route(
        val overview_polyline: Polyline = Polyline(),
        val legs: List<Leg> = emptyList()
    )

    /** The route as an encoded polyline. */
    data class Polyline(val points: String = "")

    data class Leg(
        val duration: TextValue = TextValue(),
        val distance: TextValue = TextValue()
    )

    /** A readable text and its value (seconds for a duration, metres for a distance). */
    data class TextValue(val text: String = "", val value: Int = 0)
}
