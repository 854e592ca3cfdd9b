package com.webank.data.card.disclaimervirtualcard

import com.webank.data.core.store.StoreSecuredDataSource

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import javax.inject.Inject

class DisclaimerVirtualCardRepositoryImpl @Inject constructor(
    private val storeSecuredDataSource: StoreSecuredDataSource,
) : DisclaimerVirtualCardRepository {

    companion object {
        private const val DISCLAIMER_START_DISPLAY = "disclaimer_start_display"
    }

    // Shown for at most one month after the first display; the first call records the start date.
    override fun shouldShowDisclaimer(): Boolean {
        val savedDateString = storeSecuredDataSource.getString(DISCLAIMER_START_DISPLAY, null)
        return if (savedDateString != null) {
            val currentDate = LocalDateTime.now()
            val startDate = LocalDateTime.parse(savedDateString)
            val diff = ChronoUnit.MONTHS.between(startDate, currentDate)
            // Counts whole months. If the start was on the 10th, the 9th one month later gives 0
            // and still shows the disclaimer, while the 10th gives 1.
            diff < 1L
        } else {
            val today = LocalDateTime.now().toString()
            storeSecuredDataSource.putString(DISCLAIMER_START_DISPLAY, today)
            true
        }
    }

}
