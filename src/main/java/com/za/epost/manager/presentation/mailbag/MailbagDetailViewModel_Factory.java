/*
 * Builds MailbagDetailViewModel instances for Dagger from three providers: the mailbag detail use
 * case, the outbound mailbag creation use case and the SavedStateHandle. create() only stores the
 * providers. Each get() call resolves all three and passes them to newInstance, which calls the
 * view model constructor in that same parameter order.
 */
package com.za.epost.manager.presentation.mailbag;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.CreateOutboundMailbagUseCase;
import com.za.epost.manager.domain.use_case.MailbagDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailbagDetailViewModel_Factory implements Factory<MailbagDetailViewModel> {
  /**
   * The three provider fields are stored in the same order the constructor and newInstance take
   * them.
   */
  private final Provider<MailbagDetailUseCase> mailbagDetailUseCaseProvider;

  private final Provider<CreateOutboundMailbagUseCase> createOutboundMailbagUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Construction only captures the providers and calls none of them, so a missing dependency
   * surfaces at get() rather than here.
   */
  public MailbagDetailViewModel_Factory(
      Provider<MailbagDetailUseCase> mailbagDetailUseCaseProvider,
      Provider<CreateOutboundMailbagUseCase> createOutboundMailbagUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mailbagDetailUseCaseProvider = mailbagDetailUseCaseProvider;
    this.createOutboundMailbagUseCaseProvider = createOutboundMailbagUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MailbagDetailViewModel get() {
    // All three providers are called on every get(), in constructor order: detail use case,
    // outbound mailbag use case, then SavedStateHandle. The two use cases share a type position
    // with nothing else, so swapping them would not compile, but the order must still match
    // newInstance.
    return newInstance(mailbagDetailUseCaseProvider.get(), createOutboundMailbagUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static MailbagDetailViewModel_Factory create(
      Provider<MailbagDetailUseCase> mailbagDetailUseCaseProvider,
      Provider<CreateOutboundMailbagUseCase> createOutboundMailbagUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MailbagDetailViewModel_Factory(mailbagDetailUseCaseProvider, createOutboundMailbagUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Usable with already resolved dependencies. The arguments go straight to the constructor in the
   * same order.
   */
  public static MailbagDetailViewModel newInstance(MailbagDetailUseCase mailbagDetailUseCase,
      CreateOutboundMailbagUseCase createOutboundMailbagUseCase, SavedStateHandle savedStateHandle) {
    return new MailbagDetailViewModel(mailbagDetailUseCase, createOutboundMailbagUseCase, savedStateHandle);
  }
}
