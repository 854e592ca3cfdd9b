/*
 * Dagger factory that creates SensitiveDataCardRemoteRepository from a SensitiveCardApiService, an
 * ApiRequestManager and an HtmlParser. The providers are kept from construction. get resolves all
 * three in field order and passes them to newInstance, which invokes the repository constructor.
 * create builds the factory statically, and because nothing is cached, each get makes a new
 * repository.
 */
package com.webank.data.card.cardcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SensitiveDataCardRemoteRepository_Factory implements Factory<SensitiveDataCardRemoteRepository> {
  private final Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider;

  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  /**
   * If this provider is HtmlParser_Factory, each resolution yields a new parser, since that
   * factory stores none.
   */
  private final Provider<com.webank.data.card.cardcontent.utils.HtmlParser> htmlParserProvider;

  public SensitiveDataCardRemoteRepository_Factory(Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.data.card.cardcontent.utils.HtmlParser> htmlParserProvider) {
    this.sensitiveCardApiServiceProvider = sensitiveCardApiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.htmlParserProvider = htmlParserProvider;
  }

  @Override
  public SensitiveDataCardRemoteRepository get() {
    // The three providers are queried left to right. A failure in any of them leaves no repository
    // created.
    return newInstance(sensitiveCardApiServiceProvider.get(), apiRequestManagerProvider.get(), htmlParserProvider.get());
  }

  public static SensitiveDataCardRemoteRepository_Factory create(Provider<com.webank.data.card.SensitiveCardApiService> sensitiveCardApiServiceProvider, Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.data.card.cardcontent.utils.HtmlParser> htmlParserProvider) {
    return new SensitiveDataCardRemoteRepository_Factory(sensitiveCardApiServiceProvider, apiRequestManagerProvider, htmlParserProvider);
  }

  /**
   * Lets callers pass resolved dependencies directly, skipping the providers.
   */
  public static SensitiveDataCardRemoteRepository newInstance(com.webank.data.card.SensitiveCardApiService sensitiveCardApiService, com.webank.data.core.ApiRequestManager apiRequestManager, com.webank.data.card.cardcontent.utils.HtmlParser htmlParser) {
    return new SensitiveDataCardRemoteRepository(sensitiveCardApiService, apiRequestManager, htmlParser);
  }
}
