/*
 * Holds plain int codes: 1000xx codes for date, type and upload checks, then two-digit codes
 * grouped by tens for upload progress, query results and argument kinds. Nothing here stops two
 * codes from colliding, so a new code should take a value not already listed.
 */
package rd.gangjin.constant;

/**
 * 与线程处理参数常量 1x
 * */
public class Const_GJCheck {

    /*
    * 常量 标识 1xxxxx
    * */
    public static final int DATERRTURN = 100001;//日期不对

    public static final int GJSTYLERETURN = 100002;//钢筋类型不对
    public static final int CKSTYLERETURN = 100003;//测量类型不对

    public static final int UPLOADRETURN = 100004;//上传处理是否继续不检测
    public static final int DATABUNRETURN = 100005;//是否判断为多包数据 提取数据处理时用到


    /**
     *上传配置文件线程常量 1 xx
     * */
    public static final int UPLOAD_START = 10;
    public static final int UPLOAD_SUCCESS = 11;
    public static final int UPLOAD_FAIL = 12;
    public static final int UPLOAD_STOP = 13;

    public static final int UPLOAD_CONTINUE = 14;
    public static final int UPLOAD_END = 15;

    public static final int UPLOAD_PROGRESS_UPDATE = 16;

    /**
     *上传文件线程常量 2  xx*/
    public static final int PRO_QUERY_HANDEL_SUCESS = 20;
    public static final int PRO_QUERY_HANDEL_ERROR = 21;

    public static final int HANDEL_ARG_PROJ = 30;
    public static final int HANDEL_ARG_GJ = 31;


    /**
     * 24 falls in the same 2x range as the query results even though it is declared apart from
     * them, and 22 and 23 are not taken here.
     */
    public static final int PRO_UPLOAD_ERROR  = 24;

}
