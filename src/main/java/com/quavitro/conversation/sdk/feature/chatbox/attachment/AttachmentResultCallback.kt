/*
 * Handles activity results for the attachment flow, choosing its action from the index given at
 * construction. Indices 0 to 2 treat the result as a granted flag and go on to the picker or
 * camera of the owning activity. Index 3 turns the activity's camera file into an upload, and any
 * other index reads the result as a picked Uri. Both upload paths collect a MIME type, name, size
 * and real path, and stop silently when a required piece is missing.
 */
package com.quavitro.conversation.sdk.feature.chatbox.attachment

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.utility.getRealPathFromUri
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal class AttachmentResultCallback<T>(
    private val activity: AttachmentActivity,
    private val which: Int
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (which) {
            0 -> {
                // The generic result equals true only when it is a Boolean true, so a false or
                // non-Boolean result does nothing.
                if (result == true) activity.requestPicker(true)
            }
            1 -> {
                if (result == true) activity.requestPicker(false)
            }
            2 -> {
                if (result == true) activity.requestCamera()
            }
            // Result of taking a picture
            3 -> {
                if (result == true) {
                    logForObject(activity, Logger.Level.VERBOSE, "sendTakenPicture", null)
                    // Each early return drops the picture without notice when there is no pending
                    // Uri or no camera file, or when the MIME lookup yields null.
                    val pendingCameraUri =
                        activity.pendingCameraUri ?: return
                    val cameraFile = activity.cameraFile ?: return
                    val fileType = activity.getMimeType(uri = pendingCameraUri) ?: return
                    // The MIME type comes from the pending Uri, but the uploaded Uri is rebuilt as
                    // a file Uri from the camera file's absolute path.
                    val uri = Uri.fromFile(File(cameraFile.absolutePath))
                    // A null path is logged as an error and then ends the call, because run
                    // returns null and the elvis return still applies.
                    val filePath = getRealPathFromUri(activity, uri)
                        ?: run {
                            logForObject(
                                activity,
                                Logger.Level.ERROR,
                                "The file path must not be null -> uri:$uri",
                                null
                            )
                            null
                        }
                            ?: return
                    activity.onAttachmentReady(
                        uploadFile = UploadFile(
                            uri = uri,
                            filePath = filePath,
                            fileType = fileType,
                            fileName = cameraFile.name,
                            fileSize = cameraFile.length()
                        )
                    )
                }
            }
            // Result of picking a file
            else -> {
                val uri = result as Uri?
                logForObject(activity, Logger.Level.VERBOSE, "Launching file picker", null)
                logForObject(activity, Logger.Level.VERBOSE, "sendPickedFile", null)
                // This branch does not check for a true result; a null Uri ends the call after the
                // two verbose logs.
                if (uri == null) return
                val fileType = activity.getMimeType(uri = uri) ?: return

                val nameCursor = activity.contentResolver.query(uri, null, null, null, null)
                // Reads the display name from the first row and URL-encodes it as UTF-8, so "my
                // file.jpg" becomes "my+file.jpg"; a null cursor or an encoding failure gives an
                // empty name.
                val fileName = nameCursor?.run {
                    val columnIndex = getColumnIndex("_display_name")
                    moveToFirst()
                    val displayName = getString(columnIndex)
                    try {
                        URLEncoder.encode(displayName, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        Logger.log(
                            Logger.Level.WARNING,
                            "FileUtils",
                            "Caught UnsupportedEncodingException fetching filename",
                            e
                        )
                        ""
                    }
                } ?: ""
                nameCursor?.close()

                // A second query reads the size column from the first row; a null cursor gives a
                // size of 0.
                val sizeCursor = activity.contentResolver.query(uri, null, null, null, null)
                val fileSize = sizeCursor?.run {
                    val columnIndex = getColumnIndex("_size")
                    moveToFirst()
                    getLong(columnIndex)
                } ?: 0L
                sizeCursor?.close()

                val filePath = getRealPathFromUri(activity, uri)
                    ?: run {
                        logForObject(
                            activity,
                            Logger.Level.ERROR,
                            "The file path must not be null -> uri:$uri",
                            null
                        )
                        null
                    }
                        ?: return
                // The picked file keeps its original Uri, whereas the camera branch passes a
                // rebuilt file Uri.
                activity.onAttachmentReady(
                    uploadFile = UploadFile(
                        uri = uri,
                        filePath = filePath,
                        fileType = fileType,
                        fileName = fileName,
                        fileSize = fileSize
                    )
                )
            }
        }
    }
}
