/*
 * Declares one method that takes an MPOfficerApplication and returns nothing.
 */
package com.za.epost.manager;

public interface MPOfficerApplication_GeneratedInjector {
  void injectMPOfficerApplication(MPOfficerApplication mPOfficerApplication);
}
