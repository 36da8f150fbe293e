package com.soltevik.bluehousecustomerapp_v1;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int app_icon = 2131165305;
        public static int background = 2131165308;
        public static int launch_background = 2131165367;
        public static int splash = 2131165446;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
    }

    public static final class string {
        private string() {}
        public static int com_crashlytics_android_build_id = 2131755059;
        public static int default_web_client_id = 2131755082;
        public static int gcm_defaultSenderId = 2131755095;
        public static int google_api_key = 2131755096;
        public static int google_app_id = 2131755097;
        public static int google_crash_reporting_api_key = 2131755098;
        public static int google_storage_bucket = 2131755100;
        public static int project_id = 2131755215;
    }

    public static final class style {
        private style() {}
        public static int LaunchTheme = 2131820835;
        public static int NormalTheme = 2131820859;
    }
}
