/*
 * Closes the soft keyboard when the search field reports a done or enter action, and consumes that
 * event. Any other action, or a fragment with no context, returns false so the field keeps its
 * default handling.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class SearchActionListener implements TextView.OnEditorActionListener {
   public final CountryPickerFragment fragment;

   public SearchActionListener(CountryPickerFragment fragment) {
      this.fragment = fragment;
   }

   public boolean onEditorAction(TextView v, int action, KeyEvent event) {
      Context context = this.fragment.getContext();
      // 6 is the value of EditorInfo.IME_ACTION_DONE, and 66 is the value of
      // KeyEvent.KEYCODE_ENTER.
      if (context != null && (action == 6 || action == 66)) {
         // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
         InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");
         imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
         return true;
      } else {
         return false;
      }
   }
}
