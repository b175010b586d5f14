/*
 * Builds Delivery_PendingLabelViewModel for Dagger: get() pulls a DeliveryLabelListUseCase from
 * the stored provider and passes it to newInstance, which calls the constructor; create just wraps
 * a provider in a new factory.
 */
package com.za.epost.manager.presentation.label_delivery.pending_label;

import com.za.epost.manager.domain.use_case.DeliveryLabelListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Delivery_PendingLabelViewModel_Factory implements Factory<Delivery_PendingLabelViewModel> {
  private final Provider<DeliveryLabelListUseCase> labelListUseCaseProvider;

  public Delivery_PendingLabelViewModel_Factory(
      Provider<DeliveryLabelListUseCase> labelListUseCaseProvider) {
    this.labelListUseCaseProvider = labelListUseCaseProvider;
  }

  @Override
  public Delivery_PendingLabelViewModel get() {
    // A fresh view model is made on each call, and the provider is queried each time, so use-case
    // sharing follows that provider's binding.
    return newInstance(labelListUseCaseProvider.get());
  }

  public static Delivery_PendingLabelViewModel_Factory create(
      Provider<DeliveryLabelListUseCase> labelListUseCaseProvider) {
    return new Delivery_PendingLabelViewModel_Factory(labelListUseCaseProvider);
  }

  public static Delivery_PendingLabelViewModel newInstance(
      DeliveryLabelListUseCase labelListUseCase) {
    return new Delivery_PendingLabelViewModel(labelListUseCase);
  }
}
