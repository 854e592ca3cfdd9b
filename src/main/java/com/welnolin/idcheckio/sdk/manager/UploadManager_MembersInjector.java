/*
 * Fills the document, event and file repository fields and the step factory of an existing
 * UploadManager. The constructor or create stores one Provider per dependency. injectMembers takes
 * a value from each provider, in the order document, event, file, step factory, and hands it to
 * the static setter of the same name, which assigns the field directly.
 */
package com.welnolin.idcheckio.sdk.manager;

import com.welnolin.idcheckio.gateway.repository.DocumentRepository;
import com.welnolin.idcheckio.gateway.repository.EventRepository;
import com.welnolin.idcheckio.gateway.repository.FileRepository;
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class UploadManager_MembersInjector implements MembersInjector<UploadManager> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<IStepFactory> stepFactoryProvider;

  /**
   * All four Provider types differ, so getting the argument order wrong is a compile error rather
   * than a swapped field.
   */
  public UploadManager_MembersInjector(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<IStepFactory> stepFactoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.stepFactoryProvider = stepFactoryProvider;
  }

  public static MembersInjector<UploadManager> create(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<IStepFactory> stepFactoryProvider) {
    return new UploadManager_MembersInjector(documentRepositoryProvider, eventRepositoryProvider, fileRepositoryProvider, stepFactoryProvider);
  }

  @Override
  public void injectMembers(UploadManager instance) {
    // If a provider throws here, the fields assigned earlier in this method keep their new values
    // and the later ones stay as they were.
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectEventRepository(instance, eventRepositoryProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectStepFactory(instance, stepFactoryProvider.get());
  }

  public static void injectDocumentRepository(UploadManager instance,
      DocumentRepository documentRepository) {
    // There is no null check, so the field takes whatever is passed; the field must not be private
    // for this write to compile.
    instance.documentRepository = documentRepository;
  }

  public static void injectEventRepository(UploadManager instance,
      EventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  public static void injectFileRepository(UploadManager instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectStepFactory(UploadManager instance, IStepFactory stepFactory) {
    instance.stepFactory = stepFactory;
  }
}
