/*
 * One click listener class shared by the compose view's buttons: the index given at construction
 * picks the handler, 0 send, 1 translate, 2 image and any other value file, each called with the
 * compose view and the clicked View.
 */
package com.quavitro.conversation.ui.views;

import android.view.View;

public final class ComposeViewClickListener implements View.OnClickListener {

  public final int index;

  public final ComposeView composeView;

  public ComposeViewClickListener(ComposeView composeView, int index) {
    this.index = index;
    this.composeView = composeView;
  }

  @Override
  public void onClick(View v) {
    switch (index) {
      case 0:
        ComposeView.handleSendButtonClick(composeView, v);
        break;
      case 1:
        ComposeView.handleTranslateButtonClick(composeView, v);
        break;
      case 2:
        ComposeView.handleImageButtonClick(composeView, v);
        break;
      default:
        ComposeView.handleFileButtonClick(composeView, v);
        break;
    }
  }
}
