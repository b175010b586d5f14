// Stand-in for the app's own backend server: the endpoints of this area (label detail, the
// delivery lists and their tracking-code search, the international lists, status changes,
// remarks, tickets, parcel locker and QR payments), over the "labels" table.
//
// A label record is stored in the LabelDetail shape (api.md 3.2), flat: id, tracking_code, status,
// accept_branch_id (origin), deliver_branch_id (destination), source_* and destination_* fields,
// item_type, service_type, purchase_type, rating_type, weight, services {cod, ops, stamped, ...},
// services_fee {shipping_fee, cod_fee, ...}, accept_paid, deliver_paid, payment_type, claim_amount,
// pickup_at_parcel_locker, is_already_hold_mail, final_date, is_international, remarks, tickets,
// created_at ("yyyy-MM-dd HH:mm:ss"). Branch objects, payable, is_paid and the payment buttons are
// derived when answering. Statuses: pending (created, not yet accepted at the origin), accepted,
// accept_from_origin_branch, arrived_to_destination_branch, added_to_parcel_locker, delivered,
// sendback_to_origin_branch, arrived_to_origin_branch, sentback_to_customer,
// sendback_to_destination_branch.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val clock = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private fun now() = LocalDateTime.now().format(clock)
private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
private fun JsonObject.flag(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
private fun JsonObject.num(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.asDouble?.toInt() ?: 0
private fun JsonObject.obj(key: String): JsonObject = get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

// The lists and what each status key counts: origin side (acceptLabel) and destination side (deliverLabel).
private val acceptKeys = mapOf(
    "s_pending_count" to listOf("pending"),
    "s_return_count" to listOf("sendback_to_origin_branch", "arrived_to_origin_branch")
)
private val deliverKeys = mapOf(
    "d_delivery_pending_count" to listOf("arrived_to_destination_branch", "added_to_parcel_locker"),
    "d_delivered_count" to listOf("delivered"),
    "d_fail_deliver_count" to listOf("sendback_to_destination_branch"),
    "d_return_count" to listOf("sendback_to_origin_branch")
)

// The status a change_status action leads to, and the statuses it may start from.
private val changes = mapOf(
    "delivered" to listOf("arrived_to_destination_branch", "accept_from_origin_branch"),
    "sendback_to_origin_branch" to listOf("arrived_to_destination_branch", "accept_from_origin_branch", "added_to_parcel_locker"),
    "sentback_to_customer" to listOf("sendback_to_origin_branch", "arrived_to_origin_branch"),
    "arrived_to_destination_branch" to listOf("sendback_to_destination_branch")
)

private val wallets = mapOf("kbz" to "kbz_pay", "aya" to "aya_pay")

internal fun BackendServer.labelDetailRoutes() {
    val branchOf = { call: Call ->
        (call.user!!.getAsJsonObject("current_branch") ?: call.user.getAsJsonObject("branch")).get("id").asInt
    }
    val label = { id: String? -> find("labels", "id", id) ?: throw ApiError(404, "Label not found.") }
    val brief = { id: Int ->
        find("branches", "id", id)?.let { b ->
            JsonObject().apply { listOf("id", "name_en", "name_mm", "postcode").forEach { add(it, b.get(it)) } }
        } ?: JsonNull.INSTANCE
    }
    val labels = { international: Boolean ->
        table("labels").map { it.asJsonObject }.filter { it.flag("is_international") == international }
            .sortedByDescending { it.get("id").asInt }
    }

    // What the sender still owes at the counter, and the receiver at delivery.
    val acceptAmount = { l: JsonObject -> if (l.flag("accept_paid")) 0 else l.num("total_cost") }
    val deliverAmount = { l: JsonObject ->
        if (l.flag("deliver_paid")) 0
        else (if (l.obj("services").flag("cod")) l.obj("services_fee").num("cod_fee") else 0) +
            (if (l.str("purchase_type") == "cfr") l.num("claim_amount") else 0)
    }
    val button = { method: String ->
        JsonObject().apply {
            addProperty("payment_method", method)
            addProperty("label", mapOf("kbz_pay" to "KBZPay", "aya_pay" to "AYAPay", "cash" to "Cash")[method])
            addProperty("icon", "")
            val bank = wallets.entries.firstOrNull { it.value == method }?.key
            addProperty("pay_api", bank?.let { "api/mobile/digital-payment/$it/by-qr" } ?: "")
            addProperty("check_api", bank?.let { "api/mobile/digital-payment/check-payment" } ?: "")
            addProperty("payment_manner", if (bank == null) "cash" else "qr")
        }
    }
    // Unpaid: every way to pay; paid: the way it was paid.
    val buttons = { paid: Boolean, l: JsonObject ->
        JsonArray().apply {
            val methods = listOf("kbz_pay", "aya_pay", "cash")
            (if (!paid) methods else methods.filter { it == l.str("payment_type") }).forEach { add(button(it)) }
        }
    }

    val listItem = { l: JsonObject ->
        JsonObject().apply {
            listOf("id", "tracking_code", "status", "item_type", "service_type", "accept_type", "source_name",
                "destination_name", "destination_phone", "weight", "created_at", "updated_at", "delivered_date",
                "accepted_at", "financial_date", "is_already_hold_mail", "pickup_at_po", "pickup_at_parcel_locker")
                .forEach { add(it, l.get(it) ?: JsonNull.INSTANCE) }
            addProperty("created_date", l.str("created_at")?.take(10))
            addProperty("is_kiosk", false)
            add("accept_branch", brief(l.num("accept_branch_id")))
            add("source_branch", brief(l.num("accept_branch_id")))
            add("destination_branch", brief(l.num("deliver_branch_id")))
        }
    }

    val detail = { l: JsonObject ->
        val defaults = mapOf(
            "label_id" to JsonPrimitive(l.get("id").asString), "services" to JsonObject(), "services_fee" to JsonObject(),
            "remarks" to JsonArray(), "tickets" to JsonArray(), "transaction" to JsonArray(),
            "source_phone" to JsonArray(), "destination_phone" to JsonArray(), "payment_type" to JsonPrimitive(""),
            "final_date" to JsonPrimitive(""), "flat" to JsonPrimitive(""), "cod_code" to JsonPrimitive(""),
            "deliver_type" to JsonPrimitive(""), "include_products" to JsonPrimitive(""), "creator_type" to JsonPrimitive("user"),
            "total_cost" to JsonPrimitive("0"), "claim_amount" to JsonPrimitive(0), "custom_fee" to JsonPrimitive(0),
            "postal_fee" to JsonPrimitive(0), "return_claim_branch_id" to JsonPrimitive(0),
            "compensation_fee" to JsonObject().apply { addProperty("compensation_fee", "0") }
        )
        l.deepCopy().apply {
            defaults.forEach { (k, v) -> if (get(k) == null || get(k).isJsonNull) add(k, v) }
            for (side in listOf("source", "destination")) if (str("${side}_address") == null) addProperty("${side}_address",
                listOf("no", "street", "quarter").mapNotNull { str("${side}_$it") }.joinToString(", "))
            add("accept_branch", brief(l.num("accept_branch_id")))
            add("source_branch", brief(l.num("accept_branch_id")))
            add("destination_branch", brief(l.num("deliver_branch_id")))
            addProperty("is_paid", l.flag("accept_paid") && l.flag("deliver_paid"))
            add("payable", JsonObject().apply {
                addProperty("shipping_fee", acceptAmount(l) > 0); addProperty("cod_fee", deliverAmount(l) > 0)
            })
            add("payment_button_configs", JsonObject().apply {
                add("accept", buttons(l.flag("accept_paid"), l)); add("deliver", buttons(l.flag("deliver_paid"), l))
            })
            add("payment_methods", JsonObject().apply {
                add("accept", JsonArray().apply { if (acceptAmount(l) > 0) listOf("kbz_pay", "aya_pay", "cash").forEach { add(it) } })
                add("deliver", JsonArray().apply { if (deliverAmount(l) > 0) listOf("kbz_pay", "aya_pay", "cash").forEach { add(it) } })
            })
            addProperty("parcel_locker_button_show",
                l.flag("pickup_at_parcel_locker") && l.str("status") == "arrived_to_destination_branch")
            add("time_request", JsonObject().apply { add("accept", l.get("accepted_at")); add("deliver", l.get("delivered_date")) })
        }
    }

    // A list page or, with ?tracking_code, the one label of that code on this side of the office.
    val list = { call: Call, international: Boolean, keys: Map<String, List<String>>, branchKey: String ->
        val mine = labels(international).filter { it.num(branchKey) == branchOf(call) }
        val code = call.arg("tracking_code")?.trim()
        val found = if (!code.isNullOrEmpty()) mine.filter { it.str("tracking_code").equals(code, ignoreCase = true) }
        else {
            val statuses = keys[call.need("status_key")] ?: throw ApiError(422, "The selected status key is invalid.")
            mine.filter { it.str("status") in statuses }
        }
        page(call, found.map(listItem))
    }
    // GET api/label/acceptLabel (the origin's pending and return lists) is answered by labelAcceptRoutes.
    route("GET", "api/label/deliverLabel") { call -> list(call, false, deliverKeys, "deliver_branch_id") }
    route("GET", "api/mobile/international/acceptLabel") { call -> list(call, true, acceptKeys, "accept_branch_id") }
    route("GET", "api/mobile/international/deliverLabel") { call ->
        // Labels sent abroad end their way here with the office that accepted them.
        list(call, true, deliverKeys, "accept_branch_id")
    }

    route("GET", "api/label/{id}") { call ->
        val l = label(call.need("id"))
        if (l.flag("is_international")) throw ApiError(404, "Label not found.")
        detail(l)
    }
    route("GET", "api/mobile/international/label/{id}") { call ->
        val l = label(call.need("id"))
        if (!l.flag("is_international")) throw ApiError(404, "Label not found.")
        detail(l)
    }

    // POST api/label/{id}/accept/origin (accepting a pending label at the counter) is answered by
    // labelAcceptRoutes: the label becomes accepted and what the sender owed is taken in cash.

    // One route for every status change: multipart (delivered, sentback_to_customer with a
    // signature), JSON (sendback_to_origin_branch with a reason) and query only (rollback).
    route("POST", "api/label/{id}/change_status") { call ->
        val l = label(call.need("id"))
        val action = call.need("action")
        val from = changes[action] ?: throw ApiError(422, "The selected action is invalid.")
        if (l.str("status") !in from) throw ApiError(422, "A label in status ${l.str("status")} can't be changed to $action.")
        val office = if (action == "sentback_to_customer") "accept_branch_id" else "deliver_branch_id"
        if (l.num(office) != branchOf(call)) throw ApiError(422, "This label belongs to another office.")
        val meta = call.arg("meta")?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
        when (action) {
            "delivered" -> {
                val receiver = (meta as? JsonObject)?.getAsJsonObject("receiver")
                if (receiver?.str("name").isNullOrBlank()) throw ApiError(422, "The receiver name is required.")
                if (call.parts["sign_image"] == null) throw ApiError(422, "The sign image is required.")
                l.add("receiver", receiver); l.addProperty("delivered_date", now())
                l.addProperty("sign_image_size", call.parts["sign_image"]!!.bytes.size)
                // What the receiver still owed is taken in cash at the door.
                if (!l.flag("deliver_paid")) { l.addProperty("deliver_paid", true); l.addProperty("payment_type", "cash") }
            }
            "sentback_to_customer" -> {
                val taker = (meta as? JsonObject)?.getAsJsonObject("meta")
                if (taker?.str("dest_name").isNullOrBlank()) throw ApiError(422, "The name of who takes it back is required.")
                if (call.parts["sign_image"] == null) throw ApiError(422, "The sign image is required.")
                l.add("returned_to", taker); l.addProperty("sign_image_size", call.parts["sign_image"]!!.bytes.size)
            }
            "sendback_to_origin_branch" -> {
                val reason = (meta as? JsonObject)?.getAsJsonObject("reason")
                if (reason?.str("key").isNullOrBlank()) throw ApiError(422, "The reason is required.")
                l.add("return_reason", reason); l.addProperty("deliver_type", "return")
                l.addProperty("return_claim_branch_id", l.num("accept_branch_id"))
                l.add("parcelLockerLogs", JsonNull.INSTANCE)
            }
        }
        l.addProperty("status", action); l.addProperty("updated_at", now())
        mapOf("status" to action)
    }

    val addRemark = { l: JsonObject, call: Call, remark: String ->
        val remarks = l.getAsJsonArray("remarks") ?: JsonArray().also { l.add("remarks", it) }
        remarks.add(JsonObject().apply {
            addProperty("id", remarks.size() + 1); addProperty("remark", remark); addProperty("author_id", call.userId())
            add("author", JsonObject().apply { addProperty("id", call.userId()); add("name", call.user!!.get("name")) })
            addProperty("remarkable_id", l.get("id").asInt); addProperty("created_at", now())
        })
    }
    route("POST", "api/label/remark/{id}") { call ->
        addRemark(label(call.need("id")), call, call.need("remark").trim())
        mapOf("success" to true)
    }

    route("POST", "api/ticket/{label_id}") { call ->
        val l = label(call.need("label_id"))
        val type = call.need("type")
        if (type.lowercase() !in listOf("shipping", "finance", "technology", "operation")) {
            throw ApiError(422, "The selected ticket type is invalid.")
        }
        val body = call.need("body").trim()
        val tickets = l.getAsJsonArray("tickets") ?: JsonArray().also { l.add("tickets", it) }
        tickets.add(JsonObject().apply {
            addProperty("id", table("labels").sumOf { it.asJsonObject.getAsJsonArray("tickets")?.size() ?: 0 } + 1)
            addProperty("type", type.lowercase()); addProperty("body", body); addProperty("status", "open")
            addProperty("label_id", l.get("id").asInt); addProperty("issuer_id", call.userId())
            add("issuer_name", call.user!!.get("name")); addProperty("created_at", now())
        })
        mapOf("success" to true)
    }

    // Parcel locker at the destination office: put in, taken out by the receiver, or not collected.
    route("POST", "api/label-parcel-locker/import/{id}") { call ->
        val l = label(call.need("id"))
        if (l.num("deliver_branch_id") != branchOf(call)) throw ApiError(422, "This label belongs to another office.")
        if (!l.flag("pickup_at_parcel_locker") || l.str("status") != "arrived_to_destination_branch") {
            throw ApiError(422, "This label is not waiting for a parcel locker.")
        }
        val box = call.need("box_no"); val locker = call.need("locker_no"); val password = call.need("password")
        if (!box.matches(Regex("\\d{2}")) || !locker.matches(Regex("\\d{4}")) || !password.matches(Regex("\\d{6}"))) {
            throw ApiError(422, "Box no, locker no or password is invalid.")
        }
        l.add("parcelLockerLogs", JsonObject().apply {
            addProperty("lockerNo", locker); addProperty("boxNo", box); addProperty("password", password)
            addProperty("password_visible", true)
            addProperty("password_visible_date", LocalDateTime.now().plusDays(3).format(clock))
        })
        l.addProperty("status", "added_to_parcel_locker"); l.addProperty("updated_at", now())
        mapOf("message" to true)
    }
    val inLocker = { call: Call ->
        label(call.need("id")).also {
            if (it.num("deliver_branch_id") != branchOf(call)) throw ApiError(422, "This label belongs to another office.")
            if (it.str("status") != "added_to_parcel_locker") throw ApiError(422, "This label is not in a parcel locker.")
        }
    }
    route("POST", "api/label-parcel-locker/export/{id}") { call ->
        val l = inLocker(call)
        l.obj("parcelLockerLogs").addProperty("password_visible", false)
        l.addProperty("status", "delivered"); l.addProperty("delivered_date", now()); l.addProperty("updated_at", now())
        mapOf("message" to "Taken out of the parcel locker.")
    }
    route("POST", "api/label-parcel-locker/cancel/{id}") { call ->
        val l = inLocker(call)
        addRemark(l, call, call.need("remark").trim())
        l.add("parcelLockerLogs", JsonNull.INSTANCE)
        l.addProperty("status", "arrived_to_destination_branch"); l.addProperty("updated_at", now())
        mapOf("message" to "Not collected from the parcel locker.")
    }

    // QR payments: the app shows the QR, the customer pays it in the bank's app, the app polls.
    val payment = { p: JsonObject ->
        val l = label(p.str("label_id"))
        val amount = "%.2f".format(p.num("amount").toDouble())
        JsonObject().apply {
            addProperty("checkable", true); addProperty("payable", p.str("payment") != "success")
            addProperty("payment", p.str("payment")); addProperty("qr_code", p.str("qr_code"))
            add("payment_info", JsonObject().apply {
                addProperty("amount", amount); addProperty("item_amount", amount); addProperty("service_fee", "0.00")
            })
            add("detail_info", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("tracking_code", l.str("tracking_code")); addProperty("amount", amount); add("type", p.get("type"))
                })
            })
        }
    }
    route("POST", "api/mobile/digital-payment/{bank}/by-qr") { call ->
        val bank = call.need("bank")
        if (bank !in wallets) throw ApiError(404, "Unknown payment provider.")
        val l = label(call.need("label_id"))
        val type = if (call.need("type") == "deliver") "deliver" else "accept"
        val amount = if (type == "accept") acceptAmount(l) else deliverAmount(l)
        if (amount <= 0) throw ApiError(422, "There is nothing to pay for this label.")
        val id = nextId("payments")
        val p = JsonObject().apply {
            addProperty("id", id); addProperty("label_id", l.get("id").asInt); addProperty("type", type)
            addProperty("bank", bank); addProperty("amount", amount); addProperty("payment", "pending")
            addProperty("qr_code", "${bank.uppercase()}PAY|MPOST|$id|${l.str("tracking_code")}|$amount")
            addProperty("created_at", now())
        }
        table("payments").add(p)
        payment(p)
    }
    route("GET", "api/mobile/digital-payment/check-payment") { call ->
        val p = table("payments").map { it.asJsonObject }.lastOrNull {
            it.str("label_id") == call.need("label_id") && it.str("type") == (if (call.need("type") == "deliver") "deliver" else "accept")
        } ?: throw ApiError(404, "No payment was asked for this label.")
        payment(p)
    }
}

/**
 * The bank's side of a QR payment: the customer paid the last QR asked for the label, so the
 * payment succeeds and the fee counts as paid by that wallet.
 */
internal fun BackendServer.payDigitalPayment(labelId: Int, type: String) = synchronized(this) {
    val p = table("payments").map { it.asJsonObject }.last { it.num("label_id") == labelId && it.str("type") == type }
    p.addProperty("payment", "success"); p.addProperty("paid_at", now())
    find("labels", "id", labelId)!!.apply {
        addProperty(if (type == "accept") "accept_paid" else "deliver_paid", true)
        if (type == "accept") addProperty("is_paid", true)
        addProperty("payment_type", wallets[p.str("bank")]); addProperty("updated_at", now())
    }
}
