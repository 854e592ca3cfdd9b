/*
 * Wraps each click in the monitoring enter and exit calls and does nothing in between.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public class EmptyClickListener implements View.OnClickListener {
   public void onClick(View v) {
      Callback.onClick_ENTER(v);

      try {
      } finally {
         Callback.onClick_EXIT();
      }

   }
}
