/*
 * Runs one of two activity actions, chosen by the action code. Action 0 turns on NFC reader mode
 * with the activity as both host and tag callback. Any other value stops reading, finishes the
 * activity and applies the slide transition.
 */
package de.valvidex.core.ui.emirates;

import android.os.Bundle;

import com.bforbank.android.R;

public final class EmiratesNfcReaderTask implements Runnable {
    public final int action;
    public final IDnowEmiratesNfcActivity activity;

    public EmiratesNfcReaderTask(IDnowEmiratesNfcActivity iDnowEmiratesNfcActivity, int action) {
        this.action = action;
        this.activity = iDnowEmiratesNfcActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        IDnowEmiratesNfcActivity iDnowEmiratesNfcActivity = this.activity;
        switch (i) {
            case 0:
                // With no NFC adapter, action 0 does nothing and returns silently.
                if (iDnowEmiratesNfcActivity.nfcAdapter != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("presence", 100);
                    // Flags 15 is NFC-A, B, F and V polling (1|2|4|8); the "presence" extra sets
                    // the reader's presence-check delay to 100 ms.
                    iDnowEmiratesNfcActivity.nfcAdapter.enableReaderMode(iDnowEmiratesNfcActivity, iDnowEmiratesNfcActivity, 15, bundle);
                    return;
                }
                return;
            default:
                iDnowEmiratesNfcActivity.stopReading();
                iDnowEmiratesNfcActivity.finish();
                iDnowEmiratesNfcActivity.overridePendingTransition(R.anim.idnow_readid_slide_in_right, R.anim.idnow_readid_slide_out_left);
                return;
        }
    }
}
