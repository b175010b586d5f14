/*
 * Reuses the codList Meta class under this package, so both names refer to one type.
 */
package com.za.epost.manager.domain.models.response.labelList

typealias Meta = com.za.epost.manager.domain.models.response.codList.Meta
