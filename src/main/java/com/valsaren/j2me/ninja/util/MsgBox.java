/*
 * Builds and draws a message box on a MIDP canvas, made of a background image, a title line,
 * wrapped content text and a grid of image buttons, mostly placed relative to the background
 * rectangle. Callers set it up in order: SetImgBg first, then SetTitle and SetContent, then one
 * SetImgButton variant, because the later layouts read the background's position and size and the
 * title and content heights. OnEvent moves a focus index over the buttons, or hides and
 * deactivates the box, then resets every button's status so only the focused one is marked. Paint
 * draws the parts back to front, and callBack passes the focused index to an IMsgBox listener. The
 * nested Img, Title, Content and ImageButton classes are inner classes, so they read this box's
 * colour fields and its BufferImage helper.
 */
package com.valsaren.j2me.ninja.util;

import com.valsaren.game.base.BaseCanvas;
import com.valsaren.game.base.BaseConst;
import com.valsaren.game.base.Rect;
import com.valsaren.game.base.Split;
import com.valsaren.game.base.interfacer.IInput;
import com.valsaren.game.base.interfacer.IMsgBox;
import com.valsaren.game.base.lVector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MsgBox extends Rect{

	/**
	 * Listener reached by callBack; it is used only when it implements IMsgBox, otherwise callBack
	 * does nothing.
	 */
	protected Object callBack;
	
	
	/**
	 * Position of the focused button in the button list; OnEvent keeps it between 0 and the button
	 * count minus one.
	 */
	protected int nImgBtnIndex=0;
	private Img imgBg;
	private Title title;
	/**
	 * Colour the inner Title reads when painting; because Title is an inner class it sees changes
	 * made through SetTitleColor.
	 */
	private int nTitleColor=0xffffff;
	private Content content;
	/**
	 * Colour the inner Content passes to its Split before each paint.
	 */
	private int nContentColor=0xffffff;

	/**
	 * Holds the ImageButtons in the order they were added. Each button's index equals its
	 * position, which UpdateImgButton and Paint rely on.
	 */
	private lVector imgBtnVector;

	/**
	 * Cleared by OnEvent when the box is closed; callers can poll it through IsActive.
	 */
	private boolean bActive=true;
	private boolean bOnEvent=true;
	private boolean bVisible=true;

	/**
	 * Creates the three parts and the empty button list up front. Every other method uses them
	 * without null checks.
	 */
	public MsgBox(){
		
		if (imgBg == null) {
			imgBg = new Img();
		}
		if (title == null) {
			title = new Title();
		}
		
		if (content == null) {
			content = new Content();
		}
		
		if (imgBtnVector == null) {
			imgBtnVector = new lVector();
		}
		
	}
	
	  /**
	   * Drops the parts and empties the button list. Afterwards the box cannot be used: any
	   * setter, OnEvent or Paint that touches these fields dereferences null.
	   */
	  public void Release() {
		    if (imgBg != null) {
		      imgBg = null;
		    }
		    
		    if (title != null) {
			      title = null;
			}
		    
		    if (content != null) {
			      content = null;
			}
		    
		    if (imgBtnVector != null) {
		      imgBtnVector.removeAllElements();
		      imgBtnVector = null;
		    }
		  }
	  
	  public boolean SetActive(boolean bActive) {
		    this.bActive = bActive;
		    return true;
		  }

	  public boolean IsActive() {
	    return this.bActive;
	  }
	  
	  public boolean SetOnEvent(boolean bOnEvent){
		  this.bOnEvent=bOnEvent;
		  return true;
	  }
	  
	  public boolean IsOnEvent(){
		  return this.bOnEvent;
	  }
	  
	  public boolean SetVisible(boolean bVisible)
	  {
	    this.bVisible = bVisible;
	    return true;
	  } 
	  
	  public boolean IsVisible()
	  {
	    return this.bVisible;
	  }
	  
	  /**
	   * Moves the background, title and content one step from (nSrcX, nSrcY) toward the target,
	   * stepping each axis by one eighth of its distance. Example: from (0,0) toward (80,40),
	   * dw=80 and dh=40 give steps of 10 and 5, so the parts end at (10,5). Buttons are not moved.
	   */
	  public void Bresenham(int nSrcX, int nSrcY, int nTargetX, int nTargetY)
	  {
	    int nNextX = nSrcX;
	    int nNextY = nSrcY;
	    int fraction = 0;
	    int nDeltaWidth = Math.abs(nTargetX - nSrcX);
	    int nDeltaHeight = Math.abs(nTargetY - nSrcY);
	    // Each call advances one eighth of the remaining distance. Distances under 8 pixels give a
	    // step of 0, so repeated calls stop short of the target by up to 7 pixels.
	    int nOffX = nDeltaWidth >> 3;//8
	    int nOffY = nDeltaHeight >> 3;//8
	    // Picks the longer axis to lead. When the distances are equal, the vertical branch is
	    // used.
	    if (nDeltaWidth > nDeltaHeight)
	    {
	      // Because fraction is an absolute value it is never negative, so the inner step on the
	      // shorter axis is always taken as well.
	      fraction = Math.abs((nDeltaHeight << 1) - nDeltaWidth);
	      if (nNextX < nTargetX)
	      {
	        if (fraction >= 0)
	        {
	          if (nNextY < nTargetY)
	          {
	            nNextY += nOffY;
	            fraction += nDeltaWidth;
	          }
	          else
	          {
	            nNextY -= nOffY;
	            fraction -= nDeltaWidth;
	          }
	        }
	        nNextX += nOffX;
	        fraction += nDeltaHeight;
	      }
	      else
	      {
	        if (fraction >= 0)
	        {
	          if (nNextY < nTargetY)
	          {
	            nNextY += nOffY;
	            fraction += nDeltaWidth;
	          }
	          else
	          {
	            nNextY -= nOffY;
	            fraction -= nDeltaWidth;
	          }
	        }
	        nNextX -= nOffX;
	        fraction -= nDeltaHeight;
	      }
	    }
	    else
	    {
	      fraction = Math.abs((nDeltaWidth << 1) - nDeltaHeight);
	      if (nNextY < nTargetY)
	      {
	        if (fraction >= 0)
	        {
	          if (nNextX < nTargetX)
	          {
	            nNextX += nOffX;
	            fraction += nDeltaHeight;
	          }
	          else
	          {
	            nNextX -= nOffX;
	            fraction -= nDeltaHeight;
	          }
	        }
	        nNextY += nOffY;
	        fraction += nDeltaWidth;
	      }
	      else
	      {
	        if (fraction >= 0)
	        {
	          if (nNextX < nTargetX)
	          {
	            nNextX += nOffX;
	            fraction += nDeltaHeight;
	          }
	          else
	          {
	            nNextX -= nOffX;
	            fraction -= nDeltaHeight;
	          }
	        }
	        nNextY -= nOffY;
	        fraction -= nDeltaWidth;
	      }
	    }
	    // Turns the stepped point into an offset from the background's current corner, so all
	    // three parts keep their relative layout.
	    nOffX = nNextX - imgBg.x;
	    nOffY = nNextY - imgBg.y;
	    
	    imgBg.Set(imgBg.x + nOffX, imgBg.y + nOffY, imgBg.dx, imgBg.dy);
	    title.Set(title.x + nOffX, title.y + nOffY, title.dx, title.dy);
	    content.Set(content.x + nOffX, content.y + nOffY, content.dx, content.dy);
	  }
	  
	  /**
	   * Places the background at an explicit position. The width and height are cut down to whole
	   * multiples of the image size, for example 250 with a 32-pixel image becomes 224. An image
	   * with zero width or height throws ArithmeticException from the modulo.
	   */
	  public void SetImgBg(Image imgBg, int nX, int nY, int nWidth, int nHeight, boolean bVisible)
	  {
		    int nRemWidth=0;
		    int nRemHeight=0;
		    nRemWidth = nWidth % imgBg.getWidth();
		    nRemHeight = nHeight % imgBg.getHeight();
		    if(nRemWidth>0){
		    	nWidth-=nRemWidth;
		    }
		    if(nRemHeight>0){
		    	nHeight-=nRemHeight;
		    }
	    // Type 1 is set so that Img.Paint uses the drawLayer6 or drawLayer2 path.
	    this.imgBg.Set(nX, nY, nWidth, nHeight);
	    this.imgBg.SetImgBg(imgBg);
	    this.imgBg.SetImgType(1);
	    this.imgBg.SetVisible(bVisible);
	  }
	  
	  /**
	   * Same trimming as the positioned overload, then the box is centred on the canvas. Example:
	   * canvas width 240 and trimmed width 224 give x = 8.
	   */
	  public void SetImgBg(Image imgBg, int nWidth, int nHeight, boolean bVisible)
	  {
		  int nX=0; 
		  int nY=0;
		  int nRemWidth=0,nRemHeight=0;
		  nRemWidth = nWidth % imgBg.getWidth();
		  nRemHeight = nHeight % imgBg.getHeight();
		    if(nRemWidth>0){
		    	nWidth-=nRemWidth;
		    }
		    if(nRemHeight>0){
		    	nHeight-=nRemHeight;
		    }
		  nX = (BaseCanvas.width - nWidth) >> 1;
		  nY = (BaseCanvas.height - nHeight) >> 1;
	    this.imgBg.Set(nX, nY, nWidth, nHeight);
	    this.imgBg.SetImgBg(imgBg);
	    this.imgBg.SetImgType(1);
	    this.imgBg.SetVisible(bVisible);
	  }
	  
	  /**
	   * Same as the centred overload, and also chooses whether Img.Paint uses drawLayer6 (true) or
	   * drawLayer2 (false).
	   */
	  public void SetImgBg(Image imgBg, int nWidth, int nHeight, boolean bVisible, boolean bFillRect)
	  {
		  int nX=0; 
		  int nY=0;
		  int nRemWidth=0,nRemHeight=0;
		  nRemWidth = nWidth % imgBg.getWidth();
		  nRemHeight = nHeight % imgBg.getHeight();
		    if(nRemWidth>0){
		    	nWidth-=nRemWidth;
		    }
		    if(nRemHeight>0){
		    	nHeight-=nRemHeight;
		    }
		  nX = (BaseCanvas.width - nWidth) >> 1;
		  nY = (BaseCanvas.height - nHeight) >> 1;
	    this.imgBg.Set(nX, nY, nWidth, nHeight);
	    this.imgBg.SetImgBg(imgBg);
	    this.imgBg.SetImgType(1);
	    this.imgBg.SetVisible(bVisible);
	    this.imgBg.SetFillRect(bFillRect);
	  }
	  
	  public Img GetImgBg()
	  {
	    return this.imgBg;
	  }
	  
	  public void SetTitleColor(int nTitleColor)
	  {
	    this.nTitleColor = nTitleColor;
	  }
	  
	  /**
	   * Absolute placement. It does not look at the background, so it may be called before
	   * SetImgBg.
	   */
	  public void SetTitle(String title, int nX, int nY, int nWidth, int nHeight, boolean bVisible)
	  {      

	    this.title.Set(nX, nY, nWidth, nHeight);
	    this.title.SetTitle(title);
	    this.title.SetVisible(bVisible);
	    
	  }
	  
	  /**
	   * Centres the title horizontally in the background, then shifts it by the offsets. The width
	   * is estimated as the default font's getSize() value times the character count, and the
	   * height is the font's line height.
	   */
	  public void SetTitle(String title,int nOffX, int nOffY, boolean bVisible)
	  {
	
		  int nWidth=0;
		  int nHeight=15;
		    nWidth = Font.getDefaultFont().getSize() * title.length(); 
		    nHeight = Font.getDefaultFont().getHeight();
		    // Reads imgBg.x and imgBg.dx, so SetImgBg must come first or the title is centred
		    // against a 0-width box at the origin.
		    int nX = imgBg.x + ((imgBg.dx - nWidth) >> 1) + nOffX;
		  int nY = imgBg.y +  nOffY;
	    this.title.Set(nX, nY, nWidth, nHeight);
	    this.title.SetTitle(title);
	    this.title.SetVisible(bVisible);
	  }
	  
	  //title文本左对齐，右对齐，居中显示
	  public void SetTitle(String title, byte align,int nOffX, int nOffY, boolean bVisible)
	  {
		  int nWidth = 0;
		  int nHeight = 15;
		    nWidth = Font.getDefaultFont().getSize() * title.length();
		    
		    nHeight = Font.getDefaultFont().getHeight();
		    // nOffX only affects the middle and default alignments. Left and right use a fixed
		    // 60-pixel margin inside the background instead.
		    int nX = imgBg.x+nOffX;
		  int nY = imgBg.y+nOffY;
		  	
		  switch (align) {
			case BaseConst.ALIGN_LEFT:

				nX = imgBg.x+60;
				break;
			case BaseConst.ALIGN_RIGHT:
				// Right alignment keeps the estimated text width plus 60 pixels clear of the
				// background's right edge.
				nX = imgBg.x+imgBg.dx-nWidth-60;
				break;
			case BaseConst.ALIGN_CENTER:
				nX +=	(imgBg.dx - nWidth) >> 1;
				break;
			default:
				break;
			}
		  
	    this.title.Set(nX, nY, nWidth, nHeight);
	    this.title.SetTitle(title);
	    this.title.SetVisible(bVisible);
	  }
	   public Title GetTitle()
	  {
	    return this.title;
	  }
	   
	  public void SetContentColor(int nContentColor)
	  {
	    this.nContentColor = nContentColor;
	  }
	   

	  /**
	   * Set runs before SetContent because Content wraps text at its own dx, so the width must be
	   * in place first.
	   */
	  public void SetContent(String strContent, int nX, int nY, int nWidth, int nHeight, boolean bVisible){
		  this.content.Set(nX, nY, nWidth, nHeight);
		  this.content.SetContent(strContent);
		  this.content.SetVisible(bVisible);
	  }
	   
	  /**
	   * Makes the content 40 pixels narrower than the background and centres it, shifted by the
	   * offsets. The height starts at 0 and is then taken from the wrapped line count inside
	   * Content.SetContent.
	   */
	  public void SetContent(String strContent, int nOffX, int nOffY,boolean bVisible)
	  {
	    int nWidth=imgBg.dx-40;
	    int nHeight=0;
	    int nX = imgBg.x + ((imgBg.dx - nWidth) >> 1) + nOffX;
	    int nY = imgBg.y + nOffY;
	    
	    this.content.Set(nX, nY, nWidth, nHeight);
	    this.content.SetContent(strContent);
	    this.content.SetVisible(bVisible);

	    
	  }
	  
	  //content文本左对齐，右对齐，居中显示
	  public void SetContent(String strContent, byte align,int nOffX, int nOffY,boolean bVisible)
	  {
	    // Same 40-pixel-narrower width as the unaligned overload. The alignment below only chooses
	    // the x position.
	    int nWidth=imgBg.dx-40;
	    int nHeight=0;
	    int nX= imgBg.x+nOffX;
	    int nY = imgBg.y + nOffY;
	    System.out.println("nWidth："+nWidth+";nHeight："+nHeight+";nX："+nX+";nY："+nY);
		  switch (align) {
			case BaseConst.ALIGN_LEFT:
				nX = imgBg.x+60;
				break;
			case BaseConst.ALIGN_RIGHT:
				// Right alignment leaves 20 pixels between the content and the background's right
				// edge. With width = dx - 40, this places the content 20 pixels from the left edge
				// as well.
				nX = imgBg.x+imgBg.dx-nWidth-20;
				break;
			case BaseConst.ALIGN_CENTER:
				nX += (imgBg.dx - nWidth) >> 1;
				break;
			default:
				break;
			}
		  System.out.println("nX："+nX);
	    this.content.Set(nX, nY, nWidth, nHeight);    
	    this.content.SetContent(strContent);
	    this.content.SetVisible(bVisible);
	    
	  }
	  
	  /**
	   * Lays out one button per entry of bVisible on a nRow by nCol grid inside an nWidth by
	   * nHeight area, positioned from the background corner and adjusted by nX and nY against
	   * fixed reference values. nImgType says how many frames sit side by side in the button
	   * image: 1, 2 or 3. Any other value leaves the frame width at 0.
	   */
	  public void SetImgButton(Image[] imgButton , String[] strText, int nX, int nY, int nWidth, int nHeight , int nImgType , int nRow, int nCol, boolean[] bVisible){
		    
		    int nImgWidth=0;
		    int nImgHeight=0;
		    switch (nImgType)
		    {
		    case 1:
		      nImgWidth=imgButton[0].getWidth();
		      break;
		    case 2:
		      nImgWidth=imgButton[0].getWidth() >> 1;
		      break;
		    case 3:
		      nImgWidth=imgButton[0].getWidth() / 3;
		      
		      break;
		    }
		    nImgHeight=imgButton[0].getHeight();
		    
		    // The area is never smaller than one frame, which keeps the spacing from going below
		    // the single-button case.
		    if(nWidth<nImgWidth){
		    	nWidth=nImgWidth;
		    }
		    if(nHeight<nImgHeight){
		    	nHeight=nImgHeight;
		    }
		    //初始化按钮的间距
		    int nCount=0;
		    int nHSpacing=0;
		    int nVSpacing=0;
		   
		    nCount=bVisible.length;
		    try
		    {
		      // Splits the space left after nCol frames into nCol+1 equal gaps. Example: width
		      // 240, frame 60, 2 columns gives (240-120)/3 = 40, so the columns start 40 and 140
		      // pixels in. Only nCol or nRow equal to -1 divides by zero; the catch then leaves
		      // the spacing at 0.
		      nHSpacing = (nWidth - nImgWidth * nCol) / (nCol + 1);
		      nVSpacing = (nHeight - nImgHeight * nRow) / (nRow + 1);
		    }catch (Exception e){
		      System.out.println("计算图形按钮的间距出错");
		    }
		    
		    int nColIndex=1;
		    int nRowIndex=1;
		    for (int i = 0; i < nCount; i++){
		      ImageButton imgBtn = GetImgBtn(i);
		      // Stops at the first index that already exists, so a second call adds nothing past
		      // that point and keeps the earlier buttons.
		      if (imgBtn != null){
		        System.out.println("AddImgBtn ImgBtn id = " + imgBtn.GetIndex() + " already exist.");
		        return;
		      }
		      imgBtn = new ImageButton();
		      imgBtn.SetIndex(i);
		      if (i == 0){
		        imgBtn.SetStatus(2);
		      }
		      // The status ends up 1 for every new button. The focus mark is applied by
		      // UpdateImgButton after each addition.
		      imgBtn.SetStatus(1);
		      
		      int nImgX=0;
		      int nImgY=0;
		      nImgX=imgBg.x+nImgWidth*(nColIndex-1)+nHSpacing*nColIndex+(nX-207);
		      nImgY=imgBg.y+nImgHeight*(nRowIndex-1)+nVSpacing*nRowIndex+(nY-172);
		      
		      imgBtn.Set(nImgX, nImgY, nImgWidth, nImgHeight);
		      
		      // Columns wrap after nCol. Rows stop advancing at nRow, so buttons beyond nRow*nCol
		      // reuse the last row's positions.
		      if(nColIndex<nCol){
		    	  nColIndex++;
		      }else{
		    	  nColIndex=1;
			      if (nRowIndex < nRow){
			    	  nRowIndex ++;
			      }
		      }
		      
		      // With a single image every button shares it. With several, button i uses
		      // imgButton[i], so the array must be at least as long as bVisible. Those buttons
		      // also get a focus backdrop 20 pixels larger than the button, built from UI image
		      // 10.
		      if(imgButton.length==1){
		    	  imgBtn.SetImage(imgButton[0]);
		      }else if (imgButton.length>1) {
		    	  imgBtn.SetImage(imgButton[i]);
			      Image srcImg=Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_01);
			      imgBtn.SetBufferImage(srcImg, 0, 0, imgBtn.dx+20, imgBtn.dy+20);
			}
		      // strText, when given, must have an entry for each button index.
		      if (strText != null){
		        imgBtn.SetText(strText[i]);
		      }
		      imgBtn.SetVisible(bVisible[i]);
		      imgBtnVector.addElement(imgBtn);
		      UpdateImgButton(nImgBtnIndex, 2);
		    }
		  }
	  
	  /**
	   * Same grid as above, but the vertical position depends on the layout. If there are more
	   * buttons than columns, rows start 50 pixels below the title and content heights. Otherwise a
	   * single row sits 50 pixels above the background's bottom edge.
	   */
	  public void SetImgButton(Image[] imgButton , String[] strText, int nWidth, int nHeight , int nImgType , int nRow, int nCol, boolean[] bVisible){
		    
		    int nImgWidth=0;
		    int nImgHeight=0;
		    switch (nImgType)
		    {
		    case 1:
		      nImgWidth=imgButton[0].getWidth();
		      break;
		    case 2:
		      nImgWidth=imgButton[0].getWidth() >> 1;
		      break;
		    case 3:
		      nImgWidth=imgButton[0].getWidth() / 3;
		      
		      break;
		    }
		    nImgHeight=imgButton[0].getHeight();

		    //初始化按钮的间距
		    if(nWidth<nImgWidth){
		    	nWidth=nImgWidth;
		    }
		    if(nHeight<nImgHeight){
		    	nHeight=nImgHeight;
		    }

		    int nCount=0;
		    int nHSpacing=0;
		    int nVSpacing=0;
		   
		    nCount=bVisible.length;
		    try
		    {
		      nHSpacing = (nWidth - nImgWidth * nCol) / (nCol + 1);
		      nVSpacing = (nHeight - nImgHeight * nRow) / (nRow + 1);
		    }catch (Exception e){
		      System.out.println("计算图形按钮的间距出错");
		    }
		    
		    int nColIndex=1;
		    int nRowIndex=1;
		    for (int i = 0; i < nCount; i++){
		      ImageButton imgBtn = GetImgBtn(i);
		      if (imgBtn != null){
		        System.out.println("AddImgBtn ImgBtn id = " + imgBtn.GetIndex() + " already exist.");
		        return;
		      }
		      imgBtn = new ImageButton();
		      imgBtn.SetIndex(i);
		      if (i == 0){
		        imgBtn.SetStatus(2);
		      }
		      imgBtn.SetStatus(1);
		      
		      int nImgX=0;
		      int nImgY=0;
		      nImgX=imgBg.x+nImgWidth*(nColIndex-1)+nHSpacing*nColIndex;
		      if(nCount>nCol){
		    	  nImgY=imgBg.y+title.dy+content.dy+50+nImgHeight*(nRowIndex-1)+nVSpacing*nRowIndex;
		      }else{
		    	  nImgY=imgBg.y+imgBg.dy-50;
		      }
		      
		      
		      imgBtn.Set(nImgX, nImgY, nImgWidth, nImgHeight);
		      if(nColIndex<nCol){
		    	  nColIndex++;
		      }else{
		    	  nColIndex=1;
			      if (nRowIndex < nRow){
			    	  nRowIndex ++;
			      }
		      }
		      
		      if(imgButton.length==1){
		    	  imgBtn.SetImage(imgButton[0]);
		      }else if (imgButton.length>1) {
		    	  imgBtn.SetImage(imgButton[i]);
			      Image srcImg=Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_01);
			      imgBtn.SetBufferImage(srcImg, 0, 0, imgBtn.dx+20, imgBtn.dy+20);
			}
		      if (strText != null){
		        imgBtn.SetText(strText[i]);
		      }
		      imgBtn.SetVisible(bVisible[i]);
		      imgBtnVector.addElement(imgBtn);
		      // Re-applied after each addition, so the focused button gets status 2 as soon as it
		      // exists.
		      UpdateImgButton(nImgBtnIndex, 2);
		    }
		  }
	  	  
	  /**
	   * Fills the space left in the background after the title, the content and a 70-pixel margin.
	   * This reads title.dy and content.dy, so SetTitle and SetContent must already have run. The
	   * single-row test uses the button count (bVisible.length), not the image count.
	   */
	  public void SetImgButton(Image[] imgButton , String[] strText, int nImgType , int nRow, int nCol, boolean[] bVisible){
		    
		    int nWidth=imgBg.dx;
		    int nHeight=imgBg.dy-title.dy-content.dy-70;
		    int nImgWidth=0;
		    int nImgHeight=0;
		    switch (nImgType)
		    {
		    case 1:
		      nImgWidth=imgButton[0].getWidth();
		      break;
		    case 2:
		      nImgWidth=imgButton[0].getWidth() >> 1;
		      break;
		    case 3:
		      nImgWidth=imgButton[0].getWidth() / 3;
		      
		      break;
		    }
		    nImgHeight=imgButton[0].getHeight();
		    //初始化按钮的间距
		    if(nWidth<nImgWidth){
		    	nWidth=nImgWidth;
		    }
		    if(nHeight<nImgHeight){
		    	nHeight=nImgHeight;
		    }
		    int nCount=0;
		    int nHSpacing=0;
		    int nVSpacing=0;
		   
		    nCount=bVisible.length;
		    try
		    {
		      nHSpacing = (nWidth - nImgWidth * nCol) / (nCol + 1);
		      nVSpacing = (nHeight - nImgHeight * nRow) / (nRow + 1);
		    }catch (Exception e){
		      System.out.println("计算图形按钮的间距出错");
		    }
		    
		    int nColIndex=1;
		    int nRowIndex=1;
		    for (int i = 0; i < nCount; i++){
		      ImageButton imgBtn = GetImgBtn(i);
		      if (imgBtn != null){
		        System.out.println("AddImgBtn ImgBtn id = " + imgBtn.GetIndex() + " already exist.");
		        return;
		      }
		      imgBtn = new ImageButton();
		      imgBtn.SetIndex(i);
		      if (i == 0){
		        imgBtn.SetStatus(2);
		      }
		      imgBtn.SetStatus(1);
		      
		      int nImgX=0;
		      int nImgY=0;
		      nImgX=imgBg.x+nImgWidth*(nColIndex-1)+nHSpacing*nColIndex;
		      if(bVisible.length>nCol){
		    	  nImgY=imgBg.y+title.dy+content.dy+50+nImgHeight*(nRowIndex-1)+nVSpacing*nRowIndex;
		      }else{
		    	  nImgY=imgBg.y+imgBg.dy-50;
		      }
		      
		      
		      imgBtn.Set(nImgX, nImgY, nImgWidth, nImgHeight);
		      if(nColIndex<nCol){
		    	  nColIndex++;
		      }else{
		    	  nColIndex=1;
			      if (nRowIndex < nRow){
			    	  nRowIndex ++;
			      }
		      }
		      
		      if(imgButton.length==1){
		    	  imgBtn.SetImage(imgButton[0]);
		      }else if (imgButton.length>1) {
		    	  imgBtn.SetImage(imgButton[i]);
			      Image srcImg=Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_01);
			      imgBtn.SetBufferImage(srcImg, 0, 0, imgBtn.dx+20, imgBtn.dy+20);
			}
		      if (strText != null){
		        imgBtn.SetText(strText[i]);
		      }
		      imgBtn.SetVisible(bVisible[i]);
		      imgBtnVector.addElement(imgBtn);
		      UpdateImgButton(nImgBtnIndex, 2);
		    }
		  } 
	  
	  /**
	   * Linear search by the index stored on each button, returning null when none matches. Cost
	   * grows with the number of buttons.
	   */
	  public ImageButton GetImgBtn(int nIndex)
	  {
	    ImageButton imgBtn = null;
	    for (int i = 0; i < imgBtnVector.GetSize(); i++)
	    {
	      imgBtn = (ImageButton)imgBtnVector.elementAt(i);
	      if (nIndex == imgBtn.GetIndex())
	      {
	        return imgBtn;
	      }
	    }
	    return null;
	  }
	  
	  /**
	   * Writes the button back at position nIndex. This is a no-op only because buttons are added
	   * with index equal to their list position.
	   */
	  public void UpdateImgButton(int nIndex, int nStatus) {
		    ImageButton imgBtn = GetImgBtn(nIndex);
		    if (imgBtn != null) {
		      imgBtn.SetStatus(nStatus);
		      imgBtnVector.setElementAt(imgBtn, nIndex);
		      imgBtn = null;
		    }
		  }
	  
	  /**
	   * KEY_LEFT and KEY_RIGHT move the focus down or up, clamped to the button range. KEY_SELECT
	   * and KEY_BACK request a repaint and hide and deactivate the box. Whatever the key, all buttons are then
	   * reset to status 1 and the focused one set to 2, and the method always returns true.
	   * Example: with 3 buttons focused at 2, KEY_RIGHT leaves the focus at 2.
	   */
	  public boolean OnEvent(int nKeyCode, int nKeyType)
	  {
		  
	    switch (nKeyCode)
	    {
	    case IInput.KEY_LEFT:
	      if (nImgBtnIndex > 0)
	      {
	        nImgBtnIndex--;
	      }
	      break;
	    case IInput.KEY_RIGHT:
		      if (nImgBtnIndex < imgBtnVector.GetSize() - 1)
		      {
		        nImgBtnIndex++;
		      } 
	      break;
	    case IInput.KEY_SELECT:
	      BaseCanvas.isRepaint = true;
	      bActive = false;
	      SetVisible(false);
	      break;
	    case IInput.KEY_BACK://关闭事件
	      BaseCanvas.isRepaint = true;
	      bActive = false;
	      SetVisible(false);
	      break;
	    }

	    for (int i = 0; i < imgBtnVector.GetSize(); i++)
	    {
	      this.UpdateImgButton(i, 1);
	    }
	    this.UpdateImgButton(nImgBtnIndex, 2);
	    
	    return true;
	    
	  }
	  
	  /**
	   * Sends the command, the focused button index and this box to the listener.
	   */
	  public void callBack(int nCmd)
	  {
	    if ((callBack == null) || (!(callBack instanceof IMsgBox)))
	    {
	      return;
	    }
	    ((IMsgBox)callBack).onMsgBox(nCmd, nImgBtnIndex, this);
	  }
	  
	  /**
	   * Sets white text and the default font for the parts, then puts the canvas's default colour
	   * back afterwards. Background, title, content and buttons are drawn in that order, so later
	   * layers draw over earlier ones.
	   */
	  public void Paint(Graphics gra)
	  {
	    if (!bVisible)
	    {
	      return;
	    }
	    
	    gra.setColor(BaseCanvas.whiteColor);
	    gra.setFont(BaseCanvas.defaultFont);
	    
	    
	    this.imgBg.Paint(gra);
	    this.title.Paint(gra);
	    this.content.Paint(gra);
	    for (int i = 0; i < imgBtnVector.GetSize(); i++) {
	      // Looks buttons up by index 0 to size-1. This works because every added button carries
	      // its list position as its index.
	      ImageButton imgBtn = GetImgBtn(i);
	      imgBtn.Paint(gra);
	    }

	    gra.setColor(BaseCanvas.defaultColor);
	    gra.setFont(BaseCanvas.defaultFont);
	  }
	  
	  
	  
/**
 * Background part. It draws nothing until an image is set, it is made visible and its type is 1 or
 * 2.
 */
public class Img extends Rect{
	
	private  Image imgBg;
	private  int imgType;
	private  boolean bImgBg;
	private  boolean bFillRect=true;
	
	public boolean SetFillRect(boolean bFillRect){
		this.bFillRect=bFillRect;
		return true;
	}

	public  boolean IsFillRect(){
		return bFillRect;
	}
	
	public void SetImgBg(Image imgBg){
		this.imgBg=imgBg;
	}
	
	public Image GetImgBg(){
		return imgBg;
	}
	
	public void SetImgType(int imgType){
		this.imgType=imgType;
	}
	
	public int GetImgType(){
		return this.imgType;
	}
	
	//setvisible
	public void SetVisible(boolean bImgBg){
		this.bImgBg=bImgBg;
	}
	
	public boolean IsVisible(){
		return this.bImgBg;
	}
	
	public void Paint(Graphics gra){
		
		if(imgBg!=null&&bImgBg){
			// Type 1 is what every SetImgBg overload sets. bFillRect chooses between drawLayer6
			// and drawLayer2, and type 2 uses drawLayer3.
			if(imgType==1){
				if(bFillRect){
					Control.getInstance().drawLayer6(gra, imgBg, x, y, dx, dy); 
				}else{
					Control.getInstance().drawLayer2(gra, imgBg, x, y, dx, dy);
				}
		     }else if(imgType==2){
			Control.getInstance().drawLayer3(gra, imgBg, x, y, dx, dy);

		 }
		}
		
	}
	
	
}


/**
 * Title line. Its colour comes from the enclosing box's nTitleColor.
 */
public class Title extends Rect{
	
	//title
	private  String strTitle;
	private  boolean bTitle;
	
	public void SetTitle(String strTitle){
		this.strTitle=strTitle;
	}
	
	public String GetTitle(){
		return this.strTitle;
	}
	
	//setvisible
	public void SetVisible(boolean bTitle){
		this.bTitle=bTitle;
	}
	
	public boolean IsVisible(){
		return this.bTitle;
	}
	
	public void Paint(Graphics gra){
		if(bTitle){
			gra.setColor(nTitleColor);
			// x is taken as the horizontal centre of the string and y as its top.
			gra.drawString(strTitle, x, y, Graphics.TOP | Graphics.HCENTER);
		}
		// Restores white after drawing so the content and buttons that follow start from the same
		// colour.
		gra.setColor(BaseCanvas.whiteColor);
	}
	
}

/**
 * Wrapped content text. The Split built from dx and the default font holds the line breaks. For
 * the default type, dy becomes the line count times the line height.
 */
public class Content extends Rect{
	
	//content
	private String strContent;
	private Split splitContent;
	private boolean bContent;
	private int nType;
	
	public void SetContent(String strContent){
		// The first call builds the Split and sets the height; for the default type, later calls
		// rebuild both from the new text.
		if (splitContent == null || nType != 1){
			this.splitContent = new Split(strContent,
					dx, BaseCanvas.defaultFont, true);
			this.dy = splitContent.getRowNum()
					* splitContent.getStrHeight();
			this.strContent = strContent;
			// Applies -3 as the spacing between characters of the wrapped text.
			splitContent.setTextHSpace(-3);//字间间隔
		}
		// Type 1 rebuilds the wrapping on every call but keeps the height from the first build.
		// SetType must therefore be called before SetContent for the rebuild to happen.
		if(nType==1){
			this.splitContent = new Split(strContent,
					dx, BaseCanvas.defaultFont, true);
			this.strContent = strContent;
			splitContent.setTextHSpace(-3);
		}
	}
	
	public String GetContent(){
		return this.strContent;
	}
	
	public void SetVisible(boolean bContent){
		this.bContent=bContent;
	}
	
	public boolean IsVisible(){
		return this.bContent;
	}
	
	public void SetType(int nType){
		this.nType =nType;
	}
	public int GetType(){
		return this.nType;
	}
	
	public void Paint(Graphics gra){
		
		if(splitContent!=null&&bContent){
			
			// Type 1 fills its rectangle with a solid colour first and draws with paintText; other
			// types draw straight onto the background with paintText2. Either way, text with more
			// than 100 lines is not drawn.
			if(nType==1){
				gra.setColor(0x3a341a);
				gra.fillRect(this.x, this.y, this.dx, this.dy);
				if (splitContent.getRowNum() > 100) {
					return;
				}
				splitContent.SetContentColor(nContentColor);
				splitContent.paintText(gra, 0, splitContent.getRowNum(), this.x, this.y);
			}else{
				if (splitContent.getRowNum() > 100) {
					return;
				}
				splitContent.SetContentColor(nContentColor);
				splitContent.paintText2(gra, 0, splitContent.getRowNum(), this.x, this.y);
			}
						
		}
		
		
	}
	}
	

/**
 * One selectable button. nStatus 1 is normal, 2 focused and 3 pressed; the image may be a strip
 * with one frame per status.
 */
public class ImageButton extends Rect{
	
	private int nIndex;
	private int nStatus;
	
	private Image imgButton;
	
	private String strText;
	
	private boolean bButton;
	
	private Image bufferImg;
	
  public void SetIndex(int nIndex)
  {
    this.nIndex = nIndex;
  }
  
  public int GetIndex()
  {
    return this.nIndex;
  }
  
  public void SetStatus(int nStatus)
  {
    this.nStatus = nStatus;
  }
  
  public int GetStatus()
  {
    return this.nStatus;
  }
  
  //setImage
  public void SetImage(Image imgButton) {
    this.imgButton = imgButton;
  }

  public Image GetImage() {
    return this.imgButton;
  }
  
  /**
   * The x, y, dx and dy arguments shadow the button's own rectangle and go straight to
   * BufferImage. The result is null if building the image failed.
   */
  public void SetBufferImage(Image srcImg, int x, int y, int dx, int dy){
    
	  bufferImg = BufferImage(srcImg, x, y, dx, dy);
  }
  
  public Image GetBufferImage(){
	  return bufferImg;
  }
  
  //settext
  public void SetText(String strText) {
    this.strText = strText;
  }

  public String GetText() {
    return this.strText;
  }
	
	//setvisible
	public void SetVisible(boolean bButton){
		this.bButton=bButton;
	}
	
	public boolean IsVisible(){
		return this.bButton;
	}
	
  public void Paint(Graphics gra){

	    if (imgButton != null && bButton) {

	      int nSrcX = 0;
	      int nSrcY = 0;
	      
	      
	      // A strip wider than the button picks its frame by status. Example: dx = 60 and status 2
	      // read from source x 60; any other status reads frame 0.
	      if(imgButton.getWidth()>dx){
		      // frame per status: normal, focused, pressed
		      switch (nStatus) {
		      case 1:
		        nSrcX = 0;
		        break;
		      case 2:
		        nSrcX = dx;
		        break;
		      case 3:
		        nSrcX = dx*2;
		        break;
		      default:
		        break;
		      }
	      }else if(imgButton.getWidth()==dx){
	    	  // A single-frame image gets a solid backdrop 10 pixels larger on each side. When
	    	  // focused, the prebuilt buffer of the same padded size is drawn over it.
	    	  gra.setColor(0x3a341a);
	    	  gra.fillRect(x-10, y-10, dx+20, dy+20);

		      gra.setColor(BaseCanvas.defaultColor);
		      switch (nStatus) {
		      case 2:
		    	  if(bufferImg!=null)
		        gra.drawImage(bufferImg, x-10, y-10, Graphics.TOP | Graphics.LEFT);
		        break;
		      default:
		        break;
		      } 
	      }
	 
	      gra.drawRegion(imgButton, nSrcX, nSrcY, dx, dy, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);

	      if (strText != null) {

	        //居中
	        int nTextW = Font.getDefaultFont().getSize() * strText.length();
	        int nTextH = Font.getDefaultFont().getHeight();
	        
	        // Centres the text using the same size-times-length width estimate as the title, and
	        // raises it 2 pixels.
	        int nTextX = x + ((dx - nTextW) >> 1);
	        int nTextY = y + ((dy - nTextH) >> 1)-2;
	        // Pressed buttons draw their label in the canvas's default colour; every other status
	        // uses white.
	        if (nStatus == 3) {
	          gra.setColor(BaseCanvas.defaultColor);
	        }else{
	          gra.setColor(BaseCanvas.whiteColor);
	        }
	        gra.drawString(strText, nTextX, nTextY, Graphics.TOP | Graphics.HCENTER);

	      }
	      
	    }
	  }
	
}

	/**
	 * Builds a mutable dx by dy image, fills it with the backdrop colour, then draws srcImg over
	 * it with drawLayer2. On any exception it prints the error and returns null, which
	 * ImageButton.Paint checks before drawing.
	 */
	public Image  BufferImage(Image srcImg, int x, int y, int dx, int dy){
		Image bufferImage = null;
	    try {
            bufferImage = Image.createImage(dx, dy);
            Graphics bufferGraphics = bufferImage.getGraphics();
            bufferGraphics.setColor(0x3a341a);
            bufferGraphics.fillRect(x, y, dx, dy);
    		Control.getInstance().drawLayer2(bufferGraphics, srcImg, x, y, dx, dy);//缓存按钮焦点图片处理
	    } catch (Exception ex) {
            System.out.println("Error createBufferImage for MsgBox!");
            ex.printStackTrace();
            bufferImage = null;
        }	return bufferImage;
	}
}
