package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/**
 * Hosts every destination of the inner graph. authExpired is handed to each screen that talks to
 * the server, so a screen can report an expired session and let the caller decide where to go.
 * scaffoldState is shared, so snackbars from any screen appear in the one enclosing Scaffold.
 */
@Composable
fun Navigation(
    navController: NavHostController,
    mainNavController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit
) {

    // The first destination shown is the accept-scan screen. Popping past it leaves this inner
    // graph, and control returns to whatever hosts navController.
    NavHost(navController = navController, startDestination = "accept_scan_chaw_screen") {


        composable(route = "accept_scan_chaw_screen") {
            // This screen also gets mainNavController, so it can leave this nested graph, for
            // example to the outer graph. All in-graph moves still go through navController.
            AcceptScanChawRoute(mainNavController, navController, scaffoldState, authExpired)
        }

        composable(route = "create_smart_envelope_screen") {
            CreateSmartEnvelopeRoute(navController, scaffoldState, authExpired)
        }

        composable(
            route = "accept_add_chaw_screen",
        ) {
            // Like the scan screen, this one receives both controllers. Navigating outside this
            // NavHost must use mainNavController, because navController only knows the routes
            // declared in this block.
            AcceptAddChawRoute(mainNavController, navController, scaffoldState, authExpired)
        }

        composable(route = "accept_add_label_abroad_screen") {
            // Receives mainNavController as well, so it can reach destinations outside this graph.
            AcceptAddLabelAbroadRoute(mainNavController, navController, scaffoldState, authExpired)
        }

        composable(route = "search_screen") {
            SearchRoute(navController, scaffoldState, authExpired)
        }

        composable(route = "accept_complete_chaw_screen") {
            AcceptCompleteChawRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "accept_pending_chaw_screen") {
            AcceptPendingChawRoute(navController,scaffoldState,authExpired)
        }
        composable(route = "accept_return_chaw_screen") {
            AcceptReturnChawRoute(navController,scaffoldState,authExpired)
        }
        // No navArgument list is given, so ID and STATUS_KEY are read as strings. Any numeric
        // conversion happens inside the route, not here.
        composable(
            route = "label_detail_screen" + "/{ID}/{STATUS_KEY}",
        ) {
            LabelDetailRoute(navController, authExpired)
        }

        // Gets only navController, with no scaffold and no authExpired callback, so it cannot
        // signal session expiry through this path.
        composable(route = "bluetooth_print") {
            BluetoothPrintRoute(navController)
        }


        // Sender name, phone and address go into the path, so each value has to be URL-encoded
        // before navigating. A raw "/" inside an address would add a segment, and the route would
        // no longer match.
        composable(
            route = "sent_back_to_customer" + "/{ID}/{TRACKING_CODE}/{SENDER_NAME}/{SENDER_PHONE}/{SENDER_ADDRESS}",
        ) {
            SentBackToCustomerRoute(navController, authExpired)
        }

        composable(
            route = "search_detail_screen" + "/{TRACKING_CODE}",
        ) {
            SearchDetailRoute(navController, scaffoldState, authExpired)
        }

        composable(route = "help_scan_screen") {
            HelpScanRoute(navController, scaffoldState, authExpired)
        }


        // This route carries six path arguments in a fixed order, and the route function reads
        // them back by these exact names. Callers must build the URL segments in the same order,
        // because Navigation matches only by position.
        composable(
            route = "help_scan_detail_screen" + "/{TRACKING_CODE}/{PARAM_ACCEPT_ID}/{ID}/{DESTINATION_NAME}/{DESTINATION_PHONE}/{PARAM_STATUS}",
        ) {
            HelpScanDetailRoute(navController, scaffoldState, authExpired)
        }
        // Handover
        composable(route = "handover_qr_screen") {
            HandoverQrRoute(navController)
        }

        // Handover pending screen
        composable(route = "handover_pending_screen") {
            HandoverPendingRoute(navController, scaffoldState, authExpired)
        }

        // AGENT_ID is a required segment. Navigating to "handover_pending_detail_screen" without
        // it matches no destination.
        composable(
            route = "handover_pending_detail_screen" + "/{AGENT_ID}",
        ) {
            HandoverPendingDetailRoute(navController, authExpired)
        }

        // Handover start screen
        composable(route = "handover_start_chaw_screen") {
            HandoverStartChawRoute(navController, scaffoldState, authExpired)
        }

        composable(
            route = "handover_start_detail_screen" + "/{AGENT_ID}",
        ) {
            HandoverStartDetailRoute(navController, authExpired)
        }
        // Handover start confirm screen
        composable(
            route = "handover_start_confirm_screen" + "/{AGENT_ID}",
        ) {
            HandoverStartConfirmRoute(navController, authExpired)
        }

        // Handover completed screen
        composable(route = "handover_complete_chaw_screen") {
            HandoverCompleteChawRoute(navController, scaffoldState, authExpired)
        }

        composable(
            route = "handover_complete_detail_screen" + "/{AGENT_ID}",
        ) {
            HandoverCompleteDetailRoute(navController, authExpired)
        }

        // Transfer
        composable(route = "transfer_start_chaw_screen") {
            TransferStartChawRoute(navController, scaffoldState, authExpired)
        }

        // Both AGENT_ID and PARAM_STATUS are required and order-sensitive. Swapping them makes the
        // route read the wrong value.
        composable(
            route = "transfer_start_detail_screen" + "/{AGENT_ID}/{PARAM_STATUS}",
        ) {
            TransferStartDetailRoute(navController, authExpired)
        }

        composable(
            route = "complete_hand_over_screen" + "/{AGENT_ID}",
        ) {
            CompleteHandOverRoute(navController, authExpired)
        }


        composable(route = "transfer_complete_chaw_screen") {
            TransferCompleteChawRoute(navController, scaffoldState, authExpired)
        }

        // Unlike the start-detail route, this one takes no path arguments. Any detail data must
        // reach it some other way, such as through shared state.
        composable(route = "transfer_complete_detail_screen") {
            TransferCompleteDetailRoute(navController, authExpired)
        }

        composable(
            route = "postage_stamp_screen",
        ) {
            PostageStampRoute(navController, scaffoldState, authExpired)
        }
        // SALE_ITEM_KEY selects what the list shows. It is required, and an empty key leaves the
        // route unmatched.
        composable(route = "sell_item_list_screen" + "/{SALE_ITEM_KEY}") {
            SellItemListRoute(navController, authExpired)
        }

        // PARAM_BUYER_ARGUMENT is one path segment. If a structured value is passed through it,
        // the value has to be serialized and encoded into a single segment.
        composable(
            route = "item_checkout_screen" + "/{PARAM_BUYER_ARGUMENT}",
        ) {

            ItemCheckoutRoute(navController, authExpired)
        }

        composable(
            route = "buyer_info_screen",
        ) {
            BuyerInfoRoute(navController)
        }

        composable(
            route = "envelope_screen",
        ) {
            EnvelopeRoute(navController, scaffoldState, authExpired)
        }

        composable(
            route = "carton_screen",
        ) {
            CartonRoute(navController, scaffoldState, authExpired)
        }

        composable(
            route = "post_card_screen",
        ) {
            PostCardRoute(navController, scaffoldState, authExpired)
        }


        composable(route = "smart_envelope_list_screen") {
            SmartEnvelopeListRoute(navController, scaffoldState, authExpired)
        }

        composable(route = "create_emo_screen") {
            // One of the few routes given mainNavController. Other routes can only move within
            // this graph.
            CreateEmoRoute(mainNavController, navController, scaffoldState, authExpired)
        }

        composable(route = "emo_outbound_screen") {
            EmoOutboundRoute(navController, scaffoldState, authExpired)
        }

        composable(route = "emo_inbound_screen") {
            EmoInboundRoute(navController, scaffoldState, authExpired)
        }

        // ID, TYPE and MSTATUS are positional. The route reads them under these names, so renaming
        // a placeholder here means renaming it where it is read.
        composable(
            route = "detail_emo_screen" + "/{ID}/{TYPE}/{MSTATUS}",
        ) {
            DetailEmoRoute(navController, authExpired)
        }

        //COD
        composable(route = "pending_cod_screen") {
            PendingCodRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "complete_cod_screen") {
            CompleteCodRoute(navController, scaffoldState, authExpired)
        }
        composable(
            route = "detail_cod_pending_screen" + "/{ID}",
        ) {
            DetailCodPendingRoute(navController, scaffoldState, authExpired)
        }

        composable(
            route = "detail_cod_complete_screen" + "/{ID}/{PARAM_STATUS}",
        ) {
            DetailCodCompleteRoute(navController, scaffoldState, authExpired)
        }
        //COD


        // Daily finance
        composable(route = "daily_finance_screen") {
            DailyFinanceRoute(navController, scaffoldState, authExpired)
        }
        composable(
            route = "daily_finance_detail_screen" + "/{ID}",
        ) {
            DailyFinanceDetailRoute(navController, authExpired)
        }
        composable(
            route = "daily_finance_edit_screen" + "/{ID}",
        ) {
            DailyFinanceEditRoute(navController, authExpired)
        }


        //MAILBAG
        composable(route = "mailbag_inbound_screen") {
            MailbagInboundRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "mailbag_outbound_screen") {
            MailbagOutboundRoute(navController, scaffoldState, authExpired)
        }

        // The status and the sub-status are separate segments. Both must be supplied, even when
        // one of them carries no meaningful value, because an empty segment does not match.
        composable(
            route = "mailbag_detail_screen" + "/{ID}/{PARAM_STATUS}/{PARAM_SUB_STATUS}",
        ) {
            MailbagDetailRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "qr_screen") {
            QrRoute(navController)
        }

        composable(
            route = "mailbag_search_screen" + "/{PARAM_STATUS}",
        ) {
            MailbagSearchRoute(navController, scaffoldState, authExpired)
        }


        composable(route = "create_outbound_mailbag_screen") {
            CreateOutboundMailbagRoute(navController, scaffoldState, authExpired)
        }

        // Delivery
        composable(route = "delivery_pending_chaw_screen") {
            DeliveryPendingChawRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "delivery_complete_chaw_screen") {
            DeliveryCompleteChawRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "delivery_resent_chaw_screen") {
            DeliveryResentChawRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "delivery_return_chaw_screen") {
            DeliveryReturnChawRoute(navController, scaffoldState, authExpired)
        }

        composable(
            route = "complete_deliver_screen" + "/{ID}/{DESTINATION_NAME}/{DESTINATION_PHONE}/{PARAM_STATUS}",
        ) {
            CompleteDeliverRoute(navController, authExpired)
        }

        composable(route = "delivery_send_back_label_screen") {
            DeliverySendBackLabelRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "delivery_search_screen") {
            DeliverySearchRoute(navController, scaffoldState, authExpired)
        }

        composable(route = "check_in_forward_mailbag_screen") {
            CheckInForwardMailbagRoute(navController, scaffoldState, authExpired)
        }


        composable(route = "extra_label_screen") {
            ExtraLabelRoute(navController, scaffoldState, authExpired)
        }

        // Forward label
        composable(
            route = "detail_forword_label_screen"

                    + "/{ID}/{TRACKING_CODE}/{PARAM_SOURCE_POSTCODE}/{PARAM_SOURCE_TOWNSHIP}/{PARAM_DEST_POSTCODE}/{PARAM_DEST_TOWNSHIP}/{PARAM_SOURCE_NAME}/{PARAM_SOURCE_ADDRESS}/{PARAM_DEST_NAME}/{PARAM_DEST_ADDRESS}/{SENDER_PHONE}/{DESTINATION_PHONE}",
        ) {
            DetailForwardLabelRoute(navController, scaffoldState, authExpired)
        }

        // Forward_mailbag
        composable(route = "forward_mailbag_search_screen") {
            ForwardMailbagSearchRoute(navController, scaffoldState, authExpired)
        }

        // Callers must navigate with exactly this string, including its space, followed by "/" and
        // the status. Navigation compares the route literally, so any other spelling of the prefix
        // finds no destination.
        composable(
            route = "forward_ Mailbag_detail_screen" + "/{PARAM_STATUS}",
        ) {
            ForwardMailbagDetailRoute(navController, scaffoldState, authExpired)
        }


        composable(route = "lost_item_screen") {
            LostItemRoute(navController, scaffoldState, authExpired)
        }

        composable(route = "dead_mail_screen") {
            DeadMailRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "temporary_confirm_screen") {
            TemporaryConfirmRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "report_chaw_screen") {
            ReportChawRoute(navController, scaffoldState, authExpired)
        }

//Announcement
        composable(route = "announcement_screen") {
            AnnouncementRoute(navController, scaffoldState, authExpired)
        }
        composable(
            route = "announcement_detail_screen" + "/{ID}",
        ) {
            AnnouncementDetailRoute(navController, authExpired)
        }


        composable(route = "post_office_screen") {
            PostOfficeRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "po_box_screen") {
            PoBoxRoute(navController, scaffoldState, authExpired)
        }

        //account info section
        composable(route = "about_app_screen") {
            AboutAppRoute(navController, scaffoldState, authExpired)
        }

        composable(route = "app_list_screen") {
            AppListRoute(navController, scaffoldState, authExpired)
        }


        composable(route = "weight_setting_screen") {
            WeightSettingRoute(navController, scaffoldState, authExpired)
        }
        // LAT and LNG travel as path text, so a decimal value such as "16.8" is passed unchanged.
        // A negative sign also survives, but a value containing "/" would break the match.
        composable(
            route = "post_office_detail_screen" + "/{POST_NAME}/{POST_ADDRESS}/{LAT}/{LNG}",
        ) {
            PostOfficeDetailRoute(navController, scaffoldState, authExpired)
        }

        // Seven positional string arguments. BOX_DISTANCE and PARAM_LASTCOLLECTION are passed as
        // text, and any formatting is kept exactly as the caller encoded it.
        composable(
            route = "po_box_detail_screen" + "/{POST_NAME}/{POST_ADDRESS}/{LAT}/{LNG}/{BOX_DISTANCE}/{PARAM_LASTCOLLECTION}/{ID}",
        ) {
            PoBoxDetailRoute(navController, scaffoldState, authExpired)
        }

        composable(route = "camera_view_screen",) {
            CameraViewRoute(navController)
        }

        composable(
            route = "receive_miss_smart_envelope" ,
        ) {
            ReceiveMissSmartEnvelopeRoute(navController, authExpired)
        }

        composable(route = "qr_code_screen") {
            QrCodeRoute(navController, scaffoldState, authExpired)
        }
        composable(route = "price_change_screen") {
            PriceChangeRoute(navController, scaffoldState, authExpired)
        }

        composable(route = "scan_price_change_screen") {
            ScanPriceChangeRoute(navController, scaffoldState, authExpired)
        }

        // BANK and NAME sit in the path alongside ID and status. Bank or person names containing
        // spaces or "/" must be encoded.
        composable(
            route = "one_pay_screen" + "/{ID}/{PARAM_STATUS}/{TYPE}/{NAME}/{BANK}",
        ) {
            OnePayRoute(navController, authExpired)
        }

        // PARAM_DATA and NAME are free text placed in the path. They need encoding just like the
        // other string arguments, or reserved characters will split or corrupt the segment.
        composable(
            route = "choose_payment_screen" + "/{ID}/{PARAM_CODFEE}/{DESTINATION_NAME}/{TRACKING_CODE}/{PARAM_STATUS}/{PARAM_DATA}/{NAME}",
        ) {
            ChoosePaymentRoute(navController, authExpired)
        }

    }

}
