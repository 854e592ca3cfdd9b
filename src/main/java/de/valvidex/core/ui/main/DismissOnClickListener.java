/*
 * Dialog button listener that only dismisses its dialog; it serves as the Cancel action of the
 * phone confirmation dialog.
 */
package de.valvidex.core.ui.main;

import android.content.DialogInterface;

public class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
