// Stand-in for the app's own backend server: the endpoints of this area.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.ceil

// Counter acceptance: new labels (domestic and abroad) with their fees, the scan of a label and
// its weighing and acceptance, the origin's lists and search, the emergency hand-over (help scan)
// and smart envelopes.

// The status of a label accepted at its origin office (as the label detail area names it).
private const val ACCEPTED = "accept_from_origin_branch"

internal fun BackendServer.labelAcceptRoutes() {
    fun rows(name: String) = table(name).map { it.asJsonObject }
    fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
    fun JsonObject.int(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
    fun JsonObject.bool(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
    fun config() = rows("label_config").first()
    fun fee(name: String) = config().getAsJsonObject("fees").int(name)
    fun branchOf(call: Call): JsonObject = call.user!!.getAsJsonObject("current_branch")
    fun number(call: Call, name: String): Double = call.need(name).toDoubleOrNull()?.takeIf { it > 0 }
        ?: throw ApiError(422, "The $name must be a number more than 0.")
    fun json(text: String?): JsonObject =
        runCatching { JsonParser.parseString(text ?: "").asJsonObject }.getOrNull() ?: JsonObject()
    fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
    fun label(id: String?): JsonObject = find("labels", "id", id) ?: throw ApiError(404, "Label not found.")

    // --- places: branches, their township, town and region; special delivery locations
    fun township(postcode: String?) = rows("townships").firstOrNull { it.str("mp_post_code") == postcode }
    fun branchTownship(branch: JsonObject?) = find("townships", "id", branch?.int("township_id"))
    fun branchRecord(branch: JsonObject): JsonObject = JsonObject().apply {
        listOf("id", "name_en", "name_mm", "postcode", "latitude", "longitude").forEach { add(it, branch.get(it)) }
        addProperty("status", true)
        add("phones", JsonArray())
        branchTownship(branch)?.let { t ->
            add("township", t); add("town", t.get("town")); add("region", t.get("region"))
        }
    }
    fun branchRecord(id: Int) = find("branches", "id", id)?.let { branchRecord(it) }
    fun postOffice(postcode: String?) = rows("branches").firstOrNull { it.str("postcode") == postcode && it.str("type") == "mpost" }
    fun special(postcode: String?) = rows("special_locations").firstOrNull { it.str("postcode") == postcode }
    fun townOf(postcode: String?): Int? = (postOffice(postcode)?.let { branchTownship(it) } ?: township(postcode))
        ?.getAsJsonObject("town")?.int("id")

    // A route is flown when it joins two towns and one of its offices is served by air; a special
    // location is flown when it lies in another region (the first two digits of a postcode).
    fun isFlight(from: JsonObject?, to: JsonObject?): Boolean {
        if (from == null || to == null) return false
        val fromTown = branchTownship(from)?.getAsJsonObject("town")?.int("id")
        val toTown = branchTownship(to)?.getAsJsonObject("town")?.int("id")
        return fromTown != toTown && (from.bool("flight") || to.bool("flight"))
    }
    fun isFlightTo(from: JsonObject, postcode: String): Boolean = postOffice(postcode)?.let { isFlight(from, it) }
        ?: (special(postcode) != null && from.str("postcode")?.take(2) != postcode.take(2))

    // --- fees from the rate table
    fun rate(service: String?, item: String?) =
        rows("label_rates").firstOrNull { it.str("service_type") == service && it.str("item_type") == item }
            ?: throw ApiError(422, "The selected service type or item type is invalid.")
    fun shippingFee(rate: JsonObject, weight: Double): Int {
        if (weight > rate.get("max_weight").asDouble) {
            throw ApiError(422, "The weight may not be more than ${rate.get("max_weight").asString} kg.")
        }
        val over = weight - rate.get("base_weight").asDouble
        val steps = if (over > 1e-9) ceil(over / rate.get("step_weight").asDouble - 1e-9).toInt() else 0
        return rate.int("base_amount") + steps * rate.int("step_amount")
    }
    fun flightFee(rate: JsonObject, weight: Double): Int = ceil(weight).toInt() * rate.int("flight_fee_per_kg")
    // Postage of a domestic label: shipping, flight unless waived, locker and special delivery.
    fun postage(from: JsonObject, service: String?, item: String?, weight: Double, postcode: String,
                freeFlight: Boolean, locker: Boolean): Pair<Int, Int> {
        val rate = rate(service, item)
        if (postOffice(postcode) == null && special(postcode) == null) throw ApiError(422, "The destination postcode is invalid.")
        val flight = if (!freeFlight && isFlightTo(from, postcode)) flightFee(rate, weight) else 0
        val extra = (if (locker) fee("locker_fee") else 0) + (if (special(postcode) != null) fee("special_delivery_fee") else 0)
        return shippingFee(rate, weight) + extra to flight
    }

    // --- labels as the app reads them
    fun listItem(label: JsonObject): JsonObject = label.deepCopy().apply {
        branchRecord(label.int("accept_branch_id"))?.let { add("accept_branch", it); add("source_branch", it) }
        branchRecord(label.int("deliver_branch_id"))?.let { add("destination_branch", it) }
    }
    // One label in full: the record with its offices, places and what may be paid for it.
    fun detail(label: JsonObject): JsonObject = listItem(label).apply {
        // Labels to a special location or abroad have no destination office: the place stands for it.
        if (!has("destination_branch")) add("destination_branch", (special(label.str("destination_postcode"))?.deepCopy()
            ?: JsonObject().apply { listOf("name_en", "name_mm").forEach { addProperty(it, label.str("destination_country") ?: "-") } }))
        for (key in listOf("source_name", "destination_name", "source_address", "destination_address", "payment_type")) {
            if (get(key) == null || get(key).isJsonNull) addProperty(key, "")
        }
        for (side in listOf("source", "destination")) {
            val t = township(label.str("${side}_postcode")) ?: continue
            add("${side}_township", t); add("${side}_town", t.get("town")); add("${side}_region", t.get("region"))
        }
        if (get("services")?.isJsonObject != true) add("services", JsonObject())
        if (get("services_fee")?.isJsonObject != true) add("services_fee", JsonObject())
        val services = getAsJsonObject("services")
        val codDue = services.bool("cod") && !label.bool("deliver_paid")
        val shippingDue = !label.bool("accept_paid")
        for (key in listOf("payable", "checkable")) add(key, JsonObject().apply {
            addProperty("cod_fee", codDue); addProperty("shipping_fee", shippingDue)
        })
        fun button(method: String, label: String, bank: String?) = JsonObject().apply {
            addProperty("payment_method", method); addProperty("label", label)
            addProperty("icon", baseUrl + "images/payment/$method.svg")
            addProperty("payment_manner", if (bank == null) "cash" else "qr")
            addProperty("pay_api", bank?.let { "api/mobile/digital-payment/$it/by-qr" } ?: "")
            addProperty("check_api", if (bank == null) "" else "api/mobile/digital-payment/check-payment")
        }
        val all = listOf(button("cash", "Cash", null), button("kbz_pay", "KBZPay", "kbz"), button("aya_pay", "AYAPay", "aya"))
        // Unpaid: every way to pay; paid: the way it was paid.
        fun buttons(due: Boolean) = array(if (due) all else all.filter { it.str("payment_method") == label.str("payment_type") })
        add("payment_button_configs", JsonObject().apply { add("accept", buttons(shippingDue)); add("deliver", buttons(codDue)) })
        add("payment_methods", JsonObject().apply {
            add("accept", array(if (shippingDue) listOf(com.google.gson.JsonPrimitive("cash")) else emptyList()))
            add("deliver", JsonArray())
        })
        for (key in listOf("remarks", "tickets", "transaction", "agent_expenses")) if (!has(key)) add(key, JsonArray())
        addProperty("is_deleted", false); addProperty("missing", label.str("status") == "missing")
        addProperty("resend_request", false)
    }
    fun newTrackingCode(prefix: String, id: Int) = "%s%09d%s".format(prefix, id, "MM")

    // --- add label: configuration, insurance, flight, fee and the new label
    route("GET", "api/label/configuration") { _ ->
        config().deepCopy().apply { remove("fees") }
    }

    route("GET", "api/mobile/branch/is-flight") { call ->
        val from = find("branches", "id", call.need("accept_branch_id")) ?: throw ApiError(422, "The accept branch is invalid.")
        call.arg("deliver_location_postcode")?.let { postcode ->
            if (special(postcode) == null && postOffice(postcode) == null) throw ApiError(422, "The deliver location is invalid.")
            return@route isFlightTo(from, postcode)
        }
        isFlight(from, find("branches", "id", call.need("deliver_branch_id")) ?: throw ApiError(422, "The deliver branch is invalid."))
    }

    // Insurance is offered between known offices when the sender pays.
    route("POST", "api/label/can-use/insurance-service") { call ->
        val known = { p: String -> postOffice(p) != null || special(p) != null }
        mapOf("data" to (known(call.need("source_postcode")) && known(call.need("destination_postcode"))
                && call.arg("purchase_type") != "cfr"))
    }

    route("POST", "api/label/calculate/insurance-amount") { call ->
        val insurance = config().getAsJsonObject("insurance")
        val services = json(call.need("services"))
        val amount = json(call.need("services_fee")).int("insurance_amount")
        if (postOffice(call.need("destination_postcode")) == null && special(call.arg("destination_postcode")) == null) {
            throw ApiError(422, "The destination postcode is invalid.")
        }
        if (amount < insurance.int("min") || amount > insurance.int("max")) {
            throw ApiError(422, "The insurance amount must be between ${insurance.int("min")} and ${insurance.int("max")}.")
        }
        val percent = insurance.get("premium_percent").asDouble
        mapOf(
            "services" to mapOf("insurance_service" to true, "insurance_type" to (services.str("insurance_type") ?: insurance.str("type"))),
            "services_fee" to mapOf("insurance_amount" to amount, "premium_amount" to amount * percent / 100, "premium_percent" to percent)
        )
    }

    // The fee of a domestic label, a bare number.
    route("POST", "api/label/calculate_fees") { call ->
        val from = postOffice(call.need("source_postcode")) ?: throw ApiError(422, "The source postcode is invalid.")
        val (shipping, flight) = postage(from, call.arg("service_type"), call.arg("item_type"), number(call, "weight"),
            call.need("destination_postcode"), call.arg("free_flight_fee") == "true", call.arg("pickupls") == "true")
        shipping + flight
    }

    // A label taken at this counter: its fee is computed again and must match what the app charged.
    route("POST", "api/label") { call ->
        val branch = find("branches", "id", branchOf(call).int("id"))!!
        for (key in listOf("source_name", "destination_name", "include_products")) call.need(key)
        val sourcePhones = runCatching { JsonParser.parseString(call.need("source_phone")).asJsonArray }.getOrNull()
            ?.takeIf { it.size() > 0 && it.all { p -> p.asString.isNotBlank() } }
            ?: throw ApiError(422, "The source phone is invalid.")
        val special = call.arg("deliver_location_postcode").orEmpty().isNotEmpty()
        val destination = if (special) special(call.arg("deliver_location_postcode"))
            ?: throw ApiError(422, "The deliver location is invalid.")
        else find("branches", "id", call.arg("deliver_branch_id"))?.takeIf { it.int("id") != 0 }
            ?: throw ApiError(422, "The deliver branch is invalid.")
        val postcode = destination.str("postcode")!!
        val services = json(call.arg("services"))
        val fees = json(call.arg("services_fee"))
        val weight = number(call, "weight")
        val (shipping, flight) = postage(branch, call.arg("service_type"), call.arg("item_type"), weight, postcode,
            call.arg("free_flight_fee") == "true", call.arg("pickup_locker") == "true")
        if (call.arg("total_cost")?.toIntOrNull() != shipping + flight) {
            throw ApiError(422, "The total cost does not match the fee of ${shipping + flight}.")
        }
        val id = nextId("labels")
        val code = call.arg("tracking_code")?.takeIf { it.isNotBlank() }
            ?: newTrackingCode((if (call.arg("service_type") == "express") "E" else "R") + call.arg("item_type")!!.first().uppercaseChar(), id)
        if (find("labels", "tracking_code", code) != null) throw ApiError(422, "The tracking code has already been taken.")
        if (services.bool("insurance_service")) {
            val amount = fees.int("insurance_amount")
            val insurance = config().getAsJsonObject("insurance")
            if (amount < insurance.int("min") || amount > insurance.int("max")) throw ApiError(422, "The insurance amount is invalid.")
            fees.addProperty("premium_amount", amount * insurance.get("premium_percent").asDouble / 100)
        }
        fees.addProperty("shipping_fee", shipping); fees.addProperty("flight_fee", flight)
        services.addProperty("flight", flight > 0)
        services.addProperty("free_flight_fee", call.arg("free_flight_fee") == "true")
        val paid = call.arg("purchase_type") != "cfr"
        val time = now()
        table("labels").add(JsonObject().apply {
            addProperty("id", id); addProperty("label_id", id.toString()); addProperty("tracking_code", code)
            addProperty("status", ACCEPTED); addProperty("accept_branch_id", branch.int("id"))
            addProperty("deliver_branch_id", if (special) 0 else destination.int("id"))
            addProperty("company_id", call.arg("company_id")?.toIntOrNull() ?: 0)
            addProperty("creator_id", call.userId()); addProperty("creator_type", "user")
            for (key in listOf("accept_type", "item_type", "service_type", "purchase_type", "rating_type", "include_products",
                "source_name", "source_no", "source_street", "source_quarter", "destination_name", "destination_no",
                "destination_street", "destination_quarter")) addProperty(key, call.arg(key) ?: "")
            addProperty("payment_type", if (paid) "cash" else "")
            addProperty("weight", weight); addProperty("total_cost", (shipping + flight).toString()); addProperty("claim_amount", 0)
            add("source_phone", sourcePhones)
            add("destination_phone", runCatching { JsonParser.parseString(call.arg("destination_phone")).asJsonArray }.getOrNull() ?: JsonArray())
            addProperty("source_postcode", branch.str("postcode")); addProperty("destination_postcode", postcode)
            addProperty("source_address", listOf("source_no", "source_street", "source_quarter").mapNotNull { call.arg(it) }.joinToString(", "))
            addProperty("destination_address", listOf("destination_no", "destination_street", "destination_quarter").mapNotNull { call.arg(it) }.filter { it.isNotBlank() }.joinToString(", "))
            addProperty("pickup_at_po", call.arg("pickup_at_po") == "true"); addProperty("pickup_at_parcel_locker", call.arg("pickup_locker") == "true")
            addProperty("is_already_hold_mail", false); addProperty("is_international", false)
            addProperty("is_paid", paid); addProperty("accept_paid", paid); addProperty("deliver_paid", paid)
            add("services", services); add("services_fee", fees)
            addProperty("created_at", time); addProperty("created_date", time.take(10)); addProperty("updated_at", time); addProperty("accepted_at", time)
        })
        mapOf("message" to "Label created.", "tracking_code" to code)
    }

    // --- abroad: the fee from the country's rates (EMS, or the post's own letter and parcel rates)
    fun internationalFee(call: Call): Pair<Int, Int> {
        val country = find("countries", "id", call.need("destination_country"))?.takeIf { it.bool("active") }
            ?: throw ApiError(422, "The destination country is invalid.")
        val weight = number(call, "weight")
        val brackets = when (call.arg("service_type")) {
            "ems" -> country.getAsJsonArray("ems")
            "ims" -> if (country.bool("fp_available")) country.getAsJsonObject("fp")?.getAsJsonArray(call.arg("item_type") ?: "")
                else throw ApiError(422, "This service is not available to ${country.str("name_en")}.")
            else -> null
        } ?: throw ApiError(422, "The selected service type or item type is invalid.")
        val amount = brackets.map { it.asJsonObject }.sortedBy { it.get("weight").asDouble }
            .firstOrNull { weight <= it.get("weight").asDouble + 1e-9 }?.str("amount")?.toInt()
            ?: throw ApiError(422, "The weight is over the limit to ${country.str("name_en")}.")
        return amount to amount + fee("international_handling_fee")
    }

    route("POST", "api/mobile/international/label/calculate_fees") { call ->
        val (international, total) = internationalFee(call)
        mapOf("international" to international, "totalPrice" to total)
    }

    route("POST", "api/mobile/international/departure-label") { call ->
        for (key in listOf("source_name", "source_phone", "source_address", "destination_name", "destination_address",
            "destination_country")) call.need(key)
        val country = find("countries", "id", call.need("destination_country_id")) ?: throw ApiError(422, "The destination country is invalid.")
        val quantity = call.need("quantity").toIntOrNull()?.takeIf { it > 0 } ?: throw ApiError(422, "The quantity must be more than 0.")
        val fee = JsonObject().apply {
            addProperty("destination_country", country.int("id")); addProperty("service_type", call.arg("service_type"))
            addProperty("item_type", call.arg("type")); addProperty("weight", call.arg("weight"))
        }
        val (international, total) = internationalFee(Call("POST", call.path, emptyMap(), emptyMap(), emptyMap(), fee, emptyMap(), call.user))
        if (call.arg("total_cost")?.toIntOrNull() != total) throw ApiError(422, "The total cost does not match the fee of $total.")
        val manual = call.arg("tracking_type") == "true"
        val id = nextId("labels")
        val code = if (manual) call.need("tracking_code") else newTrackingCode(if (call.arg("service_type") == "ems") "EE" else "RR", id)
        if (find("labels", "tracking_code", code) != null) throw ApiError(422, "The tracking code has already been taken.")
        val branch = branchOf(call)
        val time = now()
        table("labels").add(JsonObject().apply {
            addProperty("id", id); addProperty("label_id", id.toString()); addProperty("tracking_code", code)
            addProperty("status", ACCEPTED); addProperty("accept_branch_id", branch.int("id")); addProperty("deliver_branch_id", 0)
            addProperty("creator_id", call.userId()); addProperty("creator_type", "user"); addProperty("accept_type", "walkin")
            addProperty("item_type", call.arg("type")); addProperty("service_type", call.arg("service_type"))
            addProperty("rating_type", "weight_rate"); addProperty("purchase_type", "cash"); addProperty("payment_type", "cash")
            addProperty("weight", call.arg("weight")?.toDoubleOrNull()); addProperty("quantity", quantity)
            addProperty("include_products", call.arg("include_products")); addProperty("total_cost", total.toString())
            addProperty("source_name", call.arg("source_name")); add("source_phone", array(listOf(com.google.gson.JsonPrimitive(call.arg("source_phone")))))
            addProperty("source_address", call.arg("source_address")); addProperty("source_postcode", branch.str("postcode"))
            for (key in listOf("destination_name", "destination_forename", "destination_address", "destination_email",
                "destination_country", "destination_sub_entity", "destination_zip_code", "destination_city", "destination_fax",
                "destination_postcode")) addProperty(key, call.arg(key))
            add("destination_phone", array(listOf(com.google.gson.JsonPrimitive(call.arg("destination_phones") ?: ""))))
            addProperty("destination_country_id", country.int("id")); addProperty("is_international", true)
            addProperty("is_paid", true); addProperty("accept_paid", true); addProperty("deliver_paid", true)
            addProperty("pickup_at_po", false); addProperty("pickup_at_parcel_locker", false); addProperty("is_already_hold_mail", false)
            add("services_fee", JsonObject().apply { addProperty("shipping_fee", international) })
            add("meta", JsonObject().apply {
                add("international_label", JsonObject().apply {
                    addProperty("category_type", call.arg("category_type")); addProperty("postcode", call.arg("destination_postcode"))
                    addProperty("tracking_type", if (manual) "manual" else "auto"); addProperty("value", call.arg("value"))
                    addProperty("class_handling", call.arg("class_handling"))
                    add("instruction", JsonObject().apply {
                        addProperty("instruction_type", call.arg("instruction_type")); addProperty("priority_type", call.arg("priority_type"))
                    })
                })
            })
            addProperty("created_at", time); addProperty("created_date", time.take(10)); addProperty("updated_at", time); addProperty("accepted_at", time)
        })
        mapOf("message" to "Label created.", "tracking_code" to code)
    }

    // --- scan: one label by its code, weighed and accepted at this counter
    route("GET", "api/label/searchByTrackingCode/{tracking_code}") { call ->
        val code = call.need("tracking_code")
        detail(rows("labels").firstOrNull { it.str("tracking_code").equals(code, true) } ?: throw ApiError(404, "Label not found."))
    }

    // The weight read at the counter replaces the sender's; the postage follows it.
    route("POST", "api/label/{ID}/confirm-weight") { call ->
        val label = label(call.need("ID"))
        if (label.str("status") != "pending") throw ApiError(422, "The label has already been accepted.")
        val weight = number(call, "weight")
        label.addProperty("weight", weight)
        if (label.str("rating_type") == "weight_rate") {
            val from = find("branches", "id", label.int("accept_branch_id"))!!
            val services = label.getAsJsonObject("services") ?: JsonObject()
            val (shipping, flight) = postage(from, label.str("service_type"), label.str("item_type"), weight,
                label.str("destination_postcode")!!, services.bool("free_flight_fee"), label.bool("pickup_at_parcel_locker"))
            val fees = label.getAsJsonObject("services_fee") ?: JsonObject().also { label.add("services_fee", it) }
            fees.addProperty("shipping_fee", shipping); fees.addProperty("flight_fee", flight)
            label.addProperty("total_cost", (shipping + flight + fees.int("sms_fee") + fees.int("pickup_service_fee")).toString())
        }
        label.addProperty("updated_at", now())
        mapOf("status" to "success")
    }

    // Accepting at the origin counter: a pending label becomes accepted here; what the sender
    // still owed is taken in cash.
    route("POST", "api/label/{ID}/accept/origin") { call ->
        val label = label(call.need("ID"))
        if (label.int("accept_branch_id") != branchOf(call).int("id")) throw ApiError(422, "This label belongs to another office.")
        if (label.str("status") != "pending") throw ApiError(422, "This label is already accepted.")
        val time = now()
        if (!label.bool("accept_paid")) {
            label.addProperty("accept_paid", true); label.addProperty("is_paid", true); label.addProperty("payment_type", "cash")
        }
        label.addProperty("status", ACCEPTED); label.addProperty("accepted_at", time); label.addProperty("updated_at", time)
        mapOf("status" to ACCEPTED)
    }

    // --- search: the labels of this origin office by code, or its pending, accepted and returned lists
    route("GET", "api/label/acceptLabel") { call ->
        val branch = branchOf(call).int("id")
        val code = call.arg("tracking_code")?.trim()
        val statuses = mapOf(
            "s_pending_count" to listOf("pending"), "s_accepted_count" to listOf(ACCEPTED),
            "s_return_count" to listOf("sendback_to_origin_branch", "arrived_to_origin_branch")
        )
        val mine = rows("labels").filter { it.int("accept_branch_id") == branch && !it.bool("is_international") }
        val items = if (!code.isNullOrEmpty()) mine.filter { it.str("tracking_code").orEmpty().contains(code, true) }
        else {
            val wanted = statuses[call.need("status_key")] ?: throw ApiError(422, "The selected status key is invalid.")
            mine.filter { it.str("status") in wanted }
        }
        page(call, items.sortedByDescending { it.int("id") }.map { listItem(it) })
    }

    // --- help scan: an arrived label handed over at once, to its addressee or another person
    route("POST", "api/label/{labelid}/boost_status") { call ->
        val label = label(call.need("labelid"))
        if (label.int("deliver_branch_id") != branchOf(call).int("id")) throw ApiError(403, "The label is not for this office.")
        val actions = (call.body as? JsonObject)?.getAsJsonArray("actions")?.map { it.asString }.orEmpty()
        if (actions.isEmpty()) throw ApiError(422, "The actions field is required.")
        if (actions.any { it !in listOf("arrived_to_destination_branch", "delivered") }) throw ApiError(422, "The selected action is invalid.")
        if (label.str("status") == "delivered") throw ApiError(422, "The label has already been delivered.")
        if (label.str("status") == "pending") throw ApiError(422, "The label has not been accepted yet.")
        val receiver = json(call.arg("meta")).getAsJsonObject("receiver")
        if (receiver?.str("name").isNullOrBlank()) throw ApiError(422, "The receiver name is required.")
        val time = now()
        label.addProperty("status", actions.last())
        label.add("receiver", receiver)
        if (actions.last() == "delivered") { label.addProperty("delivered_date", time); label.addProperty("deliver_paid", true) }
        label.addProperty("updated_at", time)
        mapOf("status" to actions.last())
    }

    // --- smart envelope: the flight fee of a received envelope, and its photo and weight
    route("POST", "api/smart-envelope/calculate-flight-fee") { call ->
        val code = call.need("tracking_code")
        if (!code.startsWith("SE") && !code.startsWith("SP")) throw ApiError(422, "The tracking code is not a smart envelope.")
        val weight = number(call, "weight")
        val to = rows("branches").firstOrNull { it.str("name_mm") == call.need("destination_branch") }
            ?: throw ApiError(422, "The destination branch is invalid.")
        val from = find("branches", "id", branchOf(call).int("id"))
        val flown = isFlight(from, to)
        mapOf("letter" to if (flown) flightFee(rate("register", "letter"), weight) else 0,
            "parcel" to if (flown) flightFee(rate("register", "parcel"), weight) else 0)
    }

    // A smart envelope is prepaid; receiving it makes it a label accepted at this office.
    route("POST", "api/smart-envelope/upload-image/{tracking_code}") { call ->
        val code = call.need("tracking_code")
        if (!code.startsWith("SE") && !code.startsWith("SP")) throw ApiError(422, "The tracking code is not a smart envelope.")
        val image = call.parts["image"]?.takeIf { it.bytes.isNotEmpty() } ?: throw ApiError(422, "The image field is required.")
        if (find("labels", "tracking_code", code) != null) throw ApiError(422, "The smart envelope has already been received.")
        val weight = number(call, "weight")
        val to = find("branches", "id", call.need("deliver_branch_id")) ?: throw ApiError(422, "The deliver branch is invalid.")
        val item = call.arg("item_type")?.takeIf { it.isNotEmpty() } ?: throw ApiError(422, "The item type is required.")
        val rate = rate("register", item)
        if (weight > rate.get("max_weight").asDouble) throw ApiError(422, "The weight is over the limit of a smart envelope.")
        val from = find("branches", "id", branchOf(call).int("id"))!!
        val freeFlight = call.arg("free_flight_fee") == "true"
        val flight = if (!freeFlight && isFlight(from, to)) flightFee(rate, weight) else 0
        val id = nextId("labels")
        val time = now()
        val path = "storage/smart-envelope/$code.png"
        table("labels").add(JsonObject().apply {
            addProperty("id", id); addProperty("label_id", id.toString()); addProperty("tracking_code", code)
            addProperty("status", ACCEPTED); addProperty("accept_branch_id", from.int("id")); addProperty("deliver_branch_id", to.int("id"))
            addProperty("creator_id", call.userId()); addProperty("creator_type", "user"); addProperty("accept_type", "smart_envelope")
            addProperty("item_type", item); addProperty("service_type", "register"); addProperty("rating_type", "flat_rate")
            addProperty("purchase_type", "cash"); addProperty("payment_type", "prepaid")
            addProperty("weight", weight); addProperty("total_cost", flight.toString()); addProperty("claim_amount", 0)
            addProperty("source_postcode", from.str("postcode")); addProperty("destination_postcode", to.str("postcode"))
            addProperty("is_paid", true); addProperty("accept_paid", true); addProperty("deliver_paid", true)
            addProperty("pickup_at_po", false); addProperty("pickup_at_parcel_locker", false); addProperty("is_already_hold_mail", false)
            add("services", JsonObject().apply {
                addProperty("preprint", true); addProperty("flight", isFlight(from, to)); addProperty("free_flight_fee", freeFlight)
            })
            add("services_fee", JsonObject().apply { addProperty("shipping_fee", 0); addProperty("flight_fee", flight) })
            addProperty("image", path); addProperty("image_size", image.bytes.size)
            addProperty("created_at", time); addProperty("created_date", time.take(10)); addProperty("updated_at", time); addProperty("accepted_at", time)
        })
        mapOf("data" to mapOf("id" to id, "tracking_code" to code, "type" to item, "image" to baseUrl + path, "created_at" to time))
    }
}
