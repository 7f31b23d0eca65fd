/*
 * Builds OkHttp request bodies for uploads. getFilePart wraps JPEG bytes as a multipart form
 * field. A private request body streams an InputStream to the sink and reports progress in percent
 * after each chunk.
 */
package dorlelor.app.com.yesmadamservices.utitlity

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.BufferedSink

import java.io.InputStream

class MultipartRequestRetrofit {

    /**
     * helper function create a `Part` instance
     * for file data
     * @param bufferData byte array data
     * @return MultipartBody.Part
     */
    fun getFilePart(bufferData: ByteArray): MultipartBody.Part {
        // toMediaTypeOrNull gives null for an unparsable string, and the body then has no content
        // type.
        val mediaType: MediaType? = "image/*".toMediaTypeOrNull()
        val requestFile = bufferData.toRequestBody(mediaType)

        // Form field name "file" with the file name img_<current millis>.jpg.
        return MultipartBody.Part.createFormData("file","img_${System.currentTimeMillis()}.jpg", requestFile)
    }

    private inner class UploadStreamRequestBody(
            private val mediaType: String,
            private val inputStream: InputStream,
            private val onUploadProgress: (progress:Int) -> Unit) : RequestBody() {

        override fun contentLength(): Long {
            // Uses the byte count the stream reports as readable without blocking.
            return inputStream.available().toLong()
        }

        override fun contentType(): MediaType? {
            return mediaType.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            var read: Int
            // The total is read once before streaming; the percentage is uploaded*100/total, e.g.
            // 50,000 of 200,000 gives 25. A zero total divides to Infinity, which toInt turns into
            // Int.MAX_VALUE.
            val totalBytesAvailable = inputStream.available().toFloat()

            var totalUploads = 0L
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            // use closes the stream after the loop, so this body can be written only once.
            inputStream.use {
                do {
                    read = it.read(buffer)
                    if(read == -1) { break }
                    sink.write(buffer, 0, read)
                    totalUploads += read
                    onUploadProgress(((totalUploads * 100)/totalBytesAvailable).toInt())
                } while (true)
            }

        }

    }
}
