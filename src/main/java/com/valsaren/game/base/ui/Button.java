/*
 * Image button with nNumState visual states, each pairing a background ImageObject with a title
 * ImageObject. paint draws the pair for the current nState. The Image constructors slice each
 * strip horizontally into equal frames through initButton. The array constructor adopts ready-made
 * ImageObjects. Each non-null part gets this button as its reference through setRef.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;
import com.valsaren.game.base.interfacer.IItem;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Button extends DisplayObject implements IItem{
	/**
	 * Index of the frame pair that paint draws.
	 */
	protected int nState;
	/**
	 * Number of frames per strip; defaults to 2.
	 */
	protected int nNumState = 2;

	private ImageObject[] img;
	private ImageObject[] title;
	
	//只有背景字体都是图片用这个
	public Button(int px, int py, Image pBg, Image pTitle){		
		try{
			// A failure is only logged, so the button may be left partly initialized.
			initButton(2, new Rect(px,py,0,0), pBg, pTitle);
		}
		catch (Exception e) {
			System.out.println(this + "::ButtonD(int px,int py,Image pImg, String strText)异常!!pNumOfState=" + 2);
		}
	}
				
    //只有背景字体都是图片用这个
	public Button(int pNumOfState,int px, int py,Image pImg, Image pTitle){		
		try{
			initButton(pNumOfState, new Rect(px,py,0,0), pImg, pTitle);
		}
		catch (Exception e) {
			System.out.println(this + "::ButtonD(int pNumOfState,int px,int py,Image pImg, String strText)异常!!pNumOfState="+pNumOfState);
		}
		
	}
		
	//用这个自己设置背景字体--  用于象素未对齐时
	public Button(int pNumOfState,Rect pPos,ImageObject[] pBg, ImageObject[] pTitle) {
		try{
			nNumState = pNumOfState;
			img = new ImageObject[ nNumState ];
			title = new ImageObject[ nNumState ];
			setPosition(pPos);
			// Loops to pNumOfState, so shorter pBg or pTitle arrays throw, and the exception is
			// caught and logged below.
			for (int i = 0; i < pNumOfState; i++)
			{
				img[i] = pBg[i];
				if (img[i] != null)
					img[i].setRef(this);
				
				title[i] = pTitle[i];
				if (title[i] != null)
					title[i].setRef(this);
			}
		}catch (Exception e) {
			System.out.println(this + "::Button越界访问,button创建失败!!pNumOfState="+pNumOfState);
		}
	}
	
	
	//pBg, pTitle保障， 如果有个不是和pBg一样大的图， 进行位置调整
	public void initButton(int pNumOfState, Rect pPos, Image pBg, Image pTitle){
		
		nNumState = pNumOfState;
		super.setPosition(pPos);
		
		Rect tPos = new Rect(0, 0, 0, 0);
		
		if(pBg != null)
		{
			// Frame width is the strip width divided by the state count; e.g. a 120-pixel strip
			// with 2 states gives 60-pixel frames at 0 and 60.
			tPos.dx = pBg.getWidth()/nNumState;
			tPos.dy = pBg.getHeight();
		}
		else
		{
			tPos.dx = 0;
			tPos.dy = 0;
		}
		
		img = new ImageObject[nNumState];
		title = new ImageObject[nNumState];

		
		for (int i = 0; i < nNumState; i++)
		{
			if(pBg != null){
				// Every frame gets the same tPos Rect and source image, offset horizontally by i
				// times the frame width.
				img[i] = new ImageObject(tPos, pBg, i * tPos.dx, 0);
				if (img[i] != null)
					img[i].setRef(this);
			}else {
				img[i] = null;
			}
			if(pTitle != null)
			{
				title[i] = new ImageObject(tPos, pTitle, i * tPos.dx, 0);
				if (title[i] != null)
					title[i].setRef(this);
			}else {
				title[i] = null;
			}
		}
		
		// The size falls back to the first background frame only when width or height is still 0.
		if(width == 0 || height == 0)
		{
			if(img[0] != null){
				this.setWidth(img[0].width);
				this.setHeight(img[0].height);
			}
		} //未设置宽高时，按背景图的大小计算
	}
	
	
	public void setBg(int pState, Image pBg, int startX, int startY)
	{
		// Changes only a state that has a background object; states at or above nNumState are
		// ignored.
		if(pState<nNumState && img[pState]!=null) 
		{
			img[pState].img = pBg;
			img[pState].imgX = startX;
			img[pState].imgY = startY;
		    ref=this;
		}
	}
	public void setTitle(int pState, Image pTitle, int startX, int startY)
	{
		if(pState<nNumState && title[pState]!=null) 
		{
			title[pState].img = pTitle;
			title[pState].imgX = startX;
			title[pState].imgY = startY;
			ref=this;
		}
	}

	public void setPosition(int px, int py){
		super.setPosition(px, py);
	}
	
	public void paint(Graphics g,int offX,int offY)
	{
		// An out-of-range state draws nothing; the offset arguments are not applied, and each part
		// paints at its own position.
		if (nState < 0 || nState >= (nNumState))
			return;
		
		if(img[nState] != null)
			img[nState].paint(g);
		if (title[nState] != null)
			title[nState].paint(g);
	}
	
	
	/**
	 * 设置按钮的样式
	 * @param nState
	 */
	public void setState(int nState) 
	{
		// Values at or above nNumState reset to 0; e.g. with 2 states, setState(3) selects state
		// 0.
		if(nState < nNumState)			this.nState = nState;
		else							this.nState = 0;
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
