package com.velvovik.sdk.android;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int bannerSize = 2130903041;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int cas_bg_panel = 2131099648;
        public static final int cas_file = 2131099649;
        public static final int cas_heart = 2131099650;
        public static final int cas_ip_bg_blue_gradient = 2131099651;
        public static final int cas_ip_bg_card = 2131099652;
        public static final int cas_ip_cat = 2131099653;
        public static final int cas_ip_config = 2131099654;
        public static final int cas_ip_config_pause = 2131099655;
        public static final int cas_ip_ic_arrow_back = 2131099656;
        public static final int cas_ip_ic_arrow_right = 2131099657;
        public static final int cas_ip_ic_circle_close = 2131099658;
        public static final int cas_ip_ic_circle_green_check = 2131099659;
        public static final int cas_ip_ic_circle_orange_alert = 2131099660;
        public static final int cas_ip_ic_circle_red_error = 2131099661;
        public static final int cas_ip_ic_click = 2131099662;
        public static final int cas_logo_short = 2131099663;
        public static final int cas_megaphone = 2131099664;
        public static final int cas_protection_data = 2131099665;
        public static final int cas_rounded_button = 2131099666;
        public static final int cas_rounded_button_black = 2131099667;
        public static final int cas_rounded_text_view_border = 2131099668;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Adaptive = 2131165184;
        public static final int Leaderboard728x90 = 2131165185;
        public static final int MediumRectangle300x250 = 2131165186;
        public static final int SmartBanner = 2131165187;
        public static final int Standard320x50 = 2131165188;
        public static final int cas_consent_accept = 2131165234;
        public static final int cas_consent_agrees = 2131165235;
        public static final int cas_consent_body = 2131165236;
        public static final int cas_consent_decline = 2131165237;
        public static final int cas_consent_logo = 2131165238;
        public static final int cas_container = 2131165239;
        public static final int cas_ip_back = 2131165240;
        public static final int cas_ip_background = 2131165241;
        public static final int cas_ip_check_integrated = 2131165242;
        public static final int cas_ip_close = 2131165243;
        public static final int cas_ip_container_header = 2131165244;
        public static final int cas_ip_content = 2131165245;
        public static final int cas_ip_displaying_test_ad = 2131165246;
        public static final int cas_ip_logo = 2131165247;
        public static final int cas_ip_main_title = 2131165248;
        public static final int cas_ip_nice_job = 2131165249;
        public static final int cas_ip_root = 2131165250;
        public static final int cas_native_ad_badge = 2131165251;
        public static final int cas_native_ad_choices = 2131165252;
        public static final int cas_native_advertiser = 2131165253;
        public static final int cas_native_body = 2131165254;
        public static final int cas_native_body_divider = 2131165255;
        public static final int cas_native_cancel = 2131165256;
        public static final int cas_native_cta = 2131165257;
        public static final int cas_native_headline = 2131165258;
        public static final int cas_native_icon = 2131165259;
        public static final int cas_native_icon_and_text_layout = 2131165260;
        public static final int cas_native_media_content = 2131165261;
        public static final int cas_native_price = 2131165262;
        public static final int cas_native_rating = 2131165263;
        public static final int cas_native_reviews = 2131165264;
        public static final int cas_native_store = 2131165265;
        public static final int container = 2131165272;
        public static final int coordinator = 2131165273;
        public static final int touch_outside = 2131165321;

        private id() {
        }
    }

    public static final class layout {
        public static final int cas_consent_layout = 2131296256;
        public static final int cas_design_bottom_sheet_dialog = 2131296257;
        public static final int cas_ip_activity = 2131296258;
        public static final int cas_ip_fragment_main = 2131296259;
        public static final int cas_native_ad_banner_view = 2131296260;
        public static final int cas_native_ad_info_line = 2131296261;
        public static final int cas_native_ad_mrec_view = 2131296262;
        public static final int cas_native_ad_small_view = 2131296263;
        public static final int cas_powered_mark = 2131296264;
        public static final int csa_last_page_ad_activity = 2131296265;

        private layout() {
        }
    }

    public static final class string {
        public static final int cas_ad_close_btn = 2131492870;
        public static final int cas_ad_open_btn = 2131492871;
        public static final int cas_consent_accept = 2131492872;
        public static final int cas_consent_agree_title = 2131492873;
        public static final int cas_consent_decline = 2131492874;
        public static final int cas_consent_decline_description = 2131492875;
        public static final int cas_consent_do_not_sell = 2131492876;
        public static final int cas_consent_headline = 2131492877;

        private string() {
        }
    }

    public static final class style {
        public static final int VelvoVikDivider = 2131558401;
        public static final int com_velvovik_Borderless = 2131558412;
        public static final int com_velvovik_ButtonBar = 2131558413;
        public static final int com_velvovik_Dialog = 2131558414;
        public static final int com_velvovik_DialogWindowTitle = 2131558415;
        public static final int com_velvovik_DialogWindowTitleBackground = 2131558416;
        public static final int com_velvovik_nativeAds_AutoScrollingTextView = 2131558417;
        public static final int com_velvovik_nativeAds_AutoScrollingTextView_Title = 2131558418;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CASBannerView = new int[]{2130903041};
        public static final int CASBannerView_bannerSize = 0;

        private styleable() {
        }
    }
}
