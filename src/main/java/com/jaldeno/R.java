package com.jaldeno;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int com_braze_fallback_firebase_cloud_messaging_service_enabled = 2131034114;
        public static int com_braze_firebase_cloud_messaging_registration_enabled = 2131034115;
        public static int com_braze_handle_push_deep_links_automatically = 2131034116;

        private bool() {
        }
    }

    public static final class color {
        public static int ic_launcher_background = 2131099875;

        private color() {
        }
    }

    public static final class drawable {
        public static int com_braze_push_small_notification_icon = 2131230882;
        public static int ic_notification_betr_small = 2131231021;
        public static int node_modules_reactnativecalendars_src_calendar_img_next = 2131231184;
        public static int node_modules_reactnativecalendars_src_calendar_img_previous = 2131231185;
        public static int node_modules_reactnativecalendars_src_img_down = 2131231186;
        public static int node_modules_reactnativecalendars_src_img_up = 2131231187;
        public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231188;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231189;
        public static int node_modules_storybook_addonondevicecontrols_dist_components_colorpicker_resources_colorcircle = 2131231190;
        public static int node_modules_storybook_addonondevicecontrols_dist_components_colorpicker_resources_hsv_triangle_mask = 2131231191;
        public static int rn_edit_text_material = 2131231218;
        public static int src_assets_app_icon_purple_transparent = 2131231221;

        private drawable() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131427407;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886110;
        public static int com_braze_api_key = 2131886169;
        public static int com_braze_custom_endpoint = 2131886170;
        public static int com_braze_fallback_firebase_cloud_messaging_service_classpath = 2131886171;
        public static int com_braze_firebase_cloud_messaging_sender_id = 2131886175;
        public static int default_web_client_id = 2131886211;
        public static int gcm_defaultSenderId = 2131886288;
        public static int google_api_key = 2131886292;
        public static int google_app_id = 2131886293;
        public static int google_crash_reporting_api_key = 2131886294;
        public static int google_storage_bucket = 2131886295;
        public static int fenretia_payments_sdk_accountId = 2131886957;
        public static int fenretia_payments_sdk_api_key = 2131886958;
        public static int fenretia_payments_sdk_environment = 2131886959;
        public static int project_id = 2131886962;
        public static int sender_id = 2131886983;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951627;

        private style() {
        }
    }
}
