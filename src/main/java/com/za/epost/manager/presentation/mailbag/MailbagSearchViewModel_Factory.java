/*
 * Builds MailbagSearchViewModel instances for Dagger from two providers, a SavedStateHandle and a
 * MailbagSearchUseCase. create() only keeps the providers. Each get() call resolves both and
 * passes them to newInstance, which calls the view model constructor with the handle first.
 */
package com.za.epost.manager.presentation.mailbag;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.MailbagSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailbagSearchViewModel_Factory implements Factory<MailbagSearchViewModel> {
  /**
   * The SavedStateHandle provider comes first here, unlike the detail factory, because the field
   * order follows this view model's constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MailbagSearchUseCase> mailbagSearchUseCaseProvider;

  /**
   * Storing the providers calls neither of them. Any failure to resolve a dependency shows up only
   * when get() runs.
   */
  public MailbagSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MailbagSearchUseCase> mailbagSearchUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mailbagSearchUseCaseProvider = mailbagSearchUseCaseProvider;
  }

  @Override
  public MailbagSearchViewModel get() {
    // Both providers are resolved on every call, the handle before the use case, and the results
    // go to newInstance in exactly that order.
    return newInstance(savedStateHandleProvider.get(), mailbagSearchUseCaseProvider.get());
  }

  public static MailbagSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MailbagSearchUseCase> mailbagSearchUseCaseProvider) {
    return new MailbagSearchViewModel_Factory(savedStateHandleProvider, mailbagSearchUseCaseProvider);
  }

  /**
   * Lets callers with a resolved handle and use case build the view model directly, with the
   * handle as the first argument.
   */
  public static MailbagSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      MailbagSearchUseCase mailbagSearchUseCase) {
    return new MailbagSearchViewModel(savedStateHandle, mailbagSearchUseCase);
  }
}
