package com.huawei.phone.tm;

public final class R {
    public static final class id {
        public static final int vod_price_textView=0x7f0c017f;
		
		public static final int vod_price_value=0x7f0c04ad;
		
		public static final int vod_purchase_channel=0x7f0c04ba;
		
		public static final int vod_purchase_featured=0x7f0c04bc;
		
		public static final int vod_purchase_purchased=0x7f0c04bb;
		
		public static final int vod_purchase_switchgroup=0x7f0c04b9;
		
		public static final int vod_purchased=0x7f0c012c;
		
		public static final int vod_rate_bar_layout=0x7f0c0214;
		
		public static final int vod_rel=0x7f0c0490;
		
		public static final int vod_second_channel=0x7f0c011f;
		
		public static final int vod_second_featured=0x7f0c0121;
		
		public static final int vod_second_purchased=0x7f0c0120;
		
		public static final int vod_second_switch_layout=0x7f0c0122;
		
		public static final int vod_second_switchgroup=0x7f0c011e;
		
		public static final int vod_share_btn=0x7f0c0497;
		
		public static final int vod_switchgroup=0x7f0c012a;
		
		public static final int vod_time_value=0x7f0c04a9;
		
		public static final int vod_year_value=0x7f0c04af;
		
		public static final int vodchannellist=0x7f0c0128;
		
		public static final int vodicon=0x7f0c0211;
		
		public static final int vodname=0x7f0c0213;
		
		public static final int voucher_code=0x7f0c04c9;
		
		public static final int vouchercheck_img=0x7f0c04c8;
		
		public static final int vr5_categoryLinearlayout=0x7f0c002f;
		
		public static final int vr5_categorySetting=0x7f0c002d;
		
		public static final int vr5_systemSetting=0x7f0c002e;
		
		public static final int vr5_system_linelayout=0x7f0c007a;
		
		public static final int warn_text=0x7f0c044b;
		
		public static final int web=0x7f0c034c;
		
		public static final int webview=0x7f0c041c;
		
		public static final int wrap_content=0x7f0c000f;
    }

    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }

    public static final class layout {
        public static final int activity_base=0x7f030000;
        
		public static final int activity_config=0x7f030001;
        
		public static final int activity_home=0x7f030002;
        
		public static final int activity_login=0x7f030003;
        
		public static final int activity_registeration=0x7f030004;
        
		public static final int activity_resigneula=0x7f030005;
        
		public static final int activity_virtual_remote=0x7f030006;
        
		public static final int activity_virtual_remote_popup=0x7f030007;
        
		public static final int activity_vodchannel=0x7f030008;
       
		public static final int activity_vodmain=0x7f030009;
        
		public static final int activity_vodpurchased_mypackagedetail=0x7f03000a;
        
		public static final int adsplayer=0x7f03000b;
       
		public static final int alarm_r5=0x7f03000c;
        
		public static final int bill_hesa_item=0x7f03000d;
        
		public static final int buy_confirm=0x7f03000e;
        
		public static final int buy_he_list=0x7f03000f;
        
		public static final int buy_hesa_list=0x7f030010;
        
		public static final int buy_list=0x7f030011;
        
		public static final int buy_list_item=0x7f030012;
        
		public static final int buy_success=0x7f030013;
        
		public static final int channel_favorites_item_layout=0x7f030014;
        
		public static final int channel_list_item=0x7f030015;
        
		public static final int choose_content=0x7f030016;
        
		public static final int choose_fragment=0x7f030017;
        
		public static final int com_facebook_activity_layout=0x7f030018;
        
		public static final int com_facebook_login_fragment=0x7f030019;
        
		public static final int com_facebook_tooltip_bubble=0x7f03001a;
        
		public static final int content_choose_item=0x7f03001b;
        
		public static final int custom_dialog=0x7f03001c;
        
		public static final int device_list=0x7f03001d;
        
		public static final int device_list_item=0x7f03001e;
        
		public static final int dialog=0x7f03001f;
        
		public static final int dialog_confirm=0x7f030020;
        
		public static final int dialog_confirm_info=0x7f030021;
        
		public static final int dialog_matching=0x7f030022;
        
		public static final int dialog_update_pad=0x7f030023;
        
		public static final int dialog_update_phone=0x7f030024;
        
		public static final int email_regiester_layout=0x7f030025;
        
		public static final int eula_information_layout=0x7f030026;
        
		public static final int facebook_register_layout=0x7f030027;
       
		public static final int faq_a_layout=0x7f030028;
        
		public static final int faq_b_layout=0x7f030029;
        
		public static final int faq_c_layout=0x7f03002a;
        
		public static final int faq_d_layout=0x7f03002b;
        
		public static final int faq_e_layout=0x7f03002c;
        
		public static final int faq_f_layout=0x7f03002d;
        
		public static final int faq_g_layout=0x7f03002e;
        
		public static final int faq_h_layout=0x7f03002f;
        
		public static final int faq_i_layout=0x7f030030;
        
		public static final int favourite_channel_layout=0x7f030031;
        
		public static final int feedback=0x7f030032;
        
		public static final int foot_view=0x7f030033;
        
		public static final int forgot_password=0x7f030034;
        
		public static final int friend_list_item=0x7f030035;
        
		public static final int grid_item=0x7f030036;
        
		public static final int help_contact_us=0x7f030037;
        
		public static final int help_content_layout=0x7f030038;
        
		public static final int help_content_layout_item=0x7f030039;
        
		public static final int help_faq=0x7f03003a;
        
		public static final int help_group=0x7f03003b;
        
		public static final int help_new_themes=0x7f03003c;
        
		public static final int help_pricing=0x7f03003d;
        
		public static final int help_remote_guide=0x7f03003e;
        
		public static final int help_view_guide=0x7f03003f;
        
		public static final int hesa_bill=0x7f030040;
        
		public static final int home_tv_list_gallery_item=0x7f030041;
        
		public static final int home_vod_list_gallery_item=0x7f030042;
        
		public static final int item_billing_current=0x7f030043;
        
		public static final int item_billing_history=0x7f030044;
        
		public static final int item_detail_bottom=0x7f030045;
        
		public static final int item_grid_search=0x7f030046;
        
		public static final int item_myrental=0x7f030047;
        
		public static final int item_tv_detail_lst=0x7f030048;
        
		public static final int item_tv_program=0x7f030049;
        
		public static final int item_vod_purchased_mypackages=0x7f03004a;
        
		public static final int item_vodchannel=0x7f03004b;
        
		public static final int items=0x7f03004c;
        
		public static final int live_cc_list_item=0x7f03004d;
        
		public static final int live_detail=0x7f03004e;
        
		public static final int live_detail_date_grid_item=0x7f03004f;
        
		public static final int loading_progress_bar=0x7f030050;
        
		public static final int login_forgot_psd_v2r6=0x7f030051;
        
		public static final int login_history=0x7f030052;
        
		public static final int login_history_item=0x7f030053;
        
		public static final int login_register=0x7f030054;
        
		public static final int main=0x7f030055;
        
		public static final int main_functionbar_griditem=0x7f030056;
        
		public static final int main_search=0x7f030057;
        
		public static final int main_search_result=0x7f030058;
        
		public static final int media_player=0x7f030059;
        
		public static final int messenger_button_send_blue_large=0x7f03005a;
        
		public static final int messenger_button_send_blue_round=0x7f03005b;
        
		public static final int messenger_button_send_blue_small=0x7f03005c;
        
		public static final int messenger_button_send_white_large=0x7f03005d;
        
		public static final int messenger_button_send_white_round=0x7f03005e;
        
		public static final int messenger_button_send_white_small=0x7f03005f;
        
		public static final int mobile_payment=0x7f030060;
        
		public static final int mobile_payment_umobile=0x7f030061;
        
		public static final int more_about=0x7f030062;
		
		public static final int more_account_change_phonenumber_layout=0x7f030063;
        
		public static final int more_account_changepsw_layout=0x7f030064;
        
		public static final int more_account_layout=0x7f030065;
        
		public static final int more_account_parentpassword_layout=0x7f030066;
        
		public static final int more_account_purchase_pin_password_layout=0x7f030067;
        
		public static final int more_account_reset_parentpassword_layout=0x7f030068;
        
		public static final int more_account_reset_purchase_pin_psw_layout=0x7f030069;
        
		public static final int more_billing=0x7f03006a;
        
		public static final int more_current_bill=0x7f03006b;
        
		public static final int more_error=0x7f03006c;
        
		public static final int more_help_widget=0x7f03006d;
        
		public static final int more_help_widget_item=0x7f03006e;
        
		public static final int more_history_bill=0x7f03006f;
        
		public static final int more_how_to_pay=0x7f030070;
        
		public static final int more_main=0x7f030071;
        
		public static final int more_planar_post_layout=0x7f030072;
		
		public static final int more_sub=0x7f030073;
        
		public static final int more_tv_lock=0x7f030074;
        
		public static final int more_tv_lock_item=0x7f030075;
        
		public static final int movies_info_episode_adapter_item=0x7f030076;
        
		public static final int movies_info_episode_btnadapter_item=0x7f030077;
        
		public static final int parental_control=0x7f030078;
        
		public static final int pay_type_child_item=0x7f030079;
        
		public static final int pay_type_item=0x7f03007a;
        
		public static final int payment_webview=0x7f03007b;
        
		public static final int paytype_select=0x7f03007c;
        
		public static final int play_radio_button=0x7f03007d;
        
		public static final int player_info_audio=0x7f03007e;
        
		public static final int player_info_subtitle=0x7f03007f;
        
		public static final int player_tab_info=0x7f030080;
        
		public static final int playlist_content=0x7f030081;
        
		public static final int popupwindow_shaixuan=0x7f030082;
        
		public static final int profile_level_dialog=0x7f030083;
        
		public static final int purchasepin=0x7f030084;
        
		public static final int regiester_type_dialog=0x7f030085;
        
		public static final int register_type_full=0x7f030086;
        
		public static final int remind_item=0x7f030087;
        
		public static final int reminder_order=0x7f030088;
        
		public static final int rent_channel_dialog=0x7f030089;
        
		public static final int reset_password=0x7f03008a;
        
		public static final int reset_password_byemail=0x7f03008b;
        
		public static final int reset_password_sms=0x7f03008c;
        
		public static final int reset_password_unifi=0x7f03008d;
        
		public static final int resetpassword=0x7f03008e;
        
		public static final int search_autocomplete_item=0x7f03008f;
        
		public static final int search_channel_result=0x7f030090;
        
		public static final int search_grid_item=0x7f030091;
        
		public static final int search_hot_item=0x7f030092;
        
		public static final int search_recm_gallery_item=0x7f030093;
        
		public static final int search_type_grid_item=0x7f030094;
        
		public static final int searchresult_listview_adapter=0x7f030095;
        
		public static final int session=0x7f030096;
        
		public static final int share=0x7f030097;
        
		public static final int slider_activity=0x7f030098;
        
		public static final int slider_webview=0x7f030099;
       
		public static final int smsuser_complete_userinfo=0x7f03009a;
        
		public static final int spiner_item_layout=0x7f03009b;
        
		public static final int spiner_window_layout=0x7f03009c;
        
		public static final int start_animation=0x7f03009d;
        
		public static final int streamxy=0x7f03009e;
        
		public static final int subscribe_item=0x7f03009f;
        
		public static final int tv_category_item=0x7f0300a0;
        
		public static final int tv_dialog_info=0x7f0300a1;
        
		public static final int tv_main=0x7f0300a2;
        
		public static final int tv_more_remind_layout=0x7f0300a3;
        
		public static final int tv_remind=0x7f0300a4;
        
		public static final int tv_remind_item_layout=0x7f0300a5;
        
		public static final int tv_remind_setting=0x7f0300a6;
        
		public static final int tv_remind_setting_item=0x7f0300a7;
        
		public static final int vod_chapter_gallery_item=0x7f0300a8;
        
		public static final int vod_dialog_info=0x7f0300a9;
        
		public static final int vod_episode_content_item=0x7f0300aa;
        
		public static final int vod_episode_tab_item=0x7f0300ab;
        
		public static final int vod_feature=0x7f0300ac;
        
		public static final int vod_foot=0x7f0300ad;
       
		public static final int vod_history_item=0x7f0300ae;
        
		public static final int vod_history_main=0x7f0300af;
        
		public static final int vod_movies_plot=0x7f0300b0;
       
		public static final int vod_movies_plot_body=0x7f0300b1;
        
		public static final int vod_purchase=0x7f0300b2;
       
		public static final int vod_related_gv_item=0x7f0300b3;
        
		public static final int vodparents_control=0x7f0300b4;
        
		public static final int voucher=0x7f0300b5;
       
		public static final int wait_pop=0x7f0300b6;
    }

    public static final class raw {
        public static final int gtm_analytics=0x7f050000;
    }

    public static final class string {
        public static final int Live_TV=0x7f07011b;
        public static final int PE_ERROR_CONNECTION_FAILED=0x7f070181;
        public static final int PE_ERROR_INTERNAL=0x7f070184;
        public static final int PE_ERROR_OPEN_FAILED=0x7f07017f;
        public static final int PE_ERROR_SEEK_FAILED=0x7f070183;
        public static final int PE_ERROR_SWITCH_FAILED=0x7f070182;
        public static final int PE_ERROR_UNSUPPORT_FORMAT=0x7f070180;
        public static final int PE_EVENT_CA_FAIL=0x7f070186;
        public static final int PE_EVENT_PARSE_FAIL=0x7f070187;
        public static final int PE_EVENT_VIDEO_DECODER_NOT_SUPPORT=0x7f070185;
        public static final int Proceed=0x7f070234;
        public static final int Unlimited=0x7f070258;
        public static final int about=0x7f07013e;
        public static final int about_content=0x7f070178;
        public static final int about_direct_movice=0x7f070199;
        public static final int about_name=0x7f070175;
        public static final int about_product_name=0x7f070176;
        public static final int accept=0x7f070002;
        public static final int account=0x7f070146;
        public static final int account_email_address=0x7f0701f0;
        public static final int account_email_address_send_mail_notification=0x7f0701f5;
        public static final int account_email_address_send_ok_notification=0x7f0701f6;
        public static final int account_full_name=0x7f0701ec;
        public static final int account_levels=0x7f0701d1;
        public static final int account_mobile_newnumber=0x7f0701ef;
        public static final int account_mobile_number=0x7f0701ed;
        public static final int account_mobile_number_text=0x7f0701ee;
        public static final int account_parent_control=0x7f0701d2;
        public static final int account_password=0x7f0701d8;
        public static final int account_purchase_pin=0x7f0701cd;
        public static final int account_security_answer=0x7f0701f3;
        public static final int account_security_question=0x7f0701f2;
        public static final int account_security_question_and_answer=0x7f0701f1;
        public static final int account_user_id=0x7f0701d6;
        public static final int account_user_id_hesa=0x7f0701d7;
        public static final int account_user_password=0x7f0701d9;
        public static final int ad_surplus_time=0x7f07016f;
        public static final int adjust_name=0x7f07016c;
        public static final int agreement=0x7f070204;
        public static final int ahead=0x7f0701a0;
        public static final int all=0x7f070137;
        public static final int amount=0x7f07023c;
        public static final int app_name=0x7f0700e2;
        public static final int auto=0x7f070152;
        public static final int auto_buy=0x7f07022b;
        public static final int auto_login=0x7f0700ff;
        public static final int back=0x7f070055;
        public static final int begin_upload_toast=0x7f070131;
        public static final int billing=0x7f07015a;
        public static final int billing_current=0x7f07015c;
        public static final int billing_history=0x7f07015d;
        public static final int billing_history_noresult=0x7f07015f;
        public static final int billing_how_to_pay=0x7f07015e;
        public static final int buy_confirm=0x7f070223;
        public static final int buy_engoy=0x7f07025c;
        public static final int buy_note=0x7f070235;
        public static final int buy_success=0x7f07025b;
        public static final int calcel_matching=0x7f070134;
        public static final int cancel=0x7f07003a;
        public static final int cancle_success=0x7f07025f;
        public static final int cancle_success_n=0x7f070225;
        public static final int category_name=0x7f0700dc;
        public static final int category_name_10=0x7f0701ac;
        public static final int category_name_14=0x7f0701ad;
        public static final int category_name_15=0x7f0701ae;
        public static final int category_name_16=0x7f0701af;
        public static final int category_name_17=0x7f0701b0;
        public static final int category_name_18=0x7f0701b1;
        public static final int category_name_19=0x7f0701b2;
        public static final int category_name_20=0x7f0701b3;
        public static final int category_name_4=0x7f0701a6;
        public static final int category_name_5=0x7f0701a7;
        public static final int category_name_6=0x7f0701a8;
        public static final int category_name_7=0x7f0701a9;
        public static final int category_name_8=0x7f0701aa;
        public static final int category_name_9=0x7f0701ab;
        public static final int category_setting=0x7f0701b5;
        public static final int chananels_c=0x7f07023a;
        public static final int change_psw_success_hesa=0x7f07014d;
        public static final int change_psw_success_v2r6=0x7f07014c;
        public static final int channel=0x7f0700e3;
        public static final int channel_in_package=0x7f070238;
        public static final int channel_list=0x7f070233;
        public static final int channel_name=0x7f0700de;
        public static final int channel_not_subscribed=0x7f0700fc;
        public static final int character_limit=0x7f070271;
        public static final int check_network=0x7f07003f;
        public static final int check_parental_time_out=0x7f070046;
        public static final int classification=0x7f070148;
        public static final int clear=0x7f070057;
        public static final int close=0x7f07004d;
        public static final int com_facebook_image_download_unknown_error=0x7f070034;
        public static final int com_facebook_internet_permission_error_message=0x7f070032;
        public static final int com_facebook_internet_permission_error_title=0x7f070031;
        public static final int com_facebook_like_button_liked=0x7f070028;
        public static final int com_facebook_like_button_not_liked=0x7f070027;
        public static final int com_facebook_loading=0x7f070030;
        public static final int com_facebook_loginview_cancel_action=0x7f07002f;
        public static final int com_facebook_loginview_log_in_button=0x7f07002a;
        public static final int com_facebook_loginview_log_in_button_long=0x7f07002b;
        public static final int com_facebook_loginview_log_out_action=0x7f07002e;
        public static final int com_facebook_loginview_log_out_button=0x7f070029;
        public static final int com_facebook_loginview_logged_in_as=0x7f07002c;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f07002d;
        public static final int com_facebook_send_button_text=0x7f070036;
        public static final int com_facebook_share_button_text=0x7f070035;
        public static final int com_facebook_tooltip_default=0x7f070033;
        public static final int common_android_wear_notification_needs_update_text=0x7f070009;
        public static final int common_android_wear_update_text=0x7f070016;
        public static final int common_android_wear_update_title=0x7f070014;
        public static final int common_google_play_services_enable_button=0x7f070012;
        public static final int common_google_play_services_enable_text=0x7f070011;
        public static final int common_google_play_services_enable_title=0x7f070010;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f07000b;
        public static final int common_google_play_services_install_button=0x7f07000f;
        public static final int common_google_play_services_install_text_phone=0x7f07000d;
        public static final int common_google_play_services_install_text_tablet=0x7f07000e;
        public static final int common_google_play_services_install_title=0x7f07000c;
        public static final int common_google_play_services_invalid_account_text=0x7f07001a;
        public static final int common_google_play_services_invalid_account_title=0x7f070019;
        public static final int common_google_play_services_needs_enabling_title=0x7f07000a;
        public static final int common_google_play_services_network_error_text=0x7f070018;
        public static final int common_google_play_services_network_error_title=0x7f070017;
        public static final int common_google_play_services_notification_needs_installation_title=0x7f070007;
        public static final int common_google_play_services_notification_needs_update_title=0x7f070008;
        public static final int common_google_play_services_notification_ticker=0x7f070006;
        public static final int common_google_play_services_sign_in_failed_text=0x7f070024;
        public static final int common_google_play_services_sign_in_failed_title=0x7f070023;
        public static final int common_google_play_services_unknown_issue=0x7f07001b;
        public static final int common_google_play_services_unsupported_text=0x7f07001d;
        public static final int common_google_play_services_unsupported_title=0x7f07001c;
        public static final int common_google_play_services_update_button=0x7f07001e;
        public static final int common_google_play_services_update_text=0x7f070015;
        public static final int common_google_play_services_update_title=0x7f070013;
        public static final int common_open_on_phone=0x7f070021;
        public static final int common_signin_button_text=0x7f07001f;
        public static final int common_signin_button_text_long=0x7f070020;
        public static final int commono_google_play_services_api_unavailable_text=0x7f070022;
        public static final int config_cate_carrier=0x7f0701b8;
        public static final int config_cate_category_version=0x7f0701b7;
        public static final int config_channel1_name=0x7f07006a;
        public static final int config_channel2_id=0x7f07006b;
        public static final int config_channel2_name=0x7f07006c;
        public static final int config_channel3_id=0x7f07006d;
        public static final int config_channel3_name=0x7f07006e;
        public static final int config_featured_livetv=0x7f070070;
        public static final int config_featured_vod=0x7f070071;
        public static final int config_movie_String=0x7f070083;
        public static final int config_remind_ahead=0x7f070074;
        public static final int config_remind_limit=0x7f070073;
        public static final int config_title=0x7f0701b4;
        public static final int config_update_msg=0x7f070062;
        public static final int confirm=0x7f070054;
        public static final int connection_error=0x7f070188;
        public static final int conpassword_invalid=0x7f0700ce;
        public static final int contact_us_str=0x7f0702b5;
        public static final int copyright_player_prompt=0x7f070048;
        public static final int copyright_player_prompt_channel=0x7f070047;
        public static final int create_calendar_message=0x7f070005;
        public static final int create_calendar_title=0x7f070004;
        public static final int current_billing_noCode=0x7f070160;
        public static final int current_version=0x7f0701bc;
        public static final int dataName=0x7f070166;
        public static final int date_order=0x7f070230;
        public static final int debug=0x7f070065;
        public static final int decline=0x7f070003;
        public static final int digierror=0x7f070254;
        public static final int director=0x7f070107;
        public static final int director_name=0x7f0700f4;
        public static final int done=0x7f070142;
        public static final int download_apk=0x7f07003e;
        public static final int download_progress=0x7f070042;
        public static final int duration=0x7f070108;
        public static final int edit=0x7f07014b;
        public static final int edsSecip=0x7f070068;
        public static final int edsip=0x7f070081;
        public static final int email_no_actived_note=0x7f070269;
        public static final int email_not_reg=0x7f070280;
        public static final int email_us=0x7f070216;
        public static final int emailadd_invalid=0x7f0700cf;
        public static final int enhance_ux=0x7f0701a2;
        public static final int enter_password=0x7f070045;
        public static final int enter_purchased_pin_pwd=0x7f070195;
        public static final int error=0x7f070067;
        public static final int error_remind=0x7f070155;
        public static final int error_report=0x7f0701a3;
        public static final int error_send=0x7f070156;
    }
}
