/*
 * Shows an NFC introduction screen in one of four modes read from the fragment arguments, and
 * hands control back to the host activity. onCreateView binds the views and wires the clicks.
 * onActivityCreated reads fragment_type and session_state, renders them through
 * updateViewForState, and registers a ConnectionListener as the activity's socketClient; onDestroy
 * releases it. In mode 0 the start button passes sessionState to handleStateRequest. Modes 2 and 3
 * post a TaskRunnable of kind 0 that, after 3000 ms, removes this fragment and dispatches the
 * stored state.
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
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

/**
 * An onboarding page to introduce nfc
 */
public class NfcLandingFragment extends Fragment implements View.OnClickListener {
    public static final int STATE_NONE = 0;

    public TextView instructionTitle;
    public IDnowPrimaryButton primaryButton;
    public LottieAnimationView nfcAnimation;
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView checkmarkAnimation;
    public int fragmentType;
    public SessionState sessionState;
    private ConnectionListener connectionListener;

    /**
     * Looks the fragment up by its simple class name used as a tag, so it returns null unless the
     * fragment was added under that tag.
     */
    public static NfcLandingFragment findFragment(BaseIDnowActivity fragmentActivity){
        return (NfcLandingFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag(NfcLandingFragment.class.getSimpleName());
    }

    /**
     * Sets visibility, texts and animations from fragmentType (0 instruction, 1 transfer, 2
     * success, 3 failure) and from sessionState; any other fragmentType changes nothing. The views
     * must already be bound by onCreateView.
     */
    public final void updateViewForState(){
        switch(fragmentType){
            // instruction screen
            case 0:
                instructionTitle.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                checkmarkAnimation.setVisibility(View.GONE);

                // Either of the two Emirates states switches to the uae label keys, which have
                // English defaults; every other state, null included, uses the generic keys.
                if(sessionState != null && (sessionState == SessionState.START_EMIRATES_NFC_COMPONENT || sessionState == SessionState.EMIRATES_NFC_DATA_PROCESS)){
                    instructionTitle.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.instruction.message", "Document chip reading"));
                    primaryButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.instruction.startButton", "Start"));
                }else{
                    instructionTitle.setText(LabelMapper.getDisplayName("idnow.platform.nfc.instruction.message"));
                    primaryButton.setText(LabelMapper.getDisplayName("idnow.platform.nfc.instruction.startButton"));
                }

                LottieAnimations.loadAnimation(nfcAnimation, "animation_NFC.json", R.raw.idnow_animation_nfc);

                nfcAnimation.setVisibility(View.VISIBLE);

                // The start button is enabled only for the five listed states. For example,
                // GENERATE_OAUTH_TOKEN enables it, while null or any other state leaves it
                // disabled.
                if (sessionState == null) {
                    primaryButton.setEnabled(false);
                } else switch (sessionState) {
                    case NFC_MRZ_SCANNING:
                    case GENERATE_OAUTH_TOKEN:
                    case NFC_DATA_VERIFICATION:
                    case START_EMIRATES_NFC_COMPONENT:
                    case EMIRATES_NFC_DATA_PROCESS:
                        primaryButton.setEnabled(true);
                        break;
                    default:
                        primaryButton.setEnabled(false);
                }

                break;

            // data transfer in progress
            case 1:
                // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the title and
                // animations do not shift between modes.
                primaryButton.setVisibility(View.INVISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                checkmarkAnimation.setVisibility(View.GONE);

                if(sessionState != null && (sessionState == SessionState.START_EMIRATES_NFC_COMPONENT || sessionState == SessionState.EMIRATES_NFC_DATA_PROCESS)){
                    instructionTitle.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.processing.title", "Transferring data securely"));
                }else {
                    instructionTitle.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.processing.title", "Transferring data securely"));
                }

                loadingAnimation.setVisibility(View.VISIBLE);
                LottieAnimations.loadAnimation(loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading);
                break;

            // success, moves on after a delay
            case 2:
                primaryButton.setVisibility(View.INVISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                checkmarkAnimation.setVisibility(View.VISIBLE);

                if(sessionState != null && (sessionState == SessionState.START_EMIRATES_NFC_COMPONENT || sessionState == SessionState.EMIRATES_NFC_DATA_PROCESS)){
                    instructionTitle.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.success.title", "Success"));
                }else {
                    instructionTitle.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.success.title", "Success"));
                }

                // The state is captured now, so the runnable dispatches the value current at this
                // moment even if the field changes during the 3000 ms delay.
                SessionState localSessionState = sessionState;
                LottieAnimations.loadAnimation(checkmarkAnimation, "animation_checkmark.json", R.raw.idnow_animation_checkmark);
                // The delay runs on the checkmark view's handler; TaskRunnable kind 0 checks
                // getView() before acting, so a fragment whose view is gone by then does not
                // navigate.
                checkmarkAnimation.postDelayed(new TaskRunnable(this, localSessionState, 0), 3000);

                break;

            // failure, moves on after a delay
            case 3:
                primaryButton.setVisibility(View.INVISIBLE);
                checkmarkAnimation.setVisibility(View.GONE);
                // Failure shows an empty title, then the same kind 0 runnable follows, so a
                // failure also moves on with the stored state after 3000 ms.
                instructionTitle.setText("");

                SessionState sessionState = this.sessionState;

                checkmarkAnimation.postDelayed(new TaskRunnable(this, sessionState, 0), 3000);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments bundle must be set before the fragment is attached. A missing
        // fragment_type reads as 0 (the instruction screen), and a missing session_state reads as
        // null, which leaves the start button disabled.
        fragmentType = getArguments().getInt("fragment_type");
        sessionState = (SessionState) getArguments().getSerializable("session_state");

        updateViewForState();

        // The listener is kept in the field as well as in the activity's socketClient, so
        // onDestroy can hand the same instance to releaseSocketClient.
        final FragmentActivity hostActivity = getActivity();
        ((IDnowActivity)hostActivity).socketClient = connectionListener = new ConnectionListener() {
            @Override
            public void onConnectionLost() {
                // Losing the connection disables the start button and shows the noConnection
                // message. Restoring it re-enables the button whatever fragmentType or
                // sessionState says.
                if(primaryButton != null){
                    primaryButton.setEnabled(false);
                }

                ((IDnowActivity) hostActivity).showMessageDialog(getResources().getString(R.string.idnow_platform_error_noConnection));
            }

            @Override
            public void onConnectionRestored() {
                if(primaryButton != null){
                    primaryButton.setEnabled(true);
                }
            }
        };

        InsightsLogger.recordEvent("ReadID NFC landing screen shown");
        // The timed event opened here is closed in onDestroy under the same name.
        InsightsLogger.startEvent("TS_ReadID NFC landing screen");
    }

    @Override
    public void onClick(View view) {
        // The finally block makes Callback.onClick_EXIT() run even when the handler throws, so every g call
        // is paired with an h call.
        Callback.onClick_ENTER(view);
        try {
            IDnowActivity hostActivity = (IDnowActivity) getActivity();

            int id = view.getId();
            // The start button acts only on the instruction screen; in the other modes it is
            // invisible, and clicks are ignored.
            if (id == R.id.button_continue) {
                if (fragmentType == 0) {
                    InsightsLogger.recordEvent("ReadID NFC Start button");
                    hostActivity.handleStateRequest(sessionState);
                }
            } else if (id == R.id.idnow_close_button) {
                InsightsLogger.recordEvent("ReadID NFC Cancel button");
                // The close button works in every mode and passes the activity itself and 0 to
                // launchIntoRoot.
                hostActivity.launchIntoRoot(hostActivity, 0);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.idnow_fragment_nfc, container, false);

        instructionTitle = view.findViewById(R.id.instruction_title);
        primaryButton = view.findViewById(R.id.button_continue);
        loadingAnimation = view.findViewById(R.id.image_loading);
        checkmarkAnimation = view.findViewById(R.id.idnow_checkmark);
        // Content descriptions come from labels, so screen readers announce the checkmark and the
        // close button.
        checkmarkAnimation.setContentDescription(LabelMapper.getDisplayName("idnow.platform.tick.success"));
        LottieAnimationView nfcCloseButton = view.findViewById(R.id.idnow_close_button);

        LottieAnimations.loadAnimation(nfcCloseButton, "animation_close.json", R.raw.idnow_animation_close_button);
        // Tints the layer named disabledState of the close animation with the theme's WHITE color.
        LottieAnimations.applyColorFilter(nfcCloseButton, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
        nfcCloseButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        nfcAnimation = view.findViewById(R.id.animation_instruction);


        nfcCloseButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);

        loadingAnimation.setVisibility(View.GONE);
        IDnowCommonUtils.applyFont(getContext(), instructionTitle, "regular");

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the listener registered in onActivityCreated; this happens in onDestroy, after
        // the view is already gone.
        IDnowActivity.releaseSocketClient(getActivity(), connectionListener);

        InsightsLogger.endEvent("TS_ReadID NFC landing screen");
    }

    @Override
    public void onResume() {
        super.onResume();

        // On each resume the start button is disabled when no network is available. It is not
        // re-enabled here, only by onConnectionRestored or by a later updateViewForState.
        if (!IDnowCommonUtils.isNetworkAvailable(getContext())) {
            primaryButton.setEnabled(false);
        }
    }
}
