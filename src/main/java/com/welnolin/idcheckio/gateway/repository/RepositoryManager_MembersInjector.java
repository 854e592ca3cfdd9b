/*
 * Fills the fields of an already created RepositoryManager for Dagger, instead of passing values
 * to a constructor. Five providers, for the Context and the file, document, liveness and task
 * repositories, are stored by create. injectMembers reads each provider once and assigns the
 * result through the matching static inject method. The RepositoryManager has to exist before
 * injection and cannot rely on these fields until injectMembers has returned.
 */
package com.welnolin.idcheckio.gateway.repository;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepositoryManager_MembersInjector implements MembersInjector<RepositoryManager> {
  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<LivenessRepository> livenessRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  public RepositoryManager_MembersInjector(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<LivenessRepository> livenessRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.livenessRepositoryProvider = livenessRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  public static MembersInjector<RepositoryManager> create(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<LivenessRepository> livenessRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    // Returns the injector typed as the MembersInjector interface, so callers only see
    // injectMembers.
    return new RepositoryManager_MembersInjector(contextProvider, fileRepositoryProvider, documentRepositoryProvider, livenessRepositoryProvider, taskRepositoryProvider);
  }

  @Override
  public void injectMembers(RepositoryManager instance) {
    // Assignment order is context, file, document, liveness, then task. Each call reads the
    // providers again, so injecting the same instance twice can replace its fields with new
    // objects. A null instance fails here on the first field write. Fields not listed here are
    // left untouched.
    injectContext(instance, contextProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectLivenessRepository(instance, livenessRepositoryProvider.get());
    injectTaskRepository(instance, taskRepositoryProvider.get());
  }

  /**
   * The static inject methods write straight to the fields, which therefore must be visible from
   * this package. They can also be called one at a time to set a single dependency without reading
   * the other providers.
   */
  public static void injectContext(RepositoryManager instance, Context context) {
    instance.context = context;
  }

  public static void injectFileRepository(RepositoryManager instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectDocumentRepository(RepositoryManager instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectLivenessRepository(RepositoryManager instance,
      LivenessRepository livenessRepository) {
    instance.livenessRepository = livenessRepository;
  }

  public static void injectTaskRepository(RepositoryManager instance,
      TaskRepository taskRepository) {
    instance.taskRepository = taskRepository;
  }
}
