/*
 * Holds feedback messages in a priority queue ordered by their order field and shows at most one
 * per showNext call, optionally waiting until 3000 ms have passed since lastShownAt. A category-1
 * message resets the scan screen on the host IDnowActivity. Only while that activity's
 * classificationDone flag is still false does it then open a timed, popup or image-preview
 * feedback view chosen by the current SessionState. Every other category fills its title and
 * description with their parameters and opens UserFeedbackFragment.
 */
package de.valvidex.core.ui.presenters;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bforbank.android.R;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.FeedbackMessage;
import de.valvidex.core.services.SessionDispatcher;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.main.IdCardInstructionFragment;
import de.valvidex.core.ui.main.UserFeedbackFragment;
import de.valvidex.core.ui.main.ImagePreviewFeedbackFragment;
import de.valvidex.core.ui.main.TimedFeedbackFragment;
import de.valvidex.core.ui.viewinterface.ViewMarker;
import de.valvidex.core.ui.views.PopupHelper;
import de.valvidex.core.util.LabelMapper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Queues feedback messages from the session and shows one per showNext call, taking the one with
 * the smallest order first.
 */
public class MessagePresenter {

    /**
     * Always the PresenterView given to the constructor, so the casts in showNext hold.
     */
    public final ViewMarker view;
    /**
     * Static, so one counter is shared by every presenter, and each new instance sets it back to
     * 0.
     */
    public static int displayCount;

    public boolean busy = false;
    /**
     * A System.currentTimeMillis() value that the 3000 ms gap in showNext is measured from; it
     * starts at 0.
     */
    public long lastShownAt;
    public final ArrayList<String> userFeedbackKeys = new ArrayList<String>(Arrays.asList(
            "idnow.platform.userfeedback.no.corners",
            "idnow.platform.userfeedback.wrong.document",
            "idnow.platform.userfeedback.wrong.document.side",
            "idnow.platform.userfeedback.ocr.unclear",
            "idnow.platform.userfeedback.documentFaceImage.notVisible"));
    public final ArrayList<String> confirmationKeys = new ArrayList<String>(Arrays.asList(
            "idnow.platform.confirmation.expiredDocument",
            "idnow.platform.confirmation.underAge"
    ));

    public final PriorityQueue<FeedbackMessage> messageQueue = new PriorityQueue<>(
            5,new PriorityComparator());

    public MessagePresenter(IDnowActivity.PresenterView view) {
        this.view = view;
        this.lastShownAt = 0;
        displayCount = 0;
    }

    /**
     * With delayBetweenPopups true the call only does the timing: it calls itself with false,
     * either at once or later through a Handler. With false it polls one message and shows it, and
     * an empty queue makes the call do nothing.
     */
    public final void showNext(boolean delayBetweenPopups) {
        if(delayBetweenPopups) {
            long timerDelay = 3000;
            // Time elapsed since lastShownAt. Example: a message shown 1200 ms ago gives 1200, so
            // the next one waits 3000 - 1200 = 1800 ms. With lastShownAt still 0 the elapsed time
            // is far above 3000 and the message is shown at once.
            long timeout =  System.currentTimeMillis() - lastShownAt;

            if (timeout <= timerDelay) {
                // A Handler built with no arguments posts to the Looper of the calling thread, so
                // this path needs a thread that has one, such as the main thread. The delayed run
                // does not check the time again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNext(false);
                    }
                }, timerDelay-timeout);
            } else {
                showNext(false);
            }
        }else{
            FeedbackMessage feedbackMessage = messageQueue.poll();
            if (feedbackMessage != null) {
                // Category 1 takes the scan-screen path: reset the scan UI, then open a feedback
                // fragment. Any other value shows UserFeedbackFragment with formatted text.
                if(feedbackMessage.category == 1){
                    final String messageKey = feedbackMessage.descriptionKey;
                    final String titleKey = feedbackMessage.titleKey;
                    IDnowActivity.PresenterView im = (IDnowActivity.PresenterView) view;
                    IDnowActivity mainActivity = im.activity;
                    // Elevation 0 on the ID card border, set in both category branches before any
                    // feedback is shown.
                    mainActivity.idCardBorder.setElevation(0);
                    SessionDispatcher viewModel = IDnowOrchestrator.getInstance().messageHandler;
                    if (viewModel != null) {viewModel.reset();}
                    // The scan screen's hint and border are hidden and its loading stops.
                    IdCardInstructionFragment scanFragment = IdCardInstructionFragment.find(mainActivity);
                    if (scanFragment != null) {
                        scanFragment.instructionPopup.setVisibility(View.INVISIBLE);
                    }
                    mainActivity.documentBorderHandler.setOverlayVisible(false);
                    if (scanFragment != null) {
                        scanFragment.setLoadingVisible(false);
                    }
                    // Set for every category-1 message, even when the classificationDone guard
                    // below keeps a new view from opening.
                    mainActivity.manualClassification = true;
                    // Only the first category-1 message after classificationDone was cleared opens
                    // a view. Later ones still reset the scan screen above but show nothing.
                    if (!mainActivity.classificationDone) {
                        mainActivity.classificationDone = true;
                        SessionState sessionState = mainActivity.currentState;
                        // For the three face-verification states, TimedFeedbackFragment is shown
                        // with displayDuration passed as its duration.
                        if (sessionState != null && (sessionState.equals(SessionState.FACE_FRONTAL_IMAGE_VERIFICATION) || sessionState
                                .equals(SessionState.FACE_LOOKLEFT_IMAGE_VERIFICATION) || sessionState
                                .equals(SessionState.FACE_LOOKRIGHT_IMAGE_VERIFICATION))) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("session_state", sessionState);
                            bundle.putString("message_key", messageKey);
                            bundle.putString("title_key", titleKey);
                            bundle.putInt("duration", feedbackMessage.displayDuration);
                            FragmentNavigator.addFragment(mainActivity,
                                    R.id.activity_idnow_root, TimedFeedbackFragment.class, bundle,
                                    true, R.anim.idnow_slide_up, R.anim.idnow_slide_down);
                            TimedFeedbackFragment.userFeedbackShown = true;
                        } else if (messageKey.equalsIgnoreCase("idnow.platform.userfeedback.confirmation.token.mismatch.description")) {
                            // Reached for the token-mismatch key. The check above dereferences
                            // descriptionKey, so outside the face states it must not be null. A
                            // popup is shown instead of a fragment, and then onSegmentationDone
                            // runs on the activity.
                            PopupHelper popupHelper = new PopupHelper();
                            popupHelper.showPopup(mainActivity, mainActivity.rootLayout, LabelMapper.getDisplayName(messageKey));
                            mainActivity.onSegmentationDone();
                        } else {
                            SessionState sessionState1 = mainActivity.currentState;

                            // Keys containing document.not.allowed go to UserFeedbackFragment with
                            // text already resolved, an empty label and false as the last
                            // argument. All other keys go to ImagePreviewFeedbackFragment with the
                            // raw keys in the bundle.
                            if (messageKey.contains("document.not.allowed")) {
                                UserFeedbackFragment.show(mainActivity, sessionState1,
                                        LabelMapper.getDisplayName(messageKey),
                                        LabelMapper.getDisplayName(titleKey), "", false);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("session_state", sessionState1);
                                bundle.putString("message_key", messageKey);
                                bundle.putString("title_key", titleKey);

                                FragmentNavigator.addFragment(mainActivity,
                                        R.id.activity_idnow_root, ImagePreviewFeedbackFragment.class, bundle,
                                        true, R.anim.idnow_slide_up, R.anim.idnow_slide_down);
                            }
                        }
                    }
                }else {
                    final String messageKey = feedbackMessage.descriptionKey;
                    final String titleKey = feedbackMessage.titleKey;
                    SessionState sessionState = null;
                        IDnowActivity.PresenterView im1 = (IDnowActivity.PresenterView) view;
                        IDnowActivity mainActivity = im1.activity;
                        mainActivity.idCardBorder.setElevation(0);
                        mainActivity.manualClassification = true;
                        sessionState = mainActivity.currentState;
                        List<String> allowed = feedbackMessage.descriptionParams;
                        // Without parameters the label is used as it is. With parameters, single
                        // quotes are doubled because MessageFormat treats a quote as a quoting
                        // character, and then the {n} slots are filled in order. Example: label
                        // "Scan your {0}'s back" with ["ID"] formats to "Scan your ID's back". An
                        // empty key with parameters gives an empty string.
                        String finalMessage = allowed == null ? LabelMapper.getDisplayName(
                                messageKey) : (!TextUtils.isEmpty(messageKey)) ? MessageFormat
                                .format(LabelMapper.getDisplayName(messageKey)
                                                .replace("'", "''"),
                                        allowed.toArray()) : "";
                        List<String> exclude = feedbackMessage.titleParams;
                        // Same rule for the title, with titleParams filling the {n} slots. The message's
                        // titleKey and the local titleKey hold the same value here.
                        String finalTitle = exclude == null ? LabelMapper.getDisplayName(
                                feedbackMessage.titleKey) : (!TextUtils.isEmpty(titleKey)) ? MessageFormat
                                .format(LabelMapper.getDisplayName(titleKey)
                                                .replace("'", "''"),
                                        exclude.toArray()) : "";
                    // cancellationReason goes in as the label and true as the last argument,
                    // unlike the document.not.allowed call, which passes an empty label and false.
                    final String label = feedbackMessage.cancellationReason;
                    UserFeedbackFragment.show(mainActivity, sessionState, finalMessage,
                            finalTitle, label, true);
                }
            }
        }
    }

    /**
     * Ascending by order. Ties come out of the PriorityQueue in no fixed order.
     */
    public static class PriorityComparator implements Comparator<FeedbackMessage> {
        @Override
        public int compare(FeedbackMessage arg0, FeedbackMessage arg1) {
            // Integer.compare gives the sign without subtracting, so orders near the int limits
            // cannot overflow. Example: orders 2 and 5 give a negative result, so 2 is polled
            // first.
            return Integer.compare(arg0.order,arg1.order);
        }
    }
}
