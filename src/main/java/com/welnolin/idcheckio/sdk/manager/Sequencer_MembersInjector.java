/*
 * Fills eight dependency fields of an existing Sequencer: the document, file and configuration
 * repositories, the file helpers, the device-capabilities builder, the step factory and the eMRTD
 * setup. The constructor and create each keep one Provider per dependency, taken in the same
 * parameter order. injectMembers then fetches one value from each provider and passes it to the
 * matching static setter, one field at a time in declaration order. Each setter writes its field
 * directly, so the target fields must be reachable from this package, and each one can also be set
 * on its own without a provider.
 */
package com.welnolin.idcheckio.sdk.manager;

import com.welnolin.idcheckio.gateway.repository.ConfigurationRepository;
import com.welnolin.idcheckio.gateway.repository.DocumentRepository;
import com.welnolin.idcheckio.gateway.repository.FileRepository;
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory;
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup;
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder;
import com.welnolin.idcheckio.sdk.utils.IFileReader;
import com.welnolin.idcheckio.sdk.utils.IFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class Sequencer_MembersInjector implements MembersInjector<Sequencer> {
  /**
   * Only the providers are kept, not their values, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IFileUtils> fileUtilsProvider;

  private final Provider<IFileReader> fileReaderProvider;

  private final Provider<IDeviceCapabilitiesBuilder> deviceCapabilitiesBuilderProvider;

  private final Provider<IStepFactory> stepFactoryProvider;

  private final Provider<IEmrtdSetup> emrtdSetupProvider;

  /**
   * All eight Provider types differ, so passing them in the wrong order fails to compile instead
   * of wiring a value into the wrong field.
   */
  public Sequencer_MembersInjector(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<IFileUtils> fileUtilsProvider,
      Provider<IFileReader> fileReaderProvider,
      Provider<IDeviceCapabilitiesBuilder> deviceCapabilitiesBuilderProvider,
      Provider<IStepFactory> stepFactoryProvider,
      Provider<IEmrtdSetup> emrtdSetupProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileReaderProvider = fileReaderProvider;
    this.deviceCapabilitiesBuilderProvider = deviceCapabilitiesBuilderProvider;
    this.stepFactoryProvider = stepFactoryProvider;
    this.emrtdSetupProvider = emrtdSetupProvider;
  }

  /**
   * This static factory does the same as the constructor; it builds a new injector on each call
   * and caches nothing.
   */
  public static MembersInjector<Sequencer> create(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<IFileUtils> fileUtilsProvider,
      Provider<IFileReader> fileReaderProvider,
      Provider<IDeviceCapabilitiesBuilder> deviceCapabilitiesBuilderProvider,
      Provider<IStepFactory> stepFactoryProvider,
      Provider<IEmrtdSetup> emrtdSetupProvider) {
    return new Sequencer_MembersInjector(documentRepositoryProvider, fileRepositoryProvider, configurationRepositoryProvider, fileUtilsProvider, fileReaderProvider, deviceCapabilitiesBuilderProvider, stepFactoryProvider, emrtdSetupProvider);
  }

  @Override
  public void injectMembers(Sequencer instance) {
    // The providers are queried one after another; if any get() throws, the fields assigned before
    // it keep their new values and the later ones are left untouched, which leaves the Sequencer
    // partly injected.
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectFileReader(instance, fileReaderProvider.get());
    injectDeviceCapabilitiesBuilder(instance, deviceCapabilitiesBuilderProvider.get());
    injectStepFactory(instance, stepFactoryProvider.get());
    // Each call gets one fresh value per provider, so calling injectMembers twice on the same
    // Sequencer replaces all eight fields with whatever the providers return the second time.
    injectEmrtdSetup(instance, emrtdSetupProvider.get());
  }

  public static void injectDocumentRepository(Sequencer instance,
      DocumentRepository documentRepository) {
    // This is a plain field write with no null check, so a null from the caller is stored as it
    // is.
    instance.documentRepository = documentRepository;
  }

  public static void injectFileRepository(Sequencer instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectConfigurationRepository(Sequencer instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectFileUtils(Sequencer instance, IFileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectFileReader(Sequencer instance, IFileReader fileReader) {
    instance.fileReader = fileReader;
  }

  public static void injectDeviceCapabilitiesBuilder(Sequencer instance,
      IDeviceCapabilitiesBuilder deviceCapabilitiesBuilder) {
    instance.deviceCapabilitiesBuilder = deviceCapabilitiesBuilder;
  }

  public static void injectStepFactory(Sequencer instance, IStepFactory stepFactory) {
    instance.stepFactory = stepFactory;
  }

  public static void injectEmrtdSetup(Sequencer instance, IEmrtdSetup emrtdSetup) {
    instance.emrtdSetup = emrtdSetup;
  }
}
