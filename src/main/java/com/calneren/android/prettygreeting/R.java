package com.calneren.android.prettygreeting;

/**
 * 存放资源 id
 */
public final class R {
    public static final class attr {
        public static final int edge_size = 0x7f010000;
        public static final int edge_flag = 0x7f010001;
        public static final int shadow_left = 0x7f010002;
        public static final int shadow_right = 0x7f010003;
        public static final int shadow_bottom = 0x7f010004;
        /**
         * SwipeBackLayout style
         */
        public static final int SwipeBackLayoutStyle = 0x7f010005;
        public static final int radius = 0x7f010006;
    }
    public static final class dimen {
        public static final int list_padding = 0x7f090001;
        public static final int slidingmenu_offset = 0x7f090000;
        public static final int shadow_width = 0x7f090002;
        public static final int title_height = 0x7f090003;
        public static final int title_button_height = 0x7f090004;
        public static final int title_rightButton_padding = 0x7f090005;
        public static final int title_text_size = 0x7f090006;
        public static final int ad_height = 0x7f090007;
        public static final int bottom_button_height = 0x7f090008;
        public static final int list_margin_height = 0x7f090009;
        public static final int behind_list_height = 0x7f09000a;
        public static final int behind_list_text_size = 0x7f09000b;
        public static final int details_bottom_height = 0x7f09000c;
        public static final int user_bind_height = 0x7f09000d;
        public static final int user_title_size = 0x7f09000e;
        public static final int user_alert_size = 0x7f09000f;
        public static final int user_linear_height = 0x7f090010;
        public static final int user_icon_height = 0x7f090011;

        public static final int popupWindow_width = 0x7f090012;
        public static final int popupWindow_margin = 0x7f090013;

        public static final int font_size_extra_large = 0x7f090014;
        public static final int font_size_large = 0x7f090015;
        public static final int font_size_middle = 0x7f090016;
        public static final int font_size_small = 0x7f090017;
        public static final int font_size_extra_small = 0x7f090018;


        public static final int sp14 = 0x7f09001A;
        public static final int dp2 = 0x7f090019;

        //--- dialog margin start---
        public static final int dialog_left_margin = 0x7f09001B;
        public static final int dialog_top_margin = 0x7f09001C;
        public static final int dialog_right_margin = 0x7f09001D;
        public static final int dialog_bottom_margin = 0x7f09001E;
        //--- dialog margin end ---

        //--- dialog close button margin ---
        public static final int dialog_btn_close_right_margin = 0x7f09001F;
        public static final int dialog_btn_close_top_margin = 0x7f090020;
        //---  dialog close button margin end ---

        public static final int dialog_title_logo_left_margin = 0x7f090021;
        public static final int dialog_title_height = 0x7f090022;

        public static final int text_size_large_button = 0x7f090023;

        public static final int list_item_title = 0x7f090024;
        public static final int list_item_sub_title = 0x7f090025;

        public static final int activity_horizontal_margin = 0x7f090026;
        public static final int activity_vertical_margin = 0x7f090027;

        public static final int detail_image_margin = 0x7f090028;

        public static final int detail_title_height = 0x7f090029;

        public static final int about_padding_horizontal = 0x7f09002C;

        public static final int tab_indicator_width = 0x7f09002B;
        public static final int title_padding_side = 0x7f09002A;

    }

    public static final class drawable {
        public static final int pin = 0x7f0200ab;
        public static final int black = 0x7f020100;
        public static final int logo_douban = 0x7f020055;
        public static final int logo_dropbox = 0x7f020056;
        public static final int logo_email = 0x7f020057;
        public static final int logo_evernote = 0x7f020058;
        public static final int logo_facebook = 0x7f020059;
        public static final int logo_flickr = 0x7f02005a;
        public static final int logo_foursquare = 0x7f02005b;
        public static final int logo_googleplus = 0x7f02005c;
        public static final int logo_instagram = 0x7f02005d;
        public static final int logo_kaixin = 0x7f02005e;
        public static final int logo_linkedin = 0x7f02005f;
        public static final int logo_neteasemicroblog = 0x7f020060;
        public static final int logo_pinterest = 0x7f020061;
        public static final int logo_qq = 0x7f020062;
        public static final int logo_qzone = 0x7f020063;
        public static final int logo_renren = 0x7f020064;
        public static final int logo_shortmessage = 0x7f020065;
        public static final int logo_shortmessage_normal = 0x7f020066;
        public static final int logo_shortmessage_pressed = 0x7f020067;
        public static final int logo_sinaweibo = 0x7f020068;
        public static final int logo_sinaweibo_normal = 0x7f020069;
        public static final int logo_sinaweibo_pressed = 0x7f02006a;
        public static final int logo_sohumicroblog = 0x7f02006b;
        public static final int logo_sohusuishenkan = 0x7f02006c;
        public static final int logo_tencentweibo = 0x7f02006d;
        public static final int logo_tencentweibo_normal = 0x7f02006e;
        public static final int logo_tencentweibo_pressed = 0x7f02006f;
        public static final int logo_tumblr = 0x7f020070;
        public static final int logo_twitter = 0x7f020071;
        public static final int logo_vkontakte = 0x7f020072;
        public static final int logo_yixin = 0x7f02007a;
        public static final int logo_wechat = 0x7f020073;
        public static final int logo_wechat_normal = 0x7f020074;
        public static final int logo_wechatfavorite = 0x7f020076;
        public static final int logo_wechat_pressed = 0x7f020075;
        public static final int logo_wechatmoments = 0x7f020077;
        public static final int logo_wechatmoments_normal = 0x7f020078;
        public static final int logo_wechatmoments_pressed = 0x7f020079;
        public static final int logo_yixinmoments = 0x7f02007b;
        public static final int logo_youdao = 0x7f02007c;

        public static final int ssdk_auth_title_back = 0x7f0200b4;
        public static final int ssdk_back_arr = 0x7f0200b5;
        public static final int ssdk_logo = 0x7f0200b6;
        public static final int ssdk_oks_ptr_ptr = 0x7f0200b7;
        public static final int ssdk_title_div = 0x7f0200b8;

        public static final int action_overflow_normal = 0x7f02000b;
        public static final int action_overflow_pressed = 0x7f02000c;
        public static final int actionbar_bg = 0x7f02000d;
        public static final int main_bg_drawable = 0x7f020101;

        public static final int blank = 0x7f020011;
        public static final int bottombar_bg = 0x7f020012;
        public static final int btn_back_nor = 0x7f020014;
        public static final int btn_download = 0x7f020019;
        public static final int btn_friendcircle = 0x7f02001c;
        public static final int btn_niceapp = 0x7f02001e;
        public static final int btn_more = 0x7f02001d;
        public static final int copywriting_bg_normal = 0x7f020034;
        public static final int copywriting_bg_pressed = 0x7f020035;
        public static final int corner_newyear = 0x7f020036;
        public static final int edittext_back = 0x7f020038;
        public static final int gray_point = 0x7f020039;
        public static final int icon_back_normal = 0x7f02003b;
        public static final int icon_download_normal = 0x7f02003d;
        public static final int icon_finish_normal = 0x7f020041;
        public static final int icon_friendcircle_normal = 0x7f020043;
        public static final int icon_wandoujia = 0x7f020047;
        public static final int img_cancel = 0x7f02004a;
        public static final int share_vp_back = 0x7f0200b2;
        public static final int startup = 0x7f0200b9;
        public static final int title_back = 0x7f0200bc;
        public static final int white_point = 0x7f0200fb;

        public static final int share_tb_back = 0x7f0200b1;
        public static final int icon_back_pressed = 0x7f02003c;
        public static final int icon_download_pressed = 0x7f02003e;
        public static final int icon_finish_pressed = 0x7f020042;
        public static final int icon_friendcircle_pressed = 0x7f020044;

        //春节
        public static final int newyear_chinesestyle_00 = 0x7f02007d;
        public static final int newyear_chinesestyle_01 = 0x7f02007e;
        public static final int newyear_chinesestyle_02 = 0x7f02007f;
        public static final int newyear_chinesestyle_03 = 0x7f020080;
        public static final int newyear_chinesestyle_04 = 0x7f020081;
        public static final int newyear_chinesestyle_05 = 0x7f020082;
        public static final int newyear_chinesestyle_06 = 0x7f020083;
        public static final int newyear_chinesestyle_07 = 0x7f020084;
        public static final int newyear_chinesestyle_08 = 0x7f020085;
        public static final int newyear_chinesestyle_09 = 0x7f020086;
        public static final int newyear_chinesestyle_10 = 0x7f020087;
        public static final int newyear_chinesestyle_11 = 0x7f020088;
        public static final int newyear_chinesestyle_12 = 0x7f020089;

        public static final int lantern_00 = 0x7f02004b;
        public static final int lantern_01 = 0x7f02004c;

        //春节元素图
        public static final int newyear_other_00 = 0x7f0200a3;
        public static final int newyear_other_01 = 0x7f0200a4;
        public static final int newyear_other_02 = 0x7f0200a5;
        public static final int newyear_other_03 = 0x7f0200a6;
        public static final int newyear_other_04 = 0x7f0200a7;

        public static final int corner_valentines = 0x7f020037;

        public static final int zuimeia_00 = 0x7f0200fc;
        public static final int zuimeia_01 = 0x7f0200fd;

        public static final int newyear_horse_00 = 0x7f02008a;
        public static final int newyear_horse_01 = 0x7f02008b;
        public static final int newyear_horse_02 = 0x7f02008c;
        public static final int newyear_horse_03 = 0x7f02008d;
        public static final int newyear_horse_04 = 0x7f02008e;
        public static final int newyear_horse_05 = 0x7f02008f;
        public static final int newyear_horse_06 = 0x7f020090;
        public static final int newyear_horse_07 = 0x7f020091;
        public static final int newyear_horse_08 = 0x7f020092;
        public static final int newyear_horse_09 = 0x7f020093;
        public static final int newyear_horse_10 = 0x7f020094;
        public static final int newyear_horse_11 = 0x7f020095;
        public static final int newyear_horse_12 = 0x7f020096;
        public static final int newyear_horse_13 = 0x7f020097;
        public static final int newyear_horse_14 = 0x7f020098;
        public static final int newyear_horse_15 = 0x7f020099;
        public static final int newyear_horse_16 = 0x7f02009a;
        public static final int newyear_horse_17 = 0x7f02009b;
        public static final int newyear_horse_18 = 0x7f02009c;
        public static final int newyear_horse_19 = 0x7f02009d;
        public static final int newyear_horse_20 = 0x7f02009e;
        public static final int newyear_horse_21 = 0x7f02009f;
        public static final int newyear_horse_22 = 0x7f0200a0;
        public static final int newyear_horse_23 = 0x7f0200a1;
        public static final int newyear_horse_24 = 0x7f0200a2;

        public static final int btn_copywritings = 0x7f020018;
        public static final int btn_edit = 0x7f02001a;
        public static final int btn_finish = 0x7f02001b;
        public static final int btn_back = 0x7f020013;


        public static final int btn_red_normal = 0x7f02001f;
        public static final int btn_red_pressed = 0x7f020020;


        //=====分享图标====

        public static final int btn_weixin = 0x7f020022;
        public static final int btn_sina = 0x7f020021;

        public static final int icon_weixin_normal = 0x7f020048;
        public static final int icon_sina_normal = 0x7f020045;

        public static final int icon_weixin_pressed = 0x7f020049;
        public static final int icon_sina_pressed = 0x7f020046;

        public static final int icon_edit_normal = 0x7f02003f;
        public static final int icon_edit_pressed = 0x7f020040;


        //引导页
        public static final int splash = 0x7f0200b3;
        public static final int sf_0 = 0x7f0200ac;
        public static final int sf_1 = 0x7f0200ad;

        //阴影图标
        public static final int shadow_bottom = 0x7f0200ae;
        public static final int shadow_left = 0x7f0200af;
        public static final int shadow_right = 0x7f0200b0;

        public static final int title_shadow = 0x7f0200bd;

        public static final int aboutus_01 = 0x7f020000;
        public static final int aboutus_02 = 0x7f020001;
        public static final int aboutus_03 = 0x7f020002;
        public static final int aboutus_04 = 0x7f020003;
        public static final int aboutus_05 = 0x7f020004;
        public static final int aboutus_06 = 0x7f020005;
        public static final int aboutus_07 = 0x7f020006;
        public static final int aboutus_08 = 0x7f020007;
        public static final int aboutus_09 = 0x7f020008;
        public static final int aboutus_10 = 0x7f020009;

        public static final int btn_common_color = 0x7f020017;
        public static final int card_shadow = 0x7f020023;

        public static final int startup_text = 0x7f0200ba;

        public static final int vd_0 = 0x7f0200fa;
        public static final int common_0 = 0x7f020024;
        public static final int common_00 = 0x7f020025;
        public static final int common_09 = 0x7f02002e;
        public static final int common_10 = 0x7f02002f;
        public static final int common_01 = 0x7f020026;
        public static final int common_02 = 0x7f020027;
        public static final int common_03 = 0x7f020028;
        public static final int common_04 = 0x7f020029;
        public static final int common_05 = 0x7f02002a;
        public static final int common_06 = 0x7f02002b;
        public static final int common_07 = 0x7f02002c;
        public static final int common_08 = 0x7f02002d;
        public static final int common_11 = 0x7f020030;
        public static final int common_12 = 0x7f020031;
        public static final int common_13 = 0x7f020032;
        public static final int common_14 = 0x7f020033;
        public static final int aboutus_11 = 0x7f02000a;

        public static final int auth_title_back = 0x7f020010;
        public static final int auth_follow_cb_chd = 0x7f02000e;
        public static final int auth_follow_cb_unc = 0x7f02000f;
        public static final int btn_cancel_back_normal = 0x7f020015;
        public static final int btn_cancel_back_pressed = 0x7f020016;

        public static final int oks_btn_cancel_back= 0x7f0200a8;

        public static final int loading_1= 0x7f02004d;
        public static final int loading_2= 0x7f02004e;
        public static final int loading_3= 0x7f02004f;
        public static final int loading_4= 0x7f020050;
        public static final int loading_5= 0x7f020051;
        public static final int loading_6= 0x7f020052;
        public static final int loading_7= 0x7f020053;
        public static final int loading_8= 0x7f020054;

        public static final int pagecontrol_selected = 0x7f0200a9;
        public static final int pagecontrol_unselected= 0x7f0200aa;

        public static final int textfield_multiline = 0x7f0200bb;

        public static final int ic_launcher = 0x7f02003a;

        public static final int umeng_common_gradient_orange= 0x7f0200bf;
        public static final int umeng_common_gradient_green= 0x7f0200be;
        public static final int umeng_common_gradient_red= 0x7f0200c0;

        //反馈
        public static final int umeng_fb_arrow_right= 0x7f0200c1;
        public static final int umeng_fb_back_normal= 0x7f0200c2;
        public static final int umeng_fb_back_selected= 0x7f0200c3;
        public static final int umeng_fb_back_selector= 0x7f0200c4;
        public static final int umeng_fb_bar_bg= 0x7f0200c5;
        public static final int umeng_fb_btn_bg_selector= 0x7f0200c6;
        public static final int umeng_fb_conversation_bg= 0x7f0200c7;
        public static final int umeng_fb_gradient_green= 0x7f0200c8;
        public static final int umeng_fb_gradient_orange= 0x7f0200c9;
        public static final int umeng_fb_gray_frame= 0x7f0200ca;
        public static final int umeng_fb_list_item= 0x7f0200cb;
        public static final int umeng_fb_list_item_pressed= 0x7f0200cc;
        public static final int umeng_fb_list_item_selector= 0x7f0200cd;
        public static final int umeng_fb_logo= 0x7f0200ce;
        public static final int umeng_fb_point_new= 0x7f0200cf;
        public static final int umeng_fb_point_normal= 0x7f0200d0;
        public static final int umeng_fb_reply_left_bg= 0x7f0200d1;
        public static final int umeng_fb_reply_right_bg= 0x7f0200d2;
        public static final int umeng_fb_see_list_normal= 0x7f0200d3;
        public static final int umeng_fb_see_list_pressed= 0x7f0200d4;
        public static final int umeng_fb_see_list_selector= 0x7f0200d5;
        public static final int umeng_fb_write_normal= 0x7f0200dd;
        public static final int umeng_fb_user_bubble= 0x7f0200dc;
        public static final int umeng_fb_top_banner= 0x7f0200db;
        public static final int umeng_fb_write_pressed= 0x7f0200de;
        public static final int umeng_fb_write_selector= 0x7f0200df;
        public static final int umeng_fb_submit_selector= 0x7f0200d7;
        public static final int umeng_fb_statusbar_icon= 0x7f0200d6;
        public static final int umeng_fb_tick_normal= 0x7f0200d8;
        public static final int umeng_fb_tick_selected= 0x7f0200d9;
        public static final int umeng_fb_tick_selector= 0x7f0200da;


        //情人节
        public static final int valentinesday_00= 0x7f0200e0;
        public static final int valentinesday_01= 0x7f0200e1;
        public static final int valentinesday_02= 0x7f0200e2;
        public static final int valentinesday_03= 0x7f0200e3;
        public static final int valentinesday_04= 0x7f0200e4;
        public static final int valentinesday_05= 0x7f0200e5;
        public static final int valentinesday_06= 0x7f0200e6;
        public static final int valentinesday_07= 0x7f0200e7;
        public static final int valentinesday_08= 0x7f0200e8;
        public static final int valentinesday_09= 0x7f0200e9;
        public static final int valentinesday_10= 0x7f0200ea;
        public static final int valentinesday_11= 0x7f0200eb;
        public static final int valentinesday_12= 0x7f0200ec;
        public static final int valentinesday_13= 0x7f0200ed;
        public static final int valentinesday_14= 0x7f0200ee;
        public static final int valentinesday_15= 0x7f0200ef;
        public static final int valentinesday_16= 0x7f0200f0;
        public static final int valentinesday_17= 0x7f0200f1;
        public static final int valentinesday_18= 0x7f0200f2;
        public static final int valentinesday_19= 0x7f0200f3;
        public static final int valentinesday_20= 0x7f0200f4;
        public static final int valentinesday_21= 0x7f0200f5;
        public static final int valentinesday_22= 0x7f0200f6;
        public static final int valentinesday_23= 0x7f0200f7;
        public static final int valentinesday_24= 0x7f0200f8;
        public static final int valentinesday_25= 0x7f0200f9;

        public static final int text_red= 0x7f0200fe;
        public static final int dark_red= 0x7f0200ff;
    }

    public static final class layout {
        public static final int activity_greeting_card = 0x7f030000;
        public static final int item_card_left = 0x7f030006;
        public static final int item_card_right = 0x7f030007;
        public static final int activity_greeting_edit = 0x7f030001;
        public static final int fragments_gridview = 0x7f030005;
        public static final int list_item_text = 0x7f030008;
        public static final int edit_image_view = 0x7f030004;
        //niceapp
        public static final int activity_nice_app_prom = 0x7f030002;
        public static final int nice_app_prom = 0x7f030009;
        public static final int niceapp_image_view = 0x7f03000a;
        public static final int activity_splash = 0x7f030003;

        public static final int text_list = 0x7f03000d;

        public static final int progress_hud = 0x7f03000b;


        public static final int tips_text_view = 0x7f03000e;

        public static final int umeng_common_download_notification = 0x7f03000f;

        //反馈
        public static final int umeng_fb_activity_contact = 0x7f030010;
        public static final int umeng_fb_activity_conversation = 0x7f030011;
        public static final int umeng_fb_list_header = 0x7f030012;
        public static final int umeng_fb_list_item = 0x7f030013;
        public static final int umeng_fb_new_reply_alert_dialog = 0x7f030014;

        public static final int swipeback_layout = 0x7f03000c;
    }
    public static final class anim {

        public static final int alpha = 0x7f040000;

        public static final int alpha_out = 0x7f040002;

        public static final int alpha_in = 0x7f040001;
        public static final int appear = 0x7f040004;

        public static final int disappear = 0x7f040005;

        public static final int mainuiin = 0x7f04000a;
        public static final int mainuiout = 0x7f04000b;

        //an animation of scaling up
        public static final int scale_up = 0x7f040018;
        //an animation of scaling down
        public static final int scale_down = 0x7f040015;
        public static final int keep = 0x7f040009;

        public static final int zoom_enter = 0x7f040027;

        public static final int zoom_exit = 0x7f040028;
        public static final int popup_enter = 0x7f04000d;
        public static final int popup_exit = 0x7f04000e;

        public static final int slide_right = 0x7f04001d;

        public static final int slide_left = 0x7f04001a;

        public static final int fade_in = 0x7f040006;
        public static final int fade_out = 0x7f040008;
        public static final int scale_in = 0x7f040016;

        public static final int scale_out = 0x7f040017;
        public static final int spinner = 0x7f040021;
        public static final int slide_up_in = 0x7f040020;
        public static final int slide_down_out = 0x7f040019;
        public static final int push_left_in = 0x7f04000f;
        public static final int push_left_out = 0x7f040010;
        public static final int push_right_in = 0x7f040011;
        public static final int push_right_out = 0x7f040012;
        public static final int push_top_in = 0x7f040013;
        public static final int push_top_out = 0x7f040014;

        public static final int slide_right_in = 0x7f04001e;
        public static final int slide_left_in = 0x7f04001b;
        public static final int slide_right_out = 0x7f04001f;
        public static final int slide_left_out = 0x7f04001c;

        public static final int fade_in_scale = 0x7f040007;
        public static final int v5_0_1_guide_welcome_fade_in_scale = 0x7f040026;
        public static final int out = 0x7f04000c;

        //loading animation
        public static final int anim_loading = 0x7f040003;

        //feedback
        public static final int umeng_fb_slide_in_from_right = 0x7f040023;
        public static final int umeng_fb_slide_in_from_left = 0x7f040022;
        public static final int umeng_fb_slide_out_from_left = 0x7f040024;
        public static final int umeng_fb_slide_out_from_right = 0x7f040025;


    }


    public static final class style {
        public static final int ProgressHUD = 0x7f060001;
        //style of swipe back layout
        public static final int SwipeBackLayout = 0x7f060000;

        public static final int AppBaseTheme = 0x7f060002;

        public static final int AppTheme = 0x7f060003;

        public static final int AppTheme_Opacity = 0x7f060004;

        public static final int list_view = 0x7f060005;


        public static final int activityAnimation = 0x7f060006;
    }

    public static final class string {
        public static final int app_name = 0x7f070036;

        public static final int weibo_oauth_regiseter = 0x7f070000;

        public static final int website = 0x7f070001;
        public static final int weibo_upload_content = 0x7f070002;
        public static final int wechat_client_inavailable = 0x7f070003;
        public static final int google_plus_client_inavailable = 0x7f070004;
        public static final int qq_client_inavailable = 0x7f070005;
        public static final int pinterest_client_inavailable = 0x7f070006;
        public static final int instagram_client_inavailable = 0x7f070007;
        public static final int yixin_client_inavailable = 0x7f070008;
        public static final int sinaweibo = 0x7f070009;
        public static final int tencentweibo = 0x7f07000a;
        public static final int qzone = 0x7f07000b;
        public static final int wechat = 0x7f07000c;
        public static final int wechatmoments = 0x7f07000d;
        public static final int wechatfavorite = 0x7f07000e;

        public static final int facebook = 0x7f07000f;
        public static final int twitter = 0x7f070010;
        public static final int renren = 0x7f070011;
        public static final int kaixin = 0x7f070012;
        public static final int email = 0x7f070013;
        public static final int shortmessage = 0x7f070014;
        public static final int sohumicroblog = 0x7f070015;
        public static final int sohusuishenkan = 0x7f070016;
        public static final int neteasemicroblog = 0x7f070017;
        public static final int douban = 0x7f070018;
        public static final int youdao = 0x7f070019;
        public static final int evernote = 0x7f07001a;
        public static final int linkedin = 0x7f07001b;
        public static final int googleplus = 0x7f07001c;
        public static final int foursquare = 0x7f07001d;
        public static final int qq = 0x7f07001e;
        public static final int pinterest = 0x7f07001f;
        public static final int flickr = 0x7f070020;
        public static final int tumblr = 0x7f070021;
        public static final int dropbox = 0x7f070022;
        public static final int instagram = 0x7f070024;
        public static final int vkontakte = 0x7f070023;
        public static final int yixin = 0x7f070025;
        public static final int yixinmoments = 0x7f070026;

        public static final int share_to_qzone = 0x7f070027;
        public static final int oks_cancel = 0x7f070028;
        public static final int oks_finish = 0x7f070029;
        public static final int oks_sharing = 0x7f07002a;
        public static final int oks_share_to = 0x7f07002b;
        public static final int oks_share = 0x7f07002c;
        public static final int oks_multi_share = 0x7f07002d;
        public static final int oks_share_completed = 0x7f07002e;
        public static final int oks_share_canceled = 0x7f07002f;
        public static final int oks_select_one_plat_at_least = 0x7f070030;
        public static final int oks_list_friends = 0x7f070031;
        public static final int oks_share_failed = 0x7f070032;
        public static final int oks_pull_to_refresh = 0x7f070033;
        public static final int oks_release_to_refresh = 0x7f070034;
        public static final int oks_refreshing = 0x7f070035;

        public static final int httpError = 0x7f070038;
        public static final int press_again_exit = 0x7f070037;
        public static final int pretty_card = 0x7f07003c;
        public static final int pretty_sms = 0x7f07003d;
        public static final int app_icon_tip = 0x7f070039;
        public static final int app_upgrade_download_sucess = 0x7f07003a;
        public static final int app_upgrade_download_fail = 0x7f07003b;

        public static final int edit = 0x7f07003e;
        public static final int finish = 0x7f07003f;
        public static final int download_succ = 0x7f070040;
        public static final int download_fail = 0x7f070041;
        public static final int share_succ = 0x7f070042;
        public static final int copy_clipboard = 0x7f070043;
        public static final int edit_tips = 0x7f070044;
        public static final int install_niceapp = 0x7f070045;
        public static final int more_niceapp = 0x7f070046;
        public static final int weixin_share_tips = 0x7f070047;
        public static final int share_app = 0x7f070049;
        public static final int feedback = 0x7f070048;

        public static final int app_upgrade = 0x7f07004b;
        public static final int next_time = 0x7f07004a;
        public static final int tips = 0x7f07004c;


        public static final int umeng_common_info_interrupt = 0x7f07004e;
        public static final int umeng_common_action_info_exist = 0x7f07004d;
        public static final int umeng_common_action_cancel = 0x7f070051;
        public static final int umeng_common_action_pause = 0x7f07004f;
        public static final int umeng_common_action_continue = 0x7f070050;
        public static final int umeng_common_download_notification_prefix = 0x7f070052;
        public static final int umeng_common_start_download_notification = 0x7f070053;
        public static final int umeng_common_start_patch_notification = 0x7f070054;
        public static final int umeng_common_network_break_alert = 0x7f070055;
        public static final int umeng_common_download_failed = 0x7f070056;
        public static final int umeng_common_download_finish = 0x7f070057;
        public static final int umeng_common_patch_finish = 0x7f070058;


        //反馈
        public static final int umeng_fb_title = 0x7f07005c;
        public static final int umeng_fb_back = 0x7f07005b;
        public static final int umeng_fb_contact_update_at = 0x7f07005a;
        public static final int umeng_fb_contact_info_hint = 0x7f070059;
        public static final int umeng_fb_contact_title = 0x7f07005d;
        public static final int umeng_fb_contact_info = 0x7f07005e;
        public static final int umeng_fb_reply_content_hint = 0x7f07005f;
        public static final int umeng_fb_send = 0x7f070060;
        public static final int umeng_fb_reply_content_default = 0x7f070061;
        public static final int umeng_fb_reply_date_default = 0x7f070062;
        public static final int umeng_fb_powered_by = 0x7f070063;
        public static final int umeng_fb_notification_ticker_text = 0x7f070064;
        public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f070065;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f070066;

    }


    public static final class id {
        public static final int swipe = 0x7f050021;
        // progress text view
        public static final int umeng_common_progress_text = 0x7f050022;
        // list view
        public static final int list = 0x7f05000b;
        public static final int bottom = 0x7f050002;
        public static final int all = 0x7f050003;

        public static final int title_box = 0x7f050004;

        //标题布局
        public static final int title_word_box = 0x7f050005;
        public static final int text_title_card = 0x7f050006;
        public static final int text_title_msg = 0x7f050007;

        public static final int pager = 0x7f050009;

        public static final int image_select_indicator = 0x7f050008;
        public static final int root_view = 0x7f05000a;

        public static final int left = 0x7f050000;
        public static final int right = 0x7f050001;

        public static final int btn_edit_or_finish = 0x7f05000d;
        public static final int btn_back = 0x7f05000c;

        public static final int btn_download = 0x7f050010;
        public static final int btn_weixin = 0x7f050011;
        public static final int btn_friend = 0x7f050012;
        public static final int btn_sina = 0x7f050013;
        public static final int share_box = 0x7f05000e;
        public static final int btn_more_action = 0x7f05000f;
        public static final int snapshot_box = 0x7f050014;

        public static final int edit_greeting = 0x7f050016;
        public static final int gridview = 0x7f050017;
        public static final int text = 0x7f050018;
        public static final int image_card = 0x7f050015;
        public static final int image_type = 0x7f050019;
        public static final int text_message = 0x7f050020;
        public static final int image_spinner = 0x7f05001f;

        //nice app
        public static final int btn_download_app = 0x7f05001d;
        public static final int share_greeting_app = 0x7f05001b;
        public static final int btn_niceapp = 0x7f05001a;
        public static final int image = 0x7f05001c;

        //umeng fb
        public static final int umeng_fb_save = 0x7f05002b;
        public static final int umeng_fb_back = 0x7f05002a;
        public static final int umeng_fb_contact_header = 0x7f050029;
        public static final int umeng_fb_contact_info = 0x7f05002c;
        public static final int umeng_fb_contact_update_at = 0x7f05002d;
        public static final int umeng_fb_conversation_header = 0x7f05002e;
        public static final int umeng_fb_reply_list = 0x7f050031;
        public static final int umeng_fb_conversation_list_wrapper = 0x7f050030;
        public static final int umeng_fb_reply_content_wrapper = 0x7f050032;
        public static final int umeng_fb_send = 0x7f050033;
        public static final int umeng_fb_reply_content = 0x7f050034;
        public static final int umeng_fb_conversation_umeng_logo = 0x7f050035;
        public static final int umeng_fb_conversation_contact_entry = 0x7f05002f;
        public static final int umeng_fb_list_reply_header = 0x7f050036;
        public static final int umeng_fb_reply_date = 0x7f050037;

        //feedback
        public static final int feedback = 0x7f05001e;

        public final static int umeng_common_title = 0x7f050027;
        public final static int umeng_common_progress_bar = 0x7f050028;
        // notification
        public final static int umeng_common_notification = 0x7f050026;
        public final static int umeng_common_notification_controller = 0x7f050023;
        public final static int umeng_common_rich_notification_continue = 0x7f050024;
        public final static int umeng_common_rich_notification_cancel = 0x7f050025;

    }

    public static final class integer {
        // 列表列数
        public static final int num_cols = 0x7f0a0000;
    }

    public static final class color {

        public static final int color_hei = 0x7f080005;
        public static final int color_hei_8 = 0x7f080006;
        public static final int color_cihei = 0x7f080007;
        public static final int color_shenhui = 0x7f080008;
        public static final int color_zhonghui = 0x7f080009;
        public static final int black = 0x7f08000a;
        public static final int blue = 0x7f080011;
        public static final int green = 0x7f080001;
        public static final int red = 0x7f080000;
        public static final int transparent = 0x7f080014;
        public static final int white = 0x7f080010;

        public static final int backColor = 0x7f080002;
        public static final int detail_bgColor = 0x7f080003;
        public static final int defaultTextColor = 0x7f080004;

        public static final int dark = 0x7f08000d;
        // gray of border
        public static final int border_gray = 0x7f08000f;

        public static final int dark_white = 0x7f08000b;
        public static final int translucent = 0x7f08000c;
        public static final int gray_bg = 0x7f08000e;

        public static final int tips_color_bg = 0x7f08001d;
        public static final int tips_color_word = 0x7f08001c;

        //灰色
        public static final int gray = 0x7f080016;
        public static final int gray_dark = 0x7f080013;
        public static final int grey_3 = 0x7f08001b;

        public static final int details_panel_separator = 0x7f080012;
        public static final int main_blue_light = 0x7f080015;
        public static final int main_bg = 0x7f080017;
        public static final int indicator_select = 0x7f080018;
        public static final int indicator_unselect = 0x7f080019;
        public static final int title_color = 0x7f08001a;
        public static final int link_blue = 0x7f08001e;

        public static final int umeng_fb_color_btn_pressed = 0x7f08001f;
        public static final int umeng_fb_color_btn_normal = 0x7f080020;

    }
    public static final class styleable {
        public static final int[] SwipeBackLayout = {
                R.attr.edge_size, R.attr.edge_flag,
                R.attr.shadow_left, R.attr.shadow_right, R.attr.shadow_bottom
        };
        public static final int SwipeBackLayout_edge_size = 0;
        public static final int SwipeBackLayout_edge_flag = 1;
        public static final int SwipeBackLayout_shadow_left = 2;
        public static final int SwipeBackLayout_shadow_right = 3;
        public static final int SwipeBackLayout_shadow_bottom = 4;

        public static final int[] RoundImage = {R.attr.radius};
        public static final int RoundImage_radius = 0;
    }
}
