/*
 * Builds the network layer of the dependency graph: a RetrofitClient made from the Context, an
 * ApiExecutor wrapping that client's api and apiDev services, and one repository per gateway area.
 * Every repository except TokenRepository is handed the same ApiExecutor, so all their calls go
 * through one client. Each method is @Singleton, so within one component each object is created
 * once and then shared. Dagger orders construction from the parameter types, not from the order of
 * the methods here.
 */
package com.welnolin.idcheckio.di

import android.content.Context
import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.network.RetrofitClient
import com.welnolin.idcheckio.gateway.repository.ActivationRepository
import com.welnolin.idcheckio.gateway.repository.ActivationRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.AuthRepository
import com.welnolin.idcheckio.gateway.repository.AuthRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.ConfigurationRepository
import com.welnolin.idcheckio.gateway.repository.ConfigurationRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.DocumentRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.EventRepository
import com.welnolin.idcheckio.gateway.repository.EventRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.gateway.repository.FileRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.IpsRepository
import com.welnolin.idcheckio.gateway.repository.IpsRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.LivenessRepository
import com.welnolin.idcheckio.gateway.repository.LivenessRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.TaskRepository
import com.welnolin.idcheckio.gateway.repository.TaskRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.TokenRepository
import com.welnolin.idcheckio.gateway.repository.TokenRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {
    /**
     * Depends on RetrofitClient, so Dagger builds the client first even though its provider comes
     * later; the api and apiDev services of that one client are both passed in.
     */
    @Provides
    @Singleton
    fun provideApiExecutor(retrofitClient: RetrofitClient): ApiExecutor =
        ApiExecutor(retrofitClient.api, retrofitClient.apiDev)

    @Provides
    @Singleton
    fun provideAuthRepository(
        mobileGatewayApi: ApiExecutor
    ): AuthRepository = AuthRepositoryImpl(mobileGatewayApi)

    /**
     * Context is not bound in this class; another module has to supply it, such as SdkAppModule,
     * whose provideContext returns the Application.
     */
    @Provides
    @Singleton
    fun provideRetrofitClient(context: Context): RetrofitClient =
        RetrofitClient(context)

    /**
     * Built with no gateway dependency, unlike the other repositories here.
     */
    @Provides
    @Singleton
    fun provideTokenRepository(): TokenRepository = TokenRepositoryImpl()

    @Provides
    @Singleton
    fun provideConfigurationRepository(
        mobileGatewayApi: ApiExecutor
    ): ConfigurationRepository = ConfigurationRepositoryImpl(mobileGatewayApi)

    @Provides
    @Singleton
    fun provideActivationRepository(
        mobileGatewayApi: ApiExecutor
    ): ActivationRepository = ActivationRepositoryImpl(mobileGatewayApi)

    @Provides
    @Singleton
    fun provideTaskRepository(
        mobileGatewayApi: ApiExecutor
    ): TaskRepository = TaskRepositoryImpl(mobileGatewayApi)

    @Provides
    @Singleton
    fun provideDocumentRepository(
        mobileGatewayApi: ApiExecutor
    ): DocumentRepository = DocumentRepositoryImpl(mobileGatewayApi)

    /**
     * The only repository here that needs Context as well as the ApiExecutor.
     */
    @Provides
    @Singleton
    fun provideFileRepository(
        mobileGatewayApi: ApiExecutor,
        context: Context
    ): FileRepository = FileRepositoryImpl(mobileGatewayApi, context)

    @Provides
    @Singleton
    fun provideLivenessRepository(
        mobileGatewayApi: ApiExecutor
    ): LivenessRepository = LivenessRepositoryImpl(mobileGatewayApi)

    @Provides
    @Singleton
    fun provideEventRepository(mobileGatewayApi: ApiExecutor): EventRepository = EventRepositoryImpl(mobileGatewayApi)

    @Provides
    @Singleton
    fun provideIpsRepository(
        mobileGatewayApi: ApiExecutor
    ): IpsRepository = IpsRepositoryImpl(mobileGatewayApi)
}
