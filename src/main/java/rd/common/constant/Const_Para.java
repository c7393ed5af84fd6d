package rd.common.constant;

/**
 * 服务器与应用的常量
 */
public class Const_Para {

    /**
     * 钢筋上传可选的服务器名称，顺序固定：
     * [0] Socket 数据服务器，[1] 监管平台（HTTP），[2] 云平台（HTTP，需先取任务）。
     * Dlg_GJUpLoadPrgress 按下标比较名称，并把下标对应的名称写回所选服务器。
     */
    public static final String[] STR_SERVER_TYPE = {
            "数据服务器", "监管平台", "云平台"
    };

    /**
     * 应用信息 {名称, 包名, 类型代码}。类型代码用在 ServerType LIKE '%代码%' 中，
     * 不能含 ","、"%"、"_"，也不能是别的代码的一部分。
     */
    public static final String[][] APPS_INFO = {
            {"通用", "rd.common", "COM"},
            {"回弹", "rd.huitan", "HT"},
            {"钢筋", "rd.gangjin", "GJ"},
    };

    /**
     * 写入数据库 Server 表的服务器 {名称, 支持的类型代码（逗号分隔）}。
     * 顺序与 STR_SERVER_TYPE 一致，queryGJServerInfo 按插入顺序返回它们。
     */
    public static final String[][] STR_DB_SERVER_TYPE = {
            {STR_SERVER_TYPE[0], APPS_INFO[1][2] + "," + APPS_INFO[2][2]},
            {STR_SERVER_TYPE[1], APPS_INFO[2][2]},
            {STR_SERVER_TYPE[2], APPS_INFO[2][2]},
    };
}
