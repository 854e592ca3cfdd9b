package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * Only the paired onClick_ENTER/onClick_EXIT calls run, with onClick_EXIT in finally so it runs even if the body throws.
 */
public class NoOpClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      Callback.onClick_ENTER(v);

      try {
         ;
      } finally {
         Callback.onClick_EXIT();
      }

   }
}
