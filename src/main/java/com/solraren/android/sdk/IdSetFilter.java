/*
 * Predicate that accepts a list of keyed values when at least one element's key is in a fixed id
 * set; an empty list yields false.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.List;

public final class IdSetFilter implements ValuePredicate {

    public final HashSet ids;

    public IdSetFilter(final HashSet permittedIds) {
        this.ids = permittedIds;
    }

    @Override
    public final boolean apply(@NonNull Object input) {
        final List properties = (List) input;

        boolean matched = false;

        // Stops at the first match, so later elements are neither cast nor read.
        for (int i = 0; !matched && i < properties.size(); i++) {
            KeyedValue prop = (KeyedValue) properties.get(i);

            if (ids.contains(prop.key)) {
                matched = true;
            }
        }

        return matched;
    }
}
