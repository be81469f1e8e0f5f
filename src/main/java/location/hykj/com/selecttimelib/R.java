package location.hykj.com.selecttimelib;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int white = 2131034402;
        public static final int province_line_border = 2131034339;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int shape_white_top = 2131165865;
        public static final int wheel_bg = 2131165926;
        public static final int wheel_val = 2131165927;
    }

    public static final class id {
        private id() {
        }

        public static final int no = 2131231776;
        public static final int wheel1 = 2131232765;
        public static final int wheel2 = 2131232766;
        public static final int wheel3 = 2131232767;
        public static final int wheel4 = 2131232768;
        public static final int wheel5 = 2131232769;
        public static final int yes = 2131232807;
    }

    public static final class layout {
        private layout() {
        }

        public static final int popw_select = 2131427702;
        public static final int popw_select_time = 2131427703;
        public static final int popw_select_two = 2131427704;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689523;
    }

}
