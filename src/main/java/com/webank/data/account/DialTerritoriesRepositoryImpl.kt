/*
 * Loads dial territory entries by reading a bundled JSON asset through FileOpener and parsing it
 * with Gson. The work runs on the IO dispatcher. A read or parse failure comes back as a Failure
 * value and is not thrown.
 */
package com.webank.data.account

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.webank.core.model.Error
import com.webank.data.core.FileOpener
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import com.webank.utils.model.Result
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DialTerritoriesRepositoryImpl
@Inject
constructor(
  @ApplicationContext private val context: Context,
  private val gson: Gson,
  private val fileOpener: FileOpener,
  dispatcherProvider: DefaultDispatcherProvider
) : DialTerritoriesRepository {

  private val dispatcherProvider: DispatcherProvider = dispatcherProvider

  override suspend fun getDialTerritories(): Result<ArrayList<DialTerritoryDto>> =
    withContext(dispatcherProvider.io) {
      try {
        val jsonFileString = fileOpener.readAssetText(context, DIAL_TERRITORIES_FILENAME)
        // TypeToken keeps the element type at runtime, so Gson builds DialTerritoryDto items.
        val listCountryType = object : TypeToken<ArrayList<DialTerritoryDto>>() {}.type
        Result.Success(gson.fromJson(jsonFileString, listCountryType))
      } catch (e: IOException) {
        e.printStackTrace()
        Result.Failure(error = Error(exception = e))
      } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        Result.Failure(error = Error(exception = e))
      }
    }
}
