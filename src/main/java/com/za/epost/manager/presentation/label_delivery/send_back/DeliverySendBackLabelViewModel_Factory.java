/*
 * Builds DeliverySendBackLabelViewModel for Dagger: unlike the other label screens it takes a
 * LabelListUseCase, which get() pulls from the held provider and passes to newInstance; create
 * only wraps a provider.
 */
package com.za.epost.manager.presentation.label_delivery.send_back;

import com.za.epost.manager.domain.use_case.LabelListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliverySendBackLabelViewModel_Factory implements Factory<DeliverySendBackLabelViewModel> {
  private final Provider<LabelListUseCase> labelListUseCaseProvider;

  public DeliverySendBackLabelViewModel_Factory(
      Provider<LabelListUseCase> labelListUseCaseProvider) {
    this.labelListUseCaseProvider = labelListUseCaseProvider;
  }

  @Override
  public DeliverySendBackLabelViewModel get() {
    // Each call makes a new view model and queries the provider again, so use-case sharing depends
    // on that provider's binding.
    return newInstance(labelListUseCaseProvider.get());
  }

  public static DeliverySendBackLabelViewModel_Factory create(
      Provider<LabelListUseCase> labelListUseCaseProvider) {
    return new DeliverySendBackLabelViewModel_Factory(labelListUseCaseProvider);
  }

  public static DeliverySendBackLabelViewModel newInstance(LabelListUseCase labelListUseCase) {
    return new DeliverySendBackLabelViewModel(labelListUseCase);
  }
}
