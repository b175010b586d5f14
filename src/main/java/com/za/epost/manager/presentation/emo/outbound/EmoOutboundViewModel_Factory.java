/*
 * Builds EmoOutboundViewModel objects for Dagger from a single list use-case provider. Each get()
 * call draws a use case from the provider and constructs a new view model.
 */
package com.za.epost.manager.presentation.emo.outbound;

import com.za.epost.manager.domain.use_case.EmoListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmoOutboundViewModel_Factory implements Factory<EmoOutboundViewModel> {
  private final Provider<EmoListUseCase> emoListUseCaseProvider;

  public EmoOutboundViewModel_Factory(Provider<EmoListUseCase> emoListUseCaseProvider) {
    this.emoListUseCaseProvider = emoListUseCaseProvider;
  }

  @Override
  public EmoOutboundViewModel get() {
    // Whether separate view models share one use case depends entirely on the provider's scope.
    return newInstance(emoListUseCaseProvider.get());
  }

  public static EmoOutboundViewModel_Factory create(
      Provider<EmoListUseCase> emoListUseCaseProvider) {
    // Static equivalent of the constructor.
    return new EmoOutboundViewModel_Factory(emoListUseCaseProvider);
  }

  /**
   * Skips the provider so a caller holding a use case can build the view model directly.
   */
  public static EmoOutboundViewModel newInstance(EmoListUseCase emoListUseCase) {
    return new EmoOutboundViewModel(emoListUseCase);
  }
}
