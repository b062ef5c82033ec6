/*
 * Key input contract: onKey receives a key code and one of the KEY_ACTION values and returns a
 * boolean.
 */
package com.valsaren.game.base.interfacer;

public  interface IInput {
	/**
	 * Zero means no pending event; the other three mark press, hold and release.
	 */
	public final static int KEY_ACTION_NULL=0;     //清除时间
	public final static int KEY_ACTION_PRESSED=1;  //按压事件
	public final static int KEY_ACTION_REPEATED=2; //长按压
	public final static int KEY_ACTION_RELEASED=3; //释放事件

	/**
	 * Direction, select, cancel and back codes are each a single distinct bit, so they can be
	 * tested with bitwise AND; the digit and paging codes are plain values.
	 */
	public final static int KEY_UP=0x0400;
	public final static int KEY_DOWN=0x0800;
	public final static int KEY_LEFT=0x1000;
	public final static int KEY_RIGHT=0x2000;
	public final static int KEY_SELECT=0x4000;
	public final static int KEY_CANCEL=0x0001;
	public final static int KEY_NUM_0=0x03de; //0
	public final static int KEY_NUM_1=0x03df; //1
	public final static int KEY_NUM_2=0x03e0; //2
	public final static int KEY_NUM_3 = 0x03e1;	//3
 	public final static int KEY_NUM_4 = 0x03e2;	//4
 	public final static int KEY_NUM_5 = 0x03e3;	//5
 	public final static int KEY_NUM_6 = 0x03e4;	//6
 	public final static int KEY_NUM_7 = 0x03e5;	//7
 	public final static int KEY_NUM_8 = 0x03e6;	//8
	public final static int KEY_NUM_9 = 0x03e7; //9 
	public final static int KEY_BACK=0x20000;
 	public final static int KEY_PREV_PAGE=1111;
 	public final static int KEY_NEXT_PAGE=1112;
	
 	boolean  onKey(int keycode,int nkeyAction);
}
