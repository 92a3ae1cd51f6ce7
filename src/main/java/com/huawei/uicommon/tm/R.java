package com.huawei.uicommon.tm;

public final class R {
    public static final class anim {
        public static final int in_from_right;
        public static final int out_to_left;
        public static final int push_left_in;
        public static final int push_left_out;
        public static final int push_right_in;
        public static final int push_right_out;

        static {
            in_from_right = 2130968576;
            out_to_left = 2130968579;
            push_left_in = 2130968580;
            push_left_out = 2130968581;
            push_right_in = 2130968582;
            push_right_out = 2130968583;
        }
    }

    public static final class attr {
        public static final int auxiliary_view_position = 2130772015;
        public static final int confirm_logout = 2130772006;
        public static final int foreground_color = 2130772011;
        public static final int horizontal_alignment = 2130772016;
        public static final int is_cropped = 2130772010;
        public static final int login_text = 2130772007;
        public static final int logout_text = 2130772008;
        public static final int object_id = 2130772012;
        public static final int object_type = 2130772013;
        public static final int preset_size = 2130772009;
        public static final int style = 2130772014;
    }

    public static final class color {
        public static final int black = 2131230760;
        public static final int com_facebook_blue = 2131230743;
        public static final int com_facebook_button_background_color = 2131230748;
        public static final int com_facebook_button_background_color_disabled = 2131230749;
        public static final int com_facebook_button_background_color_pressed = 2131230750;
        public static final int com_facebook_button_like_background_color_selected = 2131230751;
        public static final int com_facebook_button_login_silver_background_color = 2131230752;
        public static final int com_facebook_button_login_silver_background_color_pressed = 2131230753;
        public static final int com_facebook_button_send_background_color = 2131230754;
        public static final int com_facebook_button_send_background_color_pressed = 2131230755;
        public static final int com_facebook_likeboxcountview_border_color = 2131230745;
        public static final int com_facebook_likeboxcountview_text_color = 2131230746;
        public static final int com_facebook_likeview_text_color = 2131230744;
        public static final int com_facebook_share_button_text_color = 2131230747;
        public static final int font_grey = 2131230762;
        public static final int plot_color = 2131230761;
        public static final int transparent_background = 2131230756;
        public static final int update_content = 2131230757;
        public static final int update_title = 2131230758;
        public static final int white = 2131230759;
    }

    public static final class drawable {
        public static final int bg_default_phone_bottom;
        public static final int bg_default_phone_top;
        public static final int bg_dialog = 2130837522;
        public static final int bg_dialog_title = 2130837523;
        public static final int btn_save_selector = 2130837546;
        public static final int btn_update = 2130837549;
        public static final int checkbox_bg;
        public static final int checkbox_nomal_bg;
        public static final int com_facebook_button_background = 2130837580;
        public static final int com_facebook_button_icon = 2130837581;
        public static final int com_facebook_button_like_background = 2130837582;
        public static final int com_facebook_button_like_icon_selected = 2130837583;
        public static final int com_facebook_button_login_silver_background = 2130837584;
        public static final int com_facebook_button_send_background = 2130837585;
        public static final int com_facebook_button_send_icon = 2130837586;
        public static final int com_facebook_close = 2130837587;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837588;
        public static final int com_facebook_profile_picture_blank_square = 2130837589;
        public static final int com_facebook_tooltip_black_background = 2130837590;
        public static final int com_facebook_tooltip_black_bottomnub = 2130837591;
        public static final int com_facebook_tooltip_black_topnub = 2130837592;
        public static final int com_facebook_tooltip_black_xout = 2130837593;
        public static final int com_facebook_tooltip_blue_background = 2130837594;
        public static final int com_facebook_tooltip_blue_bottomnub = 2130837595;
        public static final int com_facebook_tooltip_blue_topnub = 2130837596;
        public static final int com_facebook_tooltip_blue_xout = 2130837597;
        public static final int dailog_btn = 2130837630;
        public static final int default_homecarriericon;
        public static final int dialog_bg = 2130837639;
        public static final int dialog_corner = 2130837640;
        public static final int dialog_title_corner = 2130837641;
        public static final int enter_password;
        public static final int messenger_bubble_large_blue = 2130837722;
        public static final int messenger_bubble_large_white = 2130837723;
        public static final int messenger_bubble_small_blue = 2130837724;
        public static final int messenger_bubble_small_white = 2130837725;
        public static final int messenger_button_blue_bg_round = 2130837726;
        public static final int messenger_button_blue_bg_selector = 2130837727;
        public static final int messenger_button_send_round_shadow = 2130837728;
        public static final int messenger_button_white_bg_round = 2130837729;
        public static final int messenger_button_white_bg_selector = 2130837730;
        public static final int more_porfile_dialog_style = 2130837744;
        public static final int save_new = 2130837798;
        public static final int save_new_focus = 2130837799;

        static {
            bg_default_phone_bottom = 2130837519;
            bg_default_phone_top = 2130837520;
            checkbox_bg = 2130837573;
            checkbox_nomal_bg = 2130837574;
            default_homecarriericon = 2130837631;
            enter_password = 2130837647;
        }
    }

    public static final class id {
        public static final int bottom = 2131492896;
        public static final int box_count = 2131492893;
        public static final int btn_cancel = 2131493257;
        public static final int btn_ok = 2131493256;
        public static final int button = 2131492894;
        public static final int center = 2131492899;
        public static final int check_selected;
        public static final int com_facebook_body_frame = 2131493225;
        public static final int com_facebook_button_xout = 2131493227;
        public static final int com_facebook_fragment_container = 2131493223;
        public static final int com_facebook_login_activity_progress_bar = 2131493224;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131493229;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131493228;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131493226;
        public static final int content;
        public static final int dialog_btn = 2131493213;
        public static final int dialog_content;
        public static final int dialog_title = 2131493255;
        public static final int inline = 2131492897;
        public static final int large = 2131492888;
        public static final int left = 2131492900;
        public static final int message;
        public static final int messenger_send_button = 2131493545;
        public static final int negativeButton;
        public static final int normal = 2131492868;
        public static final int open_graph = 2131492890;
        public static final int page = 2131492891;
        public static final int positiveButton;
        public static final int progressBar1 = 2131493343;
        public static final int right = 2131492901;
        public static final int small = 2131492889;
        public static final int standard = 2131492895;
        public static final int title;
        public static final int top = 2131492898;
        public static final int unknown = 2131492892;
        public static final int vod_ping_edit;

        static {
            check_selected = 2131493252;
            content = 2131493212;
            dialog_content = 2131493211;
            message = 2131493233;
            negativeButton = 2131493234;
            positiveButton = 2131493214;
            title = 2131492904;
            vod_ping_edit = 2131493707;
        }
    }

    public static final class layout {
        public static final int activity_base;
        public static final int com_facebook_activity_layout = 2130903064;
        public static final int com_facebook_login_fragment = 2130903065;
        public static final int com_facebook_tooltip_bubble = 2130903066;
        public static final int custom_dialog;
        public static final int dialog_confirm;
        public static final int dialog_update_pad;
        public static final int dialog_update_phone;
        public static final int messenger_button_send_blue_large = 2130903130;
        public static final int messenger_button_send_blue_round = 2130903131;
        public static final int messenger_button_send_blue_small = 2130903132;
        public static final int messenger_button_send_white_large = 2130903133;
        public static final int messenger_button_send_white_round = 2130903134;
        public static final int messenger_button_send_white_small = 2130903135;
        public static final int parental_control;
        public static final int wait_pop;

        static {
            activity_base = 2130903040;
            custom_dialog = 2130903068;
            dialog_confirm = 2130903072;
            dialog_update_pad = 2130903075;
            dialog_update_phone = 2130903076;
            parental_control = 2130903160;
            wait_pop = 2130903222;
        }
    }

    public static final class string {
        public static final int cancel;
        public static final int check_network;
        public static final int check_parental_time_out;
        public static final int com_facebook_image_download_unknown_error = 2131165236;
        public static final int com_facebook_internet_permission_error_message = 2131165234;
        public static final int com_facebook_internet_permission_error_title = 2131165233;
        public static final int com_facebook_like_button_liked = 2131165224;
        public static final int com_facebook_like_button_not_liked = 2131165223;
        public static final int com_facebook_loading = 2131165232;
        public static final int com_facebook_loginview_cancel_action = 2131165231;
        public static final int com_facebook_loginview_log_in_button = 2131165226;
        public static final int com_facebook_loginview_log_in_button_long = 2131165227;
        public static final int com_facebook_loginview_log_out_action = 2131165230;
        public static final int com_facebook_loginview_log_out_button = 2131165225;
        public static final int com_facebook_loginview_logged_in_as = 2131165228;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131165229;
        public static final int com_facebook_send_button_text = 2131165238;
        public static final int com_facebook_share_button_text = 2131165237;
        public static final int com_facebook_tooltip_default = 2131165235;
        public static final int copyright_player_prompt = 2131165256;
        public static final int copyright_player_prompt_channel = 2131165255;
        public static final int download_apk = 2131165246;
        public static final int download_progress = 2131165250;
        public static final int enter_password = 2131165253;
        public static final int messenger_send_button_text = 2131165222;
        public static final int notice;
        public static final int ok;
        public static final int profile_error_password = 2131165251;
        public static final int profile_parental_control;
        public static final int sendlog_pin = 2131165258;
        public static final int sessiontimeout = 2131165245;
        public static final int sessiontitle = 2131165244;
        public static final int subscribe_parmeter_err = 2131165257;
        public static final int success_download;
        public static final int update_content = 2131165243;
        public static final int update_title = 2131165240;
        public static final int upgrade_apk = 2131165248;

        static {
            cancel = 2131165242;
            check_network = 2131165247;
            check_parental_time_out = 2131165254;
            notice = 2131165239;
            ok = 2131165241;
            profile_parental_control = 2131165252;
            success_download = 2131165249;
        }
    }

    public static final class style {
        public static final int MessengerButton = 2131099653;
        public static final int MessengerButtonText = 2131099660;
        public static final int MessengerButtonText_Blue = 2131099661;
        public static final int MessengerButtonText_Blue_Large = 2131099662;
        public static final int MessengerButtonText_Blue_Small = 2131099663;
        public static final int MessengerButtonText_White = 2131099664;
        public static final int MessengerButtonText_White_Large = 2131099665;
        public static final int MessengerButtonText_White_Small = 2131099666;
        public static final int MessengerButton_Blue = 2131099654;
        public static final int MessengerButton_Blue_Large = 2131099655;
        public static final int MessengerButton_Blue_Small = 2131099656;
        public static final int MessengerButton_White = 2131099657;
        public static final int MessengerButton_White_Large = 2131099658;
        public static final int MessengerButton_White_Small = 2131099659;
        public static final int Theme_Transparent = 2131099675;
        public static final int buy_dialog_theme = 2131099676;
        public static final int com_facebook_button = 2131099668;
        public static final int com_facebook_button_like = 2131099669;
        public static final int com_facebook_button_send = 2131099672;
        public static final int com_facebook_button_share = 2131099673;
        public static final int com_facebook_loginview_default_style = 2131099670;
        public static final int com_facebook_loginview_silver_style = 2131099671;
        public static final int dialog;
        public static final int font_10_white = 2131099677;
        public static final int font_12_white = 2131099684;
        public static final int font_14_white = 2131099685;
        public static final int font_16_white = 2131099686;
        public static final int font_18_black = 2131099692;
        public static final int font_18_white = 2131099687;
        public static final int font_18_whitegray = 2131099691;
        public static final int font_20_white = 2131099688;
        public static final int font_22_white = 2131099689;
        public static final int font_24_white = 2131099690;
        public static final int font_tm_black = 2131099680;
        public static final int font_tm_button = 2131099681;
        public static final int font_tm_dialog_button = 2131099682;
        public static final int font_tm_gray = 2131099679;
        public static final int font_tm_title = 2131099683;
        public static final int font_tm_white = 2131099678;
        public static final int login_style;
        public static final int tooltip_bubble_text = 2131099667;
        public static final int update_dialog_theme = 2131099674;

        static {
            dialog = 2131099693;
            login_style = 2131099694;
        }
    }

    public static final class dimen {
        public static final int com_facebook_likeboxcountview_border_radius = 2131361797;
        public static final int com_facebook_likeboxcountview_border_width = 2131361798;
        public static final int com_facebook_likeboxcountview_caret_height = 2131361796;
        public static final int com_facebook_likeboxcountview_caret_width = 2131361795;
        public static final int com_facebook_likeboxcountview_text_padding = 2131361800;
        public static final int com_facebook_likeboxcountview_text_size = 2131361799;
        public static final int com_facebook_likeview_edge_padding = 2131361793;
        public static final int com_facebook_likeview_internal_padding = 2131361794;
        public static final int com_facebook_likeview_text_size = 2131361792;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131361803;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131361802;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131361801;
        public static final int com_facebook_share_button_compound_drawable_padding = 2131361804;
        public static final int com_facebook_share_button_padding_bottom = 2131361805;
        public static final int com_facebook_share_button_padding_left = 2131361806;
        public static final int com_facebook_share_button_padding_right = 2131361807;
        public static final int com_facebook_share_button_padding_top = 2131361808;
        public static final int com_facebook_share_button_text_size = 2131361809;
        public static final int com_facebook_tooltip_horizontal_padding = 2131361810;
    }

    public static final class styleable {
        public static final int[] com_facebook_like_view = {2130772011, 2130772012, 2130772013, 2130772014, 2130772015,
                2130772016};
        public static final int com_facebook_like_view_auxiliary_view_position = 4;
        public static final int com_facebook_like_view_foreground_color = 0;
        public static final int com_facebook_like_view_horizontal_alignment = 5;
        public static final int com_facebook_like_view_object_id = 1;
        public static final int com_facebook_like_view_object_type = 2;
        public static final int com_facebook_like_view_style = 3;
        public static final int[] com_facebook_login_view = {2130772006, 2130772007, 2130772008};
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_login_text = 1;
        public static final int com_facebook_login_view_logout_text = 2;
        public static final int[] com_facebook_profile_picture_view = {2130772009, 2130772010};
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    }
}
