/*
 * Stores the current user as Gson-serialized JSON and the user's UUID as plain text in a secured
 * key-value store, under the keys "user" and "user_uuid"; one instance is shared app-wide.
 */
package com.webank.data.user.local

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.webank.core.AppLogger
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.user.LocalUserRepository
import com.webank.utils.authentication.model.LocalUser

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalUserRepositoryImpl @Inject constructor(
    private val dataSource: StoreSecuredDataSource,
    serializer: Gson,
    private val appLogger: AppLogger
) : LocalUserRepository {

    private val gson = serializer

    override fun getLocalUser(): LocalUser? {
        val userJson = dataSource.getString(
            "user", null
        )
        var user: LocalUser? = null
        // Malformed stored JSON is logged and yields null rather than throwing; a missing entry is
        // logged and also yields null.
        try {
            userJson?.let {
                user = gson.fromJson(
                    userJson,
                    LocalUser::class.java
                )
            } ?: appLogger.logVerbose("there is no user json stored")
        } catch (e: JsonSyntaxException) {
            appLogger.logVerbose("user json could not be deserialized : $e")
        }

        return user
    }

    override fun setLocalUser(user: LocalUser) {
        val serializedUser = gson.toJson(user)
        // Written under the same key that getLocalUser reads, so the user round-trips through
        // Gson.
        dataSource.putString("user", serializedUser)
    }


    override fun getUserUuid(): String? {
        // Null is passed as the default for when no UUID was stored.
        return dataSource.getString("user_uuid", null)
    }

    override fun setUserUuid(uuid: String) {
        dataSource.putString("user_uuid", uuid)
    }
}
