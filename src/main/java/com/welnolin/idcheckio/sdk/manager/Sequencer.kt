package com.welnolin.idcheckio.sdk.manager

/**
 * File-private log tag, separate from the tags in other manager files.
 */
private const val LOG_TAG = "Sequencer"
