/*
 * Saves one downloaded body, named by fileName, as an .otf file in the app's files directory and
 * reports progress to the orchestrator. The orchestrator's retryCount counts finished downloads,
 * and once it equals the size of the shared files list, downloadConfigFiles() is called again.
 * HTTP errors, network errors and failed copies also call downloadConfigFiles().
 */
package de.valvidex.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import de.valvidex.core.network.NetworkCallHelper;
import okhttp3.ResponseBody;

public class DocumentDownloadCallback implements NetworkCallHelper.NetworkCallback {
    public final IDnowOrchestrator orchestrator;
    public final String fileName;
    public final List files;

    public DocumentDownloadCallback(IDnowOrchestrator orchestrator, String fileName, List files) {
        this.orchestrator = orchestrator;
        this.fileName = fileName;
        this.files = files;
    }

    @Override
    public final void onHttpError(int statusCode) {
        this.orchestrator.downloadConfigFiles();
    }

    @Override
    public final void onSuccess(Object responseBody) {
        ResponseBody file = (ResponseBody) responseBody;
        String filename = this.fileName;
        IDnowOrchestrator iDnowOrchestrator = this.orchestrator;
        iDnowOrchestrator.getClass();
        File copy = null;
        try {
            // If getAppContext() fails here, copy stays null and no delete is attempted below.
            copy = new File(IDnowOrchestrator.getAppContext().getFilesDir(), "/" + filename + ".otf");
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                // The body is streamed in 4096-byte chunks, so a 10000-byte file takes three reads
                // of data before read returns -1.
                byte[] fileReader = new byte[4096];
                inputStream = file.byteStream();
                outputStream = new FileOutputStream(copy);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        outputStream.flush();
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                throw th;
            }
            // On success the streams are closed here; a failed copy already closed them
            inputStream.close();
            outputStream.close();
        } catch (Exception unused) {
            // A partly written file is removed so that no truncated copy remains under that name.
            if (copy != null) {
                copy.delete();
            }
            this.orchestrator.downloadConfigFiles();
            return;
        }
        // The count advances only after the copy succeeded. With three files, the
        // third completion triggers downloadConfigFiles().
        this.orchestrator.retryCount++;
        if (this.files.size() == this.orchestrator.retryCount) {
            this.orchestrator.downloadConfigFiles();
        }
    }

    @Override
    public final void onNetworkError() {
        this.orchestrator.downloadConfigFiles();
    }
}
