/*
 * Defines a fixed set of drawer destinations, each a singleton object that pairs a navigation
 * route string with an Android drawable resource id for its icon and a string resource id for its
 * label. Callers read route, icon and titleId from the object itself. Because the class is sealed,
 * a `when` expression over a NavDrawerItem must cover every object listed here, so adding an
 * object means adding a branch to each such expression.
 */
package com.za.epost.manager.presentation.app_start

import com.za.epost.manager.R

/**
 * All three properties are var on singleton objects, so reassigning one changes it for every user
 * of that object for the rest of the process. icon expects an R.drawable id and titleId an
 * R.string id.
 */
sealed class NavDrawerItem(var route:String, var icon:Int, var titleId:Int) {

    /**
     * Most routes contain a "chaw" part that the object names lack, so navigation and lookups must
     * match the exact route text, not a form built from the object name.
     */
    object Accept_ScanLabelScreen: NavDrawerItem("accept_scan_chaw_screen",R.drawable.ic_qrcode_black_36dp,R.string.accept_scan_label)
    object Accept_CompleteLabelScreen: NavDrawerItem("accept_complete_chaw_screen",R.drawable.drawer_label_complete,R.string.accept_complete_label)
    object Accept_PendingLabelScreen: NavDrawerItem("accept_pending_chaw_screen",R.drawable.drawer_label_pending,R.string.accept_pending_label)
    object Accept_AddLabelScreen: NavDrawerItem("accept_add_chaw_screen",R.drawable.drawer_dead_mail,R.string.accept_add_label)
    object Accept_ReturnLabelScreen: NavDrawerItem("accept_return_chaw_screen",R.drawable.drawer_label_return,R.string.accept_return_label)
    /**
     * This route has no "chaw" part and the object name has no underscore, so it does not follow
     * the pattern of the acceptance entries around it.
     */
    object DeliverySendBackLabelScreen: NavDrawerItem("delivery_send_back_label_screen",R.drawable.drawer_label_return,R.string.delivery_send_back_label)

    object Delivery_PendingLabelScreen: NavDrawerItem("delivery_pending_chaw_screen",R.drawable.mailbag_pending,R.string.delivery_pending_label)
    object Delivery_CompleteLabelScreen: NavDrawerItem("delivery_complete_chaw_screen",R.drawable.drawer_label_d_complete,R.string.delivery_complete_label)
    object Delivery_ReturnLabelScreen: NavDrawerItem("delivery_return_chaw_screen",R.drawable.drawer_label_return,R.string.delivery_return_label)
    /**
     * The route says "resent" while the object name and its title resource say fail, so anything
     * matching on route must use "delivery_resent_chaw_screen".
     */
    object Delivery_FailLabelScreen: NavDrawerItem("delivery_resent_chaw_screen",R.drawable.drawer_label_return,R.string.delivery_fail_label)

    /**
     * drawer_label_return is the icon for several acceptance, delivery, transfer and handover
     * entries, so the icon alone does not identify an item; the route does.
     */
    object Transfer_StartLabelScreen: NavDrawerItem("transfer_start_chaw_screen",R.drawable.drawer_label_return,R.string.transfer_start_label)
    object Transfer_CompleteLabelScreen: NavDrawerItem("transfer_complete_chaw_screen",R.drawable.drawer_label_complete,R.string.transfer_complete_label)

    /**
     * This route ends in "_pending_screen" with no "chaw", unlike the other two handover routes.
     */
    object Handover_PendingLabelScreen: NavDrawerItem("handover_pending_screen",R.drawable.drawer_label_pending,R.string.handover_pending_label)
    object Handover_StartLabel_Screen: NavDrawerItem("handover_start_chaw_screen",R.drawable.drawer_label_return,R.string.handover_start_label)
    object Handover_CompleteLabelScreen: NavDrawerItem("handover_complete_chaw_screen",R.drawable.drawer_label_complete,R.string.handover_complete_label)

    object PostOfficeScreen: NavDrawerItem("post_office_screen",R.drawable.ic_map_black_24dp,R.string.post_offices)

    object PriceChangeScreen: NavDrawerItem("price_change_screen",R.drawable.scan,R.string.price_change)
    object ReportChawScreen: NavDrawerItem("report_chaw_screen",R.drawable.baseline_assessment_black_24,R.string.report_chaw)

    object CreateEmoScreen: NavDrawerItem("create_emo_screen",R.drawable.drawer_emo_create,R.string.emo_create)
    object EmoOutboundScreen: NavDrawerItem("emo_outbound_screen",R.drawable.drawer_emo_outbound,R.string.emo_outbound)
    object EmoInboundScreen: NavDrawerItem("emo_inbound_screen",R.drawable.drawer_emo_inbound,R.string.emo_inbound)

    object TemporaryConfirmScreen: NavDrawerItem("temporary_confirm_screen",R.drawable.nfc_icon,R.string.temporary_confirm)

    object MailbagInboundScreen: NavDrawerItem("mailbag_inbound_screen",R.drawable.drawer_mailbag_receive,R.string.mailbag_inbound)
    object MailbagOutboundScreen: NavDrawerItem("mailbag_outbound_screen",R.drawable.drawer_mailbag_deliver,R.string.mailbag_outbound)
    object CompleteCodScreen: NavDrawerItem("complete_cod_screen",R.drawable.drawer_cod_complete,R.string.cod_complete)
    object PendingCodScreen: NavDrawerItem("pending_cod_screen",R.drawable.mailbag_pending,R.string.cod_pending)
    /**
     * The route adds a "check_in_" prefix that the object name does not have.
     */
    object ForwardMailBagScreen: NavDrawerItem("check_in_forward_mailbag_screen",R.drawable.drawer_forward_mailbag,R.string.forward_mailbag)
    /**
     * The route "extra_label_screen" shares no word with the object name, so search for this exact
     * string when tracing navigation to this item.
     */
    object ForwardLabelScreen: NavDrawerItem("extra_label_screen",R.drawable.ic_reply_black_24dp,R.string.forward_label)

    object AnnouncementScreen: NavDrawerItem("announcement_screen",R.drawable.drawer_announcement,R.string.announcement)
    object AboutAppScreen: NavDrawerItem("about_app_screen",R.drawable.drawer_info,R.string.about_app)
    object AppListScreen: NavDrawerItem("app_list_screen",R.drawable.ic_file_download_black_24dp,R.string.app_list)

    object LostItemScreen: NavDrawerItem("lost_item_screen",R.drawable.drawer_lost_item,R.string.item_lost)
    object DeadMailScreen: NavDrawerItem("dead_mail_screen",R.drawable.drawer_dead_mail,R.string.item_dead_mail)

    object WeightSettingScreen: NavDrawerItem("weight_setting_screen",R.drawable.ic_setting,R.string.weight_scale_setting)

    object PoBoxScreen: NavDrawerItem("po_box_screen",R.drawable.postbox,R.string.po_box)
    object DailyFinanceScreen: NavDrawerItem("daily_finance_screen",R.drawable.drawer_daily_finance,R.string.finance_daily)

    object PostageStampScreen: NavDrawerItem("postage_stamp_screen",R.drawable.drawer_sale_stamp,R.string.sale_postage_stamp)
    object CartonScreen: NavDrawerItem("carton_screen",R.drawable.drawer_sale_carton,R.string.sale_carton)
    object EnvelopeScreen: NavDrawerItem("envelope_screen",R.drawable.drawer_sale_envelope,R.string.sale_envelope)
    /**
     * These two entries share the drawer_sale_envelope icon with EnvelopeScreen and differ from it
     * only by route and title.
     */
    object SmartEnvelopeListScreen: NavDrawerItem("smart_envelope_list_screen",R.drawable.drawer_sale_envelope,R.string.sale_smart_envelope)
    object CreateSmartEnvelopeScreen: NavDrawerItem("create_smart_envelope_screen",R.drawable.drawer_sale_envelope,R.string.smart_envelope)
    object PostcardScreen: NavDrawerItem("post_card_screen",R.drawable.drawer_sale_postcard,R.string.sale_post_card)
}
