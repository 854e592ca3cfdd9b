/*
 * Dialog click listener that calls hangUp on the VideoActivity it was built with, whatever dialog
 * or button sent the click.
 */
package com.quavitro.conversation.sdk.feature.video;

import android.content.DialogInterface;

public final class VideoExitClickListener implements DialogInterface.OnClickListener {

  public final VideoActivity activity;

  public VideoExitClickListener(VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    activity.hangUp();
  }
}
