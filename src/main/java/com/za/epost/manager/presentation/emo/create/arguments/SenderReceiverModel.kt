/*
 * Bundles a party's name, address parts, phone list, nrc, branch, township and location_info into
 * one mutable holder.
 */
package com.za.epost.manager.presentation.emo.create.arguments

class SenderReceiverModel(
    var name: String,
    var no: String,
    var street: String,
    var quarter: String,
    var phone: ArrayList<String>,
    var nrc: String,
    var branch: EMObranch,
    var township: EMOTownship,
    var location_info: String,

    )
