/*
 * Shows the bank-transfer start screen with an intro animation, a continue button and a close
 * button, and keeps the continue button in step with the network. onCreateView only looks up the
 * views; onActivityCreated fills in their animation and texts and installs a ConnectionListener as
 * the host activity's socketClient. onDestroy hands that same listener to
 * IDnowActivity.releaseSocketClient. Both buttons go through onClick: continue asks the activity
 * for the BANKTRANSFER_START step, and close calls launchIntoRoot.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class BankTransferLandingFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0x0;

    public IDnowPrimaryButton continueButton;
    public LottieAnimationView animationView;
    public TextView headerText;
    public TextView messageText;
    /**
     * Kept so that onDestroy can release exactly the listener this fragment installed.
     */
    private ConnectionListener connectionListener;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.idnow_fragment_qes_bank_start, container, false);

        animationView = view.findViewById(R.id.animation_instruction);
        headerText = view.findViewById(R.id.instruction_title);
        IDnowCommonUtils.applyFont(getContext(), headerText, "medium");

        messageText = view.findViewById(R.id.instruction_message);
        IDnowCommonUtils.applyFont(getContext(), messageText, "regular");

        continueButton = view.findViewById(R.id.button_continue);

        continueButton.setOnClickListener(this);

        LottieAnimationView closeButton = view.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(closeButton, "animation_close.json",
                R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(closeButton, "disabledState",
                ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        // Both buttons share this fragment's onClick, which tells them apart by view id.
        closeButton.setOnClickListener(this);

        return view;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LottieAnimations.loadAnimation(animationView,
                "animation_intro_bank_transfer.json",
                R.raw.idnow_animation_intro_bank_transfer);
        animationView.setVisibility(View.VISIBLE);

        // Each text comes from the labels, with an English default text passed to
        // getLabelOrDefault.
        headerText.setText(LabelMapper.getLabelOrDefault(
                "idnow.platform.banktransfer.landing.header",
                "Bank Transfer"));
        messageText.setText(LabelMapper.getLabelOrDefault(
                "idnow.platform.banktransfer.landing.message",
                "Login to your bank account and transfer 1 cent"));
        continueButton.setText(LabelMapper.getLabelOrDefault(
                "idnow.platform.banktransfer.landing.continueButton",
                "Start Bank Transfer"));
        // The host must be an IDnowActivity, or the cast throws ClassCastException. One assignment
        // stores the listener in both socketClient and connectionListener.
        final FragmentActivity hostActivity = getActivity();
        ((IDnowActivity) hostActivity).socketClient = connectionListener = new ConnectionListener() {
            @Override
            public final void onConnectionLost() {
                // Losing the connection disables continue and shows the no-connection dialog; a
                // restore only re-enables the button.
                if (continueButton != null) {
                    continueButton.setEnabled(false);
                }
                ((IDnowActivity) hostActivity).showMessageDialog(getResources()
                        .getString(R.string.idnow_platform_error_noConnection));
            }

            @Override
            public final void onConnectionRestored() {
                if (continueButton != null) {
                    continueButton.setEnabled(true);
                }
            }
        };
        InsightsLogger.recordEvent("Bank transfer landing screen shown");
        InsightsLogger.startEvent("TS_Bank transfer landing screen");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This only disables. A button left disabled here is turned back on only by
        // onConnectionRestored.
        if (!IDnowCommonUtils.isNetworkAvailable(getContext())) {
            continueButton.setEnabled(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // getActivity() is still set in onDestroy, so the listener installed in onActivityCreated
        // can be released before the timed event ends.
        IDnowActivity.releaseSocketClient(getActivity(), connectionListener);

        InsightsLogger.endEvent("TS_Bank transfer landing screen");
    }

    @Override
    public final void onClick(View v) {
        // The try/finally makes sure onClick_EXIT runs for every onClick_ENTER.
        Callback.onClick_ENTER(v);
        try {
            IDnowActivity activity = (IDnowActivity) getActivity();
            if (v.getId() == R.id.button_continue) {
                // Disabling first stops a second tap from requesting BANKTRANSFER_START twice. In
                // this fragment only onConnectionRestored enables it again.
                continueButton.setEnabled(false);
                InsightsLogger.recordEvent("Bank transfer landing button");
                activity.handleStateRequest(SessionState.BANKTRANSFER_START);
            } else if (v.getId() == R.id.idnow_close_button) {
                // Close returns through launchIntoRoot with 0; any other view id does nothing but
                // the tracking calls.
                activity.launchIntoRoot(activity, 0);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
