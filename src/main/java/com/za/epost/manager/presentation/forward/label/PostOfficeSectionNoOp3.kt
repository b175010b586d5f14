/*
 * An empty callback, for handlers that must exist but do nothing.
 */
package com.za.epost.manager.presentation.forward.label

internal object PostOfficeSectionNoOp3 : Function0<Unit> {
  override fun invoke() {
  }
}
