/*
 * Builds this part of the app's Compose navigation graph as one NavHost that starts at
 * "accept_scan_chaw_screen" and maps each route string to a destination value, which is then
 * invoked with the back stack entry. navController drives this graph and is passed to every
 * destination. mainNavController, a second controller, goes to only four of them. scaffoldState
 * and the authExpired callback are shared by most destinations, so they all report through the
 * same scaffold and the same auth-expired handler. Routes with {NAME} placeholders carry their
 * data as required path segments, and callers must build strings of exactly that shape.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/**
 * Takes two controllers and does not create them, so the caller owns both and the back stack they
 * hold. The NavHost below is bound to navController, while mainNavController is only passed on.
 * The authExpired lambda is forwarded as is, and no code here calls it.
 */
@Composable
fun Navigation(
    navController: NavHostController,
    mainNavController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit
) {

    // startDestination must equal one of the route strings registered below, character for
    // character, or the graph has no valid first screen.
    NavHost(navController = navController, startDestination = "accept_scan_chaw_screen") {


        // This route is one of four that also receive mainNavController, along with
        // accept_add_chaw_screen, accept_add_label_abroad_screen and create_emo_screen. Every
        // other destination sees only navController.
        composable(route = "accept_scan_chaw_screen") {
            // The destination value is built anew each time this content lambda runs, and
            // invoke(it) hands it the NavBackStackEntry. Anything that must outlive a
            // recomposition therefore has to live in Compose state or in the entry, not in that
            // value.
            NavigationAcceptScanLabelScreen(mainNavController, navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "create_smart_envelope_screen") {
            NavigationCreateSmartEnvelopeRoute(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(
            route = "accept_add_chaw_screen",
        ) {
            AcceptAddLabelDestination(mainNavController, navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "accept_add_label_abroad_screen") {
            AcceptAddLabelAbroadDestination(mainNavController, navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "search_screen") {
            SearchLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        // The complete, pending and return accept routes share one shape: no path arguments, plus
        // navController, scaffoldState and authExpired.
        composable(route = "accept_complete_chaw_screen") {
            AcceptCompleteLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "accept_pending_chaw_screen") {
            AcceptPendingLabelDestination(navController,scaffoldState,authExpired).invoke(it)
        }
        composable(route = "accept_return_chaw_screen") {
            AcceptReturnLabelDestination(navController,scaffoldState,authExpired).invoke(it)
        }
        // Both placeholders are required path segments, and with no navArgument declared they
        // arrive as strings in the entry's arguments. For example,
        // navigate("label_detail_screen/42/1") gives ID "42" and STATUS_KEY "1". Leaving out a
        // segment or passing an empty one makes the route match nothing.
        composable(
            route = "label_detail_screen" + "/{ID}/{STATUS_KEY}",
        ) {
            LabelDetailDestination(navController, authExpired).invoke(it)
        }

        // Receives navController only, with no scaffoldState or authExpired.
        composable(route = "bluetooth_print") {
            BluetoothPrintDestination(navController).invoke(it)
        }


        // Five path segments, each matched as text up to the next slash. If a value such as
        // SENDER_ADDRESS contains "/", the built route gains extra segments and no longer matches,
        // so such values need encoding, for example with Uri.encode.
        composable(
            route = "sent_back_to_customer" + "/{ID}/{TRACKING_CODE}/{SENDER_NAME}/{SENDER_PHONE}/{SENDER_ADDRESS}",
        ) {
            SentBackToCustomerDestination(navController, authExpired).invoke(it)
        }

        composable(
            route = "search_detail_screen" + "/{TRACKING_CODE}",
        ) {
            SearchDetailDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "help_scan_screen") {
            HelpScanDestination(navController, scaffoldState, authExpired).invoke(it)
        }


        // Six required segments, in this order: TRACKING_CODE, PARAM_ACCEPT_ID, ID,
        // DESTINATION_NAME, DESTINATION_PHONE, PARAM_STATUS. Callers must supply them in the same
        // order, because placeholders are bound by position in the path, not by name.
        composable(
            route = "help_scan_detail_screen" + "/{TRACKING_CODE}/{PARAM_ACCEPT_ID}/{ID}/{DESTINATION_NAME}/{DESTINATION_PHONE}/{PARAM_STATUS}",
        ) {
            HelpScanDetailDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        // Handover
        composable(route = "handover_qr_screen") {
            // Gets only navController. Note that qr_screen further down maps to
            // HandoverQrDestination, a different destination from this LabelHandoverQrDestination.
            LabelHandoverQrDestination(navController).invoke(it)
        }

        // Handover pending screen
        composable(route = "handover_pending_screen") {
            HandoverPendingLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        // Several handover and transfer routes take a single AGENT_ID segment. Because their
        // prefixes differ, the same agent ID opens a different screen depending on which prefix
        // the caller uses.
        composable(
            route = "handover_pending_detail_screen" + "/{AGENT_ID}",
        ) {
            HandoverPendingDetailDestination(navController, authExpired).invoke(it)
        }

        // Handover start screen
        composable(route = "handover_start_chaw_screen") {
            HandoverStartLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(
            route = "handover_start_detail_screen" + "/{AGENT_ID}",
        ) {
            HandoverStartDetailDestination(navController, authExpired).invoke(it)
        }
        // Handover start confirm screen
        composable(
            route = "handover_start_confirm_screen" + "/{AGENT_ID}",
        ) {
            HandoverStartConfirmDestination(navController, authExpired).invoke(it)
        }

        // Handover completed screen
        composable(route = "handover_complete_chaw_screen") {
            HandoverCompleteLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(
            route = "handover_complete_detail_screen" + "/{AGENT_ID}",
        ) {
            HandoverCompleteDetailDestination(navController, authExpired).invoke(it)
        }

        // Transfer
        composable(route = "transfer_start_chaw_screen") {
            TransferStartLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        // Unlike the other AGENT_ID routes, this one also needs PARAM_STATUS, so
        // "transfer_start_detail_screen/7" alone would not match it.
        composable(
            route = "transfer_start_detail_screen" + "/{AGENT_ID}/{PARAM_STATUS}",
        ) {
            TransferStartDetailDestination(navController, authExpired).invoke(it)
        }

        composable(
            route = "complete_hand_over_screen" + "/{AGENT_ID}",
        ) {
            CompleteHandOverDestination(navController, authExpired).invoke(it)
        }


        composable(route = "transfer_complete_chaw_screen") {
            TransferCompleteLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        // Declares no placeholders, so a route with an appended ID, such as
        // "transfer_complete_detail_screen/7", would not match it.
        composable(route = "transfer_complete_detail_screen") {
            TransferCompleteDetailDestination(navController, authExpired).invoke(it)
        }

        composable(
            route = "postage_stamp_screen",
        ) {
            PostageStampDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        // SALE_ITEM_KEY is a single segment, so one string key selects what this list destination
        // receives.
        composable(route = "sell_item_list_screen" + "/{SALE_ITEM_KEY}") {
            SellItemListDestination(navController, authExpired).invoke(it)
        }

        // PARAM_BUYER_ARGUMENT travels as one path segment. Any structured value put here must
        // avoid, or be encoded for, "/" and other characters that break URI path matching.
        composable(
            route = "item_checkout_screen" + "/{PARAM_BUYER_ARGUMENT}",
        ) {

            ItemCheckoutDestination(navController, authExpired).invoke(it)
        }

        composable(
            route = "buyer_info_screen",
        ) {
            // Receives navController only.
            BuyerInfoDestination(navController).invoke(it)
        }

        composable(
            route = "envelope_screen",
        ) {
            EnvelopeDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(
            route = "carton_screen",
        ) {
            CartonDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(
            route = "post_card_screen",
        ) {
            PostCardDestination(navController, scaffoldState, authExpired).invoke(it)
        }


        composable(route = "smart_envelope_list_screen") {
            SmartEnvelopeListDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "create_emo_screen") {
            CreateEmoDestination(mainNavController, navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "emo_outbound_screen") {
            EmoOutboundDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "emo_inbound_screen") {
            EmoInboundDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        // Three required segments, ID, TYPE and MSTATUS, all delivered as strings.
        composable(
            route = "detail_emo_screen" + "/{ID}/{TYPE}/{MSTATUS}",
        ) {
            DetailEmoDestination(navController, authExpired).invoke(it)
        }

        //COD
        composable(route = "pending_cod_screen") {
            PendingCodDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "complete_cod_screen") {
            CompleteCodDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        // The pending COD detail needs only ID, while the complete COD detail below also needs
        // PARAM_STATUS. A caller moving between them has to add or drop that segment.
        composable(
            route = "detail_cod_pending_screen" + "/{ID}",
        ) {
            DetailCodPendingDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(
            route = "detail_cod_complete_screen" + "/{ID}/{PARAM_STATUS}",
        ) {
            DetailCodCompleteDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        //COD


        // Daily finance
        composable(route = "daily_finance_screen") {
            DailyFinanceDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        // The detail and edit routes both take one ID segment, so the same ID string can open
        // either screen.
        composable(
            route = "daily_finance_detail_screen" + "/{ID}",
        ) {
            DailyFinanceDetailDestination(navController, authExpired).invoke(it)
        }
        composable(
            route = "daily_finance_edit_screen" + "/{ID}",
        ) {
            DailyFinanceEditDestination(navController, authExpired).invoke(it)
        }


        //MAILBAG
        composable(route = "mailbag_inbound_screen") {
            MailbagInboundDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "mailbag_outbound_screen") {
            MailbagOutboundDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        // Three segments. For example, "mailbag_detail_screen/5/1/2" gives ID "5", PARAM_STATUS
        // "1" and PARAM_SUB_STATUS "2".
        composable(
            route = "mailbag_detail_screen" + "/{ID}/{PARAM_STATUS}/{PARAM_SUB_STATUS}",
        ) {
            MailbagDetailDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "qr_screen") {
            HandoverQrDestination(navController).invoke(it)
        }

        // The search route takes PARAM_STATUS, so the caller picks the status when navigating, not
        // on the search screen's route.
        composable(
            route = "mailbag_search_screen" + "/{PARAM_STATUS}",
        ) {
            MailbagSearchDestination(navController, scaffoldState, authExpired).invoke(it)
        }


        composable(route = "create_outbound_mailbag_screen") {
            CreateOutboundMailbagDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        // Delivery
        composable(route = "delivery_pending_chaw_screen") {
            DeliveryPendingLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "delivery_complete_chaw_screen") {
            DeliveryCompleteLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "delivery_resent_chaw_screen") {
            DeliveryFailLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "delivery_return_chaw_screen") {
            DeliveryReturnLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        // Four required segments, including the name and phone, and each one must be non-empty for
        // the route to match.
        composable(
            route = "complete_deliver_screen" + "/{ID}/{DESTINATION_NAME}/{DESTINATION_PHONE}/{PARAM_STATUS}",
        ) {
            CompleteDeliverDestination(navController, authExpired).invoke(it)
        }

        composable(route = "delivery_send_back_label_screen") {
            DeliverySendBackLabelDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "delivery_search_screen") {
            NavigationDeliverySearchScreen(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "check_in_forward_mailbag_screen") {
            NavigationCheckInForwardMailbagScreen(navController, scaffoldState, authExpired).invoke(it)
        }


        composable(route = "extra_label_screen") {
            NavigationForwardLabelScreen(navController, scaffoldState, authExpired).invoke(it)
        }

        // Forward label
        composable(
            route = "detail_forword_label_screen"

                    + "/{ID}/{TRACKING_CODE}/{PARAM_SOURCE_POSTCODE}/{PARAM_SOURCE_TOWNSHIP}/{PARAM_DEST_POSTCODE}/{PARAM_DEST_TOWNSHIP}/{PARAM_SOURCE_NAME}/{PARAM_SOURCE_ADDRESS}/{PARAM_DEST_NAME}/{PARAM_DEST_ADDRESS}/{SENDER_PHONE}/{DESTINATION_PHONE}",
        ) {
            // The route string is joined across lines, and only the concatenated value is
            // registered. It has twelve required placeholders, from ID through DESTINATION_PHONE,
            // so a caller must supply all twelve in this order with none empty or containing an
            // unencoded "/".
            NavigationDetailForwordLabelScreen(navController, scaffoldState, authExpired).invoke(it)
        }

        // Forward_mailbag
        composable(route = "forward_mailbag_search_screen") {
            NavigationForwardMailbagSearchScreen(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(
            route = "forward_ Mailbag_detail_screen" + "/{PARAM_STATUS}",
        ) {
            // Takes a single PARAM_STATUS segment.
            NavigationForwardMailbagDetailScreen(navController, scaffoldState, authExpired).invoke(it)
        }


        composable(route = "lost_item_screen") {
            NavigationLostItemScreen(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "dead_mail_screen") {
            NavigationDeadMailScreen(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "temporary_confirm_screen") {
            NavigationTemporaryConfirmScreen(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "report_chaw_screen") {
            NavigationReportChawRoute(navController, scaffoldState, authExpired).invoke(it)
        }

//Announcement
        composable(route = "announcement_screen") {
            // Has no arguments, while the announcement detail below adds one ID segment.
            NavigationAnnouncementRoute(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(
            route = "announcement_detail_screen" + "/{ID}",
        ) {
            NavigationAnnouncementDetailRoute(navController, authExpired).invoke(it)
        }


        composable(route = "post_office_screen") {
            NavigationPostOfficeRoute(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "po_box_screen") {
            NavigationPoBoxRoute(navController, scaffoldState, authExpired).invoke(it)
        }

        //account info section
        composable(route = "about_app_screen") {
            NavigationAboutAppRoute(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "app_list_screen") {
            NavigationAppListRoute(navController, scaffoldState, authExpired).invoke(it)
        }


        composable(route = "weight_setting_screen") {
            NavigationWeightSettingRoute(navController, scaffoldState, authExpired).invoke(it)
        }
        // LAT and LNG arrive as strings like every other path argument here. For example,
        // ".../16.8/96.1" gives LAT "16.8" and LNG "96.1", and any conversion to numbers is up to
        // the destination.
        composable(
            route = "post_office_detail_screen" + "/{POST_NAME}/{POST_ADDRESS}/{LAT}/{LNG}",
        ) {
            NavigationPostOfficeDetailRoute(navController, scaffoldState, authExpired).invoke(it)
        }

        // Starts with the same four placeholders as post_office_detail_screen, then adds
        // BOX_DISTANCE, PARAM_LASTCOLLECTION and ID, seven segments in all.
        composable(
            route = "po_box_detail_screen" + "/{POST_NAME}/{POST_ADDRESS}/{LAT}/{LNG}/{BOX_DISTANCE}/{PARAM_LASTCOLLECTION}/{ID}",
        ) {
            NavigationPoBoxDetailRoute(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "camera_view_screen",) {
            // Receives navController only, like bluetooth_print and buyer_info_screen.
            NavigationCameraViewRoute(navController).invoke(it)
        }

        composable(
            route = "receive_miss_smart_envelope" ,
        ) {
            // Gets navController and authExpired but no scaffoldState.
            ReceiveMissSmartEnvelopeDestination(navController, authExpired).invoke(it)
        }

        composable(route = "qr_code_screen") {
            QrCodeDestination(navController, scaffoldState, authExpired).invoke(it)
        }
        composable(route = "price_change_screen") {
            PriceChangeDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        composable(route = "scan_price_change_screen") {
            ScanPriceChangeDestination(navController, scaffoldState, authExpired).invoke(it)
        }

        // Five segments, ID, PARAM_STATUS, TYPE, NAME and BANK, and this destination gets no
        // scaffoldState.
        composable(
            route = "one_pay_screen" + "/{ID}/{PARAM_STATUS}/{TYPE}/{NAME}/{BANK}",
        ) {
            OnePayPaymentDestination(navController, authExpired).invoke(it)
        }

        composable(
            route = "choose_payment_screen" + "/{ID}/{PARAM_CODFEE}/{DESTINATION_NAME}/{TRACKING_CODE}/{PARAM_STATUS}/{PARAM_DATA}/{NAME}",
        ) {
            // Seven required segments. PARAM_CODFEE and PARAM_DATA are plain strings in the path,
            // so any formatted value such as a fee with a decimal point, or packed data, must
            // still fit within one segment.
            ChoosePaymentDestination(navController, authExpired).invoke(it)
        }

    }

}
