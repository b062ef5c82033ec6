/*
 * Draws the game's user-interface pieces onto a MIDP Graphics: buttons cut from state strips,
 * menus, grids and paged grids of buttons, nine-slice windows, scrolling text, digit-strip
 * numbers, and recoloured copies of images built from pixel arrays. Most drawing methods use one
 * of two layouts: a source image split into equal side-by-side state frames (1-based status for
 * the drawButton family, 0-based for drawButton4 and drawMenu4), or an image cut into a 3x3 grid
 * of corner, edge and centre tiles. The grid, menu and paging methods work out positions and then
 * call drawButton, drawButton2 or drawButton3 for each cell. The one piece of changing state is
 * the blink counter seconds. The Time thread started by StartTimer updates it until KillTimer
 * clears the thread field, and drawButton3 (and so drawMenu2) reads its parity. Callers reach the
 * methods through the lazily created instance from getInstance, except scale, which is static.
 */
package com.valsaren.j2me.ninja.util;

import com.valsaren.game.base.BaseCanvas;
import com.valsaren.game.base.Util;
import com.valsaren.game.base.lVector;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.lcdui.game.Sprite;

/*
控件绘制类
 */
public class Control {
  /*
  构造函数
   */
  private Control() {
  }

//实体对象
  private static Control control;

  /**
   * Creates the instance on the first call and returns that same object on every later call; the
   * constructor is private, so every caller shares one blink counter and timer.
   */
  public static Control getInstance() {
    if (control == null) {
      control = new Control();
    }
    return control;
  }

//初始化
  public void Init() {
  }

//============================================
  //重绘按钮
  public void drawButton(Graphics gra, Image src, int x_dest, int y_dest,
                         String str, byte status, int statusNum) {
    //clip参数
    int x_src = 0;
    int y_src = 0;
    int width = 0;
    int height = 0;
    int offX = 0;
    int offY = 0;

    // statusNum is the number of equal-width state frames laid side by side in src, and status
    // (1-based) picks the frame. For example, a 200-px strip with statusNum 2 and status 2 clips
    // from x=100 with width 100. A status outside the listed cases keeps x_src at 0 (the first
    // frame), and a statusNum other than 2 or 3 leaves width at 0.
    if (statusNum == 2) {
      switch (status) { //1:普通状态,2:选中状态

        case 1:
          x_src = 0;
          break;
        case 2:
          x_src = src.getWidth() >> 1;
          break;
        default:
          break;
      }
      width = src.getWidth() >> 1;
    } else if (statusNum == 3) {
      // With three frames each start comes from integer division: for a 100-px strip the frames
      // start at 0, 33 and 33*2=66, each 33 px wide.
      switch (status) { //1:普通状态,2:选中状态,3:不可用
        case 1:
          x_src = 0;
          break;
        case 2:
          x_src = src.getWidth() / 3;
          break;
        case 3:
          x_src = src.getWidth() / 3 * 2;
          break;
        default:
          break;
      }
      width = src.getWidth() / 3;
    }
    height = src.getHeight();
    // The text is centred using a fixed estimate of 13 px per character and a 20-px line height,
    // not the font's real metrics. For example, a 120x40 frame with "Play" gives
    // offX=(120-52)>>1=34 and offY=10. Strings wider than the frame give a negative offX, so the
    // text starts left of the button.
    offX = (width - str.length() * 13) >> 1;
    offY = (height - 20) >> 1;
    // The frame is drawn before the string so the text lands on top.
    gra.drawRegion(src, x_src, y_src, width, height, Sprite.TRANS_NONE, x_dest, y_dest,
                   Graphics.TOP | Graphics.LEFT);
    gra.drawString(str, x_dest + offX, y_dest + offY,
                   Graphics.TOP | Graphics.LEFT);
  }

  /**
   * Picks the frame the same way as drawButton, but the label is an image centred with its real
   * size: a 100x40 frame with a 60x20 label gives offsets (20,10).
   */
  public void drawButton2(Graphics gra, Image src, int x_dest, int y_dest,
                          Image img, byte status, int statusNum) {
    //clip参数
    int x_src = 0;
    int y_src = 0;
    int width = 0;
    int height = 0;
    int offX = 0;
    int offY = 0;

    if (statusNum == 2) {
      switch (status) { //1:普通状态,2:选中状态

        case 1:
          x_src = 0;
          break;
        case 2:
          x_src = src.getWidth() >> 1;
          break;
        default:
          break;
      }
      width = src.getWidth() >> 1;
    } else if (statusNum == 3) {
      switch (status) { //1:普通状态,2:选中状态,3:不可用
        case 1:
          x_src = 0;
          break;
        case 2:
          x_src = src.getWidth() / 3;
          break;
        case 3:
          x_src = src.getWidth() / 3 * 2;
          break;
        default:
          break;
      }
      width = src.getWidth() / 3;
    }
    height = src.getHeight();

    // Leaves the Graphics colour white for whatever draws next; drawRegion and drawImage do not
    // depend on the current colour.
    gra.setColor(255, 255, 255);
    offX = (width - img.getWidth()) >> 1;
    offY = (height - img.getHeight()) >> 1;
    gra.drawRegion(src, x_src, y_src, width, height, Sprite.TRANS_NONE, x_dest, y_dest,
                   Graphics.TOP | Graphics.LEFT);
    gra.drawImage(img, x_dest + offX, y_dest + offY,
                  Graphics.TOP | Graphics.LEFT);
  }

  /**
   * Blink counter. While the ticker runs it steps 2, 1, 0, 2, ... every 150 ms; KillTimer puts it
   * back to 2, and drawButton3 only looks at whether it is even.
   */
  private int seconds = 2;
  /**
   * Holds the ticker thread and also acts as its run flag: the thread keeps looping only while
   * this field is non-null.
   */
  private Time time;

  /**
   * Stores a new ticker in time before starting it, so the run loop sees a non-null field from its
   * first check; pair each start with KillTimer to stop the counter.
   */
  public void StartTimer() {
    time = new Time(this);
    time.start();
  }

  /**
   * Ticker thread that holds its owner and rereads owner.time and owner.seconds on each pass, so
   * setting owner.time to null or to a newer ticker ends it.
   */
  static class Time
      extends Thread {
    final Control owner;

    Time(Control control) {
      this.owner = control;
    }

    public void run() {
      System.out.println("Time Running ...");
      // Trace from the initial 2: the ticks give 1, 0, 2, 1, 0, 2 ..., so the value is even on two
      // of every three ticks and drawButton3 shows the selected frame about two thirds of the
      // time.
      while (this.owner.time == this) {
        if (this.owner.seconds != 0) {
          this.owner.seconds--;
        } else {
          this.owner.seconds = 2;
        }
        // The 150 ms sleep sets the blink rate. Any exception from sleep, such as an interrupt, is
        // caught and ignored, and the loop goes on to its next check.
        try {
          Thread.sleep(150L);
        } catch (Exception ex) {
        }
      } //while
    } //run
  }

  /**
   * Clearing time lets the ticker exit at its next loop check. Resetting seconds to 2 (even) makes
   * drawButton3 show the selected frame steadily afterwards. Nothing changes if no timer was
   * started.
   */
  public void KillTimer() {
    if (time != null) {
      time = null;
      seconds = 2;
    }
  }

  /**
   * Chooses frames like drawButton2, except that in a three-frame strip the selected state blinks,
   * and the label image sits at a fixed left inset instead of being centred horizontally.
   */
  public void drawButton3(Graphics gra, Image src, int x_dest, int y_dest,
                          Image img, byte status, int statusNum) {
    //clip参数
    int x_src = 0;
    int y_src = 0;
    int width = 0;
    int height = 0;
    int offX = 0;
    int offY = 0;

    if (statusNum == 2) {
      switch (status) { //1:普通状态,2:选中状态

        case 1:
          x_src = 0;
          break;
        case 2:
          x_src = src.getWidth() >> 1;
          break;
        default:
          break;
      }
      width = src.getWidth() >> 1;
    } else if (statusNum == 3) {
      switch (status) { //1:普通状态,2:选中状态(闪烁),3:不可用
        case 1:
          x_src = 0;
          break;
        case 2:
          // An even seconds shows the selected frame and an odd one shows the normal frame. When
          // the ticker is not running, seconds stays at 2, so the selected frame shows without
          // blinking.
          if (seconds % 2 == 0) {
            x_src = src.getWidth() / 3;
          } else {
            x_src = 0;
          }
          break;
        case 3:
          x_src = src.getWidth() / 3 * 2;
          break;
        default:
          break;
      }
      width = src.getWidth() / 3;
    }
    height = src.getHeight();
    gra.setColor(255, 255, 255);

    // The label always starts 30 px from the button's left edge and is centred only vertically.
    offX = 30;
    offY = (height - img.getHeight()) >> 1;
    gra.drawRegion(src, x_src, y_src, width, height, Sprite.TRANS_NONE, x_dest, y_dest,
                   Graphics.TOP | Graphics.LEFT);
    gra.drawImage(img, x_dest + offX, y_dest + offY,
                  Graphics.TOP | Graphics.LEFT);
  }

  /**
   * img holds imgStatusNum button frames side by side, and str holds strStatusNum label frames
   * stacked top to bottom. imgStatus and strStatus are 0-based indexes. For example, a 300-px img
   * with 3 frames and imgStatus 2 clips from x=200 with width 100; a 90-px-tall str with 3 frames
   * and strStatus 1 clips from y=30.
   */
  public void drawButton4(Graphics gra, Image img, Image str, int imgStatusNum,
                          int strStatusNum, int nX, int nY, int imgStatus,
                          int strStatus) {
    int nImgWidth = img.getWidth() / imgStatusNum;
    int nImgHeight = img.getHeight();
    int nStrWidth = str.getWidth();
    int nStrHeigth = str.getHeight() / strStatusNum;
    int nImgX = nImgWidth * imgStatus;
    int nStrY = nStrHeigth * strStatus;
    // The label frame is centred inside the button frame: an 80x30 button and a 60x20 label give
    // offsets (10,5).
    int offX = (nImgWidth - nStrWidth) >> 1;
    int offY = (nImgHeight - nStrHeigth) >> 1;

    gra.drawRegion(img, nImgX, 0, nImgWidth, nImgHeight, Sprite.TRANS_NONE, nX, nY,
                   Graphics.TOP | Graphics.LEFT);
    gra.drawRegion(str, 0, nStrY, nStrWidth, nStrHeigth, Sprite.TRANS_NONE, nX + offX,
                   nY + offY, Graphics.TOP | Graphics.LEFT);
  }

  //========================================================
  public void drawMatrixButton(Graphics gra, Image src, int x_dest, int y_dest,
                               String[][] str, byte[][] status, int statusNum) {
    //clip参数
    int width = 0;
    int height = 0;
    // Cells are exactly one frame wide and one frame high with no gap, so button (i,j) is drawn at
    // x_dest+width*j, y_dest+height*i.
    if (statusNum == 2) {
      width = src.getWidth() >> 1;
    } else if (statusNum == 3) {
      width = src.getWidth() / 3;
    }
    height = src.getHeight();
    for (int i = 0; i < str.length; i++) {
      // Every row is walked to the length of row 0, so each row of str and status must have at
      // least as many entries as the first row.
      for (int j = 0; j < str[0].length; j++) {
        drawButton(gra, src, x_dest + width * j, y_dest + height * i,
                   str[i][j], status[i][j], statusNum);
      }
    }
  }

  /**
   * Flat row-major variant: id=i*col+j, so with col 3 the item at row 1, column 1 is id 4. Both
   * arrays need at least row*col entries.
   */
  public void drawMatrixButton(Graphics gra, Image src, int x_dest, int y_dest,
                               String[] str, byte[] status, int statusNum,
                               int row, int col) {
    //clip参数
    int id = 0; //下标
    int width = 0;
    int height = 0;
    if (statusNum == 2) {
      width = src.getWidth() >> 1;
    } else if (statusNum == 3) {
      width = src.getWidth() / 3;
    }
    height = src.getHeight();
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        id = i * col + j;
        drawButton(gra, src, x_dest + width * j, y_dest + height * i, str[id],
                   status[id], statusNum);
      }
    }
  }

  /*
   分页绘制按钮矩阵, currentPage 从1开始, pageCount 为每页按钮数
   各页按钮均绘制在第一页按钮的位置上
   */

  public void drawMatrixButtonPage(Graphics gra, Image src, int x_dest,
                                   int y_dest, String[] str, byte[] status,
                                   int statusNum, int col, int pageCount,
                                   int currentPage) {
    //clip参数
    int row = 0; //行数
    // pageCount items make a page, and ids are flat indexes into str and status. The loop records
    // the screen slots of ids 0..pageCount-1 (the first page's layout), and the items of
    // currentPage (1-based) are drawn into those same slots in order, so every page reuses the
    // first page's positions.
    int id = 0; //下标
    int width = 0;
    int height = 0;
    int currentPageStartID = 0; //当前页的起始ID
    int currentPageEndID = 0; //当前页的结束ID
    int currentPageOneStartID = 0; //第一页的起始ID
    int currentPageOneEndID = 0; //第一页的结束ID
    // Slot coordinates indexed 0..pageCount-1; they are filled only while id is below pageCount.
    int[] pageOneX = new int[pageCount]; //第一页的X坐标
    int[] pageOneY = new int[pageCount]; //第一页的Y坐标
    // 当要显示的元素个数不能被col整除时, 需多加一行显示多余元素
    int m = str.length / col;
    int n = str.length % col;
    row = m + (n > 0 ? 1 : 0); //显示行数
    // 当元素个数不能被pageCount整除时, 最后一页显示多余元素
    int mm = str.length / pageCount;
    int nn = str.length % pageCount;

    // Trace: 7 items, col 2, pageCount 4, currentPage 2. This gives row=4, mm=1 and nn=3. Start is
    // 4, and since 2>mm the end is 4+3-1=6, so items 4, 5 and 6 go into slots 0, 1 and 2. When the
    // item count is an exact multiple of pageCount, nn is 0, so a page number past the last gives
    // end=start-1 and nothing is drawn.
    currentPageStartID = pageCount * (currentPage - 1);
    if (currentPage <= mm) {
      currentPageEndID = currentPageStartID + pageCount - 1;
    } else {
      currentPageEndID = currentPageStartID + nn - 1;
    }
    currentPageOneStartID = pageCount * 0;
    currentPageOneEndID = currentPageOneStartID + pageCount - 1;

    if (statusNum == 2) {
      width = src.getWidth() >> 1;
    } else if (statusNum == 3) {
      width = src.getWidth() / 3;
    }
    height = src.getHeight();
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        id = i * col + j;
        // The slot is recorded before the draw check in the same iteration. On page 1, slot id is
        // read straight after it is written. On later pages the slots were filled in earlier
        // iterations, because id only increases.
        if (id >= currentPageOneStartID && id <= currentPageOneEndID) {
          pageOneX[id] = x_dest + width * j;
          pageOneY[id] = y_dest + height * i;

        }
        // id-currentPageStartID turns the item into its slot number. Ids past the page end,
        // including the padding cells when row*col exceeds the item count, are skipped.
        if (id >= currentPageStartID && id <= currentPageEndID) {
          drawButton(gra, src, pageOneX[id - currentPageStartID],
                     pageOneY[id - currentPageStartID], str[id], status[id],
                     statusNum);
        }
      }
    }
  }

  /**
   * Same paging scheme as drawMatrixButtonPage, but the item count comes from status.length and
   * each label is an image drawn by drawButton2, so img needs at least as many entries as status.
   */
  public void drawMatrixButtonPage2(Graphics gra, Image src, int x_dest,
                                    int y_dest, Image[] img, byte[] status,
                                    int statusNum, int col, int pageCount,
                                    int currentPage) {
    //clip参数
    int row = 0; //行数
    int id = 0; //下标
    int width = 0;
    int height = 0;
    int currentPageStartID = 0; //当前页的起始ID
    int currentPageEndID = 0; //当前页的结束ID
    int currentPageOneStartID = 0; //第一页的起始ID
    int currentPageOneEndID = 0; //第一页的结束ID
    int[] pageOneX = new int[pageCount]; //第一页的X坐标
    int[] pageOneY = new int[pageCount]; //第一页的Y坐标
    // 当要显示的元素个数不能被col整除时, 需多加一行显示多余元素
    int m = status.length / col;
    int n = status.length % col;
    row = m + (n > 0 ? 1 : 0); //显示行数
    // 当元素个数不能被pageCount整除时, 最后一页显示多余元素
    int mm = status.length / pageCount;
    int nn = status.length % pageCount;

    currentPageStartID = pageCount * (currentPage - 1);
    if (currentPage <= mm) {
      currentPageEndID = currentPageStartID + pageCount - 1;
    } else {
      currentPageEndID = currentPageStartID + nn - 1;
    }
    currentPageOneStartID = pageCount * 0;
    currentPageOneEndID = currentPageOneStartID + pageCount - 1;

    if (statusNum == 2) {
      width = src.getWidth() >> 1;
    } else if (statusNum == 3) {
      width = src.getWidth() / 3;
    }
    height = src.getHeight();
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        id = i * col + j;
        if (id >= currentPageOneStartID && id <= currentPageOneEndID) {
          pageOneX[id] = x_dest + width * j;
          pageOneY[id] = y_dest + height * i;

        }
        if (id >= currentPageStartID && id <= currentPageEndID) {
          drawButton2(gra, src, pageOneX[id - currentPageStartID],
                      pageOneY[id - currentPageStartID], img[id], status[id],
                      statusNum);
        }
      }
    }
  }

  //============================================
  //重绘菜单
  public void drawMenu(Graphics gra, Image src, int x_dest, int y_dest,
                       String[] str, int dir, byte[] status, int statusNum) {
    //clip参数
    int width = 0;
    int height = 0;
    if (statusNum == 2) {
      width = src.getWidth() >> 1;
    } else if (statusNum == 3) {
      width = src.getWidth() / 3;
    }
    height = src.getHeight();
    // dir 1 lays the buttons in one row at frame-width pitch, and dir 2 in one column at
    // frame-height pitch; any other dir draws nothing. status needs at least str.length entries.
    if (dir == 1) { //水平
      for (int i = 0; i < str.length; i++) {
        drawButton(gra, src, x_dest + width * i, y_dest, str[i], status[i],
                   statusNum);
      }
    } else if (dir == 2) { //垂直
      for (int i = 0; i < str.length; i++) {
        drawButton(gra, src, x_dest, y_dest + height * i, str[i], status[i],
                   statusNum);
      }
    }
  }

  //重绘菜单
  public void drawMenu2(Graphics gra, Image src, int x_dest, int y_dest,
                        Image[] txt, int dir, byte[] status, int statusNum) {
    //clip参数
    int width = 0;
    int height = 0;
    if (statusNum == 2) {
      width = src.getWidth() >> 1;
    } else if (statusNum == 3) {
      width = src.getWidth() / 3;
    }
    height = src.getHeight();

    // Uses drawButton3, so a selected item blinks while the timer runs. Vertically each item gets
    // an extra 2-px gap, so item 3 sits at y_dest+3*height+6, while the horizontal layout has no
    // gap.
    if (dir == 1) { //水平
      for (int i = 0; i < txt.length; i++) {
        drawButton3(gra, src, x_dest + width * i, y_dest, txt[i], status[i],
                    statusNum);
      }
    } else if (dir == 2) { //垂直
      for (int i = 0; i < txt.length; i++) {
        drawButton3(gra, src, x_dest, y_dest + height * i + 2 * i, txt[i],
                    status[i], statusNum);
      }
    }
  }

  public void drawMenu4(Graphics gra, Image img, Image str, int imgStatusNum,
                        int strStatusNum, int[] status, int imgStatus,
                        int strStatus, int nDefX, int nDefY, int nX, int nY,
                        byte nDir) {
    // Each entry of status is the label frame index for one menu item. An item whose value equals
    // strStatus counts as current: it is drawn from the nX/nY origin with button frame imgStatus.
    // Every other item uses the nDefX/nDefY origin with button frame 0, so the current item can be
    // shifted away from the rest.
    int nImgWidth = img.getWidth() / imgStatusNum;
    int nImgHeight = img.getHeight();
    int nStrWidth = str.getWidth();
    int nStrHeigth = str.getHeight() / strStatusNum;
    // Pitch adds a 10-px gap between rows and a 5-px gap between columns; 80x30 frames give a
    // column step of 85 and a row step of 40.
    int nRowHeight = nImgHeight + 10;
    int nColWidth = nImgWidth + 5;
    int nImgX = 0;
    int nStrY = 0;
    int offX = (nImgWidth - nStrWidth) >> 1;
    int offY = (nImgHeight - nStrHeigth) >> 1;
    if (nDir == 1) {
      for (int i = 0; i < status.length; i++) {
        nStrY = nStrHeigth * status[i];
        // Every entry equal to strStatus gets the current styling, duplicates included, and all of
        // them are placed from the nX/nY origin.
        if (status[i] == strStatus) {
          nImgX = nImgWidth * imgStatus;
          gra.drawRegion(img, nImgX, 0, nImgWidth, nImgHeight, Sprite.TRANS_NONE,
                         nX + nColWidth * i, nY, Graphics.TOP | Graphics.LEFT);
          gra.drawRegion(str, 0, nStrY, nStrWidth, nStrHeigth, Sprite.TRANS_NONE,
                         nX + offX + nColWidth * i, nY + offY,
                         Graphics.TOP | Graphics.LEFT);

        } else {
          nImgX = 0;
          gra.drawRegion(img, nImgX, 0, nImgWidth, nImgHeight, Sprite.TRANS_NONE,
                         nDefX + nColWidth * i, nDefY,
                         Graphics.TOP | Graphics.LEFT);
          gra.drawRegion(str, 0, nStrY, nStrWidth, nStrHeigth, Sprite.TRANS_NONE,
                         nDefX + offX + nColWidth * i, nDefY + offY,
                         Graphics.TOP | Graphics.LEFT);

        }
      }
    } else if (nDir == 2) {
      for (int i = 0; i < status.length; i++) {
        nStrY = nStrHeigth * status[i];
        if (status[i] == strStatus) {
          nImgX = nImgWidth * imgStatus;
          gra.drawRegion(img, nImgX, 0, nImgWidth, nImgHeight, Sprite.TRANS_NONE, nX,
                         nY + nRowHeight * i, Graphics.TOP | Graphics.LEFT);
          gra.drawRegion(str, 0, nStrY, nStrWidth, nStrHeigth, Sprite.TRANS_NONE, nX + offX,
                         nY + offY + nRowHeight * i,
                         Graphics.TOP | Graphics.LEFT);

        } else {
          nImgX = 0;
          gra.drawRegion(img, nImgX, 0, nImgWidth, nImgHeight, Sprite.TRANS_NONE, nDefX,
                         nDefY + nRowHeight * i, Graphics.TOP | Graphics.LEFT);
          gra.drawRegion(str, 0, nStrY, nStrWidth, nStrHeigth, Sprite.TRANS_NONE, nDefX + offX,
                         nDefY + offY + nRowHeight * i,
                         Graphics.TOP | Graphics.LEFT);

        }
      }
    }
  }

//============================================================

  /**
   * 在剪裁区域内绘制滚动文字
   * @param gra Graphics
   * @param clipX int
   * @param clipY int
   * @param clipWidth int
   * @param clipHeight int
   * @param str String
   * @param x int
   * @param y int
   */
  public void drawScrollBar(Graphics gra, int clipX, int clipY, int clipWidth,
                            int clipHeight, String str, int x, int y) {
    int clipXSrc = 0;
    int clipYSrc = 0;
    int clipWidthSrc = 0;
    int clipHeightSrc = 0;

    // The caller's clip is saved before setClip, because setClip replaces the clip rather than
    // intersecting with it. The clip, font and colour are put back afterwards, so later drawing is
    // not cut to the text window.
    clipXSrc = gra.getClipX();
    clipYSrc = gra.getClipY();
    clipWidthSrc = gra.getClipWidth();
    clipHeightSrc = gra.getClipHeight();
    gra.setClip(clipX, clipY, clipWidth, clipHeight);
    gra.setFont(BaseCanvas.boldFont);
    gra.setColor(16775031);
    // Draws the string once at x; scrolling comes from the caller moving x between frames, and the
    // clip hides the parts outside the window.
    gra.drawString(str, x, y, Graphics.TOP | Graphics.LEFT);
    gra.setColor(BaseCanvas.defaultColor);
    gra.setFont(BaseCanvas.defaultFont);
    gra.setClip(clipXSrc, clipYSrc, clipWidthSrc, clipHeightSrc);

  }

  /**
   * Draws one frame of a right-to-left ticker and returns the x to pass in next time.
   */
  public int drawScrollBar2(Graphics gra, int clipX, int clipY, int clipWidth,
                            int clipHeight, String str, int x, int y) {
    int clipXSrc = 0;
    int clipYSrc = 0;
    int clipWidthSrc = 0;
    int clipHeightSrc = 0;
    // The text width is estimated at 16 px per character rather than measured, and nSpeed is the
    // step in pixels per call.
    int nWidth = str.length() * 16;
    int nSpeed = 5;

    clipXSrc = gra.getClipX();
    clipYSrc = gra.getClipY();
    clipWidthSrc = gra.getClipWidth();
    clipHeightSrc = gra.getClipHeight();
    gra.setClip(clipX, clipY, clipWidth, clipHeight);
    gra.setFont(BaseCanvas.defaultFont);
    gra.setColor(BaseCanvas.blackColor);
    gra.drawString(str, x, y, Graphics.TOP | Graphics.LEFT);
    gra.setColor(BaseCanvas.defaultColor);
    gra.setFont(BaseCanvas.defaultFont);
    gra.setClip(clipXSrc, clipYSrc, clipWidthSrc, clipHeightSrc);
    // The text moves left until it is wholly past the left edge, then wraps to the right edge. For
    // example, with clipX 10, clipWidth 100 and a 5-character string (nWidth 80), x drops by 5
    // while it is above -70, and a call at x=-70 returns 110.
    if (x > clipX - nWidth) {
      x = x - nSpeed;
    } else {
      x = clipX + clipWidth;
    }
    return x;
  }

  /**
   * Draws one text row, taken from an image that holds nRowCount rows stacked vertically, inside
   * the given clip window, then restores the caller's clip, colour and font.
   */
  public void drawScrollBar3(Graphics gra, int clipX, int clipY, int clipWidth,
                             int clipHeight, Image imgTxt, int nRowCount,
                             int nRowIndex, int x, int y) {
    int clipXSrc = 0;
    int clipYSrc = 0;
    int clipWidthSrc = 0;
    int clipHeightSrc = 0;

    clipXSrc = gra.getClipX();
    clipYSrc = gra.getClipY();
    clipWidthSrc = gra.getClipWidth();
    clipHeightSrc = gra.getClipHeight();
    gra.setClip(clipX, clipY, clipWidth, clipHeight);
    gra.setFont(BaseCanvas.boldFont);
    gra.setColor(16775031);
    int nTxtWidth = imgTxt.getWidth();
    // Every row has the same height: an 80-px image with 4 rows gives 20-px rows, and nRowIndex 2
    // (0-based) clips from y=40.
    int nTxtHeight = imgTxt.getHeight() / nRowCount;
    gra.drawRegion(imgTxt, 0, nRowIndex * nTxtHeight, nTxtWidth, nTxtHeight, Sprite.TRANS_NONE,
                   x, y, Graphics.TOP | Graphics.LEFT);

    gra.setColor(BaseCanvas.defaultColor);
    gra.setFont(BaseCanvas.defaultFont);
    gra.setClip(clipXSrc, clipYSrc, clipWidthSrc, clipHeightSrc);
  }

  /**
   * 绘制滚动条
   * @param gra Graphics
   * @param x int
   * @param y int
   * @param currentPage int
   * @param pageCount int
   */

  public void drawScroll(Graphics gra, int x, int y, int currentPage,
                         int pageCount) {
    //clip参数
    int width = 0; //外轮廓
    int height = 0;
    int scrollWidth = 0; //移动框
    int scrollHeight = 0;

    // Fixed outline of 22x150 px. The thumb is 18 px wide and its height is the outline height
    // divided by pageCount, so pageCount must be positive to avoid division by zero.
    width = 22; //外轮廓
    height = 150;

    scrollWidth = 18; //移动框
    scrollHeight = height / pageCount; //自适应
    gra.setColor(255, 255, 255);
    gra.drawRect(x, y, width, height);
    gra.setColor(0, 0, 0);
    // currentPage is 1-based: with pageCount 3 and page 2 the thumb is 50 px tall and starts at
    // y+50. The thumb is black over the white outline, and the colour is set back to white
    // afterwards.
    gra.drawRect(x + 2, y + scrollHeight * (currentPage - 1), scrollWidth,
                 scrollHeight);
    gra.setColor(255, 255, 255);

  }

  //绘制提示框,文字居中
  public void drawTip(Graphics gra, Image img, String str, int imgX, int imgY) {
    // Centres the string over the image with the same 13-px-per-character and 20-px-height
    // estimate used by drawButton, after drawing the image at imgX,imgY.
    int strX = (img.getWidth() - str.length() * 13) >> 1; //除以2
    int strY = (img.getHeight() - 20) >> 1;
    gra.drawImage(img, imgX, imgY, Graphics.TOP | Graphics.LEFT);
    gra.drawString(str, imgX + strX, imgY + strY,
                   Graphics.TOP | Graphics.LEFT);
  }

//============================================================
  //绘制游戏窗口,new tiledLayer
  public TiledLayer drawLayer(Graphics gra, TiledLayer tl, Image img, int x,
                              int y, int width, int height) {
    int row = 0;
    int col = 0;
    // The tile is a third of the image each way. An extra row or column is added when 5 px or more
    // are left over: a height of 100 with 30-px tiles gives 3 rows plus 10 px, so 4 rows.
    row = height / (img.getHeight() / 3) +
        ( (height % (img.getHeight() / 3) >= 5) ? 1 : 0);
    col = width / (img.getWidth() / 3) +
        ( (width % (img.getWidth() / 3) >= 5) ? 1 : 0);
    tl = null;
    // The tl argument is discarded and a new layer is always built. TiledLayer numbers its static
    // tiles from 1 across and then down the image, so 1 is the top-left piece, 5 the centre and 9
    // the bottom-right.
    tl = new TiledLayer(col, row, img, img.getWidth() / 3, img.getHeight() / 3);
    tl.fillCells(0, 0, 1, 1, 1);
    // The middle counts col-2 and row-2 are passed to fillCells, which rejects negative counts, so
    // the window needs at least two rows and two columns of tiles.
    tl.fillCells(1, 0, col - 2, 1, 2);
    tl.fillCells(col - 1, 0, 1, 1, 3);

    tl.fillCells(0, 1, 1, row - 2, 4);
    tl.fillCells(1, 1, col - 2, row - 2, 5);
    tl.fillCells(col - 1, 1, 1, row - 2, 6);

    tl.fillCells(0, row - 1, 1, 1, 7);
    tl.fillCells(1, row - 1, col - 2, 1, 8);
    tl.fillCells(col - 1, row - 1, 1, 1, 9);
    ( (Layer) tl).setPosition(x, y);
    // The layer is only built and positioned at x,y; the caller is responsible for painting it.
    return tl;
  }

  //绘制游戏窗口
  public void drawLayer(Graphics gra, Image img, int x, int y, int width,
                        int height) {
    int row = 0;
    int col = 0;

    int tiledSrcX = 0;
    int tiledSrcY = 0;
    int tiledWidth = 0;
    int tiledHeight = 0;
    int tiledDestX = 0;
    int tiledDestY = 0;

    tiledWidth = img.getWidth() / 3;
    tiledHeight = img.getHeight() / 3;

    // Plain floor division here: any leftover smaller than a tile adds no row or column.
    row = height / tiledHeight;
    col = width / tiledWidth;
    byte[][] map = null;
    map = new byte[row][col];
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        // Each cell gets a region code, with 1..3 for the top row, 4..6 for the middle rows and
        // 7..9 for the bottom row, ordered left, middle, right. The branches are tested in order,
        // so a one-row window gets only top-row codes and a one-column window only left-column
        // codes.
        if (i >= 0 && i < 1 && j >= 0 && j < 1) {
          map[i][j] = 1;
        } else if (i >= 0 && i < 1 && j >= 1 && j < col - 1) {
          map[i][j] = 2;
        } else if (i >= 0 && i < 1 && j >= col - 1 && j < col) {
          map[i][j] = 3;
        } else if (i >= 1 && i < row - 1 && j >= 0 && j < 1) {
          map[i][j] = 4;
        } else if (i >= 1 && i < row - 1 && j >= 1 && j < col - 1) {
          map[i][j] = 5;
        } else if (i >= 1 && i < row - 1 && j >= col - 1 && j < col) {
          map[i][j] = 6;
        } else if (i >= row - 1 && i < row && j >= 0 && j < 1) {
          map[i][j] = 7;
        } else if (i >= row - 1 && i < row && j >= 1 && j < col - 1) {
          map[i][j] = 8;
        } else if (i >= row - 1 && i < row && j >= col - 1 && j < col) {
          map[i][j] = 9;
        }
      }
    }
    // For each cell the code picks the source tile (column code-1 mod 3, row (code-1)/3 of the 3x3
    // grid) and its destination, and then the tile is drawn.
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        switch (map[i][j]) {
          case 1:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 2:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 3:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 0;
            // Right-column pieces are anchored at x+width-tiledWidth and bottom-row pieces at
            // y+height-tiledHeight, so the outer edges land exactly on the requested width and
            // height, whatever the tile grid gives.
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 4:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 5:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 6:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 7:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 8:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 9:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = height - tiledHeight + y;
            break;
          default:
            break;
        }
        gra.drawRegion(img, tiledSrcX, tiledSrcY, tiledWidth, tiledHeight, Sprite.TRANS_NONE,
                       tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
      }
    }
  }

  /**
   * Same nine-slice drawing as drawLayer, but it adds a row or column when 5 px or more are left
   * over. For example, width 100 with 30-px tiles gives 4 columns: the third column covers
   * x+60..90 and the right edge is anchored at x+70, so they overlap by 20 px.
   */
  public void drawLayer2(Graphics gra, Image img, int x, int y, int width,
                         int height) {
    int row = 0;
    int col = 0;

    int tiledSrcX = 0;
    int tiledSrcY = 0;
    int tiledWidth = 0;
    int tiledHeight = 0;
    int tiledDestX = 0;
    int tiledDestY = 0;

    tiledWidth = img.getWidth() / 3;
    tiledHeight = img.getHeight() / 3;

    row = height / tiledHeight +
        ( (height % tiledHeight >= 5) ? 1 : 0);
    col = width / tiledWidth +
        ( (width % tiledWidth >= 5) ? 1 : 0);
    byte[][] map = null;
    map = new byte[row][col];
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        if (i >= 0 && i < 1 && j >= 0 && j < 1) {
          map[i][j] = 1;
        } else if (i >= 0 && i < 1 && j >= 1 && j < col - 1) {
          map[i][j] = 2;
        } else if (i >= 0 && i < 1 && j >= col - 1 && j < col) {
          map[i][j] = 3;
        } else if (i >= 1 && i < row - 1 && j >= 0 && j < 1) {
          map[i][j] = 4;
        } else if (i >= 1 && i < row - 1 && j >= 1 && j < col - 1) {
          map[i][j] = 5;
        } else if (i >= 1 && i < row - 1 && j >= col - 1 && j < col) {
          map[i][j] = 6;
        } else if (i >= row - 1 && i < row && j >= 0 && j < 1) {
          map[i][j] = 7;
        } else if (i >= row - 1 && i < row && j >= 1 && j < col - 1) {
          map[i][j] = 8;
        } else if (i >= row - 1 && i < row && j >= col - 1 && j < col) {
          map[i][j] = 9;
        }
      }
    }
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        switch (map[i][j]) {
          case 1:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 2:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 3:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 4:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 5:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 6:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 7:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 8:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 9:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = height - tiledHeight + y;
            break;
          default:
            break;
        }
        gra.drawRegion(img, tiledSrcX, tiledSrcY, tiledWidth, tiledHeight, Sprite.TRANS_NONE,
                       tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
      }
    }
  }

  /**
   * Repeats the whole image as one tile, with the same extra row or column for 5 px or more left
   * over; width 100 with a 30-px image draws 4 copies, reaching x+120.
   */
  public void drawLayer3(Graphics gra, Image img, int x, int y, int width,
                         int height) {
    int row = 0;
    int col = 0;

    int tiledSrcX = 0;
    int tiledSrcY = 0;
    int tiledWidth = 0;
    int tiledHeight = 0;
    int tiledDestX = 0;
    int tiledDestY = 0;

    tiledWidth = img.getWidth();
    tiledHeight = img.getHeight();

    row = height / tiledHeight +
        ( (height % tiledHeight >= 5) ? 1 : 0);
    col = width / tiledWidth +
        ( (width % tiledWidth >= 5) ? 1 : 0);

    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        tiledSrcX = 0;
        tiledSrcY = 0;
        tiledDestX = x + tiledWidth * j;
        tiledDestY = y + tiledHeight * i;

        gra.drawRegion(img, tiledSrcX, tiledSrcY, tiledWidth, tiledHeight, Sprite.TRANS_NONE,
                       tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
      }
    }
  }

  //中心区域用纯色填充
  public void drawLayer4(Graphics gra, Image img, int x, int y, int width,
                         int height) {
    int row = 0;
    int col = 0;
    int tiledSrcX = 0;
    int tiledSrcY = 0;
    int tiledWidth = 0;
    int tiledHeight = 0;
    int tiledDestX = 0;
    int tiledDestY = 0;

    tiledWidth = img.getWidth() / 3;
    tiledHeight = img.getHeight() / 3;

    row = height / tiledHeight +
        ( (height % tiledHeight >= 5) ? 1 : 0);
    col = width / tiledWidth +
        ( (width % tiledWidth >= 5) ? 1 : 0);
    byte[][] map = null;
    map = new byte[row][col];
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        if (i >= 0 && i < 1 && j >= 0 && j < 1) {
          map[i][j] = 1;
        } else if (i >= 0 && i < 1 && j >= 1 && j < col - 1) {
          map[i][j] = 2;
        } else if (i >= 0 && i < 1 && j >= col - 1 && j < col) {
          map[i][j] = 3;
        } else if (i >= 1 && i < row - 1 && j >= 0 && j < 1) {
          map[i][j] = 4;
        } else if (i >= 1 && i < row - 1 && j >= 1 && j < col - 1) {
          map[i][j] = 5;
        } else if (i >= 1 && i < row - 1 && j >= col - 1 && j < col) {
          map[i][j] = 6;
        } else if (i >= row - 1 && i < row && j >= 0 && j < 1) {
          map[i][j] = 7;
        } else if (i >= row - 1 && i < row && j >= 1 && j < col - 1) {
          map[i][j] = 8;
        } else if (i >= row - 1 && i < row && j >= col - 1 && j < col) {
          map[i][j] = 9;
        }
      }
    }
    // Centre cells (code 5) are filled with a solid rectangle instead of the centre tile. The fill
    // colour is set once before the loop because fillRect uses the current colour.
    gra.setColor(3814426);
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        switch (map[i][j]) {
          case 1:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 2:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 3:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 4:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 5:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 6:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 7:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 8:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 9:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = height - tiledHeight + y;
            break;
          default:
            break;
        }
        if (map[i][j] == 5) {
          gra.fillRect(tiledDestX, tiledDestY, tiledWidth, tiledHeight);
        } else {
          gra.drawRegion(img, tiledSrcX, tiledSrcY, tiledWidth, tiledHeight, Sprite.TRANS_NONE,
                         tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        }
      }
    }
    // Sets the colour back to 16777215 (0xFFFFFF) so later drawing does not use the fill colour.
    gra.setColor(16777215);
  }

  public void drawLayer5(Graphics gra, Image img, int x, int y, int width,
                         int height) {
    int row = 0;
    int col = 0;
    int tiledSrcX = 0;
    int tiledSrcY = 0;
    int tiledWidth = 0;
    int tiledHeight = 0;
    int tiledDestX = 0;
    int tiledDestY = 0;

    tiledWidth = img.getWidth() / 3;
    tiledHeight = img.getHeight() / 3;

    row = height / tiledHeight +
        ( (height % tiledHeight >= 5) ? 1 : 0);
    col = width / tiledWidth +
        ( (width % tiledWidth >= 5) ? 1 : 0);
    byte[][] map = null;
    map = new byte[row][col];
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        if (i >= 0 && i < 1 && j >= 0 && j < 1) {
          map[i][j] = 1;
        } else if (i >= 0 && i < 1 && j >= 1 && j < col - 1) {
          map[i][j] = 2;
        } else if (i >= 0 && i < 1 && j >= col - 1 && j < col) {
          map[i][j] = 3;
        } else if (i >= 1 && i < row - 1 && j >= 0 && j < 1) {
          map[i][j] = 4;
        } else if (i >= 1 && i < row - 1 && j >= 1 && j < col - 1) {
          map[i][j] = 5;
        } else if (i >= 1 && i < row - 1 && j >= col - 1 && j < col) {
          map[i][j] = 6;
        } else if (i >= row - 1 && i < row && j >= 0 && j < 1) {
          map[i][j] = 7;
        } else if (i >= row - 1 && i < row && j >= 1 && j < col - 1) {
          map[i][j] = 8;
        } else if (i >= row - 1 && i < row && j >= col - 1 && j < col) {
          map[i][j] = 9;
        }
      }
    }
    // Same as drawLayer4, only with a different solid colour for the centre cells.
    gra.setColor(7345200);
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        switch (map[i][j]) {
          case 1:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 2:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 3:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 4:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 5:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 6:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 7:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 8:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 9:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = height - tiledHeight + y;
            break;
          default:
            break;
        }
        if (map[i][j] == 5) {
          gra.fillRect(tiledDestX, tiledDestY, tiledWidth, tiledHeight);
        } else {
          gra.drawRegion(img, tiledSrcX, tiledSrcY, tiledWidth, tiledHeight, Sprite.TRANS_NONE,
                         tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        }
      }
    }
    gra.setColor(16777215);
  }

//用UI图片拼接窗口边框
  public void drawLayer6(Graphics gra, Image img, int x, int y, int width,
                         int height) {
    int row = 0;
    int col = 0;

    int tiledWidth = 0;
    int tiledHeight = 0;
    int tiledDestX = 0;
    int tiledDestY = 0;

    // Fixed 35-px grid with floor division. The nine pieces come from Res.getInstance().getUIImg
    // with byte indexes 1..9, picked by the same region rules as drawLayer. Right and bottom
    // pieces stay on the grid instead of being anchored, so a width of 120 gives 3 columns and the
    // right piece starts at x+70.
    tiledWidth = 35;
    tiledHeight = 35;

    row = height / tiledHeight;
    col = width / tiledWidth;

    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        tiledDestX = x + tiledWidth * j;
        tiledDestY = y + tiledHeight * i;

        if (i >= 0 && i < 1 && j >= 0 && j < 1) {
          gra.drawImage(Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_LEFT_TOP),
                        tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        } else if (i >= 0 && i < 1 && j >= 1 && j < col - 1) {
          gra.drawImage(Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_TOP),
                        tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        } else if (i >= 0 && i < 1 && j >= col - 1 && j < col) {
          gra.drawImage(Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_RIGHT_TOP),
                        tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        } else if (i >= 1 && i < row - 1 && j >= 0 && j < 1) {
          gra.drawImage(Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_LEFT),
                        tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        } else if (i >= 1 && i < row - 1 && j >= 1 && j < col - 1) {
          gra.drawImage(Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_CENTER),
                        tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        } else if (i >= 1 && i < row - 1 && j >= col - 1 && j < col) {
          gra.drawImage(Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_RIGHT),
                        tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        } else if (i >= row - 1 && i < row && j >= 0 && j < 1) {
          gra.drawImage(Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_LEFT_BOTTOM),
                        tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        } else if (i >= row - 1 && i < row && j >= 1 && j < col - 1) {
          gra.drawImage(Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_BOTTOM),
                        tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        } else if (i >= row - 1 && i < row && j >= col - 1 && j < col) {
          gra.drawImage(Res.getInstance().getUIImg(Res.ID_RES_IMG_UI_BG_MSGBOX_RIGHT_BOTTOM),
                        tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        }
      }
    }
  }

//用同一图片平铺窗口
  public void drawLayer7(Graphics gra, Image img, int x, int y, int width,
                         int height) {
    int row = 0;
    int col = 0;

    int tiledWidth = 0;
    int tiledHeight = 0;
    int tiledDestX = 0;
    int tiledDestY = 0;

    // Places copies of img on a fixed 30-px grid with floor division; a 100x65 area gets 3 columns
    // and 2 rows of copies.
    tiledWidth = 30;
    tiledHeight = 30;

    row = height / tiledHeight;
    col = width / tiledWidth;

    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        tiledDestX = x + tiledWidth * j;
        tiledDestY = y + tiledHeight * i;
        gra.drawImage(img, tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
      }
    }
  }

  //图片填充，自定义图层
  //nX, nY 窗口坐标
  //nTiledWidth，nTiledHeight瓦片大小
  //nRow, nCol 填充几行，几列的瓦片
  public void drawLayer8(Graphics gra, Image img, int nX, int nY,
                         int nTiledWidth, int nTiledHeight, int nRow, int nCol) {
    int nTiledDestX = 0;
    int nTiledDestY = 0;

    // The caller gives the tile size and counts directly; nRow*nCol copies are drawn with no
    // clipping, starting at nX,nY.
    for (int i = 0; i < nRow; i++) {
      for (int j = 0; j < nCol; j++) {
        nTiledDestX = nX + nTiledWidth * j;
        nTiledDestY = nY + nTiledHeight * i;
        gra.drawImage(img, nTiledDestX, nTiledDestY,
                      Graphics.TOP | Graphics.LEFT);
      }
    }
  }

  //绘制边框,不绘制上边中间和中心瓦片
  public void drawBorderLayer(Graphics gra, Image img, int x, int y, int width,
                              int height) {
    int row = 0;
    int col = 0;
    int tiledSrcX = 0;
    int tiledSrcY = 0;
    int tiledWidth = 0;
    int tiledHeight = 0;
    int tiledDestX = 0;
    int tiledDestY = 0;

    tiledWidth = img.getWidth() / 3;
    tiledHeight = img.getHeight() / 3;

    // Lays out the same nine-slice map as drawLayer2, rounding up when 5 px or more are left over.
    row = height / tiledHeight +
        ( (height % tiledHeight >= 5) ? 1 : 0);
    col = width / tiledWidth +
        ( (width % tiledWidth >= 5) ? 1 : 0);
    byte[][] map = null;
    map = new byte[row][col];
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        if (i >= 0 && i < 1 && j >= 0 && j < 1) {
          map[i][j] = 1;
        } else if (i >= 0 && i < 1 && j >= 1 && j < col - 1) {
          map[i][j] = 2;
        } else if (i >= 0 && i < 1 && j >= col - 1 && j < col) {
          map[i][j] = 3;
        } else if (i >= 1 && i < row - 1 && j >= 0 && j < 1) {
          map[i][j] = 4;
        } else if (i >= 1 && i < row - 1 && j >= 1 && j < col - 1) {
          map[i][j] = 5;
        } else if (i >= 1 && i < row - 1 && j >= col - 1 && j < col) {
          map[i][j] = 6;
        } else if (i >= row - 1 && i < row && j >= 0 && j < 1) {
          map[i][j] = 7;
        } else if (i >= row - 1 && i < row && j >= 1 && j < col - 1) {
          map[i][j] = 8;
        } else if (i >= row - 1 && i < row && j >= col - 1 && j < col) {
          map[i][j] = 9;
        }
      }
    }
    gra.setColor(3814426);
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        switch (map[i][j]) {
          case 1:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 2:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 3:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 0;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 4:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 5:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = y + tiledHeight * i;
            break;
          case 6:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 1;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = y + tiledHeight * i;
            break;
          case 7:
            tiledSrcX = tiledWidth * 0;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 8:
            tiledSrcX = tiledWidth * 1;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = x + tiledWidth * j;
            tiledDestY = height - tiledHeight + y;
            break;
          case 9:
            tiledSrcX = tiledWidth * 2;
            tiledSrcY = tiledHeight * 2;
            tiledDestX = width - tiledWidth + x;
            tiledDestY = height - tiledHeight + y;
            break;
          default:
            break;
        }
        // Cells with code 2 (top edge middle) and code 5 (interior) are left undrawn, so whatever
        // is behind them shows through.
        if (map[i][j] != 2 &&
            map[i][j] != 5) {
          gra.drawRegion(img, tiledSrcX, tiledSrcY, tiledWidth, tiledHeight, Sprite.TRANS_NONE,
                         tiledDestX, tiledDestY, Graphics.TOP | Graphics.LEFT);
        }
      }
    }
    gra.setColor(16777215);
  }

  /**
   * 使用clip填充背景
   * @param gra Graphics
   * @param imgBg Image
   * @param x int
   * @param y int
   * @param dx int
   * @param dy int
   */
  public void fillRegion(Graphics gra, Image imgBg, int x, int y, int dx,
                         int dy) {
    // Returns without drawing when either the Graphics or the image is null.
    if (gra == null || imgBg == null) {
      return;
    }
    int nOldClipX = gra.getClipX();
    int nOldClipY = gra.getClipY();
    int nOldClipW = gra.getClipWidth();
    int nOldClipH = gra.getClipHeight();
    // Clips to the fill rectangle so the last partial copy is trimmed; setClip replaces the
    // caller's clip, which is put back at the end.
    gra.setClip(x, y, dx, dy);
    int nBeginX = x;
    int nBeginY = y;
    // Repeats the image across one row only, with no vertical tiling: dx 100 with a 30-px image
    // draws at x, x+30, x+60 and x+90, and the last copy is cut to 10 px.
    for (nBeginX = x; nBeginX < x + dx; nBeginX += imgBg.getWidth()) {
      gra.drawImage(imgBg, nBeginX, nBeginY, Graphics.TOP | Graphics.LEFT);
    }
    gra.setClip(nOldClipX, nOldClipY, nOldClipW, nOldClipH);
  }

  /**
   * 绘制数字
   * @param gra Graphics
   * @param imgNumbers Image
   * @param nValue int
   * @param x int
   * @param y int
   * @param dx int
   * @param dy int
   */
  public void drawNumber(Graphics gra, Image imgNumbers, int nValue, int x,
                         int y, int dx, int dy) {
    if (gra == null || imgNumbers == null) {
      return;
    }
    int nOldClipX = gra.getClipX();
    int nOldClipY = gra.getClipY();
    int nOldClipW = gra.getClipWidth();
    int nOldClipH = gra.getClipHeight();
    lVector vtNumber = null;
    vtNumber = new lVector();
    // The do-while makes 0 give one digit. Digits are collected least significant first, so 407 is
    // stored as 7, 0, 4 and then drawn in reverse from x as 4, 0, 7. Digits are only correct for
    // non-negative values.
    do {
      vtNumber.addElement(new Integer(nValue % 10));
    }
    while ( (nValue /= 10) > 0);
    int nBeginX = x;
    // The digit image is read as ten equal cells, with digit d at d*nNumberWidth.
    int nNumberWidth = imgNumbers.getWidth() / 10;
    for (int i = 0; i < vtNumber.size(); i++) {
      gra.drawRegion(imgNumbers,
                     ( (Integer) (vtNumber.elementAt(vtNumber.size() - 1 - i))).
                     intValue() * nNumberWidth, 0, nNumberWidth,
                     imgNumbers.getHeight(), Sprite.TRANS_NONE, nBeginX, y,
                     Graphics.TOP | Graphics.LEFT);
      nBeginX += nNumberWidth;
    }
    gra.setClip(nOldClipX, nOldClipY, nOldClipW, nOldClipH);
  }

  /**替代clip
   * 类似Clip,将图像剪裁并画出来
   * src 图片源
   * nSrcX 剪裁起点X
   * nSrcY 剪裁起点Y
   * nSrcWidth 剪裁宽度
   * nSrcHeight 剪裁高度
   * nDestX 画制位置
   * nDestY
   *
   **/
  public void drawRegion2(Graphics gra, Image img, int nSrcX, int nSrcY,
                          int nSrcWidth, int nSrcHeight, int nDestX,
                          int nDestY) {
    int nOldClipX = gra.getClipX();
    int nOldClipY = gra.getClipY();
    int nOldClipW = gra.getClipWidth();
    int nOldClipH = gra.getClipHeight();
    // Translating by the destination less the source corner puts the clip and the image origin
    // in destination space, so the pixel at (nSrcX,nSrcY) appears at (nDestX, nDestY). The
    // translation must be undone before the saved clip is restored, because the clip was read in
    // untranslated coordinates.
    gra.translate(nDestX - nSrcX, nDestY - nSrcY);
    gra.setClip(nSrcX, nSrcY, nSrcWidth, nSrcHeight);
    gra.drawImage(img, 0, 0, Graphics.TOP | Graphics.LEFT);
    gra.translate( -(nDestX - nSrcX), -(nDestY - nSrcY));
    gra.setClip(nOldClipX, nOldClipY, nOldClipW, nOldClipH);
  }

  /**
   * 缩放图片
   * @param srcImage Image
   * @param newW int
   * @param newH int
   * @return Image
   */
  public final static Image scale(Image srcImage, int newW, int newH) {
    // Nearest-neighbour scale in two passes using 1-px clip strips: first the columns into a newW
    // x srcH image, then the rows into the final newW x newH image. The results are mutable
    // images, which MIDP creates opaque, so source transparency is not kept.
    int srcW = srcImage.getWidth();
    int srcH = srcImage.getHeight();
    Image tmp = Image.createImage(newW, srcH);
    Graphics g = tmp.getGraphics();
    for (int x = 0; x < newW; x++) {
      g.setClip(x, 0, 1, srcH);
      // Each destination column x shows source column x*srcW/newW. For srcW 100 and newW 50,
      // column 10 draws the source at -10, which puts source column 20 under the 1-px clip.
      g.drawImage(srcImage, x - x * srcW / newW, 0,
                  Graphics.TOP | Graphics.LEFT);

    }
    Image dst = Image.createImage(newW, newH);
    g = dst.getGraphics();
    for (int y = 0; y < newH; y++) {
      g.setClip(0, y, newW, 1);

      // Same mapping for rows: destination row y shows row y*srcH/newH of the column-scaled image.
      g.drawImage(tmp, 0, y - y * srcH / newH, Graphics.TOP | Graphics.LEFT);
    }
    return dst;
  }
  

  /**
   * 绘制数字
   * @param gra Graphics  画布
   * @param imgNum Image  图片
   * @param num int       具体数字
   * @param x int         x
   * @param y int         y
   * @param anchor        锚点类型 0-右,1-左,2-中
   * @param fuhao         符号代号，0正 1减 2无
   */
  public void drawNum(Graphics gra, Image imgNum, int num, int x, int y,
                      int anchor, int fuhao) {
    // The numeral image is read as 12 equal cells: cells 0 and 1 are the sign glyphs picked by
    // fuhao, and digit d is in cell d+2. drawRegion anchor 0 is treated by MIDP as TOP|LEFT.
    int imgWidth = imgNum.getWidth();
    int imgHeight = imgNum.getHeight();
    int numWidth = imgWidth / 12;
    // Zero skips the anchor maths and is always drawn from x, left-aligned.
    if (num == 0) {
      gra.drawRegion(imgNum, numWidth * 2, 0, numWidth, imgHeight, Sprite.TRANS_NONE, x, y, 0);
      return;
    }
    int size = 0;
    // Counts the digits by dividing by rising powers of ten; a negative num gives zero digits, so
    // at most the sign cell is drawn.
    for (int i = 1; (num / i) > 0; i *= 10) {
      size++;
    }
    int[] number = new int[size];
    for (int i = 1, j = 0; (num / i) > 0; i *= 10, j++) {
      number[j] = (num / i) % 10;
    }
    int anchorW = 0;
    // The total width is one cell per digit plus one for a sign. anchor 0 right-aligns, so the
    // text ends at x. Trace: 305 with sign 1 and 10-px cells gives 40, so the sign is at x-40 and
    // the digits 3, 0, 5 at x-30, x-20, x-10.
    for (int i = number.length - 1; i >= 0; i--) {
      anchorW += numWidth;
    }
    // Any fuhao other than 0 or 1 is turned into 2, meaning no sign is drawn.
    if (fuhao < 0 || fuhao > 1) {
      fuhao = 2;
    }
    if (fuhao != 2) {
      anchorW += numWidth;
    }
    // anchor 1 left-aligns from x. anchor 2 halves the width to centre: in the trace above it
    // gives 20, so the number spans x-20 to x+20.
    if (anchor == 1) {
      anchorW = 0;
    } else if (anchor == 2) {
      anchorW >>= 1;
    }
    if (fuhao != 2) {
      gra.drawRegion(imgNum, numWidth * fuhao, 0, numWidth, imgHeight, Sprite.TRANS_NONE,
                     x - anchorW, y, 0);
    }
    int tempW = 0;
    for (int i = number.length - 1; i >= 0; i--) {
      if (fuhao != 2) {
        // When a sign is drawn, each digit moves one cell right so it follows the sign; number[]
        // holds the digits least significant first, so it is read backwards.
        gra.drawRegion(imgNum, numWidth * (number[i] + 2), 0, numWidth,
                       imgHeight, Sprite.TRANS_NONE, x + tempW - anchorW + numWidth, y, 0);
      } else {
        gra.drawRegion(imgNum, numWidth * (number[i] + 2), 0, numWidth,
                       imgHeight, Sprite.TRANS_NONE, x + tempW - anchorW, y, 0);
      }
      tempW += numWidth;
    }
  }

  /**
   * 绘制数字
   * @param gra Graphics  画布
   * @param imgNum Image  图片
   * @param num int       具体数字
   * @param x int         x
   * @param y int         y
   * @param anchor        锚点类型 0-右,1-左,2-中
   * @param spacing       数字间距，0时使用数字宽度
   */
  public void drawNum2(Graphics gra, Image imgNum, int num, int x, int y,
                       int anchor, int spacing) {
    // The numeral image has ten equal cells for 0..9 and no sign cells. spacing is the step
    // between digit positions, and 0 means one cell width, so a smaller spacing makes the digits
    // overlap.
    int imgWidth = imgNum.getWidth();
    int imgHeight = imgNum.getHeight();
    int numWidth = imgWidth / 10;
    if (spacing == 0) {
      spacing = numWidth;
    }
    // Zero is drawn from cell 0 at x whatever the anchor.
    if (num == 0) {
      gra.drawRegion(imgNum, numWidth * 0, 0, numWidth, imgHeight, Sprite.TRANS_NONE, x, y, 0);
      return;
    }
    int size = 0;
    for (int i = 1; (num / i) > 0; i *= 10) {
      size++;
    }
    int[] number = new int[size];
    for (int i = 1, j = 0; (num / i) > 0; i *= 10, j++) {
      number[j] = (num / i) % 10;
    }
    int anchorW = 0;
    for (int i = number.length - 1; i >= 0; i--) {
      anchorW += spacing;
    }

    // Anchoring works as in drawNum, but the width is digits*spacing: 3 digits with spacing 8 give
    // 24, so a right-aligned number starts at x-24 and a centred one at x-12.
    if (anchor == 1) {
      anchorW = 0;
    } else if (anchor == 2) {
      anchorW >>= 1;
    }

    int tempW = 0;
    for (int i = number.length - 1; i >= 0; i--) {
      gra.drawRegion(imgNum, numWidth * number[i], 0, numWidth, imgHeight, Sprite.TRANS_NONE,
                     x + tempW - anchorW, y, 0);
      tempW += spacing;
    }
  }

  //RGB处理图片
  public Image grayRGB(Image image) {
    int width = image.getWidth();
    int height = image.getHeight();
    int[] raw = null;
    try {
      raw = new int[width * height];
      image.getRGB(raw, 0, width, 0, 0, width, height);
      int len = raw.length;
      for (int i = 0; i < len; i++) {
        int color = raw[i];

        // Alpha is forced to 0xFF, so pixels that were transparent become opaque grey in the
        // result.
        int alpha = 0xFF;
        int red = (color & 0x00FF0000) >> 16;
        int green = (color & 0x0000FF00) >> 8;
        int blue = color & 0x000000FF;
        //处理
        int gray = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
        int red1 = gray;
        int green1 = gray;
        int blue1 = gray;
        int color1 = (alpha << 24) + (red1 << 16) + (green1 << 8) + blue1;
        raw[i] = color1;
      }
      // Builds a new image from the changed pixels with alpha processing on; the source image is
      // left untouched.
      return Image.createRGBImage(raw, width, height, true);
    } catch (Error ex) {
      //防止内存不够不够时出现错误退出.
      System.out.println("图像尺寸太大,不能完成此操作.");
      // An Error, such as running out of memory for the pixel array, returns the original image.
      // An Exception prints its trace and also ends by returning the original.
      return image; //直接返回原图
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      raw = null;
    }
    return image;
  }

  public Image grayRGB2(Image image) {
    int width = image.getWidth();
    int height = image.getHeight();
    int[] raw = null;
    try {
      raw = new int[width * height];
      image.getRGB(raw, 0, width, 0, 0, width, height);
      int len = raw.length;
      for (int i = 0; i < len; i++) {
        int color = raw[i];

        int alpha = 0xFF;
        int red = (color & 0x00FF0000) >> 16;
        int green = (color & 0x0000FF00) >> 8;
        int blue = color & 0x000000FF;
        //处理
        int max = 0;
        // The grey level is the largest channel: (200,100,50) becomes 200 in all three channels,
        // so the result is brighter than the luminance version.
        max = (red > green) ? red : green;
        max = (max > blue) ? max : blue;
        int red1 = max;
        int green1 = max;
        int blue1 = max;
        int color1 = (alpha << 24) + (red1 << 16) + (green1 << 8) + blue1;
        raw[i] = color1;
      }
      return Image.createRGBImage(raw, width, height, true);
    } catch (Error ex) {
      //防止内存不够不够时出现错误退出.
      System.out.println("图像尺寸太大,不能完成此操作.");
      return image; //直接返回原图
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      raw = null;
    }
    return image;
  }

  public Image reverseRGB(Image image) {
    int width = image.getWidth();
    int height = image.getHeight();
    int[] raw = null;
    try {
      raw = new int[width * height];
      image.getRGB(raw, 0, width, 0, 0, width, height);
      int len = raw.length;
      for (int i = 0; i < len; i++) {
        int color = raw[i];

        int alpha = 0xFF;
        int red = (color & 0x00FF0000) >> 16;
        int green = (color & 0x0000FF00) >> 8;
        int blue = color & 0x000000FF;
        //处理
        int red1 = 0xFF - red;
        int green1 = 0xFF - green;
        int blue1 = 0xFF - blue;
        int color1 = (alpha << 24) + (red1 << 16) + (green1 << 8) + blue1;
        raw[i] = color1;
      }
      return Image.createRGBImage(raw, width, height, true);
    } catch (Error ex) {
      //防止内存不够不够时出现错误退出.
      System.out.println("图像尺寸太大,不能完成此操作.");
      return image; //直接返回原图
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      raw = null;
    }
    return image;
  }

  public Image changeRGB(Image image) {
    short width = (short) image.getWidth();
    short height = (short) image.getHeight();
    int[] raw = null;
    try {
      //随机产生变换//
      int n = Math.abs(Util.ranint() % 3);
      int nValue = Math.abs(Util.ranint() % 50);
      raw = new int[width * height];
      image.getRGB(raw, 0, width, 0, 0, width, height);
      int len = raw.length;
      for (int i = 0; i < len; i++) {
        int color = raw[i];

        // For alpha 0x80 and above the shift sign-extends (for example 0xFF gives -1), but
        // shifting back left by 24 restores the same top byte, so alpha is kept.
        int oldAlpha = (color & 0xFF000000) >> 24; //透明度
        int oldRed = (color & 0x00FF0000) >> 16; //红色
        int oldGreen = (color & 0x0000FF00) >> 8; //绿色
        int oldBlue = color & 0x000000FF; //蓝色

        int newAlpha = oldAlpha;
        int newRed = oldRed;
        int newGreen = oldGreen;
        int newBlue = oldBlue;
        //修改
        switch (n) {
          case 0:
            newRed = oldRed + nValue;
            break;
          case 1:
            newGreen = oldGreen + nValue;
            break;
          case 2:
            newBlue = oldBlue + nValue;
            break;
          default:
            break;
        }
        //最后判断
        int newRed1 = (newRed < 0 || newRed > 255) ? oldRed : newRed;
        int newGreen1 = (newGreen < 0 || newGreen > 255) ? oldGreen : newGreen;
        int newBlue1 = (newBlue < 0 || newBlue > 255) ? oldBlue : newBlue;
        int color1 = (newAlpha << 24) + (newRed1 << 16) + (newGreen1 << 8) +
            newBlue1;
        raw[i] = color1;
      }
      return Image.createRGBImage(raw, width, height, true);
    } catch (Error ex) {
      //防止内存不够不够时出现错误退出.
      System.out.println("图像尺寸太大,不能完成此操作.");
      return image; //直接返回原图
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      raw = null;
    }
    return image;
  }

  public Image createAlphaImage(Image originalImg, int alphaColor) {
    short w = (short) originalImg.getWidth();
    short h = (short) originalImg.getHeight();

    int[] imgData = new int[w * h];
    originalImg.getRGB(imgData, 0, w, 0, 0, w, h);
    for (int i = 0; i < imgData.length; i++) {
      // Only pixels that contain every set bit of alphaColor are changed, and they are reduced to
      // exactly those bits. With 0x00FFFFFF, the pixel 0xFFFFFFFF becomes 0x00FFFFFF (fully
      // transparent white), while 0xFF123456 fails the test and stays as it is.
      if ( (imgData[i] & alphaColor) == alphaColor) {
        imgData[i] &= alphaColor;
      }
    }
    return Image.createRGBImage(imgData, w, h, true);
  }

  public Image createAlphaImage(Image originalImg) {
    short sWidth = (short) originalImg.getWidth();
    short sHeight = (short) originalImg.getHeight();

    int[] srcRgbImage = new int[sWidth * sHeight];
    originalImg.getRGB(srcRgbImage, 0, sWidth, 0, 0, sWidth, sHeight);

    int[] shadowRgbImage = new int[srcRgbImage.length];
    System.arraycopy(srcRgbImage, 0, shadowRgbImage, 0, shadowRgbImage.length);

    //降低透明度
    for (int i = 0; i < shadowRgbImage.length; i++) {
      // ANDing the alpha byte with 0xAA keeps only the bits shared with 0xAA: opaque 0xFF becomes
      // 0xAA, and 0x55 shares no bits with it, so it becomes 0 (fully transparent). The colour
      // channels are untouched.
      shadowRgbImage[i] &= 0xaaffffff;
    }

    return Image.createRGBImage(shadowRgbImage, sWidth, sHeight, true);
  }

  /**
   * 更换图像内黑色像素的颜色
   *
   * @param srcImage 原图像
   * @return 图像内黑色像素已更换为随机颜色的图像
   */
  public Image changeColor(Image srcImage) {
    int width = srcImage.getWidth();
    int height = srcImage.getHeight();
    int[] RGB = new int[width * height];
    srcImage.getRGB(RGB, 0, width, 0, 0, width, height);
    // One random colour per call. The remainder and abs give a value from 0 to 16777214, so
    // 0xFFFFFF itself never comes up, and a result of 0 leaves the black pixels black.
    int color = Math.abs(new Random().nextInt() % 16777215); // 随机产生
    for (int i = 0; i < RGB.length; i++) {
      // A pixel counts as black when its RGB bits are all zero, whatever its alpha; its alpha byte
      // is kept and the new colour is ORed in.
      if ( (RGB[i] & 0x00ffffff) == 0) //黑色像素
      {
        RGB[i] = (RGB[i] & 0xff000000) | color;
      }
    }
    return Image.createRGBImage(RGB, width, height, true);
  }

  public Image changeColor(Image srcImage, int nColor) {
    int width = srcImage.getWidth();
    int height = srcImage.getHeight();
    int[] RGB = new int[width * height];
    srcImage.getRGB(RGB, 0, width, 0, 0, width, height);
    for (int i = 0; i < RGB.length; i++) {
      if ( (RGB[i] & 0x00ffffff) == 0) //黑色像素
      {
        // nColor is ORed in whole, so any bits it has above the low 24 also get ORed into the
        // pixel's alpha byte.
        RGB[i] = (RGB[i] & 0xff000000) | nColor;
      }
    }
    return Image.createRGBImage(RGB, width, height, true);
  }

}
