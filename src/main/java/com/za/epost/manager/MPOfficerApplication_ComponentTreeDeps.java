/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.za.epost.manager;

public final class MPOfficerApplication_ComponentTreeDeps {
}
