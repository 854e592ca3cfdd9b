/*
 * Returns the id of the live chat timeslot open right now. It fetches a base64 rules document from
 * remote config, has the live chat repository decode it, then checks today's rule against the
 * current Paris time. Errors from either repository are passed back as failures.
 */
package com.webank.repo.account.livechat

import android.content.res.Resources
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.data.account.remoteconfig.RemoteConfigRemoteRepository
import com.webank.data.account.remoteconfig.RemoteFileDocumentRepository
import com.webank.data.livechat.LiveChatLocalRepository
import com.webank.data.livechat.LiveChatRepository
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.RemoteConfigDocument
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class RetrieveTargetingRuleUseCase @Inject constructor(
  private val clock: Clock,
  liveChatLocalRepository: LiveChatLocalRepository,
  remoteConfigRemoteRepository: RemoteConfigRemoteRepository,
) {

  private val liveChatRepository: LiveChatRepository = liveChatLocalRepository
  private val remoteFileRepository: RemoteFileDocumentRepository = remoteConfigRemoteRepository

  suspend fun execute(): Result<String> {
    val documentInformationResult = remoteFileRepository.retrieveRemoteFileDocument(
      namespace = Locale.FRENCH.language,
      documentId = "livechat",
      fileName = "rules-android.json")
      .mapResult { RemoteConfigDocument(it.b64EncodedContent) }
    return when(documentInformationResult) {
      is Result.Success -> {
        val liveChatRules = documentInformationResult.data.b64EncodedContent
        when(val rulesResult = liveChatRepository.retrieveLiveChatRules(base64String = liveChatRules)) {
          is com.webank.utils.model.Result.Success -> {
            val zoneId = ZoneId.of("Europe/Paris")
            val currentDateTimeZone = clock.withZone(zoneId) // Clock but with zone
            val currentDateTime: LocalDateTime = LocalDateTime.now(currentDateTimeZone)
            // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday); only the first rule listing
            // today is checked.
            val rule = rulesResult.data.rules.firstOrNull { it.days.contains(currentDateTime.dayOfWeek.value) }
            rule?.timeslots?.forEach {
              val formatter = DateTimeFormatter.ISO_LOCAL_TIME
              // Both bounds are strict, so for a 09:00–18:00 slot, 09:00:00 does not match but
              // 09:00:01 does.
              val isBeforeEndTime = currentDateTime.toLocalTime() < LocalTime.parse(it.endTime, formatter)
              val isAfterStartTime = currentDateTime.toLocalTime() > LocalTime.parse(it.startTime, formatter)
              if (isBeforeEndTime && isAfterStartTime) {
                return Result.Success(it.id)
              }
            }
            // Reached when no rule lists today or none of its slots contains the current time.
            Result.Failure(Error(exception = Resources.NotFoundException()))
          }
          is com.webank.utils.model.Result.Failure -> {
            // The rules repository uses a different Result type, so its error is wrapped into a
            // core Error.
            Result.Failure(Error(exception = rulesResult.error))
          }
        }
      }
      is Result.Failure -> {
        Result.Failure(documentInformationResult.error)
      }
    }
  }

  companion object

}
