/*
 * Wraps ReportChawViewModel_HiltModules.KeyModule.provide as a Dagger factory of Boolean. create
 * returns one shared instance, and get boxes the value that provide returns.
 */
package com.za.epost.manager.presentation.report.chaw;

import dagger.internal.Factory;

public final class ReportChawViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportChawViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportChawViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first used, on the first create call.
     */
    private static final ReportChawViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportChawViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
