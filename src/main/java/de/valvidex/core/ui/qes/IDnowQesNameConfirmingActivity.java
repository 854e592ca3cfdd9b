/*
 * Shows the full name from SessionData for the user to confirm before signing. The confirm button
 * starts disabled, and a details-incorrect link opens AbortPopupFragment with a rejection code. A
 * network callback, registered in onResume and removed in onStop, enables or disables the button
 * on the UI thread and shows a no-connection message when the network is lost. onAttachFragment
 * wires the abort, quit and abort-reason fragments so each cancellation calls cancelIdent and
 * hands a CANCELLED result to the orchestrator inside qes_confirm_root. Any result returned to
 * this activity finishes it.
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
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.ThemeColors;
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

public class IDnowQesNameConfirmingActivity extends BaseIDnowActivity  {
    public IDnowPrimaryButton confirmButton;
    /**
     * Equal to the literal 0 that ConfirmClickListener passes to startActivityForResult;
     * onActivityResult does not compare it.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * Runs for every request and result code, including a cancelled result.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    /**
     * The framework calls this each time a fragment attaches, also when fragments are restored
     * after the activity is recreated. The listeners are therefore set again on the new instances
     * rather than kept across recreation.
     */
    @Override
    public final void onAttachFragment(Fragment fragment) {
        if (fragment instanceof AbortPopupFragment) {
            AbortPopupFragment idDeclinedFragment = (AbortPopupFragment)fragment;
            // The popup is removed whichever choice was made. Only a confirmed choice cancels the
            // ident, using the code the fragment hands back.
            idDeclinedFragment.listener = (code, confirmed) -> {
                FragmentNavigator.removeFragment(this, AbortPopupFragment.class);
                if (confirmed) {
                    // The same code is passed to cancelIdent and used as the status of the CANCELLED result.
                    IDnowOrchestrator.getInstance().cancelIdent(code);
                    IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, code);
                    IDnowOrchestrator.getInstance().handleResult(this, R.id.qes_confirm_root, code, result);
                }
            };
        } else if (fragment instanceof QuitPopupFragment) {
            QuitPopupFragment quitPopupFragment = (QuitPopupFragment)fragment;
            quitPopupFragment.listener = new QuitPopupFragment.QuitPopupListener() {
                @Override
                public void onQuit() {

                    // Quitting uses one fixed code for cancelIdent, the result and handleResult
                    // alike.
                    IDnowOrchestrator.getInstance().cancelIdent("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
                    IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, "USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
                    IDnowOrchestrator.getInstance().handleResult(IDnowQesNameConfirmingActivity.this, R.id.qes_confirm_root,"USER_CANCELLATION_TRY_ALTERNATIVE_METHOD", result);
                }

                @Override
                public void onTryOtherMethod() {
                    // Trying another method only closes the popup and leaves this screen as it is.
                    FragmentNavigator.removeFragment(IDnowQesNameConfirmingActivity.this, QuitPopupFragment.class);
                }
            };
        } else if (fragment instanceof AbortReasonFragment) {
            AbortReasonFragment abortReasonFragment = (AbortReasonFragment)fragment;
            abortReasonFragment.listener = new AbortReasonFragment.AbortReasonListener() {
                @Override
                public void onAbortWithReason(String reason) {

                    // The reason chosen in the fragment serves as both the cancel code and the
                    // result status.
                    IDnowOrchestrator.getInstance().cancelIdent(reason);
                    IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, reason);
                    IDnowOrchestrator.getInstance().handleResult(IDnowQesNameConfirmingActivity.this, R.id.qes_confirm_root, reason, result);
                }

                // Left empty: aborting without a reason triggers nothing from this activity.
                @Override
                public void onAbort() {
                }
            };
        }

    }

    /**
     * super is never called, so Back never closes the screen directly. A visible abort-reason
     * fragment consumes the press and is removed only when isEnabledO() is false. A visible
     * IdentAbortedFragment just swallows the press, and otherwise launchIntoRoot runs on
     * qes_confirm_root.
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
        launchIntoRoot(this, R.id.qes_confirm_root);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idnow_activity_qes_name_confirming);
        LottieAnimationView closeButton = this.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(closeButton,"disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
        closeButton.setOnClickListener(new CloseClickListener(this));
        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        TextView header = (TextView)findViewById(R.id.header);
        header.setText(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.nameConfirmation.header", "Confirm to continue"));
        IDnowCommonUtils.applyFont(this, header, "regular");
        TextView message = (TextView)findViewById(R.id.message);
        message.setText(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.nameConfirmation.message",  "To begin the signing process, please ensure the name is correct."));
        message.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        IDnowCommonUtils.applyFont(this, message, "regular");
        TextView name = (TextView)findViewById(R.id.name_label);
        name.setText(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.nameConfirmation.nameLabel", "Name"));
        name.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2));
        IDnowCommonUtils.applyFont(this, name, "regular");
        TextView full_name = (TextView)findViewById(R.id.full_name);
        // Shown as stored in SessionData; a null name leaves the field empty, because TextView
        // shows null as empty text.
        String fullNameString = SessionData.getInstance().fullName;
        full_name.setText(fullNameString);
        full_name.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        IDnowCommonUtils.applyFont(this, full_name, "bold");
        confirmButton = (IDnowPrimaryButton)findViewById(R.id.confirm_button);
        // Stays disabled until the network callback's onAvailable enables it through
        // NameConfirmButtonEnabler.
        confirmButton.setEnabled(false);

        confirmButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.nameConfirmation.confirmButton", "Confirm"));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        TextView incorrectDetails = (TextView)findViewById(R.id.incorrect);
        incorrectDetails.setText(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.nameConfirmation.incorrectDetailsButton", "Details incorrect?"));
        incorrectDetails.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
        IDnowCommonUtils.applyFont(this, incorrectDetails, "regular");
        // The first matching state set wins: pressed uses GRAY_2, and the empty set matches every
        // other state and uses PRIMARY. This replaces the plain color set a few lines above.
        int[][] states = new int[][] { new int[] { android.R.attr.state_pressed}, new int[0]};
        int[] colors = new int[] {ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2),ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY) };
        incorrectDetails.setTextColor(new ColorStateList(states, colors));
        incorrectDetails.setOnClickListener(v -> {
            InsightsLogger.recordEvent("Confirm name_Details incorrect Button");
            // The rejection code goes to AbortPopupFragment, and the user's choice there is
            // handled by the listener set in onAttachFragment.
            AbortPopupFragment.showInContainer(this, R.id.qes_confirm_root, "USER_CANCELLATION_ESIGNING_NAME_CONFIRMATION_REJECTED");
        });
        ThemeColors.applyTheme(this);

        // ConnectivityManager delivers these callbacks on its own thread, so the button changes
        // are posted to the UI thread with runOnUiThread.
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                IDnowQesNameConfirmingActivity.this.runOnUiThread(new NameConfirmButtonEnabler(IDnowQesNameConfirmingActivity.this, true));
            }

            @Override
            public void onLost(Network network) {
                IDnowQesNameConfirmingActivity.this.runOnUiThread(new NameConfirmButtonEnabler(IDnowQesNameConfirmingActivity.this, false));
                IDnowQesNameConfirmingActivity.this.showMessageDialog(IDnowQesNameConfirmingActivity.this.getResources().getString(R.string.idnow_platform_error_noConnection));
            }
        };
    }



    @Override
    public final void onResume() {
        super.onResume();
        // unregisterNetworkCallback in onStop removes this registration.
        this.registerNetworkCallback();
    }


    @Override
    public final void onStart() {
        super.onStart();
        InsightsLogger.startInsights(this);
        InsightsLogger.recordEvent("Confirm name screen shown");
        // A timed event, closed by endEvent with the same name in onStop.
        InsightsLogger.startEvent("TS_Confirm name Screen");
    }

    @Override
    public final void onStop() {
        // The timed event ends before insights stop, and the network callback is removed before
        // super.onStop.
        InsightsLogger.endEvent("TS_Confirm name Screen");
        InsightsLogger.stopInsights();
        unregisterNetworkCallback();
        super.onStop();
    }

}
