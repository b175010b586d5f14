/*
 * Builds Delivery_CompleteLabelViewModel for Dagger from a single dependency, a delivery
 * label-list use case. The stored provider is asked on every get. newInstance passes the result
 * straight to the view model constructor.
 */
package com.za.epost.manager.presentation.label_delivery.complete_label;

import com.za.epost.manager.domain.use_case.DeliveryLabelListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Delivery_CompleteLabelViewModel_Factory implements Factory<Delivery_CompleteLabelViewModel> {
  private final Provider<DeliveryLabelListUseCase> labelListUseCaseProvider;

  public Delivery_CompleteLabelViewModel_Factory(
      Provider<DeliveryLabelListUseCase> labelListUseCaseProvider) {
    this.labelListUseCaseProvider = labelListUseCaseProvider;
  }

  @Override
  public Delivery_CompleteLabelViewModel get() {
    // A new lookup on each call; whether the use case is shared depends on its binding.
    return newInstance(labelListUseCaseProvider.get());
  }

  public static Delivery_CompleteLabelViewModel_Factory create(
      Provider<DeliveryLabelListUseCase> labelListUseCaseProvider) {
    return new Delivery_CompleteLabelViewModel_Factory(labelListUseCaseProvider);
  }

  /**
   * Static path for callers that already have the use case and want no provider.
   */
  public static Delivery_CompleteLabelViewModel newInstance(
      DeliveryLabelListUseCase labelListUseCase) {
    return new Delivery_CompleteLabelViewModel(labelListUseCase);
  }
}
