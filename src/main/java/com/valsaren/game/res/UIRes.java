/*
 * Central store of static UI resources: image paths under /ui/, UI type codes, three text and
 * background colour pairs, three fonts and prebuilt TextStyle objects. The styles come in two sets
 * of three, one drawing a background and one not, each also gathered into an array indexed 0 to 2.
 * getInstance lazily creates one instance, but all data is static, so the instance holds nothing.
 */
package com.valsaren.game.res;

import com.valsaren.game.base.lVector;
import com.valsaren.game.base.ui.TextStyle;

import javax.microedition.lcdui.Font;

public class UIRes {
	
	public static UIRes instance;  

	public final static String IMAGE_PATH_UI = "/ui/";	
	/**
	 * Classpath resource paths formed by prefixing the UI folder.
	 */
	public final static String IMAGE_BTN1 = IMAGE_PATH_UI+"start_menu/juqing.png";
	public final static String IMAGE_BTN2 = IMAGE_PATH_UI+"start_menu/paihang.png";
	public final static String IMAGE_BTN3 = IMAGE_PATH_UI+"start_menu/shencun.png";
	public final static String IMAGE_BTN4 = IMAGE_PATH_UI+"start_menu/bangzhu.png";
	public final static String IMAGE_BTN5 = IMAGE_PATH_UI+"start_menu/tuichu.png";
	public final static String IMAGE_CURSOR = IMAGE_PATH_UI+"start_menu/icon_dunpai_big.png";
	public final static String IMAGE_TITLE = IMAGE_PATH_UI+"start_menu/item_title.png";
	public final static String IMAGE_BACKGROUND1 = IMAGE_PATH_UI+"start_menu/sc_txt_bg.jpg";
	public final static String IMAGE_BACKGROUND = IMAGE_PATH_UI+"start_menu/com_headBg.png";
	
	
	//UI 风格分为3种：
	public final static int TYPE_DIALOG = 0x0; //对话框
	public final static int TYPE_BUTTON = 0x1; //按钮
	public final static int TYPE_MENU = 0x2; //菜单
	
	
	/**
	 * COLOR_TEXT1 through COLOR_TEXT3 pair with COLOR_BG1 through COLOR_BG3 in the button styles
	 * at indexes 0 to 2.
	 */
	public final static int COLOR_TEXT1 = 0xffffff; //按钮文字颜色
	public final static int COLOR_TEXT2 = 0x990000; //按钮文字颜色
	public final static int COLOR_TEXT3 = 0x7f7f7f; //按钮文字颜色

	public final static int COLOR_BG1 = 0xB5BA94; //按钮背景颜色
	public final static int COLOR_BG2 = 0x40FBFD; //按钮背景颜色
	public final static int COLOR_BG3 = 0x3f3f3f; //按钮背景颜色
	
	
	/**
	 * Arguments are MIDP face, style and size: 0 face and style are system and plain, while sizes
	 * 8, 0 and 16 are small, medium and large.
	 */
	public final static Font FONT_MIN = Font.getFont(0, 0, 8);
	public final static Font FONT_MID = Font.getFont(0, 0, 0);
	public final static Font FONT_BIG = Font.getFont(0, 0, 16);

	/**
	 * Shared mutable objects: TextObject copies a style on setStyle, but TextArea keeps the
	 * reference it receives, so changing a field here affects such areas.
	 */
	public static TextStyle tsBtn0 = new TextStyle(true,COLOR_TEXT1,COLOR_BG1,FONT_BIG);
	public static TextStyle tsBtn1 = new TextStyle(true,COLOR_TEXT2,COLOR_BG2,FONT_BIG);
	public static TextStyle tsBtn2 = new TextStyle(true,COLOR_TEXT3,COLOR_BG3,FONT_BIG);
	
	public static TextStyle tsText = new TextStyle(true,COLOR_TEXT1,COLOR_BG1,FONT_MID);
	public static TextStyle tsButton[] = { 
		tsBtn0,tsBtn1,tsBtn2
	};
	
	
	/**
	 * Same colours and fonts as above but with the background turned off.
	 */
	public static TextStyle tsBtn0t = new TextStyle(false,COLOR_TEXT1,COLOR_BG1,FONT_BIG);
	public static TextStyle tsBtn1t = new TextStyle(false,COLOR_TEXT2,COLOR_BG2,FONT_BIG);
	public static TextStyle tsBtn2t = new TextStyle(false,COLOR_TEXT3,COLOR_BG3,FONT_BIG);
	
	public static TextStyle tsTextt = new TextStyle(false,COLOR_TEXT1,COLOR_BG1,FONT_MID);
	public static TextStyle tsButtont[] = { 
		tsBtn0t,tsBtn1t,tsBtn2t
	};
	
   /**
    * A single list shared by all code through this class.
    */
   public static lVector  objList = new lVector();

	public static UIRes getInstance() {
		if (instance == null) {
			instance = new UIRes();
		}
		return instance;
	}

	private UIRes() {

	}
	
}
