package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.media.Image
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Arrays
import kotlin.math.roundToInt

private const val TAG = "ImageUtils"

object ImageUtils {

    /**
     * Compute and returns the luminance of a color.
     *
     * @param colorIntValue
     * The integer presentation of a color.
     * @return The luminance of a color.
     */
    private fun getLuminance(colorIntValue: Int): Double {
        val redGammaCorrected = Color.red(colorIntValue).toDouble()
        val greenGammaCorrected = Color.green(colorIntValue).toDouble()
        val blueGammaCorrected = Color.blue(colorIntValue).toDouble()
        // These are Rec. 601 luma weights, giving 0..255; white gives 255.
        return blueGammaCorrected * 0.114 + greenGammaCorrected * 0.587 + redGammaCorrected * 0.299
    }

    /**
     * Determine if a color is light or dark.
     *
     * @param colorIntValue
     * The integer presentation of a color.
     * @return true if the color is light. Otherwise false.
     */
    fun isColorLight(colorIntValue: Int): Boolean {
        // 186 is on that 0..255 scale. Pure yellow gives 0.299*255 + 0.587*255 ≈ 226, so it counts
        // as light. getContrastColor uses the same threshold.
        return getLuminance(colorIntValue) > 186
    }

    /**
     * Returns a contrast color (black or white) for a color, based on its luminance.
     *
     * @param colorIntValue
     * The integer presentation of a color.
     * @return static [Color.WHITE] or [Color.BLACK] color.
     */
    fun getContrastColor(colorIntValue: Int): Int {
        return if (getLuminance(colorIntValue) > 186) Color.BLACK else Color.WHITE
    }

    /**
     * Computes the opaque color that looks like [foregroundColor], drawn with its
     * own alpha, onto [backgroundColor].
     *
     * @param foregroundColor
     * The foreground color, including its alpha.
     * @param backgroundColor
     * The background color.
     * @return the color that will produce the same pixels when drawn onto the
     * background color
     */
    fun getOpaqueColor(foregroundColor: Int, backgroundColor: Int): Int {
        // Blend each channel of the foreground over the background using the foreground alpha
        val alphaForeground = Color.alpha(foregroundColor).toFloat() / 255
        // Example: red 255 at alpha 128 (≈0.502) over black gives 0.502*255 ≈ 128. The background
        // alpha is ignored and the result is always opaque.
        val ad = (alphaForeground * Color.red(foregroundColor))
        val ao = (1 - alphaForeground)
        val bd = ad + ao * Color.red(backgroundColor)
        val gd = (alphaForeground * Color.green(foregroundColor) + ao * Color
            .green(backgroundColor))
        val bb = (alphaForeground * Color.blue(foregroundColor) + ao * Color
            .blue(backgroundColor))
        val br: Int = bd.roundToInt()
        val bg: Int = gd.roundToInt()
        val bbb: Int = bb.roundToInt()
        return Color.rgb(br, bg, bbb)
    }

    /**
     * Draws the bitmap with rounded corners inside a transparent 10px margin.
     *
     * @param bitmap
     * Bitmap instance to apply.
     * @return new bitmap with rounded corners and margin.
     */
    fun getCroppedBitmap(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        val color = Color.WHITE
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(
            0f, 0f, bitmap.width.toFloat(),
            bitmap.height.toFloat()
        )
        val roundPx = 4f

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        val path = Path()
        path.addRoundRect(rectF, roundPx, roundPx, Path.Direction.CW)

        canvas.clipPath(path)

        val xferPaint = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        paint.xfermode = xferPaint
        canvas.drawBitmap(bitmap, rect, rect, paint)

        // The copy is 20px larger and drawn at (10, 10), so there is a 10px transparent margin on
        // every side; 100x50 becomes 120x70.
        val finalBitmap = Bitmap.createBitmap(
            bitmap.width + 20, bitmap.height
                    + 20, Bitmap.Config.ARGB_8888
        )
        val finalCanvas = Canvas(finalBitmap)
        val bgPaint = Paint()
        finalCanvas.drawARGB(0, 0, 0, 0)
        bgPaint.isAntiAlias = true
        bgPaint.color = Color.WHITE
        finalCanvas.drawBitmap(output, 10f, 10f, bgPaint)

        return finalBitmap
    }

    /**
     * Returns an empty rect when there is no drawable. Otherwise it returns the drawable bounds
     * after the image matrix's scale and translation.
     */
    fun getImageBounds(imageView: ImageView): RectF {
        val bounds = RectF()
        val drawable = imageView.drawable
        if (drawable != null) {
            val imageMatrix = imageView.imageMatrix
            // Map the drawable bounds through the image matrix.
            imageMatrix.mapRect(bounds, RectF(drawable.bounds))
        }
        return bounds
    }

    /** Convert Image to byte de array  */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun ImageToBytes(image: Image): ByteArray {
        val format = image.format
        return when (format) {
            ImageFormat.YUV_420_888 -> {
                YUV_420_888toNV21(image)
            }
            ImageFormat.JPEG -> {
                JPEGImageToBytes(image)
            }
            else -> {
                throw IllegalArgumentException("Invalid image format: $format")
            }
        }
    }

    /**
     * Returns a byte[] containing the data of a JPEG image.
     *
     * @param image [Image]
     * @return `byte[]` contain `jpeg` image data.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun JPEGImageToBytes(image: Image): ByteArray {
        val timer = TimerTs
        val start = timer.time
        val imgBuffer = image.planes[0].buffer
        // The relative put below consumes plane 0's buffer, so converting the same Image again
        // yields an empty array.
        val output = ByteArray(imgBuffer.remaining())
        val mid = timer.time
        val buffer: ByteBuffer = ByteBuffer.wrap(output)
        buffer.put(imgBuffer)
        buffer.position()
        val end = timer.time
        LoggingService.writeLog(
            TAG,
            "JPEGImageToBytes ${end - start} allocate=${mid - start} read=${end - mid}",
            EnumLogLevel.VERBOSE
        )
        return output
    }

    /**
     * Return a YUV_420_888 Image under NV21-byte array format.
     *
     * The result is the Y plane, followed by the V plane buffer (interleaved V and U bytes),
     * followed by the last byte of the U plane.
     *
     * @param image [Image]
     * @return `byte[]` that contain `YV` image data.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun YUV_420_888toNV21(image: Image): ByteArray {
        val timer = TimerTs
        val start = timer.time
        val plane0 = image.planes[0]
        val plane1 = image.planes[1]
        val plane2 = image.planes[2]
        val sizeY = plane0.buffer.remaining()
        val sizeV = plane2.buffer.remaining()
        val access = timer.time
        val newBuffer =
            ByteArray(sizeY + sizeV + 1)
        val allocate = timer.time
        var output: ByteBuffer = ByteBuffer.wrap(newBuffer)
        output.put(plane0.buffer)
        output.put(plane2.buffer)
        output.position()
        // The last chroma byte is only present in the U plane
        newBuffer[sizeY + sizeV] = plane1.buffer.get(sizeV - 1)
        val end = timer.time
        LoggingService.writeLog(
            TAG,
            "YUV_420_888toNV21 ${end - start} access=${access - start} allocate=${allocate - access} read=${end - allocate}",
            EnumLogLevel.VERBOSE,
            null
        )
        return newBuffer
    }

    /**
     * Different way to convert a form YUV_420_888 to NV21
     *
     * @param imgYUV420 [Image]
     * @param grayscale when true, only the Y plane is copied and the chroma bytes stay neutral (127)
     * @return `ByteBuffer` that contain `YV` image data.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun convertYUV420ToN21(imgYUV420: Image, grayscale: Boolean): ByteBuffer {
        val dataBuffer = imgYUV420.planes[0].buffer
        val yData = getRawCopy(dataBuffer)
        val pixelStride = imgYUV420.planes[1].pixelStride
        val yRowStride = imgYUV420.planes[0].rowStride
        val bBuffer = imgYUV420.planes[1].buffer
        val bbuffer = getRawCopy(bBuffer)
        val biPlane = imgYUV420.planes[1]
        val biRowstride = biPlane.rowStride
        val byteBuffer = imgYUV420.planes[2].buffer
        val rawCopyY = getRawCopy(byteBuffer)
        val yPixelStride = imgYUV420.planes[2].pixelStride
        val vRowStride = imgYUV420.planes[2].rowStride
        val imageWidth = imgYUV420.width
        val u8Image = ByteArray(imageWidth * imgYUV420.height * 2)
        Arrays.fill(u8Image, 0, u8Image.size, 127.toByte())
        var output = ByteBuffer.wrap(u8Image)
        for (j in 0 until imgYUV420.height) {
            output.put(yData, j * yRowStride, imgYUV420.width)
        }
        if (!grayscale) {
            // Each pair is written U then V, stepping by each plane's pixelStride. Reversing the
            // chroma bytes later turns each pair into V,U.
            for (j in 0 until imgYUV420.height / 2) {
                var x = 0
                var l = 0
                repeat(imgYUV420.width / 2) {
                    output.put(
                        bbuffer[j * biRowstride + x],
                    )
                    output.put(
                        rawCopyY[j * vRowStride + l],
                    )
                    x += 1 * pixelStride
                    l += 1 * yPixelStride
                }
            }
            fastReverse(u8Image, u8Image.size / 2, u8Image.size / 4)
        }
        // Reversing the whole Y half reverses the pixel order of the luma plane.
        fastReverse(u8Image, 0, u8Image.size / 2)
        return output
    }

    /** Function to reverse byte[] values  */
    fun fastReverse(array: ByteArray, start: Int, length: Int) {
        val end = start + length
        for (i in start until (length / 2) + start) {
            val j = end - i - 1
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp
        }
    }

    /**
     * Copies the remaining bytes into an array sized to capacity, so bytes past the copied data
     * stay zero. It also moves the input position to its limit.
     */
    fun getRawCopy(input: ByteBuffer): ByteArray {
        val output = ByteBuffer.allocate(input.capacity())
        output.put(input)
        return output.array()
    }

    /**
     * Generate a byte[] contain a `Jpeg` image data from a YVU NV21 allocated byte[] format
     *
     * [int] width is the image width
     * [int] height is the image height
     * @return `byte[]` that contain `Jpeg` image data
     */
    fun NV21toJPEG(nv21: ByteArray, width: Int, height: Int): ByteArray {
        val out = ByteArrayOutputStream()
        val yuv = YuvImage(nv21, ImageFormat.NV21, width, height, null)
        // The full frame is encoded at quality 100.
        yuv.compressToJpeg(Rect(0, 0, width, height), 100, out)
        return out.toByteArray()
    }

    /**
     * Returns null both when decoding throws and when decodeByteArray cannot decode the data.
     */
    fun convertProtobufImageToBitmap(image: ZmqProtobufResponse.Image): Bitmap? {
        return try {
            val b = image.data.toByteArray()
            val imageLength = image.data.toByteArray().size
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeByteArray(b, 0, imageLength, options)
        } catch (e: Exception) {
            LoggingService.writeLog(TAG, "Unable to create a Bitmap from the Protobuf Image.", EnumLogLevel.WARN, e)
            null
        }
    }

    /**
     * Reads the image at the given path into a byte array.
     *
     * @param context Context for content resolving.
     * @param imagePath Contains an absolute file path or an Uri.
     * @return A byte array representing the image.
     */
    fun getByteArrayFromPath(context: Context, imagePath: String): ByteArray {
        val uri = if (imagePath.startsWith("/")) {
            Uri.fromFile(File(imagePath))
        } else {
            Uri.parse(imagePath)
        }
        return getByteArrayFromUri(context, uri)
    }

    /**
     * Reads the content at the given Uri into a byte array.
     *
     * @param context Context for content resolving.
     * @param uri Uri of the image.
     * @return A byte array representing the image, empty if it could not be read.
     */
    fun getByteArrayFromUri(context: Context, uri: Uri): ByteArray {
        var bytes = ByteArray(0)
        var inputStream: InputStream? = null
        try {
            // A null stream becomes a NullPointerException at the !!, which is caught and yields
            // an empty array. A failed read therefore looks the same as an empty file.
            inputStream = context.contentResolver.openInputStream(uri)
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len: Int
            while (inputStream!!.read(buffer).also { len = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, len)
            }
            bytes = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.close()
            inputStream?.close()
        } catch (e: Exception) {
            LoggingService.writeLog("ImageUtils", "Error when retrieving and converting image from URI", EnumLogLevel.DEBUG, e)
        } finally {
            runCatching { inputStream?.close() }
        }
        return bytes
    }

    /**
     * Reads the image at the given path and encodes it into a Base64 string.
     *
     * @param context Context for content resolving.
     * @param imagePath Contains an image path or an Uri.
     * @return A string representing the converted image.
     */
    fun getBase64FromPath(context: Context, imagePath: String): String {
        val imageBytes = getByteArrayFromPath(context, imagePath)
        // NO_WRAP gives a single line with no line breaks. An unreadable image gives an empty
        // string.
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP)
    }
}
