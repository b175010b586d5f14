/*
 * Supplies the app-wide Dagger component through ApplicationComponentManager and injects
 * MPOfficerApplication from it in onCreate. The component is built from
 * DaggerMPOfficerApplication_HiltComponents_SingletonC, with the application as its context
 * module. Injection runs before super.onCreate, so injected fields are set before the rest of
 * onCreate.
 */
package com.za.epost.manager;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hand-written equivalent of what Hilt generates for @HiltAndroidApp. It names the
 * Dagger-generated component, so it is compiled in the Dagger pass (see app/pom.xml).
 */
public abstract class Hilt_MPOfficerApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMPOfficerApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MPOfficerApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Subclasses that override onCreate must call super (CallSuper); otherwise this injection
    // never happens.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps injection to a single time even if hiltInternalInject is called again.
    if (!injected) {
      injected = true;
      ((MPOfficerApplication_GeneratedInjector) generatedComponent()).injectMPOfficerApplication(UnsafeCasts.<MPOfficerApplication>unsafeCast(this));
    }
  }
}
