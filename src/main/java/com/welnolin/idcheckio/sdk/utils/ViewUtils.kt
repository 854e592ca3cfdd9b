/*
 * Turns SDK data and device state into what the UI draws. Display rotation becomes an orientation
 * value. An extraction result becomes a DataCardView of localized label and value pairs, plus a
 * face picture saved as a JPEG. Encoded or raw image bytes become Bitmaps scaled toward a
 * requested size. createDataCardView reads the response's document class and field list and labels
 * each value through getDocTypeFromExtractData and string resources. The object keeps no state of
 * its own, and each orientation helper queries the default display again, so calls can come in any
 * order.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.Surface
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.DataCardView
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.result.Document
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.roundToInt

private val LOG_TAG = "ViewUtils"

object ViewUtils {

    /**
     * Scales only the alpha channel and leaves red, green and blue unchanged. For an opaque color
     * and factor 0.5, 255 * 0.5 = 127.5, which rounds to 128. Nothing clamps the product, so only
     * a factor between 0 and 1 keeps alpha inside 0..255.
     */
    @ColorInt
    fun adjustAlpha(@ColorInt color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Builds on getRotationValue, so ROTATION_0 and any unknown rotation both come back as
     * PORTRAIT. The display's width and height play no part here.
     */
    fun getScreenOrientation(context: Context): ScreenOrientation {
        return when (getRotationValue(context)) {
            90 -> ScreenOrientation.LANDSCAPE
            180 -> ScreenOrientation.REVERSE_PORTRAIT
            270 -> ScreenOrientation.REVERSE_LANDSCAPE
            else -> ScreenOrientation.PORTRAIT
        }
    }

    /**
     * Converts the default display's Surface rotation constant into degrees (0, 90, 180 or 270);
     * any other value falls back to 0.
     */
    fun getRotationValue(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    /**
     * Unlike getScreenOrientation, this combines the rotation with whether the display is
     * currently wider than tall. The same rotation means landscape on a display whose natural
     * shape is portrait, and portrait on one whose natural shape is landscape. For example, a
     * display that reports width > height at ROTATION_90 yields SCREEN_ORIENTATION_LANDSCAPE. One
     * that is still taller than wide at ROTATION_90 yields SCREEN_ORIENTATION_REVERSE_PORTRAIT.
     */
    fun getScreenOrientationNative(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val width = display.width
        val height = display.height
        val isLand = width > height
        val rotation = display.rotation
        // Maps the display rotation to an ActivityInfo screen orientation constant
        return when (rotation) {
            Surface.ROTATION_0 ->
                if (isLand) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_90 ->
                if (isLand) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_180 ->
                if (isLand) ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 ->
                if (isLand) ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Maps the response's document class name to a localized label. Any class not listed,
     * including an unknown one, gives an empty string, which shows as a blank document type value.
     */
    private fun getDocTypeFromExtractData(extractResult: ZmqProtobufResponse.Result, context: Context): String {
        return when (extractResult.document.classInfo.docType) {
            "Passport" -> context.getString(R.string.axt_doctype_p)
            "VehicleRegistration" -> context.getString(R.string.axt_doctype_car_reg)
            "IdentityCard" -> context.getString(R.string.axt_doctype_id)
            "Visa" -> context.getString(R.string.axt_doctype_v)
            "DrivingLicense" -> context.getString(R.string.axt_doctype_dl)
            "ResidencePermit" -> context.getString(R.string.axt_doctype_rp)
            else -> ""
        }
    }

    /**
     * Fields are appended in the order of the add calls below, and that is the order the card
     * lists them. A document class outside the three branches adds no fields, yet the face image
     * is still handled.
     */
    fun createDataCardView(extractResult: ZmqProtobufResponse.Result, context: Context): DataCardView {
        val view = DataCardView()

        // Indexes the field list by key so values can be looked up by enum name. If a key appears
        // twice, toMap keeps the later entry. A missing key yields null, which each lookup turns
        // into an empty string.
        val fields = extractResult.document.fieldV2List.map{ pair ->Pair(pair.key, pair.value) }.toMap()

        // Identity cards, passports, visas and residence permits share nine rows that are always
        // present. Driving licences get five rows and vehicle registrations eight. Vehicle lookups
        // use the VehicleRegistrationDocument field names.
        when (extractResult.document.classInfo.docType) {
            "IdentityCard", "Passport", "Visa", "ResidencePermit" -> {
                view.fields.add(
                    DataCardView.Field(
                        context.resources.getString(R.string.axt_field_document_type),
                        getDocTypeFromExtractData(extractResult, context)
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_birthdate),
                        fields[Document.IdentityDocument.Field.birthDate.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_gender),
                        fields[Document.IdentityDocument.Field.gender.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_firstname),
                        fields[Document.IdentityDocument.Field.firstNames.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_name),
                        fields[Document.IdentityDocument.Field.lastNames.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_nationality),
                        fields[Document.IdentityDocument.Field.nationality.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_document_number),
                        fields[Document.IdentityDocument.Field.documentNumber.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_expiration_date),
                        fields[Document.IdentityDocument.Field.expirationDate.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_emit_country),
                        fields[Document.IdentityDocument.Field.emitCountry.name]?.textValue ?: ""
                    )
                )
                // Unlike the rows above, the emit date row is added only when that field exists,
                // so a card without it has no blank emit date line.
                fields[Document.IdentityDocument.Field.emitDate.name]?.let { field ->
                    view.fields.add(
                        DataCardView.Field(
                            context.getString(R.string.axt_field_emit_date),
                            field.textValue
                        )
                    )
                }
            }
            "DrivingLicense" -> {
                view.fields.add(
                    DataCardView.Field(
                        context.resources.getString(R.string.axt_field_document_type),
                        getDocTypeFromExtractData(extractResult, context)
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_name),
                        fields[Document.IdentityDocument.Field.lastNames.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_emit_country),
                        fields[Document.IdentityDocument.Field.emitCountry.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_document_number),
                        fields[Document.IdentityDocument.Field.documentNumber.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_expiration_date),
                        fields[Document.IdentityDocument.Field.expirationDate.name]?.textValue ?: ""
                    )
                )
            }
            "VehicleRegistration" -> {
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_document_type),
                        getDocTypeFromExtractData(extractResult, context)
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_document_number),
                        fields[Document.VehicleRegistrationDocument.Field.documentNumber.name]?.textValue
                            ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_emit_country),
                        fields[Document.VehicleRegistrationDocument.Field.emitCountry.name]?.textValue
                            ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_brand),
                        fields[Document.VehicleRegistrationDocument.Field.make.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_model),
                        fields[Document.VehicleRegistrationDocument.Field.model.name]?.textValue ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_registration_number),
                        fields[Document.VehicleRegistrationDocument.Field.registrationNumber.name]?.textValue
                            ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_vin),
                        fields[Document.VehicleRegistrationDocument.Field.vehicleNumber.name]?.textValue
                            ?: ""
                    )
                )
                view.fields.add(
                    DataCardView.Field(
                        context.getString(R.string.axt_field_registration_date),
                        fields[Document.VehicleRegistrationDocument.Field.firstRegistrationDate.name]?.textValue
                            ?: ""
                    )
                )
            }
        }

        // The face crop is used only when it is present with a positive width and height; a zero
        // dimension would make Bitmap.createBitmap throw.
        if (extractResult.document.faceImage != null &&
            extractResult.document.faceImage.width > 0 &&
            extractResult.document.faceImage.height > 0) {

            val faceImg = Bitmap.createBitmap(
                extractResult.document.faceImage.width,
                extractResult.document.faceImage.height,
                Bitmap.Config.ARGB_8888)
            // The face data is read as raw ARGB_8888 pixels at four bytes each, so it must hold at
            // least width * height * 4 bytes. For example, a 200 x 250 crop needs 200000 bytes. A
            // shorter buffer makes copyPixelsFromBuffer throw.
            faceImg.copyPixelsFromBuffer(ByteBuffer.wrap(extractResult.document.faceImage.data.toByteArray()))
            // The flag is set before the file is written, so it stays true when the write below
            // fails and face is left unassigned.
            view.isFaceVisible = true
            val facePath = getImageOutputCacheFolder(context)
            // mkdirs also creates missing parent folders. Its result is not checked, so a folder
            // that cannot be created shows up as the IOException caught below.
            if (!facePath.exists()) {
                facePath.mkdirs()
            }

            // The file name is fixed, so each call overwrites the previous card's face picture.
            val imgFile = File(facePath.absolutePath + "/face.jpg")

            try {
                // use closes the stream even if compress throws.
                FileOutputStream(imgFile).use { out -> faceImg.compress(Bitmap.CompressFormat.JPEG, 100, out) }
                view.face = imgFile.absolutePath
            } catch (ex: IOException) {
                // A failed write is only logged at debug level, and the card is still returned.
                LoggingService.writeLog("ViewUtils", "Failed to store face image: $ex", EnumLogLevel.DEBUG)
            }
        }

        return view
    }

    /**
     * Colors that reference theme attributes take their values from the given theme.
     */
    fun getColorForId(@ColorRes id: Int, appTheme: Resources.Theme, resources: Resources): Int {
        return resources.getColor(id, appTheme)
    }

    /**
     * ColorStateList takes the first state set that matches. The negated state_enabled entry
     * matches disabled views, which get the off-grey resource color; enabled views get
     * buttonTextColor.
     */
    fun getButtonColorStateList(context: Context, @ColorInt buttonTextColor: Int): ColorStateList {
        return ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_off_grey), buttonTextColor))
    }

    enum class ScreenOrientation {
        PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE
    }

    /**
     * options must already hold outWidth and outHeight from a bounds-only decode. Example: a 4000
     * x 3000 image with a 1000 x 750 request gives halves of 2000 x 1500. Both pass at 1, so the
     * size becomes 2. Both pass again at 2, so it becomes 4. Then 2000/4 fails, so the result is 4
     * and the decode is 1000 x 750. An image no larger than the request keeps 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val (height, width) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Only JPEG data goes through BitmapFactory, and only that path uses reqWidth and reqHeight.
     * width and height apply only to the other formats, whose bytes are read as raw full-size
     * ARGB_8888 pixels.
     */
    fun decodeSampledBitmapFromByteArray(
        byteArray: ByteArray,
        width: Int,
        height: Int,
        format: Int,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap {
        // First decode with inJustDecodeBounds=true to check dimensions
        return if (format == ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG.number) {
            // run makes one Options object the receiver for both passes. The bounds from the first
            // decode therefore feed calculateInSampleSize, and the second decode, as the block's
            // last expression, is the returned bitmap.
            BitmapFactory.Options().run {
                inJustDecodeBounds = true
                // In bounds mode this call allocates no pixels and returns no bitmap; it only
                // fills outWidth and outHeight.
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, this)

                // Calculate inSampleSize
                inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

                // Decode bitmap with inSampleSize set
                inJustDecodeBounds = false
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, this)
            }
        } else {
            val imgBmp = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            // As with the face crop, byteArray must hold at least width * height * 4 bytes.
            imgBmp.copyPixelsFromBuffer(ByteBuffer.wrap(byteArray))
            val stream = ByteArrayOutputStream()
            imgBmp.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.close()
            imgBmp
        }
    }

    /**
     * A null window gives (0, 0) instead of an exception. From API 30 the size is the window's
     * current bounds. Before that, it comes from the default display's metrics.
     */
    fun getWindowSize(window: Window?): Pair<Int, Int> {
        if (window == null) {
            return Pair(0,0)
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = window!!.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            Pair(bounds.width(), bounds.height())
        } else {
            val displayMetrics = DisplayMetrics()
            window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

}
