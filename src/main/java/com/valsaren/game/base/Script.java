/*
 * Runs a line-based text script from the resource /script/<id>.txt on a background thread.
 * readScript loads the lines into a static vector shared by every Script and calls start, whose
 * thread calls runScript about every 50 ms. Each call executes one line through parseScript, after
 * which backScript may resume a paused run. Lines starting with "//" are skipped, "say:" lines may
 * pause reading until Continue is called, "cmd:" lines are split into arguments, and "end" marks
 * the script in mission and stops. m_bMessageRunning gates line reading, while isRun, m_bRunning
 * and m_IsPause control the thread loop itself.
 */
package com.valsaren.game.base;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Script   implements Runnable
{
    private final static String DEFAULT_ENCODING = "UTF-8";

    /**
     * Static, so loading any script replaces the lines and position of every other Script
     * instance.
     */
    private static lVector sVector = new lVector();
    private static int sIndex = 0;
    public String sFileName;
    public int id;

    /**
     * Indexed by script id when an "end" line runs, so only ids 0 to 19 can be marked.
     */
    public static boolean[] mission = new boolean[20];
    public static boolean deBug = false;

    private Thread scriptThread;
    /**
     * Target tick length in milliseconds: 50 while running, and 100 while paused or after Kill.
     */
    private static int TIME_SLEEP = 50;

    public boolean isRun;

    public static Script instance;

    public static Script getInstance() {
        if (instance == null) {
            instance = new Script();
        }
        return instance;
    }

    public lVector getVector(){
        return sVector;
    }

    public int GetVectorSize() {
        return sVector.size();
    }

    public int GetScriptID(){return id;}
    public Thread GetScriptThread(){return scriptThread;}
    public void readScript(int id) {
        readScript(id, true);
    }
    /**
     * @param id 脚本ID;
     * @param sIndex 起始位置;
     */
    public void readScript(int id,int sIndex) {
        // Clears the old lines but keeps the given start, so readScript(3, 5) begins at the sixth
        // line of 3.txt.
        sVector.removeAllElements();
        Script.sIndex = sIndex;
        readScript(id, false);
    }

    public void readScript(int id, boolean isClear) {
        if(isClear) {
            sVector.removeAllElements();
            sIndex = 0;
        }
        this.id = id;
        // Id 7 maps to /script/7.txt on the class path.
        sFileName = new StringBuffer("/script/").append(id).append(".txt").toString();
        DataInputStream dist = null;
        InputStream in = getClass().getResourceAsStream(sFileName);
        if(in == null) {
            return;
        }
        dist = new DataInputStream(in);
        try {
            int i = 0;
            ByteArrayOutputStream baos = null;
            baos = new ByteArrayOutputStream();
            //先跳过标识
            dist.skipBytes(3);
            while ((i = dist.read()) != -1) {
                // Both CR and LF end a line, and empty buffers are not stored, so CRLF endings and
                // blank lines add no entries.
                if (i == '\n' || i == '\r') {
                    if (baos.size() > 0) {
                        sVector.addElement(new String(baos.toByteArray(), DEFAULT_ENCODING));
                        baos.reset();
                    }
                } else {
                    baos.write(i);
                }
            }
            if (baos.size() > 0) {
                sVector.addElement(new String(baos.toByteArray(), DEFAULT_ENCODING));
                baos.close();
                baos = null;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if(dist != null) {
                try {
                    dist.close();
                } catch (IOException ex) {
                }
                dist = null;
            }
        }
        m_bMessageRunning = true;
        start();
    }
    private boolean isNext(){
        if(sIndex < sVector.size())return true;
        return false;
    }
    private String nextData(){
        String tmp = sVector.elementAt(sIndex).toString();
        sIndex++;
        return tmp;
    }
    public int index(){
        return sIndex;
    }
    public void setIndex(int nIndex){
        sIndex = nIndex;
    }


    public boolean m_bRunning;
    public static boolean m_bMessageRunning=false;
    public boolean m_IsPause;
    public String cmd;


    /**
     * Resumes only when cmd is the same String object as the pending command, since == compares
     * references; the accepted cmd is then recorded.
     */
    public boolean Continue(String cmd) {
        if(this.command == cmd) {
            Continue();
            this.cmd = cmd;
            return true;
        }
        return false;
    }
    public void init() {
        if(isRun) return;
        isRun = true;
        m_bRunning = true;
    }
    public void setRunning(boolean m_bRunning){
        this.m_bRunning = m_bRunning;
    }
    /**
     * Each tick runs at most one line, then sleeps for the rest of TIME_SLEEP: a 12 ms tick at 50
     * sleeps 38 ms, and a tick of 50 ms or more does not sleep. With m_bRunning false the loop
     * only yields. The loop ends once this thread is no longer the held scriptThread.
     */
    public void run() {
        while(isRun && scriptThread == Thread.currentThread()) {
            if(!m_bRunning) {
                Thread.yield();
                continue;
            }
            long time = System.currentTimeMillis();
            //运行状态
            if (!m_IsPause) {
                try {
                    //循环读指令
                    runScript();
                    backScript();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long runtime = System.currentTimeMillis() - time;
            if(runtime < TIME_SLEEP) {
                try {
                    Thread.sleep((long)(TIME_SLEEP-runtime));
                    System.gc();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A thread is created only when none is held; otherwise start just resets the flags, which
     * also resumes line reading.
     */
    public void start() {
        m_bMessageRunning=true;
        TIME_SLEEP = 50;
        isRun = true;
        m_bRunning = true;
        m_IsPause = false;
        if(scriptThread == null) {
            scriptThread = new Thread(this);
            scriptThread.start();
        }
    }
    /**
     * Stops line reading and drops the thread, so run returns and a later start makes a new one.
     */
    public void Stop()
    {
        m_bRunning = false;
        m_bMessageRunning = false;
        if(scriptThread != null) {
            scriptThread = null;
        }
    }
    /**
     * Also drops the shared lines when any are held and clears the singleton, so getInstance then
     * builds a new Script.
     */
    public void Kill() {
        TIME_SLEEP = 100;
        m_bRunning = false;
        m_bMessageRunning = false;
        if(scriptThread != null) scriptThread = null;
        if(sVector.GetSize() != 0) {
            sVector.removeAllElements();
            sVector = new lVector();
        }
        if(instance != null) instance = null;
    }
    /**
     * Only stops reading lines; the thread keeps ticking and backScript still runs.
     */
    public void Pause() {

        m_bMessageRunning = false;
    }


    public void Continue() {
        command=null;

        m_bMessageRunning=true;
    }
    /**
     * While paused, ticks skip runScript and backScript and last 100 ms.
     */
    public void setIsPause(boolean mIsPause){
        if(m_IsPause == mIsPause)return;
        if(mIsPause){
            TIME_SLEEP = 100;//设置时间
        }else{
            TIME_SLEEP = 50;//设置时间
        }
        m_IsPause = mIsPause;
    }
    /**
     * Running past the last line clears m_bMessageRunning, so the thread idles instead of
     * repeating the script.
     */
    public void runScript() {
        if(!m_bMessageRunning){
            return;
        }
        if (isNext()) {
            parseScript(nextData());
        } else {
            m_bMessageRunning = false;
        }
    }
    public String command = null;
    public static String S_ZHUSHI = "//";
    public static String S_SAY = "say:";
    public static String S_CMD = "cmd:";
    public static String S_MISSION = "mission";

    /**
     * command is reset before each line and set to S_SAY only for say lines, and backScript reads
     * it after the line. Errors are printed with sIndex already advanced, so a failure on the line
     * at index 4 reports 5.
     */
    public void parseScript(String data) {
        if(data == null || data.length() < 1)return;
        command = null;
        try {
            // Set for every non-empty line, comment lines included, because it comes before the
            // prefix checks.
            BaseCanvas.isRepaint=true;
            if (data.startsWith(S_ZHUSHI)) {
                return;
            } else if (data.startsWith(S_SAY)) {
                data = getEndString(data, S_SAY);
                parseSay(data);
                command = S_SAY;
            } else if (data.startsWith(S_CMD)) {
                data = getEndString(data, S_CMD);
                parseCmd(data);
            } else if (data.startsWith(S_MISSION)) {
            } else {
                parseOther(data);
            }
        } catch (Exception e) {
            System.out.println("指令出错");
            System.out.println("当前脚本ID:" + id);
            System.out.println("当前脚本行:" + sIndex);
            System.out.println("当前指令:" + data);
            e.printStackTrace();
        }
    }

    /**
     * Needs at least three ':' fields after the prefix. A first field of 1, 2 or 3 pauses reading
     * unless deBug is set, and backScript leaves say pauses in place until Continue is called from
     * elsewhere.
     */
    private void parseSay(String data) {
        String[] m_para = split(data, ":");
        if (m_para == null || m_para.length < 3) return;
        int roletype = getInt(m_para[0]);
        switch (roletype) {
            case 1:
                if(!deBug){
                    Pause();
                }else{}
                break;
            case 2:
                if(!deBug){
                    Pause();
                }else{}
                break;
            case 3:
                if(!deBug){
                    Pause();
                }else{}
                break;
            default:
                return;
        }
    }
    public static String S_CMD_ReadScript="readScript";
    public static String S_CMD_Pause="pause";
    /**
     * Takes the text between the first "(" and the first ")" and splits it on ','; a single field
     * is split again on the full-width comma '，'.
     */
    private void parseCmd(String data) {
        String str = getMidString(data, "(", ")");
        String[] m_para = split(str, ",");
        if (m_para == null) return;
        if (m_para.length == 1) {
            m_para = split(m_para[0], "，");
        }
    }
    /**
     * Only "end" has an effect: it marks mission[id] and stops the script.
     */
    private void parseOther(String data){
        if(data.equals("end")){
            mission[id]=true;
            Stop();
        }else if(data.equals("playmusic")){

        }else if(data.equals("gameover")){
        }else if(data.equals("gongceover")){
        }
    }


    private int pauseSleepTime;
    private long pauseStartTime;

    /**
     * For a timed pause, resumes once the clock reaches pauseStartTime + pauseSleepTime; a start
     * of 1000 with 500 ms resumes at 1500. A non-positive pauseSleepTime never resumes here.
     */
    private void backScript() {
        if(command==null||command.length()<=0)return;
        if(command.equals(S_SAY) ){
            return;
        } else if(command.equals(S_CMD_Pause)) {
            if(pauseSleepTime<=0)return;
            if(System.currentTimeMillis() >= (pauseStartTime + pauseSleepTime))
                Continue();
            return;
        } else if(command.equals(S_CMD_ReadScript) ) {
            Continue();
            return;
        }
    }

    /**
     * Uses the first occurrence of each marker and returns source unchanged when either is absent;
     * "move(1,2)" with "(" and ")" gives "1,2".
     */
    public static String getMidString(String source,String start,String end){
        if(source==null||source.length()<=0)return source;
        int index1=source.indexOf(start);
        int index2=source.indexOf(end);
        if(index1 < 0 || index2 < 0)return source;
        String re=source.substring(index1+start.length(),index2);
        return re;
    }
    public static String getFrontString(String source,String target){
        if(source==null||source.length()<=0)return source;
        int index1=source.indexOf(target);
        if(index1 < 0)return source;
        String re=source.substring(0,index1);
        return re;
    }
    /**
     * Returns everything after the first target, so "say:1:hi" with "say:" gives "1:hi".
     */
    public static String getEndString(String source,String target){
        if(source==null||source.length()<=0)return source;
        int index1=source.indexOf(target);
        if(index1 < 0)return source;
        String re=source.substring(index1+target.length());
        return re;
    }

    /**
     * 分割字符串，默认为"*"号
     */
    public static String[] split(String source, String separator) {
        if (separator == null || separator.length() <= 0) {
            separator = "*";
        }
        return Split.split(source, separator);
    }

    /*
     * getInt("-153");
     */
    public static int getInt(String text) {
        // Returns 0 for null, empty or non-numeric text, so a 0 result does not show whether
        // parsing succeeded.
        if (text != null && text.length() > 0) {
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                System.out.println(new StringBuffer("Error Script getInt str == ").append(text).toString());
                e.printStackTrace();
                return 0;
            }
        }
        System.out.println(new StringBuffer("Error Script getInt str == ").append(text).toString());
        return 0;
    }

    /**
     * 注意：本方法自大限制values为全数字
     */
    public static byte[] getBytesForStrings(String[] values) {
        // Null entries stay 0, but any entry that is not a number in -128 to 127 makes the whole
        // result null, as with {"5","300"}.
        if (values == null) return null;
        byte[] tmp = new byte[values.length];
        try {
            for (int i = 0; i < tmp.length; i++) {
                if (values[i] != null)
                    tmp[i] = Byte.parseByte(values[i]);
            }
            return tmp;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 注意：本方法自大限制values为全数字
     */
    public static int[] getIntsForStrings(String[] values) {
        if (values == null) return null;
        int[] tmp = new int[values.length];
        try {
            for (int i = 0; i < tmp.length; i++) {
                if (values[i] != null)
                    tmp[i] = Integer.parseInt(values[i]);
            }
            return tmp;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void debug() {
        for (int i = 0; i < sVector.size(); i++) {
            System.out.println(new StringBuffer(String.valueOf(i)).append(": ").append(sVector.elementAt(i).toString()).toString());
        }
    }
}
