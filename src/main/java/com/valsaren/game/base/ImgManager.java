/*
 * Loads MIDP images and caches them in one static Hashtable keyed by the requested name, so
 * repeated lookups reuse the same Image. getImageByName checks the table and calls createImage
 * only on a miss. createImage reads an application resource or, when online, downloads from the
 * HTTP base path of BaseMIDlet.strImgBaseUrl with the name appended, and only non-null results are stored.
 * getOldImageByName only reads the table, and the two delete methods evict entries so that later
 * requests load again. loadImage separately returns the raw bytes of a URL.
 */
package com.valsaren.game.base;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.lcdui.Image;

public class ImgManager
{
    public static Hashtable imgPools = new Hashtable();
    /**
     * bOnline only matters on a miss, so a name cached from a resource is returned even when it is
     * later asked for online.
     */
    public static Image getImageByName(String name, boolean bOnline)
    {
        if (name == null)
            return null;
        Image img = null;
        if (!imgPools.isEmpty())
        {
            if (imgPools.containsKey(name))
                img = (Image) imgPools.get(name);
        }
        if (img != null)
            return img;
        // A failed load returns null and is not stored, since Hashtable rejects null values, so
        // the next call with the same name tries again.
        img = createImage(name, bOnline);
        if (img != null)
            imgPools.put(name, img);
        return img;
    }
    public static Image getOldImageByName(String name)
    {
        if (name == null)
            return null;
        Image img = null;
        if (!imgPools.isEmpty())
        {
            if (imgPools.containsKey(name))
                img = (Image) imgPools.get(name);
        }
        return img;
    }
    public static void delImageByName(String key)
    {
        if (imgPools.isEmpty() || key == null) return ;
        if (imgPools.containsKey(key))
        {
            Object img = imgPools.remove(key);
            img = null;
        }
    }
    public static void delAllImage()
    {
        if(imgPools.isEmpty()) return;
        imgPools.clear();
    }
    /**
     * Online, the name is appended with no separator, so it needs a leading slash; for example
     * "/a.png" becomes the base path followed by /a.png.
     */
    private static Image createImage(String url, boolean bOnline)
    {
        try
        {
            if(!bOnline)
                return Image.createImage(url);
            url = new StringBuffer(BaseMIDlet.strImgBaseUrl).append(url).toString();
            return getImageFromURL(url);

        }
        catch (IOException ex)
        {
            System.out.println(new StringBuffer("Error createImage url == ").append(url).toString());
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the body one byte at a time. A read failure is printed and gives null, but a failure
     * while closing in the finally block reaches the caller.
     */
    public static byte[] loadImage(String url) throws IOException
    {
        //打开网络链接
        HttpConnection hc = null;
        //获得网络链接的数据流
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        baos = new ByteArrayOutputStream();
        try
        {
            hc = (HttpConnection) Connector.open(url);
            is = hc.openInputStream();
            int ch = 0;
            while (true)
            {
                if ((ch = is.read()) != -1)
                    baos.write(ch);
                else
                    break;
            }

            byte[] data = baos.toByteArray();
            return data;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (baos != null)
            {
                baos.close();
                baos = null;
            }
            if (is != null)
            {
                is.close();
                is = null;
            }
            if (hc != null)
            {
                hc.close();
                hc = null;
            }
        }
        return null;
    }
    /**
     * Sends an empty POST and decodes the body only on HTTP 200; another status, a body that is no
     * image or any exception during the exchange returns null, and the streams and connection are
     * closed either way. Mode 3 is Connector.READ_WRITE, which the output stream needs.
     */
    public static Image getImageFromURL(String url)
    {      //从指定的URL取得该数据

        String URL = url;
        //创建一个连接
        HttpConnection hcon = null;
        //定义状态
        int rc;
        byte[] result = (byte[]) null; //数据流
        DataInputStream is = null;
        DataOutputStream os = null;
        int length = 0;
        try
        {
            //设置为POST
            hcon = (HttpConnection) Connector.open(URL, 3);
            hcon.setRequestMethod("POST");
            hcon.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded");
            // Nothing is written to this stream; getResponseCode then sends the request and reads
            // the status.
            os = hcon.openDataOutputStream();
            //发起连接，并取得状态
            rc = hcon.getResponseCode();
            //如果响应
            if (rc == HttpConnection.HTTP_OK)
            {
                //取得输入流
                is = new DataInputStream(hcon.openDataInputStream());
                //输入流的长度
                length = (int) hcon.getLength();
                //读取输入流
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int index = 0;
                System.out.println(new StringBuffer(" length=").append(length).toString());
                int hasRead = 0;
                // A negative length means the server sent no Content-Length, so reading runs to
                // the end of the stream; otherwise it stops after length bytes, so 2500 is read as
                // 1024, 1024 and 452.
                while ((length < 0) || (index < length))
                {
                    int toRead = (length < 0) ? b.length : Math.min(b.length, length - index);
                    hasRead = is.read(b, 0, toRead);
                    if (hasRead == -1)
                        break;
                    bos.write(b, 0, hasRead);
                    index += hasRead;
                    System.out.println(new StringBuffer(" hasRead:").append(hasRead).toString());
                }
                result = bos.toByteArray();
                // Decoding uses the count actually read, not the header value.
                length = result.length;
                return Image.createImage(result, 0, length);
            }
        }
        catch (Exception ex)
        {
            return null;
        }
        finally
        {
            //关闭各连接
            try
            {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
                if (hcon != null)
                    hcon.close();
            }
            catch (IOException ex)
            {
            }
        }
        return null;
    }

}
