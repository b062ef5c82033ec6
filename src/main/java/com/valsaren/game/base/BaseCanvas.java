/*
 * Holds the screen size, fonts, colours and latest key state that game canvases share, and turns
 * raw key events into the game's own key codes. The platform's keyPressed and keyRepeated
 * callbacks both pass into keyConvert, which writes nKeyType and nKeyCode for a subclass to read
 * later. keyReleased does nothing, so a release changes neither field. The BaseMIDlet constructor
 * sets the screen size, while the fonts stay null and the colours stay zero until init() runs, so
 * init() must come first. run, input, logic, paint and the two nested timer classes are empty
 * hooks for subclasses.
 */
package com.valsaren.game.base;

import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.valsaren.game.base.interfacer.IInput;

/**
 * 基础画布类
 */

public abstract class BaseCanvas extends Canvas implements Runnable {

	public static Graphics osg;
	public static Image imgBuffer;

/**
 * Set together with height by the BaseMIDlet constructor from the set-top box type, for example
 * 640 by 525 for the default type.
 */
public static int width;
	
	public static int height;
	
	/**
	 * All five fonts use the bold system face. boldFont and defaultFont are the same large size as
	 * largeFont.
	 */
	public static Font smallFont;
	
	public static Font mediumFont;
	
	public static Font largeFont;
	
	public static Font boldFont;
	
	public static Font defaultFont;
	
	/**
	 * Colours are 0xRRGGBB ints, and defaultColor starts as black.
	 */
	public static int blackColor;
	
	public static int whiteColor;
	
	public static int defaultColor;
	
	protected String strKeyName = "";
	
	/**
	 * Translated key code written by keyConvert. When a raw code has no case there, it keeps its
	 * previous value.
	 */
	protected int nKeyCode = 0;
	
	protected int nKeyStates = 0;
	
	protected int nKeyType = 0;
	
	protected long fps = 0;
	
	protected Thread thread;
	
	public static boolean bRun = true, bRunning = true, isRepaint = true;
	
	public static String strTest = "";

	/**
	 * 初始化画布函数
	 */
	public void init() {
		
		try {
			imgBuffer = Image.createImage(getWidth(), getHeight());
		} catch (Exception e) {
			System.out.println("Error create bufferImage!");
			e.printStackTrace();
		}
		smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		mediumFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		largeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		
		boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		
		defaultFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		
		blackColor = 0x000000;
		whiteColor = 0xffffff;
		defaultColor = blackColor;
	}
	
	/**
	 * 此函数必须重载
	 */
	public void run() {}
	
	/**
	 * 重载KeyPressed函数
	 */
	public void keyPressed(int nKeyCode) {

		keyConvert(nKeyCode, BaseConst.KEY_TYPE_PRESSED);
	}
	
	/**
	 * 重载KeyRepeated函数
	 */
	public void keyRepeated(int nKeyCode) {
		
		keyConvert(nKeyCode, BaseConst.KEY_TYPE_REPEATED);
	}
	
	/**
	 * 重载KeyReleased函数
	 */
	public void keyReleased(int nKeyCode) {
		
	}
	
	/**
	 * 键盘事件监听函数
	 */
	public void keyConvert(int nKeyCode, int nKeyType) {
		
		// Event type and key code are mapped by two independent switches. A type outside 0 to 3
		// leaves nKeyType unchanged; the others are stored as they come.
		switch (nKeyType) {
		
		case BaseConst.KEY_TYPE_NULL:
			
			this.nKeyType = BaseConst.KEY_TYPE_NULL;
			break;
		case BaseConst.KEY_TYPE_RELEASED:
			
			this.nKeyType = BaseConst.KEY_TYPE_RELEASED;
			break;
		case BaseConst.KEY_TYPE_PRESSED :
			
			this.nKeyType = BaseConst.KEY_TYPE_PRESSED;
			break;
		case BaseConst.KEY_TYPE_REPEATED:
			
			this.nKeyType = BaseConst.KEY_TYPE_REPEATED;
			break;
		
		}
		
		// Example: the up key arrives as KEY_CODE_UP (-1) and is stored as IInput.KEY_UP. Both PRE
		// codes share one value, both NEXT codes share another, and all five CLEAR codes become
		// IInput.KEY_BACK.
		switch (nKeyCode) {

		case BaseConst.KEY_CODE_0 :
			
			this.nKeyCode = IInput.KEY_NUM_0;
			break;
		case BaseConst.KEY_CODE_1 :
			
			this.nKeyCode = IInput.KEY_NUM_1;
			break;
		case BaseConst.KEY_CODE_2 :
			
			this.nKeyCode = IInput.KEY_NUM_2;
			break;
		case BaseConst.KEY_CODE_3 :
			
			this.nKeyCode = IInput.KEY_NUM_3;
			break;
		case BaseConst.KEY_CODE_4 :
			
			this.nKeyCode = IInput.KEY_NUM_4;
			break;
		case BaseConst.KEY_CODE_5 :
			
			this.nKeyCode = IInput.KEY_NUM_5;
			break;
		case BaseConst.KEY_CODE_6 :
			
			this.nKeyCode = IInput.KEY_NUM_6;
			break;
		case BaseConst.KEY_CODE_7 :
			
			this.nKeyCode = IInput.KEY_NUM_7;
			break;
		case BaseConst.KEY_CODE_8 :
			
			this.nKeyCode = IInput.KEY_NUM_8;
			break;
		case BaseConst.KEY_CODE_9 :
			
			this.nKeyCode = IInput.KEY_NUM_9;
			break;
		case BaseConst.KEY_CODE_LEFT:
			
			this.nKeyCode = IInput.KEY_LEFT;
			break;
		case BaseConst.KEY_CODE_RIGHT:
			
			this.nKeyCode = IInput.KEY_RIGHT;
			break;
		case BaseConst.KEY_CODE_UP:
			
			this.nKeyCode = IInput.KEY_UP;
			break;
		case BaseConst.KEY_CODE_DOWN:
			
			this.nKeyCode = IInput.KEY_DOWN;
			break;
		case BaseConst.KEY_CODE_SELECT:
			
			this.nKeyCode = IInput.KEY_SELECT;
			break;
		case BaseConst.KEY_CODE_PRE_1:
		case BaseConst.KEY_CODE_PRE_2:
			
			this.nKeyCode = IInput.KEY_PREV_PAGE;
			break;
		case BaseConst.KEY_CODE_NEXT_1:
		case BaseConst.KEY_CODE_NEXT_2:
			
			this.nKeyCode = IInput.KEY_NEXT_PAGE;
			break;
		case BaseConst.KEY_CODE_CLEAR_1:
		case BaseConst.KEY_CODE_CLEAR_2:
		case BaseConst.KEY_CODE_CLEAR_3:
		case BaseConst.KEY_CODE_CLEAR_4:
		case BaseConst.KEY_CODE_CLEAR_5:
			
			this.nKeyCode = IInput.KEY_BACK;
			break;
		
		}
	}
	
	/**
	 * 输入处理函数
	 */
	public void input() {}
	
	/**
	 * 逻辑处理函数
	 */
	public void logic() {}
	
	/**
	 * 绘图函数
	 */
	protected void paint(Graphics g) {
		
	}
	
	/**
	 * 内部类
	 * 用于使用java.util.Timer
	 */
	static class Task extends TimerTask {

		final BaseCanvas canvas;

		Task(BaseCanvas canvas) {
			
			this.canvas = canvas;
		}

		public void run() {}
	}
	
	/**
	 * 内部类
	 */
	public static class Time extends Thread {
		
		final BaseCanvas canvas;

		public Time(BaseCanvas canvas) {
			
			this.canvas = canvas;
		}

		public void run() {}
	}
}
