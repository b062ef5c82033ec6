/*
 * Breaks a passage into display lines that fit a pixel width and paints a window of those lines.
 * Wrapping is done by measuring each character with a Font. The constructors and setData run
 * splitText and keep the resulting array and its row count. The paint methods read those rows and
 * move each row down by strHeight + textHSpace. The font field is static, so every instance shares
 * it: constructing any Split changes the font that setData and the short paint overloads use on
 * all the others. Static helpers for substring replacement, space padding and delimiter splitting
 * are included alongside.
 */
package com.valsaren.game.base;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * 文本自动分行
 */

public final class Split {
	// 文本序列
	private String[] sentense;

	// 行数
	private int row;

	// 文本框宽高
	private int boxWidth;

	// 字符串高
	private int strHeight;

	//字符串间距
	public int textHSpace;
	/**
	 * Besides the paint spacing, this gap feeds getStrHeight and getPageRowNum; getPageRowNum
	 * ignores a new value once it has cached a nonzero row count.
	 */
	public void setTextHSpace(int textHSpace)
	{
		this.textHSpace = textHSpace;
	}

	// 一屏最大行数
	private int onePageRowNum;

	// 文本
	private String passage;

	// 字体
	private static Font font;

	// 定义换行符符号 10为nwline的ASCII
	public static final int newlineSign = '\n';

	//描述中关键字的颜色
	public char keyChar[] = {'0','1','2','3','4','5','6','7','8','9',' ','(',')','/','+','x','A','B','C'};  		  //大段文字中需要使用关键文字颜色的关键字     
 
	/**
	 * In paintText2, characters found in this string advance by half the wide-character width plus
	 * 2 instead of the full width.
	 */
	public String  keyStr  = "0123456789 ()/+xABC%~";
	public  int color[] = {
      0xff4500,
      0xa3db80,
      0x16b3d4,
      0xffba15
	};
	
	/**
	 * paintText2 re-applies this colour before every character; paintText applies it once per
	 * call.
	 */
	public int nContentColor = 0xFFFFFF;
	
	// 构造函数
	public Split(String passage, int boxwidth) {
				// Delegates with the platform default font; a null font in the next constructor
				// falls back to the same default.
				this(passage, boxwidth,Font.getDefaultFont());
	}

	/**
	 * With a null passage, sentense stays null and row stays 0, so the row-based paint methods
	 * return without drawing.
	 */
	public Split(String passage, int boxwidth, Font _font) {
		onePageRowNum = 0;
		row = 0;
		this.passage = passage;
// 这里开始处理屏幕宽度
		font = _font;
		if (font == null){
			font = Font.getDefaultFont();
		}
		// The line height is taken once here; setData keeps it and does not re-measure.
		strHeight = font.getHeight(); // 获取指定字体的高度
		
// 开始处理本文中的文字
		if(passage != null) {
			sentense = splitText(passage, boxwidth, font); // 进行分行
			row = sentense.length;
		}
	}

	/**
	 * Script variant: 'k' acts as the line break and tag letters are wrapped without width; unlike
	 * the other constructor it also records boxWidth.
	 */
	public Split(String passage, int boxwidth, Font _font, boolean isScript) {
		onePageRowNum = 0;
		row = 0;
		this.passage = passage;
// 这里开始处理屏幕宽度
		font = _font;
		if (font == null)
			font = Font.getDefaultFont();
		strHeight = font.getHeight(); // 获取指定字体的高度
// 开始处理本文中的文字
		if(passage != null) {
			sentense = splitText(passage, boxwidth, font, isScript); // 进行分行
			row = sentense.length;
		}
		boxWidth = boxwidth;
	}
	
	public void SetContentColor(int nContentColor){
		this.nContentColor = nContentColor;
	}

	
	/**
	 * Null text is ignored and the previous lines stay. Otherwise it re-splits with the shared
	 * static font, and boxwidth is not stored.
	 */
	public void setData(String text, int boxwidth) {
// 开始处理本文中的文字
		if(text != null) {
			this.passage = text;
			sentense = splitText(passage, boxwidth, font); // 进行分行
			row = sentense.length;
		}
	}

	// 画文本
	public void paintText(Graphics g, int startRow, int viewRow, int x, int y) {
			paintText(g, startRow, viewRow, x, y, font);
	}
	
	public void paintText2(Graphics g, int startRow, int viewRow, int x, int y) {
	paintText2(g, startRow, viewRow, x, y, font);
	}
	
	// 画文本
	public void paintText(Graphics g, int x, int y) {
// 本文无内容则不画
		if (passage == null) {
			return;
		}
		// Draws the raw passage as one string, ignoring the wrapped rows and any newlines.
		g.setFont(font);
		g.drawString(passage, x, y, Graphics.TOP | Graphics.LEFT);
	}

	// 画文本，字符后跟颜色标签(r/g/b/y/p)时以对应颜色的粗体绘制
	public void paintText2(Graphics g, int startRow, int viewRow, int x, int y, Font _font) {
		
// 如果文本为空，则不画
		if (sentense == null) 
			return;
		
// 设置画字符串时用的字体
		g.setFont(_font);
// i:画第 i 行
		int nOffX = 0;
			// Every ordinary character advances by one wide-character width rather than its own
			// width, giving a fixed-pitch layout.
			nOffX = font.charWidth('空');
		for (int i = 0; i < viewRow; i++) {
			// 如果要画的行数超过了文本的行数，则画的行数为文本的真实行数
			if(startRow + i >= row) {
				break;
			}
			int nWidth = 0;
			
			for(int j = 0; j < sentense[startRow + i].length(); j ++)
			{
				String strCurrent = sentense[startRow + i].substring(j, j+1);
 
				//根据关键字设置字体
				g.setColor(nContentColor);
				// Reset before each character so a tagged character's colour and bold font do not
				// carry over to the next one.
				g.setFont(BaseCanvas.defaultFont);
				//下一个字符为颜色标签时设置颜色和粗体
				if(j + 2 <= sentense[startRow + i].length()){
					String strNext = sentense[startRow + i].substring(j+1, j+2);
					if(strNext.equals("r"))
					{
						
						g.setColor(16729344);
						g.setFont(BaseCanvas.boldFont);
					}
					else if(strNext.equals("g"))
					{
						g.setColor(10738560);
						g.setFont(BaseCanvas.boldFont);
					}
					else if(strNext.equals("b"))
					{
						g.setColor(1487828);
						g.setFont(BaseCanvas.boldFont);
					}
					else if(strNext.equals("y"))
					{
						g.setColor(16759317);
						g.setFont(BaseCanvas.boldFont);
					}
					else if(strNext.equals("p"))
					{
						g.setColor(6684927);
						g.setFont(BaseCanvas.boldFont);
					}
				}				
				// 颜色标签本身不画
				if("rgbyp".indexOf(strCurrent)!=-1)
				{
					continue;
				}
				
				boolean isKeyChar = false;
				// Narrow advance for key characters: with nOffX 12, a digit moves the pen by 6+2=8
				// while other characters move it by 12.
				if(keyStr.indexOf(strCurrent) != -1)
				{
					isKeyChar = true;
					g.drawString(strCurrent, x + nWidth, y + (strHeight + textHSpace) * i, Graphics.TOP | Graphics.LEFT);
					nWidth += (nOffX >> 1) + 2;
				}
				
				if(isKeyChar == false)
				{
					g.drawString(strCurrent, x + nWidth, y + (strHeight + textHSpace) * i, Graphics.TOP | Graphics.LEFT);
					nWidth = nWidth + nOffX;
				}
			}
		}
	}
	
	// 画文本
	public void paintText(Graphics g, int startRow, int viewRow, int x, int y, Font _font) {
		
// 如果文本为空，则不画
		if (sentense == null) 
			return;
		
// 设置画字符串时用的字体
		g.setFont(_font);
		g.setColor(nContentColor);
// i:画第 i 行
		for (int i = 0; i < viewRow; i++) {
			// 如果要画的行数超过了文本的行数，则画的行数为文本的真实行数
			if(startRow + i >= row) {
				break;
			}	
			// Row i is placed relative to the first shown row. With strHeight 12, textHSpace 2 and
			// i=3, it is drawn at y+42.
			g.drawString(sentense[startRow + i], x, y + (strHeight+textHSpace) * i, Graphics.TOP | Graphics.LEFT);
		}
	}

	// 获取行数
	public int getRowNum() {
		return row;
	}

	// 获取文本框宽
	public int getBoxWidht() {
		return boxWidth;
	}

	// 获取字体高
	public int getStrHeight() {
		return (strHeight+textHSpace);
	}

	// 获取一屏的最大显示行数
	public int getPageRowNum(int h) {
// 如果还没有计算过一屏的行数，则计算其并返回其值。
		if(onePageRowNum == 0) {
			// Computed only while the cache is 0, so later calls ignore h. If h is smaller than
			// one line pitch the result is 0 and it is recomputed next time.
			onePageRowNum = h / (strHeight+textHSpace);
		}
		return onePageRowNum;
	}

	// 文本自动分行
	public static String[] splitText(String text, int width, Font font) {
		int x = 0;
		int count = 1;
		char []temp = text.toCharArray();
		Vector vector = new Vector();
		int start = 0;
		for(int i = 0; i < text.length(); i++) {
			if(temp[i] == newlineSign) {
				x = 0;
				count++;
				vector.addElement(text.substring(start, i));
				start = i + 1;
			} else {
				if(width - x < font.charWidth(temp[i])) {
					x = 0;
					count++;
					vector.addElement(text.substring(start, i));
					start = i;
				}
				x += font.charWidth(temp[i]);
			}
		}
		// The remainder is always appended, so empty text gives one empty row and a trailing
		// newline gives a trailing empty row.
		vector.addElement(text.substring(start));
		// Each count++ is paired with an addElement, and the initial 1 with the final append, so
		// the array is exactly filled.
		String[] str = new String[count];
		for(int i = 0; i < vector.size(); i++) {
			str[i] = (String)vector.elementAt(i);
		}
		return str;
	}

	// 文本自动分行，脚本模式下以'k'作为换行符
	public static String[] splitText(String text, int width, Font font, boolean isScript) {
		// This local shadows the static newlineSign. In script mode every literal 'k' breaks the
		// line.
		char newlineSign = '\n';
		if (isScript)
		{
			newlineSign = 'k';
		}
		int x = 0;
		int count = 1;
		int count1 = 1;
		char []temp = text.toCharArray();
		Vector vector = new Vector();
		int start = 0;
		for(int i = 0; i < text.length(); i++) {
			if(temp[i] == newlineSign) {
				x = 0;
				count++;
				vector.addElement(text.substring(start, i));
				start = i + 1;
			} else {
				// Tag letters add no width. If one would overflow, the line is cut after it (i+1)
				// so the tag stays with the character it colours.
				if("rgbyp".indexOf(temp[i])!=-1) //rgbyp
				{
					if (x + font.charWidth(temp[i])>width)
					{
						if (count1 == 1)//只输出一次
							strWidth = "f:" + BaseCanvas.defaultFont.getSize() + "|x:" + x + "|c:" + font.charWidth(temp[i]) + "|w:" + width;
						x = 0;
						count++;
						count1++;
						vector.addElement(text.substring(start, i+1));
						start = i+1;
					}
					continue;
				}
				
				if( x + font.charWidth(temp[i]) > width) {
					if (count1 == 1)//只输出一次
						strWidth = "f:" + BaseCanvas.defaultFont.getSize() + "|x:" + x + "|c:" + font.charWidth(temp[i]) + "|w:" + width;
					x = 0;
					count++;
					count1++;
					vector.addElement(text.substring(start, i));
					start = i;
				}
				x += font.charWidth(temp[i]);
			}
		}
		vector.addElement(text.substring(start));
		String[] str = new String[count];
		for(int i = 0; i < vector.size(); i++) {
			str[i] = (String)vector.elementAt(i);
		}
		if (vector!=null)
		{
			vector.removeAllElements();
			vector = null;
		}
		return str;
	}

	public static String strWidth = null;
	/**
	 * <p>
	 * 参数定义：
	 * </p>
	 * 
	 * @param 源字符串
	 * @param 目标局部字符串
	 * @param 将要换上去的局部字符串
	 */
	public static String replace(String srcStr, String oldStr, String newStr) {
		if (srcStr == null)
			return null;

		if (oldStr == null || (oldStr.length() <= 0)
				|| srcStr.indexOf(oldStr) == -1)
			return srcStr;

		if (newStr == null)
			newStr = "";

		if (oldStr.equals(newStr))
			return srcStr;

		StringBuffer sb = new StringBuffer();
		int i = 0, j = 0;
		int srclen = srcStr.length();
		int oldlen = oldStr.length();

		do {
			j = srcStr.indexOf(oldStr, i);
			if (j == -1) {// 未找到要替换的子串时
				sb.append(srcStr.substring(i, srclen));
				i = srclen;
			} else {
				sb.append(srcStr.substring(i, j));
				sb.append(newStr);
				i = j + oldlen;
			}
		} while (i < srclen && j != -1);

		return sb.toString();
	}

	/*
	 * 在某个字符串的制定区域之间添加空格 <p> 参数定义： </p>
	 * 
	 * @param src 为要处理的原字符串
	 * 
	 * @param start 为开始添加的位置 由0开始， 添加为 位置前添加空格
	 * 
	 * @param end 为结束添加的位置 ，由1开始，添加为 位置前添加空格
	 * 
	 * @param font 将要画的字符串的字体
	 * 
	 * @param targetlen 为 最大允许显示长度
	 * 
	 * Example: String src = "当前等级为2级经验"; start= 5; end= 7;
	 * targetlen=80;
	 * result= '当前等级为 2 级 经验' 
	 */
	public static String parseStringLen(String src, int start, int end,
			Font font, int targetlen) {
		// Spreads the characters in [start,end) with spaces, doubling the space run each round,
		// and returns the last version that still fits targetlen. With src 60 px, a 3 px space,
		// two characters and target 80: src fits, 1 space gives 66, 2 spaces give 72, and 4 spaces
		// give 84, which stops the loop, so the 2-space version is returned.
		if (src == null || src.length() <= 0)
			return src;
		if (start >= end || font == null || targetlen < 0)
			return src;

		String space = " ";
		int len = (end - start);
		int spacelen = font.stringWidth(space);
		// 原字符串的目标长度
		int srclen = font.stringWidth(src);

		// 如果计算出的最大值大于了 限定的最大值，需要压缩 不再处理
		if ((srclen + spacelen * len) > targetlen) {
			// Even one space per character would not fit, so the text is returned unpadded.
			return src;
		} else {// 计算可以允许的最大值
			String startStr = src.substring(0, start);
			String endStr = src.substring(end, src.length());
			StringBuffer sb = new StringBuffer(src);
			String re = null;
			while (font.stringWidth(sb.toString()) <= targetlen) {
				re = sb.toString();
				sb.delete(0, sb.length());
				sb.append(startStr);
				for (int i = 0; i < len; i++) {
					sb.append(src.charAt(start + i));
					sb.append(space);
				}
				sb.append(endStr);
				space = space + space;
			}

			return re;

		}
	}
	
	/** 
	 * 将一个字串按指定的需求分割为数组
	 * @param str 需要进行分割的字串
	 * @param delimiter 分隔符
	 * @return 返回为分切后的字串数组 
	 */
	static public String[] split(String str, String delimiter) {
		// Null gives null; a blank or whitespace-only string comes back as a single element.
		if (str == null) {
			return null;
		}
		
		if (str.trim().equals("")) {
			return new String[] { str };
		}

		//	遍历字符串，统计分隔符出现的次数
		int count = 0;
		int tmp=0;
		// The first pass counts delimiter occurrences to size the array as count+1.
		while(tmp<str.length()){
			if(str.indexOf(delimiter,tmp)==-1){
				break;
			}
			tmp=str.indexOf(delimiter,tmp)+1;
			count++;
		}

		if (count == 0) {
			String[] tmp2 = new String[1];
			tmp2[0] = str;
			return tmp2;
		}

		String[] astr = new String[count+1];

		int j;	// 字串开始位置
		int i;	// 分隔符所在位置
		
		int s=0;
		i=0;
		j=0;

		i = str.indexOf(delimiter);

		s = 0;

		// The second pass cuts between delimiters, so adjacent delimiters yield empty strings:
		// split("a,,b", ",") gives ["a","","b"].
		while(i < str.length() && i != -1) {
			astr[s]=str.substring(j,i);
			s++;
			j=i+delimiter.length();
			i = str.indexOf(delimiter,j);
		}

		// The text after the last delimiter, possibly empty, fills the final slot.
		astr[s]=str.substring(j);

		return astr;


	}

}
