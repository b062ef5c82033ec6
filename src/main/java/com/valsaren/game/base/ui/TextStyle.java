/*
 * Holds the colours, font and border insets that TextArea and TextObject read when laying out and
 * painting. The no-argument constructor gives white text in the default font with no background
 * and no border, the four-argument one fixes an 8 by 4 border, and the copy constructor duplicates
 * every field. All fields are public, so any holder of a reference can change them.
 */
package com.valsaren.game.base.ui;

import javax.microedition.lcdui.Font;

public class TextStyle {
	public boolean bUseBgColor; //是否使用背景颜色
	public int nBgColor;	//背景颜色
	public int nTextColor;  //字体颜色
	public Font font;  //显示的字体
	
	public int borderWidth;
	public int borderHeight;
	public TextStyle(){
		this.bUseBgColor = false;
		this.nBgColor = 0x000000;
		this.nTextColor = 0xffffff;
		font = Font.getDefaultFont();
		this.borderWidth = 0;
		this.borderHeight = 0;
	}
	public TextStyle(TextStyle ts){
		// For a null source only text colour and font are set; the rest keep Java defaults of
		// false and 0.
		if(ts!=null){
			this.bUseBgColor = ts.bUseBgColor;
			this.nBgColor = ts.nBgColor;
			this.nTextColor = ts.nTextColor;
			this.font = ts.font;
			this.borderWidth = ts.borderWidth;
			this.borderHeight = ts.borderHeight;
		}else{
			//没有源样式时使用默认样式
			this.nTextColor = 0xffffff;
			this.font = Font.getDefaultFont();
		}
	}
	public TextStyle(boolean bUseBgColor,int nTextColor,int nBgColor,Font font){
		super();
		 this.bUseBgColor = bUseBgColor;
		 this.nBgColor = nBgColor; 
		 this.nTextColor = nTextColor;
		 this.font = font;
		 borderWidth = 8;
		 borderHeight = 4;
	}
	public void setTextColor(int textColor){
		this.nTextColor = textColor; 

	}
	/**
	 * Giving a background colour also turns background drawing on.
	 */
	public void setTextColor(int textColor,int bgColor){
		this.bUseBgColor = true;
		this.nBgColor = bgColor; 
		this.nTextColor = textColor;

	}
	public void setBorder(int pw,int ph){
		this.borderWidth = pw;
		this.borderHeight = ph;
	}
	public void setFont(Font pFont){
		this.font = pFont;
		
	}
	 
}
