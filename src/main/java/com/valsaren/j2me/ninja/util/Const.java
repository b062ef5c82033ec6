/*
 * Compile-time constants shared by the game: remote base locations for resources and sounds, local
 * image folders grouped by category and by one of three screen sizes (560x420, 640x525, 1280x720),
 * and byte codes for game mode, game status, scene, UI type, map level, menu item and direction.
 * The class extends BaseConst, so inherited constants are reachable through it as well. The scene
 * codes and the UI type codes use the same numbers 0 to 15 in the same order, so each scene value
 * equals the value of its matching UI type.
 */
package com.valsaren.j2me.ninja.util;

import com.valsaren.game.base.BaseConst;

public class Const extends BaseConst{	
	/**
	 * Remote resource base with no trailing slash, unlike the sound base below, so a caller
	 * joining a file name here must add its own separator.
	 */
	public static final String WEB_PATH_RES = "http://203.0.113.10:8080/resOnline/studio/studio_ninja";

	/**
	 * Ends with a slash, so a sound file name can be appended directly.
	 */
	public static final String WEB_PATH_SOUND = "http://203.0.113.10:8080/Test/c/sound/";
	
	/**
	 * Local image paths start and end with a slash, so a file name can be appended to form a path
	 * from the root of the packaged resources; each category repeats the same three size folders.
	 */
	public static final String IMAGE_PATH_SCENE_560x420 = "/image/img560x420/scene/"; // 本地离线程序 
	public static final String IMAGE_PATH_SCENE_640x525 = "/image/img640x525/scene/"; 
	public static final String IMAGE_PATH_SCENE_1280x720 = "/image/img1280x720/scene/"; 
	
	// 本地离线程序 
	public static final String IMAGE_PATH_UI_560x420 = "/image/img560x420/ui/";
	/**
	 * Same layout as the scene paths; only the category folder changes.
	 */
	public static final String IMAGE_PATH_UI_640x525 = "/image/img640x525/ui/";
	public static final String IMAGE_PATH_UI_1280x720 = "/image/img1280x720/ui/";
	
	/**
	 * Player image folders for each of the three screen sizes.
	 */
	public static final String IMAGE_PATH_PLAYER_560x420 = "/image/img560x420/player/";
	public static final String IMAGE_PATH_PLAYER_640x525 = "/image/img640x525/player/";
	public static final String IMAGE_PATH_PLAYER_1280x720 = "/image/img1280x720/player/";
	
	/**
	 * Enemy image folders for each of the three screen sizes.
	 */
	public static final String IMAGE_PATH_ENEMY_560x420 = "/image/img560x420/enemy/";
	public static final String IMAGE_PATH_ENEMY_640x525 = "/image/img640x525/enemy/";
	public static final String IMAGE_PATH_ENEMY_1280x720 = "/image/img1280x720/enemy/";
	

	/**
	 * Map image folders for each of the three screen sizes.
	 */
	public static final String IMAGE_PATH_MAP_560x420 = "/image/img560x420/map/";
	public static final String IMAGE_PATH_MAP_640x525 = "/image/img640x525/map/";
	public static final String IMAGE_PATH_MAP_1280x720 = "/image/img1280x720/map/";
	
	/**
	 * Prop image folders for each of the three screen sizes.
	 */
	public static final String IMAGE_PATH_PROP_560x420 = "/image/img560x420/prop/";
	public static final String IMAGE_PATH_PROP_640x525 = "/image/img640x525/prop/";
	public static final String IMAGE_PATH_PROP_1280x720 = "/image/img1280x720/prop/";
	
	/**
	 * Skill image folders for each of the three screen sizes.
	 */
	public static final String IMAGE_PATH_SKILL_560x420 = "/image/img560x420/skill/";
	public static final String IMAGE_PATH_SKILL_640x525 = "/image/img640x525/skill/";
	public static final String IMAGE_PATH_SKILL_1280x720 = "/image/img1280x720/skill/";
	
	/**
	 * Effect image folders for each of the three screen sizes.
	 */
	public static final String IMAGE_PATH_EFFECT_560x420 = "/image/img560x420/effect/";
	public static final String IMAGE_PATH_EFFECT_640x525 = "/image/img640x525/effect/";
	public static final String IMAGE_PATH_EFFECT_1280x720 = "/image/img1280x720/effect/";
	

	/**************************************************
	 * Game Info
	 **************************************************/

	/** Game Mode */
	public static final byte GAME_MODE_NULL = 0;
	/**
	 * Mode codes 1 to 3; 0 (GAME_MODE_NULL) stands for no mode selected.
	 */
	public static final byte GAME_MODE_TASK = 1;
	public static final byte GAME_MODE_CHALLENGE = 2;
	public static final byte GAME_MODE_COMPETITION = 3;

	/** Game Stauts */
	public static final byte GAME_STATUS_NULL = 0;
	/**
	 * Status codes numbered from 1 in lifecycle order, loading through exit, with 0 meaning no
	 * status.
	 */
	public static final byte GAME_STATUS_LOADING = 1;
	public static final byte GAME_STATUS_LOADED = 2;
	public static final byte GAME_STATUS_START = 3;
	public static final byte GAME_STATUS_STOP = 4;
	public static final byte GAME_STATUS_CONTINUE = 5;
	public static final byte GAME_STATUS_EXIT = 6;

	/**************************************************
	 * GUI Info ** Scene Type *
	 **************************************************/
	public static final byte SCENE_NULL 		= 0;
	/**
	 * Scene identifiers; the title, menu, role, task and game scenes carry notes in the source
	 * language naming them.
	 */
	public static final byte SCENE_TITLE		= 1;	// 标题场景	
	public static final byte SCENE_MENU			= 2;	// 菜单	
	public static final byte SCENE_ROLE			= 3;	// 角色选择
	public static final byte SCENE_TASK			= 4;	// 任务菜单
	public static final byte SCENE_CHALLENGE	= 5;
	public static final byte SCENE_COMPETITION	= 6;
	public static final byte SCENE_SKILL		= 7;
	public static final byte SCENE_ACHIEVEMENT	= 8;
	public static final byte SCENE_HELP			= 9;
	public static final byte SCENE_SETTING		= 10;
	public static final byte SCENE_GAME			= 11;	// 游戏场景
	public static final byte SCENE_STOP			= 12;
	public static final byte SCENE_RESULT 		= 13;
	public static final byte SCENE_RANK 		= 14;
	public static final byte SCENE_SHOP 		= 15;
	
	/**************************************************
	 * GUI Info ** UI Type *
	 **************************************************/
	/** UI */
	public static final byte UI_NULL 			= 0;
	/**
	 * Each UI type repeats the number of the scene with the same name, e.g. UI_GAME_TYPE_DEF and
	 * SCENE_GAME are both 11.
	 */
	public static final byte UI_TITLE_TYPE_DEF 	= 1;	// 标题菜单
	public static final byte UI_MENU_TYPE_DEF 	= 2;	// 主菜单
	public static final byte UI_ROLE_TYPE_DEF 	= 3;	// 角色选择
	public static final byte UI_TASK_TYPE_DEF 	= 4;	// 任务菜单
	public static final byte UI_CHALLENGE_TYPE_DEF 		= 5;
	public static final byte UI_COMPETITION_TYPE_DEF 	= 6;
	public static final byte UI_SKILL_TYPE_DEF 			= 7;
	public static final byte UI_ACHIEVEMENT_TYPE_DEF 	= 8;
	public static final byte UI_HELP_TYPE_DEF 			= 9;
	public static final byte UI_SETTING_TYPE_DEF 		= 10;
	public static final byte UI_GAME_TYPE_DEF 			= 11;	// 游戏场景
	public static final byte UI_STOP_TYPE_DEF 			= 12;
	public static final byte UI_RESULT_TYPE_DEF 		= 13;
	public static final byte UI_RANK_TYPE_DEF			= 14;
	public static final byte UI_SHOP_TYPE_DEF			= 15;
	
	
	/**************************************************
	 * Map Info *
	 **************************************************/
	public static final byte MAP_LEVEL_1 = 1;
	
	/**
	 * Only one menu item code and one map level are defined here, both with the value 1.
	 */
	public static final byte MENU_ITEM_1 = 1;
	
	/******** Dir *******/
	public static final byte DIR_NULL = 0;
	/**
	 * Direction codes 1 to 4 for up, down, left and right; 0 means no direction.
	 */
	public static final byte DIR_UP = 1;
	public static final byte DIR_DOWN = 2;
	public static final byte DIR_LEFT = 3;
	public static final byte DIR_RIGHT = 4;

}
