/*
 * Registers a device push token for the locally stored user. Without a stored UUID it fails with
 * userIdMissingError. Otherwise it builds a PushNotificationDto carrying the token, the current
 * UTC time, an Android label and the SDK level. The repository sends it, and RegisterTokenMapper
 * turns the reply into a RegisterToken.
 */
package com.webank.repo.card.transaction.notification

import android.os.Build
import com.webank.core.model.Result
import com.webank.data.card.PushNotificationDto
import com.webank.data.card.transaction.notification.RegisterTokenRemoteRepository
import com.webank.data.card.transaction.notification.RegisterTokenRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomain
import com.webank.domain.user.LocalUserRepository
import com.webank.repo.card.model.RegisterToken
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

internal class RegisterPushNotificationTokenUseCase @Inject constructor(
    remoteRepository: RegisterTokenRemoteRepository,
    private val userRepository: LocalUserRepository
) : BaseUseCase() {

    /**
     * Typed as the RegisterTokenRepository interface, so registerToken calls go through that
     * interface rather than the concrete remote class.
     */
    private val repository: RegisterTokenRepository = remoteRepository

    suspend fun registerToken(deviceId: String): Result<RegisterToken> {
        val userUuid: String = userRepository.getUserUuid() ?: return Result.Failure(userIdMissingError)
        fun getRequestBody(deviceToken: String): PushNotificationDto {

            // ISO_INSTANT always prints in UTC with a trailing Z. The time is read on each call,
            // so it marks the moment of this registration.
            val registrationDateTime = DateTimeFormatter.ISO_INSTANT.format(Clock.system(ZoneId.of("GMT")).instant())
            val deviceOs = "ANDROID"
            // SDK_INT is the API level, sent as its decimal text, so level 29 is sent as "29".
            val osVersion = Build.VERSION.SDK_INT.toString()
            return PushNotificationDto(
                deviceId = deviceToken,
                registrationDateTime = registrationDateTime,
                type = deviceOs,
                osVersion = osVersion
            )
        }

        // The caller's deviceId is sent in the body's deviceId field as the push token.
        val requestBody = getRequestBody(deviceId)
        return repository.registerToken(userUuid, requestBody) toDomain RegisterTokenMapper
    }

}
