package de.valvidex.core.capture.video;

import androidx.camera.video.Recording;

import java.io.File;

/**
 * One recording of the camera into a file of the output folder.
 */
public class VideoRecordingSession {
    public final File outputFile;
    public Recording recording;
    /** Set once the recording is written completely. */
    public boolean finished;

    public VideoRecordingSession(VideoOutputFactory outputFactory, Recording recording) {
        this.outputFile = new File(outputFactory.output, "idnow_" + System.currentTimeMillis() + ".mp4");
        this.recording = recording;
    }

    /** Stops the recording; the file is complete once the recorder reports it finalized. */
    public final void finishRecording() {
        if (recording != null) {
            recording.stop();
            recording = null;
        }
    }

    /** Drops a recording that failed. */
    public final void discard() {
        finishRecording();
        outputFile.delete();
    }
}
