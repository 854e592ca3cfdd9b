/*
 * Starts the intro item sequence once the intro layout first gets a non-zero height. It takes the
 * pending intro items from the SessionData singleton, sorts them, stores them and a start index on
 * the IntroFragment, and posts an IntroItemRunnable after one second when there is at least one
 * item.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import de.valvidex.core.data.rest.IDnowIntroItemData;
import de.valvidex.core.dto.SessionData;

import java.util.Collections;
import java.util.List;

public class IntroLayoutChangeListener implements View.OnLayoutChangeListener {
  public final IntroFragment owner;
  /**
   * Starts true and is cleared on the first real layout, so later layout passes never restart the
   * sequence.
   */
  public boolean firstLayout;


  public IntroLayoutChangeListener(IntroFragment owner) {
    this.owner = owner;
    this.firstLayout = true;
  }


  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    // Layout passes with zero height are skipped and leave the flag set, so setup waits for the
    // first pass with visible height.
    if (firstLayout && ((bottom - top) > 0)) {
      firstLayout = false;
      owner.position = 0;

      List<IDnowIntroItemData> pendingItems = SessionData.getInstance().pendingItems;
      owner.items = pendingItems;
      if (pendingItems != null) {
        // The sort is in place on the same list SessionData holds, so the session's pendingItems
        // are reordered too.
        Collections.sort(pendingItems, new IntroItemOrderComparator());
      }

      if (owner.items != null) {
        // currentIndex starts at the item count, so for 3 items it becomes 3.
        owner.currentIndex = owner.items.size();
        if (owner.items.size() > 0) {
          // start showing the intro items after a short delay
          owner.itemLayout.postDelayed(
              new IntroItemRunnable(owner), 1000L);
        }
      }
    }
  }
}
