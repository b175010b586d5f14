/*
 * Builds FetchApiViewModel objects for Dagger from six providers: the preferences DataStore and
 * the branch, township, country, special branch and update check use cases. The constructor or
 * create() stores the providers. Each get() call takes one value from every provider and passes
 * them to newInstance, which forwards them to the view model constructor. The six parameters keep
 * the same order in the constructor, create(), get() and newInstance(), and that order matches the
 * view model constructor.
 */
package com.za.epost.manager.presentation.app_start.fetch_api;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.za.epost.manager.domain.use_case.BranchListUseCase;
import com.za.epost.manager.domain.use_case.CheckUpdateUseCase;
import com.za.epost.manager.domain.use_case.CountryListUseCase;
import com.za.epost.manager.domain.use_case.SpecialBranchListUseCase;
import com.za.epost.manager.domain.use_case.TownshipListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchApiViewModel_Factory implements Factory<FetchApiViewModel> {
  /**
   * Provider of the preferences DataStore, which is the first one read on every get().
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * This provider and the use case providers below are stored as providers, not as values. Each
   * one is asked again for every view model that is built.
   */
  private final Provider<BranchListUseCase> branchListUseCaseProvider;

  private final Provider<TownshipListUseCase> townshipListUseCaseProvider;

  private final Provider<CountryListUseCase> countryListUseCaseProvider;

  private final Provider<SpecialBranchListUseCase> specialBranchListUseCaseProvider;

  private final Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider;

  public FetchApiViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<TownshipListUseCase> townshipListUseCaseProvider,
      Provider<CountryListUseCase> countryListUseCaseProvider,
      Provider<SpecialBranchListUseCase> specialBranchListUseCaseProvider,
      Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.branchListUseCaseProvider = branchListUseCaseProvider;
    this.townshipListUseCaseProvider = townshipListUseCaseProvider;
    this.countryListUseCaseProvider = countryListUseCaseProvider;
    this.specialBranchListUseCaseProvider = specialBranchListUseCaseProvider;
    this.checkUpdateUseCaseProvider = checkUpdateUseCaseProvider;
  }

  @Override
  public FetchApiViewModel get() {
    // Each call builds a new view model and makes six provider calls. For example, building two
    // view models calls checkUpdateUseCaseProvider.get() twice. Whether those two calls return the
    // same use case depends on how that use case is bound.
    return newInstance(dataStoreProvider.get(), branchListUseCaseProvider.get(), townshipListUseCaseProvider.get(), countryListUseCaseProvider.get(), specialBranchListUseCaseProvider.get(), checkUpdateUseCaseProvider.get());
  }

  /**
   * Static way in that matches the public constructor and takes the providers in the same order.
   */
  public static FetchApiViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<TownshipListUseCase> townshipListUseCaseProvider,
      Provider<CountryListUseCase> countryListUseCaseProvider,
      Provider<SpecialBranchListUseCase> specialBranchListUseCaseProvider,
      Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider) {
    return new FetchApiViewModel_Factory(dataStoreProvider, branchListUseCaseProvider, townshipListUseCaseProvider, countryListUseCaseProvider, specialBranchListUseCaseProvider, checkUpdateUseCaseProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so a caller that already has all six values can
   * build the view model directly. The arguments must follow the order of the view model
   * constructor.
   */
  public static FetchApiViewModel newInstance(DataStore<Preferences> dataStore,
      BranchListUseCase branchListUseCase, TownshipListUseCase townshipListUseCase,
      CountryListUseCase countryListUseCase, SpecialBranchListUseCase specialBranchListUseCase,
      CheckUpdateUseCase checkUpdateUseCase) {
    return new FetchApiViewModel(dataStore, branchListUseCase, townshipListUseCase, countryListUseCase, specialBranchListUseCase, checkUpdateUseCase);
  }
}
