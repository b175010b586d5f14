/*
 * Makes a new PoBoxDetailViewModel each time get runs, using only a SavedStateHandle drawn from
 * the one stored provider. create builds a factory around that provider, and newInstance calls the
 * constructor directly.
 */
package com.za.epost.manager.presentation.others.po_box;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoBoxDetailViewModel_Factory implements Factory<PoBoxDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PoBoxDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PoBoxDetailViewModel get() {
    // The handle is fetched at call time, not when the factory is built.
    return newInstance(savedStateHandleProvider.get());
  }

  public static PoBoxDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PoBoxDetailViewModel_Factory(savedStateHandleProvider);
  }

  public static PoBoxDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PoBoxDetailViewModel(savedStateHandle);
  }
}
