/*
 * Shows a terms-and-conditions consent screen with a checkbox, which can also be toggled by
 * tapping the agreement text. It also has a proceed button that starts disabled, a cancel link and
 * a close button, each wired to its own listener class. A network callback registered in onResume
 * and removed in onStop enables or disables the proceed button on the UI thread and shows a
 * no-connection message on loss. The checkbox state is saved with the instance state and restored
 * after recreation. onAttachFragment wires the abort, quit and abort-reason fragments to cancel
 * the ident and hand a CANCELLED result to the orchestrator inside qes_terms_root.
 */
package de.valvidex.core.ui.qes;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.IDnowResult;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowLottieCheckBox;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.main.AbortPopupFragment;
import de.valvidex.core.ui.main.AbortReasonFragment;
import de.valvidex.core.ui.main.IdentAbortedFragment;
import de.valvidex.core.ui.main.QuitPopupFragment;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class IDnowQesTermsActivity extends BaseIDnowActivity {
    public static final int REQUEST_CODE = 0;

    /**
     * In this class, set only from the saved state in onRestoreInstanceState.
     */
    public boolean termsAccepted = false;

    public TextView agreementText;

    public IDnowLottieCheckBox termsCheckBox;

    public IDnowPrimaryButton confirmButton;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        if (fragment instanceof AbortPopupFragment) {
            AbortPopupFragment idDeclinedFragment = (AbortPopupFragment)fragment;
            // The popup is removed on either choice. The code the fragment hands back is ignored:
            // a confirmed choice always cancels with the terms-denied code.
            idDeclinedFragment.listener = (code, confirmed) -> {
                FragmentNavigator.removeFragment(this, AbortPopupFragment.class);
                if (confirmed) {
                    IDnowOrchestrator.getInstance().cancelIdent("USER_CANCELLATION_TERMS_DENIED");
                    IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, "USER_CANCELLATION_TERMS_DENIED");
                    IDnowOrchestrator.getInstance().handleResult(this, R.id.qes_terms_root, "USER_CANCELLATION_TERMS_DENIED", result);
                }
            };
        } else if (fragment instanceof QuitPopupFragment) {
            QuitPopupFragment quitPopupFragment = (QuitPopupFragment)fragment;
            quitPopupFragment.listener = new QuitPopupFragment.QuitPopupListener() {
                @Override
                public void onQuit() {

                    // Quitting uses the fixed alternative-method code for the cancel, the result
                    // and handleResult.
                    IDnowOrchestrator.getInstance().cancelIdent("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
                    IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, "USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
                    IDnowOrchestrator.getInstance().handleResult(IDnowQesTermsActivity.this, R.id.qes_terms_root,"USER_CANCELLATION_TRY_ALTERNATIVE_METHOD", result);
                }

                @Override
                public void onTryOtherMethod() {
                    // Only closes the popup; the terms screen stays open.
                    FragmentNavigator.removeFragment(IDnowQesTermsActivity.this, QuitPopupFragment.class);
                }
            };
        } else if (fragment instanceof AbortReasonFragment) {
            AbortReasonFragment abortReasonFragment = (AbortReasonFragment)fragment;
            abortReasonFragment.listener = new AbortReasonFragment.AbortReasonListener() {
                @Override
                public void onAbortWithReason(String reason) {

                    // The chosen reason serves as both the cancel code and the result status.
                    IDnowOrchestrator.getInstance().cancelIdent(reason);
                    IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, reason);
                    IDnowOrchestrator.getInstance().handleResult(IDnowQesTermsActivity.this, R.id.qes_terms_root, reason, result);
                }

                // Empty: aborting without a reason does nothing here.
                @Override
                public void onAbort() {
                }
            };
        }

    }

    /**
     * Same order as on the name screen. A visible abort-reason fragment consumes the press and is
     * removed only when isEnabledO() is false, and a visible IdentAbortedFragment swallows it.
     * Otherwise launchIntoRoot runs on qes_terms_root, and super is never called.
     */
    @Override
    public final void onBackPressed() {
        Fragment abortFragment = AbortReasonFragment.findFragment(this);
        if (abortFragment != null && abortFragment.isVisible()) {
            if(!AppConfig.getInstance().isEnabledO()) {
                FragmentNavigator.removeFragment(this, AbortReasonFragment.class);
            }
            return;
        }
        Fragment identAbortedFragment = IdentAbortedFragment.find(this);
        if (identAbortedFragment != null && identAbortedFragment.isVisible()) {
            return;
        }
        launchIntoRoot(this, R.id.qes_terms_root);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idnow_activity_qes_terms);
        TextView consentHeader = (TextView)findViewById(R.id.consentScreenHeader);
        // The header and agreement text are fixed strings here, while the other labels come from
        // LabelMapper.
        consentHeader.setText("Terms & Conditions");
        IDnowCommonUtils.applyFont(this, consentHeader, "regular");
        TextView cancelConsent = (TextView)findViewById(R.id.cancel);
        cancelConsent.setText(LabelMapper.getDisplayName("idnow.platform.consent.v2.cancel"));
        IDnowCommonUtils.applyFont(this, cancelConsent, "regular");
        // Pressed uses GRAY_2, and the empty state set matches everything else and uses PRIMARY,
        // so the empty set must stay last.
        int[][] colorStates = new int[][]{{android.R.attr.state_pressed}, {}};
        int[] colors = new int[]{ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2), ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY)};
        cancelConsent.setTextColor(new ColorStateList(colorStates, colors));
        this.agreementText = (TextView)findViewById(R.id.checkScreenDocumentHeader);
        agreementText.setText("I agree to the Terms of Service and Privacy Policy of ExampleIdent and ExampleTrust.");
        agreementText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        IDnowCommonUtils.applyFont(this, agreementText, "regular");
        LottieAnimationView closeButton = findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(closeButton,"disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
        closeButton.setOnClickListener(new TermsViewClickListener(this));
        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        this.termsCheckBox = this.findViewById(R.id.privacy_item_body_checkbox);
        // The first description is the unchecked one; TermsCheckBoxListener reacts to later
        // changes.
        this.termsCheckBox.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.checkbox.unchecked"));
        LottieAnimations.setAnimationSource(this.termsCheckBox, "animation_checkbox.json", R.raw.idnow_animation_checkbox);
        this.termsCheckBox.setOnCheckedChangeListener(new TermsCheckBoxListener(this));
        // Tapping the agreement sentence toggles the checkbox through ToggleCheckBoxClickListener,
        // so the text acts as part of the checkbox.
        agreementText.setOnClickListener(new ToggleCheckBoxClickListener(this));
        confirmButton = (IDnowPrimaryButton)findViewById(R.id.buttonStartIdent);
        // Starts disabled; TermsButtonEnabler, run from the network callback, switches it.
        confirmButton.setEnabled(false);
        confirmButton.setText(LabelMapper.getDisplayName("idnow.platform.consent.v2.proceedButton"));
        confirmButton.setOnClickListener(new TermsContinueClickListener(this));
        cancelConsent.setOnClickListener(new TermsDenyClickListener(this));
        ThemeColors.applyTheme(this);
        // Network callbacks arrive off the main thread, hence runOnUiThread for the button. The
        // callback is registered in onResume and removed in onStop.
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                IDnowQesTermsActivity.this.runOnUiThread(new TermsButtonEnabler(IDnowQesTermsActivity.this, true));
            }

            @Override
            public void onLost(Network network) {
                IDnowQesTermsActivity.this.runOnUiThread(new TermsButtonEnabler(IDnowQesTermsActivity.this, false));
                IDnowQesTermsActivity.this.showMessageDialog(IDnowQesTermsActivity.this.getResources().getString(R.string.idnow_platform_error_noConnection));
            }
        };
    }

    /**
     * Runs after onCreate, so termsCheckBox already exists. The stored value comes from
     * onSaveInstanceState.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            this.termsAccepted = savedInstanceState.getBoolean("term_of_service_data");
            if (this.termsAccepted) {
                // Setting false first makes the following toggle always end on checked, whatever
                // state the view restored on its own. The change then goes through toggle rather
                // than a direct setChecked(true).
                this.termsCheckBox.setChecked(false);
                this.termsCheckBox.toggle();
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.registerNetworkCallback();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the checkbox's own checked state, not termsAccepted, under the key that
        // onRestoreInstanceState reads back.
        savedInstanceState.putBoolean("term_of_service_data", this.termsCheckBox.isChecked());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only starts insights; this screen records no events of its own here.
        InsightsLogger.startInsights(this);

    }

    @Override
    public final void onStop() {

        // Insights stop and the network callback is removed before super.onStop.
        InsightsLogger.stopInsights();
        unregisterNetworkCallback();
        super.onStop();
    }
}
