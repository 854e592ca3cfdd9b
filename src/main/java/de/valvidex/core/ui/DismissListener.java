/*
 * Dialog button listener that only dismisses the dialog; showMessageDialog uses it for its OK
 * button.
 */
package de.valvidex.core.ui;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
