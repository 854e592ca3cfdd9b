/*
 * Passes a dialog's dismissal straight to ViewService.onDialogDismissed and holds no state of its
 * own.
 */
package com.welnolin.idcheckio.sdk.service.view;

import android.content.DialogInterface;

public final class ViewDismissListener implements DialogInterface.OnDismissListener {

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    ViewService.onDialogDismissed(dialogInterface);
  }

}
