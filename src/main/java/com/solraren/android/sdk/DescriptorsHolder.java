/*
 * Holds a mutable SparseArray mapping int keys to PositionsEventBuilder instances, starting empty.
 */
package com.solraren.android.sdk;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;

public final class DescriptorsHolder
{
    @NotNull
    public SparseArray<PositionsEventBuilder> descriptors = new SparseArray<>();

}
