package com.solraren.android.sdk;

import android.content.SharedPreferences;
import android.util.Size;

import androidx.camera.video.RecordingStats;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

import com.solraren.android.internal.features.config.models.JsonConfig;

import de.valvidex.core.IDnowOrchestrator;

import java.util.List;

/**
 * One Consumer with two jobs chosen by kind. Kind 0 writes feature flags into a SharedPreferences
 * editor; any other kind handles video recording events for target.
 */
public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 needs target to be a list of JsonConfig.FeatureFlag and the argument to
                // be a SharedPreferences.Editor. If two flags share a name, the later one's value
                // is kept.
                List listOfFlags = (List) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                for (JsonConfig.FeatureFlag featureFlag : (List<JsonConfig.FeatureFlag>) listOfFlags) {
                    editor.putBoolean(featureFlag.name, featureFlag.enabled);
                }
                return;

            default:
                de.valvidex.core.capture.e capture2 = (de.valvidex.core.capture.e) target;
                VideoRecordEvent recordEvent = (VideoRecordEvent) obj;
                Size targetSize = de.valvidex.core.capture.e.z;
                // Start, Pause and Resume events skip this block; only Finalize reaches it.
                if (!(recordEvent instanceof VideoRecordEvent.Start) &&
                        !(recordEvent instanceof VideoRecordEvent.Pause) &&
                        !(recordEvent instanceof VideoRecordEvent.Resume) &&
                        recordEvent instanceof VideoRecordEvent.Finalize) {
                    VideoRecordEvent.Finalize finalizeEvent = (VideoRecordEvent.Finalize) recordEvent;
                    if (finalizeEvent.c == 0) {
                        de.valvidex.core.capture.video.b_2 videoRecordingSession = capture2.x;
                        videoRecordingSession.g = true;
                        IDnowOrchestrator mediaProps =
                                IDnowOrchestrator.getInstance();
                        if (mediaProps.f == null)
                            videoRecordingSession.b.delete();
                    } else {
                        capture2.x.a();
                    }
                }
                // Recording stats are read for every event type, not only Finalize.
                RecordingStats stats = recordEvent.b;
                stats.b();
                long value = stats.c();
                long durationMillis = value / 1000000;
                return;
        }
    }
}
