/*
 * Shows the QES approval screen, where the user ticks approval phrases before signing.
 * onCreateView wires up the header, a linkified main text, the phrase list, a continue button that
 * starts disabled, a cancel text and an animated close button, and routes clicks on the last three
 * to this fragment's onClick. onActivityCreated fills the list from SessionData's
 * qesApprovalPhrases, sets the labels, and picks the main text from sessionToken. It also installs
 * a ConnectionListener on the IDnowActivity that posts an EnableContinueButtonRunnable when the
 * connection drops or returns; onDestroy releases that listener. Continue moves on to the
 * e-signing consent state only when every phrase is checked.
 */
package de.valvidex.core.ui.main;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.rest.IDnowQesApprovalPhrase;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class QesApprovalFragment extends Fragment implements View.OnClickListener, QesApprovalPhraseAdapter.PhraseCallback {

    public static final int defaultCode = 0;
    public RecyclerView phraseList;
    public TextView mainText;
    public TextView headerText;
    public IDnowPrimaryButton continueButton;
    public TextView cancelText;
    /**
     * Holds the same instance that is set as the activity's socketClient, so onDestroy can release
     * exactly that instance; it is still null if the fragment is destroyed before
     * onActivityCreated.
     */
    private ConnectionListener connectionListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.idnow_fragment_qes_start_sign, container, false);

        headerText = view.findViewById(R.id.header_text);
        IDnowCommonUtils.applyFont(getContext(), headerText, "regular");

        mainText = view.findViewById(R.id.main_text);
        IDnowCommonUtils.applyFont(getContext(), mainText, "regular");
        mainText.setLinkTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
        Linkify.addLinks(mainText, Linkify.WEB_URLS);

        phraseList = view.findViewById(R.id.list_phrases);
        phraseList.setLayoutManager(new LinearLayoutManager(getContext()));
        phraseList.setItemAnimator(new DefaultItemAnimator());

        continueButton = view.findViewById(R.id.button_continue);
        // The button starts disabled, and onClick still checks every phrase again, so an enabled
        // button alone does not let the user skip an unchecked phrase.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(this);

        cancelText = view.findViewById(R.id.cancel_text);
        IDnowCommonUtils.applyFont(getContext(), cancelText, "regular");
        cancelText.setOnClickListener(this);
        // The pressed state shows GRAY_2 and every other state shows PRIMARY. The empty state set
        // matches any state, so it must stay last, because ColorStateList uses the first entry
        // that matches.
        cancelText.setTextColor(
                new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                        new int[]{
                                ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2),
                                ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY)}));

        LottieAnimationView closeButton = view.findViewById(R.id.idnow_close_button);
        String keyPath = "animation_close.json";
        int resourceId = R.raw.idnow_animation_close_button;
        LottieAnimations.loadAnimation(closeButton, keyPath, resourceId);
        String attrName = "disabledState";
        int color = ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY);
        LottieAnimations.applyColorFilter(closeButton, attrName, color);

        // The close button shows only an icon, so the content description gives it a readable
        // label for accessibility services.
        String description =
                LabelMapper.getDisplayName("idnow.platform.label.close");
        closeButton.setContentDescription(description);
        closeButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Callback.onClick_ENTER and Callback.onClick_EXIT bracket the handler. The finally keeps them paired if the
        // handler throws.
        Callback.onClick_ENTER(v);
        try {
            // requireActivity throws when the fragment is detached, and the cast needs the host to
            // be an IDnowActivity.
            IDnowActivity activity = (IDnowActivity) requireActivity();
            int id = v.getId();
            int index = 0;

            if (id == R.id.button_continue) {
                IDnowQesApprovalPhrase[] phrases = SessionData.getInstance().qesApprovalPhrases;
                // Continue only when every phrase has been checked
                while (true) {
                    // Reaching the end of the array means no unchecked phrase was found. An empty
                    // array comes straight here, so with no phrases Continue proceeds at once. For
                    // example, with three phrases and the second unchecked, the loop stops at
                    // index 1 and nothing happens.
                    if (index >= phrases.length) {
                        InsightsLogger.recordEvent("Signing data_Continue Button");
                        SessionState esigningState = SessionState.ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS;
                        activity.handleStateRequest(esigningState);
                        break;
                    }
                    if (!phrases[index].isChecked()) {
                        break;
                    }
                    index++;
                }
            } else if (v.getId() == R.id.cancel_text) {
                // The popup searches this reason among the fraud cancel reasons to find its
                // confirmation message.
                String abortReason = "USER_CANCELLATION_ESIGNING_REJECTED";
                AbortPopupFragment.showAbortPopup(activity, abortReason);
            } else if (v.getId() == R.id.idnow_close_button) {
                int settings = 0;

                // The close icon skips the abort popup and goes straight back to the root screen.
                activity.launchIntoRoot(activity, settings);
            }

        } finally {
            Callback.onClick_EXIT();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // sessionToken selects the mode in the switch below. A null value makes the string switch
        // throw NullPointerException, and any value other than "CONTRACT" or "QES_ONLY" leaves
        // mainText with its layout text.
        String sessionMode = SessionData.getInstance().sessionToken;
        // The adapter gets the same array object that onClick later walks, so any checked flags
        // set on those phrase objects are exactly what onClick sees.
        QesApprovalPhraseAdapter adapter = new QesApprovalPhraseAdapter((IDnowActivity) getActivity());
        adapter.phraseListener = this;
        adapter.phrases = SessionData.getInstance().qesApprovalPhrases;
        adapter.notifyDataSetChanged();
        phraseList.setAdapter(adapter);

        headerText.setText(LabelMapper.getDisplayName("idnow.platform.qes.contract.approval.header"));

        continueButton.setText(LabelMapper.getDisplayName("idnow.platform.qes.contract.approval.continueButton"));

        cancelText.setText(LabelMapper.getDisplayName("idnow.platform.qes.contract.approval.cancelButton"));

        switch (sessionMode) {

            case "CONTRACT":
                // The CONTRACT text is built as: transactionId, a comma, the approval label, a
                // space, the link built from the document text and deviceId, and a period. With
                // the default labels and a transactionId of "T1", it begins "T1, You are signing "
                // followed by the link for "1 document".
                String sessionId = SessionData.getInstance().transactionId;

                String messageKey = "idnow.platform.qes.contract.approval.message";
                String defaultMessage = "You are signing";
                String messageLabel =
                        LabelMapper.getLabelOrDefault(messageKey, defaultMessage);
                String separator = " ";

                StringBuilder qantityDoc = new StringBuilder("1 ");
                String defaultDocumentLabel = "document";
                String documentLabelKey =
                        "idnow.platform.qes.contract.approval.document.text";
                String documentLabel =
                        LabelMapper.getLabelOrDefault(documentLabelKey, defaultDocumentLabel);
                qantityDoc.append(documentLabel);
                String quantityText = qantityDoc.toString();

                String deviceId = SessionData.getInstance().deviceId;
                String documentLinkHtml = IDnowCommonUtils.buildLink(quantityText, deviceId);

                String periodAfterQuantity = ".";

                StringBuilder finalMessageBuilder = new StringBuilder();
                finalMessageBuilder
                        .append(sessionId)
                        .append(", ")
                        .append(messageLabel)
                        .append(separator)
                        .append(documentLinkHtml)
                        .append(periodAfterQuantity);

                adapter.setPhraseHtml(mainText, finalMessageBuilder.toString());
                break;

            case "QES_ONLY":
                String explanationKey = "idnow.platform.qes.only.approval.message";
                String defaultExplanation =
                        "To complete identification, please review the documents and sign digitally by entering "
                                + "the verification code that you will receive via SMS in the next step.";
                String finalExplanation =
                        LabelMapper.getLabelOrDefault(explanationKey, defaultExplanation);
                mainText.setText(finalExplanation);
                break;
        }

        // The listener below captures this activity for the message dialog, while the button
        // runnables call getActivity again when each event arrives, which requires the fragment to
        // be attached at that moment.
        FragmentActivity activity = getActivity();

        // This one instance is stored in connectionListener and set as the activity's socketClient
        // in a single chained assignment, so onDestroy releases exactly what was installed.
        ConnectionListener socketListener =
                new ConnectionListener() {

                    @Override
                    public final void onConnectionLost() {
                        int code = defaultCode;
                        QesApprovalFragment fragment = QesApprovalFragment.this;

                        // Posting through runOnUiThread lets this listener be called from any
                        // thread while the view change still happens on the UI thread.
                        EnableContinueButtonRunnable enableRunnable =
                                new EnableContinueButtonRunnable(fragment, false);
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        fragmentActivity.runOnUiThread(enableRunnable);

                        String message = fragment.getResources().getString(R.string.idnow_platform_error_noConnection);
                        ((IDnowActivity) activity).showMessageDialog(message);
                    }

                    @Override
                    public final void onConnectionRestored() {
                        int code = defaultCode;
                        QesApprovalFragment fragment = QesApprovalFragment.this;
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        EnableContinueButtonRunnable enableRunnable =
                                new EnableContinueButtonRunnable(fragment, true);
                        fragmentActivity.runOnUiThread(enableRunnable);
                    }
                };

        ((IDnowActivity) activity).socketClient = connectionListener = socketListener;
        InsightsLogger.recordEvent("Signing data screen shown");

        // This key matches the one onDestroy ends, so the timing spans the life of the screen.
        String insightsKey = "TS_Signing data Screen";

        InsightsLogger.startEvent(insightsKey);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener from the activity before the timing ends, so connection events no
        // longer reach this destroyed fragment.
        IDnowActivity.releaseSocketClient(getActivity(), connectionListener);
        String insightsEvent = "TS_Signing data Screen";
        InsightsLogger.endEvent(insightsEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without network the button is forced off on every resume. Nothing here turns it back on
        // when the network is present, so that is left to other code such as the
        // onConnectionRestored path.
        if (!IDnowCommonUtils.isNetworkAvailable(getContext())) {
            continueButton.setEnabled(false);
        }
    }
}
