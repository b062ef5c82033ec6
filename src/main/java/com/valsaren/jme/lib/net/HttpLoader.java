/*
 * Runs queued HTTP requests one at a time on a background thread and hands each result to a
 * GameServerClient callback. enqueue stores each request as an Object array in queue. start
 * launches the thread, but run handles requests only after startQueue sets queueActive. For the
 * head of the queue, run calls openConnection, which copies that request's listener, callback id,
 * content type and tag into fields. parseResponse and the callback read those fields, so the steps
 * must keep that order.
 */
package com.valsaren.jme.lib.net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

import com.valsaren.jme.lib.main.CommonMain;
import com.valsaren.jme.lib.main.GameServerClient;
import com.valsaren.jme.lib.util.ByteReader;

public final class HttpLoader implements Runnable {

    /**
     * Filled during class initialization: getInstance finds it null and builds the instance, whose
     * constructor also stores itself here.
     */
    private static HttpLoader instance = getInstance();
    /**
     * Each element is {listener, URL without scheme, sub-path, body bytes, header table, callback
     * id, content type, tag}, in the slot order that openConnection reads.
     */
    private Vector queue;
    private boolean queueActive;
    /**
     * True until start() launches the worker; run leaves its loop once this is true.
     */
    private boolean stopped;
    /**
     * Set for each request by openConnection and read by parseResponse and run, so they describe
     * the request opened most recently.
     */
    private GameServerClient listener;
    private int callbackId;
    private int contentType;
    private String tag;
    private String baseUrl = "http://10.0.0.200:80";
    private String lastUrl = "";
    private String userAgent = "";
    /**
     * When true, requests are sent by GET through baseUrl with the host in X-Online-Host; when
     * false, they go straight to the host by POST.
     */
    private boolean useBaseUrl = false;

    private HttpLoader() {
        queueActive = false;
        queue = new Vector();
        stopped = true;
        // Records itself as the instance before choosing a User-Agent; if an instance already
        // exists, the rest is skipped.
        if (instance == null) {
            instance = this;
        } else {
            return;
        }

        String[] userAgents = {
            "Nokia3250/2.0 (03.24) SymbianOS/9.1 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "Nokia5700/3.28.1 (SymbianOS/9.2; U; Series60/3.1 ; Profile/MIDP-2.0 Configuration/CLDC-1.1) Mozilla/5.0",
            "Nokia6120c/3.83.2 (SymbianOS/9.2; U; Series60/3.1 ; Profile/MIDP-2.0 Configuration/CLDC-1.1 ) Mozilla/5.0",
            "NokiaE50-1/3.0 (07.36.0.20) SymbianOS/9.1 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaE65-1/3.0 (2.0633.62.03) SymbianOS/9.1 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN71-1/4.0626 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN73-1/2.0628.0.0.3 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN73-1/4.0723.2.0.1 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN73-1/4.0808.4.2.2 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN73-2/4.0727.2.4.1 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN82/1.0 (10.1.046) SymbianOS/9.2 Series60/3.1 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN91/3.0 (3.10.023) SymbianOS/9.1 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN93/20.0.058 SymbianOS/9.1 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN93i-1/30.0.013 SymbianOS/9.1 Series60/3.0 Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "NokiaN95/1.0 (12.1.007) SymbianOS/9.2 Series60/3.1 Profile/MIDP-2.0 Configuration/CLDC-1.1",};
        Random rand = new Random();

        int nRandom = rand.nextInt();
        nRandom = Math.abs(nRandom);
        // nRandom % 15 picks one of the 15 agent strings, e.g. 37 gives index 7.
        userAgent = userAgents[nRandom % userAgents.length];

    }

    public static HttpLoader getInstance() {
        if (instance == null) {
            instance = new HttpLoader();
        }

        return instance;
    }

    public void start() {
        // Prevents a second worker thread from being launched while one is marked running.
        if (stopped) {
            stopped = false;
            new Thread(instance).start();
        }
    }

    public void startQueue(boolean queue) {
        // run leaves the queue untouched until this is set.
        queueActive = true;
    }

    public void disableBaseUrl(boolean flag) {
        // Leaves useBaseUrl false, so openConnection takes the direct POST branch.
        useBaseUrl = false;
    }

    public void enqueue(GameServerClient listener, String url, String sub, byte[] post, Hashtable headers, int callbackId, String tag, int contentType) {
        if (url.indexOf("http://") > -1) {
            url = url.substring(url.indexOf("http://") + 7);
        }
        queue.addElement(new Object[]{listener, url, sub, post, headers, new Integer(callbackId), new Integer(contentType), tag});
    }

    public String getLastUrl() {
        return lastUrl;
    }

    private HttpConnection openConnection(Object[] state) {

        System.out.println("connect:" + state.length);
        HttpConnection hc = null;

        // These fields are written before any network work, so even a failed connection leaves
        // them describing this request for the callback in run.
        listener = (GameServerClient) state[0];
        String url_host = (String) state[1];
        String url_pg = (String) state[2];
        byte[] post = (byte[]) state[3];
        Hashtable headers = (Hashtable) state[4];
        callbackId = ((Integer) state[5]).intValue();
        contentType = ((Integer) state[6]).intValue();
        tag = (String) state[7];
        try {
            // use BaseUrl
            if (useBaseUrl) {
                // The path is sent to baseUrl while X-Online-Host carries the requested host.
                hc = (HttpConnection) Connector.open(baseUrl + url_pg, Connector.READ_WRITE, true);
                hc.setRequestMethod(HttpConnection.GET);
                hc.setRequestProperty("Accept", "*/*");
                hc.setRequestProperty("X-Online-Host", url_host);
                hc.setRequestProperty("User-Agent", userAgent);
            } else {
                // lastUrl is updated only on this direct branch.
                lastUrl = "http://" + url_host + url_pg;
                hc = (HttpConnection) Connector.open("http://" + url_host + url_pg, Connector.READ_WRITE, true);
                hc.setRequestMethod(HttpConnection.POST);
                hc.setRequestProperty("Accept", "*/*");
                hc.setRequestProperty("X-Online-Host", url_host);
                hc.setRequestProperty("User-Agent", userAgent);
                hc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            }

            // process head information
            if (headers != null && headers.size() > 0) {
                Enumeration keys = headers.keys();
                while (keys.hasMoreElements()) {
                    Object key = keys.nextElement();
                    Object val = headers.get(key);
                    hc.setRequestProperty((String) key, (String) val);
                }
            }

            // The body is written after the header table above is applied, since writing it
            // connects.
            if (post != null) {
                // do POST
                OutputStream output = hc.openOutputStream();
                output.write(post);
                output.flush();
                output.close();
            }

        } catch (Exception ex) {
            // not print exception
        }
        // Any exception above is swallowed, so hc is null if Connector.open failed; otherwise it
        // is the connection as far as setup got.
        return hc;
    }

    private Object parseResponse(HttpConnection hc) {
        Object response = null;
        InputStream input = null;
        try {
            // read response data

            input = hc.openInputStream();
            DataInputStream dis = new DataInputStream(input);
            // contentType selects the result: 0 text, 1 Image, 2 Integer, 3 raw bytes, and
            // anything else null.
            if (contentType == CommonMain.RESULT_TYPE_TEXT) {
                int c;
                String encoding = hc.getEncoding();

                if (encoding == null || encoding.equals("")) {
                    // Falls back to utf-8 when the server names no encoding.
                    encoding = "utf-8";
                }


                String raw = "";
                // Each byte becomes one char in 0..255. The string is then turned back into the
                // same bytes with ISO-8859-1 and decoded with encoding, and the raw string is kept
                // if that throws.
                while ((c = input.read()) != -1) {
                    raw += (char) c;
                }

                try {
                    response = new String(raw.getBytes("ISO-8859-1"), encoding);
                } catch (Exception ex) {
                    response = raw;
                }
            } else if (contentType == CommonMain.RESULT_TYPE_IMAGE_PNG) {
                response = Image.createImage(input);
            } else if (contentType == CommonMain.RESULT_TYPE_INTEGER) {
                // Waits for the first four bytes and takes them as a little-endian int.
                byte[] buff = new byte[4];
                dis.readFully(buff);
                response = new Integer(ByteReader.readIntLE(buff, 0));
            } else if (contentType == CommonMain.RESULT_TYPE_ARRAY_BYTE) {
                System.out.println("getContent : hc.getLength()=" + hc.getLength());
                // The whole body is read to the end of the stream.
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int b; (b = dis.read()) != -1;) {
                    body.write(b);
                }
                if (body.size() > 0) {
                    response = body.toByteArray();
                } else {
                    // An empty body gives a four-byte array of zeros.
                    response = new byte[4];
                }
            } else {
                response = null;
            }
        } catch (Exception ex) {
            // In every branch an exception comes before response is assigned, so the result is
            // then null.
            ex.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Exception ex) {
            }
        }


        return response;
    }

    public void run() {
        while (!stopped) {
            HttpConnection hc = null;
            Object response = null;
            System.gc();
            // 队列已激活且有请求时，处理队头请求
            if (queueActive && queue.size() != 0) {
                // 休眠100毫秒
                try {
                    // Waits 100 ms before each request, even when several are queued.
                    Thread.sleep(100);
                } catch (Exception ex) {
                }

                try {
                    System.out.println("======http run start======" + queue.size());
                    // 连接服务器地址，获得响应代码
                    Object[] state = (Object[]) queue.firstElement();

                    System.out.println("http: urlLists.size=" + queue.size());
                    int responseCode = 0;
                    // The head is only read here; it stays queued until its callback has run.
                    hc = openConnection(state);
                    // 重新连接
                    if (hc == null) {
                        hc = openConnection(state);
                    }
                    try {
                        // Any failure here, including a null hc, leaves responseCode at 0, so the
                        // request is reported as failed.
                        responseCode = hc.getResponseCode();
                    } catch (Exception ex) {
                    }

                    // 取得响应代码之后，返回信息
                    System.out.println("http: status=" + responseCode);
                    // 200 正确，其余视为失败
                    if (responseCode == HttpConnection.HTTP_OK) {
                        response = parseResponse(hc);

                        // Success carries the parsed value, which can still be null if parsing
                        // failed; any other response code gives a failure with null.
                        listener.onConnectResult(callbackId, tag, CommonMain.RESULT_SUCCESS, contentType, response);
                    } else {
                        listener.onConnectResult(callbackId, tag, CommonMain.RESULT_FAILED, contentType, null);
                    }

                    // 进行队头元素出队操作
                    if (queue.size() > 0) {
                        // Because the head is removed only now, requests enqueued during this one
                        // line up behind it.
                        queue.removeElementAt(0);
                    }

                    System.out.println("======http run end======" + queue.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    // 请求失败，清空队列
                    queue.removeAllElements();
                    // The failure goes to the listener and ids left by the last openConnection
                    // call.
                    listener.onConnectResult(callbackId, tag, CommonMain.RESULT_FAILED, contentType, null);
                } finally {
                    try {
                        if (hc != null) {
                            hc.close();
                        }
                    } catch (Exception ex) {
                    }
                }
                // Goes straight back for the next request, skipping the one-second idle wait
                // below.
                continue;
            }

            // 休眠1000毫秒
            try {
                // While the queue is empty or inactive, the loop checks once per second.
                Thread.sleep(1000);
            } catch (Exception ex) {
            }
        }
    }
}
