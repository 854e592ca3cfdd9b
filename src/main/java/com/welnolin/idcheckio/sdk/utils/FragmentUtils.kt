package com.welnolin.idcheckio.sdk.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal object FragmentUtils {
    /**
     * Retrieves a fragment with a matching tag from the stack of [fragmentManager]
     * @param itemId the current identifier, for example, view.id
     * @param fragmentManager the [FragmentManager] to look for the fragment in
     * @return matching [Fragment] or null
     */
    fun getFragmentByTag(itemId: Long, fragmentManager: FragmentManager): Fragment? {
        // Only fragments added with the tag "f" followed by itemId are found; itemId 3 looks up
        // "f3".
        return fragmentManager.findFragmentByTag("f$itemId")
    }
}
