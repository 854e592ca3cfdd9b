/*
 * Adapts one Consumer to two unrelated callbacks, chosen by the kind passed at construction. Kind
 * 0 treats target as a list of feature flags and copies each one into the SharedPreferences editor
 * it receives. Any other kind treats target as a CameraCapture and reacts to CameraX video-record
 * events. accept neither commits nor applies the editor.
 */
package com.solraren.android.sdk;

import android.content.SharedPreferences;
import android.util.Size;

import androidx.camera.video.RecordingStats;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

import com.solraren.android.internal.features.config.models.JsonConfig;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.capture.CameraCapture;
import de.valvidex.core.capture.video.VideoRecordingSession;

import java.util.List;

public final class ConsumerAdapter implements Consumer {
    /**
     * Selects the branch in accept: 0 for feature flags, any other value for video events; target
     * and the argument must match that choice, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ConsumerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                List listOfFlags = (List) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                // Each flag is stored under its name, so when two flags share a name the later one
                // in list order wins.
                for (JsonConfig.FeatureFlag featureFlag : (List<JsonConfig.FeatureFlag>) listOfFlags) {
                    editor.putBoolean(featureFlag.getName(), featureFlag.getEnabled());
                }
                return;

            default:
                CameraCapture capture = (CameraCapture) target;
                VideoRecordEvent recordEvent = (VideoRecordEvent) obj;
                Size targetSize = CameraCapture.TARGET_SIZE;
                // Start, Pause and Resume are ruled out first, so only Finalize events enter this
                // block; every other event goes straight to the stats.
                if (!(recordEvent instanceof VideoRecordEvent.Start) &&
                        !(recordEvent instanceof VideoRecordEvent.Pause) &&
                        !(recordEvent instanceof VideoRecordEvent.Resume) &&
                        recordEvent instanceof VideoRecordEvent.Finalize) {
                    VideoRecordEvent.Finalize finalizeEvent = (VideoRecordEvent.Finalize) recordEvent;
                    // A clean finalize marks the session finished, and any error code makes the
                    // session discard itself instead.
                    if (finalizeEvent.getError() == VideoRecordEvent.Finalize.ERROR_NONE) {
                        VideoRecordingSession videoRecordingSession = capture.videoSettingsHolder;
                        videoRecordingSession.finished = true;
                        IDnowOrchestrator mediaProps =
                                IDnowOrchestrator.getInstance();
                        // When the orchestrator singleton has no main activity, the finished
                        // output file is deleted rather than kept.
                        if (mediaProps.mainActivity == null)
                            videoRecordingSession.outputFile.delete();
                    } else {
                        capture.videoSettingsHolder.discard();
                    }
                }
                // The stats are read after the branch, so this runs for every event kind.
                RecordingStats stats = recordEvent.getRecordingStats();
                stats.getNumBytesRecorded();
                long value = stats.getRecordedDurationNanos();
                long durationMillis = value / 1000000;
                return;
        }
    }
}
