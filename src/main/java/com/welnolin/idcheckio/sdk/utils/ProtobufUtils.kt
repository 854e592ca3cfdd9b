/*
 * Translates between the SDK's capture beans and the protobuf messages exchanged with the
 * processing side, in both directions. Outbound, camera Characteristics become a CameraParameters
 * message. Inbound, a CameraRequest or StartAudioVideoCapture message is written back into the
 * matching Characteristics object. Results arrive as FinalProcessingResults, SyncAPIResults or a
 * Data confirm request. Each public parse method sends its ProcessingResults through
 * parseProcessingResults into one shared IdcheckioResult. That routine appends one ImageResult per
 * result, turning inline JPEG or RGBA bytes into temporary JPEG files, and sets the document from
 * the reported type and fields.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.ImageStatus.INVALID_MRZ
import com.welnolin.idcheckio.sdk.interfaces.ImageStatus.NO_MRZ_FOUND
import com.welnolin.idcheckio.sdk.interfaces.ImageStatus.QUALITY_ERROR_BLUR
import com.welnolin.idcheckio.sdk.interfaces.ImageStatus.QUALITY_ERROR_GLARE
import com.welnolin.idcheckio.sdk.interfaces.ImageStatus.QUALITY_NOT_VERIFIED
import com.welnolin.idcheckio.sdk.interfaces.ImageStatus.QUALITY_OK
import com.welnolin.idcheckio.sdk.interfaces.ImageStatus.UNEXPECTED_DOCUMENT_TYPE
import com.welnolin.idcheckio.sdk.interfaces.result.Document.IdentityDocument
import com.welnolin.idcheckio.sdk.interfaces.result.Document.VehicleRegistrationDocument
import com.welnolin.idcheckio.sdk.interfaces.result.DocumentStatus.INVALID
import com.welnolin.idcheckio.sdk.interfaces.result.DocumentStatus.VALID
import com.welnolin.idcheckio.sdk.interfaces.result.FieldData
import com.welnolin.idcheckio.sdk.interfaces.result.IField
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageResult
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.extension.getBrightness
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.Camera
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.CameraParameters
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.CameraRequest
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.KeyValue
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.StartAudioVideoCapture
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.SyncAPIResults
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UIMessage
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eOrientation
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eRotation
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eVideoFormat
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.ClassInfo
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.FinalProcessingResults
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.eImageFormat
import com.google.protobuf.ByteString
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Keeps no fields of its own; its results live in the objects it returns, fills or mutates, plus
 * the temporary files and log lines it writes.
 */
internal object ProtobufUtils{
    /**
     * Builds the fields of a document from the fields of [document].
     * Keys that don't match an entry of [E] are logged and skipped.
     * @param document an [ZmqProtobufResponse.OutputDocument] from the processing result.
     * @return the fields, keyed by their [E] entry.
     */
    private inline fun <reified E : Enum<E>> createAbstractDocument(document: ZmqProtobufResponse.OutputDocument?): MutableMap<IField, FieldData> {
        // A HashMap keyed by enum entry, so a key repeated in fieldV2List keeps only its last
        // value.
        val fields: MutableMap<IField, FieldData> = HashMap()
        // The !! means a null document throws NullPointerException instead of giving an empty map;
        // the callers here pass processingResult.extractResult.document.
        for (field in document?.fieldV2List!!) {
            // Checked first because enumValueOf throws IllegalArgumentException for a name that
            // isn't an entry. Matching is exact and case-sensitive, so a key "DocType" would not
            // match the entry docType.
            if (enumValues<E>().any { it.name == field.key }) {
                // The cast needs E to implement IField, or it throws ClassCastException. Only
                // textValue is kept from each field value.
                fields[enumValueOf<E>(field.key) as IField] = FieldData(field.value.textValue)
            } else {
                // Unknown keys reach only the debug log and never appear in the returned fields.
                LoggingService.writeLog(javaClass.name, "createAbstractDocument : Invalid enum - {" + field.key + ";" + field.value.textValue + "}", EnumLogLevel.DEBUG)
            }
        }

        return fields
    }

    /**
     * Extracts the images from the protobuf result and stores them in [imageResult].
     *
     * @param processingResult The protobuf [ZmqProtobufResponse.ProcessingResult].
     * @param captureParams The [CaptureParams] used for the current capture.
     * @param imageResult The [ImageResult] to fill.
     */
    private fun Context.extractImages(
        processingResult: ZmqProtobufResponse.ProcessingResult,
        captureParams: CaptureParams?,
        imageResult: ImageResult
    ) {
        // A non-blank source path is kept as is; otherwise the inline data is written to a JPEG
        // file, or the result is an empty string.
        with(processingResult.source) { // source image.
            imageResult.source = processImageFileToJpg(path, data, width, height, format)
        }

        // Every step of this chain is nullable, so a missing face image passes all nulls and
        // yields an empty path.
        with(processingResult.extractResult?.document?.faceImage) { // face image.
            imageResult.face = processImageFileToJpg(this?.path, this?.data, this?.width, this?.height, this?.format)
        }

        with(processingResult.cropResult.image) {
            // If we're in ADJUST_MODE, the cropped image is from the crop result.
            // Otherwise, it's from the extracted result, page 1 and lighting set.
            if (captureParams?.getExtraParameterOrDefault(EnumExtraParameters.ADJUST_CROP) != true || path.isEmpty()) {
                // Reached when captureParams is null, when ADJUST_CROP isn't true, or when the
                // crop image has an empty path. Only the first page's lighting set is used.
                val lightingSet = processingResult.extractResult?.document
                    ?.pageList?.firstOrNull()?.lightingSet
                imageResult.cropped = processImageFileToJpg(
                    lightingSet?.path,
                    lightingSet?.data,
                    lightingSet?.width,
                    lightingSet?.height,
                    lightingSet?.format)
                // Without a usable lighting set, falls back to the crop result image.
                if (imageResult.cropped.isEmpty()) {
                    // processImageFileToJpg returns the crop path if it is non-blank, otherwise
                    // encodes the crop image's inline data; if both are unusable, cropped stays
                    // empty.
                    val imageData = getImageData(this)
                    imageResult.cropped = processImageFileToJpg(imageData.first, imageData.second, this.width, this.height, this.format)
                }
            } else { // ADJUST MODE.
                // ADJUST_CROP is true and the crop path is non-empty, so that path comes back
                // unchanged. A path of only spaces is non-empty but blank, so in that case the
                // inline data is encoded instead.
                val imageData = getImageData(this)
                imageResult.cropped = processImageFileToJpg(imageData.first, imageData.second, this.width, this.height, this.format)
            }
        }
    }


    /**
     * Returns a [Pair] containing the path and the data of a [ZmqProtobufResponse.Image].
     * @param image The [ZmqProtobufResponse.Image] from which data should be retrieved.
     */
    private fun getImageData(image: ZmqProtobufResponse.Image) =
            Pair(image.path,image.data)

    /**
     * Always returns LANDSCAPE. Each camera's rotation is sent separately in the rotation field
     * set by characteristicsToCameraParameters.
     */
    private fun getOrientation(): eOrientation.Orientation {
        return eOrientation.Orientation.LANDSCAPE
    }

    /**
     * Fills a [IdcheckioResult] using data contained in a [ZmqProtobufResponse.ProcessingResult].
     * @param context The context, used to cache JPEG images.
     * @param processingResult The [ZmqProtobufResponse.ProcessingResult] from which data will be retrieved.
     * @param idcheckioResult The [IdcheckioResult] that will be filled with data.
     * @param captureParams The [CaptureParams] used for this capture.
     * @param imageStatus The status reported for this image.
     */
    private fun parseProcessingResults(context: Context, processingResult: ZmqProtobufResponse.ProcessingResult,
                                       idcheckioResult: IdcheckioResult, captureParams: CaptureParams?,
                                       imageStatus: UIMessage.Kind = UIMessage.Kind.IMAGE_OK) {
        // This is the result's own list, so adding to it changes idcheckioResult directly. Across
        // calls with the same result, images accumulate in call order.
        val imageTabList = idcheckioResult.images
        val imageResult = ImageResult()

        // with(context) provides the receiver that the Context extension extractImages needs.
        with(context) { extractImages(processingResult, captureParams, imageResult) }

        // Any kind not listed, including the default IMAGE_OK, becomes QUALITY_OK. For example,
        // OCR_CHECKSUM_KO gives INVALID_MRZ, while OCR_FAILED and both "succeeded without MRZ"
        // kinds all give NO_MRZ_FOUND.
        imageResult.imageStatus = when (imageStatus) {
            UIMessage.Kind.OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE,
            UIMessage.Kind.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT,
            UIMessage.Kind.OCR_FAILED -> NO_MRZ_FOUND
            UIMessage.Kind.OCR_CHECKSUM_KO -> INVALID_MRZ
            UIMessage.Kind.OCR_BAD_DOCTYPE -> UNEXPECTED_DOCUMENT_TYPE
            UIMessage.Kind.IMAGE_BLUR -> QUALITY_ERROR_BLUR
            UIMessage.Kind.IMAGE_GLARE -> QUALITY_ERROR_GLARE
            UIMessage.Kind.IMAGE_NOT_VERIFIED -> QUALITY_NOT_VERIFIED
            else -> QUALITY_OK
        }

        // The image is added before the document type is examined, so a result of an unhandled
        // type still contributes its image.
        imageTabList.add(imageResult)

        // class info.
        when(processingResult.extractResult.document.classInfo.type) {
            // IDENTITY, DRIVING_LICENSE, PASSPORT, VISA and RESIDENT_CARD all build an
            // IdentityDocument with the same steps. Only VEHICLE_REGISTRATION uses
            // VehicleRegistrationDocument, and any other type leaves the document untouched.
            ClassInfo.DocumentType.IDENTITY -> {
                val document = IdentityDocument().apply {
                    fields = createAbstractDocument<IdentityDocument.Field>(processingResult.extractResult.document)
                }
                // Written after the parsed fields, so the class-info docType replaces any docType
                // value that came from the field list.
                document.fields[IdentityDocument.Field.docType]= FieldData(processingResult.extractResult.document.classInfo.docType)

                // Only VALID and INVALID set a status; any other validity leaves whatever status a
                // new document starts with.
                when(processingResult.extractResult.document.validity) {
                    ZmqProtobufResponse.Document.Validity.VALID -> document.status = VALID
                    ZmqProtobufResponse.Document.Validity.INVALID -> document.status = INVALID
                    else -> {}
                }

                // This replaces any document set by an earlier result, so with several results the
                // last one of a handled type wins.
                idcheckioResult.document = document
            }
            ClassInfo.DocumentType.DRIVING_LICENSE -> {
                val document = IdentityDocument().apply {
                    fields = createAbstractDocument<IdentityDocument.Field>(processingResult.extractResult.document)
                }
                document.fields[IdentityDocument.Field.docType]= FieldData(processingResult.extractResult.document.classInfo.docType)

                when(processingResult.extractResult.document.validity) {
                    ZmqProtobufResponse.Document.Validity.VALID -> document.status = VALID
                    ZmqProtobufResponse.Document.Validity.INVALID -> document.status = INVALID
                    else -> {}
                }

                idcheckioResult.document = document
            }
            ClassInfo.DocumentType.PASSPORT -> {
                val document = IdentityDocument().apply {
                    fields = createAbstractDocument<IdentityDocument.Field>(processingResult.extractResult.document)
                }
                document.fields[IdentityDocument.Field.docType]= FieldData(processingResult.extractResult.document.classInfo.docType)

                when(processingResult.extractResult.document.validity) {
                    ZmqProtobufResponse.Document.Validity.VALID -> document.status = VALID
                    ZmqProtobufResponse.Document.Validity.INVALID -> document.status = INVALID
                    else -> {}
                }

                idcheckioResult.document = document
            }
            // Keys are checked against VehicleRegistrationDocument.Field instead. A key that
            // exists only among the identity fields is logged and skipped here.
            ClassInfo.DocumentType.VEHICLE_REGISTRATION -> {
                val document = VehicleRegistrationDocument().apply {
                    fields = createAbstractDocument<VehicleRegistrationDocument.Field>(processingResult.extractResult.document)
                }
                document.fields[VehicleRegistrationDocument.Field.docType]= FieldData(processingResult.extractResult.document.classInfo.docType)

                when(processingResult.extractResult.document.validity) {
                    ZmqProtobufResponse.Document.Validity.VALID -> document.status = VALID
                    ZmqProtobufResponse.Document.Validity.INVALID -> document.status = INVALID
                    else -> {}
                }

                idcheckioResult.document = document
            }
            ClassInfo.DocumentType.VISA -> {
                val document = IdentityDocument().apply {
                    fields = createAbstractDocument<IdentityDocument.Field>(processingResult.extractResult.document)
                }
                document.fields[IdentityDocument.Field.docType]= FieldData(processingResult.extractResult.document.classInfo.docType)

                when(processingResult.extractResult.document.validity) {
                    ZmqProtobufResponse.Document.Validity.VALID -> document.status = VALID
                    ZmqProtobufResponse.Document.Validity.INVALID -> document.status = INVALID
                    else -> {}
                }

                idcheckioResult.document = document
            }
            ClassInfo.DocumentType.RESIDENT_CARD -> {
                val document = IdentityDocument().apply {
                    fields = createAbstractDocument<IdentityDocument.Field>(processingResult.extractResult.document)
                }
                document.fields[IdentityDocument.Field.docType]= FieldData(processingResult.extractResult.document.classInfo.docType)

                when(processingResult.extractResult.document.validity) {
                    ZmqProtobufResponse.Document.Validity.VALID -> document.status = VALID
                    ZmqProtobufResponse.Document.Validity.INVALID -> document.status = INVALID
                    else -> {}
                }

                idcheckioResult.document = document
            }
            else -> {
            }
        }
    }

    /**
     * Returns [path] if it isn't blank. Otherwise, writes [imageData] (JPEG or RGBA) as a JPEG image
     * in a temporary file and returns the path of this file.
     * @param imageData The [ByteString] containing the image data.
     * @return The [String] with the path of the file containing the JPEG image, or an empty
     * [String] if there is no usable image data.
     */
    private fun Context.processImageFileToJpg(
        path: String?, imageData: ByteString?, imageWidth: Int?, imageHeight: Int?,
        imageFormat: ZmqProtobufResponse.eImageFormat.ImageFormat?
    ): String {
        // A non-blank path wins even when inline data is also present; nothing is read from or
        // checked at that path.
        if (!path.isNullOrBlank()) {
            return path
        } else if (imageData != null && !imageData.isEmpty && imageWidth != null && imageWidth > 0 && imageHeight != null && imageHeight > 0 && imageFormat != null) {
            // Reached only with non-empty data, width and height above zero, and a non-null
            // format. A zero width, for example, skips this branch and returns an empty string.
            return when (imageFormat) {
                ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG -> {
                    // JPEG bytes are written unchanged, without decoding.
                    writeInTempFile(imageData.toByteArray())
                }

                ZmqProtobufResponse.eImageFormat.ImageFormat.RGBA -> {
                    // ARGB_8888 holds 4 bytes per pixel, so copyPixelsFromBuffer needs at least
                    // width*height*4 bytes. For example, 640x480 needs 1,228,800 bytes, and a
                    // shorter buffer makes it throw.
                    val bmp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                    bmp.copyPixelsFromBuffer(ByteBuffer.wrap(imageData.toByteArray()))
                    ByteArrayOutputStream().use {
                        // Quality 100 is the highest JPEG setting: the least loss and the largest
                        // file.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        val byteArray = it.toByteArray()
                        // The bitmap is recycled as soon as its compressed bytes are copied out,
                        // before the file is written, which frees its pixel memory early.
                        bmp.recycle()
                        writeInTempFile(byteArray)
                    }
                }
                else -> {
                    // Any other format throws instead of returning an empty path. extractImages
                    // doesn't catch it, so the exception reaches the parse method's caller.
                    throw IllegalArgumentException("Image format should be JPG or RGBA!")
                }
            }
        } else {
            // Blank path and no usable data. extractImages tests this empty string with isEmpty to
            // choose its crop fallback.
            return ""
        }
    }


    /**
     * Converts a list of [Characteristics] to a [CameraParameters].
     * @param characteristics The [List] of [Characteristics] to convert.
     * @return A [CameraParameters] containing data from [characteristics].
     */
    fun characteristicsToCameraParameters(characteristics: List<Characteristics>, context: Context): CameraParameters {
        // Adds one Camera entry per Characteristics, in list order; an empty list gives a
        // CameraParameters with no cameras.
        val cameraParameters = CameraParameters.newBuilder()
        for (charac in characteristics) {
            val currentCameraBuilder = Camera.newBuilder()

            currentCameraBuilder.modelName = charac.modelName
            // The id is sent as a decimal string; getCharacteristicFromCameraRequest parses it
            // back with toInt to find the camera.
            currentCameraBuilder.id = charac.cameraID.toString()
            currentCameraBuilder.flash = charac.isFlashAvailable

            currentCameraBuilder.orientation = getOrientation()

            // Only 0, 90, 180 and 270 are mapped; any other value leaves rotation at the builder's
            // default.
            when(charac.orientationValue) {
                0 -> currentCameraBuilder.rotation = eRotation.Rotation.ROTATION_0
                90 -> currentCameraBuilder.rotation = eRotation.Rotation.ROTATION_90
                180 -> currentCameraBuilder.rotation = eRotation.Rotation.ROTATION_180
                270 -> currentCameraBuilder.rotation = eRotation.Rotation.ROTATION_270
            }

            // The string form of facing must equal a Camera.Tag name exactly, or valueOf throws
            // IllegalArgumentException.
            currentCameraBuilder.addTags(Camera.Tag.valueOf(charac.facing.toString()))

            // All three size lists are required. A null list throws NullPointerException at !! and
            // aborts the whole conversion.
            val pictureSize = SizeUtils.convertToProtobufSize(charac.pictureSizeList!!)
            currentCameraBuilder.addAllPictureSizeList(pictureSize)

            val previewSize = SizeUtils.convertToProtobufSize(charac.previewSizeList!!)
            currentCameraBuilder.addAllPreviewSizeList(previewSize)

            val videoSize = SizeUtils.convertToProtobufSize(charac.videoSizeList!!)
            currentCameraBuilder.addAllVideoSizeList(videoSize)

            // Both format names must be non-null and match an entry of the protobuf enum, or this
            // throws.
            currentCameraBuilder.imageFormat = eImageFormat.ImageFormat.valueOf(charac.imageFormat!!)
            currentCameraBuilder.videoFormat = eVideoFormat.VideoFormat.valueOf(charac.videoFormat!!)
            currentCameraBuilder.canRecordAndGrabPreviews = charac.canRecordAndGrabPreviews

            // A fixed value, sent the same for every camera whatever charac holds.
            currentCameraBuilder.zoomFactorCorrection = (0.75)
            // Divides the value from getBrightness by 255.0, so 128, for instance, is sent as
            // about 0.502.
            val brightness = context.getBrightness() / 255.0

            // Properties without dedicated protobuf fields go as string key/value pairs. Each
            // value is the field's toString, so a Boolean becomes "true" or "false", and the
            // receiver must use these exact key spellings.
            val params: MutableList<KeyValue> = ArrayList()
            params.add(KeyValue.newBuilder().setKey("hardWareLevel").setValue(charac.hardWareLevel.toString()).build())
            params.add(KeyValue.newBuilder().setKey("zoom").setValue(charac.zoom.toString()).build())
            params.add(KeyValue.newBuilder().setKey("verticalViewAngle").setValue(charac.verticalViewAngle.toString()).build())
            params.add(KeyValue.newBuilder().setKey("horizontalViewAngle").setValue(charac.horizontalViewAngle.toString()).build())
            params.add(KeyValue.newBuilder().setKey("focalLength").setValue(charac.focalLength.toString()).build())
            params.add(KeyValue.newBuilder().setKey("antiBanding").setValue(charac.antiBanding.toString()).build())
            params.add(KeyValue.newBuilder().setKey("sceneMode").setValue(charac.sceneMode.toString()).build())
            params.add(KeyValue.newBuilder().setKey("exposureCompensation").setValue(charac.exposureCompensation.toString()).build())
            params.add(KeyValue.newBuilder().setKey("isAutoExposureLocked").setValue(charac.isAutoExposureLocked.toString()).build())
            params.add(KeyValue.newBuilder().setKey("isAutoExposureLockSupported").setValue(charac.isAutoExposureLockSupported.toString()).build())
            params.add(KeyValue.newBuilder().setKey("isAutoWhiteBalanceLocked").setValue(charac.isAutoWhiteBalanceLocked.toString()).build())
            params.add(KeyValue.newBuilder().setKey("isAutoWhiteBalanceLockSupported").setValue(charac.isAutoWhiteBalanceLockSupported.toString()).build())
            params.add(KeyValue.newBuilder().setKey("isVideoStabilized").setValue(charac.isVideoStabilized.toString()).build())
            params.add(KeyValue.newBuilder().setKey("isVideoStabilizationSupported").setValue(charac.isVideoStabilizationSupported.toString()).build())
            params.add(KeyValue.newBuilder().setKey("brightness").setValue(brightness.toString()).build())

            currentCameraBuilder.addAllMiscParams(params)

            cameraParameters.addCameras(currentCameraBuilder.build())
        }

        return cameraParameters.build()
    }

    /**
     * Finds the first camera whose cameraID equals the request id parsed as Int. It writes the
     * requested picture size, preview size, offset and zoom into that same object and returns it.
     * If none matches, it returns null and changes nothing. A non-numeric id throws
     * NumberFormatException at the first comparison.
     */
    fun getCharacteristicFromCameraRequest(cameraRequest: CameraRequest, cameras: List<Characteristics>): Characteristics? {
        for (charac in cameras) {
            if (charac.cameraID == cameraRequest.id.toInt()) {
                charac.pictureSize = SizeUtils.convertToAXTSize(cameraRequest.pictureSize)
                charac.previewSize = SizeUtils.convertToAXTSize(cameraRequest.previewSize)
                charac.cameraOffset = Point(cameraRequest.previewOffset.x, cameraRequest.previewOffset.y)
                val zoomFactor = cameraRequest.zoomFactor
                charac.zoomRatio = zoomFactor

                return charac
            }
        }
        return null
    }

    /**
     * Mutates charac in place. fps is rounded to the nearest whole number, so 29.97 becomes 30.
     */
    fun getCharacteristicFromVideoRequest(startAV: StartAudioVideoCapture, charac: Characteristics) {
        charac.videoFps = Math.round(startAV.fps)

        // The video size takes the current previewSize, which getCharacteristicFromCameraRequest
        // sets from the camera request. Without that call first, it takes whatever previewSize
        // held before.
        charac.videoSize = charac.previewSize
        return
    }


    /**
     * Only the confirm request's processing data is used. If confirmRequest or its data is null,
     * an empty IdcheckioResult is returned. No status is passed, so the image status falls to
     * QUALITY_OK through the default IMAGE_OK.
     */
    fun parseData(context: Context, data: Data, captureParams: CaptureParams?): IdcheckioResult {
        val idcheckioResult = IdcheckioResult()

        data.confirmRequest?.apply {
            // this.data is the confirm request's own field; the qualifier keeps it apart from the
            // data parameter.
            this.data?.let {
                parseProcessingResults(context, it, idcheckioResult, captureParams)
            }
        }

        return idcheckioResult
    }

    /**
     * Converts a [FinalProcessingResults] to a [IdcheckioResult].
     * @param processingResults The [FinalProcessingResults] to convert.
     * @param context The [Context] used to access the disk.
     * @param captureParams The [CaptureParams] used for this capture.
     * @return A [IdcheckioResult] containing data from the [processingResults].
     */
    fun parseResults(context: Context, processingResults: FinalProcessingResults, captureParams: CaptureParams?): IdcheckioResult {
        val idcheckioResult = IdcheckioResult()

        // No per-result status exists in this message, so every image gets QUALITY_OK through the
        // default IMAGE_OK.
        for (processingResult in processingResults.resultsList) {
            parseProcessingResults(context, processingResult, idcheckioResult, captureParams)
        }

        return idcheckioResult
    }

    /**
     * Converts a [SyncAPIResults] to a [IdcheckioResult].
     * @param processingResults The [SyncAPIResults] to convert.
     * @param context The [Context] used to access the disk.
     * @param captureParams The [CaptureParams] used for this capture.
     * @return A [IdcheckioResult] containing data from the [processingResults].
     */
    fun parseSyncApiResults(context: Context, processingResults: SyncAPIResults, captureParams: CaptureParams?): IdcheckioResult {
        val idcheckioResult = IdcheckioResult()

        for (processingResult in processingResults.resultsList) {
            // Unlike parseResults, each entry's own status is passed, so blur, glare and OCR
            // problems reach the image status.
            parseProcessingResults(context, processingResult.result, idcheckioResult, captureParams, processingResult.status)
        }

        return idcheckioResult
    }
}
