/*
 * Builds EmoInboundViewModel objects for Dagger from a single list use-case provider. Each get()
 * call takes a use case from the provider and returns a new view model.
 */
package com.za.epost.manager.presentation.emo.inbound;

import com.za.epost.manager.domain.use_case.EmoListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmoInboundViewModel_Factory implements Factory<EmoInboundViewModel> {
  private final Provider<EmoListUseCase> emoListUseCaseProvider;

  public EmoInboundViewModel_Factory(Provider<EmoListUseCase> emoListUseCaseProvider) {
    this.emoListUseCaseProvider = emoListUseCaseProvider;
  }

  @Override
  public EmoInboundViewModel get() {
    // Whether view models share the use case depends on the provider's scope.
    return newInstance(emoListUseCaseProvider.get());
  }

  public static EmoInboundViewModel_Factory create(
      Provider<EmoListUseCase> emoListUseCaseProvider) {
    // Static equivalent of the constructor.
    return new EmoInboundViewModel_Factory(emoListUseCaseProvider);
  }

  /**
   * Bypasses the provider when the caller already holds the use case.
   */
  public static EmoInboundViewModel newInstance(EmoListUseCase emoListUseCase) {
    return new EmoInboundViewModel(emoListUseCase);
  }
}
