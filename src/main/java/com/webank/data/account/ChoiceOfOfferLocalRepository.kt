/*
 * Reads the account offers from a bundled JSON asset and keeps the offer the user picked in
 * memory. loadOffers reads and parses the asset again on every call. setSelectedOffer and
 * getSelectedOffer share one field in this singleton.
 */
package com.webank.data.account

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.webank.core.model.Error
import com.webank.core.model.LocalErrorReason
import com.webank.core.model.LocalErrorType
import com.webank.utils.model.Result
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChoiceOfOfferLocalRepository
 @Inject constructor(
  @ApplicationContext private val context: Context,
  private val gson: Gson
) :ChoiceOfOfferRepository{

    // Stays null until setSelectedOffer runs and is held only in memory.
    private var selectedOffer: OfferDto? = null


    override  fun loadOffers() : Result<List<OfferDto>>{
        return try {
            Result.Success(getOffersFromJson())
        } catch (e: JsonSyntaxException) {
            Result.Failure(
                error = Error(exceptionType = LocalErrorType(reason = LocalErrorReason.JSON_ERROR), exception = e)
            )
        }
    }
    override fun setSelectedOffer(offer: OfferDto) {
        selectedOffer = offer
    }
    override fun getSelectedOffer(): OfferDto? {
        return selectedOffer
    }

    private fun getOffersFromJson(): ArrayList<OfferDto> {
        val jsonFileString = context.assets.open("account-offers.json").bufferedReader().use { it.readText() }
        // The anonymous TypeToken subclass keeps the ArrayList element type that erasure would
        // drop.
        val listCountryType = object : TypeToken<ArrayList<OfferDto>>() {}.type
        return gson.fromJson(jsonFileString, listCountryType)
    }
}
