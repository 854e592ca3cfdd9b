/*
 * Runs one of two steps of an NFC identity card read, chosen by kind, with three untyped arguments
 * that each case casts to its own types. Kind 5 drops any stale reader connection and builds a
 * reader through reflection on the ae.emiratesid toolkit classes. It then reads public data with a
 * random challenge and posts a kind 6 task to the main looper carrying the manager, listener and
 * result. Kind 6 checks the result's status, stores its XML in manager.currentPath, updates the
 * reading fragment and schedules the activity's next step, or shows a generic error popup. Both
 * cases share the manager's sessionRef, and kind 5 also uses callbackRef and the static
 * toolkitStarted flag.
 */
package androidx.camera.video;

import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.Fragment;


import de.valvidex.core.dto.SessionData;
import de.valvidex.core.ui.emirates.EmiratesCheckmarkTask;
import de.valvidex.core.ui.emirates.EmiratesNfcReaderTask;
import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity;
import de.valvidex.core.ui.emirates.NfcReadingFragment;
import de.valvidex.core.ui.main.TaskRunnable;
import de.valvidex.core.util.EidaToolkitManager;
import de.valvidex.core.util.LabelMapper;


import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;



public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run: with 5 the arguments are manager, tag and listener, and with 6
     * they are manager, listener and read result.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public MultiTaskRunnable(int kind, Object arg0, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // There is no default branch, so any kind other than 5 or 6 makes run do nothing.
        switch (kind) {
            case 6: {
                EidaToolkitManager manager = (EidaToolkitManager) arg0;
                EidaToolkitManager.NfcErrorListener listener = (EidaToolkitManager.NfcErrorListener) arg1;
                EidaToolkitManager instance = EidaToolkitManager.instance;
                // A null listener skips the whole step, so currentPath is not stored either.
                if (listener != null) {
                    try {
                        // The status enum is looked up by class name at run time, so a missing
                        // toolkit class throws here and ends in the catch block's generic popup.
                        Enum success = Enum.valueOf(
                                (Class) Class.forName("ae.emiratesid.idcard.toolkit.datamodel.ResponseStatus"),
                                "SUCCESS");
                        if (arg2 != null) {
                            // Comparing with == is enough because each enum constant is a single
                            // instance.
                            if (arg2.getClass().getMethod("getResponseStatus").invoke(arg2) == success) {
                                manager.currentPath = (String) arg2.getClass().getMethod("toXmlString").invoke(arg2);
                                // The listener must be the activity itself, because any other
                                // NfcErrorListener throws ClassCastException here and is reported
                                // as the generic error.
                                IDnowEmiratesNfcActivity activity = (IDnowEmiratesNfcActivity) listener;
                                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("b");
                                NfcReadingFragment readingFragment;
                                if (fragment != null && fragment.isVisible()) {
                                    readingFragment = (NfcReadingFragment) fragment;
                                } else {
                                    readingFragment = null;
                                }
                                if (readingFragment != null && readingFragment.isVisible()) {
                                    readingFragment.requireActivity().runOnUiThread(new EmiratesCheckmarkTask(readingFragment, 1));
                                }
                                // The next activity step is posted 700 ms later whether or not a
                                // visible reading fragment was found.
                                new Handler(Looper.getMainLooper()).postDelayed(new EmiratesNfcReaderTask(activity, 1), 700L);
                            } else {
                                // A non-success status, a null result and any exception all show
                                // this same label, falling back to the English text.
                                String message = LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.errorPopup.message.generic",
                                        "Error reading tag. Please try again.");
                                ((IDnowEmiratesNfcActivity) listener).showErrorPopup(message);
                            }
                        } else {
                            String message = LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.errorPopup.message.generic",
                                    "Error reading tag. Please try again.");
                            ((IDnowEmiratesNfcActivity) listener).showErrorPopup(message);
                        }
                    } catch (Exception e) {
                        String message = LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.errorPopup.message.generic",
                                "Error reading tag. Please try again.");
                        ((IDnowEmiratesNfcActivity) listener).showErrorPopup(message);
                    }
                }
                break;
            }
            case 5: {
                EidaToolkitManager manager = (EidaToolkitManager) arg0;
                Tag tag = (Tag) arg1;
                EidaToolkitManager.NfcErrorListener listener = (EidaToolkitManager.NfcErrorListener) arg2;
                EidaToolkitManager instance = EidaToolkitManager.instance;
                AtomicBoolean toolkitStarted = EidaToolkitManager.toolkitStarted;
                try {
                    Object reader = manager.sessionRef;
                    // A session left connected from an earlier read is disconnected first, so the
                    // connect below starts a fresh session.
                    if (reader != null) {
                        Method isConnected = reader.getClass().getMethod("isConnected");
                        Method disconnect = manager.sessionRef.getClass().getMethod("disconnect");
                        Boolean connected = (Boolean) isConnected.invoke(manager.sessionRef);
                        if (connected != null && connected) {
                            disconnect.invoke(manager.sessionRef);
                        }
                    }
                    // If listReaders returns null or an empty array, sessionRef keeps its earlier
                    // object, and that object is reconnected below.
                    manager.callbackRef.getClass().getMethod("setNfcMode", Object.class).invoke(manager.callbackRef, tag);
                    Object[] readers = (Object[]) manager.callbackRef.getClass().getMethod("listReaders")
                            .invoke(manager.callbackRef);
                    if (readers != null && readers.length > 0) {
                        Class<?> cardReaderClass = Class.forName("ae.emiratesid.idcard.toolkit.CardReader");
                        Method getName = cardReaderClass.getMethod("getName");
                        // Only the first listed reader is used, and a new CardReader is built from
                        // its name.
                        manager.sessionRef = cardReaderClass.getConstructor(String.class)
                                .newInstance(getName.invoke(readers[0]));
                    }
                    Object connectedReader = manager.sessionRef;
                    if (connectedReader != null) {
                        connectedReader.getClass().getMethod("connect").invoke(manager.sessionRef);
                        // Authentication parameters from SessionData are set after connect and
                        // before readPublicData, which needs an open session.
                        manager.sessionRef.getClass()
                                .getMethod("setNfcAuthenticationParameters", String.class, String.class, String.class)
                                .invoke(manager.sessionRef, SessionData.getInstance().reasonCode,
                                        SessionData.getInstance().reasonText, SessionData.getInstance().reasonDetail);
                        Method readPublicData = manager.sessionRef.getClass().getMethod("readPublicData",
                                String.class, boolean.class, boolean.class, boolean.class, boolean.class, boolean.class);
                        Object target = manager.sessionRef;
                        // Random challenge sent along with the public data request
                        byte[] challenge = new byte[40];
                        // The 40 random bytes become 56 Base64 characters: 13 full groups plus one
                        // leftover byte padded with "==". Flag 2 is Base64.NO_WRAP, so the string
                        // has no line breaks.
                        manager.random.nextBytes(challenge);
                        Object publicData = readPublicData.invoke(target, Base64.encodeToString(challenge, 2),
                                Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE);
                        // The result is handed to the main thread through a kind 6 task, because
                        // that step touches fragments and the activity.
                        MultiTaskRunnable resultTask = new MultiTaskRunnable(6, manager, listener, publicData);
                        new Handler(Looper.getMainLooper()).post(resultTask);
                    }
                    // The flag is cleared on both the success path and the catch path, so a later
                    // read can start.
                    toolkitStarted.set(false);
                    Object finishedReader = manager.sessionRef;
                    if (finishedReader != null) {
                        finishedReader.getClass().getMethod("disconnect").invoke(manager.sessionRef);
                    }
                } catch (Exception e) {
                    // The error is reported on the main looper before cleanup, so a failed
                    // disconnect below cannot stop the report.
                    TaskRunnable errorTask = new TaskRunnable(listener, e, 1);
                    new Handler(Looper.getMainLooper()).post(errorTask);
                    toolkitStarted.set(false);
                    Object failedReader = manager.sessionRef;
                    if (failedReader != null) {
                        try {
                            // A disconnect failure during cleanup is swallowed, so the original
                            // error already posted stays the only one reported.
                            failedReader.getClass().getMethod("disconnect").invoke(failedReader);
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            }
        }
    }
}
