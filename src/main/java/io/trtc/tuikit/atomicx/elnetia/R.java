package io.trtc.tuikit.atomicx.elnetia;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}

        public static int spacing_10 = 0x7f07034c;
        public static int spacing_12 = 0x7f07034d;
        public static int spacing_16 = 0x7f07034e;
        public static int spacing_2 = 0x7f07034f;
        public static int spacing_24 = 0x7f070350;
        public static int spacing_4 = 0x7f070351;
        public static int spacing_6 = 0x7f070352;
        public static int spacing_8 = 0x7f070353;
    }

    public static final class drawable {
        private drawable() {}

        public static int album_picker_bg_rounded_pill = 0x7f0805c1;
        public static int album_picker_ic_add_media = 0x7f0805c2;
        public static int album_picker_ic_back = 0x7f0805c4;
        public static int album_picker_ic_camera = 0x7f0805c5;
        public static int album_picker_ic_close = 0x7f0805c7;
        public static int album_picker_ic_done = 0x7f0805c8;
        public static int album_picker_ic_folder = 0x7f0805d5;
        public static int album_picker_ic_send = 0x7f0805d9;
        public static int album_picker_ic_settings = 0x7f0805da;
        public static int album_picker_ic_warning = 0x7f0805dc;
    }

    public static final class string {
        private string() {}

        public static int album_picker_add_caption = 0x7f120236;
        public static int album_picker_all_media = 0x7f120237;
        public static int album_picker_all_photos = 0x7f120238;
        public static int album_picker_all_videos = 0x7f120239;
        public static int album_picker_edit = 0x7f12023c;
        public static int album_picker_file_size_exceeded = 0x7f12023d;
        public static int album_picker_go_to_settings = 0x7f12023e;
        public static int album_picker_i_know = 0x7f12023f;
        public static int album_picker_max_selection_exceeded = 0x7f120240;
        public static int album_picker_original = 0x7f120241;
        public static int album_picker_original_oversized_blocked = 0x7f120242;
        public static int album_picker_permission_camera_description = 0x7f120243;
        public static int album_picker_permission_camera_title = 0x7f120244;
        public static int album_picker_permission_media_description = 0x7f120245;
        public static int album_picker_permission_media_title = 0x7f120246;
        public static int album_picker_permission_storage_description = 0x7f120247;
        public static int album_picker_permission_storage_title = 0x7f120248;
        public static int album_picker_preview = 0x7f120249;
        public static int album_picker_record_video = 0x7f12024a;
        public static int album_picker_select = 0x7f12024c;
        public static int album_picker_select_more_photos = 0x7f12024d;
        public static int album_picker_send = 0x7f12024e;
        public static int album_picker_take_photo = 0x7f12024f;
        public static int album_picker_total_size = 0x7f120251;
        public static int album_picker_video_duration_exceeded = 0x7f120252;
    }

    public static final class style {
        private style() {}

        public static int Theme_ElneTia = 0x7f130291;
        public static int Theme_ElneTia_Transparent = 0x7f130292;
    }

    public static final class xml {
        private xml() {}

        public static int elnetia_file_paths = 0x7f150000;
    }
}
