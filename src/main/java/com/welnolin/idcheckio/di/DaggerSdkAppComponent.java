/*
 * Builds and holds the SDK's object graph from two modules. initialize wires a chain of providers,
 * and each inject overload fills the fields of an object that already exists by pulling values
 * from those providers. Almost every binding is wrapped in DoubleCheck, so it is built on first
 * request and then reused. This means repositories, configuration and interceptors are shared by
 * every object injected through the same component. The two view models are the exception: their
 * providers build a new instance per request and are reached only through a class-keyed map given
 * to ViewModelFactory. A component comes from builder(), and inject calls are valid once build()
 * has returned.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.network.RetrofitClient;
import com.welnolin.idcheckio.gateway.repository.ActivationRepository;
import com.welnolin.idcheckio.gateway.repository.AuthRepository;
import com.welnolin.idcheckio.gateway.repository.ConfigurationRepository;
import com.welnolin.idcheckio.gateway.repository.DocumentRepository;
import com.welnolin.idcheckio.gateway.repository.EventRepository;
import com.welnolin.idcheckio.gateway.repository.FileRepository;
import com.welnolin.idcheckio.gateway.repository.IpsRepository;
import com.welnolin.idcheckio.gateway.repository.LivenessRepository;
import com.welnolin.idcheckio.gateway.repository.RepositoryManager;
import com.welnolin.idcheckio.gateway.repository.RepositoryManager_MembersInjector;
import com.welnolin.idcheckio.gateway.repository.TaskRepository;
import com.welnolin.idcheckio.gateway.repository.TokenRepository;
import com.welnolin.idcheckio.ips.capture.CaptureFragment;
import com.welnolin.idcheckio.ips.capture.CaptureFragment_MembersInjector;
import com.welnolin.idcheckio.ips.common.FragmentWithDi;
import com.welnolin.idcheckio.ips.common.FragmentWithDi_MembersInjector;
import com.welnolin.idcheckio.ips.common.IpsActivityInternal;
import com.welnolin.idcheckio.ips.common.IpsActivityInternal_MembersInjector;
import com.welnolin.idcheckio.ips.permission.IpsPermissionViewModel;
import com.welnolin.idcheckio.ips.permission.IpsPermissionViewModel_Factory;
import com.welnolin.idcheckio.ips.presentation.id.IdPresentationFragment;
import com.welnolin.idcheckio.ips.presentation.id.IdPresentationFragment_MembersInjector;
import com.welnolin.idcheckio.ips.startIps.StartIpsViewModel;
import com.welnolin.idcheckio.ips.startIps.StartIpsViewModel_Factory;
import com.welnolin.idcheckio.ips.utils.SdkConfig;
import com.welnolin.idcheckio.sdk.component.EmrtdInterceptorHolder;
import com.welnolin.idcheckio.sdk.component.EmrtdInterceptorHolder_MembersInjector;
import com.welnolin.idcheckio.sdk.manager.CisManager;
import com.welnolin.idcheckio.sdk.manager.CisManager_MembersInjector;
import com.welnolin.idcheckio.sdk.manager.SdkManager;
import com.welnolin.idcheckio.sdk.manager.SdkManager_MembersInjector;
import com.welnolin.idcheckio.sdk.manager.Sequencer;
import com.welnolin.idcheckio.sdk.manager.Sequencer_MembersInjector;
import com.welnolin.idcheckio.sdk.manager.UploadManager;
import com.welnolin.idcheckio.sdk.manager.UploadManager_MembersInjector;
import com.welnolin.idcheckio.sdk.manager.ips.IpsManager;
import com.welnolin.idcheckio.sdk.manager.ips.IpsManager_MembersInjector;
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory;
import com.welnolin.idcheckio.sdk.module.camera.CameraModule;
import com.welnolin.idcheckio.sdk.module.camera.CameraModule_MembersInjector;
import com.welnolin.idcheckio.sdk.module.camera.ICameraInterceptor;
import com.welnolin.idcheckio.sdk.module.camera.IFocusIgnore;
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup;
import com.welnolin.idcheckio.sdk.module.ui.UIModule;
import com.welnolin.idcheckio.sdk.module.ui.UIModule_MembersInjector;
import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor;
import com.welnolin.idcheckio.sdk.service.activation.ActivationService;
import com.welnolin.idcheckio.sdk.service.activation.ActivationService_MembersInjector;
import com.welnolin.idcheckio.sdk.service.nfc.NfcService;
import com.welnolin.idcheckio.sdk.service.nfc.NfcService_MembersInjector;
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder;
import com.welnolin.idcheckio.sdk.utils.IFileReader;
import com.welnolin.idcheckio.sdk.utils.IFileUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Unchecked warnings are suppressed because the view-model providers and their map are cast
 * through raw Provider types.
 */
@SuppressWarnings("unchecked")
public final class DaggerSdkAppComponent implements SdkAppComponent {
  /**
   * Root of the graph is the Context from SdkAppModule. The Retrofit client, the file repository,
   * the file utilities, the file reader, the device capabilities builder, both view models and
   * RepositoryManager all receive it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One cached ApiExecutor is built over the Retrofit client, and every network repository except
   * the token repository is created from it.
   */
  private Provider<ApiExecutor> provideApiExecutorProvider;

  private Provider<RetrofitClient> provideRetrofitClientProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<FileRepository> provideFileRepositoryProvider;

  private Provider<DocumentRepository> provideDocumentRepositoryProvider;

  private Provider<LivenessRepository> provideLivenessRepositoryProvider;

  private Provider<TaskRepository> provideTaskRepositoryProvider;

  private Provider<IEmrtdSetup> provideEmrtdSetupProvider;

  private Provider<ICameraInterceptor> provideCameraInterceptorProvider;

  private Provider<IFocusIgnore> provideFocusIgnoreProvider;

  private Provider<IViewSizeInterceptor> provideViewSizeInterceptorProvider;

  private Provider<ConfigurationRepository> provideConfigurationRepositoryProvider;

  private Provider<IFileUtils> provideFileUtilsProvider;

  private Provider<IFileReader> provideFileReaderProvider;

  private Provider<IDeviceCapabilitiesBuilder> provideDeviceCapabilitiesBuilderProvider;

  private Provider<IStepFactory> provideStepFactoryProvider;

  private Provider<EventRepository> provideEventRepositoryProvider;

  /**
   * Built from NetworkModule alone, with no ApiExecutor; IpsManager and StartIpsViewModel receive
   * the same instance.
   */
  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<IpsRepository> provideIpsRepositoryProvider;

  private Provider<SdkConfig> provideSdkConfigProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new StartIpsViewModel.
   */
  private Provider<StartIpsViewModel> startIpsViewModelProvider;

  private Provider<IpsPermissionViewModel> ipsPermissionViewModelProvider;

  /**
   * Provider of a map from view-model class to that class's provider, so the map holds providers
   * rather than ready instances.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ActivationRepository> provideActivationRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build(), which ensures both modules are non-null
   * here.
   */
  private DaggerSdkAppComponent(SdkAppModule sdkAppModuleParam, NetworkModule networkModuleParam) {

    initialize(sdkAppModuleParam, networkModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers: nothing is built here, because DoubleCheck and the factories defer
   * creation to the first get(). Order matters because each create call captures the current field
   * value. Moving the Retrofit client assignment above the Context assignment would hand its
   * factory a null provider, and it would fail on first use.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final SdkAppModule sdkAppModuleParam, final NetworkModule networkModuleParam) {
    // DoubleCheck memoizes the module call: the first get() runs it, and every later get() returns
    // that same object.
    this.provideContextProvider = DoubleCheck.provider(SdkAppModule_ProvideContextFactory.create(sdkAppModuleParam));
    this.provideRetrofitClientProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitClientFactory.create(networkModuleParam, provideContextProvider));
    // A first get() on this provider cascades: it asks the Retrofit client provider, which asks
    // the Context provider. Each result is cached, so every repository below reuses one client and
    // one executor.
    this.provideApiExecutorProvider = DoubleCheck.provider(NetworkModule_ProvideApiExecutorFactory.create(networkModuleParam, provideRetrofitClientProvider));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideAuthRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideFileRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideFileRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider, provideContextProvider));
    this.provideDocumentRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideDocumentRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideLivenessRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideLivenessRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideTaskRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideTaskRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideEmrtdSetupProvider = DoubleCheck.provider(SdkAppModule_ProvideEmrtdSetupFactory.create(sdkAppModuleParam));
    this.provideCameraInterceptorProvider = DoubleCheck.provider(SdkAppModule_ProvideCameraInterceptorFactory.create(sdkAppModuleParam));
    this.provideFocusIgnoreProvider = DoubleCheck.provider(SdkAppModule_ProvideFocusIgnoreFactory.create(sdkAppModuleParam));
    this.provideViewSizeInterceptorProvider = DoubleCheck.provider(SdkAppModule_ProvideViewSizeInterceptorFactory.create(sdkAppModuleParam));
    this.provideConfigurationRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideConfigurationRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideFileUtilsProvider = DoubleCheck.provider(SdkAppModule_ProvideFileUtilsFactory.create(sdkAppModuleParam, provideContextProvider));
    this.provideFileReaderProvider = DoubleCheck.provider(SdkAppModule_ProvideFileReaderFactory.create(sdkAppModuleParam, provideContextProvider));
    this.provideDeviceCapabilitiesBuilderProvider = DoubleCheck.provider(SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory.create(sdkAppModuleParam, provideContextProvider));
    this.provideStepFactoryProvider = DoubleCheck.provider(SdkAppModule_ProvideStepFactoryFactory.create(sdkAppModuleParam));
    this.provideEventRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideEventRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideTokenRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideTokenRepositoryFactory.create(networkModuleParam));
    this.provideIpsRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideIpsRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideSdkConfigProvider = DoubleCheck.provider(SdkAppModule_ProvideSdkConfigFactory.create(sdkAppModuleParam));
    // Plain factory with no DoubleCheck. It combines the token, auth and IPS repositories,
    // SdkConfig and Context into a new view model on every get().
    this.startIpsViewModelProvider = StartIpsViewModel_Factory.create(provideTokenRepositoryProvider, provideAuthRepositoryProvider, provideIpsRepositoryProvider, provideSdkConfigProvider, provideContextProvider);
    this.ipsPermissionViewModelProvider = IpsPermissionViewModel_Factory.create(provideSdkConfigProvider, provideContextProvider);
    // Capacity 2 matches the two entries put below.
    MapProviderFactory.Builder<Class<? extends ViewModel>, ViewModel> builder = MapProviderFactory.builder(2);
    // Keeps a null provider out of the map. Both providers are assigned just above, so moving
    // those assignments below this point would make it throw.
    if (this.startIpsViewModelProvider == null) {
      throw new NullPointerException("provider");
    }
    // The raw cast widens Provider<StartIpsViewModel> to Provider<ViewModel> to fit the map's
    // value type; the class key is what a lookup must use to reach it.
    builder.put(StartIpsViewModel.class, (Provider) this.startIpsViewModelProvider);
    if (this.ipsPermissionViewModelProvider == null) {
      throw new NullPointerException("provider");
    }
    builder.put(IpsPermissionViewModel.class, (Provider) this.ipsPermissionViewModelProvider);
    // build() yields a provider whose get() returns the map of providers; it is cast raw to fit
    // the field's generic type.
    this.mapOfClassOfAndProviderOfViewModelProvider = (Provider) builder.build();
    // Cached, so every FragmentWithDi injected by this component shares one factory and one map.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Only ActivationService uses this provider and nothing in initialize depends on it, so its
    // position at the end is free.
    this.provideActivationRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideActivationRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
  }

  /**
   * Each inject overload delegates to a private helper that sets fields on the given object; the
   * component never constructs these targets itself.
   */
  @Override
  public void inject(CisManager cisManager) {
    injectCisManager(cisManager);
  }

  @Override
  public void inject(RepositoryManager repositoryManager) {
    injectRepositoryManager(repositoryManager);
  }

  @Override
  public void inject(EmrtdInterceptorHolder emrtdInterceptorHolder) {
    injectEmrtdInterceptorHolder(emrtdInterceptorHolder);
  }

  @Override
  public void inject(CameraModule cameraModule) {
    injectCameraModule(cameraModule);
  }

  @Override
  public void inject(UIModule uiModule) {
    injectUIModule(uiModule);
  }

  @Override
  public void inject(NfcService nfcService) {
    injectNfcService(nfcService);
  }

  @Override
  public void inject(Sequencer sequencer) {
    injectSequencer(sequencer);
  }

  @Override
  public void inject(UploadManager uploadManager) {
    injectUploadManager(uploadManager);
  }

  @Override
  public void inject(FragmentWithDi fragmentWithDi) {
    injectFragmentWithDi(fragmentWithDi);
  }

  @Override
  public void inject(CaptureFragment captureFragment) {
    injectCaptureFragment(captureFragment);
  }

  @Override
  public void inject(IpsManager ipsManager) {
    injectIpsManager(ipsManager);
  }

  @Override
  public void inject(IdPresentationFragment idPresentationFragment) {
    injectIdPresentationFragment(idPresentationFragment);
  }

  @Override
  public void inject(IpsActivityInternal ipsActivityInternal) {
    injectIpsActivityInternal(ipsActivityInternal);
  }

  @Override
  public void inject(SdkManager sdkManager) {
    injectSdkManager(sdkManager);
  }

  @Override
  public void inject(ActivationService activationService) {
    injectActivationService(activationService);
  }

  /**
   * This get() may trigger the first construction of the auth repository and its chain down to
   * Context; later injections receive the same cached repository.
   */
  private CisManager injectCisManager(CisManager instance) {
    CisManager_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * All five providers are cached, so the file, document, liveness and task repositories here are
   * the same objects handed to Sequencer and UploadManager.
   */
  private RepositoryManager injectRepositoryManager(RepositoryManager instance) {
    RepositoryManager_MembersInjector.injectContext(instance, provideContextProvider.get());
    RepositoryManager_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
    RepositoryManager_MembersInjector.injectDocumentRepository(instance, provideDocumentRepositoryProvider.get());
    RepositoryManager_MembersInjector.injectLivenessRepository(instance, provideLivenessRepositoryProvider.get());
    RepositoryManager_MembersInjector.injectTaskRepository(instance, provideTaskRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the same IEmrtdSetup instance as NfcService and Sequencer, since the provider is
   * cached.
   */
  private EmrtdInterceptorHolder injectEmrtdInterceptorHolder(EmrtdInterceptorHolder instance) {
    EmrtdInterceptorHolder_MembersInjector.injectEmrtdSetup(instance, provideEmrtdSetupProvider.get());
    return instance;
  }

  private CameraModule injectCameraModule(CameraModule instance) {
    CameraModule_MembersInjector.injectCameraInterceptor(instance, provideCameraInterceptorProvider.get());
    CameraModule_MembersInjector.injectFocusIgnore(instance, provideFocusIgnoreProvider.get());
    return instance;
  }

  private UIModule injectUIModule(UIModule instance) {
    UIModule_MembersInjector.injectViewSizeInterceptor(instance, provideViewSizeInterceptorProvider.get());
    return instance;
  }

  private NfcService injectNfcService(NfcService instance) {
    NfcService_MembersInjector.injectEmrtdSetup(instance, provideEmrtdSetupProvider.get());
    return instance;
  }

  /**
   * Pulls eight dependencies, mixing network repositories with device-side helpers from
   * SdkAppModule; its step factory is the same instance UploadManager receives.
   */
  private Sequencer injectSequencer(Sequencer instance) {
    Sequencer_MembersInjector.injectDocumentRepository(instance, provideDocumentRepositoryProvider.get());
    Sequencer_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
    Sequencer_MembersInjector.injectConfigurationRepository(instance, provideConfigurationRepositoryProvider.get());
    Sequencer_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    Sequencer_MembersInjector.injectFileReader(instance, provideFileReaderProvider.get());
    Sequencer_MembersInjector.injectDeviceCapabilitiesBuilder(instance, provideDeviceCapabilitiesBuilderProvider.get());
    Sequencer_MembersInjector.injectStepFactory(instance, provideStepFactoryProvider.get());
    Sequencer_MembersInjector.injectEmrtdSetup(instance, provideEmrtdSetupProvider.get());
    return instance;
  }

  private UploadManager injectUploadManager(UploadManager instance) {
    UploadManager_MembersInjector.injectDocumentRepository(instance, provideDocumentRepositoryProvider.get());
    UploadManager_MembersInjector.injectEventRepository(instance, provideEventRepositoryProvider.get());
    UploadManager_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
    UploadManager_MembersInjector.injectStepFactory(instance, provideStepFactoryProvider.get());
    return instance;
  }

  /**
   * Only the shared ViewModelFactory is set here; view models are not injected into fragments
   * directly.
   */
  private FragmentWithDi injectFragmentWithDi(FragmentWithDi instance) {
    FragmentWithDi_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * CaptureFragment, IdPresentationFragment and IpsActivityInternal all receive the one cached
   * SdkConfig.
   */
  private CaptureFragment injectCaptureFragment(CaptureFragment instance) {
    CaptureFragment_MembersInjector.injectSdkConfig(instance, provideSdkConfigProvider.get());
    return instance;
  }

  /**
   * Shares the IPS and token repositories with StartIpsViewModel.
   */
  private IpsManager injectIpsManager(IpsManager instance) {
    IpsManager_MembersInjector.injectIpsRepository(instance, provideIpsRepositoryProvider.get());
    IpsManager_MembersInjector.injectTokenRepository(instance, provideTokenRepositoryProvider.get());
    return instance;
  }

  private IdPresentationFragment injectIdPresentationFragment(IdPresentationFragment instance) {
    IdPresentationFragment_MembersInjector.injectSdkConfig(instance, provideSdkConfigProvider.get());
    return instance;
  }

  private IpsActivityInternal injectIpsActivityInternal(IpsActivityInternal instance) {
    IpsActivityInternal_MembersInjector.injectSdkConfig(instance, provideSdkConfigProvider.get());
    return instance;
  }

  /**
   * Shares the event repository with UploadManager.
   */
  private SdkManager injectSdkManager(SdkManager instance) {
    SdkManager_MembersInjector.injectEventRepository(instance, provideEventRepositoryProvider.get());
    return instance;
  }

  private ActivationService injectActivationService(ActivationService instance) {
    ActivationService_MembersInjector.injectActivationRepository(instance, provideActivationRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the two modules. The setters reject null at once, and build() decides which module
   * may be absent.
   */
  public static final class Builder {
    private SdkAppModule sdkAppModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Required: build() fails if this was never called.
     */
    public Builder sdkAppModule(SdkAppModule sdkAppModule) {
      this.sdkAppModule = Objects.requireNonNull(sdkAppModule);
      return this;
    }

    /**
     * Optional, but passing null still throws here rather than falling back to the default.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when SdkAppModule was never set. Each
     * call builds a new component whose cached providers start empty.
     */
    public SdkAppComponent build() {
      Preconditions.checkBuilderRequirement(sdkAppModule, SdkAppModule.class);
      // The default is stored in the field, so a second build() on this builder reuses that same
      // NetworkModule.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerSdkAppComponent(sdkAppModule, networkModule);
    }
  }
}
