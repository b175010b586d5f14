/*
 * Builds BuyerInfoViewModel objects for Dagger with a no-argument constructor. The factory holds
 * no state, so create always returns one shared instance, while get still makes a new view model
 * each time.
 */
package com.za.epost.manager.presentation.sale.buyer_info;

import dagger.internal.Factory;

public final class BuyerInfoViewModel_Factory implements Factory<BuyerInfoViewModel> {
  @Override
  public BuyerInfoViewModel get() {
    return newInstance();
  }

  public static BuyerInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuyerInfoViewModel newInstance() {
    return new BuyerInfoViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first used.
     */
    private static final BuyerInfoViewModel_Factory INSTANCE = new BuyerInfoViewModel_Factory();
  }
}
