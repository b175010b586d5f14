/*
 * Builds MailbagInboundViewModel instances for Dagger. get takes a MailbagListUseCase from the
 * stored provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.za.epost.manager.presentation.mailbag.inbound;

import com.za.epost.manager.domain.use_case.MailbagListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailbagInboundViewModel_Factory implements Factory<MailbagInboundViewModel> {
  private final Provider<MailbagListUseCase> mailbagListUseCaseProvider;

  public MailbagInboundViewModel_Factory(
      Provider<MailbagListUseCase> mailbagListUseCaseProvider) {
    this.mailbagListUseCaseProvider = mailbagListUseCaseProvider;
  }

  @Override
  public MailbagInboundViewModel get() {
    // The provider is asked again on every get, so whether view models share one use case depends
    // on how that provider is scoped.
    return newInstance(mailbagListUseCaseProvider.get());
  }

  public static MailbagInboundViewModel_Factory create(
      Provider<MailbagListUseCase> mailbagListUseCaseProvider) {
    return new MailbagInboundViewModel_Factory(mailbagListUseCaseProvider);
  }

  public static MailbagInboundViewModel newInstance(MailbagListUseCase mailbagListUseCase) {
    return new MailbagInboundViewModel(mailbagListUseCase);
  }
}
