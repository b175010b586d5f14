// Stand-in for the app's own backend server: the endpoints of this area (mailbags, forward mailbags
// and redirected labels, EMO, COD), over the tables mailbags, forward_mailbags, emos, emo_rates, cods
// and the shared labels.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal fun BackendServer.mailbagRoutes() {
    fun rows(name: String) = table(name).map { it.asJsonObject }
    fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
    fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
    fun JsonObject.int(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
    fun branchId(call: Call): Int = call.user!!.getAsJsonObject("current_branch").get("id").asInt
    fun ok() = mapOf("success" to true)
    fun branch(id: Int): JsonObject? = find("branches", "id", id)
    // A branch as the app's models read it nested in records: names, postcode and township.
    fun branchBrief(id: Int): JsonObject? = branch(id)?.let { b ->
        JsonObject().apply {
            listOf("id", "name_en", "name_mm", "postcode", "type", "emo").forEach { add(it, b.get(it)) }
            addProperty("status", true)
            add("township", find("townships", "id", b.int("township_id")))
        }
    }

    // --- mailbags: outbound ones leave the user's branch, inbound ones come to it.
    // Labels and nested bags are kept as ids; weights and counts are worked out from them.
    fun bag(id: String?): JsonObject = find("mailbags", "id", id) ?: throw ApiError(404, "Mailbag not found.")
    fun bagLabels(bag: JsonObject) = bag.getAsJsonArray("labels").mapNotNull { find("labels", "id", it.asInt) }
    fun nestedBags(bag: JsonObject) = bag.getAsJsonArray("nested_ids").mapNotNull { find("mailbags", "id", it.asInt) }
    fun openBagOf(labelId: Int): JsonObject? = rows("mailbags").firstOrNull {
        it.str("status") != "complete" && it.getAsJsonArray("labels").any { l -> l.asInt == labelId }
    }
    fun bagWeight(bag: JsonObject): Double = bagLabels(bag).sumOf { it.get("weight")?.asDouble ?: 0.0 } +
            (bag.get("extra_weight")?.asDouble ?: 0.0) + nestedBags(bag).sumOf { bagWeight(it) }
    fun count(bag: JsonObject, itemType: String): Int =
        bagLabels(bag).count { it.str("item_type") == itemType } + nestedBags(bag).sumOf { count(it, itemType) }

    fun bagSummary(bag: JsonObject): JsonObject = JsonObject().apply {
        bag.entrySet().filter { it.key != "labels" && it.key != "nested_ids" }.forEach { add(it.key, it.value) }
        addProperty("total_weight", bagWeight(bag))
        addProperty("letter_count", count(bag, "letter"))
        addProperty("parcel_count", count(bag, "parcel"))
        val from = branch(bag.int("source_branch_id"))
        val to = branch(bag.int("destination_branch_id"))
        add("label", JsonObject().apply {
            addProperty("long", "${from?.str("name_mm")} to ${to?.str("name_mm")}")
            addProperty("short", "${from?.str("postcode")} to ${to?.str("postcode")}")
        })
    }

    fun bagDetail(bag: JsonObject): JsonObject = bagSummary(bag).apply {
        add("labels", array(bagLabels(bag).map { l ->
            JsonObject().apply {
                add("id", l.get("id")); add("tracking_code", l.get("tracking_code")); add("status", l.get("status"))
                addProperty("accept_branch_id", l.int("accept_branch_id").toString())
                addProperty("is_checked", l.str("status") == "arrived_to_destination_branch")
            }
        }))
        add("nested_bags", array(nestedBags(bag).map { bagSummary(it) }))
    }

    fun history(bag: JsonObject, status: String, call: Call) {
        val histories = bag.getAsJsonArray("histories")
        histories.add(JsonObject().apply {
            addProperty("id", histories.size() + 1); addProperty("status", status)
            addProperty("creator", call.user!!.str("name")); addProperty("created_at", now())
        })
    }

    fun inbound(call: Call) = rows("mailbags").filter { it.int("destination_branch_id") == branchId(call) && it.str("status") != "pending" }
    fun outbound(call: Call) = rows("mailbags").filter { it.int("source_branch_id") == branchId(call) }
    // A pending outbound bag of the user's branch: the only kind that may still change.
    fun openOutbound(call: Call, id: String?): JsonObject = bag(id).also {
        if (it.int("source_branch_id") != branchId(call)) throw ApiError(403, "The mailbag belongs to another office.")
        if (it.str("status") != "pending") throw ApiError(422, "The mailbag has already been sent.")
    }

    // Inbound "pending" bags are the ones on their way here.
    route("GET", "api/mailbag-inbound/list/{status_key}") { call ->
        val status = if (call.need("status_key") == "pending") "process" else call.need("status_key")
        page(call, inbound(call).filter { it.str("status") == status }.sortedByDescending { it.int("id") }.map { bagSummary(it) })
    }
    route("GET", "api/mailbag-outbound/list/{status_key}") { call ->
        val status = call.need("status_key")
        page(call, outbound(call).filter { it.str("status") == status }.sortedByDescending { it.int("id") }.map { bagSummary(it) })
    }
    route("GET", "api/mailbag-inbound/detail/{id}") { call ->
        val bag = bag(call.need("id"))
        if (bag.int("destination_branch_id") != branchId(call)) throw ApiError(404, "Mailbag not found.")
        mapOf("data" to bagDetail(bag))
    }
    route("GET", "api/mailbag-outbound/detail/{id}") { call ->
        val bag = bag(call.need("id"))
        if (bag.int("source_branch_id") != branchId(call)) throw ApiError(404, "Mailbag not found.")
        mapOf("data" to bagDetail(bag))
    }
    route("GET", "api/mailbag-inbound/serach_by_trackingcode/{tracking_code}") { call ->
        val bag = inbound(call).firstOrNull { it.str("tracking_code").equals(call.need("tracking_code"), true) }
            ?: throw ApiError(404, "Mailbag not found.")
        mapOf("data" to bagDetail(bag))
    }
    route("GET", "api/mailbag-outbound/serach_by_trackingcode/{tracking_code}") { call ->
        val bag = outbound(call).firstOrNull { it.str("tracking_code").equals(call.need("tracking_code"), true) }
            ?: throw ApiError(404, "Mailbag not found.")
        mapOf("data" to bagDetail(bag))
    }

    // Arrival: the checked labels arrive (ready to deliver here), the ones not checked are missing,
    // and the bag is done. Labels travel as accepted at the origin until then.
    route("POST", "api/mailbag-inbound/arrived-to-destination") { call ->
        val bag = inbound(call).firstOrNull { it.str("tracking_code") == call.need("bag_tracking_code") }
            ?: throw ApiError(404, "Mailbag not found.")
        if (bag.str("status") != "process") throw ApiError(422, "The mailbag has already arrived.")
        val codes = (call.body as? JsonObject)?.getAsJsonArray("labels_tracking_code")?.map { it.asString } ?: emptyList()
        if (codes.isEmpty()) throw ApiError(422, "The labels tracking code field is required.")
        val labels = bagLabels(bag)
        codes.firstOrNull { code -> labels.none { it.str("tracking_code") == code } }
            ?.let { throw ApiError(422, "The label $it is not in this mailbag.") }
        labels.forEach { it.addProperty("status", if (it.str("tracking_code") in codes) "arrived_to_destination_branch" else "missing") }
        bag.addProperty("status", "complete")
        bag.addProperty("is_confirm", true)
        bag.addProperty("received_weight", bagWeight(bag))
        history(bag, "complete", call)
        ok()
    }

    route("POST", "api/mailbag-outbound/send-to-destination") { call ->
        val bag = outbound(call).firstOrNull { it.str("tracking_code") == call.need("bag_tracking_code") }
            ?: throw ApiError(404, "Mailbag not found.")
        if (bag.str("status") != "pending") throw ApiError(422, "The mailbag has already been sent.")
        val weight = call.need("weight").toDoubleOrNull()?.takeIf { it > 0 } ?: throw ApiError(422, "The weight must be more than 0.")
        if (bag.getAsJsonArray("labels").isEmpty && bag.getAsJsonArray("nested_ids").isEmpty)
            throw ApiError(422, "The mailbag is empty.")
        bag.addProperty("status", "process")
        bag.addProperty("send_weight", weight)
        bag.addProperty("weight", weight)
        nestedBags(bag).forEach { it.addProperty("status", "process") }
        history(bag, "process", call)
        ok()
    }

    // Labels that do not exist are "missing" and labels already in an open bag "duplicate"; the app
    // reads both from the 422 message (a JSON string) and may retry with force to skip them. Any
    // other refusal uses another status, since the app parses every 422 of this call as that JSON.
    route("POST", "api/mailbag-outbound/create") { call ->
        val body = call.body as? JsonObject ?: throw ApiError(400, "The mailbag is required.")
        val code = call.arg("bag_tracking_code")?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw ApiError(400, "The bag tracking code field is required.")
        if (find("mailbags", "tracking_code", code) != null) throw ApiError(409, "The bag tracking code has already been taken.")
        val destination = call.arg("destination_branch_id")?.toIntOrNull() ?: 0
        if (branch(destination) == null || destination == branchId(call)) throw ApiError(400, "The selected destination branch is invalid.")
        val codes = body.getAsJsonArray("labels_tracking_code")?.map { it.asString } ?: emptyList()
        val missing = codes.filter { find("labels", "tracking_code", it) == null }
        val duplicate = codes.mapNotNull { c ->
            val label = find("labels", "tracking_code", c) ?: return@mapNotNull null
            openBagOf(label.int("id"))?.let { other ->
                mapOf("label_tracking_code" to c, "bag_tracking_code" to other.str("tracking_code"), "maker_name" to other.str("creator"))
            }
        }
        if ((missing.isNotEmpty() || duplicate.isNotEmpty()) && call.arg("force") != "true") {
            throw ApiError(422, gson.toJson(mapOf("missing" to missing, "duplicate" to duplicate)))
        }
        val nested = body.getAsJsonArray("nested_ids")?.map { it.asInt } ?: emptyList()
        nested.forEach { id ->
            val inner = find("mailbags", "id", id)?.takeIf { it.int("source_branch_id") == branchId(call) && it.str("status") == "pending" }
                ?: throw ApiError(400, "The nested mailbag $id cannot be packed.")
            if (inner.int("destination_branch_id") != destination) throw ApiError(400, "The nested mailbag goes to another office.")
            if (rows("mailbags").any { b -> b.getAsJsonArray("nested_ids").any { it.asInt == id } })
                throw ApiError(400, "The mailbag ${inner.str("tracking_code")} is already packed.")
        }
        val id = nextId("mailbags")
        val created = now()
        val bag = JsonObject().apply {
            addProperty("id", id); addProperty("mailbag_id", id); addProperty("tracking_code", code)
            addProperty("status", "pending"); addProperty("type", call.arg("bag_type") ?: "express")
            addProperty("source_branch_id", branchId(call)); addProperty("destination_branch_id", destination)
            add("labels", array(codes.filter { it !in missing && duplicate.none { d -> d["label_tracking_code"] == it } }
                .map { find("labels", "tracking_code", it)!!.get("id") }))
            add("nested_ids", array(nested.map { JsonPrimitive(it) }))
            addProperty("weight", 0.0); addProperty("send_weight", 0.0); addProperty("received_weight", 0.0)
            addProperty("extra_weight", body.get("extra_weight")?.asDouble ?: 0.0)
            listOf("extra_register_letter_count", "extra_register_parcel_count", "extra_ordinary_letter_count",
                "extra_money_order", "extra_vpp_count", "extra_vpl_count").forEach { addProperty(it, body.int(it)) }
            addProperty("is_confirm", false)
            addProperty("creator", call.user!!.str("name")); addProperty("creator_id", call.userId())
            addProperty("created_at", created); addProperty("created_date", created.substring(0, 10))
            add("histories", JsonArray())
        }
        history(bag, "pending", call)
        table("mailbags").add(bag)
        mapOf("mailbag_tracking_code" to code)
    }

    // The app sends the new totals of the extra items, not the amounts added.
    route("POST", "api/mailbag-outbound/update-extra") { call ->
        val bag = openOutbound(call, call.need("transaction_id"))
        listOf("extra_register_letter_count", "extra_register_parcel_count", "extra_ordinary_letter_count",
            "extra_money_order", "extra_vpp_count", "extra_vpl_count").forEach {
            val value = call.need(it).toIntOrNull()?.takeIf { v -> v >= 0 } ?: throw ApiError(422, "The $it must be a number.")
            bag.addProperty(it, value)
        }
        bag.addProperty("extra_weight", call.need("extra_weight").toDoubleOrNull() ?: throw ApiError(422, "The extra weight must be a number."))
        ok()
    }

    route("POST", "api/mailbag-outbound/add-label") { call ->
        val bag = openOutbound(call, call.need("transaction_id"))
        val label = find("labels", "tracking_code", call.need("tracking_code")) ?: throw ApiError(404, "Label not found.")
        openBagOf(label.int("id"))?.let { throw ApiError(422, "The label is already in mailbag ${it.str("tracking_code")}.") }
        bag.getAsJsonArray("labels").add(label.int("id"))
        ok()
    }

    route("POST", "api/mailbag-outbound/remove-label") { call ->
        val bag = openOutbound(call, call.need("transaction_id"))
        val labels = bag.getAsJsonArray("labels")
        val index = labels.indexOfFirst { it.asString == call.need("label_id") }
        if (index < 0) throw ApiError(422, "The label is not in this mailbag.")
        labels.remove(index)
        ok()
    }

    // A pending bag of this office going to the same destination may be packed into another one;
    // with_auto_add packs it into transaction_id straight away.
    route("GET", "api/mailbag-outbound/search-by-tracking-code/{mailbag_tracking_code}/for-nested-pack") { call ->
        val inner = outbound(call).firstOrNull { it.str("tracking_code").equals(call.need("mailbag_tracking_code"), true) }
            ?: throw ApiError(404, "Mailbag not found.")
        if (inner.str("status") != "pending") throw ApiError(422, "The mailbag has already been sent.")
        if (inner.int("destination_branch_id").toString() != call.need("destination_branch_id"))
            throw ApiError(422, "The mailbag goes to another office.")
        if (rows("mailbags").any { b -> b.getAsJsonArray("nested_ids").any { it.asInt == inner.int("id") } })
            throw ApiError(422, "The mailbag is already packed.")
        if (call.arg("with_auto_add") == "true") {
            val outer = openOutbound(call, call.need("transaction_id"))
            if (outer.int("id") == inner.int("id")) throw ApiError(422, "A mailbag cannot be packed into itself.")
            outer.getAsJsonArray("nested_ids").add(inner.int("id"))
        }
        mapOf("data" to bagSummary(inner).apply {
            addProperty("calculated_weight", bagWeight(inner)); addProperty("is_deleted", false)
            addProperty("extra_letter_count", listOf("extra_register_letter_count", "extra_ordinary_letter_count", "extra_vpl_count").sumOf { inner.int(it) })
            addProperty("extra_parcel_count", listOf("extra_register_parcel_count", "extra_vpp_count").sumOf { inner.int(it) })
        })
    }

    route("POST", "api/mailbag-outbound/remove-nested-mailbag") { call ->
        val bag = openOutbound(call, call.need("transaction_id"))
        val nested = bag.getAsJsonArray("nested_ids")
        val index = nested.indexOfFirst { it.asString == call.need("nested_id") }
        if (index < 0) throw ApiError(422, "The mailbag is not packed in this one.")
        nested.remove(index)
        ok()
    }

    // --- forward mailbags passing through the office: checked in on arrival, checked out to go on.
    fun forward(fw: JsonObject): JsonObject = fw.deepCopy().apply {
        add("current_branch", branchBrief(fw.int("current_branch_id")))
        add("label", JsonObject().apply {
            addProperty("long", "${fw.str("source")} to ${fw.str("destination")}")
            addProperty("short", "${branch(fw.int("source_branch_id"))?.str("postcode")} to ${branch(fw.int("destination_branch_id"))?.str("postcode")}")
        })
    }
    fun forwardBag(code: String) = rows("forward_mailbags").firstOrNull { it.str("tracking_code").equals(code, true) }
        ?: throw ApiError(404, "Mailbag not found.")

    route("GET", "api/forward/mailbag/search") { call ->
        mapOf("data" to array(listOf(forward(forwardBag(call.need("tracking_code"))))))
    }
    route("GET", "api/forward/mailbag/{type}/list") { call ->
        val status = when (call.need("type")) { "checkin" -> "checkin_transit"; "checkout" -> "checkout_transit"; else -> throw ApiError(404, "Unknown list.") }
        page(call, rows("forward_mailbags").filter { it.int("current_branch_id") == branchId(call) && it.str("transaction_status") == status }
            .sortedByDescending { it.int("id") }.map { forward(it) })
    }
    route("POST", "api/forward/mailbag/checkin") { call ->
        val fw = forwardBag(call.need("tracking_code"))
        if (fw.int("current_branch_id") == branchId(call) && fw.str("transaction_status") == "checkin_transit")
            throw ApiError(422, "The mailbag has already been checked in.")
        if (fw.int("destination_branch_id") == branchId(call)) throw ApiError(422, "The mailbag ends at this office; receive it as inbound.")
        fw.addProperty("current_branch_id", branchId(call))
        fw.addProperty("transaction_status", "checkin_transit")
        fw.addProperty("checkin_at", now())
        mapOf("data" to forward(fw))
    }
    route("POST", "api/forward/mailbag/checkout") { call ->
        val fw = forwardBag(call.need("tracking_code"))
        if (fw.int("current_branch_id") != branchId(call) || fw.str("transaction_status") != "checkin_transit")
            throw ApiError(422, "Check the mailbag in first.")
        fw.addProperty("transaction_status", "checkout_transit")
        fw.addProperty("checkout_at", now())
        mapOf("data" to forward(fw))
    }

    // --- a label found by its code for redirecting, and the redirect to another office's area
    fun labelDetail(label: JsonObject): JsonObject = label.deepCopy().apply {
        for (side in listOf("source", "destination")) {
            val township = rows("townships").firstOrNull { it.str("mp_post_code") == label.str("${side}_postcode") } ?: continue
            add("${side}_township", township)
            add("${side}_town", township.get("town"))
            add("${side}_region", township.get("region"))
        }
        branchBrief(label.int("accept_branch_id"))?.let { add("accept_branch", it) }
        branchBrief(label.int("deliver_branch_id"))?.let { add("destination_branch", it) }
    }

    route("GET", "api/label/searchByTrackingCode/{tracking_code}") { call ->
        labelDetail(find("labels", "tracking_code", call.need("tracking_code")) ?: throw ApiError(404, "Label not found."))
    }
    route("POST", "api/redirect/make-redirect") { call ->
        val label = find("labels", "tracking_code", call.need("label_tracking_code")) ?: throw ApiError(404, "Label not found.")
        if (label.str("status") in listOf("delivered", "sentback_to_customer")) throw ApiError(422, "The label has already been delivered.")
        val postcode = call.need("destination_postcode")
        val office = rows("branches").firstOrNull { it.str("postcode") == postcode && it.str("type") == "mpost" }
            ?: throw ApiError(422, "The selected post office is invalid.")
        val no = call.need("destination_no"); val street = call.need("destination_street"); val quarter = call.need("destination_quarter")
        label.addProperty("destination_postcode", postcode)
        label.addProperty("destination_no", no); label.addProperty("destination_street", street)
        label.addProperty("destination_quarter", quarter)
        label.addProperty("destination_address", "$no, $street, $quarter")
        label.addProperty("deliver_branch_id", office.int("id"))
        label.addProperty("redirected", true)
        label.addProperty("updated_at", now())
        ok()
    }

    // --- EMO: money orders sent from this office (outbound) or paid out here (inbound)
    fun emo(id: String?): JsonObject = find("emos", "id", id) ?: throw ApiError(404, "EMO not found.")
    fun fee(amount: Int, type: String): Int {
        if (amount <= 0) throw ApiError(422, "The amount must be more than 0.")
        val rate = rows("emo_rates").filter { it.str("type") == type }.sortedBy { it.int("max_amount") }
            .firstOrNull { amount <= it.int("max_amount") } ?: throw ApiError(422, "The amount is over the limit for $type.")
        return rate.int("fee") + amount * rate.int("percent") / 100
    }
    fun party(text: String): JsonObject = try {
        JsonParser.parseString(text).asJsonObject
    } catch (e: Exception) {
        throw ApiError(422, "The sender and receiver must be JSON.")
    }
    fun payOut(call: Call, receiver: JsonObject): Any {
        val emo = emo(call.need("emo"))
        if (emo.int("destination_branch") != branchId(call)) throw ApiError(403, "The EMO is paid out at another office.")
        if (emo.str("status") != "process") throw ApiError(422, "The EMO has already been paid or cancelled.")
        emo.addProperty("status", "complete")
        emo.add("receiver", receiver)
        emo.addProperty("paid_at", now())
        return page(call, listOf(emo))
    }

    route("GET", "api/emo/calculate_fee") { call -> fee(call.need("amount").toIntOrNull() ?: 0, call.need("type")) }
    route("GET", "api/emo/inbound") { call ->
        page(call, rows("emos").filter { it.int("destination_branch") == branchId(call) && it.str("status") == call.need("status") }
            .sortedByDescending { it.int("id") })
    }
    route("GET", "api/emo/outbound") { call ->
        page(call, rows("emos").filter { it.int("origin_branch") == branchId(call) && it.str("status") == call.need("status") }
            .sortedByDescending { it.int("id") })
    }
    route("GET", "api/emo/paid/{emo}") { call ->
        val emo = emo(call.need("emo"))
        val to = emo.getAsJsonObject("destination")
        payOut(call, JsonObject().apply {
            add("name", to.get("name")); addProperty("phone", to.getAsJsonArray("phone")?.firstOrNull()?.asString ?: "")
            add("nrcno", to.get("nrc"))
        })
    }
    route("GET", "api/emo/{id}") { call -> emo(call.need("id")) }

    route("POST", "api/emo") { call ->
        val amount = call.need("amount").toIntOrNull() ?: throw ApiError(422, "The amount must be a number.")
        val type = call.need("type")
        val source = party(call.need("source"))
        val destination = party(call.need("destination"))
        for (p in listOf(source, destination)) {
            if (p.str("name").isNullOrBlank()) throw ApiError(422, "The name field is required.")
            if (p.getAsJsonArray("phone")?.firstOrNull()?.asString.isNullOrBlank()) throw ApiError(422, "The phone field is required.")
        }
        val to = call.need("destination_branch").toInt()
        if (branchBrief(to)?.get("emo")?.asBoolean != true) throw ApiError(422, "The selected office does not take EMO.")
        val from = call.need("source_branch").toInt()
        val serviceFee = fee(amount, type)
        source.add("branch", branchBrief(from)); destination.add("branch", branchBrief(to))
        val id = nextId("emos")
        val created = now()
        table("emos").add(JsonObject().apply {
            addProperty("id", id); addProperty("emo_code", "EMO${60000000 + id}"); addProperty("type", type)
            addProperty("status", "process"); addProperty("agent_id", call.userId())
            add("agent", JsonObject().apply { addProperty("id", call.userId()); add("name", call.user!!.get("name")) })
            addProperty("company_id", call.arg("company_id")?.toIntOrNull() ?: 0)
            addProperty("origin_branch", from); addProperty("destination_branch", to)
            add("source", source); add("destination", destination)
            addProperty("send_amount", amount + serviceFee); addProperty("actual_amount", amount)
            addProperty("service_fee", serviceFee); addProperty("pickup_at_po", true)
            addProperty("created_at", created); addProperty("create_date", created.substring(0, 10))
            addProperty("create_time", created.substring(11)); addProperty("sending_at", created)
            addProperty("sending_date", created.substring(0, 10)); addProperty("sending_time", created.substring(11))
            add("remarks", JsonArray()); add("tickets", JsonArray())
        })
        mapOf("message" to "EMO created.", "data" to mapOf("id" to id, "emo_code" to "EMO${60000000 + id}"))
    }
    route("POST", "api/emo/remark/{id}") { call ->
        val emo = emo(call.need("id"))
        val remarks = emo.getAsJsonArray("remarks")
        remarks.add(JsonObject().apply {
            addProperty("id", remarks.size() + 1); addProperty("remark", call.need("remark"))
            addProperty("author_id", call.userId())
            add("author", JsonObject().apply { addProperty("id", call.userId()); add("name", call.user!!.get("name")) })
            addProperty("remarkable_id", emo.int("id")); addProperty("remarkable_type", "emo")
            addProperty("created_at", now())
        })
        ok()
    }
    // The receiver arrives as a JSON string {name, phone, nrcno} of whoever collects the money.
    route("POST", "api/emo/paid_delegate/{emo}") { call ->
        val receiver = party(call.need("receiver"))
        if (receiver.str("name").isNullOrBlank() || receiver.str("phone").isNullOrBlank())
            throw ApiError(422, "The receiver's name and phone are required.")
        payOut(call, receiver)
    }
    route("POST", "api/emo/{emo}/{status}") { call ->
        if (call.need("status") != "cancel") throw ApiError(422, "The selected status is invalid.")
        val emo = emo(call.need("emo"))
        if (emo.int("origin_branch") != branchId(call)) throw ApiError(403, "The EMO was sent from another office.")
        if (emo.str("status") != "process") throw ApiError(422, "The EMO has already been paid or cancelled.")
        emo.addProperty("status", "cancel")
        call.arg("remark")?.takeIf { it.isNotBlank() }?.let { remark ->
            val remarks = emo.getAsJsonArray("remarks")
            remarks.add(JsonObject().apply {
                addProperty("id", remarks.size() + 1); addProperty("remark", remark); addProperty("author_id", call.userId())
                add("author", JsonObject().apply { addProperty("id", call.userId()); add("name", call.user!!.get("name")) })
                addProperty("created_at", now())
            })
        }
        mapOf("status" to "cancel")
    }
    route("POST", "api/ticket/emo/{id}") { call ->
        val emo = emo(call.need("id"))
        val tickets = emo.getAsJsonArray("tickets")
        tickets.add(JsonObject().apply {
            addProperty("id", tickets.size() + 1); addProperty("type", call.arg("type") ?: "")
            addProperty("body", call.need("body")); addProperty("status", "open")
            addProperty("issuer_id", call.userId()); add("issuer_name", call.user!!.get("name"))
            addProperty("created_at", now())
        })
        ok()
    }

    // --- COD: cash collected at this office for delivered labels, cleared with the label's COD code
    fun cod(id: String?): JsonObject = find("cods", "id", id) ?: throw ApiError(404, "COD not found.")
    fun codOut(cod: JsonObject): JsonObject = cod.deepCopy().apply {
        val label = find("labels", "id", cod.int("label_id")) ?: return@apply
        add("label", label.deepCopy().apply {
            branchBrief(label.int("accept_branch_id"))?.let { add("accept_branch", it); add("source_branch", it) }
            branchBrief(label.int("deliver_branch_id"))?.let { add("destination_branch", it) }
            addProperty("cod_code", cod.str("cod_code"))
            if (!has("include_products")) addProperty("include_products", "")
            if (!has("merchant_id")) addProperty("merchant_id", 0)
            if (!has("quantity")) addProperty("quantity", 1)
            add("services_fee", JsonObject().apply { addProperty("cod_fee", cod.str("actual_amount")?.toIntOrNull() ?: 0) })
            if (!has("transaction")) add("transaction", JsonArray())
            if (!has("remarks")) add("remarks", JsonArray())
            if (!has("tickets")) add("tickets", JsonArray())
        })
    }
    fun cods(call: Call, status: String) = page(call, rows("cods")
        .filter { it.int("branch_id") == branchId(call) && it.str("status") == status }
        .sortedByDescending { it.int("id") }.map { codOut(it) })

    route("GET", "api/cod-pending") { call -> cods(call, "pending") }
    route("GET", "api/cod-complete") { call -> cods(call, "complete") }
    route("GET", "api/cod/{ID}") { call -> codOut(cod(call.need("ID"))) }
    route("POST", "api/cod/paid/{ID}") { call ->
        val cod = cod(call.need("ID"))
        if (cod.int("branch_id") != branchId(call)) throw ApiError(403, "The COD belongs to another office.")
        if (cod.str("status") != "pending") throw ApiError(422, "The COD has already been cleared.")
        if (call.need("cod_code") != cod.str("cod_code")) throw ApiError(422, "Wrong COD code.")
        cod.addProperty("status", "complete")
        cod.addProperty("paid_at", now())
        mapOf("status" to "complete")
    }
}
