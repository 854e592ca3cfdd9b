/*
 * Builds the agent's object graph once per process and hands it out through getInstance.
 * initialize creates or reuses the shared DatabaseManager and gets each SQL DAO cached on it. It
 * wraps those DAOs and two file-based image stores in repositories. It then wires them, with a
 * single configuration controller, retry manager and stop handler, into the use-case factories and
 * the task executor. The resulting AgentInjection keeps the parts that services read directly,
 * such as the executor and the stop handler that UseCaseQueueJobIntentService uses. Calls after
 * the first leave the existing graph unchanged.
 */
package com.dynatrace.android.sessionreplay.core.injection

import android.content.Context

import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatusProvider
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatusProviderImpl
import com.dynatrace.android.sessionreplay.core.connection.SyncDynatraceAPIService
import com.dynatrace.android.sessionreplay.core.connection.restclient.SyncRestClient
import com.dynatrace.android.sessionreplay.core.executor.TaskExecutor
import com.dynatrace.android.sessionreplay.core.executor.TaskExecutorImpl
import com.dynatrace.android.sessionreplay.core.executor.services.SessionStopHandler
import com.dynatrace.android.sessionreplay.core.manager.RetryManagerImpl
import com.dynatrace.android.sessionreplay.core.utils.SystemTimeProvider
import com.dynatrace.android.sessionreplay.data.daos.DataJobDAO
import com.dynatrace.android.sessionreplay.data.daos.LogDAO
import com.dynatrace.android.sessionreplay.data.daos.ScreenshotJobDAO
import com.dynatrace.android.sessionreplay.data.daos.SelfMonitoringDAO
import com.dynatrace.android.sessionreplay.data.daos.SessionDAO
import com.dynatrace.android.sessionreplay.data.daos.SessionImageDAO
import com.dynatrace.android.sessionreplay.data.daos.localstorage.LocalStorageImageDAO
import com.dynatrace.android.sessionreplay.data.daos.sql.SQLDataJobDAO
import com.dynatrace.android.sessionreplay.data.daos.sql.SQLLogDAO
import com.dynatrace.android.sessionreplay.data.daos.sql.SQLScreenshotJobDAO
import com.dynatrace.android.sessionreplay.data.daos.sql.SQLSelfMonitoringDAO
import com.dynatrace.android.sessionreplay.data.daos.sql.SQLSessionDAO
import com.dynatrace.android.sessionreplay.data.daos.sql.SQLSessionImageDAO
import com.dynatrace.android.sessionreplay.data.db.DatabaseManager
import com.dynatrace.android.sessionreplay.data.mappers.DataJobMapper
import com.dynatrace.android.sessionreplay.data.mappers.LogMapper
import com.dynatrace.android.sessionreplay.data.mappers.ScreenshotJobMapper
import com.dynatrace.android.sessionreplay.data.mappers.SelfMonitoringMapper
import com.dynatrace.android.sessionreplay.data.mappers.SessionImageMapper
import com.dynatrace.android.sessionreplay.data.mappers.SessionMapper
import com.dynatrace.android.sessionreplay.data.repositories.DataJobRepository
import com.dynatrace.android.sessionreplay.data.repositories.EventRepository
import com.dynatrace.android.sessionreplay.data.repositories.ImageRepository
import com.dynatrace.android.sessionreplay.data.repositories.LogRepository
import com.dynatrace.android.sessionreplay.data.repositories.ScreenshotJobRepository
import com.dynatrace.android.sessionreplay.data.repositories.SelfMonitoringRepository
import com.dynatrace.android.sessionreplay.data.repositories.SessionImageRepository
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository

/**
 * Holds the components read from outside after initialization; the rest of the graph is reached
 * through the factories and the executor passed in here.
 */
internal class AgentInjection(
    val networkStatusProvider: NetworkStatusProvider,
    val taskExecutor: TaskExecutor,
    val dataAccessUseCaseFactory: DataAccessUseCaseFactory,
    val sessionStopHandler: SessionStopHandler
) {
    companion object {
        /**
         * Stays null until initialize completes; getInstance throws while it is null.
         */
        private var instance: AgentInjection? = null

        fun initialize(context: Context) {
            // Later calls do nothing, so the context passed first decides the database and the
            // file paths.
            if (instance == null) {
                val configurationController = ConfigurationController(context)

                // An existing DatabaseManager is reused. Otherwise one is built from the
                // application context under a lock on DatabaseManager and stored as the shared
                // instance.
                val databaseManager = DatabaseManager.instance ?: synchronized(DatabaseManager) {
                    val manager = DatabaseManager(context.applicationContext)
                    DatabaseManager.instance = manager
                    manager
                }

                // Each DAO is created lazily under the database manager's lock
                val dataJobDAO: DataJobDAO = databaseManager.dataJobDAO ?: synchronized(databaseManager) {
                    // The field is read again inside the lock. If another thread stored a DAO
                    // between the outer check and taking the lock, that DAO is reused rather than
                    // a second one being created.
                    val dao: DataJobDAO = databaseManager.dataJobDAO
                        ?: SQLDataJobDAO(databaseManager.database, DataJobMapper())
                    databaseManager.dataJobDAO = dao
                    dao
                }
                val dataJobRepository = DataJobRepository(dataJobDAO)

                val screenshotJobDAO: ScreenshotJobDAO = databaseManager.screenshotJobDAO ?: synchronized(databaseManager) {
                    val dao: ScreenshotJobDAO = databaseManager.screenshotJobDAO
                        ?: SQLScreenshotJobDAO(databaseManager.database, ScreenshotJobMapper())
                    databaseManager.screenshotJobDAO = dao
                    dao
                }
                val screenshotJobRepository = ScreenshotJobRepository(screenshotJobDAO)

                val sessionImageDAO: SessionImageDAO = databaseManager.sessionImageDAO ?: synchronized(databaseManager) {
                    val dao: SessionImageDAO = databaseManager.sessionImageDAO
                        ?: SQLSessionImageDAO(databaseManager.database, SessionImageMapper())
                    databaseManager.sessionImageDAO = dao
                    dao
                }
                val sessionImageRepository = SessionImageRepository(sessionImageDAO)

                val sessionDAO: SessionDAO = databaseManager.sessionDAO ?: synchronized(databaseManager) {
                    // Unlike the other DAOs, the session DAO also receives the manager's event
                    // DAO.
                    val dao: SessionDAO = databaseManager.sessionDAO
                        ?: SQLSessionDAO(databaseManager.database, SessionMapper(), databaseManager.eventDAO)
                    databaseManager.sessionDAO = dao
                    dao
                }
                val sessionRepository = SessionRepository(sessionDAO)

                // The event DAO is taken straight from the manager, without the lazy creation step
                // used for the other DAOs.
                val eventRepository = EventRepository(databaseManager.eventDAO)

                val logDAO: LogDAO = databaseManager.logDAO ?: synchronized(databaseManager) {
                    val dao: LogDAO = databaseManager.logDAO
                        ?: SQLLogDAO(databaseManager.database, LogMapper())
                    databaseManager.logDAO = dao
                    dao
                }
                val logRepository = LogRepository(logDAO)

                // Final screenshots and temporary images live in separate directories under the
                // app's files directory, such as <filesDir>/screenshots and <filesDir>/tmp. Each
                // directory sits behind its own ImageRepository.
                val imageDAO = LocalStorageImageDAO.Final("${context.filesDir.absolutePath}/screenshots")
                val imageRepository = ImageRepository(imageDAO)

                val tmpImageDAO = LocalStorageImageDAO.Tmp("${context.filesDir.absolutePath}/tmp")
                val imageTMPRepository = ImageRepository(tmpImageDAO)

                val selfMonitoringDAO: SelfMonitoringDAO = databaseManager.selfMonitoringDAO ?: synchronized(databaseManager) {
                    val dao: SelfMonitoringDAO = databaseManager.selfMonitoringDAO
                        ?: SQLSelfMonitoringDAO(databaseManager.database, SelfMonitoringMapper())
                    databaseManager.selfMonitoringDAO = dao
                    dao
                }
                val selfMonitoringRepository = SelfMonitoringRepository(selfMonitoringDAO)

                // The API service uses the same configuration controller that both use-case
                // factories receive later.
                val apiService = SyncDynatraceAPIService(
                    SyncRestClient(),
                    configurationController
                )

                val networkStatusProvider = NetworkStatusProviderImpl()

                // One stop handler is shared. The complex use cases receive it here, and the job
                // service sets its stoppable task and messenger client through getInstance, so
                // both sides act on the same object.
                val sessionStopHandler = SessionStopHandler()

                // The same retry manager goes to both the data-access factory and the complex
                // factory, so both work with one RetryManagerImpl.
                val retryManager = RetryManagerImpl()

                val dataAccessUseCaseFactory = DataAccessUseCaseFactory(
                    dataJobRepository,
                    screenshotJobRepository,
                    sessionImageRepository,
                    sessionRepository,
                    eventRepository,
                    logRepository,
                    imageRepository,
                    imageTMPRepository,
                    selfMonitoringRepository,
                    apiService,
                    configurationController,
                    retryManager
                )

                val serializationUseCaseFactory = SerializationUseCaseFactory()

                val timeProvider = SystemTimeProvider()

                // Complex use cases are built on top of the data-access factory rather than
                // directly on the repositories.
                val complexUseCaseFactory = ComplexUseCaseFactory(
                    dataAccessUseCaseFactory,
                    serializationUseCaseFactory,
                    configurationController,
                    networkStatusProvider,
                    sessionStopHandler,
                    retryManager,
                    timeProvider
                )

                // The executor receives both factories, and it is the entry point that
                // UseCaseQueueJobIntentService calls for each task.
                val taskExecutor: TaskExecutor = TaskExecutorImpl(
                    dataAccessUseCaseFactory,
                    complexUseCaseFactory
                )

                // The instance is assigned only after the whole graph is built, so an exception
                // above leaves it null and a later initialize call tries again.
                instance = AgentInjection(
                    networkStatusProvider,
                    taskExecutor,
                    dataAccessUseCaseFactory,
                    sessionStopHandler)
            }
        }

        /**
         * Callers must run initialize first; otherwise this throws IllegalStateException rather
         * than returning null.
         */
        fun getInstance(): AgentInjection {
            return instance ?: throw IllegalStateException(
                "You should initialize injection before using it!")
        }
    }
}
