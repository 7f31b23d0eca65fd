/*
 * OkHttp interceptor for directions requests. It passes the request on unchanged and adds no
 * headers. A successful reply is returned untouched, body included. A non-2xx reply or a thrown
 * exception becomes a synthetic HTTP 200 whose JSON body carries a message, the same shape
 * CustomInterceptor produces. Only the error path writes to Log.retrofit.
 */
package dorlelor.app.com.yesmadamservices.core

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okio.Buffer
import org.json.JSONObject
import dorlelor.app.com.yesmadamservices.core.logger.Log

class DirectionsInterceptor : Interceptor {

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
            // The request is rebuilt without changes, so the outgoing call matches what the caller
            // built.
            val builder = chain.request().newBuilder()
            val request = builder.build()
            val response = chain.proceed(request)
            // The body is not read or checked here, so a 2xx reply with non-JSON content reaches
            // the caller unchanged. For a 404 the caller receives a 200 whose message is the
            // reason phrase.
            if (response.isSuccessful)
                response
            else
                demoResponse(chain, response.message)
        } catch (iox: Exception) {
            iox.printStackTrace()
            var result: String
            // The subclass cases are tested before IOException, because each of them is also an
            // IOException. Any other exception yields its message text.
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
            val output = "URL: (" + request.method + ") " + request.url + "\n" + "ERROR:" + "\n" + result
            Log.retrofit(output)
            demoResponse(chain, result)
        }

    }
}
