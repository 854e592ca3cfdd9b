/*
 * Records the screen to an MP4 file as a started foreground service. onStartCommand shows the
 * notification, turns the screen capture grant from the intent extras into a MediaProjection,
 * prepares a MediaRecorder whose input surface backs a mirroring virtual display, and starts
 * recording. onDestroy releases the display, the recorder and the projection in that order. A
 * failure during setup calls stopSelf, so onDestroy cleans up whatever was created before the
 * failure.
 */
package de.valvidex.core.capture.video;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;
import android.util.DisplayMetrics;

/**
 * Foreground service that records the screen into the output folder while the ident runs, from
 * the screen capture permission handed over in "resultCode" and "resultIntent".
 */
public class RecorderService extends Service {
    /**
     * Set by onStartCommand; any of them can stay null when setup fails partway, which is why
     * onDestroy checks each one.
     */
    public MediaProjection projection;
    public MediaRecorder recorder;
    public VirtualDisplay display;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // The channel must exist before startForeground posts the notification that names it.
        manager.createNotificationChannel(new NotificationChannel("idnow_recording", "Recording", NotificationManager.IMPORTANCE_LOW));
        startForeground(1, new Notification.Builder(this, "idnow_recording").setSmallIcon(android.R.drawable.presence_video_online).build());
        MediaProjectionManager projectionManager = getSystemService(MediaProjectionManager.class);
        projection = projectionManager.getMediaProjection(intent.getIntExtra("resultCode", 0), intent.getParcelableExtra("resultIntent"));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder, size and
            // file, then prepare, which must come before getSurface.
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
            // The session is built only for its file name, idnow_ followed by the current
            // milliseconds and .mp4, in the movie folder; its recording stays null.
            recorder.setOutputFile(new VideoRecordingSession(new VideoOutputFactory(this), null).outputFile.getAbsolutePath());
            recorder.prepare();
            display = projection.createVirtualDisplay("idnow_recording", metrics.widthPixels, metrics.heightPixels,
                    metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
        } catch (Exception e) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (display != null) {
            display.release();
        }
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // nothing was recorded
            }
            recorder.release();
        }
        if (projection != null) {
            projection.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
