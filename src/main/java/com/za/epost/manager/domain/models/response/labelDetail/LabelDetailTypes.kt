/*
 * Maps the label-detail type names onto classes from the searchResult and searchResponse packages,
 * so both sides use one set of types. Each alias is only another name for the same class, not a
 * copy, so values pass between label-detail and search-result code without conversion.
 */
package com.za.epost.manager.domain.models.response.labelDetail

import com.za.epost.manager.domain.models.response.searchResponse.PaymentMethods
import com.za.epost.manager.domain.models.response.searchResult.Remark
import com.za.epost.manager.domain.models.response.searchResult.ServicesFee
import com.za.epost.manager.domain.models.response.searchResult.Ticket
import com.za.epost.manager.domain.models.response.searchResult.Transaction

/**
 * The label detail shares these shapes with the search result, so it names the same classes.
 */
typealias DestinationBranch = com.za.epost.manager.domain.models.response.searchResult.DestinationBranch
/**
 * Same class as DestinationBranch above; the two spellings are fully interchangeable.
 */
typealias Destination_Branch = com.za.epost.manager.domain.models.response.searchResult.DestinationBranch
typealias Source_branch = com.za.epost.manager.domain.models.response.searchResult.SourceBranch
typealias DestinationRegion = com.za.epost.manager.domain.models.response.searchResult.DestinationRegion
typealias DestinationTown = com.za.epost.manager.domain.models.response.searchResult.DestinationTown
typealias DestinationTownship = com.za.epost.manager.domain.models.response.searchResult.DestinationTownship
typealias SourceRegion = com.za.epost.manager.domain.models.response.searchResult.SourceRegion
typealias SourceTown = com.za.epost.manager.domain.models.response.searchResult.SourceTown
typealias SourceTownship = com.za.epost.manager.domain.models.response.searchResult.SourceTownship
/**
 * Same class as SourceTownship above, under a second spelling.
 */
typealias Source_Township = com.za.epost.manager.domain.models.response.searchResult.SourceTownship
typealias Services = com.za.epost.manager.domain.models.response.searchResult.Services
/**
 * ServicesFee is imported; this alias only adds the snake_case name.
 */
typealias Services_fee = ServicesFee
/**
 * Unlike most aliases here, this one points into searchResponse, not searchResult.
 */
typealias Payable = com.za.epost.manager.domain.models.response.searchResponse.Payable
/**
 * A singular name for the imported PaymentMethods class.
 */
typealias PaymentMethod = PaymentMethods
typealias RemarkModel = Remark
typealias TicketsModel = Ticket
typealias TransactionParcel = Transaction
