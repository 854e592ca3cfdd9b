/*
 * Decodes an image from a content Uri, downsampled so that its longest side ends up near 1000
 * pixels, and turns it upright from its EXIF orientation. The Uri is opened three times, once each
 * for the size probe, the pixel decode and the EXIF read, because each pass consumes its stream.
 */
package com.quavitro.conversation.sdk.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.io.InputStream

@Suppress("DEPRECATION")
@Throws(Exception::class)
internal fun Context.decodeScaledBitmap(uri: Uri): Bitmap? {
  var bitmap: Bitmap? = null
  var inputStream: InputStream? = contentResolver.openInputStream(uri)
  var orientation: Int

  // Decode image size
  var opt = BitmapFactory.Options().apply {
    inJustDecodeBounds = true
    inPreferredConfig = Bitmap.Config.ARGB_8888
  }
  BitmapFactory.decodeStream(inputStream, null, opt)
  inputStream?.close()

  // resize to desired dimensions
  val height = opt.outHeight
  val width = opt.outWidth

  // Both values stay -1 when the bounds probe cannot read the image, and then null is returned.
  if (width != -1 && height != -1) {
    val largestDimension = if (height > width) height else width
    val scaledSize = 1000

    val scale = if (largestDimension > scaledSize) {
      (largestDimension / scaledSize).toDouble()
    } else {
      1.0
    }

    opt = BitmapFactory.Options().apply {
      // Integer division, then a power of two: 3000x2000 gives 3000/1000 = 3 and highestOneBit(3)
      // = 2, so the decode is 1500x1000. A longest side of 1999 gives 1, which means no reduction.
      inSampleSize = Integer.highestOneBit(kotlin.math.floor(scale).toInt())
      if (inSampleSize == 0) {
        inSampleSize = 1
      }
      inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    inputStream = contentResolver.openInputStream(uri)
    bitmap = BitmapFactory.decodeStream(inputStream, null, opt)
    inputStream?.close()
    if (bitmap == null) {
      return null
    }

    // Rotate according to EXIF
    inputStream = contentResolver.openInputStream(uri)
    val exif = inputStream?.let { stream -> ExifInterface(stream) }
    inputStream?.close()
    if (exif != null) {
      orientation = exif.getAttributeInt("Orientation", 1)
      // EXIF orientations 6, 3 and 8 call for a 90, 180 and 270 degree turn. Any other value
      // leaves the bitmap as decoded.
      when (orientation) {
        6 -> bitmap = TransformationUtils.rotateImage(bitmap, 90)
        3 -> bitmap = TransformationUtils.rotateImage(bitmap, 180)
        8 -> bitmap = TransformationUtils.rotateImage(bitmap, 270)
      }
    }
  }

  return bitmap
}
