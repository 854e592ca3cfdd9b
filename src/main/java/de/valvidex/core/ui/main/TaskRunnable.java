/*
 * Runs one of three deferred jobs chosen by kind, with arg1 and arg2 cast to the types that kind
 * expects. Kind 0 leaves the NFC landing screen and dispatches a SessionState. Kind 1 turns a
 * toolkit exception into an error popup. Kind 2 builds the toolkit object by reflection and clears
 * EidaToolkitManager.toolkitLoaded. Any other kind does nothing.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity;
import de.valvidex.core.util.EidaToolkitManager;
import de.valvidex.core.util.LabelMapper;


import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Shared runnable whose behaviour is chosen by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. arg1 and arg2 have no fixed type, so a wrong type for the kind
     * throws ClassCastException only when run executes.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    /**
     * Argument order is (arg1, arg2, kind); NfcLandingFragment passes itself, its session state
     * and 0.
     */
    public TaskRunnable(Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object sessionState = this.arg2;
        Object object = this.arg1;
        switch (kind) {
            case 2: {
                // creates the Emirates ID toolkit via reflection
                EidaToolkitManager manager = (EidaToolkitManager) object;
                Context context = (Context) sessionState;
                AtomicBoolean initializing = EidaToolkitManager.toolkitLoaded;
                try {
                    // The toolkit class is looked up by name at runtime. If the class or its
                    // (boolean, String, Object) constructor is absent, the catch runs and
                    // callbackRef is left unchanged.
                    Constructor<?> constructor = Class.forName("ae.emiratesid.idcard.toolkit.Toolkit")
                            .getConstructor(boolean.class, String.class, Object.class);
                    Object[] arguments = new Object[3];
                    arguments[0] = Boolean.TRUE;
                    String configDirectory = EidaToolkitManager.getToolkitDirectory(context);
                    // The second argument is newline-separated key = value text: config and log
                    // share the directory from getToolkitDirectory, and the plugin path is the
                    // app's native library directory.
                    arguments[1] = "config_directory = " + configDirectory + "\nlog_directory = " + configDirectory
                            + "\nread_publicdata_offline = true\nplugin_directory_path = "
                            + context.getApplicationInfo().nativeLibraryDir;
                    arguments[2] = context;
                    manager.callbackRef = constructor.newInstance(arguments);
                    initializing.set(false);
                } catch (Exception e) {
                    // toolkitLoaded is cleared on success and on failure alike, so it never stays
                    // set once this branch has run.
                    initializing.set(false);
                    e.getMessage();
                }
                break;
            }
            case 1: {
                // maps a toolkit error to a user message
                EidaToolkitManager.NfcErrorListener listener = (EidaToolkitManager.NfcErrorListener) object;
                Exception exception = (Exception) sessionState;
                // This generic message is shown unless a toolkit code can be extracted below.
                String message = "Error reading tag. Please try again.";
                // With a null listener nothing is shown at all. Any reflection failure inside the
                // try keeps the message chosen so far, and the popup is still shown.
                if (listener != null) {
                    try {
                        if (exception instanceof InvocationTargetException) {
                            Throwable targetException = ((InvocationTargetException) exception).getTargetException();
                            Class toolkitExceptionClass = Class.forName("ae.emiratesid.idcard.toolkit.ToolkitException");
                            // Only an InvocationTargetException wrapping exactly ToolkitException
                            // gets a coded message; the == class check rejects subclasses.
                            if (targetException.getClass() == toolkitExceptionClass) {
                                Long code = (Long) toolkitExceptionClass.getMethod("getCode").invoke(targetException);
                                String label = LabelMapper.getDisplayName("idnow.platform.nfc.uae.errorPopup.message." + code);
                                // A label is used only when it is non-empty and differs from the
                                // code text. For code 5 with no label, the popup shows Error
                                // reading tag., the exception message, and CODE = 5 on three
                                // lines.
                                message = label != null && !label.isEmpty() && !label.equals(code.toString()) ? label
                                        : "Error reading tag.\n" + targetException.getMessage() + "\nCODE = " + code;
                            }
                        }
                    } catch (Exception ignored) {}
                    ((IDnowEmiratesNfcActivity) listener).showErrorPopup(message);
                }
                break;
            }
            case 0: {
                // leaves the NFC landing screen and continues with the given state
                Fragment fragment = (NfcLandingFragment) object;
                SessionState state = (SessionState) sessionState;
                // A null view means the fragment's view was destroyed during the delay, so nothing
                // is removed or dispatched.
                if (fragment.getView() != null) {
                    IDnowActivity activity = (IDnowActivity) fragment.requireActivity();
                    // Removal comes before dispatchState, so the landing screen is already gone
                    // when the next state is handled.
                    FragmentNavigator.removeFragment(activity, NfcLandingFragment.class);
                    activity.dispatchState(state);
                }
                break;
            }
        }
    }
}
