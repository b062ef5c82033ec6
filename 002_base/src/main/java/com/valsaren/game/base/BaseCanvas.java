/*
 * Base class for game screens that keeps its drawing resources, key state and run flags in fields,
 * most of them static, so every canvas instance sees the same values. init creates an off-screen
 * image of the canvas size, a set of bold system fonts and two colours. keyPressed and keyRepeated
 * feed keyConvert, which rewrites nKeyType and nKeyCode. The static width and height are set by
 * BaseMIDlet's constructor, not here. run, input, logic, paint and both nested runners have empty
 * bodies in this class.
 */
package com.valsaren.game.base;

import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BaseCanvas extends Canvas implements Runnable {
	// 初始化缓冲图像、字体和颜色
	public void init() {

		// If the image cannot be created the error is only printed, imgBuffer keeps its earlier
		// value (null on first call), and the fonts and colours below are still set.
		try {
			imgBuffer = Image.createImage(getWidth(), getHeight());
		} catch (Exception e) {
			System.out.println("Error create bufferImage!");
			e.printStackTrace();
		}
		smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL);
		mediumFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM);
		largeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_LARGE);

		// boldFont and defaultFont are requested with the same face, style and size as largeFont.
		boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_LARGE);
		defaultFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_LARGE);
		blackColor = 0x000000;
		whiteColor = 0xFFFFFF;
		defaultColor = blackColor;
	}

	public void run() {
	}

	public void keyPressed(int keyCode) {
		// Key presses are passed as event type 2, which keyConvert stores as nKeyType 1; repeats
		// are passed as type 3 and become nKeyType 2.
		keyConvert(keyCode, 2);
	}

	public void keyRepeated(int keyCode) {
		keyConvert(keyCode, 3);
	}

	public void keyReleased(int keyCode) {
	}

	/**
	 * 转换按键的值，供logic() 和input() 使用
	 * 
	 * @param keyCode 设备按键码
	 * @param type 按键事件类型
	 */
	public void keyConvert(int keyCode, int type) {
		// Type values outside 0 to 3 leave nKeyType as it was.
		switch (type) {
		case 0:
			this.nKeyType = 0;
			break;
		case 1:
			this.nKeyType = 3;
			break;
		case 2:
			this.nKeyType = 1;
			break;
		case 3:
			this.nKeyType = 2;
			break;
		default:
			break;

		}
		// Codes not listed below leave nKeyCode holding the previous key's value. Several device
		// codes share one result: -7, -8, -11, -31 and -32 all give 131072, -17 and -20 give 1111,
		// and -18 and -21 give 1112.
		switch (keyCode) {
		case -1:
			this.nKeyCode = 1024;
			break;
		case -2:
			this.nKeyCode = 2048;
			break;
		case -3:
			this.nKeyCode = 4096;
			break;
		case -4:
			this.nKeyCode = 8192;
			break;
		case -5:
			this.nKeyCode = 16384;
			break;
		case -7:
			this.nKeyCode = 131072;
			break;
		case -8:
			this.nKeyCode = 131072;
			break;
		case -11:
			this.nKeyCode = 131072;
			break;
		case -17:
			this.nKeyCode = 1111;
			break;
		case -18:
			this.nKeyCode = 1112;
			break;
		case -20:
			this.nKeyCode = 1111;
			break;
		case -21:
			this.nKeyCode = 1112;
			break;
		case -32:// 星号
			this.nKeyCode = 131072;
			break;
		case -31:// #号
			this.nKeyCode = 131072;
			break;
		// Digit keys map to 990 through 999 in digit order, except KEY_NUM2, which gives 1001.
		case KEY_NUM0:
			this.nKeyCode = 990;
			break;
		case KEY_NUM1:
			this.nKeyCode = 991;
			break;
		case KEY_NUM2:
			this.nKeyCode = 1001;
			break;
		case KEY_NUM3:
			this.nKeyCode = 993;
			break;
		case KEY_NUM4:
			this.nKeyCode = 994;
			break;
		case KEY_NUM5:
			this.nKeyCode = 995;
			break;
		case KEY_NUM6:
			this.nKeyCode = 996;
			break;
		case KEY_NUM7:
			this.nKeyCode = 997;
			break;
		case KEY_NUM8:
			this.nKeyCode = 998;
			break;
		case KEY_NUM9:
			this.nKeyCode = 999;
			break;
		default:
			break;
		}
	}

	public void input() {
	}

	public void logic() {
	}
	
	protected void paint(Graphics g) {
	}

	/**
	 * Holds the canvas it was built with; its run does nothing.
	 */
	static class Task extends TimerTask {
		final BaseCanvas canvas;

		Task(BaseCanvas canvas) {
			this.canvas = canvas;
		}

		public void run() {
		}
	}

	/**
	 * Thread that only stores its canvas; its run returns at once.
	 */
	public static class Time extends Thread {
		final BaseCanvas canvas;

		public Time(BaseCanvas canvas) {
			this.canvas = canvas;
		}

		public void run() {
		}
	}

	public static Graphics osg;
	public static Image imgBuffer;

	public static int width;
	public static int height;

	public static Font smallFont;

	public static Font mediumFont;

	public static Font largeFont;

	public static Font boldFont;

	public static Font defaultFont;

	public static int blackColor;

	public static int whiteColor;

	public static int defaultColor;

	protected String strKeyName = "";
	protected int nKeyCode = 0;
	protected int nKeyStates = 0;
	/**
	 * nKeyType and nKeyCode keep the last converted event until the next key event overwrites
	 * them.
	 */
	protected int nKeyType = 0;

	protected long fps = 0;

	protected Thread thread;

	/**
	 * 线程执行的标志位
	 */
	public static boolean bRun = true;
	/**
	 * 系统是否在正常运行的标志位
	 */
	public static boolean bRunning = true;
	/**
	 * 是否需要重画
	 */
	public static boolean isRepaint = true;
	
	public static String strTest = "";
}
