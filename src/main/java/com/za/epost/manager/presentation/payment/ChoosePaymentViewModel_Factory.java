/*
 * Builds ChoosePaymentViewModel for Dagger from a single SavedStateHandle provider. create() keeps
 * the provider, and each get() fetches a handle and passes it to newInstance, which calls the
 * constructor.
 */
package com.za.epost.manager.presentation.payment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosePaymentViewModel_Factory implements Factory<ChoosePaymentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ChoosePaymentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChoosePaymentViewModel get() {
    // The handle is fetched on each call rather than in the constructor, so each view model
    // receives the handle supplied at its own creation.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ChoosePaymentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChoosePaymentViewModel_Factory(savedStateHandleProvider);
  }

  public static ChoosePaymentViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ChoosePaymentViewModel(savedStateHandle);
  }
}
