/*
 * Shared settings for the socket operations in ClasNetOp. Static fields hold the server host and
 * port, the upload chunk size and database login values. Instance fields carry one request's local
 * target path, upload payload and device identity. getErrInfo maps the five-character codes the
 * server returns to Chinese messages.
 */
package rd.common.uploadsocket;

import java.util.HashMap;
import java.util.Map;

public class ClasNetConfig {

    public static String IP = "203.0.113.10";
    public static int Port = 12345;
    /**
     * Upload commands are written in chunks of this many bytes (2048).
     */
    public static int nPacketLenth = 2 * 1024;

    public static int nServerType=0;
    public static String strDbName="";//数据库名字
    public static String strUserName="";//用户名字
    public static String strPwd="";//用户密码

    public static Map<String,String> mErrMap =new HashMap<>();
    /**
     * Error text used when no reply bytes arrive before the wait ends.
     */
    public static String mRead0="服务器读取失败";


    //DownLoadFile，传入此结构
    public String strServerPath="";//文件的远程路径和名字
    public String strClientFilePath="";//文件的本地路径和名字

    //UpLoadFile2Db 上传文件时传入此结构
    public byte[] bData;

    //共用结构
    public String strDevID="RA10203651440";//设备ID
    public byte   bDevType=0x02;//设备类型
    /**
     * Written to header bytes 22 to 24, so it needs at least three elements.
     */
    public byte[] strDevVer={0x01,0x00,0x00};//软件的版本号

    public String strSoftVer="";//软件的版本号


    /**
     * Synchronized because initMap clears and refills the shared static map on every call; a code
     * not in the table returns null.
     */
    public static synchronized String getErrInfo(String strErrCode){

        ClasNetConfig.initMap();
        return  mErrMap.get(strErrCode);
    }
    private static void initMap(){
        mErrMap.clear();
        mErrMap.put("Err00","成功");
        mErrMap.put("Err01","关键词不对");
        mErrMap.put("Err02","协议版本不对");
        mErrMap.put("Err03","总长度小于规定值");
        mErrMap.put("Err04","总长度大于规定值");
        mErrMap.put("Err05","总条数小于1");
        mErrMap.put("Err06","当前条数小于1");
        mErrMap.put("Err07","当前条数大于总条数");
        mErrMap.put("Err08","检验位不对");
        mErrMap.put("Err09","接收数据不足协议头长度");
        mErrMap.put("Err10","数据长度不匹配");
        mErrMap.put("Err11","接收应答错误");
        mErrMap.put("Err12","没有查询到数据");
        mErrMap.put("Err13","MySQL语句执行失败");
        mErrMap.put("Err14","MySQL插入数据库失败");
        mErrMap.put("Err15","MySQL大数据插入失败");
        mErrMap.put("Err16","Download 文件打开失败");
        mErrMap.put("Err17","MySQL插入数据重复");
        mErrMap.put("Err99","连接异常");

    }
}
