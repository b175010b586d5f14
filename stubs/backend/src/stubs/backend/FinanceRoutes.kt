// Stand-in for the app's own backend server: the endpoints of this area (daily finance, sale of
// postal products, lost and dead mail, temporary code activation, announcements, post offices,
// PO boxes and the app list).
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

internal fun BackendServer.financeRoutes() {
    val now = { LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) }
    val branchOf = { call: Call -> call.user!!.getAsJsonObject("current_branch")?.get("id")?.asInt ?: 11 }
    fun rows(name: String) = table(name).map { it.asJsonObject }
    fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
    fun JsonObject.pick(vararg keys: String) = JsonObject().also { o -> keys.forEach { k -> get(k)?.let { o.add(k, it) } } }
    fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    // --- daily finance: one report a day per office, its amounts by report type
    val types = { rows("report_types").sortedBy { it.get("sorting").asInt } }
    val amountOf = { r: JsonObject, typeId: Int ->
        r.getAsJsonArray("reports").map { it.asJsonObject }.firstOrNull { it.get("type_id").asInt == typeId }
    }
    val total = { r: JsonObject, type: String ->
        types().filter { it.str("type") == type }.sumOf { amountOf(r, it.get("id").asInt)?.get("amount")?.asDouble ?: 0.0 }
    }
    val dailyReport = { call: Call ->
        val r = find("daily_reports", "id", call.need("id")) ?: throw ApiError(404, "Daily report not found.")
        if (r.get("branch_id").asInt != branchOf(call)) throw ApiError(403, "This report belongs to another office.")
        r
    }
    // The fields every shape of a report shares; logs only when asked for.
    val summary = { r: JsonObject, call: Call ->
        val branch = find("branches", "id", r.get("branch_id").asInt)
        JsonObject().apply {
            addProperty("id", r.get("id").asInt); addProperty("date", r.str("date"))
            addProperty("branch_id", r.get("branch_id").asInt); addProperty("branch_name", branch?.str("name_mm"))
            addProperty("branch_name_en", branch?.str("name_en")); addProperty("branch_name_mm", branch?.str("name_mm"))
            addProperty("postcode", branch?.str("postcode"))
            addProperty("income_total_amount", total(r, "income")); addProperty("expense_total_amount", total(r, "expense"))
            addProperty("can_edit", r.get("locked")?.asBoolean != true); addProperty("can_delete", false)
            if (call.arg("logs") == "true") add("logs", r.getAsJsonArray("logs"))
        }
    }
    val line = { r: JsonObject, type: JsonObject ->
        val entry = amountOf(r, type.get("id").asInt)
        JsonObject().apply {
            addProperty("id", type.get("id").asInt); addProperty("type_id", type.get("id").asInt)
            addProperty("sorting", type.str("sorting")); addProperty("en_title", type.str("en_title"))
            addProperty("mm_title", type.str("mm_title")); addProperty("type", type.str("type"))
            addProperty("report_type", type.str("type"))
            addProperty("amount", entry?.get("amount")?.asDouble ?: 0.0); addProperty("remark", entry?.str("remark") ?: "")
        }
    }

    route("GET", "api/daily-account-report/list") { call ->
        page(call, rows("daily_reports").filter { it.get("branch_id").asInt == branchOf(call) }
            .sortedByDescending { it.str("date") }.map { summary(it, call) })
    }
    // One path, two shapes: the edit form lists every type in order; the detail splits income and expense.
    route("GET", "api/daily-account-report/show/{id}") { call ->
        val r = dailyReport(call)
        val data = summary(r, call)
        if (call.arg("editform") == "true") {
            data.add("reports", array(types().map { line(r, it) }))
        } else {
            data.add("reports", JsonObject().apply {
                add("income", array(types().filter { it.str("type") == "income" }.filter { amountOf(r, it.get("id").asInt) != null }.map { line(r, it) }))
                add("expense", array(types().filter { it.str("type") == "expense" }.filter { amountOf(r, it.get("id").asInt) != null }.map { line(r, it) }))
            })
        }
        mapOf("data" to data)
    }
    route("POST", "api/daily-account-report/update/{id}") { call ->
        val r = dailyReport(call)
        if (r.get("locked")?.asBoolean == true) throw ApiError(422, "This report is closed and can no longer be edited.")
        val entries = (call.body as? JsonObject)?.get("reports")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
            ?: throw ApiError(422, "The reports field is required.")
        for (e in entries) {
            val typeId = e.get("type_id")?.takeUnless { it.isJsonNull }?.asInt ?: throw ApiError(422, "The type id field is required.")
            find("report_types", "id", typeId) ?: throw ApiError(422, "The report type $typeId is invalid.")
            val amount = e.get("amount")?.takeUnless { it.isJsonNull }?.asDouble ?: throw ApiError(422, "The amount field is required.")
            if (amount < 0) throw ApiError(422, "The amount must be at least 0.")
        }
        val reports = r.getAsJsonArray("reports")
        for (e in entries) {
            reports.removeAll { it.asJsonObject.get("type_id").asInt == e.get("type_id").asInt }
            reports.add(JsonObject().apply {
                addProperty("type_id", e.get("type_id").asInt); addProperty("amount", e.get("amount").asDouble)
                addProperty("remark", e.str("remark") ?: "")
            })
        }
        r.getAsJsonArray("logs").add(JsonObject().apply {
            addProperty("created_at", now()); addProperty("remark", "Updated by ${call.user!!.str("name")}")
        })
        val data = summary(r, call).pick("id", "date", "branch_name", "postcode", "can_edit", "can_delete").apply {
            addProperty("income_total_amount", total(r, "income").roundToInt())
            addProperty("expense_total_amount", total(r, "expense").roundToInt())
            add("reports", array(types().filter { amountOf(r, it.get("id").asInt) != null }.map {
                line(r, it).pick("id", "type_id", "mm_title", "en_title").apply {
                    addProperty("amount", amountOf(r, it.get("id").asInt)!!.get("amount").asDouble.roundToInt())
                }
            }))
        }
        mapOf("data" to data)
    }

    // --- sale of postal products: items with this office's stock, invoices that take from it
    val balanceOf = { itemId: Int, branchId: Int ->
        rows("sell_item_balances").firstOrNull { it.get("item_id").asInt == itemId && it.get("owner_id").asInt == branchId }
    }
    route("GET", "api/sell-items/{key}") { call ->
        val items = rows("sell_items").filter { it.str("type") == call.need("key") }.map { item ->
            item.deepCopy().apply {
                addProperty("image", baseUrl + item.str("image"))
                add("balance", balanceOf(item.get("id").asInt, branchOf(call)))
            }
        }
        mapOf("data" to items, "meta" to mapOf("error" to false))
    }
    route("POST", "api/inventory-invoice") { call ->
        val items = runCatching { JsonParser.parseString(call.need("items")).asJsonArray.map { it.asJsonObject } }.getOrNull()
            ?.takeIf { it.isNotEmpty() } ?: throw ApiError(422, "The items field must be a list of items.")
        val customer = runCatching { JsonParser.parseString(call.arg("customer") ?: "{}").asJsonObject }.getOrNull()
            ?: throw ApiError(422, "The customer field must be an object.")
        val lines = items.map { e ->
            val item = find("sell_items", "id", e.str("id")) ?: throw ApiError(422, "The item ${e.str("id")} is invalid.")
            val count = e.get("count")?.asInt ?: 0
            if (count < 1) throw ApiError(422, "The count of ${item.str("item_name_en")} must be at least 1.")
            val balance = balanceOf(item.get("id").asInt, branchOf(call))
            if ((balance?.get("quantity")?.asInt ?: 0) < count) throw ApiError(422, "Not enough ${item.str("item_name_en")} in stock.")
            Triple(item, count, balance!!)
        }
        lines.forEach { (_, count, balance) ->
            balance.addProperty("quantity", balance.get("quantity").asInt - count); balance.addProperty("updated_at", now())
        }
        val id = nextId("inventory_invoices")
        val user = call.user!!
        val branch = user.getAsJsonObject("current_branch")
        table("inventory_invoices").add(JsonObject().apply {
            addProperty("id", id); addProperty("invoice_number", "INV-%06d".format(id)); addProperty("status", true)
            addProperty("subtotal", lines.sumOf { (item, count) -> item.get("price").asDouble * count }.roundToInt())
            addProperty("client", "mobile"); addProperty("branch_id", branchOf(call))
            addProperty("itemdata", call.need("items")); addProperty("created_at", now()); add("customer", customer)
            add("items", array(lines.map { (item, count) ->
                item.pick("item_id", "item_name_en", "item_name_mm", "description", "type", "price").apply { addProperty("count", count) }
            }))
            add("user", JsonObject().apply {
                addProperty("id", call.userId()); addProperty("name", user.str("name"))
                addProperty("branch_name_en", branch.str("name_en")); addProperty("branch_name_mm", branch.str("name_mm"))
                addProperty("branch_postcode", branch.str("postcode")); add("role_name", user.getAsJsonObject("role")?.get("name"))
            })
        })
        mapOf("data" to mapOf("invoice_id" to id), "meta" to mapOf("error" to false))
    }
    route("GET", "api/inventory-invoice/list/{type}") { call ->
        page(call, rows("inventory_invoices").filter { invoice ->
            invoice.get("branch_id").asInt == branchOf(call) &&
                invoice.getAsJsonArray("items").any { it.asJsonObject.str("type") == call.need("type") }
        }.sortedByDescending { it.get("id").asInt })
    }

    // --- lost and dead mail, over the labels table
    val branchById = { id: JsonElement? -> id?.takeUnless { it.isJsonNull }?.let { find("branches", "id", it.asString) } }
    val sourceBranch = { label: JsonObject -> branchById(label.get("accept_branch_id")) }
    val destinationBranch = { label: JsonObject -> branchById(label.get("deliver_branch_id")) }
    val brief = { b: JsonObject? -> b?.pick("id", "name_en", "name_mm", "postcode") }
    val mine = { label: JsonObject, call: Call ->
        branchOf(call) in listOf(sourceBranch(label), destinationBranch(label)).mapNotNull { it?.get("id")?.asInt }
    }
    route("GET", "api/label/searchByBranch") { call ->
        val status = call.need("status")
        val labels = rows("labels").filter { it.str("status") == status && mine(it, call) }.sortedByDescending { it.get("id").asInt }
        page(call, labels.map { label ->
            label.pick("id", "tracking_code", "status").apply {
                add("source_branch", brief(sourceBranch(label))); add("destination_branch", brief(destinationBranch(label)))
            }
        })
    }
    // Dead mail of this office: pending on the way to the dead letter office, complete once archived there.
    route("GET", "api/archive-label-list") { call ->
        if (call.user!!.getAsJsonObject("role")?.str("slug") == "postman") throw ApiError(403, "This action is unauthorized.")
        val complete = call.need("status") == "complete"
        val labels = rows("label_archives").filter { it.get("branch_id").asInt == branchOf(call) }
            .mapNotNull { find("labels", "id", it.get("label_id").asInt) }
            .filter { (it.str("status") == "archived") == complete }
        page(call, labels.map { label ->
            label.pick("id", "tracking_code", "status", "item_type", "service_type", "accept_type", "source_name",
                "destination_name", "destination_phone", "created_at", "updated_at", "is_already_hold_mail", "pickup_at_po",
                "pickup_at_parcel_locker").apply {
                addProperty("weight", label.str("weight")); addProperty("created_date", label.str("created_at")?.take(10))
                add("accept_branch", sourceBranch(label)); add("source_branch", sourceBranch(label))
                add("destination_branch", destinationBranch(label))
            }
        })
    }
    // A label sent back that the sender can't take becomes dead mail; the dead letter office archives it.
    route("POST", "api/label-archive/{id}") { call ->
        val label = find("labels", "id", call.need("id")) ?: throw ApiError(404, "Label not found.")
        when (label.str("status")) {
            "sentback_to_customer" -> {
                label.addProperty("status", "receive_to_archive")
                table("label_archives").add(JsonObject().apply {
                    addProperty("id", nextId("label_archives")); addProperty("label_id", label.get("id").asInt)
                    addProperty("branch_id", branchOf(call)); addProperty("user_id", call.userId())
                    addProperty("remark", call.arg("remark") ?: ""); addProperty("created_at", now())
                })
            }
            "receive_to_archive" -> label.addProperty("status", "archived")
            else -> throw ApiError(422, "Only a label sent back to the customer can become dead mail.")
        }
        label.addProperty("updated_at", now())
        mapOf("status" to label.str("status"), "message" to "Dead mail updated.")
    }

    // --- temporary confirm: an EX, SE or MB code printed ahead becomes active
    route("POST", "api/mailbag/activate") { call ->
        val code = call.need("tracking_code")
        val record = listOf("labels", "mailbags").firstNotNullOfOrNull { find(it, "tracking_code", code) }
            ?: throw ApiError(404, "The code $code is not known.")
        if (record.get("temporary")?.asBoolean != true) throw ApiError(422, "The code $code is already active.")
        record.addProperty("temporary", false); record.addProperty("activated_at", now())
        record.addProperty("activated_by", call.userId()); record.addProperty("updated_at", now())
        record.pick("id", "tracking_code", "status", "created_at", "updated_at")
    }

    // --- announcements for staff; opening one marks it read by the user
    route("GET", "api/announcement/nav/staff-announcement") { _ ->
        array(rows("announcements").sortedByDescending { it.str("release_date") }.map { it.pick("id", "title") })
    }
    route("GET", "api/announcement/{id}") { call ->
        val announcement = find("announcements", "id", call.need("id")) ?: throw ApiError(404, "Announcement not found.")
        val check = announcement.getAsJsonArray("check")
        if (check.none { it.asInt == call.userId() }) check.add(call.userId())
        mapOf("data" to announcement)
    }

    // --- post offices and PO boxes
    route("GET", "api/branch") { call ->
        page(call, rows("branches").filter { it.str("type") == "mpost" }.map { b ->
            val township = find("townships", "id", b.get("township_id")?.asInt)
            b.pick("id", "name_en", "name_mm", "postcode", "latitude", "longitude", "cod", "emo", "express", "flight",
                "private_mode", "township_id").apply {
                addProperty("address_en", b.str("location_info_en")); addProperty("address_mm", b.str("location_info_mm"))
                addProperty("international_mail", b.get("foreign_mail")?.asBoolean ?: false)
                addProperty("status", true); addProperty("deleted", false); add("phones", JsonArray())
                add("township", township?.pick("id", "name_en", "name_mm", "slug")); add("region", township?.get("region"))
                add("town", township?.get("town"))
            }
        })
    }
    val km = { lat1: Double, lng1: Double, lat2: Double, lng2: Double ->
        val rad = Math.PI / 180
        val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
        2 * 6371 * asin(sqrt(a))
    }
    route("GET", "api/postbox/nearby") { call ->
        val lat = call.need("lat").toDoubleOrNull() ?: throw ApiError(422, "The lat must be a number.")
        val lng = call.need("lng").toDoubleOrNull() ?: throw ApiError(422, "The lng must be a number.")
        val max = call.arg("max")?.toIntOrNull() ?: 1
        array(rows("postboxes").map { it to km(lat, lng, it.get("lat").asDouble, it.get("long").asDouble) }
            .sortedBy { it.second }.take(max).map { (box, distance) ->
                box.deepCopy().apply { addProperty("distance", String.format(Locale.US, "%.2f km", distance)) }
            })
    }
    route("GET", "api/postbox/{id}") { call ->
        (find("postboxes", "id", call.need("id")) ?: throw ApiError(404, "PO box not found."))
            .deepCopy().apply { addProperty("distance", "") }
    }

    // --- company apps; the officer app itself needs an update when a newer version is out
    route("GET", "api/mobile-apps/list") { call ->
        val version = call.need("version").toIntOrNull() ?: throw ApiError(422, "The version must be a number.")
        mapOf("data" to rows("mobile_apps").map { app ->
            app.pick("name", "play_store_url", "current_version").apply {
                addProperty("icon", baseUrl + app.str("icon")); addProperty("download_url", baseUrl + app.str("download_url"))
                addProperty("need_update", app.str("package") == "com.za.epost.manager" && app.get("current_version").asInt > version)
            }
        })
    }
}
