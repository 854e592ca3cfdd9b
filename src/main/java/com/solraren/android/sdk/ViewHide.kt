package com.solraren.android.sdk

import android.view.View

/** Hides the view and gives up its space in the layout. */
fun View.hide() {
    visibility = View.GONE
}
