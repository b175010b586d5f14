/*
 * Declares one method that takes a MainActivity and returns nothing.
 */
package com.za.epost.manager;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
