/*
 * Loads the French area codes from a bundled JSON asset and returns them wrapped in a Result. The
 * one suspend method switches to the IO dispatcher, reads the asset text through FileOpener, then
 * parses it with Gson into a list of strings. Read errors and malformed JSON are logged and
 * returned as Failure values instead of being thrown.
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
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * Singleton scope shares one instance, but nothing is cached, so each call reads and parses the
 * file again.
 */
@Singleton
internal class FrenchAreaCodesLocalRepository @Inject constructor(@ApplicationContext private val context: Context,
                                                                  private val gson: Gson,
                                                                  private val fileOpener: FileOpener,
                                                                  dispatcherProvider: DefaultDispatcherProvider):
    FrenchAreaCodesRepository {

    private val dispatcherProvider: DispatcherProvider = dispatcherProvider

    override suspend fun retrieveFrenchAreaCodes(): Result<List<String>> = withContext(dispatcherProvider.io) {
        try {
            val json = fileOpener.readAssetText(context, "french-area-codes.json")
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // Gson needs in order to build a list of strings.
            val areaCodes = gson.fromJson<List<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)
            Result.Success(areaCodes)
        } catch (exception: IOException) {
            exception.printStackTrace()
            Result.Failure(CoreError(exception = exception))
        } catch (exception: JsonSyntaxException) {
            exception.printStackTrace()
            Result.Failure(CoreError(exception = exception))
        }
    }
}
