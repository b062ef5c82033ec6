/*
 * Draws a full-screen payment dialog whose content depends on the integer field state, and turns
 * key presses into digit entry, focus changes and moves between states. paint and keyPressed
 * switch on the same state numbers, so adding a state means adding a case to both. keyPressed
 * changes fields and then calls repaint, so the next paint shows the change. Confirming a purchase
 * moves to wait screen 7 and calls GameServerClient.getInstance().buyGame(), while the
 * spending-limit flow goes from 10 to 13 to 11 through CommonMain.doUpdateLimit. Cancel paths
 * report a canceled result through CommonMain and hide the dialog, and shared values such as the
 * nonce, expected password and error text are static fields of CommonMain.
 */
package com.valsaren.jme.lib.main;

import com.valsaren.jme.lib.net.HttpLoader;
import com.valsaren.jme.lib.util.TextPaginator;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Only states 1 to 5 and 7 to 13 have a case in paint, so state 0 (the initial value), 6 and any
 * other number draw nothing. Within this class focusedButton and inputField change only by (x + 1)
 * % 2 or by being set to 0, so they stay 0 or 1. limitIndex stays between 0 and 3 because every
 * change to it wraps modulo 4. resultCode is read in states 8, 9 and 12 but is never assigned in
 * this class.
 */
public final class PaymentCanvas extends Canvas {

    // 按钮值
    // 确定
    final static int OK_BUTTON = 0;
    // 取消
    final static int CANCEL_BUTTON = 1;

    // 页面参数
    // 屏幕宽度
    public int screenWidth = 640;
    // 屏幕高度
    public int screenHeight = 526;
    // 对话框位置 X
    public int dialogX;
    // 对话框位置 Y
    public int dialogY;
    // 对话框宽度
    public int dialogWidth = 350;
    // 对话框高度
    public int dialogHeight = 200;
    // 按钮宽度
    private int buttonWidth = 96;
    // 按钮高度
    private int buttonHeight = 31;
    // 左右空白
    public int paddingX = 10;
    // 上下空白
    public int paddingY = 10;
    // 风格(字符串的风格)
    public int textStyle;

    // 返回结果
    public int resultCode = 0;
    // 状态
    public int state = 0;
    // 每一个状态使用不同的值表示:
    // 0. 初始化
    // 1. promptInfo
    // 2. confirmBuy
    // 3. askBuyPassword
    // 4. askVerifyCode
    // 5. askPaymentPassword
    // 7. buyingGame
    // 8. showBuyResult
    // 9. showResult
    // 10. askLimitAmount
    // 11. requestUpdateLimit
    // 12. showUpdateLimitResult
    // 13. askLimitPassword

    // 焦点按钮位置
    public int focusedButton = 0;
    // 输入框焦点 0=buyPassword, 1=verifyCode
    private int inputField = 0;
    // 消费限额
    private int limitIndex = 0; // 0=100, 1=200, 2=500, 3=不限
    // 限额密码
    private String limitPassword = "";

    // 输入内容
    public String buyPassword = "";
    // 验证码
    public String verifyCode = "";
    // 错误信息
    private String errorMessage = "";
    // 游标刷新
    private int cursorTick = 0;

    /**
     * Builds the dialog geometry once; every position in paint is derived from dialogX, dialogY,
     * dialogWidth, dialogHeight and the padding set here.
     */
    public PaymentCanvas() {

        // Full-screen mode is switched on before getWidth and getHeight are read, so they report
        // the whole display instead of the smaller normal-mode area.
        this.setFullScreenMode(true);

        screenWidth = this.getWidth();
        screenHeight = this.getHeight();

        // These replace the field defaults of 350 by 200, and moving or resizing the dialog here
        // moves all text, fields and buttons with it.
        dialogWidth = 400;
        dialogHeight = 270;
        // Centres the dialog using integer division. On a 640 by 526 screen, dialogX = 320 - 200 =
        // 120 and dialogY = 263 - 135 = 128. A screen narrower or shorter than the dialog gives
        // negative coordinates, so part of the dialog is drawn off-screen.
        dialogX = screenWidth / 2 - dialogWidth / 2;
        dialogY = screenHeight / 2 - dialogHeight / 2;

        // With 10 on each side the wrapped-text area in paint is 400 - 2 * 10 = 380 pixels wide.
        paddingX = 10;
        paddingY = 10;

    }

    /**
     * Draws the screen for the current state. Layout is recomputed from the geometry fields on
     * every call, so changing them takes effect on the next repaint.
     */
    public final void paint(Graphics g) {

        // Graphics translation is cumulative, so translating by the negative of the current offset
        // puts the origin back at the screen's top-left corner. All layout values here are
        // absolute screen positions and depend on this reset.
        int originalTranslateX = g.getTranslateX();
        int originalTranslateY = g.getTranslateY();
        g.translate(-originalTranslateX, -originalTranslateY);

        // Button size is read from MessageBoxImages on every paint, replacing the field defaults
        // of 96 by 31, and both the bottom row and the right-hand button position depend on it.
        // With a 31-high button, dialogY 128 and height 270, the buttons sit at y = 128 + 270 - 31
        // - 10 = 357.
        buttonWidth = MessageBoxImages.getInstance().getButtonWidth();
        buttonHeight = MessageBoxImages.getInstance().getButtonHeight();
        // The font is captured for state 5, which spaces its two input rows and places its error
        // line by font height.
        Font font = g.getFont();

        // Most cases share one layout: the OK button sits at the left inside the padding, and the
        // second button at dialogX + dialogWidth - buttonWidth - paddingX, both on the bottom row.
        // Wrapped text goes into a box dialogWidth - 2 * paddingX wide and dialogHeight - 3 *
        // paddingY - buttonHeight high, for example 380 by 209 with the values above, which leaves
        // room for the buttons.
        switch (state) {
            // 显示消息
            case 1: {

                // State 1 shows a fixed notice followed by CommonMain.versionInfo, with only an OK
                // button.
                MessageBoxImages.getInstance().drawBox(g, dialogX, dialogY, dialogWidth, dialogHeight);
                String text = "未开放游戏内购买！" + "\n" + CommonMain.versionInfo;

                // TextPaginator wraps the text into the given area; keyPressed scrolls it with
                // TextPaginator.scrollUp and scrollDown.
                TextPaginator.paint(
                        g,
                        dialogX + paddingX,
                        dialogY + paddingY,
                        text,
                        dialogWidth - (paddingX << 1),
                        dialogHeight - paddingY * 3 - buttonHeight,
                        g.getFont(),
                        textStyle
                );

                // Drawn as focused unconditionally because it is the only button; keyPressed still
                // toggles focusedButton in this state, but this case ignores it.
                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        true,
                        textStyle
                );
                break;
            }
            // 确认购买
            case 2: {

                // State 2 is framed with the top bar image instead of a full box, and the
                // highlight on its two buttons follows focusedButton.
                MessageBoxImages.getInstance().drawTopBar(g, dialogX, dialogY);

                String text = "本业务属于付费业务，将在本月的电信话费中收取，" +
                        "\n" + "当您按“确定”按钮后，表示您已经确认并同意支付该费用。" +
                        "\n";
                // indexOf tests for a substring, so a payType that contains both codes appends
                // both questions.
                if (CommonMain.payType.indexOf(CommonMain.PAYMENT_TYPE_BILL) > -1) {
                    text += "是否确认购买?";
                }
                if (CommonMain.payType.indexOf(CommonMain.PAYMENT_TYPE_SCORE_TELECOM) > -1) {
                    text += "是否确认兑换?";
                }

                text += "\n" + CommonMain.versionInfo;

                // In debug mode the connection and account values are appended one per line after
                // the version text.
                if (CommonMain.debugMode) {
                    text += "\n" + "hosturl=" + CommonMain.hostUrl;
                    text += "\n" + "iptvname=" + CommonMain.iptvName;
                    text += "\n" + "user_id=" + CommonMain.userId;
                    text += "\n" + "game_id=" + CommonMain.gameId;
                    text += "\n" + "token=" + CommonMain.zyUserToken;
                    text += "\n" + "score=" + CommonMain.scoreTelecom;
                    text += "\n" + "payType=" + CommonMain.payType;
                    text += "\n" + "productID=" + CommonMain.productId;
                }

                // OK_BUTTON is 0 and CANCEL_BUTTON is 1, the only values the % 2 toggles in
                // keyPressed produce, so exactly one button is highlighted.
                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == OK_BUTTON,
                        textStyle
                );
                MessageBoxImages.getInstance().drawButton(
                        g,
                        "返回",
                        dialogX + dialogWidth - buttonWidth - paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == CANCEL_BUTTON,
                        textStyle
                );
                break;
            }
            // 输入购买密码
            case 3: {

                // States 3, 4 and 5 lay out an input row on a baseline 60 pixels below the
                // dialog's vertical centre. The label is right-aligned 40 pixels left of centre,
                // the value is centred, and the hint is left-aligned 80 pixels right of centre.
                // With dialogY 128 and height 270 the baseline is 128 + 135 + 60 = 323.
                MessageBoxImages.getInstance().drawTopBar(g, dialogX, dialogY);
                int y = dialogY + dialogHeight / 2 + 60;

                g.setColor(0xFFFFFF);
                g.drawString("请输入购买密码：", dialogX + dialogWidth / 2 - 40,
                        y, Graphics.RIGHT | Graphics.BOTTOM);
                // The trailing "|" serves as the text cursor after the digits typed so far.
                g.drawString(buyPassword + "|", dialogX + dialogWidth / 2,
                        y, Graphics.HCENTER | Graphics.BOTTOM);

                g.drawString("按返回键删除", dialogX + dialogWidth / 2 + 40 + 40,
                        y, Graphics.LEFT | Graphics.BOTTOM);

                // A 100-pixel-wide rectangle, one pixel high, starting 50 pixels left of centre on
                // the baseline, underlines the field.
                g.drawRect(dialogX + dialogWidth / 2 - 50, y, 100, 1);
                // errorMessage is drawn in red just below the centre, above the input row. It is
                // empty until a rejected OK sets it, and any digit or delete key clears it again.
                g.setColor(0xFF0000);
                g.drawString(errorMessage, dialogX + dialogWidth / 2,
                        dialogY + dialogHeight / 2 + 3, Graphics.HCENTER | Graphics.TOP);
                // The colour is reset to black so later drawing does not start from red.
                g.setColor(0x000000);

                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == OK_BUTTON,
                        textStyle
                );
                MessageBoxImages.getInstance().drawButton(
                        g,
                        "返回",
                        dialogX + dialogWidth - buttonWidth - paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == CANCEL_BUTTON,
                        textStyle
                );

                break;
            }
            // 输入验证码
            case 4: {

                // State 4 uses the same row as state 3, plus CommonMain.paymentNonce drawn between
                // angle brackets 40 pixels right of centre; keyPressed compares the typed code
                // with that same value.
                MessageBoxImages.getInstance().drawTopBar(g, dialogX, dialogY);
                int y = dialogY + dialogHeight / 2 + 60;

                g.setColor(0xFFFFFF);
                g.drawString("请输入验证码：", dialogX + dialogWidth / 2 - 40,
                        y, Graphics.RIGHT | Graphics.BOTTOM);
                g.drawString(verifyCode + "|", dialogX + dialogWidth / 2,
                        y, Graphics.HCENTER | Graphics.BOTTOM);

                g.drawString("<" + CommonMain.paymentNonce + ">",
                        dialogX + dialogWidth / 2 + 40,
                        y, Graphics.LEFT | Graphics.BOTTOM);

                g.drawString("按返回键删除", dialogX + dialogWidth / 2 + 40 + 40,
                        y, Graphics.LEFT | Graphics.BOTTOM);

                g.drawRect(dialogX + dialogWidth / 2 - 50, y, 100, 1);
                g.setColor(0xFF0000);
                g.drawString(errorMessage, dialogX + dialogWidth / 2,
                        dialogY + dialogHeight / 2 + 3, Graphics.HCENTER | Graphics.TOP);
                g.setColor(0x000000);

                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == OK_BUTTON,
                        textStyle
                );
                MessageBoxImages.getInstance().drawButton(
                        g,
                        "返回",
                        dialogX + dialogWidth - buttonWidth - paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == CANCEL_BUTTON,
                        textStyle
                );

                break;
            }
            // 输入购买密码和验证码
            case 5: {

                // State 5 stacks two rows, and only the row selected by inputField shows the "|"
                // cursor, which shows the user where digits will go.
                MessageBoxImages.getInstance().drawTopBar(g, dialogX, dialogY);
                int y = dialogY + dialogHeight / 2 + 60;

                g.setColor(0xFFFFFF);
                g.drawString("购买密码：", dialogX + dialogWidth / 2 - 40,
                        y, Graphics.RIGHT | Graphics.BOTTOM);
                g.drawString(buyPassword + (inputField == 0 ? "|" : ""),
                        dialogX + dialogWidth / 2,
                        y, Graphics.HCENTER | Graphics.BOTTOM);

                g.drawRect(dialogX + dialogWidth / 2 - 50, y, 100, 1);
                // The second row's baseline is 2 pixels plus one font height lower; with a
                // 20-pixel font, 323 becomes 345.
                y += 2 + font.getHeight();

                g.drawString("验证码：", dialogX + dialogWidth / 2 - 40,
                        y, Graphics.RIGHT | Graphics.BOTTOM);
                g.drawString(verifyCode + (inputField == 1 ? "|" : ""),
                        dialogX + dialogWidth / 2,
                        y, Graphics.HCENTER | Graphics.BOTTOM);

                // The nonce hint is placed on the verification-code row, the field it belongs to.
                g.drawString("<" + CommonMain.paymentNonce + ">",
                        dialogX + dialogWidth / 2 + 40,
                        y, Graphics.LEFT | Graphics.BOTTOM);

                g.drawString("按返回键删除", dialogX + dialogWidth / 2 + 40 + 40,
                        y, Graphics.LEFT | Graphics.BOTTOM);

                g.drawRect(dialogX + dialogWidth / 2 - 50, y, 100, 1);
                // The error line sits at centre + 9 + font height, which is 6 pixels plus one font
                // height lower than in states 3 and 4 because of the extra row.
                g.setColor(0xFF0000);
                g.drawString(errorMessage, dialogX + dialogWidth / 2,
                        dialogY + dialogHeight / 2 + 9 + font.getHeight(),
                        Graphics.HCENTER | Graphics.TOP);
                g.setColor(0x000000);

                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == OK_BUTTON,
                        textStyle
                );
                MessageBoxImages.getInstance().drawButton(
                        g,
                        "返回",
                        dialogX + dialogWidth - buttonWidth - paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == CANCEL_BUTTON,
                        textStyle
                );

                break;
            }
            // 请等待...
            case 7: {

                // State 7 is the wait screen while the purchase request runs. It has no buttons,
                // and neither paint nor keyPressed moves it to another state.
                MessageBoxImages.getInstance().drawBox(g, dialogX, dialogY, dialogWidth, dialogHeight);
                String text = "请稍等...";

                // These are the same debug lines as in states 8 and 11, including the last URL
                // HttpLoader requested.
                if (CommonMain.debugMode) {
                    text += "\n" + "hosturl=" + CommonMain.hostUrl;
                    text += "\n" + "payType=" + CommonMain.payType;
                    text += "\n" + "productID=" + CommonMain.productId;
                    text += "\n" + "url_request=" + HttpLoader.getInstance().getLastUrl();
                }

                TextPaginator.paint(
                        g,
                        dialogX + paddingX,
                        dialogY + paddingY,
                        text,
                        dialogWidth - (paddingX << 1),
                        dialogHeight - paddingY * 3 - buttonHeight,
                        g.getFont(),
                        textStyle
                );
                break;
            }
            // 显示购买结果
            case 8: {

                // State 8 maps resultCode to a success text, a failure text followed by
                // CommonMain.errorInfo, or an unknown-error text for any other value.
                MessageBoxImages.getInstance().drawBox(g, dialogX, dialogY, dialogWidth, dialogHeight);
                String text;
                if (resultCode == CommonMain.RESULT_SUCCESS) {
                    text = "成功！";
                } else if (resultCode == CommonMain.RESULT_FAILED) {
                    text = "失败！" + "\n" + CommonMain.errorInfo;
                    // This is the same condition keyPressed checks when OK is pressed in state 8.
                    // When both parts hold, the text invites a limit change and OK opens state 10
                    // instead of closing, so edits to one check must be copied to the other.
                    if (CommonMain.canUpdateLimit() && CommonMain.errorCode == -11) {
                        text += "现在要修改消费限额吗?";
                    }
                } else {
                    text = "未知错误！";
                }

                if (CommonMain.debugMode) {
                    text += "\n" + "hosturl=" + CommonMain.hostUrl;
                    text += "\n" + "payType=" + CommonMain.payType;
                    text += "\n" + "productID=" + CommonMain.productId;
                    text += "\n" + "url_request=" + HttpLoader.getInstance().getLastUrl();
                }

                TextPaginator.paint(
                        g,
                        dialogX + paddingX,
                        dialogY + paddingY,
                        text,
                        dialogWidth - (paddingX << 1),
                        dialogHeight - paddingY * 3 - buttonHeight,
                        g.getFont(),
                        textStyle
                );

                // A single OK button drawn as focused; state 8 ignores focusedButton.
                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        true,
                        textStyle
                );
                break;
            }
            // 显示结果
            case 9: {

                // State 9 is the plain result screen: the same three messages as state 8, without
                // the limit prompt or debug lines.
                MessageBoxImages.getInstance().drawBox(g, dialogX, dialogY, dialogWidth, dialogHeight);
                String text;
                if (resultCode == CommonMain.RESULT_SUCCESS) {
                    text = "成功！";
                } else if (resultCode == CommonMain.RESULT_FAILED) {
                    text = "失败！" + "\n" + CommonMain.errorInfo;
                } else {
                    text = "未知错误！";
                }

                TextPaginator.paint(
                        g,
                        dialogX + paddingX,
                        dialogY + paddingY,
                        text,
                        dialogWidth - (paddingX << 1),
                        dialogHeight - paddingY * 3 - buttonHeight,
                        g.getFont(),
                        textStyle
                );

                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        true,
                        textStyle
                );
                break;
            }
            // 修改消费限额
            case 10: {

                MessageBoxImages.getInstance().drawBox(g, dialogX, dialogY, dialogWidth, dialogHeight);
                int y = dialogY + 10;
                g.setColor(0x000000);
                // A month limit of 0 is shown as no limit, which matches selectedLimit sending "0"
                // for the no-limit option.
                if (CommonMain.getMonthLimit() == 0) {
                    g.drawString("您的当前消费限额：无限额",
                            dialogX + 10, y, Graphics.LEFT | Graphics.TOP);
                    y = y + 2 + g.getFont().getHeight();
                } else {
                    // Any non-zero limit is shown as its number.
                    g.drawString("您的当前消费限额：" + CommonMain.getMonthLimit(),
                            dialogX + 10, y, Graphics.LEFT | Graphics.TOP);
                    y = y + 2 + g.getFont().getHeight();
                }

                g.drawString("请选择新的消费限额！",
                        dialogX + 10, y, Graphics.LEFT | Graphics.TOP);
                y = y + 2 + g.getFont().getHeight();

                // The option at limitIndex is drawn in blue and the others in black. The order
                // 100, 200, 500, no limit must match the index mapping in selectedLimit.
                g.setColor(limitIndex == 0 ? 0x0000FF : 0x000000);
                g.drawString("100", dialogX + dialogWidth / 2, y, Graphics.HCENTER | Graphics.TOP);
                y = y + 2 + g.getFont().getHeight();

                g.setColor(limitIndex == 1 ? 0x0000FF : 0x000000);
                g.drawString("200", dialogX + dialogWidth / 2, y, Graphics.HCENTER | Graphics.TOP);
                y = y + 2 + g.getFont().getHeight();

                g.setColor(limitIndex == 2 ? 0x0000FF : 0x000000);
                g.drawString("500", dialogX + dialogWidth / 2, y, Graphics.HCENTER | Graphics.TOP);
                y = y + 2 + g.getFont().getHeight();

                g.setColor(limitIndex == 3 ? 0x0000FF : 0x000000);
                g.drawString("无限额", dialogX + dialogWidth / 2, y, Graphics.HCENTER | Graphics.TOP);
                y = y + 2 + g.getFont().getHeight();

                // The colour goes back to black so the buttons are not drawn blue after the last
                // option.
                g.setColor(0x000000);

                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == OK_BUTTON,
                        textStyle
                );
                MessageBoxImages.getInstance().drawButton(
                        g,
                        "取消",
                        dialogX + dialogWidth - buttonWidth - paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == CANCEL_BUTTON,
                        textStyle
                );
                break;
            }
            // 修改消费限额请求中
            case 11: {

                // State 11 is the wait screen for the limit request. It has no buttons, and
                // keyPressed has no case for it, so key presses only trigger a repaint.
                MessageBoxImages.getInstance().drawBox(g, dialogX, dialogY, dialogWidth, dialogHeight);
                String text = "请稍等...";

                if (CommonMain.debugMode) {
                    text += "\n" + "hosturl=" + CommonMain.hostUrl;
                    text += "\n" + "payType=" + CommonMain.payType;
                    text += "\n" + "productID=" + CommonMain.productId;
                    text += "\n" + "url_request=" + HttpLoader.getInstance().getLastUrl();
                }

                TextPaginator.paint(
                        g,
                        dialogX + paddingX,
                        dialogY + paddingY,
                        text,
                        dialogWidth - (paddingX << 1),
                        dialogHeight - paddingY * 3 - buttonHeight,
                        g.getFont(),
                        textStyle
                );
                break;
            }
            // 显示提升限额结果
            case 12: {

                // State 12 reports the limit change outcome with the same three messages as state
                // 9, chosen from resultCode.
                String text;
                if (resultCode == CommonMain.RESULT_SUCCESS) {
                    text = "成功！";
                } else if (resultCode == CommonMain.RESULT_FAILED) {
                    text = "失败！" + "\n" + CommonMain.errorInfo;
                } else {
                    text = "未知错误！";
                }

                TextPaginator.paint(
                        g,
                        dialogX + paddingX,
                        dialogY + paddingY,
                        text,
                        dialogWidth - (paddingX << 1),
                        dialogHeight - paddingY * 3 - buttonHeight,
                        g.getFont(),
                        textStyle
                );

                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        true,
                        textStyle
                );
                break;
            }
            // 输入消费限额密码
            case 13: {

                // State 13 asks for the limit password; its two instruction lines start at dialogY
                // + 10 with the same line step as state 10.
                MessageBoxImages.getInstance().drawBox(g, dialogX, dialogY, dialogWidth, dialogHeight);
                int y = dialogY + 10;
                g.setColor(0x000000);

                g.drawString("请输入限额密码：",
                        dialogX + 10, y, Graphics.LEFT | Graphics.TOP);
                y = y + 2 + g.getFont().getHeight();

                g.drawString("按返回键删除",
                        dialogX + 10, y, Graphics.LEFT | Graphics.TOP);
                y = y + 2 + g.getFont().getHeight();

                g.setColor(0x000000);
                // The password's bottom edge sits at the vertical centre, with an underline 3
                // pixels below it; unlike states 3 to 5, no cursor is appended.
                g.drawString(limitPassword,
                        dialogX + dialogWidth / 2, dialogY + dialogHeight / 2,
                        Graphics.HCENTER | Graphics.BOTTOM);

                g.drawRect(dialogX + dialogWidth / 2 - 50, dialogY + dialogHeight / 2 + 3,
                        100, 1);
                cursorTick++;

                g.setColor(0x000000);

                MessageBoxImages.getInstance().drawButton(
                        g,
                        "确定",
                        dialogX + paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == OK_BUTTON,
                        textStyle
                );
                MessageBoxImages.getInstance().drawButton(
                        g,
                        "取消",
                        dialogX + dialogWidth - buttonWidth - paddingX,
                        dialogY + dialogHeight - buttonHeight - paddingY,
                        focusedButton == CANCEL_BUTTON,
                        textStyle
                );
                break;
            }
        }

        // Restores the caller's translation, undoing the reset made at the start.
        g.translate(originalTranslateX, originalTranslateY);
    }


    /**
     * Handles one key press for the current state and then repaints. Key codes are compared as raw
     * numbers, and the same codes keep the same roles across states: -1 and -2 scroll text, switch
     * fields or move the selection; -3 and -4 toggle button focus; -5 activates; and -7, -8, -11,
     * -31 and -32 delete one digit.
     */
    protected final void keyPressed(int keyCode) {

        // While CommonMain reports no message box showing, the method returns before the repaint,
        // so nothing changes on screen.
        if (!CommonMain.isMessageBoxShowing())
            return;

        switch (state) {
            // 显示消息
            case 1: {

                switch (keyCode) {
                    // In state 1 the activate key hides the dialog without reporting any result.
                    case -5: {
                        CommonMain.hiddenNotify();
                        break;
                    }
                    case -1: {
                        TextPaginator.scrollUp();
                        break;
                    }
                    case -2: {
                        TextPaginator.scrollDown();
                        break;
                    }
                    // Toggling focus here has no visible effect, because state 1 always draws its
                    // only button as focused.
                    case -3:
                    case -4: {
                        focusedButton = (focusedButton + 1) % 2;
                        break;
                    }
                }
                break;
            }
            // 确认购买
            case 2: {

                switch (keyCode) {
                    case -1: {
                        TextPaginator.scrollUp();
                        break;
                    }
                    case -2: {
                        TextPaginator.scrollDown();
                        break;
                    }
                    case -3:
                    case -4: {
                        focusedButton = (focusedButton + 1) % 2;
                        break;
                    }
                    // OK sets state 7 before calling buyGame. The wait screen is therefore shown
                    // unless buyGame changes state itself, and any such change is not overwritten
                    // afterwards.
                    case -5: {
                        if (focusedButton == OK_BUTTON) {
                            state = 7;
                            GameServerClient.getInstance().buyGame();
                        } else if (focusedButton == CANCEL_BUTTON) {
                            // Cancel records RESULT_CANCELED as the request flag, notifies
                            // CommonMain with CONNECT_PAYMENT and null data, and then hides the
                            // dialog; states 3, 4 and 5 use the same sequence.
                            CommonMain.setRequestFlag(CommonMain.RESULT_CANCELED);
                            CommonMain.notifyResult(CommonMain.CONNECT_PAYMENT, null, 0, null);
                            CommonMain.hiddenNotify();
                        }
                        break;
                    }
                }
                break;
            }
            // 输入购买密码
            case 3: {

                switch (keyCode) {
                    // Any of these five codes removes the last digit. On an empty field the length
                    // is 0 and nothing is removed, so "12" becomes "1" and "" stays "".
                    case -8:
                    case -7:
                    case -32:
                    case -31:
                    case -11: {
                        // 删除
                        int len = buyPassword.length();
                        if (len > 0) {
                            buyPassword = buyPassword.substring(0, len - 1);
                        }
                        errorMessage = "";
                        break;
                    }
                    // Each number key appends its digit, with no length limit, and every edit
                    // clears errorMessage so an old error disappears as soon as the user types.
                    case KEY_NUM0: {
                        buyPassword += "0";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM1: {
                        buyPassword += "1";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM2: {
                        buyPassword += "2";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM3: {
                        buyPassword += "3";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM4: {
                        buyPassword += "4";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM5: {
                        buyPassword += "5";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM6: {
                        buyPassword += "6";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM7: {
                        buyPassword += "7";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM8: {
                        buyPassword += "8";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM9: {
                        buyPassword += "9";
                        errorMessage = "";
                        break;
                    }
                    case -3:
                    case -4: {
                        focusedButton = (focusedButton + 1) % 2;
                        break;
                    }
                    case -5: {
                        if (focusedButton == OK_BUTTON) {

                            // The typed password must exactly equal CommonMain.childKey.
                            // String.equals returns false for a null argument, so a null childKey
                            // rejects every entry. On a mismatch the field is emptied, the error
                            // is shown, and the dialog stays in state 3.
                            if (buyPassword.equals(CommonMain.childKey)) {
                                // 显示请稍等
                                state = 7;
                                GameServerClient.getInstance().buyGame();
                            } else {
                                buyPassword = "";
                                errorMessage = "输入错误，请重新输入！";
                            }

                        } else if (focusedButton == CANCEL_BUTTON) {
                            errorMessage = "";
                            CommonMain.setRequestFlag(CommonMain.RESULT_CANCELED);
                            CommonMain.notifyResult(CommonMain.CONNECT_PAYMENT, null, 0, null);
                            CommonMain.hiddenNotify();
                        }
                        break;
                    }
                }
                break;
            }
            // 输入验证码
            case 4: {

                switch (keyCode) {
                    case -8:
                    case -7:
                    case -32:
                    case -31:
                    case -11: {
                        // 删除
                        int len = verifyCode.length();
                        if (len > 0) {
                            verifyCode = verifyCode.substring(0, len - 1);
                        }
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM0: {
                        verifyCode += "0";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM1: {
                        verifyCode += "1";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM2: {
                        verifyCode += "2";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM3: {
                        verifyCode += "3";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM4: {
                        verifyCode += "4";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM5: {
                        verifyCode += "5";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM6: {
                        verifyCode += "6";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM7: {
                        verifyCode += "7";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM8: {
                        verifyCode += "8";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM9: {
                        verifyCode += "9";
                        errorMessage = "";
                        break;
                    }
                    case -3:
                    case -4: {
                        focusedButton = (focusedButton + 1) % 2;
                        break;
                    }
                    case -5: {
                        if (focusedButton == OK_BUTTON) {

                            // The code must equal CommonMain.paymentNonce, the same value drawn in
                            // angle brackets; a mismatch clears the field and stays in state 4.
                            if (verifyCode.equals(CommonMain.paymentNonce)) {
                                // 显示请稍等
                                state = 7;
                                GameServerClient.getInstance().buyGame();
                            } else {
                                verifyCode = "";
                                errorMessage = "输入错误，请重新输入！";
                            }

                        } else if (focusedButton == CANCEL_BUTTON) {
                            errorMessage = "";
                            CommonMain.setRequestFlag(CommonMain.RESULT_CANCELED);
                            CommonMain.notifyResult(CommonMain.CONNECT_PAYMENT, null, 0, null);
                            CommonMain.hiddenNotify();
                        }
                        break;
                    }
                }
                break;
            }
            // 输入购买密码和验证码
            case 5: {

                switch (keyCode) {
                    case -8:
                    case -7:
                    case -32:
                    case -31:
                    case -11: {
                        // 删除
                        if (inputField == 0) {
                            // Delete acts only on the field that inputField selects.
                            int len = buyPassword.length();
                            if (len > 0) {
                                buyPassword = buyPassword.substring(0, len - 1);
                            }
                        } else {
                            int len = verifyCode.length();
                            if (len > 0) {
                                verifyCode = verifyCode.substring(0, len - 1);
                            }
                        }
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM0: {
                        // Digits go to the buy password when inputField is 0 and to the
                        // verification code otherwise.
                        if (inputField == 0)
                            buyPassword += "0";
                        else
                            verifyCode += "0";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM1: {
                        if (inputField == 0)
                            buyPassword += "1";
                        else
                            verifyCode += "1";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM2: {
                        if (inputField == 0)
                            buyPassword += "2";
                        else
                            verifyCode += "2";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM3: {
                        if (inputField == 0)
                            buyPassword += "3";
                        else
                            verifyCode += "3";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM4: {
                        if (inputField == 0)
                            buyPassword += "4";
                        else
                            verifyCode += "4";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM5: {
                        if (inputField == 0)
                            buyPassword += "5";
                        else
                            verifyCode += "5";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM6: {
                        if (inputField == 0)
                            buyPassword += "6";
                        else
                            verifyCode += "6";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM7: {
                        if (inputField == 0)
                            buyPassword += "7";
                        else
                            verifyCode += "7";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM8: {
                        if (inputField == 0)
                            buyPassword += "8";
                        else
                            verifyCode += "8";
                        errorMessage = "";
                        break;
                    }
                    case KEY_NUM9: {
                        if (inputField == 0)
                            buyPassword += "9";
                        else
                            verifyCode += "9";
                        errorMessage = "";
                        break;
                    }
                    // In state 5 these two codes switch fields instead of scrolling. With two
                    // fields both directions give the same toggle, 0 to 1 and 1 to 0.
                    case -1:
                    case -2: {
                        inputField = (inputField + 1) % 2;
                        break;
                    }
                    case -3:
                    case -4: {
                        focusedButton = (focusedButton + 1) % 2;
                        break;
                    }
                    case -5: {
                        if (focusedButton == OK_BUTTON) {

                            // Both fields must match. If either is wrong, both are cleared and
                            // must be typed again.
                            if (buyPassword.equals(CommonMain.childKey) &&
                                    verifyCode.equals(CommonMain.paymentNonce)) {
                                // 显示请稍等
                                state = 7;
                                GameServerClient.getInstance().buyGame();
                            } else {
                                buyPassword = "";
                                verifyCode = "";
                                errorMessage = "输入错误，请重新输入！";
                            }

                        } else if (focusedButton == CANCEL_BUTTON) {
                            errorMessage = "";
                            CommonMain.setRequestFlag(CommonMain.RESULT_CANCELED);
                            CommonMain.notifyResult(CommonMain.CONNECT_PAYMENT, null, 0, null);
                            CommonMain.hiddenNotify();
                        }
                        break;
                    }
                }
                break;
            }
            // 请求中
            case 7: {

                // While waiting, the text can scroll, but no key leaves state 7; -3 and -4 only
                // reset focus to OK.
                switch (keyCode) {
                    case -1: {
                        TextPaginator.scrollUp();
                        break;
                    }
                    case -2: {
                        TextPaginator.scrollDown();
                        break;
                    }
                    case -3:
                    case -4: {
                        focusedButton = 0;
                        break;
                    }
                }
                break;
            }
            // 显示购买结果
            case 8: {

                switch (keyCode) {
                    case -1: {
                        TextPaginator.scrollUp();
                        break;
                    }
                    case -2: {
                        TextPaginator.scrollDown();
                        break;
                    }
                    case -5: {
                        // A failure that meets the limit condition opens the limit dialog in state
                        // 10, and every other outcome hides the dialog. This check must stay in
                        // step with the prompt paint adds in state 8.
                        if (resultCode == CommonMain.RESULT_FAILED) {
                            // 点击确定后，调出修改限额对话框...
                            if (CommonMain.canUpdateLimit() && CommonMain.errorCode == -11) {
                                // 调用修改资费标准对话框
                                state = 10;
                            } else {
                                CommonMain.hiddenNotify();
                            }
                        } else {
                            CommonMain.hiddenNotify();
                        }
                        break;
                    }
                }
                break;
            }
            case 9: {

                switch (keyCode) {
                    case -1: {
                        TextPaginator.scrollUp();
                        break;
                    }
                    case -2: {
                        TextPaginator.scrollDown();
                        break;
                    }
                    case -5: {
                        // State 9 hides on activate without making any further result call.
                        CommonMain.hiddenNotify();
                        break;
                    }
                }
                break;
            }
            // 修改消费限额
            case 10: {

                switch (keyCode) {
                    case -1: {
                        // Adding 4 before % keeps the result non-negative, because Java's % takes
                        // the sign of the dividend. From 0, (0 - 1 + 4) % 4 = 3 wraps to the
                        // no-limit option; from 3, (3 + 1 + 4) % 4 = 0 wraps back to 100.
                        limitIndex = (limitIndex - 1 + 4) % 4;
                        break;
                    }
                    case -2: {
                        limitIndex = (limitIndex + 1 + 4) % 4;
                        break;
                    }
                    case -3:
                    case -4: {
                        focusedButton = (focusedButton + 1) % 2;
                        break;
                    }
                    case -5: {
                        // OK moves to password entry in state 13 and keeps limitIndex for
                        // selectedLimit; Cancel hides the dialog without a result call.
                        if (focusedButton == OK_BUTTON) {
                            state = 13;
                        } else if (focusedButton == CANCEL_BUTTON) {
                            CommonMain.hiddenNotify();
                        }
                        break;
                    }
                }
                break;
            }
            // 显示提升限额结果
            case 12: {

                switch (keyCode) {
                    case -1: {
                        TextPaginator.scrollUp();
                        break;
                    }
                    case -2: {
                        TextPaginator.scrollDown();
                        break;
                    }
                    case -5: {
                        // Hides the dialog after the limit result, whatever the outcome.
                        CommonMain.hiddenNotify();
                        break;
                    }
                }
                break;
            }
            // 输入消费限额密码
            case 13: {

                // State 13 edits limitPassword like the other digit fields, but it has no error
                // message to clear and no local check; the password is passed to
                // CommonMain.doUpdateLimit exactly as typed.
                switch (keyCode) {
                    case -8:
                    case -7:
                    case -32:
                    case -31:
                    case -11: {
                        // 删除
                        int len = limitPassword.length();
                        // This uses the same delete rule as the other fields. limitPassword is
                        // never reset in this class, so its digits remain if state 13 is entered
                        // again.
                        if (len > 0) {
                            limitPassword = limitPassword.substring(0, len - 1);
                        }
                        break;
                    }
                    case KEY_NUM0: {
                        limitPassword += "0";
                        break;
                    }
                    case KEY_NUM1: {
                        limitPassword += "1";
                        break;
                    }
                    case KEY_NUM2: {
                        limitPassword += "2";
                        break;
                    }
                    case KEY_NUM3: {
                        limitPassword += "3";
                        break;
                    }
                    case KEY_NUM4: {
                        limitPassword += "4";
                        break;
                    }
                    case KEY_NUM5: {
                        limitPassword += "5";
                        break;
                    }
                    case KEY_NUM6: {
                        limitPassword += "6";
                        break;
                    }
                    case KEY_NUM7: {
                        limitPassword += "7";
                        break;
                    }
                    case KEY_NUM8: {
                        limitPassword += "8";
                        break;
                    }
                    case KEY_NUM9: {
                        limitPassword += "9";
                        break;
                    }
                    case -3:
                    case -4: {
                        focusedButton = (focusedButton + 1) % 2;
                        break;
                    }
                    case -5: {
                        if (focusedButton == OK_BUTTON) {
                            // State 11 is set before doUpdateLimit is called, just as state 7 is
                            // set before buyGame. The limit goes as the string from selectedLimit:
                            // limitIndex 2 sends "500" and index 3 sends "0".
                            state = 11;
                            CommonMain.doUpdateLimit(limitPassword, selectedLimit());
                        } else if (focusedButton == CANCEL_BUTTON) {
                            CommonMain.hiddenNotify();
                        }
                        break;
                    }
                }
                break;
            }
        }

        // Every key that passes the opening check ends with a repaint, including keys no case
        // handles, so the screen reflects the updated fields.
        this.repaint();
    }

    /**
     * Left empty, so only presses change the dialog.
     */
    protected final void keyReleased(int keyCode) {

    }

    /**
     * Maps limitIndex to the amount string passed to doUpdateLimit: 0, 1 and 2 give "100", "200"
     * and "500", while 3 and any other value give "0", the value paint shows as no limit.
     */
    private String selectedLimit() {
        switch (limitIndex) {
            case 0:
                return "100";
            case 1:
                return "200";
            case 2:
                return "500";
            default:
                return "0";
        }
    }

    /**
     * Left empty, so holding a key does not repeat digits or scrolling, and each press acts once.
     */
    protected final void keyRepeated(int keyCode) {

    }

}
