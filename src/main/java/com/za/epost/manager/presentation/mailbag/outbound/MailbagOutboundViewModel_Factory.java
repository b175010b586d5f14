/*
 * Builds MailbagOutboundViewModel instances for Dagger from a single MailbagListUseCase provider.
 * get resolves the use case and passes it through newInstance to the constructor. create is a
 * static alternative to the public constructor.
 */
package com.za.epost.manager.presentation.mailbag.outbound;

import com.za.epost.manager.domain.use_case.MailbagListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailbagOutboundViewModel_Factory implements Factory<MailbagOutboundViewModel> {
  private final Provider<MailbagListUseCase> mailbagListUseCaseProvider;

  public MailbagOutboundViewModel_Factory(
      Provider<MailbagListUseCase> mailbagListUseCaseProvider) {
    this.mailbagListUseCaseProvider = mailbagListUseCaseProvider;
  }

  @Override
  public MailbagOutboundViewModel get() {
    // Each call fetches from the provider anew; sharing across view models depends on that
    // provider's scope.
    return newInstance(mailbagListUseCaseProvider.get());
  }

  public static MailbagOutboundViewModel_Factory create(
      Provider<MailbagListUseCase> mailbagListUseCaseProvider) {
    return new MailbagOutboundViewModel_Factory(mailbagListUseCaseProvider);
  }

  public static MailbagOutboundViewModel newInstance(MailbagListUseCase mailbagListUseCase) {
    return new MailbagOutboundViewModel(mailbagListUseCase);
  }
}
