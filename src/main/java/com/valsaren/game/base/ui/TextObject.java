/*
 * Single-line label that keeps its own copy of a style and derives the text actually drawn.
 * setPaint either trims the content from the end until it fits the inner width or, when the box
 * has no inner area, grows the box to fit the text plus borders. setOffset then turns the anchor
 * into an absolute draw point, which paint offsets by the caller's reference point. The setters
 * for position, border, style and content each redo this layout, and the constructors set
 * position, anchor, style and content in that order.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** 
 * Label 类 
 */ 

public class TextObject extends DisplayObject{ 

	protected TextStyle tStyle; //样式
	protected String content; //要显示的内容
	
	/**
	 * What paint draws; it stays unset until setPaint runs with a style and content.
	 */
	protected String shown;//显示的内容 超出截断
	/**
	 * A zero-size rectangle makes setPaint size the box to the text.
	 */
	public TextObject(String pContent,int x,int y) { 
		textObjectinit(pContent,new Rect(x,y,0,0),Graphics.LEFT|Graphics.TOP,new TextStyle());
	}
	
	public TextObject(String pContent,int x,int y,TextStyle pStyle){
		textObjectinit(pContent,new Rect(x,y,0,0),Graphics.LEFT|Graphics.TOP,pStyle);
	}
	
	
	/**
	 * Text is centred horizontally and anchored on its baseline.
	 */
	public TextObject(String pContent,Rect rt,TextStyle pStyle){
		textObjectinit(pContent,rt,Graphics.HCENTER|Graphics.BASELINE,pStyle);
		
    }
	
	public TextObject(String pContent,Rect rt,TextStyle pStyle,int pAnchor){
		textObjectinit(pContent,rt,pAnchor,pStyle);
		
    }
/**
 * 初始化TextObject，设置位置，样式，初始显示的文字
 */
	public final void textObjectinit(String pContent,Rect rt,int pAnchor,TextStyle pStyle){
        // Calls the base version so setOffset, which reads tStyle, does not run before the style
        // is set.
        super.setPosition(rt);	
		this.setAnchor(pAnchor);
		this.setStyle(pStyle);
		this.setContent(pContent);
	}
	
	/**
	 * offX and offY hold absolute coordinates, so moving needs them recomputed.
	 */
	public void setPosition(Rect rt){
		super.setPosition(rt);
		setOffset();
	}
	//设置边框尺寸
	public void	setBorder(int pW,int pH){
		this.tStyle.borderHeight = pH;
		this.tStyle.borderWidth = pW;
		if(content!=null && content.length()>0){
			setPaint();
		}
	}
	//设置样式
	public void setStyle(TextStyle tS){
		
		// Copies the style, so setBorder on this label does not change a shared style; a null
		// argument yields white text in the default font.
		this.tStyle = new TextStyle(tS);
		if(content!=null && content.length()>0){
			setPaint();
		}
	}
	//获取样式
	public TextStyle getStyle(){
		return this.tStyle;
	}
	//设置显示的文字内容
	public int setContent(String pContent){
		this.content = pContent; 
		return setPaint();
	}
	public int setContent(int pContent){
		return setContent(String.valueOf(pContent)); 
	}
	public String getContent(){
		return this.content;
	}
	//从新计算要显示的内容
	protected int setPaint(){
		if(tStyle != null && content!=null){
			try{
				int nWidth = width-tStyle.borderWidth*2;// 截断后的宽度
				 int nHeight = height-tStyle.borderHeight*2;//截断后的高度
				 int dHeight = tStyle.font.getHeight();//字符的高度
				 int dWidth = tStyle.font.stringWidth(content);//要显示的文字宽度

				 if( nWidth > 0 && nHeight > 0){

					 // Removes one character at a time from the end until the measured width fits,
					 // e.g. text of 55 px in an inner width of 40.
					 if(nWidth < dWidth){
						 shown = content;
							while(nWidth < tStyle.font.stringWidth(shown)){
								shown = shown.substring(0,shown.length()-1);
							}
							System.out.print(this+content+"::超出显示范围！，截断！\n"+nWidth+";"+tStyle.font.stringWidth(shown)+"::"+content+"\n");
							

						 }else{
							 shown = content;
						 }
						 
					}else{

					 shown = content;
					 // Example: text 50 px wide, font height 16, border 8 by 4 gives a 66 by 24
					 // box.
					 width = dWidth+tStyle.borderWidth*2;
					 height = dHeight+tStyle.borderHeight*2;
					 System.out.print(this+content+"::自适应尺寸调整！\n");
						
					}
				 
			}catch(Exception e){
				 System.out.print(this+" setPaint异常！\n");
			}
		setOffset();
		return shown.length();
		}
		return 0;
	}
	//设置显示的偏移量
	protected void setOffset(){
		offX = 0;
		offY = 0;
		if((anchor & Graphics.RIGHT) > 0){
			offX = width-tStyle.borderWidth;
		}else if((anchor & Graphics.LEFT) > 0){
			offX = tStyle.borderWidth;
		}else{
			offX = width >> 1;
		}
		if(offX < 0){
			offX = 0;
		}
		if((anchor & Graphics.BOTTOM) > 0){
			offY = height-tStyle.borderHeight;
		}else if((anchor & Graphics.TOP) > 0){
			offY = tStyle.borderHeight;
		}else{
			offY = (height >> 1) + tStyle.font.getHeight() - tStyle.font.charWidth('你');
		}
		if(offY < 0){
			offY = 0;
		}
		offX += x;
		offY += y;
	}
   
	/**
	 * Background uses x plus refX, while text uses offX plus refX because offX already includes x.
	 */
	public void paint(Graphics g, int refX, int refY) { 
	       
		int nOldColor = g.getColor();
		Font oldFont = g.getFont();
		if (tStyle.bUseBgColor){
			g.setColor(tStyle.nBgColor);
			g.fillRoundRect(x + refX, y + refY, width, height, tStyle.borderWidth, tStyle.borderHeight);
		}
		g.setColor(tStyle.nTextColor);
		g.setFont(tStyle.font);
		g.drawString(shown,offX+refX,offY+refY,anchor);
		g.setFont(oldFont);
		g.setColor(nOldColor);
		
    }

 public void update() { 
       } 
}
