/*
 * Abstract activity that lets a chat screen attach a PDF or an image, take a photo, and open
 * finished downloads in another app. Each request first checks the needed permission, then either
 * starts a content picker or the camera, or asks for the permission. Every result goes to an
 * AttachmentResultCallback built with this activity and its own index from 0 to 4. The camera
 * target is kept in cameraFile and pendingCameraUri between requestCamera and the photo result.
 * downloadReceiver opens a completed download in a viewer, and onDestroy unregisters it;
 * subclasses get finished attachments through onAttachmentReady.
 */
package com.quavitro.conversation.sdk.feature.chatbox.attachment

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bforbank.android.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class AttachmentActivity : AppCompatActivity() {
    companion object {
        // region constants
        const val REQUEST_CODE = 0
        // endregion
    }

    // region variables
    var pendingCameraUri: Uri? = null
    /**
     * Reset by requestCamera on every attempt, so it only ever holds the file for the latest
     * photo.
     */
    var cameraFile: File? = null
    private val fileDownloader = AttachmentFileDownloader()
    val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // A missing extra yields 0L; the id filter below then matches at most that single
                // download's row.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
                val downloader = fileDownloader
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val cursor: Cursor = manager.query(query)
                try {
                // Filtering by one id gives at most one row, so only the first row is read; an
                // empty cursor opens nothing.
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    val localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                    val downloadMimeType = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))
                    if (status == DownloadManager.STATUS_SUCCESSFUL && localUri != null) {
                        val parsedUri: Uri? = Uri.parse(localUri)
                        val mimeType: String? = downloadMimeType
                        if (parsedUri != null) {
                            // file:// URIs are shared with the viewer app through the FileProvider
                            var fileUri: Uri = parsedUri
                            if ("file" == fileUri.scheme) {
                                val path = fileUri.path!!
                                fileUri = FileProvider.getUriForFile(context,
                                        context.packageName + ".com.quavitro.conversation.sdk", File(path))
                            }
                            val viewIntent = Intent(Intent.ACTION_VIEW)
                            viewIntent.setDataAndType(fileUri, mimeType)
                            // Assigning replaces any other flags and lets the viewer read the
                            // content URI for this one intent.
                            viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            try {
                                context.startActivity(viewIntent)
                            } catch (e: ActivityNotFoundException) {
                                logForObject(downloader, Logger.Level.WARNING, "Unable to open PDF: $e")
                            }
                        }
                    }
                }
                } catch (e: IllegalArgumentException) {
                    logForObject(downloader, Logger.Level.WARNING, "Unable to open download: $e")
                } finally {
                    // Runs on every path, including an empty cursor, so the query cursor is always
                    // released.
                    cursor.close()
                }
            }
        }
    }
    /**
     * The launchers are created as property initializers so they are registered before the
     * activity starts, which registerForActivityResult requires.
     */
    private val filePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
            AttachmentResultCallback(this, 0))
    private val imagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
            AttachmentResultCallback(this, 1))
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
            AttachmentResultCallback(this, 2))
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(),
            AttachmentResultCallback(this, 3))
    private val getContentLauncher = registerForActivityResult(ActivityResultContracts.GetContent(),
            AttachmentResultCallback(this, 4))
    /**
     * From API 33 on, READ_EXTERNAL_STORAGE is replaced by granular media permissions. The same
     * permission also gates the PDF picker in requestPicker.
     */
    private val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    // endregion

    // region overridable methods
    open fun onAttachmentReady(uploadFile: UploadFile) {}
    // endregion

    // region methods
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part after the prefix, so two photos taken in the same
        // second get different files. If storageDir is null, the default temp directory is used.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * Returns null when the resolver does not know the URI's type, and logs it; the nonstandard
     * "image/jpg" becomes "image/jpeg".
     */
    fun getMimeType(uri: Uri): String? {
        var mimeType = contentResolver.getType(uri)
        if (mimeType != null) {
            if ("image/jpg".contentEquals(mimeType)) mimeType = "image/jpeg"
        } else {
            logForObject(this, Logger.Level.ERROR, "The file mime type must not be null -> uri:$uri")
        }
        return mimeType
    }

    fun requestPicker(readFile: Boolean) {
        logForObject(this, Logger.Level.VERBOSE, "requestPicker isFile=$readFile")
        if (ContextCompat.checkSelfPermission(this, storagePermission) == PackageManager.PERMISSION_GRANTED) {
            // The picker only offers PDFs when reading files and any image type otherwise.
            getContentLauncher.launch(if (readFile) "application/pdf" else "image/*")
        } else {
            logForObject(this, Logger.Level.VERBOSE, "Asking permission for reading " + (if (readFile) "files" else "images"))
            // Index 0 or 1 tells the shared callback whether the permission was asked for files or
            // for images.
            if (readFile) {
                filePermissionLauncher.launch(storagePermission)
            } else {
                imagePermissionLauncher.launch(storagePermission)
            }
        }
    }

    /**
     * When accept is true, the dialog is skipped and the PDF picker opens at once; otherwise the
     * dialog offers camera (index 0) or gallery (index 1).
     */
    fun requestUpload(accept: Boolean) {
        logForObject(this, Logger.Level.VERBOSE, "requestUpload")
        if (accept) {
            requestPicker(true)
        } else {
            val dialog = AlertDialog.Builder(this, R.style.quavitro_sdk_dialog)
                    .setMessage(getString(R.string.quavitro_upload_popup_title))
                    .setPositiveButton(getString(R.string.quavitro_upload_popup_camera),
                            AttachmentDialogClickListener(this, 0))
                    .setNegativeButton(getString(R.string.quavitro_upload_popup_gallery),
                            AttachmentDialogClickListener(this, 1))
            dialog.show()
        }
    }

    fun requestCamera() {
        logForObject(this, Logger.Level.VERBOSE, "requestCamera")
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Cleared first so that a failed creation does not leave a previous photo's file
            // behind; if creation fails, the camera is not launched.
            cameraFile = null
            try {
                cameraFile = createImageFile()
            } catch (ex: IOException) {
                logForObject(this, Logger.Level.ERROR, "Error during file creation: " + ex.message)
            }
            cameraFile?.let { f ->
                val photoURI: Uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".com.quavitro.conversation.sdk", f)
                // TakePicture only reports success as a Boolean, so the target URI is kept here to
                // find the photo afterwards.
                pendingCameraUri = photoURI
                takePictureLauncher.launch(photoURI)
            }
        } else {
            logForObject(this, Logger.Level.VERBOSE, "Asking permission for camera")
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    // endregion

    // region activity stuff
    override fun onDestroy() {
        super.onDestroy()
        logForObject(this, Logger.Level.VERBOSE, "onDestroy")

        // Unregister download receiver
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered; that case is only logged.
            unregisterReceiver(downloadReceiver)
        } catch (e: IllegalArgumentException) {
            logForObject(this, Logger.Level.VERBOSE, "Cannot unregister download receiver as it is not registered.")
        }
    }
    // endregion
}
