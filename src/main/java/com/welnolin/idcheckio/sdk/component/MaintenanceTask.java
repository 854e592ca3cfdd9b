/*
 * Runs one of several unrelated actions chosen by an integer fixed at construction. Ids 0 and 1
 * call static runPostedAction methods, 2 reads a static field, and 3 flushes queued log entries.
 * Any other id, including negatives, falls to the orchestrator branch. Anything thrown by these
 * calls leaves run() as the same throwable object, even a checked exception, because sneakyThrow
 * rethrows it without wrapping.
 */
package com.welnolin.idcheckio.sdk.component;

import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.welnolin.idcheckio.sdk.manager.SdkManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.quavitro.conversation.sdk.feature.logger.GraylogWriter;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.ui.IDnowActivity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

/**
 * Runnable that performs one of several small actions, selected by {@code taskId}.
 */
public final class MaintenanceTask implements Runnable {
    public final int taskId;

    public MaintenanceTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        try {
            // Each case returns right away, so exactly one action runs per call.
            switch (this.taskId) {
                case 0:
                    IdcheckioView.runPostedAction();
                    return;
                case 1:
                    SdkManager.runPostedAction();
                    return;
                case 2:
                    {
                        int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                        return;
                    }
                case 3:
                    // Sends up to 10 queued log entries and removes them from the stored queue
                    GraylogWriter.INSTANCE.sendQueuedLogs();
                    return;
                // Catches every id not listed above, so unknown ids run this branch rather than
                // being ignored.
                default:
                    {
                        IDnowOrchestrator orchestrator = IDnowOrchestrator.getInstance();
                        IDnowActivity activity = orchestrator.f;
                        // Both the activity and its handler may be absent; the message is only
                        // sent when both exist, while the call that follows runs in every case.
                        if (activity != null && activity.u_2 != null) {
                            // Takes a Message from the platform pool; what = 2 is the only field
                            // set before sending.
                            Message message = Message.obtain();
                            message.what = 2;
                            activity.u_2.sendMessage(message);
                        }
                        orchestrator.p();
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler see that this path ends; sneakyThrow itself
            // never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into no check, so the original throwable leaves
        // unchanged and undeclared.
        throw (T) thrown;
    }
}
