/*
 * OkHttp interceptor for the app's API calls. It adds auth, time zone, hub, OS and JSON headers to
 * each request, and logs the URL, request body and response through Log.retrofit. On a 401 it
 * broadcasts a logout intent. Callers only ever get back a parseable JSON reply from intercept. A
 * 2xx with a JSON-object body passes through. Anything else, including thrown errors, becomes a
 * synthetic HTTP 200 whose JSON carries a readable message in place of data.
 */
package dorlelor.app.com.yesmadamservices.core

import android.content.Intent
import android.os.Build
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import dorlelor.app.com.yesmadamservices.core.logger.Log

class CustomInterceptor : Interceptor {

    /**
     * Writes the request body into an okio Buffer and reads it as UTF-8 for the log. A request
     * with no body gives an empty string. An IOException gives a fixed placeholder.
     */
    private fun bodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "Unable to read Parameters"
        }
    }

    @Throws(Exception::class)
    private fun demoResponse(chain: Interceptor.Chain, result: String): Response {
        val eResponse = JSONObject()
        eResponse.put("status_code", 0)
        eResponse.put("status", "")
        eResponse.put("message", result)
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_2).code(200).message(result)
            .body(eResponse.toString().toResponseBody(null)).build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            //add headers
            val builder = chain.request().newBuilder()
            // The token is read from App on every call, so a token changed at login or logout
            // applies to the next request.
            val authToken = "Bearer " + App.getInstance().authToken
            builder.addHeader("Authorization", authToken)
            try {
                // Pattern "z" formats the device's current time zone name. Any failure skips only
                // this header.
                val dateFormat = SimpleDateFormat("z", Locale.getDefault())
                val currentTime = dateFormat.format(Date()) // current time zone name
                builder.addHeader("timezone", currentTime)
            } catch (ignore: Exception) {
            }
            // The same hub id is sent under both an underscore and a hyphen header name.
            val hubId = App.getInstance().hubId
            builder.addHeader("x_hubid", hubId)
            val hubId0 = App.getInstance().hubId
            builder.addHeader("x-hubid", hubId0)
            builder.addHeader("os", "Android" + Build.VERSION.RELEASE)
            builder.addHeader("Content-Type", "application/json")
            builder.addHeader("accept", "application/json")

            val request = builder.build()
            val response = chain.proceed(request)

            // string() consumes the body stream, so the reply is rebuilt from the saved text with
            // the same content type for Retrofit to read. A null body makes !! throw, which the
            // outer catch turns into a demo response.
            var body = response.body!!.string()
            val finalResponse = response.newBuilder()
                .body(body.toResponseBody(response.body?.contentType())).build()

            try {
                // The 401 check and the logging sit in their own try, so a failure here still lets
                // the reply be returned.
                if (response.code == 401) {
                    try {

                        // Sends the logout action that LogoutReceiver's reset is written to
                        // handle.
                        Core.getAppContext()
                            .sendBroadcast(Intent("yesmadamservices.app.com.yesmadamservices.intent.logout"))
                    } catch (e: Exception) {
                    }
                }
                //output Log for debugging.
                val output =
                    "URL: (" + request.method + ") " + request.url + ")" + "\n\n" +
                            "PARAMETERS:" + "\n" +
                            bodyToString(request) + "\n\n" +
                            "RESPONSE:" + "\n" + body
                Log.retrofit(output)
            } catch (ignore: Exception) {
            }

            // Only a 2xx whose body parses as a JSON object is returned as is. For example, a 500
            // "Internal Server Error" becomes a 200 with message "Internal Server Error".
            if (response.isSuccessful) {
                try {
                    JSONObject(body)
                    finalResponse
                } catch (e: JSONException) {
                    body = response.message
                    demoResponse(chain, body)
                }

            } else {
                body = response.message
                demoResponse(chain, body)
            }
        } catch (iox: Exception) {
            iox.printStackTrace()
            var result: String
            // Order matters. SocketTimeoutException, UnknownHostException and
            // ConnectionShutdownException are IOExceptions, so they must be tested before the
            // general IOException case. Other exceptions use their own message text, which is
            // "null" when it is absent.
            result = when (iox) {
                is SocketTimeoutException -> "Timeout - Please check your internet connection"
                is UnknownHostException -> "Unable to make a connection. Please check your internet"
                is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
                is IOException -> "Server is unreachable, please try again later."
                is IllegalStateException -> iox.message.toString()
                else -> iox.message.toString()
            }

            val request = chain.request()

            //output Log for debugging.
            val output =
                "URL: (" + request.method + ") " + request.url + "\n" +
                        "ERROR:" + "\n" + result
            Log.retrofit(output)

            demoResponse(chain, result)
        }

    }
}
