package de.valvidex.core.ui.main;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity;
import de.valvidex.core.util.EidaToolkitManager;
import de.valvidex.core.util.LabelMapper;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.a3;
import io.didomi.sdk.b6;
import io.didomi.sdk.d3;
import io.didomi.sdk.events.Event;
import io.didomi.sdk.f3;
import io.didomi.sdk.g3;
import io.didomi.sdk.if_;
import io.didomi.sdk.ki;
import io.didomi.sdk.mi;
import io.didomi.sdk.oe;
import io.didomi.sdk.qi;
import io.didomi.sdk.sg;
import io.didomi.sdk.uf;
import io.didomi.sdk.zg;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.c2s.ModularXmppClientToServerConnection;
import org.jivesoftware.smack.fsm.ConnectionStateEvent;
import org.jivesoftware.smack.packet.ErrorIQ;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Shared runnable whose behaviour is chosen by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). The constructor order is (arg1, arg2, kind), so
     * NfcLandingFragment's (this, state, 0) puts the fragment in arg1 and the state in arg2.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public TaskRunnable(Object obj, Object obj2, int n) {
        this.kind = n;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final void run() {
        int n = this.kind;
        // Each branch casts arg1 and arg2 to the types it needs. A mismatch throws
        // ClassCastException when run() executes, not when the task is built.
        Object sessionState = this.arg2;
        Object object = this.arg1;
        switch (n) {
            // Any kind without its own case, including negative values, lands here.
            default:
                ModularXmppClientToServerConnection.k((ConnectionStateEvent)sessionState, (ModularXmppClientToServerConnection)object);
                break;
            case 15:
                AbstractXMPPConnection.g((AbstractXMPPConnection)object, (Exception)sessionState);
                break;
            case 14:
                AbstractXMPPConnection.b((StanzaListener)object, (Stanza)sessionState);
                break;
            case 13:
                AbstractXMPPConnection.a((AbstractXMPPConnection)object, (ErrorIQ)sessionState);
                break;
            case 12:
                zg.b((TextView)object, (GradientDrawable)sessionState);
                break;
            case 11:
                uf.s((f3)object, (uf)sessionState);
                break;
            case 10:
                sg.u((g3)object, (sg)sessionState);
                break;
            case 9:
                qi.b((qi)object, (Context)sessionState);
                break;
            case 8:
                oe.t((a3)object, (oe)sessionState);
                break;
            case 7:
                mi.d((View)object, (io.didomi.sdk.a_2)sessionState);
                break;
            case 6:
                ki.c((ki)object, (Vendor)sessionState);
                break;
            case 5:
                if_.u((View)object, (d3)sessionState);
                break;
            case 4:
                b6.b((b6)object, (Event)sessionState);
                break;
            case 3:
                Didomi.b((Didomi)object, (String)sessionState);
                break;
            case 2: {
                // creates the Emirates ID toolkit via reflection
                EidaToolkitManager manager = (EidaToolkitManager) object;
                Context context = (Context) sessionState;
                AtomicBoolean initializing = EidaToolkitManager.isInitializing;
                // Class.forName resolves the toolkit at run time. A missing class or constructor
                // is caught below like any other failure.
                try {
                    Constructor<?> constructor = Class.forName("ae.emiratesid.idcard.toolkit.Toolkit")
                            .getConstructor(boolean.class, String.class, Object.class);
                    Object[] arguments = new Object[3];
                    arguments[0] = Boolean.TRUE;
                    String configDirectory = EidaToolkitManager.getConfigDirectory(context);
                    // The config text has four key = value lines separated by \n, and
                    // configuration and logs share the same directory.
                    arguments[1] = "config_directory = " + configDirectory + "\nlog_directory = " + configDirectory
                            + "\nread_publicdata_offline = true\nplugin_directory_path = "
                            + context.getApplicationInfo().nativeLibraryDir;
                    arguments[2] = context;
                    manager.toolkit = constructor.newInstance(arguments);
                    initializing.set(false);
                } catch (Exception e) {
                    // isInitializing is cleared on success and on failure alike, so it never stays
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
                String message = "Error reading tag. Please try again.";
                // With a null listener no message is shown at all.
                if (listener != null) {
                    // Any failure during the reflective lookup falls back to the generic message,
                    // which is still shown.
                    try {
                        if (exception instanceof InvocationTargetException) {
                            Throwable targetException = ((InvocationTargetException) exception).getTargetException();
                            Class toolkitExceptionClass = Class.forName("ae.emiratesid.idcard.toolkit.ToolkitException");
                            // Only an exact ToolkitException unwrapped from
                            // InvocationTargetException gets a specific message. Subclasses and
                            // other exceptions keep the generic text.
                            if (targetException.getClass() == toolkitExceptionClass) {
                                Long code = (Long) toolkitExceptionClass.getMethod("getCode").invoke(targetException);
                                String label = LabelMapper.getDisplayName("idnow.platform.nfc.uae.errorPopup.message." + code);
                                // For code 42 the key is
                                // "idnow.platform.nfc.uae.errorPopup.message.42". The label is
                                // used only if it is non-empty and differs from "42". Otherwise
                                // the text lists the exception message and "CODE = 42".
                                message = label != null && !label.isEmpty() && !label.equals(code.toString()) ? label
                                        : "Error reading tag.\n" + targetException.getMessage() + "\nCODE = " + code;
                            }
                        }
                    } catch (Exception ignored) {}
                    ((IDnowEmiratesNfcActivity) listener).showNfcError(message);
                }
                break;
            }
            case 0: {
                // leaves the NFC landing screen and continues with the given state
                Fragment fragment = (NfcLandingFragment) object;
                SessionState state = (SessionState) sessionState;
                IDnowActivity activity = (IDnowActivity) fragment.requireActivity();
                // The fragment may have lost its view during the delay, and in that case nothing
                // is removed or shown.
                if (fragment.getView() != null) {
                    FragmentNavigator.removeFragment(activity, NfcLandingFragment.class);
                    activity.showSessionState(state);
                }
                break;
            }
        }
    }
}
