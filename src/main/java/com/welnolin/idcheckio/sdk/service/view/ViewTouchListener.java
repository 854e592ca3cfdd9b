/*
 * Handles touches either by delegating to ViewService or, for an AddressAdapter item, by focusing
 * its input and moving the list's selected row. The untyped target is cast according to branch.
 */
package com.welnolin.idcheckio.sdk.service.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import de.valvidex.core.ui.main.AddressAdapter;

public final class ViewTouchListener implements View.OnTouchListener {

  public final Object target;
  // Selects which touch handler this listener forwards to.
  public final int branch;

  public ViewTouchListener(Object target, int branch) {
    this.branch = branch;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View it, MotionEvent event) {
    boolean result;
    switch (this.branch) {
      case 0:
        result = ViewService.onViewTouched((ViewService) this.target, it, event);
        break;

      default:
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        result = false;
        AddressAdapter.InputViewHolder holder = (AddressAdapter.InputViewHolder) this.target;

        // On touch release, focus the input, show the keyboard and move the selection to this item.
        if (1 == event.getAction()) {
          View inputView = holder.inputView;
          inputView.requestFocus();
          AddressAdapter adapter = holder.adapter;
          InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService("input_method");
          imm.showSoftInput((View) inputView, 1);
          // previousPosition remembers the last selected row so that only the old and new rows are
          // rebound. For example, moving from row 2 to row 5 refreshes rows 2 and 5.
          adapter.selectedPosition = holder.getAdapterPosition();
          // A negative previous position means no row was selected before, so there is no old row
          // to refresh.
          if (adapter.previousPosition >= 0) {
            adapter.notifyItemChanged(adapter.previousPosition);
          }

          adapter.notifyItemChanged(adapter.selectedPosition);
          adapter.previousPosition = adapter.selectedPosition;
        }
        break;
    }

    return result;
  }

}
