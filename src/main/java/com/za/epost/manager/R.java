package com.za.epost.manager;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int ticket_type = 0x7f030000;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 0x7f060021;
        public static final int black1 = 0x7f060072;
        public static final int dark_grey = 0x7f060073;
        public static final int gray_light = 0x7f06003f;
        public static final int green = 0x7f060040;
        public static final int primary_color = 0x7f060051;
        public static final int primary_color_dark = 0x7f060052;
        public static final int purple_200 = 0x7f06005b;
        public static final int purple_500 = 0x7f06005c;
        public static final int purple_700 = 0x7f06005d;
        public static final int teal_200 = 0x7f06006a;
        public static final int teal_700 = 0x7f06006b;
        public static final int text_color = 0x7f06006c;
        public static final int white = 0x7f060071;

        private color() {
        }
    }

    public static final class drawable {
        public static final int airplane = 0x7f080050;
        public static final int app_error = 0x7f080051;
        public static final int arrow_right = 0x7f080052;
        public static final int arrow_short = 0x7f080053;
        public static final int arrow_thick = 0x7f080054;
        public static final int arrow_thin = 0x7f080055;
        public static final int aya = 0x7f080056;
        public static final int aya_grey = 0x7f080057;
        public static final int back_arrow = 0x7f080058;
        public static final int baseline_assessment_black_24 = 0x7f080059;
        public static final int camera_icon = 0x7f080062;
        public static final int car_box_off = 0x7f080063;
        public static final int car_box_on = 0x7f080064;
        public static final int cash_active = 0x7f080065;
        public static final int cash_disable = 0x7f080066;
        public static final int checkbox = 0x7f080067;
        public static final int cod_logo = 0x7f080068;
        public static final int direction_icon_red = 0x7f08007c;
        public static final int drawer_announcement = 0x7f08007d;
        public static final int drawer_cod_complete = 0x7f08007e;
        public static final int drawer_daily_finance = 0x7f08007f;
        public static final int drawer_dead_mail = 0x7f080080;
        public static final int drawer_emo_create = 0x7f080081;
        public static final int drawer_emo_inbound = 0x7f080082;
        public static final int drawer_emo_outbound = 0x7f080083;
        public static final int drawer_forward_mailbag = 0x7f080084;
        public static final int drawer_info = 0x7f080085;
        public static final int drawer_label_complete = 0x7f080086;
        public static final int drawer_label_d_complete = 0x7f080087;
        public static final int drawer_label_pending = 0x7f080088;
        public static final int drawer_label_return = 0x7f080089;
        public static final int drawer_lost_item = 0x7f08008a;
        public static final int drawer_mailbag_deliver = 0x7f08008b;
        public static final int drawer_mailbag_receive = 0x7f08008c;
        public static final int drawer_sale_carton = 0x7f08008d;
        public static final int drawer_sale_envelope = 0x7f08008e;
        public static final int drawer_sale_postcard = 0x7f08008f;
        public static final int drawer_sale_stamp = 0x7f080090;
        public static final int edit = 0x7f080091;
        public static final int example_photo = 0x7f0800f4;
        public static final int group = 0x7f080094;
        public static final int handover_check = 0x7f080095;
        public static final int handover_uncheck = 0x7f080096;
        public static final int handover_weight = 0x7f080097;
        public static final int ic_add_black_24dp = 0x7f080099;
        public static final int ic_add_location_black_24dp = 0x7f0800f5;
        public static final int ic_add_white_24dp = 0x7f08009a;
        public static final int ic_arrow_normal = 0x7f08009b;
        public static final int ic_back = 0x7f0800f6;
        public static final int ic_baseline_add_circle_outline_24 = 0x7f08009c;
        public static final int ic_baseline_check_circle_24 = 0x7f0800f7;
        public static final int ic_cancel = 0x7f0800a3;
        public static final int ic_close_black_24dp = 0x7f0800a4;
        public static final int ic_container = 0x7f0800f8;
        public static final int ic_delete_black_24dp = 0x7f0800a5;
        public static final int ic_done_black_24dp = 0x7f0800a6;
        public static final int ic_event_black_24dp = 0x7f0800a7;
        public static final int ic_fail = 0x7f0800a8;
        public static final int ic_female = 0x7f0800f9;
        public static final int ic_file_download_black_24dp = 0x7f0800a9;
        public static final int ic_grey_check = 0x7f0800aa;
        public static final int ic_handshake_black_36dp = 0x7f0800fa;
        public static final int ic_help_black_36dp = 0x7f0800fb;
        public static final int ic_launch = 0x7f0800ab;
        public static final int ic_launcher_background = 0x7f0800ac;
        public static final int ic_launcher_foreground = 0x7f0800ad;
        public static final int ic_lightbulb_on_outline_grey600_48dp = 0x7f0800ae;
        public static final int ic_live_help_white_24dp = 0x7f0800af;
        public static final int ic_map_black_24dp = 0x7f0800b0;
        public static final int ic_miss_sort = 0x7f0800b1;
        public static final int ic_person_pin_circle_black_24dp = 0x7f0800fc;
        public static final int ic_qrcode_black_36dp = 0x7f0800b2;
        public static final int ic_qrcode_scan_white_24dp = 0x7f0800fd;
        public static final int ic_query_builder_black_24dp = 0x7f0800b3;
        public static final int ic_refresh = 0x7f0800fe;
        public static final int ic_reply_black_24dp = 0x7f0800b4;
        public static final int ic_retry = 0x7f0800b5;
        public static final int ic_round_check_box_outline_blank_24 = 0x7f0800ff;
        public static final int ic_scale_black_24dp = 0x7f080100;
        public static final int ic_search = 0x7f080101;
        public static final int ic_setting = 0x7f0800b6;
        public static final int ic_shopping_cart_black_24dp = 0x7f080102;
        public static final int ic_undo_black_36dp = 0x7f080103;
        public static final int ic_waybill_check = 0x7f0800b7;
        public static final int kbzpay = 0x7f0800b8;
        public static final int kbzpay_gray = 0x7f0800b9;
        public static final int keyboard_simple = 0x7f0800ba;
        public static final int label_detail_add_remark = 0x7f0800bb;
        public static final int label_detail_done = 0x7f0800bc;
        public static final int label_detail_fail = 0x7f0800bd;
        public static final int label_detail_hold_mail = 0x7f0800be;
        public static final int label_detail_printer = 0x7f0800bf;
        public static final int label_detail_return_icon = 0x7f0800c0;
        public static final int label_detail_support_ticket = 0x7f0800c1;
        public static final int letter_icon = 0x7f0800c2;
        public static final int location_icon = 0x7f0800c3;
        public static final int location_postoffice = 0x7f0800c4;
        public static final int login_background_photo = 0x7f0800c5;
        public static final int login_email = 0x7f0800c6;
        public static final int mail_box_icon = 0x7f0800c7;
        public static final int mailbag_complete = 0x7f0800c8;
        public static final int mailbag_pending = 0x7f0800c9;
        public static final int mailbag_process = 0x7f0800ca;
        public static final int myanmar_post_logo = 0x7f0800cb;
        public static final int nfc_icon = 0x7f0800cc;
        public static final int onepay_success = 0x7f0800d9;
        public static final int onepaycheckbox = 0x7f0800da;
        public static final int parcel_icon = 0x7f0800db;
        public static final int payment_cod_grey = 0x7f0800dc;
        public static final int photo_right = 0x7f0800dd;
        public static final int photo_wrong = 0x7f0800de;
        public static final int pin_icon = 0x7f0800df;
        public static final int popup_messagebox_background = 0x7f0800e0;
        public static final int post_office_icon = 0x7f0800e1;
        public static final int postbox = 0x7f0800e2;
        public static final int price_change_scan = 0x7f0800e3;
        public static final int qr_new = 0x7f080104;
        public static final int receiver_icon = 0x7f0800e4;
        public static final int remark_icon = 0x7f0800e5;
        public static final int round_bg_gray_10dp = 0x7f0800e6;
        public static final int scan = 0x7f0800e7;
        public static final int scan_box = 0x7f0800e8;
        public static final int sender_icon = 0x7f0800e9;
        public static final int share = 0x7f0800ea;
        public static final int take_off = 0x7f0800eb;
        public static final int take_on = 0x7f0800ec;
        public static final int unicode = 0x7f0800ef;
        public static final int user_icon = 0x7f0800f0;
        public static final int user_qr = 0x7f0800f1;
        public static final int version_update = 0x7f0800f2;
        public static final int zawgyi_lang = 0x7f0800f3;

        private drawable() {
        }
    }

    public static final class font {
        public static final int digital = 0x7f090000;
        public static final int myan_uni_regular = 0x7f090004;
        public static final int poppins_regular = 0x7f090005;

        private font() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int beep = 0x7f0f0000;
        public static final int loading = 0x7f0f0001;

        private raw() {
        }
    }

    public static final class string {
        public static final int about_app = 0x7f10001b;
        public static final int about_body_1 = 0x7f10001c;
        public static final int about_body_2 = 0x7f10001d;
        public static final int about_link = 0x7f10001e;
        public static final int about_remark = 0x7f10001f;
        public static final int about_supporter = 0x7f100020;
        public static final int about_title = 0x7f100021;
        public static final int abroad = 0x7f100022;
        public static final int accept_add_label = 0x7f100023;
        public static final int accept_announcement = 0x7f100024;
        public static final int accept_complete_label = 0x7f100025;
        public static final int accept_enter_tracking_code = 0x7f100026;
        public static final int accept_label_scan = 0x7f100027;
        public static final int accept_pending_label = 0x7f100028;
        public static final int accept_return_label = 0x7f100029;
        public static final int accept_scan_detail = 0x7f10002a;
        public static final int accept_scan_label = 0x7f10002b;
        public static final int accept_scan_qr = 0x7f10002c;
        public static final int accept_search = 0x7f10002d;
        public static final int accept_tracking_code = 0x7f10002e;
        public static final int accept_update_1 = 0x7f10002f;
        public static final int accept_update_2 = 0x7f100030;
        public static final int action_choose = 0x7f100031;
        public static final int action_create_entry = 0x7f100032;
        public static final int announcement = 0x7f100034;
        public static final int app_list = 0x7f100035;
        public static final int app_name = 0x7f100036;
        public static final int aya_pay_text_1 = 0x7f100038;
        public static final int aya_pay_text_2 = 0x7f100039;
        public static final int aya_pay_text_3 = 0x7f10003a;
        public static final int can_only_be_accepted_by_express_mail = 0x7f100042;
        public static final int cancel = 0x7f10011e;
        public static final int cash_on_complete = 0x7f100043;
        public static final int cash_on_delivery = 0x7f100044;
        public static final int change_price = 0x7f100045;
        public static final int change_price_text = 0x7f100046;
        public static final int chaw_bag = 0x7f100047;
        public static final int chaw_letter = 0x7f100048;
        public static final int check_chaw_date = 0x7f100049;
        public static final int china_phone = 0x7f10004a;
        public static final int choose_po = 0x7f10004b;
        public static final int choose_postOffice = 0x7f10004c;
        public static final int choose_printer = 0x7f10004d;
        public static final int click_to_zoom_image_details = 0x7f10011f;
        public static final int cod = 0x7f100050;
        public static final int cod_actual_no_payment = 0x7f100051;
        public static final int cod_amount = 0x7f100052;
        public static final int cod_complete = 0x7f100053;
        public static final int cod_pending = 0x7f100054;
        public static final int cod_text_1 = 0x7f100055;
        public static final int cod_text_2 = 0x7f100056;
        public static final int cod_text_3 = 0x7f100057;
        public static final int confirm = 0x7f100120;
        public static final int connected = 0x7f10006a;
        public static final int contain = 0x7f10006b;
        public static final int created_by = 0x7f10006c;
        public static final int created_date = 0x7f10006d;
        public static final int customer_info = 0x7f10006e;
        public static final int date = 0x7f10006f;
        public static final int default_web_client_id = 0x7f100072;
        public static final int deliver = 0x7f100074;
        public static final int delivered = 0x7f100075;
        public static final int delivery_complete_label = 0x7f100076;
        public static final int delivery_complete_title = 0x7f100077;
        public static final int delivery_fail_label = 0x7f100078;
        public static final int delivery_fail_title = 0x7f100079;
        public static final int delivery_pending_label = 0x7f10007a;
        public static final int delivery_pending_title = 0x7f10007b;
        public static final int delivery_return_label = 0x7f10007c;
        public static final int delivery_return_title = 0x7f10007d;
        public static final int delivery_send_back_label = 0x7f10007e;
        public static final int delivery_send_back_title = 0x7f10007f;
        public static final int edit = 0x7f100121;
        public static final int emo = 0x7f100081;
        public static final int emo_create = 0x7f100082;
        public static final int emo_date = 0x7f100083;
        public static final int emo_inbound = 0x7f100084;
        public static final int emo_inbound_title = 0x7f100085;
        public static final int emo_outbound = 0x7f100086;
        public static final int emo_outbound_title = 0x7f100087;
        public static final int enter_receiver_merchant = 0x7f100088;
        public static final int example_image = 0x7f100122;
        public static final int finance = 0x7f100089;
        public static final int finance_daily = 0x7f10008a;
        public static final int firebase_database_url = 0x7f10008b;
        public static final int forward_label = 0x7f10008c;
        public static final int forward_mailbag = 0x7f10008d;
        public static final int forword_postoffice = 0x7f10008e;
        public static final int gcm_defaultSenderId = 0x7f10008f;
        public static final int google_api_key = 0x7f100090;
        public static final int google_app_id = 0x7f100091;
        public static final int google_crash_reporting_api_key = 0x7f100092;
        public static final int google_maps_key = 0x7f100093;
        public static final int google_storage_bucket = 0x7f100094;
        public static final int handover_complete_label = 0x7f100095;
        public static final int handover_pending_label = 0x7f100096;
        public static final int handover_start_label = 0x7f100097;
        public static final int hold_mail_n_date = 0x7f100123;
        public static final int info = 0x7f100124;
        public static final int item_dead_mail = 0x7f10009a;
        public static final int item_lost = 0x7f10009b;
        public static final int kg = 0x7f10009c;
        public static final int kilo = 0x7f10009d;
        public static final int kyats = 0x7f10009e;
        public static final int label_accept = 0x7f10009f;
        public static final int label_choose_font = 0x7f1000a0;
        public static final int label_cod_code = 0x7f1000a1;
        public static final int label_daily = 0x7f1000a2;
        public static final int label_delivery = 0x7f1000a3;
        public static final int label_detail_cod_code = 0x7f1000a4;
        public static final int label_detail_hold_mail = 0x7f1000a5;
        public static final int label_forward_mail = 0x7f1000a6;
        public static final int label_handover = 0x7f1000a7;
        public static final int label_mingalarpar = 0x7f1000a8;
        public static final int label_mm_uni = 0x7f1000a9;
        public static final int label_mm_zawgyi = 0x7f1000aa;
        public static final int label_monthly = 0x7f1000ab;
        public static final int label_redirect_mail = 0x7f1000ac;
        public static final int label_transfer = 0x7f1000ad;
        public static final int label_zawgyi_or_uni = 0x7f1000ae;
        public static final int location = 0x7f1000b8;
        public static final int log_out = 0x7f1000b9;
        public static final int login_company = 0x7f1000ba;
        public static final int login_email = 0x7f1000bb;
        public static final int login_enter = 0x7f1000bc;
        public static final int login_password = 0x7f1000bd;
        public static final int login_show_password = 0x7f1000be;
        public static final int login_text = 0x7f1000bf;
        public static final int login_text_1 = 0x7f1000c0;
        public static final int login_text_2 = 0x7f1000c1;
        public static final int login_version = 0x7f1000c2;
        public static final int mailbag = 0x7f1000c3;
        public static final int mailbag_inbound = 0x7f1000c4;
        public static final int mailbag_inbound_complete = 0x7f1000c5;
        public static final int mailbag_inbound_pending = 0x7f1000c6;
        public static final int mailbag_outbound = 0x7f1000c7;
        public static final int mailbag_outbound_complete = 0x7f1000c8;
        public static final int mailbag_outbound_pending = 0x7f1000c9;
        public static final int mailbag_outbound_process = 0x7f1000ca;
        public static final int mailbag_search_tracking_code = 0x7f1000cb;
        public static final int message_getting_your_location = 0x7f1000cc;
        public static final int nav_finance = 0x7f1000cd;
        public static final int near_po_Box = 0x7f1000cf;
        public static final int nested_packing = 0x7f1000d0;
        public static final int no_data = 0x7f1000d1;
        public static final int no_internet = 0x7f1000d2;
        public static final int no_location_text = 0x7f1000d3;
        public static final int no_need_collect_money = 0x7f1000d4;
        public static final int no_permission = 0x7f1000d5;
        public static final int ok = 0x7f1000d8;
        public static final int one_pay = 0x7f1000da;
        public static final int one_pay_text_1 = 0x7f1000db;
        public static final int one_pay_text_2 = 0x7f1000dc;
        public static final int one_pay_text_3 = 0x7f1000dd;
        public static final int our_country = 0x7f1000de;
        public static final int payment_collect = 0x7f1000df;
        public static final int pcs = 0x7f1000e0;
        public static final int please_choose = 0x7f1000e1;
        public static final int po_box = 0x7f1000e2;
        public static final int po_number = 0x7f1000e3;
        public static final int post_office = 0x7f1000e4;
        public static final int post_offices = 0x7f1000e5;
        public static final int price_change = 0x7f1000e6;
        public static final int print_info_title = 0x7f1000e7;
        public static final int project_id = 0x7f1000e8;
        public static final int receipt = 0x7f1000eb;
        public static final int receive = 0x7f1000ec;
        public static final int receive_no = 0x7f1000ed;
        public static final int receiver = 0x7f1000ee;
        public static final int receiver_sign = 0x7f1000ef;
        public static final int report = 0x7f1000f0;
        public static final int report_chaw = 0x7f1000f1;
        public static final int return_to_receive = 0x7f1000f2;
        public static final int sale = 0x7f1000f3;
        public static final int sale_carton = 0x7f1000f4;
        public static final int sale_envelope = 0x7f1000f5;
        public static final int sale_post_card = 0x7f1000f6;
        public static final int sale_postage_stamp = 0x7f1000f7;
        public static final int sale_seller = 0x7f1000f8;
        public static final int sale_smart_envelope = 0x7f1000f9;
        public static final int sale_total_amount = 0x7f1000fa;
        public static final int sale_voucher_no = 0x7f1000fb;
        public static final int sample = 0x7f1000fc;
        public static final int scan_label_qr = 0x7f1000fd;
        public static final int search_tracking_code = 0x7f1000ff;
        public static final int select_office = 0x7f100100;
        public static final int select_office_wrong_id = 0x7f100101;
        public static final int sender = 0x7f100103;
        public static final int sent_date = 0x7f100104;
        public static final int sent_with_stamp = 0x7f100105;
        public static final int smart_envelope = 0x7f100106;
        public static final int smart_envelope_miss = 0x7f100107;
        public static final int smart_envelope_receive = 0x7f100108;
        public static final int smart_enveloper = 0x7f100109;
        public static final int start_location_updates_button_text = 0x7f10010a;
        public static final int stop_location_updates_button_text = 0x7f10010c;
        public static final int success_receive = 0x7f10010d;
        public static final int summit_done = 0x7f10010e;
        public static final int temporary_confirm = 0x7f100112;
        public static final int tempory_code = 0x7f100113;
        public static final int thanks_for_receive_the_label = 0x7f100125;
        public static final int thanks_for_your_return = 0x7f100126;
        public static final int to_print = 0x7f100114;
        public static final int total_amount = 0x7f100115;
        public static final int tracking_code = 0x7f100116;
        public static final int transfer_complete_label = 0x7f100117;
        public static final int transfer_start_label = 0x7f100118;
        public static final int transfered = 0x7f100119;
        public static final int weight_kg2 = 0x7f10011a;
        public static final int weight_scale_choose = 0x7f10011b;
        public static final int weight_scale_setting = 0x7f10011c;
        public static final int wrong_cod_code = 0x7f10011d;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_MPOfficer = 0x7f11010d;

        private style() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 0x7f130001;

        private xml() {
        }
    }
}
