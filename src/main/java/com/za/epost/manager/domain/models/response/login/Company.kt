/*
 * Company is another name for CompanyX in this package, not a separate class.
 */
package com.za.epost.manager.domain.models.response.login

typealias Company = CompanyX
