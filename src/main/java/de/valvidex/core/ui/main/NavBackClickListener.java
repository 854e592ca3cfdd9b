/*
 * Back-navigation click handler for an IdSelectionFragment's pager: from page 1 it returns to page
 * 0, and on any other page a click does nothing.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public class NavBackClickListener implements View.OnClickListener {
    public final IdSelectionFragment viewPager;

    public NavBackClickListener(IdSelectionFragment iDnowVideoIdentFragment) {
        this.viewPager = iDnowVideoIdentFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            // Only page 1 has a page to step back to; other pages are left unchanged.
            if (this.viewPager.viewPager.getCurrentItem() == 1) {
                this.viewPager.viewPager.setCurrentItem(0);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
