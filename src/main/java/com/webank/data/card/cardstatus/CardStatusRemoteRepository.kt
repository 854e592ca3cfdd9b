/*
 * Implements CardStatusRepository and keeps the injected CardActionsApiService as the public
 * property cardStatusApi.
 */
package com.webank.data.card.cardstatus

import com.webank.data.card.CardActionsApiService
import javax.inject.Inject

class CardStatusRemoteRepository @Inject constructor(
    val cardStatusApi: CardActionsApiService
) : CardStatusRepository
