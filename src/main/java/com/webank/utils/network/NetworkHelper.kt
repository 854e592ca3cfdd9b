/*
 * Injectable holder for the application-scoped Context and a logger, with no behaviour of its own.
 */
package com.webank.utils.network

import android.content.Context
import com.webank.core.AppLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NetworkHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val appLogger: AppLogger
)
