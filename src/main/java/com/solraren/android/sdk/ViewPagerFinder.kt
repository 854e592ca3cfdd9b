package com.solraren.android.sdk

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import java.util.LinkedList

/** Helper class allowing to extract ViewPager from ViewGroup */
object ViewPagerFinder {
    /**
     * Travels the view hierarchy while trying to find a ViewPager.
     * @param tree: view group hierarchy.
     * @return the first found ViewPager by depth level.
     * ie. if there are two ViewPager in tree, it would return the first siblings found.
     */
    fun findViewPager(tree: ViewGroup): ViewPager? {
        var view: View? = tree
        // The root itself is returned when it is a ViewPager or a subclass.
        if (!ViewPager::class.java.isAssignableFrom(tree.javaClass)) {
            // Breadth-first, so a shallower ViewPager wins over a deeper one, and siblings are
            // checked in child index order.
            val queue = LinkedList<ViewGroup>().apply { add(tree) }
            while (queue.isNotEmpty()) {
                val current = queue.remove()
                for (i in 0 until current.childCount) {
                    view = current.getChildAt(i)
                    if (ViewPager::class.java.isAssignableFrom(view.javaClass)) {
                        return view as ViewPager
                    }
                    if (view is ViewGroup) {
                        queue.add(view as ViewGroup)
                    }
                }
            }
            // Without this reset the last visited non-ViewPager child would reach the cast below
            // and throw.
            view = null
        }
        return view as ViewPager?
    }
}
