/*
 * Lets an activity get a photo from the camera into a temporary file or from a gallery picker,
 * then shrinks it, rotates it by its EXIF orientation and encodes it as JPEG bytes. The activity
 * calls pickFromCamera or pickFromGallery, which checks permissions and starts the picker. It then
 * passes its result to onActivityResult to get the image Uri and calls compress. compress takes
 * the camera path when tempFile is set and the gallery path otherwise. Both paths also write a
 * JPEG copy under the public Pictures directory, and onDestroy deletes the temporary file and the
 * camera-path copy.
 */
package dorlelor.app.com.yesmadamservices.utitlity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import dorlelor.app.com.yesmadamservices.core.logger.Log

/**
 * Keeps the camera file and its Uri between pickFromCamera, onActivityResult and compress, so
 * those calls must go to the same instance.
 */
class ImageUtils(
        val activity: AppCompatActivity) {

    companion object {
        /**
         * Public, unlike the two picker codes, so a caller can compare it with the request code
         * returned after the permission dialog.
         */
        const val REQUEST_PERMISSIONS = 12332

        /**
         * Matched in onActivityResult to decide whether the stored camera Uri or the returned
         * intent data is the result.
         */
        private const val REQUEST_IMAGE_FROM_CAMERA = 21221
        private const val REQUEST_IMAGE_FROM_GALLERY = 398342

        /**
         * Requested all together whenever permissionGranted finds write-storage or camera
         * permission missing.
         */
        private val PERMISSIONS = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
    }

    /**
     * FileProvider Uri of tempFile, given to the camera as its output target and returned by
     * onActivityResult for camera results.
     */
    private var uri: Uri? = null
    /**
     * Non-null means the last pick was from the camera; compress uses this to choose its path, and
     * pickFromGallery resets it.
     */
    private var tempFile: File? = null
    /**
     * Set only by compressCameraImage; onDestroy deletes it.
     */
    private var tempFileCompressed: File? = null

    /**
     * The options must already hold outWidth and outHeight from a bounds-only decode. It starts
     * from the smaller of the two rounded source-to-target ratios. It then raises the sample size
     * until the sampled pixel count is at most twice the target's. Example: a 4000x3000 source
     * with target 1280x960 gives round(3000/960)=3 and round(4000/1280)=3, and 12,000,000/9 ≈
     * 1,333,333 is under the 2,457,600 cap, so the result is 3.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int,
                                      reqHeight: Int): Int {
        var inSampleSize = 1

        try {
            val height = options.outHeight
            val width = options.outWidth
            if (height > reqHeight || width > reqWidth) {
                // widthRatio holds the height ratio and heightRatio the width ratio; only the
                // smaller of the two is kept, so the swap does not change the result.
                val widthRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                val heightRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                inSampleSize = if (widthRatio < heightRatio) widthRatio else heightRatio
            }
            val totalPixels = (width * height).toFloat()
            val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return inSampleSize
    }

    /**
     * Picks a quality step from a size-per-second rate using three tables, each indexed in
     * parallel with qualities (19 entries each).
     */
    class CompressQuality {

        companion object {
            /**
             * Mode values for get; any other value selects the mean table.
             */
            const val DETAIL_LIGHT = 5817
            const val SIMPLE_DARK = 1010
        }

        val qualities = intArrayOf(95, 90, 85, 80, 75, 70, 65, 60, 55, 50, 45, 40, 35, 30, 25, 20, 15, 10, 5)

        val darkComprRatio = doubleArrayOf(0.7018, 0.4241, 0.3136, 0.2511, 0.2051, 0.1761, 0.1493, 0.1266, 0.1096, 0.0967, 0.0831, 0.0698, 0.0581, 0.0456, 0.0360, 0.0283, 0.0238, 0.0217, 0.0199)

        val lightComprRatio = doubleArrayOf(1.0053, 0.6941, 0.5499, 0.4604, 0.3951, 0.3516, 0.3201, 0.2924, 0.2702, 0.2540, 0.2367, 0.2168, 0.2007, 0.1811, 0.1599, 0.1374, 0.1125, 0.0833, 0.0484)

        /**
         * Each entry is the average of the matching dark and light entries, e.g. (0.7018 + 1.0053)
         * / 2 = 0.85355.
         */
        val meanComprRatio = doubleArrayOf(0.85355, 0.55910, 0.43175, 0.35575, 0.30010, 0.26385, 0.23470, 0.20950, 0.18990, 0.17535, 0.15990, 0.14330, 0.12940, 0.11335, 0.09795, 0.08285, 0.06815, 0.05250, 0.03415)

        /**
         * Returns the quality whose ratio in the table for [mode] is nearest to the
         * size per second, or -1 if none is below it.
         */
        operator fun get(totalVideoDurationMs: Long, videoFileSize: Int, mode: Int): Int {
            // A zero duration divides by 0.0, giving Infinity for a positive size, so index 0
            // matches and 95 is returned.
            val selKbps = videoFileSize / (totalVideoDurationMs.toDouble() / 1000)

            val comprRatio = getSelectedComprRatio(mode)

            // The tables descend, so the loop finds the first entry below the rate and then picks
            // the closer of it and its predecessor. Example with the mean table and rate 0.3:
            // index 5 (0.26385) is first below, 0.03615 away, while index 4 (0.30010) is 0.0001
            // away, so quality 75 is returned.
            for (i in comprRatio.indices) {
                if (comprRatio[i] < selKbps) {
                    // Even the highest quality's ratio is below the rate, so there is no
                    // predecessor to compare with.
                    if (i == 0) return qualities[i]
                    val advance = Math.abs(comprRatio[i] - selKbps)
                    val diffBack = Math.abs(comprRatio[i - 1] - selKbps)
                    return if (advance > diffBack) qualities[i - 1] else qualities[i]
                }
            }
            // The rate is at or below every entry of the table, including the last.
            return -1
        }

        /**
         * Same as the three-argument form, using the mean ratio table.
         */
        operator fun get(totalVideoDurationMs: Long, videoFileSize: Int): Int {
            val selKbps = videoFileSize / (totalVideoDurationMs.toDouble() / 1000)

            // any mode other than DETAIL_LIGHT and SIMPLE_DARK selects the mean table
            val comprRatio = getSelectedComprRatio(1)

            for (i in comprRatio.indices) {
                if (comprRatio[i] < selKbps) {
                    if (i == 0) return qualities[i]
                    val advance = Math.abs(comprRatio[i] - selKbps)
                    val diffBack = Math.abs(comprRatio[i - 1] - selKbps)
                    return if (advance > diffBack) qualities[i - 1] else qualities[i]
                }
            }
            return -1
        }

        /**
         * DETAIL_LIGHT selects the light table and SIMPLE_DARK the dark table; every other mode
         * falls through to the mean table.
         */
        private fun getSelectedComprRatio(mode: Int): DoubleArray {
            when (mode) {
                DETAIL_LIGHT -> return lightComprRatio
                SIMPLE_DARK -> return darkComprRatio
            }

            return meanComprRatio
        }
    }

    /**
     * Needs tempFile set by pickFromCamera. It fits the photo within 1280x1280 while keeping its
     * aspect ratio, decodes it with sampling, redraws it at the fitted size and rotates it by
     * EXIF. It then writes a JPEG at quality 80 to tempFileCompressed and returns the same JPEG as
     * bytes, or null on failure.
     */
    private fun compressCameraImage(): ByteArray? {
        val imagePath = tempFile!!.absolutePath
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns no
        // pixels.
        options.inJustDecodeBounds = true
        var bitmap: Bitmap? = null

        bitmap = BitmapFactory.decodeFile(imagePath, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth

        // Example: 4000x3000 gives imgRatio 1.33, above 1, so the height becomes 1280/4000*3000 =
        // 960 and the width 1280. A 3000x4000 portrait becomes 960x1280, and a square becomes
        // 1280x1280. Images within 1280 on both sides keep their size.
        val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
        val maxRatio = 1280.0f / 1280.0f

        if (actualHeight > 1280.0f || actualWidth > 1280.0f) {
            if (imgRatio < maxRatio) {
                actualWidth = (1280.0f / actualHeight.toFloat() * actualWidth.toFloat()).toInt()
                actualHeight = 1280
            } else if (imgRatio > maxRatio) {
                actualHeight = (1280.0f / actualWidth.toFloat() * actualHeight.toFloat()).toInt()
                actualWidth = 1280
            } else {
                actualHeight = 1280
                actualWidth = actualHeight
            }
        }

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
        // Must be cleared so the second decode returns pixels; after it, outWidth and outHeight
        // hold the sampled size, which ratioX and ratioY below rely on.
        options.inJustDecodeBounds = false
        options.inDither = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            bitmap = BitmapFactory.decodeFile(imagePath, options)
        } catch (exception: OutOfMemoryError) {
            // An OutOfMemoryError here is only printed.
            exception.printStackTrace()
        }

        var actualHeight1 = actualHeight
        var actualWidth1 = actualWidth
        var scaledBitmap: Bitmap? = null
        try {
            // The target has exactly the fitted size; RGB_565 stores no alpha channel.
            scaledBitmap = Bitmap.createBitmap(actualWidth1, actualHeight1, Bitmap.Config.RGB_565)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        } catch (e: Exception) {
            return null
        }

        // Scale factors from the decoded size to the fitted size, e.g. 1280/1333 ≈ 0.96. Scaling
        // about the centre while drawing the decoded bitmap centred makes it cover the whole
        // target.
        val ratioX = actualWidth1.toFloat() / options.outWidth
        val ratioY = actualHeight1.toFloat() / options.outHeight
        val middleX = actualWidth1.toFloat() / 2.0f
        val middleY = actualHeight1.toFloat() / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(bitmap!!, middleX - bitmap.width / 2, middleY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
        // Only scaledBitmap is used from here on, so the decoded pixels are freed.
        bitmap.recycle()

        try {
            val exif = ExifInterface(imagePath)
            // EXIF orientation 6, 3 and 8 mean rotate 90, 180 and 270 degrees. Any other value,
            // including the default 0 when the tag is missing, leaves the identity matrix.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()
            when (orientation) {
                6 -> matrix.postRotate(90f)
                3 -> matrix.postRotate(180f)
                8 -> matrix.postRotate(270f)
            }
            // Creates a rotated copy; for 90 and 270 degrees its width and height are swapped.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            // write the compressed bitmap at the destination specified by filename.
            tempFileCompressed = getOutputMediaFile(tempFile!!.name)
            try {
                // A failure writing the copy is only printed and does not stop the byte result
                // below.
                val out = FileOutputStream(tempFileCompressed!!)
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (t: Exception) {
            t.printStackTrace()
        }

        try {
            val bos = ByteArrayOutputStream()
            // Encoded again in memory at the same quality 80 as the file copy.
            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, bos)
            return bos.toByteArray()
        } catch (e: Exception) {
            Dialogs.showToast(activity, "Failed to process image")
        }

        return null
    }


    /**
     * The uri is opened again for each read because every decode consumes its stream.
     */
    private fun compressGalleryImage(uri: Uri): ByteArray? {

        var scaledBitmap: Bitmap?
        var actualHeight = 0
        var actualWidth = 0

        try {
            //Analyze the input image for size and desired size
            val bmpFactoryOptions = BitmapFactory.Options()

            bmpFactoryOptions.inJustDecodeBounds = true
            // Bounds-only decode from a fresh stream; use closes the stream afterwards.
            var bitmap = activity.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bmpFactoryOptions) }

            // The real decode is sampled towards 400x400. Example: 4000x3000 gives
            // min(round(3000/400)=8, round(4000/400)=10) = 8, and 12,000,000/64 = 187,500 stays
            // under the 320,000 cap, so about 500x375 is decoded.
            bmpFactoryOptions.inSampleSize = calculateInSampleSize(bmpFactoryOptions, 400, 400)
            bmpFactoryOptions.inJustDecodeBounds = false

            val imageStream = activity.contentResolver.openInputStream(uri)
            bitmap = imageStream.use { BitmapFactory.decodeStream(it, null, bmpFactoryOptions) }

            // These are now the sampled dimensions, so the 1280 fit below only resizes when
            // sampling still leaves a side above 1280.
            actualHeight = bmpFactoryOptions.outHeight
            actualWidth = bmpFactoryOptions.outWidth

            val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
            val maxRatio = 1280.0f / 1280.0f

            if (actualHeight > 1280.0f || actualWidth > 1280.0f) {
                if (imgRatio < maxRatio) {
                    actualWidth = (1280.0f / actualHeight.toFloat() * actualWidth.toFloat()).toInt()
                    actualHeight = 1280
                } else if (imgRatio > maxRatio) {
                    actualHeight = (1280.0f / actualWidth.toFloat() * actualHeight.toFloat()).toInt()
                    actualWidth = 1280
                } else {
                    actualHeight = 1280
                    actualWidth = actualHeight
                }
            }

            bmpFactoryOptions.inSampleSize = calculateInSampleSize(bmpFactoryOptions, actualWidth, actualHeight)

            bmpFactoryOptions.inJustDecodeBounds = false

            //      this options allow android to claim the bitmap memory if it runs low on memory
            bmpFactoryOptions.inDither = false
            bmpFactoryOptions.inPurgeable = true
            bmpFactoryOptions.inInputShareable = true
            bmpFactoryOptions.inTempStorage = ByteArray(16 * 1024)

            scaledBitmap = try {
                // On OutOfMemoryError scaledBitmap is null; the canvas steps are then skipped and
                // the decoded bitmap is used as is.
                Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                null
            }

            var actualHeight1 = actualHeight
            var actualWidth1 = actualWidth

            // Both ratios are 1 when no fit was needed, so the draw is a plain copy.
            val ratioX = actualWidth1.toFloat() / bmpFactoryOptions.outWidth
            val ratioY = actualHeight1.toFloat() / bmpFactoryOptions.outHeight
            val middleX = actualWidth1.toFloat() / 2.0f
            val middleY = actualHeight1.toFloat() / 2.0f

            // create a matrix for the manipulation
            val scaleMatrix = Matrix()
            // resize the bit map
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            // draw the decoded bitmap scaled into the new one
            val canvas = scaledBitmap?.let { Canvas(it) }
            canvas?.setMatrix(scaleMatrix)

            canvas?.drawBitmap(bitmap!!, middleX - bitmap.width / 2, middleY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
            // The decoded bitmap is kept when no scaled copy exists, because it becomes the
            // fallback below.
            if (scaledBitmap != null) bitmap?.recycle()

            try {
                // ExifInterface can read an InputStream only from API 24; below that, no rotation
                // is applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A new stream is opened because the earlier decodes consumed theirs.
                    val ex = activity.contentResolver.openInputStream(uri)!!.use { ExifInterface(it) }

                    val orientation = ex.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                    val matrix = Matrix()
                    when (orientation) {
                        6 -> matrix.postRotate(90f)
                        3 -> matrix.postRotate(180f)
                        8 -> matrix.postRotate(270f)
                    }

                    // Replaces the scaled bitmap with a copy rotated by the EXIF matrix, if one
                    // was made.
                    scaledBitmap = scaledBitmap?.let { Bitmap.createBitmap(it, 0, 0, scaledBitmap?.width?.toInt() ?: 0, scaledBitmap?.height?.toInt() ?: 0, matrix, true) }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // fall back to the decoded bitmap when no scaled copy could be made
            if (scaledBitmap == null) {
                scaledBitmap = bitmap
            }
            var t: Throwable? = null
            var file: File? = null
            try {
                // The copy is named by the current time in milliseconds; a failure is kept in t
                // and printed after the write attempt.
                file = getOutputMediaFile("img_" + System.currentTimeMillis())
            } catch (e1: Exception) {
                t = e1
            }

// write the compressed bitmap at the destination specified by filename.
            try {
                // If no file could be made, file!! throws and the catch below only prints it, so
                // the byte result is still produced.
                val out = FileOutputStream(file!!)
                scaledBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            t?.printStackTrace()
            // If both bitmaps are null, compress is skipped and an empty array, not null, is
            // returned.
            return try {
                val bos = ByteArrayOutputStream()
                scaledBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                bos.toByteArray()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        } catch (e: Exception) {
            // Any other failure in the steps above is logged, and the method returns null.
            Log.exception(e)
        }

        return null
    }


    /**
     * Creates an empty, uniquely named file JPEG_<yyyyMMdd_HHmmss>_<unique>.jpg in the app's
     * external Pictures directory. IOException propagates to pickFromCamera, which shows a toast.
     */
    private fun createTempFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, // prefix
                ".jpg", // suffix
                storageDir // directory
        )
    }

    /**
     * Returns <public Pictures>/Pictures/<fileName>.jpg without creating the file;
     * FileOutputStream creates it when written. A failed mkdirs is only logged, and null is
     * returned only when an exception occurs.
     */
    private fun getOutputMediaFile(fileName: String): File? {

        try {
            // To be safe, you should check that the SDCard is mounted
            // using Environment.getExternalStorageState() before doing this.

            val mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "Pictures")
            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Log.debug("Pictures" + "Oops! Failed create " + "Pictures" + " directory")
                }
            }

            return File(mediaStorageDir.path + File.separator + fileName + ".jpg")
        } catch (e: Exception) {
            Log.exception(e)
        }
        return null

    }

    /**
     * Returns true only when write-storage and camera permissions are granted. Otherwise it starts
     * the permission request and returns false at once, so the user must trigger the pick again
     * after answering.
     */
    private fun permissionGranted(): Boolean {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            return true
        }

        ActivityCompat.requestPermissions(activity, PERMISSIONS,
                REQUEST_PERMISSIONS)

        return false

    }

    /**
     * Being suspend does not move the blocking decode and file I/O off the calling thread; the
     * caller's dispatcher decides that. On the camera path imageUri is ignored and tempFile is
     * read instead.
     */
    suspend fun compress(imageUri: Uri): ByteArray? {
        return if (tempFile != null) {
            compressCameraImage()
        } else {
            compressGalleryImage(imageUri)
        }
    }

    /**
     * For camera results the returned intent data is ignored because the photo was written to the
     * stored uri. Any other request code, or a gallery result without data, gives null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK) {
            Dialogs.showToast(activity, "Sorry! Failed to process image")
            return null
        }

        if (requestCode == REQUEST_IMAGE_FROM_CAMERA) {
            return uri
        } else if (requestCode == REQUEST_IMAGE_FROM_GALLERY && data != null) {
            return data.data

        }

        return null
    }

    /**
     * Exceptions during deletion are swallowed. The gallery-path copy is not tracked, so it is
     * left in place.
     */
    fun onDestroy() {
        try {
            if (tempFile != null && tempFile!!.exists()) tempFile?.delete()
            if (tempFileCompressed != null && tempFileCompressed!!.exists()) {
                tempFileCompressed?.delete()
            }
        } catch (t: Exception) {

        }

    }

    /**
     * tempFile must be set before launching so that compress later takes the camera path.
     * getUriForFile throws IllegalArgumentException if the authority does not match a provider
     * declared for the app, and this catch handles only IOException.
     */
    fun pickFromCamera() {
        try {
            if (!permissionGranted()) {
                Dialogs.showToast(activity, "Permission Required!")
                return
            }

            tempFile = createTempFile()
            tempFile?.let {
                uri = FileProvider.getUriForFile(activity, "yesmadamservices.app.com.yesmadamservices.provider", it)
                val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                activity.startActivityForResult(pictureIntent, REQUEST_IMAGE_FROM_CAMERA)
            }
        } catch (e: IOException) {
            Dialogs.showToast(activity, "Sorry! Failed to process image")
        }

    }

    fun pickFromGallery() {
        if (!permissionGranted()) {
            Dialogs.showToast(activity, "Permission Required!")
            return
        }

        // Clears any earlier camera file so compress takes the gallery path.
        tempFile = null
        val pictureIntent = Intent()
        pictureIntent.type = "image/*"
        pictureIntent.action = Intent.ACTION_GET_CONTENT

        val chooser = Intent.createChooser(pictureIntent, "Select a Photo")
        // When no app can handle the chooser intent, a toast is shown instead of launching.
        if (chooser.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(chooser, REQUEST_IMAGE_FROM_GALLERY)
        } else {
            Dialogs.showToast(activity, "Phone gallery does not exist")
        }
    }
}
