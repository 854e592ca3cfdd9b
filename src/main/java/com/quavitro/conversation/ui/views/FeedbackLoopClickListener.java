/*
 * Routes a click on a feedback control to FeedbackLoopView: index 0 goes to the thumb-up handler
 * and any other index to the thumb-down handler, each receiving the stored view, message and
 * listeners.
 */
package com.quavitro.conversation.ui.views;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.quavitro.conversation.ui.models.Message;
import com.quavitro.conversation.ui.viewholders.MessageListeners;

public final class FeedbackLoopClickListener implements View.OnClickListener {

  public final MessageListeners listeners;
  public final Message message;
  public final FeedbackLoopView feedbackLoopView;
  /**
   * Picks the handler: 0 means thumb up, and every other value, negatives included, means thumb
   * down.
   */
  public final int index;

  public FeedbackLoopClickListener(
      FeedbackLoopView feedbackLoopView, Message message, MessageListeners listeners, int index) {
    this.index = index;
    this.feedbackLoopView = feedbackLoopView;
    this.message = message;
    this.listeners = listeners;
  }

  @Override
  public void onClick(View view) {
    // Click tracking hooks around the actual handler
    Callback.onClick_ENTER(view);
    try {
      switch (index) {
        case 0:
          FeedbackLoopView.onThumbUpClick(feedbackLoopView, message, listeners);
          break;

        default:
          FeedbackLoopView.onThumbDownClick(feedbackLoopView, message, listeners);
          break;
      }
    } finally {
      // Runs even when a handler throws, so every ENTER call is paired with an EXIT.
      Callback.onClick_EXIT();
    }
  }
}
