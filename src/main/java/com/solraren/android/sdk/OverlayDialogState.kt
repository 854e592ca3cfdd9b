package com.solraren.android.sdk

import android.content.Context

import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * The client mode's dialog: its views, with the preferences and context it reads while it shows a
 * snapshot's progress.
 */
internal class OverlayDialogState(
    val views: OverlayDialog,
    val preferences: PreferencesStore,
    val context: Context,
)
