/*
 * Switches the selection screen between two modes when the pager settles on a page. The first page
 * makes the search field an editable, cleared search with the search icon. Any other page locks
 * the field to show the pending country text, with an edit icon and a different title.
 */
package de.valvidex.core.ui.main;

import androidx.viewpager.widget.ViewPager;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.util.LabelMapper;

public class IdSelectionPageChangeListener implements ViewPager.OnPageChangeListener {

  public final IdSelectionFragment fragment;

  public IdSelectionPageChangeListener(IdSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int pixelOffset) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageSelected(int page) {
    // The finally makes Callback.s run even when a view update throws.
    Callback.r();
    try {
      if (page == 0) {

        fragment.searchIcon.setAnimation(R.raw.idnow_static_ic_icons_search);

        fragment.searchText.setEnabled(true);
        fragment.searchText.setText("");

        fragment.titleText.setText(LabelMapper.getDisplayName("idnow.platform.classification.idselection.select.issuing.country"));

        // Returning to the first page discards the selected country, so a new search starts from
        // nothing.
        fragment.selectedCountry = "";
      } else {
        fragment.searchIcon.setAnimation(R.raw.idnow_static_ic_edit);

        fragment.searchText.setEnabled(false);
        fragment.searchText.setText(fragment.pendingCountryText);

        fragment.titleText.setText(LabelMapper.getDisplayName("idnow.platform.classification.idselection.issuing.country"));
      }
    } finally {
      Callback.s();
    }
  }
}
