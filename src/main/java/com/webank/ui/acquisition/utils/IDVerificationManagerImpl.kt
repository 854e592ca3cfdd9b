/*
 * Wraps the IDnow SDK behind IDVerificationManager, one instance per view model scope. initialize
 * hands the activity and a built config to the SDK singleton. startIdentification logs an
 * analytics screen, starts the ident, and maps each SDK result type onto IDVerificationStatusCode
 * along with the SDK's status code string.
 */
package com.webank.ui.acquisition.utils

import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.AcquisitionVerificationScreenTag
import com.webank.androidapp.HomeActivity
import com.webank.core.AppLogger
import dagger.hilt.android.scopes.ViewModelScoped
import de.valvidex.core.IDnowConfig
import de.valvidex.core.IDnowResult
import de.valvidex.core.IDnowSDK
import javax.inject.Inject

@ViewModelScoped
class IDVerificationManagerImpl @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val appLogger: AppLogger,

    ) : IDVerificationManager {

    /**
     * Lazy, so the config builder and SDK singleton are fetched only on first use, not at
     * injection.
     */
    private val idNowConfig = lazy { IDnowConfig.Builder.getInstance().build() }
    private val idNowSDK = lazy { IDnowSDK.getInstance() }

    override fun initialize(activity: HomeActivity) {
        try {
            idNowSDK.value.initialize(activity, idNowConfig.value)
        } catch (e: Exception) {
            // Failures are reported, not rethrown, so callers get no signal that setup failed.
            appLogger.reportException(e)
        }
    }

    override fun startIdentification(identificationId: String, callback: (IDVerificationStatusCode, String) -> Unit) {
        try {
            analyticsTracker.trackScreen(AcquisitionVerificationScreenTag.IdnowSDK)
            idNowSDK.value.startIdent(identificationId) { result ->
                when (result.resultType) {
                    IDnowResult.ResultType.FINISHED -> callback(IDVerificationStatusCode.FINISHED, result.statusCode)
                    IDnowResult.ResultType.ERROR -> callback(IDVerificationStatusCode.ERROR, result.statusCode)
                    IDnowResult.ResultType.CANCELLED -> callback(IDVerificationStatusCode.CANCELLED, result.statusCode)
                }
            }
        } catch (e: Exception) {
            // This covers only synchronous exceptions; a null message becomes the text "null".
            callback(IDVerificationStatusCode.ERROR, e.message.toString())
        }
    }
}
