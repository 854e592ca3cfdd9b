/*
 * Dialog click listener that ignores every click, for a button that needs a listener but no
 * action.
 */
package com.quavitro.conversation.sdk.feature.video;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int id) {
    // NOOP
  }
}
