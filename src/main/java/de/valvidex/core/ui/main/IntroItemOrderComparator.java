/*
 * Sorts intro items by ascending display order; Integer.compare avoids the overflow a subtraction
 * could hit, so order 1 sorts before 3.
 */
package de.valvidex.core.ui.main;

import de.valvidex.core.data.rest.IDnowIntroItemData;

import java.util.Comparator;

public class IntroItemOrderComparator implements Comparator<IDnowIntroItemData> {

  @Override
  public int compare(IDnowIntroItemData lhs, IDnowIntroItemData rhs) {
    return Integer.compare(lhs.getDisplayOrder(), rhs.getDisplayOrder());
  }
}
