/*
 * Holds the shared-preference keys the app reads and writes: the Bluetooth address key used by
 * BTReceiver, several Bluetooth keys per device type, and the server ip, port and liushuihao keys.
 */
package rd.common.constant;

/**
 * Renaming a key's string value means values already stored under the old key will no longer be
 * found.
 */
public class Const_SharedPreference {
    public final static String STR_BT_ADDRESS             = "";
    public final static String STR_BT_DANBAO_DATA_LENGTH  = "btDanBaoDataLength";
    public final static String STR_BT_BEFORENAME_HT       = "StrBTAdr_HT";
    public final static String STR_BT_BEFORENAME_GJ       = "StrBTAdr_GJ";
    public final static String STR_BT_BEFORENAME_DYB       = "StrBTAdr_DYB";
    public final static String STR_BT_BEFORENAME_LB       = "StrBTAdr_LB";
    public final static String STR_SERVER_IP              = "server_ip";
    public final static String STR_SERVER_PORT            = "server_port";
    public final static String STR_SERVER_LIUSHUIHAO      = "server_liushuihao";
}
