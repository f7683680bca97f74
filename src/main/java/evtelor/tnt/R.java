package evtelor.tnt;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int shake_animation = 2130772012;

        private anim() {
        }
    }

    public static final class attr {
        public static int src = 2130904088;

        private attr() {
        }
    }

    public static final class color {
        public static int amarillo = 2131034139;
        public static int amarilloClaro = 2131034140;
        public static int añil = 2131034147;
        public static int azulClaro = 2131034143;
        public static int azulMedio = 2131034144;
        public static int azulOscuro = 2131034145;
        public static int azulTurquesa = 2131034146;
        public static int beige = 2131034152;
        public static int bg_main_trans = 2131034153;
        public static int black = 2131034154;
        public static int blanco = 2131034155;
        public static int blue = 2131034156;
        public static int blue_color_picker = 2131034157;
        public static int brown_color_picker = 2131034164;
        public static int café = 2131034171;
        public static int carbón = 2131034174;
        public static int celeste = 2131034179;
        public static int champán = 2131034180;
        public static int chocolate = 2131034181;
        public static int cian = 2131034182;
        public static int colorAccent = 2131034183;
        public static int colorAzul = 2131034184;
        public static int crema = 2131034196;
        public static int cyanClaro = 2131034197;
        public static int esmeralda = 2131034242;
        public static int fucsia = 2131034245;
        public static int gnt_ad_green = 2131034246;
        public static int gnt_black = 2131034247;
        public static int gnt_blue = 2131034248;
        public static int gnt_gray = 2131034249;
        public static int gnt_green = 2131034250;
        public static int gnt_outline = 2131034251;
        public static int gnt_red = 2131034252;
        public static int gnt_test_background_color = 2131034253;
        public static int gnt_test_background_color_2 = 2131034254;
        public static int gnt_white = 2131034255;
        public static int green_color_picker = 2131034256;
        public static int grey_8b8b8b = 2131034257;
        public static int grisClaro = 2131034258;
        public static int grisMedio = 2131034259;
        public static int grisOscuro = 2131034260;
        public static int horizonte = 2131034263;
        public static int indigo = 2131034264;
        public static int lavanda = 2131034265;
        public static int lavandaClaro = 2131034266;
        public static int lila = 2131034267;
        public static int magenta = 2131034703;
        public static int marfil = 2131034704;
        public static int miel = 2131034869;
        public static int moca = 2131034870;
        public static int morado = 2131034871;
        public static int moradoClaro = 2131034872;
        public static int naranja = 2131034928;
        public static int naranjaClaro = 2131034929;
        public static int negroAzulado = 2131034930;
        public static int orange_color_picker = 2131034933;
        public static int oro = 2131034934;
        public static int plomo = 2131034935;
        public static int purple_200 = 2131034944;
        public static int purple_500 = 2131034945;
        public static int purple_700 = 2131034946;
        public static int púrpuraOscuro = 2131034947;
        public static int red_color_picker = 2131034948;
        public static int red_e73a3d = 2131034949;
        public static int red_orange_color_picker = 2131034950;
        public static int rojo = 2131034953;
        public static int rojoCereza = 2131034954;
        public static int rojoOscuro = 2131034955;
        public static int salmon = 2131034956;
        public static int sienna = 2131034961;
        public static int sky_blue_color_picker = 2131034962;
        public static int teal_200 = 2131034969;
        public static int teal_700 = 2131034970;
        public static int trueblue = 2131034973;
        public static int turquesa = 2131034974;
        public static int verde = 2131034975;
        public static int verdeClaro = 2131034976;
        public static int verdeOscuro = 2131034977;
        public static int verdeapp = 2131034978;
        public static int verdoso = 2131034979;
        public static int vermelho = 2131034980;
        public static int violet_color_picker = 2131034981;
        public static int white = 2131034982;
        public static int yellow_color_picker = 2131034983;
        public static int yellow_green_color_picker = 2131034984;

        private color() {
        }
    }

    public static final class dimen {
        public static int card_album_radius = 2131100496;
        public static int card_margin = 2131100497;
        public static int editor_size = 2131100568;
        public static int fab_margin = 2131100569;
        public static int gnt_ad_indicator_bar_height = 2131100573;
        public static int gnt_ad_indicator_bottom_margin = 2131100574;
        public static int gnt_ad_indicator_height = 2131100575;
        public static int gnt_ad_indicator_text_size = 2131100576;
        public static int gnt_ad_indicator_top_margin = 2131100577;
        public static int gnt_ad_indicator_width = 2131100578;
        public static int gnt_default_margin = 2131100579;
        public static int gnt_media_view_weight = 2131100580;
        public static int gnt_medium_cta_button_height = 2131100581;
        public static int gnt_medium_template_bottom_weight = 2131100582;
        public static int gnt_medium_template_top_weight = 2131100583;
        public static int gnt_no_margin = 2131100584;
        public static int gnt_no_size = 2131100585;
        public static int gnt_small_cta_button_height = 2131100586;
        public static int gnt_small_margin = 2131100587;
        public static int gnt_text_row_weight = 2131100588;
        public static int gnt_text_size_large = 2131100589;
        public static int gnt_text_size_small = 2131100590;
        public static int large_margin = 2131100601;
        public static int normal_margin = 2131101225;
        public static int tool_effect_size = 2131101241;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int a1_banners = 2131165225;
        public static int a2_brazos = 2131165226;
        public static int a2_cuello = 2131165227;
        public static int a2_cuerpo = 2131165228;
        public static int a2_especial = 2131165229;
        public static int a2_galeria = 2131165230;
        public static int a2_marcas = 2131165231;
        public static int a2_medias = 2131165232;
        public static int a2_pantalon = 2131165233;
        public static int a2_polo = 2131165234;
        public static int ad = 2131165314;
        public static int adblock = 2131165315;
        public static int adidas = 2131165316;
        public static int android = 2131165327;
        public static int ani_1 = 2131165328;
        public static int ani_2 = 2131165329;
        public static int art_1 = 2131165330;
        public static int art_2 = 2131165331;
        public static int auspicio = 2131165332;
        public static int backgrounddk = 2131165335;
        public static int banner = 2131165336;
        public static int baseline_add_photo_alternate_24 = 2131165337;
        public static int baseline_arrow_circle_left_24 = 2131165338;
        public static int baseline_close_24 = 2131165339;
        public static int baseline_compare_arrows_24 = 2131165340;
        public static int baseline_content_copy_24 = 2131165341;
        public static int baseline_control_camera_24 = 2131165342;
        public static int baseline_exit_to_app_24 = 2131165343;
        public static int baseline_favorite_24 = 2131165344;
        public static int baseline_file_copy_24 = 2131165345;
        public static int baseline_file_download_24 = 2131165346;
        public static int baseline_folder_special_24 = 2131165347;
        public static int baseline_history_24 = 2131165348;
        public static int baseline_keyboard_arrow_left_24 = 2131165349;
        public static int baseline_keyboard_arrow_right_24 = 2131165350;
        public static int baseline_lens_24 = 2131165351;
        public static int baseline_play_arrow_24 = 2131165352;
        public static int baseline_refresh_24 = 2131165353;
        public static int baseline_rotate_left_24 = 2131165354;
        public static int baseline_rotate_right_24 = 2131165355;
        public static int baseline_sync_24 = 2131165356;
        public static int baseline_zoom_in_24 = 2131165357;
        public static int baseline_zoom_out_24 = 2131165358;
        public static int bg_button_unselected = 2131165359;
        public static int btn_back = 2131165360;
        public static int but_1 = 2131165369;
        public static int camera = 2131165370;
        public static int camisanegra = 2131165371;
        public static int camiseta = 2131165372;
        public static int camisetadk = 2131165373;
        public static int cargando = 2131165374;
        public static int colordk = 2131165375;
        public static int colorpickeri = 2131165376;
        public static int copiar = 2131165396;
        public static int cross = 2131165397;
        public static int dkfondo = 2131165403;
        public static int dklogo = 2131165404;
        public static int dkwhite = 2131165405;
        public static int donedk = 2131165406;
        public static int edit_text = 2131165407;
        public static int editkitblack = 2131165408;
        public static int ejemplo3 = 2131165409;
        public static int eliminar = 2131165410;
        public static int emirates = 2131165411;
        public static int fondo = 2131165412;
        public static int fondopls1 = 2131165413;
        public static int fondopls2 = 2131165414;
        public static int fondopls3 = 2131165415;
        public static int fts = 2131165416;
        public static int ftslogo = 2131165417;
        public static int gallery = 2131165418;
        public static int gk = 2131165419;
        public static int gnt_outline_shape = 2131165420;
        public static int gnt_rounded_corners_shape = 2131165421;
        public static int guardar = 2131165424;
        public static int halamadrid = 2131165425;
        public static int heartpls = 2131165426;
        public static int hidead = 2131165427;
        public static int ic_arrow_back_white_24dp = 2131165429;
        public static int ic_arrow_white_24dp = 2131165430;
        public static int ic_brush = 2131165431;
        public static int ic_camera = 2131165438;
        public static int ic_check_black_24dp = 2131165439;
        public static int ic_close = 2131165442;
        public static int ic_color_fill_white_24px = 2131165443;
        public static int ic_color_lens_white_24dp = 2131165444;
        public static int ic_colorize_white_24dp = 2131165445;
        public static int ic_deleteicon = 2131165446;
        public static int ic_done_white_24dp = 2131165447;
        public static int ic_editicon = 2131165448;
        public static int ic_eraser = 2131165449;
        public static int ic_filter = 2131165450;
        public static int ic_flipicon = 2131165451;
        public static int ic_gallery = 2131165452;
        public static int ic_home_white_24dp = 2131165453;
        public static int ic_insert_emoticon = 2131165454;
        public static int ic_launcher_background = 2131165456;
        public static int ic_launcher_foreground = 2131165457;
        public static int ic_logo = 2131165458;
        public static int ic_rateus_white_24dp = 2131165466;
        public static int ic_redo = 2131165467;
        public static int ic_remove = 2131165468;
        public static int ic_resize = 2131165469;
        public static int ic_save = 2131165470;
        public static int ic_share_white_24dp = 2131165472;
        public static int ic_sticker = 2131165473;
        public static int ic_stub = 2131165474;
        public static int ic_text = 2131165475;
        public static int ic_undo = 2131165476;
        public static int ic_white_gravity = 2131165477;
        public static int icon_top_enable = 2131165478;
        public static int image = 2131165479;
        public static int image2 = 2131165480;
        public static int image3 = 2131165481;
        public static int img = 2131165482;
        public static int jerseymaker = 2131165484;
        public static int layers = 2131165485;
        public static int loading_image = 2131165486;
        public static int logojersey = 2131165487;
        public static int logomaker = 2131165488;
        public static int logoplay = 2131165489;
        public static int marcarian = 2131165501;
        public static int marco_galeria = 2131165502;
        public static int parche = 2131165566;
        public static int pelotapp = 2131165567;
        public static int pls1 = 2131165568;
        public static int pls2 = 2131165569;
        public static int pls3 = 2131165570;
        public static int plsicono = 2131165571;
        public static int policydk = 2131165572;
        public static int privacyydls = 2131165573;
        public static int real = 2131165574;
        public static int retroceder = 2131165575;
        public static int round_arrow_back_24 = 2131165576;
        public static int round_keyboard_arrow_right_24 = 2131165577;
        public static int rrmadrid = 2131165578;
        public static int savedk = 2131165579;
        public static int selected_layer_border = 2131165580;
        public static int shadowdk = 2131165581;
        public static int shapes_1 = 2131165582;
        public static int shirt = 2131165583;
        public static int shop_1 = 2131165584;
        public static int smileydk = 2131165585;
        public static int sports_1 = 2131165586;
        public static int strip = 2131165587;
        public static int subir = 2131165588;
        public static int textdk = 2131165590;
        public static int textura = 2131165591;
        public static int texture = 2131165592;
        public static int threed_1 = 2131165593;
        public static int tierra = 2131165594;
        public static int tile = 2131165595;
        public static int transparencia = 2131165598;
        public static int trasero = 2131165599;
        public static int uploud = 2131165600;
        public static int waves = 2131165601;

        private drawable() {
        }
    }

    public static final class font {
        public static int baloo2 = 2131230720;
        public static int chewy = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static int CarouselFragment = 2131296261;
        public static int FrameLayout1 = 2131296264;
        public static int RelativeLayout1 = 2131296267;
        public static int SaveImage = 2131296273;
        public static int ad_notification_view = 2131296334;
        public static int adContainer = 2131296333;
        public static int admincontainer = 2131296338;
        public static int back_button = 2131296369;
        public static int background = 2131296370;
        public static int backgroundLayer = 2131296371;
        public static int backgroundtint = 2131296372;
        public static int banner1 = 2131296373;
        public static int banner2 = 2131296374;
        public static int bg_frame = 2131296381;
        public static int bggridview = 2131296382;
        public static int bk1 = 2131296383;
        public static int bk2 = 2131296384;
        public static int blurad = 2131296386;
        public static int body = 2131296387;
        public static int btnAcceptPolicy = 2131296398;
        public static int btnAddToFavorites = 2131296399;
        public static int btnCloseDialog = 2131296400;
        public static int btnCopyLink = 2131296401;
        public static int btnCopyUrl = 2131296402;
        public static int btnDenyPolicy = 2131296403;
        public static int btnDuplicate = 2131296404;
        public static int btnFlip = 2131296405;
        public static int btnHideAd = 2131296406;
        public static int btnManageImages = 2131296407;
        public static int btnMoveDown = 2131296408;
        public static int btnMoveLeft = 2131296409;
        public static int btnMoveRight = 2131296410;
        public static int btnMoveUp = 2131296411;
        public static int btnNext = 2131296412;
        public static int btnOpenUploadDesign = 2131296413;
        public static int btnPrevious = 2131296414;
        public static int btnRotate = 2131296415;
        public static int btnRotate2 = 2131296416;
        public static int btnShowLayers = 2131296417;
        public static int btnUndo = 2131296418;
        public static int btnUpload = 2131296419;
        public static int btnUploadDesign = 2131296420;
        public static int btnZoomIn = 2131296421;
        public static int btnZoomOut = 2131296422;
        public static int btn_back = 2131296423;
        public static int btn_close_preview = 2131296424;
        public static int btn_color = 2131296425;
        public static int btn_color_picker = 2131296426;
        public static int btn_copy = 2131296427;
        public static int btn_done = 2131296428;
        public static int btn_favorites = 2131296429;
        public static int btn_ok = 2131296430;
        public static int btn_rate = 2131296431;
        public static int btn_shadow = 2131296432;
        public static int btn_share = 2131296433;
        public static int buttonDelete = 2131296434;
        public static int button_add_custom_sticker = 2131296436;
        public static int button_cancel = 2131296437;
        public static int button_down = 2131296438;
        public static int button_download = 2131296439;
        public static int button_left = 2131296440;
        public static int button_right = 2131296441;
        public static int button_up = 2131296442;
        public static int captureButton = 2131296446;
        public static int captureImageView = 2131296447;
        public static int cloud = 2131296466;
        public static int colorImageView = 2131296469;
        public static int colorPickerButton = 2131296470;
        public static int color_picker_view = 2131296472;
        public static int competitionss = 2131296475;
        public static int constraintTools = 2131296479;
        public static int container = 2131296480;
        public static int contenedor_tigo = 2131296481;
        public static int content = 2131296482;
        public static int continent = 2131296485;
        public static int copies = 2131296488;
        public static int copyLinkButton = 2131296489;
        public static int cross = 2131296493;
        public static int cta = 2131296494;
        public static int custom_photo_container = 2131296498;
        public static int defaultbg = 2131296506;
        public static int deleteButton = 2131296507;
        public static int dialogImageView = 2131296515;
        public static int dialog_button_no = 2131296517;
        public static int dialog_button_yes = 2131296518;
        public static int dialog_title = 2131296519;
        public static int disco = 2131296526;
        public static int downloadButton = 2131296528;
        public static int emblema1 = 2131296547;
        public static int emblema2 = 2131296548;
        public static int especial = 2131296554;
        public static int favoritesRecyclerView = 2131296559;
        public static int favoriteskits = 2131296560;
        public static int favoritos = 2131296561;
        public static int first = 2131296566;
        public static int firstImageView = 2131296567;
        public static int fragmentContainer = 2131296579;
        public static int fragmentItems = 2131296580;
        public static int fragment_container = 2131296581;
        public static int frame = 2131296583;
        public static int fullview = 2131296586;
        public static int gallery = 2131296587;
        public static int grid = 2131296598;
        public static int gridLeft = 2131296599;
        public static int gridRight = 2131296600;
        public static int guideline = 2131296604;
        public static int headline = 2131296606;
        public static int hideimage = 2131296609;
        public static int icon = 2131296615;
        public static int imageContainer = 2131296622;
        public static int imageFrame = 2131296623;
        public static int imageView = 2131296624;
        public static int imageViewLayer = 2131296625;
        public static int imageViewPreview = 2131296626;
        public static int image_card = 2131296627;
        public static int image_view = 2131296629;
        public static int imagen = 2131296630;
        public static int imagen1 = 2131296631;
        public static int imagen2 = 2131296632;
        public static int imagen3 = 2131296633;
        public static int imagen4 = 2131296634;
        public static int imagen5 = 2131296635;
        public static int imagen6 = 2131296636;
        public static int imagen7 = 2131296637;
        public static int imgBg = 2131296638;
        public static int imgChangeColor = 2131296639;
        public static int imgLayers = 2131296640;
        public static int imgSticker = 2131296641;
        public static int imgText = 2131296642;
        public static int iv_competition_kit = 2131296652;
        public static int iv_preview_image = 2131296653;
        public static int keyas = 2131296656;
        public static int kiteditor = 2131296657;
        public static int layout_view = 2131296660;
        public static int lineal = 2131296667;
        public static int linear = 2131296668;
        public static int linearButtons = 2131296669;
        public static int linearLayout = 2131296670;
        public static int listview = 2131296673;
        public static int loading_image = 2131296674;
        public static int loading_screen = 2131296675;
        public static int logo = 2131296676;
        public static int logo2 = 2131296677;
        public static int logo3 = 2131296678;
        public static int main = 2131296680;
        public static int marca1 = 2131296681;
        public static int marca2 = 2131296682;
        public static int marca3 = 2131296683;
        public static int media_view = 2131296709;
        public static int menu = 2131296710;
        public static int middle = 2131296712;
        public static int move_controls = 2131296721;
        public static int movementButtonsContainer = 2131296722;
        public static int native_ad_view = 2131296747;
        public static int openEditorButton = 2131296773;
        public static int pager = 2131296792;
        public static int policy = 2131296804;
        public static int politicas = 2131296805;
        public static int preloader = 2131296809;
        public static int previewImageView = 2131296811;
        public static int primary = 2131296812;
        public static int principal = 2131296813;
        public static int progressBar = 2131296814;
        public static int progressBarUpload = 2131296815;
        public static int progress_bar = 2131296816;
        public static int rating_bar = 2131296820;
        public static int recyclerView = 2131296823;
        public static int recyclerViewImages = 2131296824;
        public static int recyclerViewItems = 2131296825;
        public static int recyclerViewLayers = 2131296826;
        public static int recycler_view = 2131296827;
        public static int recyclerview = 2131296828;
        public static int refreshButton = 2131296829;
        public static int rl_content_root = 2131296836;
        public static int root_layout = 2131296837;
        public static int root_layout_single = 2131296838;
        public static int row_two = 2131296843;
        public static int rvColors = 2131296844;
        public static int sbOpacity = 2131296848;
        public static int sbSize = 2131296849;
        public static int secondImageView = 2131296867;
        public static int secondary = 2131296868;
        public static int selectedLayersRecyclerView = 2131296871;
        public static int selected_image_preview = 2131296872;
        public static int specialkits = 2131296894;
        public static int stickerLayout = 2131296911;
        public static int sticker_view = 2131296912;
        public static int stickers = 2131296913;
        public static int strip = 2131296916;
        public static int subir = 2131296917;
        public static int superior = 2131296920;
        public static int syncToRealtimeButton = 2131296922;
        public static int tabs = 2131296924;
        public static int teams = 2131296938;
        public static int tetris = 2131296939;
        public static int textView = 2131296947;
        public static int textViewTitle = 2131296948;
        public static int text_card = 2131296949;
        public static int text_view = 2131296953;
        public static int textura = 2131296960;
        public static int toper = 2131296968;
        public static int tvCountdown = 2131296981;
        public static int tv_competition_name = 2131296982;
        public static int tv_preview_text = 2131296983;
        public static int tv_preview_title = 2131296984;
        public static int txtBrushSize = 2131296985;
        public static int txtOpacity = 2131296986;
        public static int uploadButton = 2131296991;
        public static int vacaxp = 2131296993;
        public static int wasa = 2131297004;
        public static int waves = 2131297005;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_addtext = 2131492892;
        public static int activity_edit_image = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_main2 = 2131492895;
        public static int activity_one_frame = 2131492896;
        public static int activity_one_frame_done = 2131492897;
        public static int activity_single = 2131492898;
        public static int activity_tab = 2131492899;
        public static int color_picker_item_list = 2131492906;
        public static int content_main = 2131492910;
        public static int cr7_marcas = 2131492911;
        public static int dialog_custom_confirmation = 2131492928;
        public static int dialog_custom_download = 2131492929;
        public static int dialog_custom_preview = 2131492930;
        public static int dialog_image_preview = 2131492931;
        public static int dialog_selected_layers = 2131492932;
        public static int fragment_almacen = 2131492934;
        public static int fragment_background = 2131492935;
        public static int fragment_banners = 2131492936;
        public static int fragment_bottom_properties_dialog = 2131492937;
        public static int fragment_carousel = 2131492938;
        public static int fragment_cloud = 2131492939;
        public static int fragment_customphoto = 2131492940;
        public static int fragment_favoritos = 2131492941;
        public static int fragment_gula = 2131492942;
        public static int fragment_image_preview = 2131492943;
        public static int fragment_image_uploader = 2131492944;
        public static int fragment_item_camiseta = 2131492945;
        public static int fragment_item_detail = 2131492946;
        public static int fragment_item_list = 2131492947;
        public static int fragment_item_teams = 2131492948;
        public static int fragment_items = 2131492949;
        public static int fragment_json_cloud = 2131492950;
        public static int fragment_layers = 2131492951;
        public static int fragment_multi = 2131492952;
        public static int fragment_politica = 2131492953;
        public static int fragment_relacion = 2131492954;
        public static int fragment_up_firebase = 2131492955;
        public static int fragment_upload_design = 2131492956;
        public static int frame1 = 2131492957;
        public static int item_carrusel = 2131492960;
        public static int item_competition = 2131492961;
        public static int item_detalles = 2131492962;
        public static int item_favorite_layer = 2131492963;
        public static int item_horizontal = 2131492964;
        public static int item_image = 2131492965;
        public static int item_layer = 2131492966;
        public static int item_native_ad = 2131492967;
        public static int item_selected_layer = 2131492968;
        public static int item_txt_img = 2131492969;
        public static int item_with_images_superposed = 2131492970;
        public static int keytext_item = 2131492971;
        public static int layout_tools_edit = 2131492972;
        public static int layout_tools_share = 2131492973;
        public static int layout_tools_text = 2131492974;
        public static int nuevo_layout = 2131493032;
        public static int progress_dialog = 2131493034;
        public static int row_bggridview = 2131493035;
        public static int tigo = 2131493043;
        public static int tnt_banners = 2131493044;
        public static int tnt_image = 2131493045;
        public static int viewitem = 2131493046;
        public static int viewitem_square = 2131493047;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Explore = 2131820544;
        public static int Save_Image = 2131820545;
        public static int app_name = 2131820574;
        public static int capas = 2131820589;
        public static int copiar = 2131820612;
        public static int double_click_input_text = 2131820614;
        public static int error_getting_download_link = 2131820616;
        public static int exit_confirm_dialog_message = 2131820618;
        public static int gcm_defaultSenderId = 2131820625;
        public static int google_api_key = 2131820626;
        public static int google_app_id = 2131820627;
        public static int google_crash_reporting_api_key = 2131820628;
        public static int google_storage_bucket = 2131820629;
        public static int hello_blank_fragment = 2131820630;
        public static int image_size_exceeded = 2131820633;
        public static int image_uploaded_success = 2131820634;
        public static int image_url = 2131820635;
        public static int inside_the_shirt = 2131820636;
        public static int inside_the_shorts = 2131820637;
        public static int label_art = 2131820639;
        public static int label_bg = 2131820640;
        public static int label_effect = 2131820641;
        public static int label_sticker = 2131820642;
        public static int label_text = 2131820643;
        public static int link_copied_to_clipboard = 2131820644;
        public static int loading_dialog_message = 2131820645;
        public static int noimage = 2131820749;
        public static int on_the_back = 2131820761;
        public static int on_the_front = 2131820762;
        public static int on_the_shirt = 2131820763;
        public static int on_the_shorts = 2131820764;
        public static int on_the_shoulder = 2131820765;
        public static int on_the_sports_sock = 2131820766;
        public static int on_the_sports_sock_2 = 2131820767;
        public static int over_text_limit = 2131820768;
        public static int patrocinio = 2131820774;
        public static int patrocinio2 = 2131820775;
        public static int pecho = 2131820776;
        public static int permission = 2131820777;
        public static int permission_camera_not_granted_dialog_message = 2131820778;
        public static int permission_write_external_storage_not_granted_dialog_message = 2131820779;
        public static int please_wait_dialog_title = 2131820780;
        public static int plus_front = 2131820781;
        public static int project_id = 2131820782;
        public static int storage_permission_denied = 2131820797;
        public static int subiendo = 2131820798;
        public static int subir = 2131820799;
        public static int undo = 2131820800;
        public static int upload_image_first = 2131820801;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_DLSEditor = 2131886169;
        public static int CarouselCardStyle = 2131886371;
        public static int Theme_DLSEditor = 2131886628;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] LogoEditorView = {2130904088};
        public static int LogoEditorView_src = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {
        }
    }
}
