/*
 * Guides the user through reading an identity document over NFC and through aborting that process.
 * When NFC is on, startReading shows a reading fragment and schedules an EmiratesNfcReaderTask;
 * otherwise it asks for NFC to be enabled. onTagDiscovered hands each accepted tag to the
 * EidaToolkitManager worker and updates the UI through the main looper. Popup fragments get their
 * listeners as they attach, and their abort choices go through abortReading. abortReading either
 * sends an abort request and lets an NfcTimeoutTimer finish the cancellation, or cancels at once.
 * onResume and onPause pair up the attach listener, reader mode and the looping instruction
 * animation.
 */
package de.valvidex.core.ui.emirates;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.video.MultiTaskRunnable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bforbank.android.R;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketRequest;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.IDnowResult;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.main.AbortPopupFragment;
import de.valvidex.core.ui.main.AbortReasonFragment;
import de.valvidex.core.ui.main.IdentAbortedFragment;
import de.valvidex.core.ui.main.NfcDialogFragment;
import de.valvidex.core.ui.main.QuitPopupFragment;
import de.valvidex.core.ui.main.SimpleAlertFragment;
import de.valvidex.core.util.EidaToolkitManager;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

import org.jetbrains.annotations.NotNull;

public class IDnowEmiratesNfcActivity extends BaseIDnowActivity implements EidaToolkitManager.NfcErrorListener, FragmentOnAttachListener, SimpleAlertFragment.OkListener, NfcAdapter.ReaderCallback {

    /**
     * The starting state given to the EmiratesNfcReaderTask that startReading schedules.
     */
    static final int INITIAL_STATE = 0;
    /**
     * The reading fragment and the error alert are added under these tags, so stopReading and onOk
     * can find them and remove them.
     */
    private static final String FRAGMENT_TAG_NFC_READING = "b";
    private static final String FRAGMENT_TAG_SIMPLE_ALERT = "h1";

    @Nullable
    public NfcAdapter nfcAdapter;

    public LottieAnimationView closeButton;
    public TextView titleView;
    public TextView messageView;
    public IDnowPrimaryButton startButton;
    public LottieAnimationView animationView;
    public NfcTimeoutTimer readTimer;

    /**
     * NfcTimeoutTimer sets this after its single retry, so every later timer finish cancels at
     * once without waiting again.
     */
    public boolean timerRetried;

    /**
     * When true, the next onResume clears it and calls startReading instead of only resuming the
     * animation.
     */
    public boolean restartOnResume;

    public final void showFragment(@NotNull Fragment fragment, @NotNull String fragmentTag) {
        final Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // A fragment is added only when none with this tag is visible, so repeated calls do not
        // stack visible copies.
        if (existingFragment == null || !existingFragment.isVisible()) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // adds the fragment to the root container
            transaction.add(R.id.emirates_nfc_root, fragment, fragmentTag);
            transaction.commit();
        }
    }

    public final void abortReading(String reason) {
        // The orchestrator's connection decides the path. With a connection, the abort is sent to
        // the server before the ident is cancelled; without one, cancellation happens at once.
        final WebSocketManager networkCall = IDnowOrchestrator.getInstance().networkCall;
        if (networkCall != null) {
            Thread.currentThread().getId();

            // Each request takes a fresh message id and carries the session token, which ties the
            // abort to this session.
            final Integer messageId = WebSocketManager.nextId();
            final WebSocketRequest<?> abortRequest = RequestFactory.createAbortRequest(messageId,
                    networkCall.sessionToken,
                    reason);

            // No response callback is given. Instead the timer waits 500 ms, and possibly once
            // more, for the queued message to go out before cancelling.
            networkCall.sendRequest(abortRequest, null);
            readTimer = new NfcTimeoutTimer(this, reason);
            readTimer.start();
        } else {
            // in case the network call is null
            IDnowOrchestrator.getInstance().cancelIdent(reason);
            IDnowOrchestrator.getInstance().cancelIdent(reason);
            // The CANCELLED result carries the abort reason. That reason is empty when the abort
            // popup was confirmed and a fixed code when the user chose to quit.
            IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, reason);
            IDnowOrchestrator.getInstance().handleResult(this, R.id.emirates_nfc_root, reason, result);
        }
    }

    public final void showErrorPopup(String error) {
        // Reading stops first, so reader mode is off and the reading fragment is gone before the
        // alert is added.
        stopReading();
        showFragment(SimpleAlertFragment.newInstance(
                LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.errorPopup.title", "Oops, something went wrong!"),
                error,
                LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.errorPopup.OKButton", "Ok")
        ), FRAGMENT_TAG_SIMPLE_ALERT);
    }

    @Override
    public void onOk() {
        // Dismissing the alert only removes it; reading is not restarted here.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SIMPLE_ALERT);
        if (fragment != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(@NonNull @NotNull FragmentManager fragmentManager, @NonNull @NotNull Fragment fragment) {
        // Listeners are set as each fragment attaches, so popups that the fragment manager
        // recreates get them too. This only happens between onResume and onPause, while this
        // listener is registered.
        if (fragment instanceof AbortReasonFragment) {
            AbortReasonFragment abortReasonFragment = (AbortReasonFragment) fragment;
            abortReasonFragment.listener = new AbortReasonFragment.AbortReasonListener() {
                @Override
                public void onAbortWithReason(String reason) {
                    abortReading(reason);
                }

                @Override
                public void onAbort() {
                    // Dismissing the reason choice resumes the instruction animation, after
                    // checking that the view exists.
                    if (animationView != null) {
                        animationView.resumeAnimation();
                    }
                }
            };
        } else if (fragment instanceof AbortPopupFragment) {
            AbortPopupFragment abortPopupFragment = (AbortPopupFragment) fragment;
            abortPopupFragment.listener = (code, confirmed) -> {
                FragmentNavigator.removeFragment(this, AbortPopupFragment.class);
                // The popup is removed in both cases. Confirming aborts with an empty reason, and
                // declining resumes the animation.
                if (confirmed) {
                    abortReading("");
                } else {
                    animationView.resumeAnimation();
                }
            };
        } else if (fragment instanceof QuitPopupFragment) {
            QuitPopupFragment quitPopupFragment = (QuitPopupFragment) fragment;
            quitPopupFragment.listener = new QuitPopupFragment.QuitPopupListener() {

                @Override
                public void onQuit() {
                    // Quitting aborts with a fixed reason code. Trying another method only closes
                    // the popup and resumes the animation.
                    abortReading("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
                }

                @Override
                public void onTryOtherMethod() {
                    FragmentNavigator.removeFragment(de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity.this, QuitPopupFragment.class);
                    animationView.resumeAnimation();
                }
            };
        }
    }

    public final void stopReading() {
        if (nfcAdapter != null) {
            // Ending reader mode stops further tag callbacks. The animation resumes because
            // startReading paused it.
            nfcAdapter.disableReaderMode(this);
        }
        animationView.resumeAnimation();

        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_NFC_READING);
        if (fragment != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    public final void startReading() {
        if (nfcAdapter != null) {
            // The instruction animation stays paused while a read or the NFC prompt is in
            // progress.
            animationView.pauseAnimation();

            if (nfcAdapter.isEnabled()) {
                showFragment(new NfcReadingFragment(), FRAGMENT_TAG_NFC_READING);

                // The reader task starts from INITIAL_STATE and runs on the main looper 1000 ms
                // after the reading fragment's transaction is committed.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new EmiratesNfcReaderTask(this, INITIAL_STATE), 1000);
            } else {
                //noinspection ConstantConditions
                final NfcDialogFragment fragment = (NfcDialogFragment) getSupportFragmentManager().findFragmentByTag(NfcDialogFragment.class.getSimpleName());
                // The enable-NFC dialog is found by its class name, so it is added only when it is
                // not already visible.
                if (fragment == null || !fragment.isVisible()) {
                    FragmentNavigator.addFragment(this, R.id.emirates_nfc_root, NfcDialogFragment.class, null, true, 0, 0);
                }
            }
        } else {
            // getDefaultAdapter returns null on devices without NFC. In that case only the
            // animation resumes and nothing is read.
            animationView.resumeAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        final Fragment identAbortedFragment = IdentAbortedFragment.find(this);
        // Back presses are ignored while the aborted-ident screen is visible.
        if (identAbortedFragment != null && identAbortedFragment.isVisible()) {
            return;
        }
        launchIntoRoot(this, R.id.emirates_nfc_root);
        animationView.pauseAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idnow_activity_emirates_nfc);

        final Context appContext = IDnowOrchestrator.getAppContext();
        // The two mock buttons are shown and wired only when the app context has the demo package
        // name; otherwise they stay as the layout defines them.
        if (appContext != null && appContext.getPackageName().equals("de.valvidex.androidaidemo")) {
            findViewById(R.id.updateData).setVisibility(View.VISIBLE);
            findViewById(R.id.updateData).setOnClickListener(new EmiratesNfcClickListener(this, 0));
            findViewById(R.id.mockRead).setVisibility(View.VISIBLE);
            findViewById(R.id.mockRead).setOnClickListener(new EmiratesNfcClickListener(this, 1));
        }

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        closeButton = findViewById(R.id.idnow_close_button);
        titleView = findViewById(R.id.instruction_title);
        messageView = findViewById(R.id.instruction_message);
        startButton = findViewById(R.id.button_start_reading);
        animationView = findViewById(R.id.animation_instruction);

        IDnowCommonUtils.applyFont(this, titleView, "medium");
        IDnowCommonUtils.applyFont(this, messageView, "regular");

        LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(closeButton, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_1));
        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));

        LottieAnimations.loadAnimation(animationView, "will be defined later", R.raw.idnow_animate_card_scan_android);

        titleView.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.readingScreen.title",
                "Place your phone against your identity document"));
        messageView.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.readingScreen.message",
                "For the identification, we will take photos of your documents and take a selfie. Your data will be securely transferred and not stored on your device."));
        startButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.readingScreen.startButton",
                "Start reading"));

        animationView.setVisibility(View.VISIBLE);
        // The animation loops without end, so the pause and resume calls in this class are what
        // stop and restart it.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();

        // The integers select branches of EmiratesNfcClickListener; 0 and 1 are used only by the
        // demo buttons above.
        closeButton.setOnClickListener(new EmiratesNfcClickListener(this, 2));
        startButton.setOnClickListener(new EmiratesNfcClickListener(this, 3));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending timer is cancelled so that its onFinish does not run after the activity is
        // destroyed.
        if (readTimer != null) {
            readTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground removes the NFC prompt, stops wiring popup listeners and ends
        // reader mode. onResume registers the attach listener again.
        FragmentNavigator.removeFragment(this, NfcDialogFragment.class);
        getSupportFragmentManager().removeFragmentOnAttachListener(this);
        if (nfcAdapter != null) {
            nfcAdapter.disableReaderMode(this);
        }
        animationView.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A flagged restart goes through startReading, which pauses the animation itself, so the
        // animation is not resumed here.
        if (restartOnResume) {
            restartOnResume = false;
            startReading();
        } else {
            animationView.resumeAnimation();
        }
        getSupportFragmentManager().addFragmentOnAttachListener(this);
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        // Every UI change in this callback is posted to a main looper handler rather than made
        // directly.
        if (tag != null) {
            EidaToolkitManager manager = EidaToolkitManager.getInstance();
            if (!manager.isToolkitAvailable()) {
                // Without the toolkit the tag is dropped and an error popup appears, which also
                // stops reading.
                new Handler(Looper.getMainLooper()).post(() -> showErrorPopup("NFC library is missing"));
                return;
            }
            // only one reading session may run at a time
            if (EidaToolkitManager.toolkitStarted.get() || manager.callbackRef == null) {
                return;
            }
            // The flag is set before the work is queued, so tags that arrive later are ignored
            // until the flag is cleared. A tag is also ignored while the manager's callbackRef is
            // null.
            EidaToolkitManager.toolkitStarted.set(true);

            // The first step's checkmark shows on the reading fragment, if it is visible.
            final Runnable setupFirstStepTask = () -> {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_NFC_READING);
                if (fragment != null && fragment.isVisible()) {
                    new EmiratesCheckmarkTask((NfcReadingFragment) fragment, 0).run();
                }
            };
            new Handler(Looper.getMainLooper()).post(setupFirstStepTask);
            // The read is queued on the manager's worker handler, off the main looper, after the
            // checkmark task has been posted.
            manager.workerHandler.post(new MultiTaskRunnable(5, manager, tag, this));
        }
    }
}
