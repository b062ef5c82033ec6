/*
 * Holds one lazily created manager that owns at most one current message box, and routes input and
 * drawing to that box. InitMsgBox replaces the current box with a new MyMsgBox, laid out according
 * to its type, and marks it active and visible. Callers forward key events and paint calls through
 * OnEvent and Paint, which reach the box only while it is active. MyMsgBox turns specific key
 * codes into numbered commands for the callback object, and when given a positive time it hides
 * itself after a count of paint calls.
 */
package com.valsaren.j2me.ninja.util;

import com.valsaren.game.base.BaseCanvas;
import com.valsaren.game.base.BaseConst;
import com.valsaren.game.base.interfacer.IInput;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MsgBoxManager {
	/**
	 * The constructor lays out only ALTER_NULL, ALTER_OK and ALTER_OK_CANCEL; for any other type
	 * it sets no background, title, content or buttons.
	 */
	public static final byte ALTER_NULL 			= 0;// 仅显示提示信息,不判断是否点击了 确定按钮
	public static final byte ALTER_OK				= 1;// 有确定按钮
	public static final byte ALTER_NEXT				= 2;
	public static final byte ALTER_OK_CANCEL		= 3;// 有确定按钮 和 取消按钮
	public static final byte ALTER_BACK_CANCEL		= 4;
	public static final byte ALTER_STARTGAME		= 5;
	public static final byte ALTER_OK_BACK			= 6;
	public static final byte ALTER_GETPRIZE			= 7;
	public static final byte ALTER_SHOP_ENTER_CLOSE 			= 8;
	public static final byte ALTER_SHOP_EXCHANGE_SHOPING		= 9;
	
	public static final byte ALTER_SHOP_SHOPING 			= 16;
	public static final byte ALTER_SHOP_EXCHANGE			= 17;
	public static final byte ALTER_SHOP_BUY_OK_CANCEL		= 18;
	public static final byte ALTER_SHOP_BUY_RESULT 			= 19;
	
	/**
	 * Shared instance, created on the first getInstance call and cleared by Release.
	 */
	private static MsgBoxManager msgBoxManager;
	private MsgBox msgBox;
	
	public static MsgBoxManager getInstance(){
		if(msgBoxManager == null){
			msgBoxManager = new MsgBoxManager();
		}
		return msgBoxManager;
	}
	
	/**
	 * Releases the current box and clears the shared reference, so the next getInstance call
	 * builds a fresh manager.
	 */
	public void Release(){
		if(msgBox != null){
			msgBox.Release();
			msgBox = null;
		}
		if(msgBoxManager != null){
			msgBoxManager = null;
		}
	}
	
	/**
	 * 提示框初始化
	 * @param callBack	回调类
	 * @param byType	提示框类型(没有按钮、单个按钮、确定取消按钮)
	 * @param strTitle	标题
 	 * @param strContent提示内容
	 * @param strButton 按钮信息
	 * @param nSeconds	显示时间
	 * @return 提示框对象
	 */
	public MsgBox InitMsgBox(Object callBack, byte byType, String strTitle, String strContent, String[] strButton, int nSeconds)
	{
		msgBox = null;
		// The new box receives this manager and the callback object that will get its command ids.
		msgBox = new MyMsgBox(this, callBack, byType, strTitle, strContent, strButton, nSeconds);
		// Both flags are set here because IsActive, OnEvent and Paint only reach a box that is
		// active.
		msgBox.SetActive(true);
		msgBox.SetVisible(true);
		return msgBox;
	}
	
	/**
	 * 获取当前提示框
	 * @return MsgBox
	 */
	public MsgBox GetMsgBox()
	{
		return msgBox;
	}
	
	private static class MyMsgBox extends MsgBox{

		private int nCount;
		private int nTime;
		final  MsgBoxManager manager;
		public MyMsgBox(MsgBoxManager manager, Object callBack, byte byType, String strTitle, String strContent, String[] strButton, int nSeconds) {
			this.manager = manager;
			nCount = 0;
			this.callBack = callBack;
			// The display time is stored as a count of Paint calls, ten per second; for example, 3
			// seconds gives 30 calls.
			nTime = nSeconds * 10;
			Image imgBg;
			Image[] imgButton;
			imgBg = Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_CENTER);
			imgButton = new Image[]{Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BUTTON_01)};
			switch (byType) {
			case ALTER_NULL:
				super.SetImgBg(imgBg, 300, 200, true);
				super.SetTitle(strTitle, BaseConst.ALIGN_CENTER, 0, 20, true);
				super.SetContent(strContent, 0, 30, true);
				break;
			case ALTER_OK:
				super.SetImgBg(imgBg, 300, 200, true);
				super.SetTitle(strTitle, BaseConst.ALIGN_CENTER, 0, 20, true);
				super.SetContent(strContent, 0, 30, true);
				boolean[] bVisible = new boolean[]{true};
				super.SetImgButton(imgButton, strButton, 2, 1, 1, bVisible);
			break;
				
			case ALTER_OK_CANCEL:
				super.SetImgBg(imgBg, 300, 200, true);
				super.SetTitle(strTitle, BaseConst.ALIGN_CENTER, 0, 20, true);
				super.SetContent(strContent, 0, 30, true);
				boolean[] bVisible2 = new boolean[]{true, true};
				super.SetImgButton(imgButton, strButton, 2, 1, 2, bVisible2);
				break;
			}
		}

		// 将按键消息转换为回调命令
		public boolean OnEvent(int nKeyCode, int nKeyType)
		{
			// The base class handles the key first; the key code is then mapped to a command id
			// from 1 to 12, and codes with no match send no command. Every key is reported as
			// handled.
			super.OnEvent(nKeyCode, nKeyType);
			switch(nKeyCode)
			{
			case IInput.KEY_SELECT:
				onCommand( 1 );
				break;
			case IInput.KEY_BACK:
				onCommand( 2 );
				break;
			case IInput.KEY_NUM_0:
				onCommand( 3 );
				break;
			case IInput.KEY_NUM_1:
				onCommand( 4 );
				break;
			case IInput.KEY_NUM_2:
				onCommand( 5 );
				break;
			case IInput.KEY_NUM_3:
				onCommand( 6 );
				break;
			case IInput.KEY_NUM_4:
				onCommand( 7 );
				break;
			case IInput.KEY_NUM_5:
				onCommand( 8 );
				break;
			case IInput.KEY_NUM_6:
				onCommand( 9 );
				break;
			case IInput.KEY_NUM_7:
				onCommand( 10 );
				break;
			case IInput.KEY_NUM_8:
				onCommand( 11 );
				break;
			case IInput.KEY_NUM_9:
				onCommand( 12 );
				break;

			default :
				break;
			}
			return true;
		}
		
		public void onCommand(int nCommandId)
		{
			super.callBack(nCommandId);
		}
		
		public void Paint(Graphics gra)
		{	
			// With a positive time, paints are counted, and the box hides on each frame where the
			// count is a multiple of nTime: with nTime 30 that is the 30th call, and the box is
			// not drawn on that frame. The repaint flag makes the screen redraw without it. A time
			// of zero or less means the box never hides on its own.
			if (nTime > 0)
			{
				nCount++;
				if (nCount % nTime == 0)
				{
					BaseCanvas.isRepaint = true;
					SetActive(false);
					SetVisible(false);
				}
				else
				{
					super.Paint(gra);
				}
			}
			else
			{
				super.Paint(gra);
			}
		}
	}

	/**
	 * 是否激活中
	 * @return boolean
	 */
	public boolean IsActive()
	{
		if (msgBox != null && msgBox.IsActive())
		{
			return true;
		}
		return false;
	}
	
	public boolean OnEvent(int nKeyCode, int nKeyType)
	{
		// Returning true only while a box is active tells the caller the key was consumed, so it
		// can skip its own handling.
		if (msgBox != null && msgBox.IsActive())
		{
			msgBox.OnEvent(nKeyCode, nKeyType);
			return true;
		}
		return false;
	}
	
	/**
	 * 进行绘制
	 * @param gra
	 */
	public void Paint(Graphics gra)
	{
		if (msgBox != null && msgBox.IsActive())
		{
			msgBox.Paint(gra);
		}
	}
}
