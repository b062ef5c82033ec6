/*
 * Wraps a string into lines that fit a pixel width and draws a window of those lines with a
 * Graphics object. All state is static and shared. paint re-wraps only when the text differs from
 * oldString, storing the lines in pageContent and their count in totalLine. It then draws pageLine
 * lines starting at index firstLine. scrollUp and scrollDown move that start by one line between
 * paints, and paint clamps it so the last window stays full.
 */
package com.valsaren.jme.lib.util;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextPaginator {

    /**
     * Number of wrapped lines; it stays 0 for an empty string, even though pageContent then holds
     * one empty line.
     */
    private static int totalLine = 0;
    /**
     * Index of the first line drawn; each scroll call moves it by one line.
     */
    private static int firstLine = 0;
    /**
     * How many lines fit the height, e.g. a height of 100 with a 16-pixel font gives 6.
     */
    private static int pageLine = 0;
    private static int lineHeight = 0;
    /**
     * Last text wrapped; since it starts empty, an empty first string skips wrapping and nothing
     * is drawn.
     */
    private static String oldString = "";
    private static Vector pageContent = new Vector();

    public static void paint(Graphics g, int x, int y, String string, int width, int height, Font font, int color) {
        // Only the text is compared, so a new font, width or height with the same text keeps the
        // old lines.
        if (!oldString.equals(string)) {
            // 重新分页
            oldString = string;

            lineHeight = font.getHeight();
            firstLine = 0;
            totalLine = 0;
            pageLine = height / lineHeight;
            pageContent = new Vector();


            byte[] bb = {
                (byte) 0x41, (byte) 0x42, (byte) 0x43, (byte) 0x44, (byte) 0x45, (byte) 0x46, (byte) 0x47, (byte) 0x48,
                (byte) 0x49, (byte) 0x4a, (byte) 0x4b, (byte) 0x4c, (byte) 0x4d, (byte) 0x4e, (byte) 0x4f, (byte) 0x50,
                (byte) 0x51, (byte) 0x52, (byte) 0x53, (byte) 0x54, (byte) 0x55, (byte) 0x56, (byte) 0x57, (byte) 0x58,
                (byte) 0x59, (byte) 0x5a, (byte) 0x61, (byte) 0x62, (byte) 0x63, (byte) 0x64, (byte) 0x65, (byte) 0x66,
                (byte) 0x67, (byte) 0x68, (byte) 0x69, (byte) 0x6a, (byte) 0x6b, (byte) 0x6c, (byte) 0x6d, (byte) 0x6e,
                (byte) 0x6f, (byte) 0x70, (byte) 0x71, (byte) 0x72, (byte) 0x73, (byte) 0x74, (byte) 0x75, (byte) 0x76,
                (byte) 0x77, (byte) 0x78, (byte) 0x79, (byte) 0x7a, (byte) 0xc3, (byte) 0x84, (byte) 0xc3, (byte) 0xa4,
                (byte) 0xc3, (byte) 0x96, (byte) 0xc3, (byte) 0xb6, (byte) 0xc3, (byte) 0x9f, (byte) 0xc3, (byte) 0x9c,
                (byte) 0xc3, (byte) 0xbc, (byte) 0xc3, (byte) 0x82, (byte) 0xc3, (byte) 0xa2, (byte) 0xc3, (byte) 0x80,
                (byte) 0xc3, (byte) 0xa0, (byte) 0xc3, (byte) 0x87, (byte) 0xc3, (byte) 0xa7, (byte) 0xc3, (byte) 0x8a,
                (byte) 0xc3, (byte) 0xaa, (byte) 0xc3, (byte) 0x8b, (byte) 0xc3, (byte) 0xab, (byte) 0xc3, (byte) 0x89,
                (byte) 0xc3, (byte) 0xa9, (byte) 0xc3, (byte) 0x88, (byte) 0xc3, (byte) 0xa8, (byte) 0xc5, (byte) 0x92,
                (byte) 0xc5, (byte) 0x93, (byte) 0xc3, (byte) 0x8e, (byte) 0xc3, (byte) 0xae, (byte) 0xc3, (byte) 0x8f,
                (byte) 0xc3, (byte) 0xaf, (byte) 0xc3, (byte) 0x94, (byte) 0xc3, (byte) 0xb4, (byte) 0xc3, (byte) 0x9b,
                (byte) 0xc3, (byte) 0xbb, (byte) 0xc3, (byte) 0x9c, (byte) 0xc3, (byte) 0xbc, (byte) 0xc3, (byte) 0x99,
                (byte) 0xc3, (byte) 0xb9, (byte) 0xc3, (byte) 0xa7, (byte) 0xc3, (byte) 0xa1, (byte) 0xc3, (byte) 0xa3,
                (byte) 0xc3, (byte) 0xa9, (byte) 0xc3, (byte) 0xb4, (byte) 0xc3, (byte) 0xb5, (byte) 0xc3, (byte) 0xba,
                (byte) 0xc3, (byte) 0xa1, (byte) 0xc3, (byte) 0xa9, (byte) 0xc3, (byte) 0xad, (byte) 0xc3, (byte) 0x91,
                (byte) 0xc3, (byte) 0xb1, (byte) 0xc3, (byte) 0x9c, (byte) 0xc3, (byte) 0xbc, (byte) 0xc3, (byte) 0xb3,
                (byte) 0xc3, (byte) 0xa1, (byte) 0xc3, (byte) 0xb3, (byte) 0xc2, (byte) 0xa1, (byte) 0xc3, (byte) 0x91,
                (byte) 0xc3, (byte) 0xb1, (byte) 0xc3, (byte) 0xba
            };

            // Used only if decoding bb as UTF-8 throws; after that, letters is the set of characters
            // the wrapper avoids splitting between.
            String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\u811B\u76F2\u8130\u679A\u813D\u813A\u7709\u8117\u8292\u810C\u813F\u811F\u83BD\u8122\u951A\u8123\u6BDB\u8121\u8305\u8120" + "\u732B\u8257\u8259\u8126\u536F\u8127\u8302\u812D\u4E48\u8139\u6CA1\u813A\u7709\u8135\u9709\u83BD\u8C29" + "\u832B\u8305\u4E48\u73AB\u7164\u8C29\u8305\u94C6\u8129\u5E3D\u813A\u7709\u8D38\u8C29\u8D38\u9686\u8129" + "\u5E3D\u7164";

            // Punctuation that the wrapper keeps at the end of a line instead of letting it start
            // the next one.
            String punctuation = ":,.?!'\"";
            try {
                letters = new String(bb, "UTF-8");
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
            }

            if (string.length() == 0) {
                pageContent.addElement("");
            } else {
                // Counts emitted lines: one for the final remainder plus one for each break made
                // in the loop.
                int linNum = 1;
                try {
                    // 当前要分析的字符数
                    int wordLen = 0;
                    // Keeps breaking while the rest is wider than width or still holds a newline;
                    // the part that finally fits is added after the loop.
                    while (font.stringWidth(string) > width || string.indexOf('\n') > -1) {
                        wordLen = 0;
                        // string无法显示在一行中，需要分析
                        // 取最大的能显示的字符数:wordLen
                        while (true) {
                            // wordLen grows while the first wordLen+1 characters are narrower than
                            // width, stopping at a newline or the last character. With 8-pixel
                            // characters and a width of 50 it stops at 6, because 7 characters
                            // take 56 pixels.
                            int len = wordLen + 1;
                            int x_len = font.stringWidth(string.substring(0, len));
                            if (!(x_len < width && wordLen < string.length() - 1 && string.charAt(wordLen) != '\n')) {
                                break;
                            }
                            wordLen++;
                        }
                        // 取最大的能显示的字符数为:wordLen
                        // 判断wordLen是否在标点符号:punctuation中
                        while (true) {
                            // Pulls a mark from punctuation onto this line when the following
                            // character is not in letters, so the mark does not open the next line,
                            // even if the line ends up wider.
                            if (!(punctuation.indexOf(string.charAt(wordLen)) > -1 && wordLen < string.length() - 1 && letters.indexOf(string.charAt(wordLen + 1)) < 0)) {
                                break;
                            }
                            wordLen++;
                        }

                        // A newline ends the line early, and the newline itself and the spaces
                        // after it are dropped.
                        if (string.charAt(wordLen) == '\n') {
                            pageContent.addElement(string.substring(0, wordLen));

                            //去掉回车符和之后的空格
                            for (wordLen = wordLen + 1; string.charAt(wordLen) == ' ' && wordLen < string.length() - 1; wordLen++);
                            string = string.substring(wordLen);
                        } else if (letters.indexOf(string.charAt(wordLen)) > -1 && letters.indexOf(string.charAt(wordLen - 1)) > -1) {
                            // The cut would fall between two characters of letters, so look back
                            // for the last space, then '@', ',', '!' or '.'. An index below 1
                            // counts as not found, and if none is found the line is cut at
                            // wordLen anyway.
                            int space = string.lastIndexOf(' ', wordLen);
                            if (space < 1) {
                                space = string.lastIndexOf('@', wordLen);
                            }
                            if (space < 1) {
                                space = string.lastIndexOf(',', wordLen);
                            }
                            if (space < 1) {
                                space = string.lastIndexOf('!', wordLen);
                            }
                            if (space < 1) {
                                space = string.lastIndexOf('.', wordLen);
                            }
                            if (space > 0) {
                                wordLen = space;
                            }
                            pageContent.addElement(string.substring(0, wordLen));
                            //去掉空格
                            for (; string.charAt(wordLen) == ' ' && wordLen < string.length() - 1; wordLen++);
                            // The space-skipping scan stops at the last character, so the
                            // remainder is never empty.
                            string = string.substring(wordLen);
                        } else {
                            // 输出的字符中有空格，输出之后，需要去除
                            pageContent.addElement(string.substring(0, wordLen));
                            //去掉空格
                            for (; string.charAt(wordLen) == ' ' && wordLen < string.length() - 1; wordLen++);
                            string = string.substring(wordLen);
                        }
                        linNum++;
                    }
                    // What is left fits on one line and has no newline, so it becomes the last
                    // line.
                    pageContent.addElement(string);
                } catch (Exception ex) {
                    // An exception stops wrapping; the lines already collected stay, and totalLine
                    // still takes linNum.
                    System.out.println("Utils_Text.setString():" + ex.getMessage());
                }
                totalLine = linNum;
            }
            firstLine = 0;
        }

        try {
            g.setFont(font);
            g.setColor(color);

            // 当前页
            if (firstLine + pageLine + 1 > totalLine) {
                firstLine = (totalLine - pageLine);
            }
            if (firstLine < 0) {
                // With fewer lines than fit the height, the start comes out negative, and 0 shows
                // every line from the top.
                firstLine = 0;
            }

            // Also stops at the end of pageContent, so a short text draws only the lines that
            // exist.
            for (int i = 0; i < pageLine && i + firstLine < pageContent.size(); i++) {
                String pageString = (String) pageContent.elementAt(firstLine + i);
                g.drawString(pageString, x, y + i * lineHeight, (Graphics.LEFT | Graphics.TOP));
            }
        } catch (Exception ex) {
            System.out.println("Utils_Text.textPaint():" + ex.getMessage());
        }
    }

    public static void scrollUp() {
        // Moves up one line; paint applies the same clamping again.
        firstLine--;

        if (firstLine < 0) {
            firstLine = 0;
        }
    }

    public static void scrollDown() {
        firstLine++;

        // Uses the same limit that paint enforces, so scrolling down past the end has no effect.
        if (firstLine > getMaxScroll()) {
            firstLine = getMaxScroll();
        }
    }

    private static int getMaxScroll() {
        // With 3 lines and 6 per page this is -3, which is raised to 0.
        int maxScroll = totalLine - pageLine;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        return maxScroll;
    }
}
