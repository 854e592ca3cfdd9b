/*
 * Holds orientation, day/night theme and customer configuration, and turns them into IdcheckioView
 * builders for a document type. orientation and dayNightTheme are lateinit, so checkInitialized
 * should return true before getParameterForDocType is called for LIVENESS or ID. Otherwise,
 * reading an unset field throws UninitializedPropertyAccessException.
 */
package com.welnolin.idcheckio.ips.utils

import com.welnolin.idcheckio.gateway.model.response.CustomerConfiguration
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import java.io.Serializable
import javax.inject.Singleton

@Singleton
class SdkConfig : Serializable {

    // region Attributes
    lateinit var orientation: Orientation
    lateinit var dayNightTheme: DayNightTheme
    var customerConfiguration: CustomerConfiguration = CustomerConfiguration()
    // endregion

    // region Public Fun
    fun checkInitialized() = ::orientation.isInitialized && ::dayNightTheme.isInitialized

    fun getParameterForDocType(documentType: DocumentType): IdcheckioView.Builder {
        return when(documentType){
            // Liveness always uses portrait and ignores the orientation field, so only
            // dayNightTheme has to be set for this case.
            DocumentType.LIVENESS -> getParameterForLiveness()
            DocumentType.ID -> getParameterForId()
            else -> IdcheckioView.Builder()
        }
    }
    // endregion

    // region Private Fun

    private fun getParameterForLiveness() = IdcheckioView.Builder()
        .docType(DocumentType.LIVENESS).orientation(Orientation.PORTRAIT)
        .dayNightTheme(dayNightTheme)

    /**
     * ID capture turns on both IntegrityCheck flags and reads both lateinit fields.
     */
    private fun getParameterForId() = IdcheckioView.Builder()
        .docType(DocumentType.ID).integrityCheck(IntegrityCheck(true, true))
        .orientation(orientation).dayNightTheme(dayNightTheme)

    // endregion
}
