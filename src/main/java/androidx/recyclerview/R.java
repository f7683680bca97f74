package androidx.recyclerview;

public final class R {

    public static final class attr{
        private attr () {}
        public static int fastScrollEnabled = 2130903523;
        public static int fastScrollHorizontalThumbDrawable = 2130903524;
        public static int fastScrollHorizontalTrackDrawable = 2130903525;
        public static int fastScrollVerticalThumbDrawable = 2130903526;
        public static int fastScrollVerticalTrackDrawable = 2130903527;
        public static int layoutManager = 2130903696;
        public static int recyclerViewStyle = 2130904011;
        public static int reverseLayout = 2130904017;
        public static int spanCount = 2130904078;
        public static int stackFromEnd = 2130904090;



    }

    public static final class styleable{
        private styleable() {}

        public static int[] RecyclerView= new int[]{16842948,16842987,16842993,2130903523,2130903524,2130903525,2130903526,2130903527,2130903696,2130904017,2130904078,2130904090};
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
    }

    public static final class dimen{
        private dimen() {}
        public static int fastscroll_default_thickness = 2131100570;
        public static int fastscroll_margin = 2131100571;
        public static int fastscroll_minimum_range = 2131100572;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131100598;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131100599;
        public static int item_touch_helper_swipe_escape_velocity = 2131100600;
    }

    public static final class id{
        private id() {}

        public static int item_touch_helper_previous_elevation = 2131296651;
    }
    private R(){}
}
