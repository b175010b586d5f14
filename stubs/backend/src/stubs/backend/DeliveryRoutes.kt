// Stand-in for the app's own backend server: the endpoints of this area (handover to agents,
// transfer from agents, price change). The delivery lists and search (GET api/label/deliverLabel)
// are answered by labelDetailRoutes over the "labels" table.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal fun BackendServer.deliveryRoutes() {
    val now = { LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) }
    val branchOf = { call: Call -> call.user!!.getAsJsonObject("current_branch")?.get("id")?.asInt ?: 11 }
    val codes = { h: JsonObject, key: String -> h.getAsJsonArray(key).map { it.asString } }
    val handover = { id: String -> find("handovers", "id", id) ?: throw ApiError(404, "Handover not found.") }
    // Handovers of this branch: outbound ones it sends to agents, inbound ones it receives from them.
    val handovers = { call: Call, type: String ->
        val key = if (type == "outbound") "from_branch_id" else "to_branch_id"
        table("handovers").map { it.asJsonObject }.filter {
            it.get("type").asString == type && it.get(key).asInt == branchOf(call) && it.get("status").asString == call.need("status")
        }.sortedByDescending { it.get("latest_action_date").asString }
    }
    val pending = { call: Call -> table("handover_pending").map { it.asJsonObject }.filter { it.get("branch_id").asInt == branchOf(call) } }
    val accept = { h: JsonObject, code: String ->
        if (code !in codes(h, "accepted_labels_codes")) h.getAsJsonArray("accepted_labels_codes").add(code)
        h.addProperty("accepted_labels_count", h.getAsJsonArray("accepted_labels_codes").size())
        h.addProperty("latest_action_date", now())
    }

    // --- handover: labels waiting to go to each agent, scanned one by one, then exported
    route("GET", "api/agent-handover/v2/outbound-pending-list") { call ->
        pending(call).groupBy { it.get("agent_id").asInt }.map { (agentId, labels) ->
            mapOf("agent_id" to agentId, "agent_name" to find("agents", "id", agentId)?.get("name")?.asString,
                "label_count" to labels.size)
        }
    }
    route("GET", "api/agent-handover/v2/outbound-pending-list/{agent_id}") { call ->
        pending(call).filter { it.get("agent_id").asString == call.need("agent_id") }
    }
    route("POST", "api/agent-handover/v2/add-label") { call ->
        val label = pending(call).firstOrNull {
            it.get("agent_id").asString == call.need("agent_id") && it.get("tracking_code").asString == call.need("tracking_code")
        } ?: throw ApiError(422, "This label is not waiting for this agent.")
        label.addProperty("scanned", true)
        mapOf("success" to true)
    }
    // One path for both: the id of an inbound handover to export, or of an agent whose scanned
    // pending labels become a new outbound handover.
    route("GET", "api/agent-handover/v2/make-export/{id}") { call ->
        val id = call.need("id")
        val existing = find("handovers", "id", id)
        if (existing != null) {
            if (existing.get("status").asString == "complete") throw ApiError(422, "This handover is already complete.")
            existing.addProperty("status", "export")
            existing.addProperty("latest_action_date", now())
            return@route mapOf("success" to true)
        }
        val agent = find("agents", "id", id) ?: throw ApiError(404, "Agent not found.")
        val scanned = pending(call).filter { it.get("agent_id").asString == id && it.get("scanned").asBoolean }
        if (scanned.isEmpty()) throw ApiError(422, "Scan the labels to hand over first.")
        val labelCodes = scanned.map { it.get("tracking_code").asString }
        val branch = call.user!!.getAsJsonObject("current_branch").deepCopy()
        val record = JsonObject().apply {
            addProperty("id", nextId("handovers")); addProperty("type", "outbound"); addProperty("status", "export")
            addProperty("weight", labelCodes.sumOf { find("labels", "tracking_code", it)?.get("weight")?.asDouble ?: 0.0 })
            addProperty("created_at", now()); addProperty("latest_action_date", now())
            addProperty("from_branch_id", branch.get("id").asInt); addProperty("to_branch_id", agent.getAsJsonObject("branch").get("id").asInt)
            add("label_codes", JsonArray().apply { labelCodes.forEach { add(it) } })
            add("accepted_labels_codes", JsonArray()); addProperty("accepted_labels_count", 0)
            add("from_branch", branch); add("to_branch", agent.getAsJsonObject("branch").deepCopy())
            add("sender", JsonObject().apply { addProperty("id", call.userId()); addProperty("name", call.user!!.get("name").asString) })
            add("receiver", JsonObject().apply { addProperty("id", agent.get("id").asInt); addProperty("name", agent.get("name").asString) })
        }
        table("handovers").add(record)
        table("handover_pending").removeAll { it in scanned }
        mapOf("success" to true)
    }

    // --- handover and transfer lists, detail and completion
    route("GET", "api/agent-handover/outbound-list") { call -> page(call, handovers(call, "outbound")) }
    route("GET", "api/agent-handover/inbound-list") { call -> page(call, handovers(call, "inbound")) }
    route("GET", "api/agent-handover/show/{agent_id}") { call -> mapOf("data" to handover(call.need("agent_id"))) }
    route("POST", "api/agent-handover/make-complete/{id}") { call ->
        val h = handover(call.need("id"))
        if (h.get("status").asString != "export") throw ApiError(422, "Only an exported handover can be completed.")
        if (!codes(h, "accepted_labels_codes").containsAll(codes(h, "label_codes"))) {
            throw ApiError(422, "Every label must be accepted first.")
        }
        val name = call.arg("meta")?.let { runCatching { JsonParser.parseString(it).asJsonObject.get("handover_receiver_name")?.asString }.getOrNull() }
        if (name.isNullOrBlank()) throw ApiError(422, "The handover receiver name field is required.")
        if (call.parts["image"]?.bytes?.isNotEmpty() != true) throw ApiError(422, "The image field is required.")
        h.addProperty("status", "complete")
        h.addProperty("complete_at", now())
        h.addProperty("latest_action_date", now())
        h.add("receiver_info", JsonObject().apply {
            addProperty("handover_receiver_name", name); addProperty("image_path", "handover/${h.get("id").asInt}.png")
        })
        mapOf("success" to true)
    }
    // The officer accepts a label of an inbound handover by scanning it.
    route("POST", "api/agent-handover/accept-label") { call ->
        val code = call.need("tracking_code")
        val h = table("handovers").map { it.asJsonObject }.firstOrNull {
            it.get("type").asString == "inbound" && it.get("to_branch_id").asInt == branchOf(call) &&
                it.get("status").asString != "complete" && code in codes(it, "label_codes")
        } ?: throw ApiError(422, "This label is not in any transfer to this office.")
        accept(h, code)
        mapOf("success" to true)
    }
    route("POST", "api/agent-handover/add-label/{id}") { call ->
        val h = handover(call.need("id"))
        if (h.get("status").asString == "complete") throw ApiError(422, "This handover is already complete.")
        val code = call.need("tracking_code")
        if (code !in codes(h, "label_codes")) h.getAsJsonArray("label_codes").add(code)
        accept(h, code)
        mapOf("success" to true)
    }

    // --- price change of smart envelopes
    route("GET", "api/smart-envelope/new-product-codes") { _ -> mapOf("data" to table("product_codes")) }
    route("POST", "api/smart-envelope/change/new-product-codes/{tracking_code}") { call ->
        val envelope = find("envelope_skus", "tracking_code", call.need("tracking_code"))
            ?: throw ApiError(404, "Smart envelope not found.")
        val oldSku = call.need("old_sku")
        val product = table("product_codes").map { it.asJsonObject }
            .firstOrNull { it.getAsJsonObject("old").get("code").asString == oldSku }
            ?: throw ApiError(422, "No new product for this code.")
        if (envelope.get("sku").asString != oldSku) throw ApiError(422, "This envelope is not of this product.")
        envelope.addProperty("sku", product.getAsJsonObject("new").get("code").asString)
        mapOf("message" to "Price changed.")
    }
}
