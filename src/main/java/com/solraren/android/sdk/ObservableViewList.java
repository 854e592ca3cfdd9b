/*
 * Extends raw List with snapshot, element lookup and raw-element insertion methods.
 */
package com.solraren.android.sdk;

import java.util.List;

public interface ObservableViewList extends List {
    ObservableViewList snapshot();

    Object elementAt(int index);

    List<?> elements();

    void addRaw(RawElement element);
}
