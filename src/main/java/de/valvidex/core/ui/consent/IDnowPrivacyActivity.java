/*
 * Shows the consent screen for terms, privacy policy and, when the session has recording enabled,
 * video recording, and enables proceeding only when those consents and the network allow it.
 * onCreate takes one of two paths. If recording is enabled but no video output is available, it
 * gives the container to VideoRecordingFragment; otherwise it builds the consent views and wires
 * listener classes that each hold this activity and write its public fields. ProceedClickListener
 * reads privacyAccepted and videoConsentAccepted. Popups in the root container report back through
 * onAttachFragment, and their cancel paths end in finishWithCancel.
 */
package de.valvidex.core.ui.consent;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.IDnowResult;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowLottieCheckBox;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.main.AbortPopupFragment;
import de.valvidex.core.ui.main.AbortReasonFragment;
import de.valvidex.core.ui.main.IdentAbortedFragment;
import de.valvidex.core.ui.main.QuitPopupFragment;
import de.valvidex.core.ui.main.VideoRecordingFragment;
import de.valvidex.core.capture.video.VideoOutputFactory;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class IDnowPrivacyActivity extends BaseIDnowActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Written by PrivacyCheckListener and by onRestoreInstanceState. ProceedClickListener requires
     * it together with videoConsentAccepted.
     */
    public boolean privacyAccepted;
    /**
     * Set to true in onCreate when the session has no recording, because the video box is hidden
     * then; onRestoreInstanceState can only raise it.
     */
    public boolean videoConsentAccepted;

    /**
     * Disabled in onCreate, then switched by the EnableButtonRunnable instances posted from
     * PrivacyCheckListener and from the network callback.
     */
    public IDnowPrimaryButton proceedButton;

    /**
     * These view fields stay null when onCreate takes the video-recording branch, which is why
     * onSaveInstanceState checks them for null before reading them.
     */
    public IDnowLottieCheckBox privacyCheckBox;
    public IDnowLottieCheckBox videoCheckBox;

    public TextView privacyPolicyLink;
    public TextView termsLink;
    public TextView documentHeader;
    public TextView videoRecordingHeader;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.idnow_activity_privacy);

        // When recording is enabled but a new VideoOutputFactory has no output, the consent UI is
        // never built. The root container is cleared and VideoRecordingFragment is added with
        // fragment_type 0, and no view fields or network callback are set.
        if (SessionData.getInstance().recording != null &&
                SessionData.getInstance().recording.isEnabled() &&
                new VideoOutputFactory(this).output == null
        ) {
            ((ViewGroup) findViewById(R.id.id_list_privacy_root)).removeAllViews();
            Bundle arguments = new Bundle();
            arguments.putInt("fragment_type", 0);
            FragmentNavigator.addFragment(this, R.id.id_list_privacy_root, VideoRecordingFragment.class, arguments, true, 0, 0);
        } else {

            // The timed event started here is closed in onDestroy.
            InsightsLogger.startEvent("TS_TnC Screen");
            InsightsLogger.recordEvent("TnC Screen shown");

            proceedButton = findViewById(R.id.buttonStartIdent);
            // Starts disabled so nothing can proceed before a checkbox or network event has
            // updated it.
            proceedButton.setEnabled(false);

            TextView consentScreenHeader = findViewById(R.id.consentScreenHeader);
            String label = LabelMapper.getDisplayName("idnow.platform.consent.v2.header");
            consentScreenHeader.setText(label);
            IDnowCommonUtils.applyFont(this, consentScreenHeader, "regular");

            TextView cancel = findViewById(R.id.cancel);
            label = LabelMapper.getDisplayName("idnow.platform.consent.v2.cancel");
            cancel.setText(label);
            IDnowCommonUtils.applyFont(this, cancel, "regular");
            // ColorStateList picks the first state set that matches, and the empty set matches
            // every state, so it must come last. The result is GRAY_2 while pressed and PRIMARY
            // otherwise.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}
            };
            int[] colors = new int[]{
                    ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2),
                    ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY)
            };
            ColorStateList csl = new ColorStateList(states, colors);
            cancel.setTextColor(csl);

            LottieAnimationView idnowCloseButton = findViewById(R.id.idnow_close_button);
            // The close control is a Lottie animation whose disabledState layer is tinted
            // BUTTON_GREY. Its tap goes through CancelClickListener, the same path as the back
            // key.
            LottieAnimations.loadAnimation(idnowCloseButton, "animation_close.json", R.raw.idnow_animation_close_button);
            LottieAnimations.applyColorFilter(idnowCloseButton, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
            idnowCloseButton.setOnClickListener(new CancelClickListener(this));
            label = LabelMapper.getDisplayName("idnow.platform.label.close");
            idnowCloseButton.setContentDescription(label);

            this.privacyPolicyLink = findViewById(R.id.textViewPrivacyPolicy);
            int flags = this.privacyPolicyLink.getPaintFlags();
            this.privacyPolicyLink.setPaintFlags(flags);
            this.privacyPolicyLink.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
            this.termsLink = findViewById(R.id.textTermsOfService);
            flags = this.termsLink.getPaintFlags();
            this.termsLink.setPaintFlags(flags);
            this.termsLink.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));

            this.privacyCheckBox = findViewById(R.id.privacy_item_body_checkbox);
            // Both checkboxes start with the unchecked accessibility description and load the same
            // checkbox animation asset.
            String accessibilityContentDescriptionUnchecked = LabelMapper.getDisplayName("idnow.platform.label.checkbox.unchecked");
            this.privacyCheckBox.setContentDescription(accessibilityContentDescriptionUnchecked);
            LottieAnimations.setAnimationSource(this.privacyCheckBox, "animation_checkbox.json", R.raw.idnow_animation_checkbox);
            this.privacyCheckBox.setOnCheckedChangeListener(new PrivacyCheckListener(this));

            this.documentHeader = findViewById(R.id.checkScreenDocumentHeader);
            String value1 = LabelMapper.getDisplayName("idnow.platform.consent.v2.message");
            this.documentHeader.setText(value1);
            this.documentHeader.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));

            this.videoCheckBox = findViewById(R.id.video_recording_checkbox);
            accessibilityContentDescriptionUnchecked = LabelMapper.getDisplayName("idnow.platform.label.checkbox.unchecked");
            this.videoCheckBox.setContentDescription(accessibilityContentDescriptionUnchecked);
            LottieAnimations.setAnimationSource(this.videoCheckBox, "animation_checkbox.json", R.raw.idnow_animation_checkbox);
            this.videoCheckBox.setOnCheckedChangeListener(new VideoCheckListener(this));

            this.videoRecordingHeader = findViewById(R.id.checkVideoRecordingHeader);
            this.videoRecordingHeader.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));

            String defaultMessageVideoRec = "I give my consent to record video of steps in the identification process for the purpose of compliance with local regulations.";

            // With recording enabled, the label is used, or the fixed English text when the key
            // has no label. Without recording, the box and its header are hidden and the video
            // consent counts as given.
            if (SessionData.getInstance().recording != null &&
                    SessionData.getInstance().recording.isEnabled()) {
                value1 = LabelMapper.getLabelOrDefault("idnow.platform.recording.consent.message", defaultMessageVideoRec);
                this.videoRecordingHeader.setText(value1);
            } else {
                // Without video recording, its consent is not required
                this.videoCheckBox.setVisibility(View.GONE);
                this.videoRecordingHeader.setVisibility(View.GONE);
                this.videoConsentAccepted = true;
            }

            // Tapping either header text runs a listener that toggles the matching box, so each
            // text serves as a second hit area for its checkbox.
            this.documentHeader.setOnClickListener(new PrivacyToggleClickListener(this));
            this.videoRecordingHeader.setOnClickListener(new VideoToggleClickListener(this));
            this.privacyPolicyLink.setOnClickListener(new PrivacyPolicyLinkListener(this));
            this.termsLink.setOnClickListener(new TermsLinkListener(this));

            String buttonText = LabelMapper.getDisplayName("idnow.platform.consent.v2.proceedButton");
            this.proceedButton.setText(buttonText);
            this.proceedButton.setOnClickListener(new ProceedClickListener(this));

            // DenyTermsClickListener opens the abort popup rather than leaving the screen
            // directly.
            cancel = findViewById(R.id.cancel);
            cancel.setOnClickListener(new DenyTermsClickListener(this));

            ThemeColors.applyTheme(this);
            {
                String result1 = LabelMapper.getDisplayName("idnow.platform.consent.v2.terms");
                String result2 = LabelMapper.getDisplayName("idnow.platform.consent.v2.privacyPolicy");
                this.privacyPolicyLink.setText(result2);
                this.termsLink.setText(result1);
            }

            IDnowCommonUtils.applyFont(this, this.documentHeader, "regular");
            IDnowCommonUtils.applyFont(this, this.videoRecordingHeader, "regular");
            IDnowCommonUtils.applyFont(this, this.privacyPolicyLink, "regular");
            IDnowCommonUtils.applyFont(this, this.termsLink, "regular");

            // The base class registers this callback in onResume and unregisters it in onStop.
            // runOnUiThread keeps button changes on the UI thread whatever thread delivers the
            // callback, and a lost network also shows the no-connection dialog.
            this.networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    IDnowPrivacyActivity.this.runOnUiThread(new EnableButtonRunnable(
                            IDnowPrivacyActivity.this, true));
                }

                @Override
                public void onLost(Network network) {
                    IDnowPrivacyActivity.this.runOnUiThread(new EnableButtonRunnable(
                            IDnowPrivacyActivity.this, false));
                    showMessageDialog(
                            getResources().getString(R.string.idnow_platform_error_noConnection));
                }
            };
        }
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        // Each popup added to the root container gets its listener at attach time, so the activity
        // decides what each popup action does.
        if (fragment instanceof AbortPopupFragment) {
            ((AbortPopupFragment) fragment).listener = (code, confirmed) -> {
                FragmentNavigator.removeFragment(this, AbortPopupFragment.class);
                if (confirmed) {
                    finishWithCancel("USER_CANCELLATION_TERMS_DENIED");
                }
            };
        } else if (fragment instanceof QuitPopupFragment) {
            ((QuitPopupFragment) fragment).listener = new QuitPopupFragment.QuitPopupListener() {
                @Override
                public void onQuit() {
                    IDnowPrivacyActivity.this.finishWithCancel(
                            "USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
                }

                @Override
                public void onTryOtherMethod() {
                    FragmentNavigator.removeFragment(IDnowPrivacyActivity.this, QuitPopupFragment.class);
                }
            };
        } else if (fragment instanceof AbortReasonFragment) {
            ((AbortReasonFragment) fragment).listener = new AbortReasonFragment.AbortReasonListener() {

                @Override
                public void onAbort() {
                }

                @Override
                public void onAbortWithReason(String reason) {
                    finishWithCancel(reason);
                }
            };
        }
    }

    /**
     * Tells the orchestrator to cancel first, then hands it a CANCELLED result that carries the
     * same reason, together with the privacy root container id.
     */
    public final void finishWithCancel(String reason) {
        IDnowOrchestrator.getInstance().cancelIdent(reason);
        IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, reason);
        IDnowOrchestrator.getInstance().handleResult(this, R.id.id_list_privacy_root, reason, result);
    }

    /**
     * Only each box's checked state is saved. The acceptance flags are rebuilt from it in
     * onRestoreInstanceState.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.privacyCheckBox != null) {
            outState.putBoolean("privacy_checkbox_data", this.privacyCheckBox.isChecked());
        }
        if (this.videoCheckBox != null) {
            outState.putBoolean("videorec_checkbox_data", this.videoCheckBox.isChecked());
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            {
                // A saved false sets privacyAccepted to false and leaves the box alone. A saved
                // true forces the box unchecked and then toggles it, so the box ends up checked.
                this.privacyAccepted = savedInstanceState.getBoolean("privacy_checkbox_data");
                if (this.privacyAccepted) {
                    this.privacyCheckBox.setChecked(false);
                    this.privacyCheckBox.toggle();
                }
            }

            // The hidden box of a session without recording saves false; its consent stays given.
            this.videoConsentAccepted |= savedInstanceState.getBoolean("videorec_checkbox_data");
            if (savedInstanceState.getBoolean("videorec_checkbox_data")) {
                this.videoCheckBox.setChecked(false);
                this.videoCheckBox.toggle();
            }
        }
    }

    /**
     * Any result from a started activity, whatever its code, closes this screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registration runs on every resume and pairs with the unregister call in onStop.
        IDnowPrivacyActivity.this.registerNetworkCallback();
    }

    @Override
    public final void onStart() {
        super.onStart();
        InsightsLogger.startInsights(this);
    }

    @Override
    public final void onStop() {
        InsightsLogger.stopInsights();
        IDnowPrivacyActivity.this.unregisterNetworkCallback();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the timed event opened in onCreate.
        InsightsLogger.endEvent("TS_TnC Screen");
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so the back key never closes this activity
        // directly. If AbortReasonFragment is visible, back removes it unless
        // AppConfig.isEnabledO() is true, in which case back does nothing. If IdentAbortedFragment
        // is visible instead, back also does nothing. Otherwise back acts like the close button.
        Fragment fragment = AbortReasonFragment.findFragment(this);
        if (fragment == null || !fragment.isVisible()) {
            fragment = IdentAbortedFragment.find(this);
            if (fragment == null || !fragment.isVisible()) {
                launchIntoRoot(this, R.id.id_list_privacy_root);
                InsightsLogger.recordEvent("TnC_Cancel Button");
            }
        } else if (!AppConfig.getInstance().isEnabledO()) {
            FragmentNavigator.removeFragment(this, AbortReasonFragment.class);
        }
    }

}
