/*
 * Keeps the host's address list scrolled to the host adapter's selected entry, acting on each
 * layout change of the view this listener is attached to.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionListener implements View.OnLayoutChangeListener {
    public final RecyclerView.LayoutManager layoutManager;
    public final UserInputFragment host;

    public ScrollToPositionListener(final UserInputFragment host, final LinearLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Scroll to the adapter's current position after each layout pass
        int position = host.adapter.selectedPosition;
        // A position of 0 or below causes no scroll; for example, a selectedPosition of 6
        // smooth-scrolls addressList until entry 6 is in view.
        if (position > 0) {
            this.layoutManager.smoothScrollToPosition(host.addressList, null, position);
        }
    }
}
