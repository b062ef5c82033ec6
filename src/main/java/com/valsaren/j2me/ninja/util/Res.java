/*
 * Keeps the game's images and animated sprites in per-category arrays, indexed by the byte
 * constants declared beside each array. It loads them by path for a given scene, level or
 * character and drops them again when that screen is left. One shared instance is reached through
 * getInstance. init must run first, because it creates the palette helper and fills in the folder
 * path strings that every load and release joins with a file name. Callers pair each load with the
 * matching release for the scene being left, then read entries through the get methods, which
 * index the arrays directly.
 */
package com.valsaren.j2me.ninja.util;

import com.valsaren.game.base.ImgManager;
import com.valsaren.game.base.PalettedImage;
import com.valsaren.game.base.Util;

import javax.microedition.lcdui.Image;

/**
 * Each category follows the same pattern. It has a path string and a run of ID constants starting
 * at 1 and ending with a SIZE constant one past the highest ID. A lazily created array of that
 * size is filled through ImgManager by a load method. A release method nulls the slots and passes
 * the same path strings to delImageByName, and a getter reads a slot. No code here assigns slot 0
 * of any array, so useful indices start at 1.
 */
public class Res {
	/**
	 * Single shared instance, created on the first getInstance call; the code shown only assigns
	 * it there, when it is still null.
	 */
	private static Res res;
	/**
	 * Starts as true. None of the load methods in this class change it, so whatever loading state
	 * it reports comes from callers using setLoadFinished.
	 */
	private boolean bLoadFinished = true;
	/**
	 * Palette helper used by loadAnimRes for enemies 1 and 3 and for the recoloured player in
	 * scene 3. It stays null until init runs, so loadAnimRes for scene 11 or 3 before init throws
	 * a NullPointerException.
	 */
	public PalettedImage pImg;

	
	/**
	 * The first call constructs the instance and every later call returns that same object.
	 * Construction does no setup of its own, so the caller still has to call init on the returned
	 * object before loading anything.
	 */
	public static Res getInstance() {
		if (res == null) {
			res = new Res();
		}
		return res;
	}
	
	/**
	 * A repeat call keeps the existing palette helper because of the null check, but still
	 * rewrites every path through setPath. It must run before any load or release: until then the
	 * path fields are null, and Java string concatenation would build names beginning with the
	 * text null.
	 */
	public void init() {
		if (pImg == null) {
			pImg = new PalettedImage();
		}
		setPath();
	}
	
	/**
	 * All seven folders sit under one shared image root, so changing that root means editing every
	 * line together. Loads and releases append file names to these fields. If a path changes
	 * between a load and its release, the release passes names that differ from the ones used for
	 * loading.
	 */
	public void setPath() {
		sceneImgPath = "/image/img640x525/scene/";
		uiImgPath = "/image/img640x525/ui/";
		propImgPath = "/image/img640x525/prop/";
		skillImgPath = "/image/img640x525/skill/";
		playerImgPath = "/image/img640x525/player/";
		enemyImgPath = "/image/img640x525/enemy/";
		effectImgPath = "/image/img640x525/effect/";		
	}
	
	public boolean isLoadFinished() {
		return bLoadFinished;
	}

	public void setLoadFinished(boolean bLoadFinished) {
		this.bLoadFinished = bLoadFinished;
	}
	
	public String sceneImgPath;
	/**
	 * Slot indices into imgScene. A size of 14 leaves room for IDs 1 through 13 plus the
	 * unassigned slot 0.
	 */
	public static final byte ID_RES_IMG_SCENE_BACKGROUND = 1;
	public static final byte ID_RES_IMG_SCENE_ROAD_LEFT = 2;
	public static final byte ID_RES_IMG_SCENE_ROAD_MID = 3;
	public static final byte ID_RES_IMG_SCENE_ROAD_RIGHT = 4;
	public static final byte ID_RES_IMG_SCENE_TRAP_01 = 5;
	public static final byte ID_RES_IMG_SCENE_TRAP_02 = 6;
	public static final byte ID_RES_IMG_SCENE_TRAP_03 = 7;
	public static final byte ID_RES_IMG_SCENE_TRAP_04 = 8;
	public static final byte ID_RES_IMG_SCENE_TRAP_05 = 9;
	public static final byte ID_RES_IMG_SCENE_TRAP_06 = 10;
	public static final byte ID_RES_IMG_SCENE_TREE_01 = 11;
	public static final byte ID_RES_IMG_SCENE_TREE_02 = 12;
	public static final byte ID_RES_IMG_SCENE_TREE_03 = 13;
	public static final byte ID_RES_IMG_SCENE_SIZE = 14;
	
	/**
	 * Created by the first loadScene call and then reused, since no method here sets it back to
	 * null. loadSceneRes writes into it without a null check, so calling loadSceneRes directly
	 * before any loadScene throws a NullPointerException.
	 */
	Image imgScene[];
	
	/**
	 * Maps a zero-based scene index to a scene set ID: 0 gives 101 and 4 gives 105, which is the
	 * index plus 101. Any other index loads nothing, so the images already in imgScene stay in
	 * place.
	 */
	public void loadScene(int nSceneIndex) {
		if (imgScene == null) {
			imgScene = new Image[ID_RES_IMG_SCENE_SIZE];
		}
		switch (nSceneIndex) {
			case 0 :
			{
				loadSceneRes(101);
			}break;
			case 1 :
			{
				loadSceneRes(102);
			}break;
			case 2 :
			{
				loadSceneRes(103);
			}break;
			case 3 :
			{
				loadSceneRes(104);
			}break;
			case 4 :
			{
				loadSceneRes(105);
			}break;
		}
	}
	
	/**
	 * Chooses a scene set from a prelude number and a level. Levels 1 to 5 and 6 to 10 map to
	 * different sets: preludes 1 and 4 give 104 then 105, prelude 2 gives 101 then 102, and
	 * prelude 3 gives 103 then 102. For example, prelude 3 with level 7 falls in the second band
	 * and loads set 102. A prelude outside 1 to 4 or a level outside 1 to 10 loads nothing.
	 */
	public void loadScene(int nPrelude, int nLevel) {
		if (imgScene == null) {
			imgScene = new Image[ID_RES_IMG_SCENE_SIZE];
		}
		switch (nPrelude) {
			case 1 :
			{
				// The case labels fall through, so five consecutive levels share a single
				// loadSceneRes call.
				switch (nLevel) {
					case 1 :
					case 2 :
					case 3 :
					case 4 :
					case 5 :
					{
						loadSceneRes(104);
					}break;
					case 6 :
					case 7 :
					case 8 :
					case 9 :
					case 10 :
					{
						loadSceneRes(105);
					}break;
				}
			}break;
			case 2 :
			{
				switch (nLevel) {
					case 1 :
					case 2 :
					case 3 :
					case 4 :
					case 5 :
					{
						loadSceneRes(101);
					}break;
					case 6 :
					case 7 :
					case 8 :
					case 9 :
					case 10 :
					{
						loadSceneRes(102);
					}break;
				}
			}break;
			case 3 :
			{
				switch (nLevel) {
					case 1 :
					case 2 :
					case 3 :
					case 4 :
					case 5 :
					{
						loadSceneRes(103);
					}break;
					case 6 :
					case 7 :
					case 8 :
					case 9 :
					case 10 :
					{
						loadSceneRes(102);
					}break;
				}
			}break;
			case 4 :
			{
				switch (nLevel) {
					case 1 :
					case 2 :
					case 3 :
					case 4 :
					case 5 :
					{
						loadSceneRes(104);
					}break;
					case 6 :
					case 7 :
					case 8 :
					case 9 :
					case 10 :
					{
						loadSceneRes(105);
					}break;
				}
			}break;
		}
	}
	
	/**
	 * Fills imgScene slots 1 through 11 for one scene set. Slots a case does not name keep
	 * whatever an earlier call left there. An ID other than 101 to 105 reaches the default branch
	 * and changes nothing. Callers must have created the array through loadScene first.
	 */
	public void loadSceneRes(int nID) {
		switch (nID) {
			case 101 :
			{
				// In every set the background is the only image loaded with true as the second
				// argument; road, trap and tree images pass false. What that flag changes is
				// decided inside ImgManager.
				imgScene[ID_RES_IMG_SCENE_BACKGROUND] = ImgManager.getImageByName(sceneImgPath + "bg_01.jpg", true);
				imgScene[ID_RES_IMG_SCENE_ROAD_LEFT] = ImgManager.getImageByName(sceneImgPath + "road_left_01.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_MID] = ImgManager.getImageByName(sceneImgPath + "road_mid_01.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_RIGHT] = ImgManager.getImageByName(sceneImgPath + "road_right_01.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_01] = ImgManager.getImageByName(sceneImgPath + "trap_01_01.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_02] = ImgManager.getImageByName(sceneImgPath + "trap_01_02.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_03] = ImgManager.getImageByName(sceneImgPath + "trap_01_03.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_04] = ImgManager.getImageByName(sceneImgPath + "trap_01_04.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_05] = ImgManager.getImageByName(sceneImgPath + "trap_01_05.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_06] = ImgManager.getImageByName(sceneImgPath + "trap_01_06.png", false);
				imgScene[ID_RES_IMG_SCENE_TREE_01] = ImgManager.getImageByName(sceneImgPath + "tree_01_01.png", false);
			}break;
			case 102 :
			{
				imgScene[ID_RES_IMG_SCENE_BACKGROUND] = ImgManager.getImageByName(sceneImgPath + "bg_02.jpg", true);
				imgScene[ID_RES_IMG_SCENE_ROAD_LEFT] = ImgManager.getImageByName(sceneImgPath + "road_left_02.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_MID] = ImgManager.getImageByName(sceneImgPath + "road_mid_02.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_RIGHT] = ImgManager.getImageByName(sceneImgPath + "road_right_02.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_01] = ImgManager.getImageByName(sceneImgPath + "trap_02_01.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_02] = ImgManager.getImageByName(sceneImgPath + "trap_02_02.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_03] = ImgManager.getImageByName(sceneImgPath + "trap_02_03.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_04] = ImgManager.getImageByName(sceneImgPath + "trap_02_04.png", false);
				// Trap slots 5 and 6 load the set 01 files in every set, so those two names appear
				// in every case and in the single list that releaseSceneRes deletes.
				imgScene[ID_RES_IMG_SCENE_TRAP_05] = ImgManager.getImageByName(sceneImgPath + "trap_01_05.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_06] = ImgManager.getImageByName(sceneImgPath + "trap_01_06.png", false);
				imgScene[ID_RES_IMG_SCENE_TREE_01] = ImgManager.getImageByName(sceneImgPath + "tree_02_01.png", false);
			}break;
			case 103 :
			{
				imgScene[ID_RES_IMG_SCENE_BACKGROUND] = ImgManager.getImageByName(sceneImgPath + "bg_03.jpg", true);
				imgScene[ID_RES_IMG_SCENE_ROAD_LEFT] = ImgManager.getImageByName(sceneImgPath + "road_left_03.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_MID] = ImgManager.getImageByName(sceneImgPath + "road_mid_03.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_RIGHT] = ImgManager.getImageByName(sceneImgPath + "road_right_03.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_01] = ImgManager.getImageByName(sceneImgPath + "trap_03_01.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_02] = ImgManager.getImageByName(sceneImgPath + "trap_03_02.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_03] = ImgManager.getImageByName(sceneImgPath + "trap_03_03.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_04] = ImgManager.getImageByName(sceneImgPath + "trap_03_04.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_05] = ImgManager.getImageByName(sceneImgPath + "trap_01_05.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_06] = ImgManager.getImageByName(sceneImgPath + "trap_01_06.png", false);
				imgScene[ID_RES_IMG_SCENE_TREE_01] = ImgManager.getImageByName(sceneImgPath + "tree_03_01.png", false);
			}break;
			case 104 :
			{
				imgScene[ID_RES_IMG_SCENE_BACKGROUND] = ImgManager.getImageByName(sceneImgPath + "bg_04.jpg", true);
				imgScene[ID_RES_IMG_SCENE_ROAD_LEFT] = ImgManager.getImageByName(sceneImgPath + "road_left_04.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_MID] = ImgManager.getImageByName(sceneImgPath + "road_mid_04.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_RIGHT] = ImgManager.getImageByName(sceneImgPath + "road_right_04.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_01] = ImgManager.getImageByName(sceneImgPath + "trap_04_01.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_02] = ImgManager.getImageByName(sceneImgPath + "trap_04_02.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_03] = ImgManager.getImageByName(sceneImgPath + "trap_04_03.png", false);
				// Set 104 takes trap slot 4 and its tree from the set 02 file names, so
				// releaseSceneRes deletes them under those 02 names.
				imgScene[ID_RES_IMG_SCENE_TRAP_04] = ImgManager.getImageByName(sceneImgPath + "trap_02_04.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_05] = ImgManager.getImageByName(sceneImgPath + "trap_01_05.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_06] = ImgManager.getImageByName(sceneImgPath + "trap_01_06.png", false);
				imgScene[ID_RES_IMG_SCENE_TREE_01] = ImgManager.getImageByName(sceneImgPath + "tree_02_01.png", false);
			}break;
			case 105 :
			{
				imgScene[ID_RES_IMG_SCENE_BACKGROUND] = ImgManager.getImageByName(sceneImgPath + "bg_05.jpg", true);
				imgScene[ID_RES_IMG_SCENE_ROAD_LEFT] = ImgManager.getImageByName(sceneImgPath + "road_left_05.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_MID] = ImgManager.getImageByName(sceneImgPath + "road_left_05.png", false);
				imgScene[ID_RES_IMG_SCENE_ROAD_RIGHT] = ImgManager.getImageByName(sceneImgPath + "road_left_05.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_01] = ImgManager.getImageByName(sceneImgPath + "trap_05_01.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_02] = ImgManager.getImageByName(sceneImgPath + "trap_05_02.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_03] = ImgManager.getImageByName(sceneImgPath + "trap_05_03.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_04] = ImgManager.getImageByName(sceneImgPath + "trap_05_01.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_05] = ImgManager.getImageByName(sceneImgPath + "trap_01_05.png", false);
				imgScene[ID_RES_IMG_SCENE_TRAP_06] = ImgManager.getImageByName(sceneImgPath + "trap_01_06.png", false);
				imgScene[ID_RES_IMG_SCENE_TREE_01] = ImgManager.getImageByName(sceneImgPath + "tree_05_01.png", false);
			}break;
			default :
				break;
		}	
	}
	
	/**
	 * Does nothing if no scene was ever loaded, because the whole body is inside the null check.
	 * Otherwise it nulls every slot and then deletes every file name any of the five scene sets
	 * can load, not only the current set, so it needs no record of which loadScene call came
	 * before. The array object is kept, and the next loadScene reuses it.
	 */
	public void releaseSceneRes() {
		if (imgScene != null) {
			for (int i = 0; i < imgScene.length; i++) {
				imgScene[i] = null;
			}			
			ImgManager.delImageByName(sceneImgPath + "bg_01.jpg");
			ImgManager.delImageByName(sceneImgPath + "bg_02.jpg");
			ImgManager.delImageByName(sceneImgPath + "bg_03.jpg");
			ImgManager.delImageByName(sceneImgPath + "bg_04.jpg");
			ImgManager.delImageByName(sceneImgPath + "bg_05.jpg");
			ImgManager.delImageByName(sceneImgPath + "road_left_01.png");
			ImgManager.delImageByName(sceneImgPath + "road_mid_01.png");
			ImgManager.delImageByName(sceneImgPath + "road_right_01.png");
			ImgManager.delImageByName(sceneImgPath + "road_left_02.png");
			ImgManager.delImageByName(sceneImgPath + "road_mid_02.png");
			ImgManager.delImageByName(sceneImgPath + "road_right_02.png");
			ImgManager.delImageByName(sceneImgPath + "road_left_03.png");
			ImgManager.delImageByName(sceneImgPath + "road_mid_03.png");
			ImgManager.delImageByName(sceneImgPath + "road_right_03.png");
			ImgManager.delImageByName(sceneImgPath + "road_left_04.png");
			ImgManager.delImageByName(sceneImgPath + "road_mid_04.png");
			ImgManager.delImageByName(sceneImgPath + "road_right_04.png");
			ImgManager.delImageByName(sceneImgPath + "road_left_05.png");
			ImgManager.delImageByName(sceneImgPath + "trap_01_01.png");
			ImgManager.delImageByName(sceneImgPath + "trap_01_02.png");
			ImgManager.delImageByName(sceneImgPath + "trap_01_03.png");
			ImgManager.delImageByName(sceneImgPath + "trap_01_04.png");
			ImgManager.delImageByName(sceneImgPath + "trap_01_05.png");
			ImgManager.delImageByName(sceneImgPath + "trap_01_06.png");
			ImgManager.delImageByName(sceneImgPath + "trap_02_01.png");
			ImgManager.delImageByName(sceneImgPath + "trap_02_02.png");
			ImgManager.delImageByName(sceneImgPath + "trap_02_03.png");
			ImgManager.delImageByName(sceneImgPath + "trap_02_04.png");
			ImgManager.delImageByName(sceneImgPath + "trap_03_01.png");
			ImgManager.delImageByName(sceneImgPath + "trap_03_02.png");
			ImgManager.delImageByName(sceneImgPath + "trap_03_03.png");
			ImgManager.delImageByName(sceneImgPath + "trap_03_04.png");
			ImgManager.delImageByName(sceneImgPath + "trap_04_01.png");
			ImgManager.delImageByName(sceneImgPath + "trap_04_02.png");
			ImgManager.delImageByName(sceneImgPath + "trap_04_03.png");
			ImgManager.delImageByName(sceneImgPath + "trap_05_01.png");
			ImgManager.delImageByName(sceneImgPath + "trap_05_02.png");
			ImgManager.delImageByName(sceneImgPath + "trap_05_03.png");
			ImgManager.delImageByName(sceneImgPath + "tree_01_01.png");
			ImgManager.delImageByName(sceneImgPath + "tree_02_01.png");
			ImgManager.delImageByName(sceneImgPath + "tree_03_01.png");
			ImgManager.delImageByName(sceneImgPath + "tree_05_01.png");
		}		
	}
	
	/**
	 * Reads the slot directly. Before the first loadScene it throws a NullPointerException. An ID
	 * of 14 or more, or a negative byte, throws an ArrayIndexOutOfBoundsException. A slot the
	 * current set did not fill returns null.
	 */
	public Image getSceneImg(byte byImgID) {
		return imgScene[byImgID];
	}
	
	//界面
	public String uiImgPath;	
	//公用
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_LEFT_TOP = 1;
	/**
	 * Slots 1 to 9 hold a message box frame split by position into four corners, four edges and a
	 * centre.
	 */
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_TOP = 2;
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_RIGHT_TOP = 3;
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_LEFT = 4;
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_CENTER = 5;
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_RIGHT = 6;
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_LEFT_BOTTOM = 7;
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_BOTTOM = 8;
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_RIGHT_BOTTOM = 9;
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_01 = 10;
	public static final byte ID_RES_IMG_UI_BG_BOTTOM = 11;
	public static final byte ID_RES_IMG_UI_BUTTON_01 = 12;
	public static final byte ID_RES_IMG_UI_BUTTON_02 = 13;
	public static final byte ID_RES_IMG_UI_BUTTON_03 = 14;
	public static final byte ID_RES_IMG_UI_BUTTON_04 = 15;
	public static final byte ID_RES_IMG_UI_LOGO = 16;
	public static final byte ID_RES_IMG_UI_BG_TITLE_LOADING = 17;
	public static final byte ID_RES_IMG_UI_TXT_TITLE_LOADING = 18;
	public static final byte ID_RES_IMG_UI_LOCK = 19;
	public static final byte ID_RES_IMG_UI_BG_GAME_TOP = 20;
	public static final byte ID_RES_IMG_UI_BG_GAME_ATTACK = 21;
	public static final byte ID_RES_IMG_UI_BG_GAME_FACE = 22;
	public static final byte ID_RES_IMG_UI_BG_GAME_GOLD = 23;
	public static final byte ID_RES_IMG_UI_ICON_GAME_POWER = 24;
	public static final byte ID_RES_IMG_UI_ICON_GAME_POWERBALL = 25;
	public static final byte ID_RES_IMG_UI_ICON_GAME_DART = 26;
	public static final byte ID_RES_IMG_UI_ICON_GAME_GOLD = 27;
	public static final byte ID_RES_IMG_UI_ICON_GAME_SYCEE = 28;
	public static final byte ID_RES_IMG_UI_TXT_NUM_01 = 29;
	public static final byte ID_RES_IMG_UI_HP = 30;
	public static final byte ID_RES_IMG_UI_POWER = 31;
	public static final byte ID_RES_IMG_UI_STAR_SMALL = 32;
	public static final byte ID_RES_IMG_UI_BUTTON_TITLE_01 = 33;
	public static final byte ID_RES_IMG_UI_BUTTON_TITLE_02 = 34;
	public static final byte ID_RES_IMG_UI_BUTTON_TITLE_03 = 35;
	public static final byte ID_RES_IMG_UI_BUTTON_TITLE_04 = 36;
	public static final byte ID_RES_IMG_UI_BUTTON_TITLE_05 = 37;
	/**
	 * The numbering skips 38 and 39 here and 51 further down. Those slots of imgUI have no
	 * constant, no load assigns them, and they read as null.
	 */
	public static final byte ID_RES_IMG_UI_BG_MSGBOX_05 = 40;
	public static final byte ID_RES_IMG_UI_TXT_TITLE = 41;
	public static final byte ID_RES_IMG_UI_BUTTON_ARROW = 42;
	public static final byte ID_RES_IMG_UI_HAND = 43;
	public static final byte ID_RES_IMG_UI_TXT_BUTTON_01 = 44;
	public static final byte ID_RES_IMG_UI_BUTTON_SKILL_UPGRADE = 45;
	public static final byte ID_RES_IMG_UI_CONTROLLER = 46;
	public static final byte ID_RES_IMG_UI_BG_HELP_INTRO_01 = 47;
	public static final byte ID_RES_IMG_UI_TXT_HELP_INTRO_01 = 48;
	public static final byte ID_RES_IMG_UI_BG_HELP_INTRO_02 = 49;
	public static final byte ID_RES_IMG_UI_BG_HELP_INTRO_03 = 50;
	public static final byte ID_RES_IMG_UI_BG_ROLE = 52;
	public static final byte ID_RES_IMG_UI_BG_SETTING_ATTACKAUTO = 53;
	public static final byte ID_RES_IMG_UI_BG_SKILL_01 = 54;
	public static final byte ID_RES_IMG_UI_BG_SKILL_02 = 55;
	public static final byte ID_RES_IMG_UI_BG_CHALLENGE = 56;
	public static final byte ID_RES_IMG_UI_TXT_CHALLENGE = 57;
	public static final byte ID_RES_IMG_UI_BUTTON_CHALLENGE = 58;
	public static final byte ID_RES_IMG_UI_BG_STOP = 59;
	public static final byte ID_RES_IMG_UI_BG_TASK_INTRO = 60;
	public static final byte ID_RES_IMG_UI_BG_TASK_TITLE = 61;
	public static final byte ID_RES_IMG_UI_BUTTON_TASK = 62;
	public static final byte ID_RES_IMG_UI_BG_RESULT_01 = 63;
	public static final byte ID_RES_IMG_UI_BG_RESULT_02 = 64;
	public static final byte ID_RES_IMG_UI_BG_GAME_LEVEL = 65;
	public static final byte ID_RES_IMG_UI_PANDA = 66;
	public static final byte ID_RES_IMG_UI_BG_ACHIEVEMENT = 67;
	public static final byte ID_RES_IMG_UI_TXT_NUM_02 = 68;
	public static final byte ID_RES_IMG_UI_TXT_NUM_03 = 69;
	public static final byte ID_RES_IMG_UI_TXT_NUM_04 = 70;
	public static final byte ID_RES_IMG_UI_SYMBOL = 71;
	public static final byte ID_RES_IMG_UI_STAR_BIG = 72;
	public static final byte ID_RES_IMG_UI_BG_OTHER = 73;
	public static final byte ID_RES_IMG_UI_TXT_TIP = 74;
	/**
	 * Nine more position-named frame pieces, IDs 75 to 83. loadUIRes fetches them as JPEG files,
	 * and only for screen codes other than 1, 2 and 11.
	 */
	public static final byte ID_RES_IMG_UI_BG_CONTENT_LEFT_TOP = 75;
	public static final byte ID_RES_IMG_UI_BG_CONTENT_TOP = 76;
	public static final byte ID_RES_IMG_UI_BG_CONTENT_RIGHT_TOP = 77;
	public static final byte ID_RES_IMG_UI_BG_CONTENT_LEFT = 78;
	public static final byte ID_RES_IMG_UI_BG_CONTENT_CENTER = 79;
	public static final byte ID_RES_IMG_UI_BG_CONTENT_RIGHT = 80;
	public static final byte ID_RES_IMG_UI_BG_CONTENT_LEFT_BOTTOM = 81;
	public static final byte ID_RES_IMG_UI_BG_CONTENT_BOTTOM = 82;
	public static final byte ID_RES_IMG_UI_BG_CONTENT_RIGHT_BOTTOM = 83;
	public static final byte ID_RES_IMG_UI_BG_RANK = 84;
	public static final byte ID_RES_IMG_UI_BG_SHOP = 85;
	public static final byte ID_RES_IMG_UI_TXT_SHOP_SYCEE = 86;
	public static final byte ID_RES_IMG_UI_TXT_BUTTON_02 = 87;
	public static final byte ID_RES_IMG_UI_ICON_GAME_FACE_01 = 88;
	public static final byte ID_RES_IMG_UI_ICON_GAME_FACE_02 = 89;
	public static final byte ID_RES_IMG_UI_ICON_SKILL_FACE_01 = 90;
	public static final byte ID_RES_IMG_UI_ICON_SKILL_FACE_02 = 91;
	public static final byte ID_RES_IMG_UI_BG_HP_02 = 92;
	public static final byte ID_RES_IMG_UI_HP_02 = 93;
	public static final byte ID_RES_IMG_UI_TXT_NUM_05 = 94;
	public static final byte ID_RES_IMG_UI_BG_LOADING = 95;
	public static final byte ID_RES_IMG_UI_LOADING = 96;
	public static final byte ID_RES_IMG_UI_ICON_ACHIEVEMENT_01 = 97;
	public static final byte ID_RES_IMG_UI_ICON_ACHIEVEMENT_02 = 98;
	public static final byte ID_RES_IMG_UI_ICON_ACHIEVEMENT_03 = 99;
	public static final byte ID_RES_IMG_UI_ICON_ACHIEVEMENT_04 = 100;
	public static final byte ID_RES_IMG_UI_TIP = 101;
	public static final byte ID_RES_IMG_UI_BG_TITLE_01 = 102;
	public static final byte ID_RES_IMG_UI_BG_TITLE_02 = 103;
	public static final byte ID_RES_IMG_UI_BG_TITLE_03 = 104;
	public static final byte ID_RES_IMG_UI_BG_TITLE_04 = 105;
	public static final byte ID_RES_IMG_UI_BG_TITLE_05 = 106;
	public static final byte ID_RES_IMG_UI_BG_TITLE_06 = 107;
	public static final byte ID_RES_IMG_UI_BG_TITLE_07 = 108;
	public static final byte ID_RES_IMG_UI_BG_TITLE_08 = 109;
	public static final byte ID_RES_IMG_UI_BG_TITLE_09 = 110;
	public static final byte ID_RES_IMG_UI_BG_MENU_01 = 111;
	public static final byte ID_RES_IMG_UI_BG_MENU_02 = 112;
	public static final byte ID_RES_IMG_UI_BG_MENU_03 = 113;
	public static final byte ID_RES_IMG_UI_BG_MENU_04 = 114;
	public static final byte ID_RES_IMG_UI_BG_MENU_05 = 115;
	public static final byte ID_RES_IMG_UI_BG_MENU_06 = 116;
	public static final byte ID_RES_IMG_UI_BG_MENU_07 = 117;
	public static final byte ID_RES_IMG_UI_BG_MENU_08 = 118;
	public static final byte ID_RES_IMG_UI_BG_MENU_09 = 119;
	public static final byte ID_RES_IMG_UI_BG_GAME_BOTTOM_01 = 120;
	public static final byte ID_RES_IMG_UI_BG_GAME_BOTTOM_02 = 121;
	public static final byte ID_RES_IMG_UI_BG_GAME_BOTTOM_03 = 122;
	/**
	 * 123 slots cover IDs up to 122. The constants and getUIImg use byte, so an ID above 127 would
	 * not fit; adding one past that point means widening those types.
	 */
	public static final byte ID_RES_IMG_UI_SIZE = 123;
	/**
	 * Created by the first loadUIRes and then reused. releaseUIRes empties its slots but keeps the
	 * array itself.
	 */
	Image imgUI[];
	
	/**
	 * 加载界面资源
	 * @param byCurrentScene
	 */
	public void loadUIRes(byte byCurrentScene) {
		// Fills UI slots for one screen code. The four txt_num images and the shared message box,
		// button and loading images come first for every code. The content frame follows for every
		// code except 1, 2 and 11. The switch then adds the screen's own images. A code with no
		// case, such as 6, gets only the shared parts. Nothing is cleared here, so slots from
		// earlier calls keep their images unless releaseUIRes ran first.
		if (imgUI == null) {
			imgUI = new Image[ID_RES_IMG_UI_SIZE];
		}
		
		// Assigned on every call before anything screen specific, so each screen code can read
		// these four slots.
		imgUI[ID_RES_IMG_UI_TXT_NUM_01] = ImgManager.getImageByName(uiImgPath + "txt_num_01.png", false);
		imgUI[ID_RES_IMG_UI_TXT_NUM_02] = ImgManager.getImageByName(uiImgPath + "txt_num_02.png", false);
		imgUI[ID_RES_IMG_UI_TXT_NUM_03] = ImgManager.getImageByName(uiImgPath + "txt_num_03.png", false);
		imgUI[ID_RES_IMG_UI_TXT_NUM_04] = ImgManager.getImageByName(uiImgPath + "txt_num_04.png", false);
		
		//公用
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_LEFT_TOP] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_left_top.png", false);
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_TOP] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_top.png", false);
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_RIGHT_TOP] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_right_top.png", false);
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_LEFT] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_left.png", false);
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_CENTER] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_center.png", false);
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_RIGHT] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_right.png", false);
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_LEFT_BOTTOM] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_left_bottom.png", false);
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_BOTTOM] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_bottom.png", false);
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_RIGHT_BOTTOM] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_right_bottom.png", false);
		imgUI[ID_RES_IMG_UI_BG_MSGBOX_01] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_01.png", false);
	    imgUI[ID_RES_IMG_UI_BUTTON_01] = ImgManager.getImageByName(uiImgPath + "bt_01.png", false);
		// The loading images belong to the shared set, so they are present whatever screen code is
		// passed.
		imgUI[ID_RES_IMG_UI_BG_LOADING] = ImgManager.getImageByName(uiImgPath + "bg_loading.png", false);
		imgUI[ID_RES_IMG_UI_LOADING] = ImgManager.getImageByName(uiImgPath + "loading.png", false);
		// Codes 1, 2 and 11 skip the content frame. releaseUIRes tests the same three codes when
		// deciding whether to delete the frame files, so the two conditions have to change
		// together.
		if (byCurrentScene != Const.SCENE_TITLE && byCurrentScene != Const.SCENE_MENU && byCurrentScene != Const.SCENE_GAME) {
			imgUI[ID_RES_IMG_UI_BG_MSGBOX_05] = ImgManager.getImageByName(uiImgPath + "bg_msgbox_05.png", false);
			imgUI[ID_RES_IMG_UI_BG_CONTENT_LEFT_TOP] = ImgManager.getImageByName(uiImgPath + "bg_content_left_top.jpg", false);
			imgUI[ID_RES_IMG_UI_BG_CONTENT_TOP] = ImgManager.getImageByName(uiImgPath + "bg_content_top.jpg", false);
			imgUI[ID_RES_IMG_UI_BG_CONTENT_RIGHT_TOP] = ImgManager.getImageByName(uiImgPath + "bg_content_right_top.jpg", false);
			imgUI[ID_RES_IMG_UI_BG_CONTENT_LEFT] = ImgManager.getImageByName(uiImgPath + "bg_content_left.jpg", false);
			imgUI[ID_RES_IMG_UI_BG_CONTENT_CENTER] = ImgManager.getImageByName(uiImgPath + "bg_content_center.jpg", false);
			imgUI[ID_RES_IMG_UI_BG_CONTENT_RIGHT] = ImgManager.getImageByName(uiImgPath + "bg_content_right.jpg", false);
			imgUI[ID_RES_IMG_UI_BG_CONTENT_LEFT_BOTTOM] = ImgManager.getImageByName(uiImgPath + "bg_content_left_bottom.jpg", false);
			imgUI[ID_RES_IMG_UI_BG_CONTENT_BOTTOM] = ImgManager.getImageByName(uiImgPath + "bg_content_bottom.jpg", false);
			imgUI[ID_RES_IMG_UI_BG_CONTENT_RIGHT_BOTTOM] = ImgManager.getImageByName(uiImgPath + "bg_content_right_bottom.jpg", false);
		}
		// Each case writes only its own slots. Several cases load the same file into the same
		// slot, such as txt_title.png into TXT_TITLE and hand.png into HAND. Those slots are
		// shared between screens rather than owned by one.
		switch (byCurrentScene) {
			//主界面
			case Const.SCENE_TITLE :
			{				
				// The title screen loads nine background pieces and five buttons. releaseUIRes
				// code 1 deletes all of these names.
				imgUI[ID_RES_IMG_UI_BG_TITLE_01] = ImgManager.getImageByName(uiImgPath + "bg_title_01.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_TITLE_02] = ImgManager.getImageByName(uiImgPath + "bg_title_02.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_TITLE_03] = ImgManager.getImageByName(uiImgPath + "bg_title_03.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_TITLE_04] = ImgManager.getImageByName(uiImgPath + "bg_title_04.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_TITLE_05] = ImgManager.getImageByName(uiImgPath + "bg_title_05.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_TITLE_06] = ImgManager.getImageByName(uiImgPath + "bg_title_06.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_TITLE_07] = ImgManager.getImageByName(uiImgPath + "bg_title_07.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_TITLE_08] = ImgManager.getImageByName(uiImgPath + "bg_title_08.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_TITLE_09] = ImgManager.getImageByName(uiImgPath + "bg_title_09.jpg", false);
				imgUI[ID_RES_IMG_UI_BUTTON_TITLE_01] = ImgManager.getImageByName(uiImgPath + "bt_title_01.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_TITLE_02] = ImgManager.getImageByName(uiImgPath + "bt_title_02.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_TITLE_03] = ImgManager.getImageByName(uiImgPath + "bt_title_03.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_TITLE_04] = ImgManager.getImageByName(uiImgPath + "bt_title_04.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_TITLE_05] = ImgManager.getImageByName(uiImgPath + "bt_title_05.png", false);
				break;
			}
			//关卡选择
			case Const.SCENE_MENU :
			{				
				// Level selection loads nine menu background pieces plus the hand and lock images,
				// matching the names deleted by releaseUIRes code 2.
				imgUI[ID_RES_IMG_UI_BG_MENU_01] = ImgManager.getImageByName(uiImgPath + "bg_menu_01.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_MENU_02] = ImgManager.getImageByName(uiImgPath + "bg_menu_02.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_MENU_03] = ImgManager.getImageByName(uiImgPath + "bg_menu_03.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_MENU_04] = ImgManager.getImageByName(uiImgPath + "bg_menu_04.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_MENU_05] = ImgManager.getImageByName(uiImgPath + "bg_menu_05.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_MENU_06] = ImgManager.getImageByName(uiImgPath + "bg_menu_06.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_MENU_07] = ImgManager.getImageByName(uiImgPath + "bg_menu_07.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_MENU_08] = ImgManager.getImageByName(uiImgPath + "bg_menu_08.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_MENU_09] = ImgManager.getImageByName(uiImgPath + "bg_menu_09.jpg", false);
				imgUI[ID_RES_IMG_UI_HAND] = ImgManager.getImageByName(uiImgPath + "hand.png", false);
				imgUI[ID_RES_IMG_UI_LOCK] = ImgManager.getImageByName(uiImgPath + "lock.png", false);
				break;
			}
			// Code 3 has no label here. It is also the code for which loadAnimRes loads player
			// animations 1 to 4 and releaseAnimRes clears only the player arrays.
			case Const.SCENE_ROLE :
			{
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_03] = ImgManager.getImageByName(uiImgPath + "bt_03.png", false);
				imgUI[ID_RES_IMG_UI_TXT_BUTTON_01] = ImgManager.getImageByName(uiImgPath + "txt_button_01.png", false);
				imgUI[ID_RES_IMG_UI_HAND] = ImgManager.getImageByName(uiImgPath + "hand.png", false);
				imgUI[ID_RES_IMG_UI_BG_ROLE] = ImgManager.getImageByName(uiImgPath + "bg_role.png", false);
				break;
			}
			//选择
			case Const.SCENE_TASK :
			{
				// Screens with arrows load bt_arrow.png into the same slot; this one also adds the
				// small star and three task images.
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_STAR_SMALL] = ImgManager.getImageByName(uiImgPath + "star_small.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_ARROW] = ImgManager.getImageByName(uiImgPath + "bt_arrow.png", false);
				imgUI[ID_RES_IMG_UI_BG_TASK_INTRO] = ImgManager.getImageByName(uiImgPath + "bg_task_intro.png", false);
				imgUI[ID_RES_IMG_UI_BG_TASK_TITLE] = ImgManager.getImageByName(uiImgPath + "bg_task_title.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_TASK] = ImgManager.getImageByName(uiImgPath + "bt_task.png", false);
				break;
			}
			//生存挑战
			case Const.SCENE_CHALLENGE :
			{
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_BG_CHALLENGE] = ImgManager.getImageByName(uiImgPath + "bg_challenge.png", false);
				imgUI[ID_RES_IMG_UI_TXT_CHALLENGE] = ImgManager.getImageByName(uiImgPath + "txt_challenge.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_CHALLENGE] = ImgManager.getImageByName(uiImgPath + "bt_challenge.png", false);
				break;
			}
			//技能提升
			case Const.SCENE_SKILL :
			{
				// Skill upgrade reuses the symbol, arrow and hand slots that other screens also
				// fill, and adds its own backgrounds, upgrade button and two face icons.
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_SYMBOL] = ImgManager.getImageByName(uiImgPath + "symbol.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_ARROW] = ImgManager.getImageByName(uiImgPath + "bt_arrow.png", false);
				imgUI[ID_RES_IMG_UI_HAND] = ImgManager.getImageByName(uiImgPath + "hand.png", false);
				imgUI[ID_RES_IMG_UI_BG_SKILL_01] = ImgManager.getImageByName(uiImgPath + "bg_skill_01.png", false);
				imgUI[ID_RES_IMG_UI_BG_SKILL_02] = ImgManager.getImageByName(uiImgPath + "bg_skill_02.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_SKILL_UPGRADE] = ImgManager.getImageByName(uiImgPath + "bt_skill_upgrade.png", false);
				imgUI[ID_RES_IMG_UI_ICON_SKILL_FACE_01] = ImgManager.getImageByName(uiImgPath + "icon_skill_face_01.png", false);
				imgUI[ID_RES_IMG_UI_ICON_SKILL_FACE_02] = ImgManager.getImageByName(uiImgPath + "icon_skill_face_02.png", false);
				break;
			}
			//成就系统
			case Const.SCENE_ACHIEVEMENT :
			{
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_STAR_SMALL] = ImgManager.getImageByName(uiImgPath + "star_small.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_ARROW] = ImgManager.getImageByName(uiImgPath + "bt_arrow.png", false);
				imgUI[ID_RES_IMG_UI_BG_ACHIEVEMENT] = ImgManager.getImageByName(uiImgPath + "bg_achievement.png", false);
				imgUI[ID_RES_IMG_UI_ICON_ACHIEVEMENT_01] = ImgManager.getImageByName(uiImgPath + "icon_achievement_01.png", false);
				imgUI[ID_RES_IMG_UI_ICON_ACHIEVEMENT_02] = ImgManager.getImageByName(uiImgPath + "icon_achievement_02.png", false);
				imgUI[ID_RES_IMG_UI_ICON_ACHIEVEMENT_03] = ImgManager.getImageByName(uiImgPath + "icon_achievement_03.png", false);
				imgUI[ID_RES_IMG_UI_ICON_ACHIEVEMENT_04] = ImgManager.getImageByName(uiImgPath + "icon_achievement_04.png", false);
				break;
			}
			//帮助
			case Const.SCENE_HELP :
			{
				// Help fills the symbol and arrow slots shared with skill upgrade and ranking, and
				// adds the controller image and four help images.
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_SYMBOL] = ImgManager.getImageByName(uiImgPath + "symbol.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_ARROW] = ImgManager.getImageByName(uiImgPath + "bt_arrow.png", false);
				imgUI[ID_RES_IMG_UI_CONTROLLER] = ImgManager.getImageByName(uiImgPath + "controller.png", false);
				imgUI[ID_RES_IMG_UI_BG_HELP_INTRO_01] = ImgManager.getImageByName(uiImgPath + "bg_help_intro_01.png", false);
				imgUI[ID_RES_IMG_UI_TXT_HELP_INTRO_01] = ImgManager.getImageByName(uiImgPath + "txt_help_intro_01.png", false);
				imgUI[ID_RES_IMG_UI_BG_HELP_INTRO_02] = ImgManager.getImageByName(uiImgPath + "bg_help_intro_02.png", false);
				imgUI[ID_RES_IMG_UI_BG_HELP_INTRO_03] = ImgManager.getImageByName(uiImgPath + "bg_help_intro_03.png", false);
				break;
			}
			//设置
			case Const.SCENE_SETTING :
			{
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_03] = ImgManager.getImageByName(uiImgPath + "bt_03.png", false);
				imgUI[ID_RES_IMG_UI_TXT_BUTTON_01] = ImgManager.getImageByName(uiImgPath + "txt_button_01.png", false);
				imgUI[ID_RES_IMG_UI_HAND] = ImgManager.getImageByName(uiImgPath + "hand.png", false);
				imgUI[ID_RES_IMG_UI_BG_SETTING_ATTACKAUTO] = ImgManager.getImageByName(uiImgPath + "bg_setting_attackauto.png", false);
				break;
			}
			//游戏界面
			case Const.SCENE_GAME :
			{
				// The in-game screen fills the most slots here. Because it is excluded above, it
				// gets none of the content frame. Its digit slot TXT_NUM_05 is filled only by this
				// case.
				imgUI[ID_RES_IMG_UI_STAR_SMALL] = ImgManager.getImageByName(uiImgPath + "star_small.png", false);
				imgUI[ID_RES_IMG_UI_SYMBOL] = ImgManager.getImageByName(uiImgPath + "symbol.png", false);
				imgUI[ID_RES_IMG_UI_BG_GAME_TOP] = ImgManager.getImageByName(uiImgPath + "bg_game_top.png", false);
				imgUI[ID_RES_IMG_UI_BG_GAME_BOTTOM_01] = ImgManager.getImageByName(uiImgPath + "bg_game_bottom_01.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_GAME_BOTTOM_02] = ImgManager.getImageByName(uiImgPath + "bg_game_bottom_02.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_GAME_BOTTOM_03] = ImgManager.getImageByName(uiImgPath + "bg_game_bottom_03.jpg", false);
				imgUI[ID_RES_IMG_UI_BG_GAME_LEVEL] = ImgManager.getImageByName(uiImgPath + "bg_game_level.png", false);
				imgUI[ID_RES_IMG_UI_BG_GAME_ATTACK] = ImgManager.getImageByName(uiImgPath + "bg_game_attack.png", false);
				imgUI[ID_RES_IMG_UI_BG_GAME_FACE] = ImgManager.getImageByName(uiImgPath + "bg_game_face.png", false);
				imgUI[ID_RES_IMG_UI_BG_GAME_GOLD] = ImgManager.getImageByName(uiImgPath + "bg_game_gold.png", false);
				imgUI[ID_RES_IMG_UI_ICON_GAME_POWER] = ImgManager.getImageByName(uiImgPath + "icon_game_power.png", false);
				imgUI[ID_RES_IMG_UI_ICON_GAME_POWERBALL] = ImgManager.getImageByName(uiImgPath + "icon_game_powerball.png", false);
				imgUI[ID_RES_IMG_UI_ICON_GAME_DART] = ImgManager.getImageByName(uiImgPath + "icon_game_dart.png", false);
				imgUI[ID_RES_IMG_UI_ICON_GAME_GOLD] = ImgManager.getImageByName(uiImgPath + "icon_game_gold.png", false);
				imgUI[ID_RES_IMG_UI_ICON_GAME_SYCEE] = ImgManager.getImageByName(uiImgPath + "icon_game_sycee.png", false);
				imgUI[ID_RES_IMG_UI_HP] = ImgManager.getImageByName(uiImgPath + "hp.png", false);
				imgUI[ID_RES_IMG_UI_POWER] = ImgManager.getImageByName(uiImgPath + "power.png", false);
				imgUI[ID_RES_IMG_UI_ICON_GAME_FACE_01] = ImgManager.getImageByName(uiImgPath + "icon_game_face_01.png", false);
				imgUI[ID_RES_IMG_UI_ICON_GAME_FACE_02] = ImgManager.getImageByName(uiImgPath + "icon_game_face_02.png", false);
				imgUI[ID_RES_IMG_UI_BG_HP_02] = ImgManager.getImageByName(uiImgPath + "bg_hp_02.png", false);
				imgUI[ID_RES_IMG_UI_HP_02] = ImgManager.getImageByName(uiImgPath + "hp_02.png", false);
				imgUI[ID_RES_IMG_UI_TXT_NUM_05] = ImgManager.getImageByName(uiImgPath + "txt_num_05.png", false);
				imgUI[ID_RES_IMG_UI_TIP] = ImgManager.getImageByName(uiImgPath + "tip.png", false);
				break;
			}
			//暂停
			case Const.SCENE_STOP :
			{
				// Pause, result and settings share the same first four loads, title text, bt_03,
				// txt_button_01 and hand, then add one or two backgrounds of their own.
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_03] = ImgManager.getImageByName(uiImgPath + "bt_03.png", false);
				imgUI[ID_RES_IMG_UI_TXT_BUTTON_01] = ImgManager.getImageByName(uiImgPath + "txt_button_01.png", false);
				imgUI[ID_RES_IMG_UI_HAND] = ImgManager.getImageByName(uiImgPath + "hand.png", false);
				imgUI[ID_RES_IMG_UI_BG_STOP] = ImgManager.getImageByName(uiImgPath + "bg_stop.png", false);
				break;
			}
			//游戏结果
			case Const.SCENE_RESULT :
			{
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_03] = ImgManager.getImageByName(uiImgPath + "bt_03.png", false);
				imgUI[ID_RES_IMG_UI_TXT_BUTTON_01] = ImgManager.getImageByName(uiImgPath + "txt_button_01.png", false);
				imgUI[ID_RES_IMG_UI_STAR_BIG] = ImgManager.getImageByName(uiImgPath + "star_big.png", false);
				imgUI[ID_RES_IMG_UI_HAND] = ImgManager.getImageByName(uiImgPath + "hand.png", false);
				imgUI[ID_RES_IMG_UI_BG_RESULT_01] = ImgManager.getImageByName(uiImgPath + "bg_result_01.png", false);
				imgUI[ID_RES_IMG_UI_BG_RESULT_02] = ImgManager.getImageByName(uiImgPath + "bg_result_02.png", false);
				break;
			}
			//排行榜
			case Const.SCENE_RANK :
			{
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_SYMBOL] = ImgManager.getImageByName(uiImgPath + "symbol.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_ARROW] = ImgManager.getImageByName(uiImgPath + "bt_arrow.png", false);
				imgUI[ID_RES_IMG_UI_BG_RANK] = ImgManager.getImageByName(uiImgPath + "bg_rank.png", false);
				break;
			}
			//商店
			case Const.SCENE_SHOP :
			{
				// The shop is the only case that loads bt_04.png and txt_button_02.png; it does
				// not fill the hand slot.
				imgUI[ID_RES_IMG_UI_TXT_TITLE] = ImgManager.getImageByName(uiImgPath + "txt_title.png", false);
				imgUI[ID_RES_IMG_UI_TXT_SHOP_SYCEE] = ImgManager.getImageByName(uiImgPath + "txt_shop_sycee.png", false);
				imgUI[ID_RES_IMG_UI_BG_SHOP] = ImgManager.getImageByName(uiImgPath + "bg_shop.png", false);
				imgUI[ID_RES_IMG_UI_BUTTON_04] = ImgManager.getImageByName(uiImgPath + "bt_04.png", false);
				imgUI[ID_RES_IMG_UI_TXT_BUTTON_02] = ImgManager.getImageByName(uiImgPath + "txt_button_02.png", false);
				break;
			}
		}
	}
	
	/**
	 * 释放大界面资源
	 * @param byLastScene
	 */
	public void releaseUIRes(byte byLastScene) {
		// Clears every UI slot whatever the code, including the shared pieces and digits that
		// loadUIRes fills for every screen. It then deletes file names chosen by the code of the
		// screen being left. Because of this blanket clear, callers must call it before loadUIRes
		// for the next screen; the reverse order would leave the new screen with an empty array.
		// None of the delete lists below names the shared message box, button, loading or
		// txt_num_01 to 04 files.
		if (imgUI != null) {
			for (int i = 0; i < imgUI.length; i++) {
				imgUI[i] = null;
			}
		}
		// Uses the same three excluded codes as loadUIRes. For every other code the frame files
		// are deleted on each screen change, and loadUIRes fetches them again when the next screen
		// needs them.
		if (byLastScene != Const.SCENE_TITLE && byLastScene != Const.SCENE_MENU && byLastScene != Const.SCENE_GAME) {
			ImgManager.delImageByName(uiImgPath + "panda.png");
			ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
			ImgManager.delImageByName(uiImgPath + "bg_msgbox_05.png");
			ImgManager.delImageByName(uiImgPath + "bg_content_left_top.jpg");
			ImgManager.delImageByName(uiImgPath + "bg_content_top.jpg");
			ImgManager.delImageByName(uiImgPath + "bg_content_right_top.jpg");
			ImgManager.delImageByName(uiImgPath + "bg_content_left.jpg");
			ImgManager.delImageByName(uiImgPath + "bg_content_center.jpg");
			ImgManager.delImageByName(uiImgPath + "bg_content_right.jpg");
			ImgManager.delImageByName(uiImgPath + "bg_content_left_bottom.jpg");
			ImgManager.delImageByName(uiImgPath + "bg_content_bottom.jpg");
			ImgManager.delImageByName(uiImgPath + "bg_content_right_bottom.jpg");
		}
		// A code without a case, such as 6, deletes nothing beyond the block above.
		switch (byLastScene) {
			//主界面
			case Const.SCENE_TITLE :
			{
				ImgManager.delImageByName(uiImgPath + "logo.png");
				ImgManager.delImageByName(uiImgPath + "txt_title_loading.png");
				ImgManager.delImageByName(uiImgPath + "bg_title_01.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_title_02.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_title_03.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_title_04.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_title_05.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_title_06.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_title_07.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_title_08.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_title_09.jpg");
				ImgManager.delImageByName(uiImgPath + "bt_title_01.png");
				ImgManager.delImageByName(uiImgPath + "bt_title_02.png");
				ImgManager.delImageByName(uiImgPath + "bt_title_03.png");
				ImgManager.delImageByName(uiImgPath + "bt_title_04.png");
				ImgManager.delImageByName(uiImgPath + "bt_title_05.png");
				ImgManager.delImageByName(uiImgPath + "txt_tip.png");
			}break;
			//关卡选择
			case Const.SCENE_MENU :
			{
				// hand.png is deleted by several cases and loaded by several screens. A screen
				// that shows the hand gets it again from loadUIRes after the previous screen's
				// release.
				ImgManager.delImageByName(uiImgPath + "hand.png");
				ImgManager.delImageByName(uiImgPath + "lock.png");
				ImgManager.delImageByName(uiImgPath + "bg_menu_01.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_menu_02.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_menu_03.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_menu_04.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_menu_05.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_menu_06.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_menu_07.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_menu_08.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_menu_09.jpg");
			}break;
			case Const.SCENE_ROLE :
			{
				// bg_other.jpg is deleted by every case from 3 upward except 11, and also by the
				// shared block above for the same codes.
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "bg_button_01.png");
				ImgManager.delImageByName(uiImgPath + "txt_button_01.png");
				ImgManager.delImageByName(uiImgPath + "hand.png");
				ImgManager.delImageByName(uiImgPath + "bg_role.png");
			}break;
			//选择
			case Const.SCENE_TASK :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "star_small.png");
				ImgManager.delImageByName(uiImgPath + "bt_arrow.png");
				ImgManager.delImageByName(uiImgPath + "bg_task_intro.png");
				ImgManager.delImageByName(uiImgPath + "bg_task_title.png");
				ImgManager.delImageByName(uiImgPath + "bt_task.png");
			}break;
			//生存挑战
			case Const.SCENE_CHALLENGE :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "bg_challenge.png");
				ImgManager.delImageByName(uiImgPath + "txt_challenge.png");
				ImgManager.delImageByName(uiImgPath + "bt_challenge.png");
			}break;
			//技能提升
			case Const.SCENE_SKILL :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "symbol.png");
				ImgManager.delImageByName(uiImgPath + "bt_arrow.png");
				ImgManager.delImageByName(uiImgPath + "hand.png");
				ImgManager.delImageByName(uiImgPath + "bg_skill_01.png");
				ImgManager.delImageByName(uiImgPath + "bg_skill_02.png");
				ImgManager.delImageByName(uiImgPath + "bt_skill_upgrade.png");
				ImgManager.delImageByName(uiImgPath + "icon_skill_face_01.png");
				ImgManager.delImageByName(uiImgPath + "icon_skill_face_02.png");
			}break;
			//成就系统
			case Const.SCENE_ACHIEVEMENT :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "star_small.png");
				ImgManager.delImageByName(uiImgPath + "bt_arrow.png");
				ImgManager.delImageByName(uiImgPath + "bg_achievement.png");
				ImgManager.delImageByName(uiImgPath + "icon_achievement_01.png");
				ImgManager.delImageByName(uiImgPath + "icon_achievement_02.png");
				ImgManager.delImageByName(uiImgPath + "icon_achievement_03.png");
				ImgManager.delImageByName(uiImgPath + "icon_achievement_04.png");
			}break;
			//帮助
			case Const.SCENE_HELP :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "symbol.png");
				ImgManager.delImageByName(uiImgPath + "bt_arrow.png");
				ImgManager.delImageByName(uiImgPath + "controller.png");
				ImgManager.delImageByName(uiImgPath + "bg_help_intro_01.png");
				ImgManager.delImageByName(uiImgPath + "txt_help_intro_01.png");
				ImgManager.delImageByName(uiImgPath + "bg_help_intro_02.png");
				ImgManager.delImageByName(uiImgPath + "bg_help_intro_03.png");
			}break;
			//设置
			case Const.SCENE_SETTING :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "bg_button_01.png");
				ImgManager.delImageByName(uiImgPath + "txt_button_01.png");
				ImgManager.delImageByName(uiImgPath + "hand.png");
				ImgManager.delImageByName(uiImgPath + "bg_setting_attackauto.png");
			}break;
			//游戏界面
			case Const.SCENE_GAME :
			{
				// The game screen shares the star_small.png and symbol.png names with other
				// screens, so leaving the game deletes those files too.
				ImgManager.delImageByName(uiImgPath + "star_small.png");
				ImgManager.delImageByName(uiImgPath + "symbol.png");
				ImgManager.delImageByName(uiImgPath + "bg_game_top.png");
				ImgManager.delImageByName(uiImgPath + "bg_game_bottom_01.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_game_bottom_02.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_game_bottom_03.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_game_level.png");
				ImgManager.delImageByName(uiImgPath + "bg_game_attack.png");
				ImgManager.delImageByName(uiImgPath + "bg_game_face.png");
				ImgManager.delImageByName(uiImgPath + "bg_game_power.png");
				ImgManager.delImageByName(uiImgPath + "icon_game_powerball.png");
				ImgManager.delImageByName(uiImgPath + "bg_game_gold.png");
				ImgManager.delImageByName(uiImgPath + "icon_game_power.png");
				ImgManager.delImageByName(uiImgPath + "icon_game_dart.png");
				ImgManager.delImageByName(uiImgPath + "icon_game_gold.png");
				ImgManager.delImageByName(uiImgPath + "icon_game_sycee.png");
				ImgManager.delImageByName(uiImgPath + "hp.png");
				ImgManager.delImageByName(uiImgPath + "power.png");
				ImgManager.delImageByName(uiImgPath + "icon_game_face_01.png");
				ImgManager.delImageByName(uiImgPath + "icon_game_face_02.png");
				ImgManager.delImageByName(uiImgPath + "bg_hp_02.png");
				ImgManager.delImageByName(uiImgPath + "hp_02.png");
				ImgManager.delImageByName(uiImgPath + "txt_num_05.png");
				ImgManager.delImageByName(uiImgPath + "tip.png");
			}break;
			//暂停
			case Const.SCENE_STOP :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "bg_button_01.png");
				ImgManager.delImageByName(uiImgPath + "txt_button_01.png");
				ImgManager.delImageByName(uiImgPath + "hand.png");
				ImgManager.delImageByName(uiImgPath + "bg_stop.png");
			}break;
			//游戏结果
			case Const.SCENE_RESULT :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "bg_button_01.png");
				ImgManager.delImageByName(uiImgPath + "txt_button_01.png");
				ImgManager.delImageByName(uiImgPath + "star_big.png");
				ImgManager.delImageByName(uiImgPath + "hand.png");
				ImgManager.delImageByName(uiImgPath + "bg_result_01.png");
				ImgManager.delImageByName(uiImgPath + "bg_result_02.png");
			}break;
			//排行榜
			case Const.SCENE_RANK :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "txt_title.png");
				ImgManager.delImageByName(uiImgPath + "symbol.png");
				ImgManager.delImageByName(uiImgPath + "bt_arrow.png");
				ImgManager.delImageByName(uiImgPath + "bg_rank.png");
			}break;
			//商店
			case Const.SCENE_SHOP :
			{
				ImgManager.delImageByName(uiImgPath + "bg_other.jpg");
				ImgManager.delImageByName(uiImgPath + "bg_shop.png");
				ImgManager.delImageByName(uiImgPath + "bg_button_02.png");
				ImgManager.delImageByName(uiImgPath + "txt_button_02.png");
			}break;
		}
	}
	
	/**
	 * Same direct indexing as getSceneImg. Between releaseUIRes and the next loadUIRes every slot
	 * reads null, and before the first loadUIRes the call throws a NullPointerException.
	 */
	public Image getUIImg(byte byImgID) {
		return imgUI[byImgID];
	}
	
	//道具
	public String propImgPath;
	/**
	 * Prop icon IDs 1 to 5. They carry the ID_RES_IMG_UI prefix but index imgProp, so the value 1
	 * here and ID_RES_IMG_UI_BG_MSGBOX_LEFT_TOP name different images in different arrays.
	 */
	public static final byte ID_RES_IMG_UI_ICON_QIANGLIHUDUN_SMALL = 1;
	public static final byte ID_RES_IMG_UI_ICON_XULIBANG_SMALL = 2;
	public static final byte ID_RES_IMG_UI_ICON_TOUSHEQI_SMALL = 3;
	public static final byte ID_RES_IMG_UI_ICON_JINENGQI_SMALL = 4;
	public static final byte ID_RES_IMG_UI_ICON_FEIBIAO_SMALL  = 5;
	public static final byte ID_RES_PROP_SIZE  = 6;
	Image imgProp[];
	
	/**
	 * Loads all five prop icons whatever the scene. Repeat calls overwrite the slots with fresh
	 * getImageByName results.
	 */
	public void loadPropRes() {
		if (imgProp == null) {
			imgProp = new Image[ID_RES_PROP_SIZE];
		}
		
		imgProp[ID_RES_IMG_UI_ICON_QIANGLIHUDUN_SMALL] = ImgManager.getImageByName(propImgPath + "icon_qianglihudun_small.png", false);
		imgProp[ID_RES_IMG_UI_ICON_XULIBANG_SMALL] = ImgManager.getImageByName(propImgPath + "icon_xulibang_small.png", false);
		imgProp[ID_RES_IMG_UI_ICON_TOUSHEQI_SMALL] = ImgManager.getImageByName(propImgPath + "icon_tousheqi_small.png", false);
		imgProp[ID_RES_IMG_UI_ICON_JINENGQI_SMALL] = ImgManager.getImageByName(propImgPath + "icon_jinengqi_small.png", false);
		imgProp[ID_RES_IMG_UI_ICON_FEIBIAO_SMALL] = ImgManager.getImageByName(propImgPath + "icon_feibiao_small.png", false);
	}
	
	/**
	 * The delete calls sit outside the null check, so they run even if loadPropRes never created
	 * the array. That makes this callable before any load.
	 */
	public void releasePropRes() {
		if (imgProp != null) {
			for (int i = 0; i < imgProp.length; i++) {
				imgProp[i] = null;
			}
		}
		
		ImgManager.delImageByName(propImgPath + "icon_qianglihudun_small.png");
		ImgManager.delImageByName(propImgPath + "icon_xulibang_small.png");
		ImgManager.delImageByName(propImgPath + "icon_tousheqi_small.png");
		ImgManager.delImageByName(propImgPath + "icon_jinengqi_small.png");
		ImgManager.delImageByName(propImgPath + "icon_feibiao_small.png");
	}
	
	/**
	 * Takes an int rather than a byte, so callers can pass the byte constants directly. Valid
	 * indices are still 0 to 5, and slot 0 is never filled.
	 */
	public Image getPropImg(int nImgID) {
		return imgProp[nImgID];
	}
	
	//技能
	public String skillImgPath;
	/**
	 * Same prefix caution as the prop IDs: these index imgSkill, which has only three slots, 0 to
	 * 2.
	 */
	public static final byte ID_RES_IMG_UI_ICON_ZHAOHUANHUOLONG_SMALL = 1;
	public static final byte ID_RES_IMG_UI_ICON_HUIFUTILI_SMALL = 2;
	public static final byte ID_RES_SKILL_SIZE  = 3;
	Image imgSkill[];
	
	/**
	 * Both skill icons are loaded on every call, with no screen code involved.
	 */
	public void loadSkillRes() {
		if (imgSkill == null) {
			imgSkill = new Image[ID_RES_SKILL_SIZE];
		}
		
		imgSkill[ID_RES_IMG_UI_ICON_ZHAOHUANHUOLONG_SMALL] = ImgManager.getImageByName(skillImgPath + "icon_zhaohuanhuolong_small.png", false);
		imgSkill[ID_RES_IMG_UI_ICON_HUIFUTILI_SMALL] = ImgManager.getImageByName(skillImgPath + "icon_huifutili_small.png", false);
	}
	
	/**
	 * Like releasePropRes, the deletes run whether or not the array exists.
	 */
	public void releaseSkillRes() {
		if (imgSkill != null) {
			for (int i = 0; i < imgSkill.length; i++) {
				imgSkill[i] = null;
			}
		}
		
		ImgManager.delImageByName(skillImgPath + "icon_zhaohuanhuolong_small.png");
		ImgManager.delImageByName(skillImgPath + "icon_huifutili_small.png");
	}
	
	/**
	 * Throws a NullPointerException before the first loadSkillRes, and an
	 * ArrayIndexOutOfBoundsException for IDs above 2.
	 */
	public Image getSkillImg(int nImgID) {
		return imgSkill[nImgID];
	}
	
	//动画
	//玩家
	public String playerImgPath;
	/**
	 * Slots 1 and 2 hold the characters with IDs 101 and 102. Slots 3 and 4 are filled only for
	 * scene 3, both from the 1001 files, with the second recoloured.
	 */
	public static final byte ID_RES_ANIM_PLAYER_01 = 1;
	public static final byte ID_RES_ANIM_PLAYER_02 = 2;
	public static final byte ID_RES_ANIM_PLAYER_03 = 3;
	public static final byte ID_RES_ANIM_PLAYER_04 = 4;
	public static final byte ID_RES_ANIM_PLAYER_SIZE = 5;
	/**
	 * imgPlayer and playerAnim share indices. Slot n of the image array is the sheet handed to the
	 * sprite in slot n when that sprite is first built.
	 */
	Image imgPlayer[];
	SpriteX playerAnim[];
	
	//机关怪
	public String enemyImgPath;
	/**
	 * Slots 1 to 3 are loaded for every scene 11 call. Slots 4 to 7 are boss slots, and only the
	 * one matching the boss ID is filled.
	 */
	public static final byte ID_RES_ANIM_ENEMY_01 = 1;
	public static final byte ID_RES_ANIM_ENEMY_02 = 2;
	public static final byte ID_RES_ANIM_ENEMY_03 = 3;
	public static final byte ID_RES_ANIM_ENEMY_04 = 4;
	public static final byte ID_RES_ANIM_ENEMY_05 = 5;
	public static final byte ID_RES_ANIM_ENEMY_06 = 6;
	public static final byte ID_RES_ANIM_ENEMY_07 = 7;
	public static final byte ID_RES_ANIM_ENEMY_SIZE = 8;
	Image imgEnemy[];
	SpriteX enemyAnim[];
	
	//特效
	public String effectImgPath;
	/**
	 * Effect slots 1 to 22. Several pairs share a sprite definition file but use different sheets;
	 * for example, 1 and 2 both use lpower.sprite.
	 */
	public static final byte ID_RES_ANIM_EFFECT_01 = 1;
	public static final byte ID_RES_ANIM_EFFECT_02 = 2;
	public static final byte ID_RES_ANIM_EFFECT_03 = 3;
	public static final byte ID_RES_ANIM_EFFECT_04 = 4;
	public static final byte ID_RES_ANIM_EFFECT_05 = 5;
	public static final byte ID_RES_ANIM_EFFECT_06 = 6;
	public static final byte ID_RES_ANIM_EFFECT_07 = 7;
	public static final byte ID_RES_ANIM_EFFECT_08 = 8;
	public static final byte ID_RES_ANIM_EFFECT_09 = 9;
	public static final byte ID_RES_ANIM_EFFECT_10 = 10;
	public static final byte ID_RES_ANIM_EFFECT_11 = 11;
	public static final byte ID_RES_ANIM_EFFECT_12 = 12;
	public static final byte ID_RES_ANIM_EFFECT_13 = 13;
	public static final byte ID_RES_ANIM_EFFECT_14 = 14;
	public static final byte ID_RES_ANIM_EFFECT_15 = 15;
	public static final byte ID_RES_ANIM_EFFECT_16 = 16;
	public static final byte ID_RES_ANIM_EFFECT_17 = 17;
	public static final byte ID_RES_ANIM_EFFECT_18 = 18;
	public static final byte ID_RES_ANIM_EFFECT_19 = 19;
	public static final byte ID_RES_ANIM_EFFECT_20 = 20;
	public static final byte ID_RES_ANIM_EFFECT_21 = 21;
	public static final byte ID_RES_ANIM_EFFECT_22 = 22;
	public static final byte ID_RES_ANIM_EFFECT_SIZE = 23;
	Image imgEffect[];
	SpriteX effectAnim[];
	
	/**
	 * Creates all six arrays on first use, then loads by scene code. Code 11 loads the chosen
	 * player, the three fixed enemies, the chosen boss and every effect. Code 3 loads four player
	 * animations. Any other code only makes sure the arrays exist. Each image slot is reassigned
	 * on every call, but a sprite is built only when its slot is null, so a sprite from an earlier
	 * call keeps the sheet it was built with until releaseAnimRes nulls it.
	 */
	public void loadAnimRes(byte byCurrentScene, int nPlayerID, int nBossID) {
		// releaseAnimRes empties these arrays but never sets them to null, so the checks matter
		// only on the first call.
		if (imgPlayer == null) {
			imgPlayer = new Image[ID_RES_ANIM_PLAYER_SIZE];
		}
		if (playerAnim == null) {
			playerAnim = new SpriteX[ID_RES_ANIM_PLAYER_SIZE];
		}
		if (imgEnemy == null) {
			imgEnemy = new Image[ID_RES_ANIM_ENEMY_SIZE];
		}
		if (enemyAnim == null) {
			enemyAnim = new SpriteX[ID_RES_ANIM_ENEMY_SIZE];
		}
		if (imgEffect == null) {
			imgEffect = new Image[ID_RES_ANIM_EFFECT_SIZE];
		}
		if (effectAnim == null) {
			effectAnim = new SpriteX[ID_RES_ANIM_EFFECT_SIZE];
		}
		
		//游戏界面
		if (byCurrentScene == Const.SCENE_GAME) { 
			//玩家
			switch (nPlayerID) {
				// Only player IDs 101 and 102 load anything. For any other ID, player slots 1 and
				// 2 keep their earlier values.
				case 101 :
				{
					imgPlayer[ID_RES_ANIM_PLAYER_01] = ImgManager.getImageByName(playerImgPath + "101" + ".png", false);
					if (playerAnim[ID_RES_ANIM_PLAYER_01] == null) {
						playerAnim[ID_RES_ANIM_PLAYER_01] = new SpriteX(playerImgPath + "101" + ".sprite", imgPlayer[ID_RES_ANIM_PLAYER_01], false);
					}
				}break;
				case 102 :
				{
					imgPlayer[ID_RES_ANIM_PLAYER_02] = ImgManager.getImageByName(playerImgPath + "102" + ".png", false);
					if (playerAnim[ID_RES_ANIM_PLAYER_02] == null) {
						playerAnim[ID_RES_ANIM_PLAYER_02] = new SpriteX(playerImgPath + "102" + ".sprite", imgPlayer[ID_RES_ANIM_PLAYER_02], false);
					}
				}break;
			}
			//机关怪
			imgEnemy[ID_RES_ANIM_ENEMY_01] = pImg.getPalettedImage(enemyImgPath + "101.png", new int[]{13864606}, new int[]{Math.abs(Util.ranint() % 16777215)});
			// The sheet above comes from the palette helper with one fixed value and one random
			// value. Util.ranint() modulo 16777215 lies between -16777214 and 16777214, and
			// Math.abs folds it into 0 to 16777214. A new draw happens on every scene 11 call, but
			// if the sprite already exists it keeps the sheet from its first build.
			if (enemyAnim[ID_RES_ANIM_ENEMY_01] == null) {
				enemyAnim[ID_RES_ANIM_ENEMY_01] = new SpriteX(enemyImgPath + "101" + ".sprite", imgEnemy[ID_RES_ANIM_ENEMY_01], false);
			}
			imgEnemy[ID_RES_ANIM_ENEMY_02] = ImgManager.getImageByName(enemyImgPath + "102" + ".png", false);
			if (enemyAnim[ID_RES_ANIM_ENEMY_02] == null) {
				enemyAnim[ID_RES_ANIM_ENEMY_02] = new SpriteX(enemyImgPath + "102" + ".sprite", imgEnemy[ID_RES_ANIM_ENEMY_02], false);
			}
			// Enemy 3 gets the same treatment, with its own fixed value and an independent random
			// draw.
			imgEnemy[ID_RES_ANIM_ENEMY_03] = pImg.getPalettedImage(enemyImgPath + "103.png", new int[]{8143653}, new int[]{Math.abs(Util.ranint() % 16777215)});
			if (enemyAnim[ID_RES_ANIM_ENEMY_03] == null) {
				enemyAnim[ID_RES_ANIM_ENEMY_03] = new SpriteX(enemyImgPath + "103" + ".sprite", imgEnemy[ID_RES_ANIM_ENEMY_03], false);
			}
			// Only boss IDs 104 to 107 load anything, and each goes into the slot given by its
			// last digit; boss 106, for example, fills slot 6. Boss slots filled by earlier calls
			// are left as they are.
			switch (nBossID) {
				case 104 :
				{
					imgEnemy[ID_RES_ANIM_ENEMY_04] = ImgManager.getImageByName(enemyImgPath + "104" + ".png", false);
					if (enemyAnim[ID_RES_ANIM_ENEMY_04] == null) {
						enemyAnim[ID_RES_ANIM_ENEMY_04] = new SpriteX(enemyImgPath + "104" + ".sprite", imgEnemy[ID_RES_ANIM_ENEMY_04], false);
					}
				}break;
				case 105 :
				{
					imgEnemy[ID_RES_ANIM_ENEMY_05] = ImgManager.getImageByName(enemyImgPath + "105" + ".png", false);
					if (enemyAnim[ID_RES_ANIM_ENEMY_05] == null) {
						enemyAnim[ID_RES_ANIM_ENEMY_05] = new SpriteX(enemyImgPath + "105" + ".sprite", imgEnemy[ID_RES_ANIM_ENEMY_05], false);
					}
				}break;
				case 106 :
				{
					imgEnemy[ID_RES_ANIM_ENEMY_06] = ImgManager.getImageByName(enemyImgPath + "106" + ".png", false);
					if (enemyAnim[ID_RES_ANIM_ENEMY_06] == null) {
						enemyAnim[ID_RES_ANIM_ENEMY_06] = new SpriteX(enemyImgPath + "106" + ".sprite", imgEnemy[ID_RES_ANIM_ENEMY_06], false);
					}
				}break;
				case 107 :
				{
					imgEnemy[ID_RES_ANIM_ENEMY_07] = ImgManager.getImageByName(enemyImgPath + "107" + ".png", false);
					if (enemyAnim[ID_RES_ANIM_ENEMY_07] == null) {
						enemyAnim[ID_RES_ANIM_ENEMY_07] = new SpriteX(enemyImgPath + "107" + ".sprite", imgEnemy[ID_RES_ANIM_ENEMY_07], false);
					}
				}break;
			}
			
			//特效
			imgEffect[ID_RES_ANIM_EFFECT_01] = ImgManager.getImageByName(effectImgPath + "rlpower.png", false);
			// The effect sheets are fetched again on every scene 11 call, even though most of
			// their sprites are built only once.
			imgEffect[ID_RES_ANIM_EFFECT_02] = ImgManager.getImageByName(effectImgPath + "blpower.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_03] = ImgManager.getImageByName(effectImgPath + "rhpower.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_04] = ImgManager.getImageByName(effectImgPath + "bhpower.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_05] = ImgManager.getImageByName(effectImgPath + "gold.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_06] = ImgManager.getImageByName(effectImgPath + "hp.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_07] = ImgManager.getImageByName(effectImgPath + "lprotected.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_08] = ImgManager.getImageByName(effectImgPath + "hprotected.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_09] = ImgManager.getImageByName(effectImgPath + "dart.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_10] = ImgManager.getImageByName(effectImgPath + "daolun.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_11] = ImgManager.getImageByName(effectImgPath + "powerful.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_12] = ImgManager.getImageByName(effectImgPath + "dragon.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_13] = ImgManager.getImageByName(effectImgPath + "ldart.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_14] = ImgManager.getImageByName(effectImgPath + "hdart.png", false);
			// Slot 15 depends on the player: 101 gets gstick.png and 102 gets rstick.png. With any
			// other player ID the slot keeps its previous value, null on a first call, and that
			// value is the sheet the stick sprite in slot 15 receives.
			switch (nPlayerID) {
				case 101 :
				{
					imgEffect[ID_RES_ANIM_EFFECT_15] = ImgManager.getImageByName(effectImgPath + "gstick.png", false);
				}break;
				case 102 :
				{
					imgEffect[ID_RES_ANIM_EFFECT_15] = ImgManager.getImageByName(effectImgPath + "rstick.png", false);
				}break;
			}
			imgEffect[ID_RES_ANIM_EFFECT_16] = ImgManager.getImageByName(effectImgPath + "stab.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_17] = ImgManager.getImageByName(effectImgPath + "lfire.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_18] = ImgManager.getImageByName(effectImgPath + "hfire.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_19] = ImgManager.getImageByName(effectImgPath + "ldaolun.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_20] = ImgManager.getImageByName(effectImgPath + "lightning.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_21] = ImgManager.getImageByName(effectImgPath + "gold2.png", false);
			imgEffect[ID_RES_ANIM_EFFECT_22] = ImgManager.getImageByName(effectImgPath + "blood.png", false);
			
			// Slots 1 and 2 are both built from lpower.sprite but with different sheets. Slots 3
			// and 4 share hpower.sprite, and slots 7 and 8 share protected.sprite, in the same
			// way.
			if (effectAnim[ID_RES_ANIM_EFFECT_01] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_01] = new SpriteX(effectImgPath + "lpower.sprite", imgEffect[ID_RES_ANIM_EFFECT_01], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_02] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_02] = new SpriteX(effectImgPath + "lpower.sprite", imgEffect[ID_RES_ANIM_EFFECT_02], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_03] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_03] = new SpriteX(effectImgPath + "hpower.sprite", imgEffect[ID_RES_ANIM_EFFECT_03], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_04] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_04] = new SpriteX(effectImgPath + "hpower.sprite", imgEffect[ID_RES_ANIM_EFFECT_04], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_05] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_05] = new SpriteX(effectImgPath + "gold.sprite", imgEffect[ID_RES_ANIM_EFFECT_05], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_06] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_06] = new SpriteX(effectImgPath + "hp.sprite", imgEffect[ID_RES_ANIM_EFFECT_06], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_07] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_07] = new SpriteX(effectImgPath + "protected.sprite", imgEffect[ID_RES_ANIM_EFFECT_07], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_08] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_08] = new SpriteX(effectImgPath + "protected.sprite", imgEffect[ID_RES_ANIM_EFFECT_08], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_09] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_09] = new SpriteX(effectImgPath + "dart.sprite", imgEffect[ID_RES_ANIM_EFFECT_09], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_10] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_10] = new SpriteX(effectImgPath + "daolun.sprite", imgEffect[ID_RES_ANIM_EFFECT_10], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_11] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_11] = new SpriteX(effectImgPath + "powerful.sprite", imgEffect[ID_RES_ANIM_EFFECT_11], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_12] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_12] = new SpriteX(effectImgPath + "dragon.sprite", imgEffect[ID_RES_ANIM_EFFECT_12], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_13] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_13] = new SpriteX(effectImgPath + "ldart.sprite", imgEffect[ID_RES_ANIM_EFFECT_13], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_14] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_14] = new SpriteX(effectImgPath + "hdart.sprite", imgEffect[ID_RES_ANIM_EFFECT_14], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_15] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_15] = new SpriteX(effectImgPath + "stick.sprite", imgEffect[ID_RES_ANIM_EFFECT_15], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_17] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_17] = new SpriteX(effectImgPath + "lfire.sprite", imgEffect[ID_RES_ANIM_EFFECT_17], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_18] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_18] = new SpriteX(effectImgPath + "hfire.sprite", imgEffect[ID_RES_ANIM_EFFECT_18], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_19] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_19] = new SpriteX(effectImgPath + "ldaolun.sprite", imgEffect[ID_RES_ANIM_EFFECT_19], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_20] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_20] = new SpriteX(effectImgPath + "lightning.sprite", imgEffect[ID_RES_ANIM_EFFECT_20], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_21] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_21] = new SpriteX(effectImgPath + "gold2.sprite", imgEffect[ID_RES_ANIM_EFFECT_21], false);
			}
			if (effectAnim[ID_RES_ANIM_EFFECT_22] == null) {
				effectAnim[ID_RES_ANIM_EFFECT_22] = new SpriteX(effectImgPath + "blood.sprite", imgEffect[ID_RES_ANIM_EFFECT_22], false);
			}
		}
		else if (byCurrentScene == Const.SCENE_ROLE) {
			//玩家
			imgPlayer[ID_RES_ANIM_PLAYER_03] = ImgManager.getImageByName(playerImgPath + "1001" + ".png", false);
			// Slot 3 takes the 1001 sheet unchanged.
			if (playerAnim[ID_RES_ANIM_PLAYER_03] == null) {
				playerAnim[ID_RES_ANIM_PLAYER_03] = new SpriteX(playerImgPath + "1001" + ".sprite", imgPlayer[ID_RES_ANIM_PLAYER_03], false);
			}
			
			// Slot 4 loads the same 1001 file through the palette helper with a fixed pair of
			// values, so slots 3 and 4 use one sprite definition with different sheets. Unlike
			// enemies 1 and 3, no random value is involved, so every call passes the same
			// arguments.
			imgPlayer[ID_RES_ANIM_PLAYER_04] = pImg.getPalettedImage(playerImgPath + "1001" + ".png", new int[]{14880784}, new int[]{14750085});
			if (playerAnim[ID_RES_ANIM_PLAYER_04] == null) {
				playerAnim[ID_RES_ANIM_PLAYER_04] = new SpriteX(playerImgPath + "1001" + ".sprite", imgPlayer[ID_RES_ANIM_PLAYER_04], false);
			}
			
			// Both in-game characters are loaded here as well, into the same slots 1 and 2 that
			// scene 11 fills.
			imgPlayer[ID_RES_ANIM_PLAYER_01] = ImgManager.getImageByName(playerImgPath + "101" + ".png", false);
			if (playerAnim[ID_RES_ANIM_PLAYER_01] == null) {
				playerAnim[ID_RES_ANIM_PLAYER_01] = new SpriteX(playerImgPath + "101" + ".sprite", imgPlayer[ID_RES_ANIM_PLAYER_01], false);
			}
			imgPlayer[ID_RES_ANIM_PLAYER_02] = ImgManager.getImageByName(playerImgPath + "102" + ".png", false);
			if (playerAnim[ID_RES_ANIM_PLAYER_02] == null) {
				playerAnim[ID_RES_ANIM_PLAYER_02] = new SpriteX(playerImgPath + "102" + ".sprite", imgPlayer[ID_RES_ANIM_PLAYER_02], false);
			}
		}
	}
	
	/**
	 * Clears by the scene being left. Code 3 clears only the player arrays, code 11 clears the
	 * player, enemy and effect arrays, and any other code does nothing. Nulling the sprite slots
	 * is what lets the next loadAnimRes build new sprites, since sprites are created only for null
	 * slots. The arrays themselves stay allocated.
	 */
	public void releaseAnimRes(byte byLastScene) {
		if (byLastScene == Const.SCENE_ROLE) {
			if (playerAnim != null) {
				for (int i = 0; i < playerAnim.length; i++) {
					playerAnim[i] = null;
				}
			}
			if (imgPlayer != null) {
				for (int i = 0; i < imgPlayer.length; i++) {
					imgPlayer[i] = null;
				}
			}
			// Deletes the player sheets by name. The palette helper is not called here, so the
			// recoloured sheet in slot 4 is affected only by the nulling above.
			ImgManager.delImageByName(playerImgPath + "101" + ".png");
			ImgManager.delImageByName(playerImgPath + "102" + ".png");
			ImgManager.delImageByName(playerImgPath + "1001" + ".png");
			ImgManager.delImageByName(playerImgPath + "1002" + ".png");
		} else if (byLastScene == Const.SCENE_GAME) {
			//玩家
			if (playerAnim != null) {
				for (int i = 0; i < playerAnim.length; i++) {
					playerAnim[i] = null;
				}
			}
			if (imgPlayer != null) {
				for (int i = 0; i < imgPlayer.length; i++) {
					imgPlayer[i] = null;
				}
			}
			
			// The same four player names as the scene 3 branch, because either scene can leave any
			// of them loaded.
			ImgManager.delImageByName(playerImgPath + "1001" + ".png");
			ImgManager.delImageByName(playerImgPath + "1002" + ".png");
			ImgManager.delImageByName(playerImgPath + "101" + ".png");
			ImgManager.delImageByName(playerImgPath + "102" + ".png");
			//机关怪
			if (enemyAnim != null) {
				for (int i = 0; i < enemyAnim.length; i++) {
					enemyAnim[i] = null;
				}
			}
			if (imgEnemy != null) {
				for (int i = 0; i < imgEnemy.length; i++) {
					imgEnemy[i] = null;
				}
			}
			
			// Every enemy and boss name is deleted, whether or not this game loaded that boss. The
			// names for enemies 1 and 3 are the base files handed to the palette helper.
			ImgManager.delImageByName(enemyImgPath + "101.png");
			ImgManager.delImageByName(enemyImgPath + "102" + ".png");
			ImgManager.delImageByName(enemyImgPath + "103" + ".png");
			ImgManager.delImageByName(enemyImgPath + "104" + ".png");
			ImgManager.delImageByName(enemyImgPath + "105" + ".png");
			ImgManager.delImageByName(enemyImgPath + "106" + ".png");
			ImgManager.delImageByName(enemyImgPath + "107" + ".png");
			//特效
			if (effectAnim != null) {
				for (int i = 0; i < effectAnim.length; i++) {
					effectAnim[i] = null;
				}
			}
			if (imgEffect != null) {
				for (int i = 0; i < imgEffect.length; i++) {
					imgEffect[i] = null;
				}
			}
			
			ImgManager.delImageByName(effectImgPath + "rlpower.png");
			ImgManager.delImageByName(effectImgPath + "blpower.png");
			ImgManager.delImageByName(effectImgPath + "rhpower.png");
			ImgManager.delImageByName(effectImgPath + "bhpower.png");
			ImgManager.delImageByName(effectImgPath + "gold.png");
			ImgManager.delImageByName(effectImgPath + "hp.png");
			ImgManager.delImageByName(effectImgPath + "lprotected.png");
			ImgManager.delImageByName(effectImgPath + "hprotected.png");
			ImgManager.delImageByName(effectImgPath + "dart.png");
			ImgManager.delImageByName(effectImgPath + "daolun.png");
			ImgManager.delImageByName(effectImgPath + "powerful.png");
			ImgManager.delImageByName(effectImgPath + "dragon.png");
			ImgManager.delImageByName(effectImgPath + "ldart.png");
			ImgManager.delImageByName(effectImgPath + "hdart.png");
			// Both stick sheets are deleted, since either may have been loaded into slot 15.
			ImgManager.delImageByName(effectImgPath + "gstick.png");
			ImgManager.delImageByName(effectImgPath + "rstick.png");
			ImgManager.delImageByName(effectImgPath + "stab.png");
			ImgManager.delImageByName(effectImgPath + "lfire.png");
			ImgManager.delImageByName(effectImgPath + "hfire.png");
			ImgManager.delImageByName(effectImgPath + "ldaolun.png");
			ImgManager.delImageByName(effectImgPath + "lightning.png");
			ImgManager.delImageByName(effectImgPath + "gold2.png");
			ImgManager.delImageByName(effectImgPath + "blood.png");
		}
	}
	
	/**
	 * The player, enemy and effect getters index directly. Before the first loadAnimRes they throw
	 * a NullPointerException, and after releaseAnimRes for scene 3 or 11 the cleared slots read
	 * null until the next load.
	 */
	public Image getPlayerImg(int nImgID) {
		return imgPlayer[nImgID];
	}
	
	/**
	 * Takes a byte while the matching image getter takes an int. Passing the same ID constant to
	 * both returns a sprite and the sheet now in that slot, which may differ from the one the
	 * sprite was built with.
	 */
	public SpriteX getPlayerAnim(byte nAnimID) {
		return playerAnim[nAnimID];
	}
	
	public Image getEnemyImg(int nImgID) {
		return imgEnemy[nImgID];
	}
	
	/**
	 * Boss slots 4 to 7 read null unless loadAnimRes received that boss ID since the last release.
	 */
	public SpriteX getEnemyAnim(byte byAnimID) {
		return enemyAnim[byAnimID];
	}
	
	public Image getEffectImg(int nImgID) {
		return imgEffect[nImgID];
	}
	
	/**
	 * Valid indices are 0 to 22; slot 0 is never filled.
	 */
	public SpriteX getEffectAnim(byte byAnimID) {
		return effectAnim[byAnimID];
	}
}
