/*
 * Builds AuthenticatorImpl objects for Dagger from ten providers. They supply an Android Context,
 * a logger, an AuthenticationAttempts object, a check for whether biometric registration is
 * enabled, and six use cases that pair authenticate, login and register with either biometrics or
 * passcode. The constructor and create() only store the providers; each get() resolves all ten in
 * the listed order and passes them to newInstance, which calls the AuthenticatorImpl constructor.
 * The ten-argument order repeats in four places and must match that constructor.
 */
package com.webank.ui.core.sca;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticatorImpl_Factory implements Factory<AuthenticatorImpl> {
  /**
   * The Context is resolved from the graph on each get(); which Context it is depends entirely on
   * the binding supplied to the component.
   */
  private final Provider<android.content.Context> contextProvider;

  private final Provider<com.webank.core.AppLogger> loggerProvider;

  /**
   * This is the one dependency from the ui.core.sca package itself; the rest come from the
   * platform, core logging or the authentication use case package.
   */
  private final Provider<com.webank.ui.core.sca.AuthenticationAttempts> authenticationAttemptsProvider;

  /**
   * The six use case providers below come in biometric and passcode pairs for authenticate, login
   * and register, and they appear in that same pair order in every parameter list.
   */
  private final Provider<com.webank.domain.authentication.core.usecase.IsBiometricRegistrationEnabledUseCase> biometricRegistrationEnabledUseCaseProvider;

  private final Provider<com.webank.domain.authentication.core.usecase.AuthenticateWithBiometricsUseCase> authenticateWithBiometricsUseCaseProvider;

  private final Provider<com.webank.domain.authentication.core.usecase.AuthenticateWithPasscodeUseCase> authenticateWithPasscodeUseCaseProvider;

  private final Provider<com.webank.domain.authentication.core.usecase.LoginUserWithBiometricsUseCase> loginUserWithBiometricsUseCaseProvider;

  private final Provider<com.webank.domain.authentication.core.usecase.LoginUserWithPasscodeUseCase> loginUserWithPasscodeUseCaseProvider;

  private final Provider<com.webank.domain.authentication.core.usecase.RegisterUserWithBiometricsUseCase> registerUserWithBiometricsUseCaseProvider;

  private final Provider<com.webank.domain.authentication.core.usecase.RegisterUserWithPasscodeUseCase> registerUserWithPasscodeUseCaseProvider;

  /**
   * Each argument is stored into its own final field with no null check, so a null provider only
   * shows up as a NullPointerException when get() calls it.
   */
  public AuthenticatorImpl_Factory(Provider<android.content.Context> contextProvider, Provider<com.webank.core.AppLogger> loggerProvider, Provider<com.webank.ui.core.sca.AuthenticationAttempts> authenticationAttemptsProvider, Provider<com.webank.domain.authentication.core.usecase.IsBiometricRegistrationEnabledUseCase> biometricRegistrationEnabledUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.AuthenticateWithBiometricsUseCase> authenticateWithBiometricsUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.AuthenticateWithPasscodeUseCase> authenticateWithPasscodeUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.LoginUserWithBiometricsUseCase> loginUserWithBiometricsUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.LoginUserWithPasscodeUseCase> loginUserWithPasscodeUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.RegisterUserWithBiometricsUseCase> registerUserWithBiometricsUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.RegisterUserWithPasscodeUseCase> registerUserWithPasscodeUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.authenticationAttemptsProvider = authenticationAttemptsProvider;
    this.biometricRegistrationEnabledUseCaseProvider = biometricRegistrationEnabledUseCaseProvider;
    this.authenticateWithBiometricsUseCaseProvider = authenticateWithBiometricsUseCaseProvider;
    this.authenticateWithPasscodeUseCaseProvider = authenticateWithPasscodeUseCaseProvider;
    this.loginUserWithBiometricsUseCaseProvider = loginUserWithBiometricsUseCaseProvider;
    this.loginUserWithPasscodeUseCaseProvider = loginUserWithPasscodeUseCaseProvider;
    this.registerUserWithBiometricsUseCaseProvider = registerUserWithBiometricsUseCaseProvider;
    this.registerUserWithPasscodeUseCaseProvider = registerUserWithPasscodeUseCaseProvider;
  }

  @Override
  public AuthenticatorImpl get() {
    // All ten providers are called left to right before construction; an exception from any one
    // aborts creation and leaves the later providers uncalled.
    return newInstance(contextProvider.get(), loggerProvider.get(), authenticationAttemptsProvider.get(), biometricRegistrationEnabledUseCaseProvider.get(), authenticateWithBiometricsUseCaseProvider.get(), authenticateWithPasscodeUseCaseProvider.get(), loginUserWithBiometricsUseCaseProvider.get(), loginUserWithPasscodeUseCaseProvider.get(), registerUserWithBiometricsUseCaseProvider.get(), registerUserWithPasscodeUseCaseProvider.get());
  }

  /**
   * Static builder that stores the ten providers without resolving any, so building the factory
   * calls no dependency.
   */
  public static AuthenticatorImpl_Factory create(Provider<android.content.Context> contextProvider, Provider<com.webank.core.AppLogger> loggerProvider, Provider<com.webank.ui.core.sca.AuthenticationAttempts> authenticationAttemptsProvider, Provider<com.webank.domain.authentication.core.usecase.IsBiometricRegistrationEnabledUseCase> biometricRegistrationEnabledUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.AuthenticateWithBiometricsUseCase> authenticateWithBiometricsUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.AuthenticateWithPasscodeUseCase> authenticateWithPasscodeUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.LoginUserWithBiometricsUseCase> loginUserWithBiometricsUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.LoginUserWithPasscodeUseCase> loginUserWithPasscodeUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.RegisterUserWithBiometricsUseCase> registerUserWithBiometricsUseCaseProvider, Provider<com.webank.domain.authentication.core.usecase.RegisterUserWithPasscodeUseCase> registerUserWithPasscodeUseCaseProvider) {
    return new AuthenticatorImpl_Factory(contextProvider, loggerProvider, authenticationAttemptsProvider, biometricRegistrationEnabledUseCaseProvider, authenticateWithBiometricsUseCaseProvider, authenticateWithPasscodeUseCaseProvider, loginUserWithBiometricsUseCaseProvider, loginUserWithPasscodeUseCaseProvider, registerUserWithBiometricsUseCaseProvider, registerUserWithPasscodeUseCaseProvider);
  }

  /**
   * Arguments go by position, but each use case has its own distinct type, so swapping two of
   * them, say the biometric and passcode login ones, fails at compile time rather than at run
   * time.
   */
  public static AuthenticatorImpl newInstance(android.content.Context context, com.webank.core.AppLogger logger, com.webank.ui.core.sca.AuthenticationAttempts authenticationAttempts, com.webank.domain.authentication.core.usecase.IsBiometricRegistrationEnabledUseCase biometricRegistrationEnabledUseCase, com.webank.domain.authentication.core.usecase.AuthenticateWithBiometricsUseCase authenticateWithBiometricsUseCase, com.webank.domain.authentication.core.usecase.AuthenticateWithPasscodeUseCase authenticateWithPasscodeUseCase, com.webank.domain.authentication.core.usecase.LoginUserWithBiometricsUseCase loginUserWithBiometricsUseCase, com.webank.domain.authentication.core.usecase.LoginUserWithPasscodeUseCase loginUserWithPasscodeUseCase, com.webank.domain.authentication.core.usecase.RegisterUserWithBiometricsUseCase registerUserWithBiometricsUseCase, com.webank.domain.authentication.core.usecase.RegisterUserWithPasscodeUseCase registerUserWithPasscodeUseCase) {
    return new AuthenticatorImpl(context, logger, authenticationAttempts, biometricRegistrationEnabledUseCase, authenticateWithBiometricsUseCase, authenticateWithPasscodeUseCase, loginUserWithBiometricsUseCase, loginUserWithPasscodeUseCase, registerUserWithBiometricsUseCase, registerUserWithPasscodeUseCase);
  }
}
