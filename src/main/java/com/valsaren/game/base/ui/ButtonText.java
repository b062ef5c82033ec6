/*
 * Button with nNumState visual states, each pairing a background ImageObject with a TextObject
 * drawn in its own TextStyle. paint draws the pair for the current nState. The Image constructors
 * cut the strip into equal frames and build one TextObject per state through initButton. The array
 * constructor adopts ready-made objects. Each non-null part gets this button as its reference
 * through setRef.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;
import com.valsaren.game.base.interfacer.IItem;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ButtonText  extends DisplayObject implements IItem{
	protected int nState;
	protected int nNumState = 2;

	private ImageObject[] img;
	private TextObject[] text;
	/**
	 * One style per state, built in initButton from the caller's entries or as a default
	 * TextStyle.
	 */
	private TextStyle [] style;
	
	//只有背景字体都是图片用这个
	public ButtonText(int px, int py, Image pImg, String strText,TextStyle[] ts){		
		try{
			initButton(2, new Rect(px,py,0,0), pImg, strText,ts);
		}
		catch (Exception e) {
			System.out.println(this + "::ButtonD(int px,int py,Image pImg, String strText)异常!!pNumOfState=" + 2);
		}
	}
				
    //只有背景字体都是图片用这个
	public ButtonText(int pNumOfState,int px, int py,Image pImg, String strText,TextStyle[] ts){		
		try{
			initButton(pNumOfState, new Rect(px,py,0,0), pImg, strText,ts);
		}
		catch (Exception e) {
			System.out.println(this + "::ButtonD(int pNumOfState,int px,int py,Image pImg, String strText)异常!!pNumOfState="+pNumOfState);
		}
		
	}
		
	//用这个自己设置背景字体--  用于象素未对齐时
	public ButtonText(int pNumOfState,Rect pPos,ImageObject[] pImg, TextObject[] pText) {
		try{
			nNumState = pNumOfState;
			img = new ImageObject[ nNumState ];
			text = new TextObject[ nNumState ];
			// This path allocates the style array but leaves its entries null.
			style=new TextStyle[nNumState];
			setPosition(pPos);
			for (int i = 0; i < pNumOfState; i++)
			{
				img[i] = pImg[i];
				if (img[i] != null)
					img[i].setRef(this);
				
				text[i] = pText[i];
				if (text[i] != null)
					text[i].setRef(this);
			}
		}catch (Exception e) {
			System.out.println(this + "::Button越界访问,button创建失败!!pNumOfState="+pNumOfState);
		}
	}
	
	
	//pBg, pTitle保障， 如果有个不是和pBg一样大的图， 进行位置调整
	public void initButton(int pNumOfState, Rect pPos, Image pImg, String strText,TextStyle [] pTs){
		
		nNumState = pNumOfState;
		super.setPosition(pPos);
		
		Rect tPos = new Rect(0, 0, 0, 0);
		
		if(pImg != null)
		{
			// Frame width is the strip width divided by the state count; without an image, tPos
			// stays 0 by 0.
			tPos.dx = pImg.getWidth()/nNumState;
			tPos.dy = pImg.getHeight();
		}
		
		img = new ImageObject[nNumState];
		text= new TextObject[nNumState];
		style=new TextStyle[nNumState];
		
		for (int i = 0; i < nNumState; i++)
		{
			//样式
			if(pTs!=null && pTs[i]!=null){
				style[i]=new TextStyle(pTs[i]);	
			}else{
				style[i]=new TextStyle();
			}
			
			//图片
			if(pImg != null){
				img[i] = new ImageObject(tPos, pImg, i * tPos.dx, 0);
				if (img[i] != null)
					img[i].setRef(this);
			}else {
				img[i] = null;
			}
			
			//文本
			if(strText!=null)
			{
				// Each text shares the frame Rect and gets the style for its state, so states can
				// differ in look while showing the same string.
				text[i] = new TextObject(strText, tPos,style[i]);
				if (text[i] != null)
					text[i].setRef(this);
			}else {
				text[i] = null;
			}
		}
		//没有图片尺寸时，按文本计算自身的大小
		if((tPos.dx == 0 || tPos.dy == 0) && text[0]!=null)
		{
			setWidth(text[0].width);
			setHeight(text[0].height);
		} 
	}
	
	
	public void setImage(int pState, Image pImage, int startX, int startY){
		// Ignores states at or above nNumState and states without an image object.
		if(pState<nNumState && img[pState]!=null){
			img[pState].img = pImage;
			img[pState].imgX = startX;
			img[pState].imgY = startY;
		}
	}
	
	
	public void setText(int pState,String pContent){
		if(pState<nNumState && text[pState]!=null){
			text[pState].setContent(pContent);
		}
	}
	
	public void setTextStyle(int pState,TextStyle pStyle){
		if(pState<nNumState && text[pState]!=null){
			// Sets the style on the TextObject directly; the style array is not updated.
			text[pState].setStyle(pStyle);
		}
	}


	public void setPosition(int px, int py){
		super.setPosition(px, py);
	}
	
	
	public void paint(Graphics g,int offX,int offY) {
		
		// An out-of-range state draws nothing; the offset arguments are not applied.
		if (nState < 0 || nState >= (nNumState))
			return;
		
		if(img[nState] != null)
			img[nState].paint(g);
		if (text[nState] != null)
			text[nState].paint(g);
	}

	/**
	 * 设置按钮的样式
	 * @param nState
	 */
	public void setState(int nState) {
		// Values at or above nNumState reset to 0; e.g. with 2 states, setState(5) selects state
		// 0.
		if(nState < nNumState)	this.nState = nState;
		else					this.nState = 0;
	}
	
	/**
	 * 获取控件当前的焦点状态
	 * @return nState
	 */
	public int getState() 
	{
		return nState;
	}

	public void update() {
	}
	
	

}
