/*
 * A Handler on the given looper that turns messages into IDnowActivity updates. A message with
 * what 1 carries a SessionResponse: it is stored, the client and server states are advanced, each
 * feedback message becomes a FeedbackMessage in the presenter queue, and then the response is
 * deferred, handled at once, or preceded by the next queued message. A message with what 2 reports
 * error E170 through the orchestrator. Any other what value is ignored.
 */
package de.valvidex.core.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.IDnowResult;
import de.valvidex.core.dto.FeedbackMessage;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.ui.presenters.MessagePresenter;
import de.valvidex.core.util.ValueUtils;

import java.util.List;

public class IDnowActivityHandler extends Handler {
    public final IDnowActivity activity;

    public IDnowActivityHandler(IDnowActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        final IDnowActivity activity = this.activity;
        if (msg.what == 1) {
            final SessionResponse sessionResponse = (SessionResponse) msg.obj;
            // The field is assigned before the null check, so a null object clears the previous
            // response.
            activity.pendingResponse = sessionResponse;
            if (sessionResponse == null) {
                return;
            }
            // A next state of NONE leaves both states as they were. A null next state keeps
            // currentState, while a non-null server state is still copied.
            if (activity.pendingResponse.response.getNextState() != SessionState.NONE) {
                if (activity.pendingResponse.response.getNextState() != null) {
                    activity.currentState = activity.pendingResponse.response.getNextState();
                }
                if (activity.pendingResponse.state != null) {
                    activity.serverState = activity.pendingResponse.state;
                }
            }
            final MessagePresenter presenter = activity.captureViewPresenter;
            final SessionResponse pending = activity.pendingResponse;
            if (pending != null) {
                final WebSocketResponse response = pending.response;
                if (response != null) {
                    List feedbackMessages = response.getFeedbackMessages();
                    if (ValueUtils.isNotNull(feedbackMessages)) {
                        for (de.valvidex.ai.websocket.core.Message feedback : (List<de.valvidex.ai.websocket.core.Message>) feedbackMessages) {
                            // A disallowed document only sets busy and queues nothing. busy is not
                            // reset anywhere in this handler.
                            if (feedback.getDescriptionKey()
                                    .contains("idnow.platform.userfeedback.document.not.allowed")) {
                                presenter.busy = true;
                                continue;
                            }
                            // 1: regular feedback, 2: confirmation with an optional cancellation reason
                            int category = 0;
                            // Confirmation keys are checked only when no user feedback key
                            // matched, and the last matching key sets the reason. For example, a
                            // description containing "idnow.platform.confirmation.underAge" and no
                            // feedback key gives category 2 with USER_CANCELLATION_UNDERAGE. Any
                            // other confirmation key gives category 2 with an empty reason.
                            for (String key : presenter.userFeedbackKeys) {
                                if (feedback.getDescriptionKey().contains(key)) {
                                    category = 1;
                                }
                            }
                            String cancellationReason = "";
                            if (category == 0) {
                                for (String key : presenter.confirmationKeys) {
                                    if (feedback.getDescriptionKey().contains(key)) {
                                        if (key.equals("idnow.platform.confirmation.expiredDocument")) {
                                            cancellationReason = "USER_CANCELLATION_DOCUMENT_EXPIRED";
                                        } else if (key.equals("idnow.platform.confirmation.underAge")) {
                                            cancellationReason = "USER_CANCELLATION_UNDERAGE";
                                        }
                                        category = 2;
                                    }
                                }
                            }
                            // A description that matches no key is treated as regular feedback.
                            if (category == 0) {
                                category = 1;
                            }
                            String titleKey = feedback.getTitleKey();
                            String descriptionKey = feedback.getDescriptionKey();
                            List<String> titleParams = feedback.getTitleParams();
                            List<String> descriptionParams = feedback.getDescriptionParams();
                            int displayDuration = feedback.getDisplayDuration();
                            // displayCount is static and post-incremented, so every queued message
                            // gets a rising order number that is shared across all presenters.
                            int order = MessagePresenter.displayCount++;
                            FeedbackMessage item = new FeedbackMessage(0);
                            item.category = category;
                            item.titleKey = titleKey;
                            item.descriptionKey = descriptionKey;
                            item.displayDuration = displayDuration;
                            item.titleParams = titleParams;
                            item.descriptionParams = descriptionParams;
                            item.cancellationReason = cancellationReason;
                            item.order = order;
                            presenter.messageQueue.add(item);
                        }
                    }
                }
            }
            // During manual classification, or while an exit overlay is visible, the response is
            // parked and pendingApprovalCheck is set. The queued messages stay in place for later.
            if ((activity.manualClassification || activity.hasVisibleFragment())) {
                activity.pendingApprovalCheck = true;
                return;
            }
            // With nothing queued the response is handled straight away; otherwise the queued
            // feedback is shown first.
            if (!(activity.captureViewPresenter.messageQueue.size() > 0)) {
                activity.handleServerResponse(activity.pendingResponse);
            } else {
                activity.captureViewPresenter.showNext(true);
            }
        } else if (msg.what == 2) {
            IDnowOrchestrator.getInstance().handleError(activity, new IDnowResult(IDnowResult.ResultType.ERROR, "E170"));
        }
    }
}
