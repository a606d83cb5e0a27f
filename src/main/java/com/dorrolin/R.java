package com.dorrolin;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int white = 0x7f060272;
    }

    public static final class drawable {
        private drawable() {}

        public static int assets_images_access = 0x7f080055;
        public static int assets_images_agreement = 0x7f080056;
        public static int assets_images_alipaycn = 0x7f080057;
        public static int assets_images_alipaycn_darkmode = 0x7f080058;
        public static int assets_images_alipayhk = 0x7f080059;
        public static int assets_images_audio = 0x7f08005a;
        public static int assets_images_bg = 0x7f08005b;
        public static int assets_images_brush = 0x7f08005c;
        public static int assets_images_card_banner = 0x7f08005d;
        public static int assets_images_cover_bg = 0x7f08005e;
        public static int assets_images_cover_sec_ttl = 0x7f08005f;
        public static int assets_images_defect = 0x7f080060;
        public static int assets_images_delete = 0x7f080061;
        public static int assets_images_email = 0x7f080062;
        public static int assets_images_epass_a = 0x7f080063;
        public static int assets_images_fac_key = 0x7f080064;
        public static int assets_images_face_id = 0x7f080065;
        public static int assets_images_fps = 0x7f080066;
        public static int assets_images_home = 0x7f080067;
        public static int assets_images_humidity = 0x7f080068;
        public static int assets_images_key = 0x7f080069;
        public static int assets_images_liftdown = 0x7f08006a;
        public static int assets_images_liftidle = 0x7f08006b;
        public static int assets_images_liftup = 0x7f08006c;
        public static int assets_images_login_home = 0x7f08006d;
        public static int assets_images_logo_white = 0x7f08006e;
        public static int assets_images_mail = 0x7f08006f;
        public static int assets_images_message = 0x7f080070;
        public static int assets_images_notice = 0x7f080071;
        public static int assets_images_notif = 0x7f080072;
        public static int assets_images_parcel = 0x7f080073;
        public static int assets_images_payme = 0x7f080074;
        public static int assets_images_rental = 0x7f080075;
        public static int assets_images_send = 0x7f080076;
        public static int assets_images_service = 0x7f080077;
        public static int assets_images_setting = 0x7f080078;
        public static int assets_images_star = 0x7f080079;
        public static int assets_images_star_o = 0x7f08007a;
        public static int assets_images_suc_regis = 0x7f08007b;
        public static int assets_images_sun = 0x7f08007c;
        public static int assets_images_temperature = 0x7f08007d;
        public static int assets_images_touch_id = 0x7f08007e;
        public static int assets_images_ttl_logo = 0x7f08007f;
        public static int assets_images_ttl_logo_dark = 0x7f080080;
        public static int assets_images_vector = 0x7f080081;
        public static int assets_images_visa_mastercard = 0x7f080082;
        public static int assets_images_wechat_pay = 0x7f080083;
        public static int node_modules_reactnativecalendars_src_calendar_img_next = 0x7f08017e;
        public static int node_modules_reactnativecalendars_src_calendar_img_previous = 0x7f08017f;
        public static int node_modules_reactnativecalendars_src_img_down = 0x7f080180;
        public static int node_modules_reactnativecalendars_src_img_up = 0x7f080181;
        public static int node_modules_reactnativeratings_dist_images_airbnbstar = 0x7f080182;
        public static int node_modules_reactnativeratings_dist_images_airbnbstarselected = 0x7f080183;
        public static int node_modules_reactnativeratings_dist_images_bell = 0x7f080184;
        public static int node_modules_reactnativeratings_dist_images_heart = 0x7f080185;
        public static int node_modules_reactnativeratings_dist_images_rocket = 0x7f080186;
        public static int node_modules_reactnativeratings_dist_images_star = 0x7f080187;
        public static int node_modules_reactnativestars_exampleimages_starempty = 0x7f080188;
        public static int node_modules_reactnativestars_exampleimages_starfilled = 0x7f080189;
        public static int node_modules_reactnativestars_exampleimages_starhalf = 0x7f08018a;
        public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f08018b;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f08018c;
    }

    public static final class integer {
        private integer() {}

        public static int react_native_dev_server_port = 0x7f0b0036;
    }

    public static final class layout {
        private layout() {}

        public static int launch_screen = 0x7f0d0040;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f11001e;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f12000a;
    }
}
