/*
 * Loads the country list used for nationalities from a bundled JSON asset and returns it in a
 * Result. On each call, the suspend method moves to the IO dispatcher, reads Nationalities.json
 * through FileOpener, and lets Gson map each array entry to a JsonInfoCountry. Read errors and
 * JSON syntax errors are logged and returned as Failure.
 */
package com.webank.data.account

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.webank.core.model.Error as CoreError
import com.webank.data.core.FileOpener
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import com.webank.utils.model.Result
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * This class has no Singleton scope, so Hilt may supply a new instance for each injection; nothing
 * is cached between calls.
 */
class NationalitiesLocalRepository @Inject constructor(@ApplicationContext private val context: Context,
                    private val gson: Gson,
                    private val fileOpener: FileOpener,
                    dispatcherProvider: DefaultDispatcherProvider): NationalitiesRepository {

    private val dispatcherProvider: DispatcherProvider = dispatcherProvider

    override suspend fun getNationalities(): Result<List<JsonInfoCountry>> = withContext(dispatcherProvider.io) {
            try {
                val json = fileOpener.readAssetText(context, "Nationalities.json")
                // The TypeToken carries the element type, so Gson builds JsonInfoCountry objects
                // rather than generic maps.
                val countries = gson.fromJson<List<JsonInfoCountry>>(json, object : TypeToken<ArrayList<JsonInfoCountry>>() {}.type)
                Result.Success(countries)
            } catch (exception: IOException) {
                exception.printStackTrace()
                Result.Failure(CoreError(exception = exception))
            } catch (exception: JsonSyntaxException) {
                exception.printStackTrace()
                Result.Failure(CoreError(exception = exception))
            }
    }
}
