/*
 * Routes a click on an AlertDialog button to a DialogCreator handler. It carries the dialog and
 * both callbacks so the handler can use them. One class serves both buttons, which are told apart
 * by the branch fixed at construction.
 */
package com.welnolin.idcheckio.sdk.service.view;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {

  public final AlertDialog dialog;
  public final Function0 onConfirm;
  public final Function0 onCancel;
  // Selects which dialog button handler this listener forwards to.
  public final int branch;

  public DialogClickListener(AlertDialog dialog, Function0 onConfirm, Function0 onCancel, int branch) {
    this.branch = branch;
    this.dialog = dialog;
    this.onConfirm = onConfirm;
    this.onCancel = onCancel;
  }

  @Override
  public final void onClick(View it) {
    switch (this.branch) {
      case 0:
        DialogCreator.onSuccessClicked(this.dialog, this.onConfirm, this.onCancel, it);
        break;
      // Any branch other than 0 takes the failure path, not just 1.
      default:
        DialogCreator.onFailureClicked(this.dialog, this.onConfirm, this.onCancel, it);
        break;
    }

  }

}
