/*
 * Bean describing one server connection: id, name, type, host and port, database, user name and
 * id, password, strDanWeiNO, check code, a selection flag and a token, each behind a getter and
 * setter. The no-argument constructor fills defaults (id 0, port -1, empty strings, false). The
 * full constructor copies its thirteen arguments as given, and getInstance lazily creates one
 * shared default instance.
 */
package rd.common.bean;

public class ServerInfo {
    /**
     * Shared instance, created on the first getInstance; the public constructors still allow any
     * number of separate instances.
     */
    private static ServerInfo instance;
    private Long lServerId;
    private String strServerName;
    private String strServerType;
    private String strIp;
    private int nPort;
    private String strDbName;
    private String strUserName;
    private int nUserID;
    private String strPwd;
    private String strDanWeiNO;
    private String strCheckCode;
    private boolean bselect;
    private String strToken;

    public ServerInfo() {
        this.lServerId = new Long(0);
        this.strServerName = "";
        this.strServerType = "";
        this.strIp = "";
        // -1 lies outside the valid port numbers 0 to 65535, so a default instance carries no
        // usable port.
        this.nPort = -1;
        this.strDbName = "";
        this.strUserName = "";
        this.nUserID = 0;
        this.strPwd = "";
        this.strDanWeiNO = "";
        this.strCheckCode = "";
        this.bselect = false;
        this.strToken = "";
    }

    /**
     * Arguments are stored without checks, so null strings or a null id pass through unchanged to
     * the getters.
     */
    public ServerInfo(Long id, String strname,String strType,
                      String ip, int port,
                      String dbname, String username,int userid,
                      String pwd,String danweiNO,String checkcode, boolean select,String strToken){
        this.lServerId = id;
        this.strServerName = strname;
        this.strServerType = strType;

        this.strIp = ip;
        this.nPort = port;

        this.strDbName = dbname;
        this.strUserName = username;
        this.nUserID = userid;
        this.strPwd = pwd;
        this.strDanWeiNO = danweiNO;

        this.strCheckCode = checkcode;
        this.bselect = select;
        this.strToken = strToken;
    }

    public static ServerInfo getInstance() {
        if (instance == null) {
            instance = new ServerInfo();
        }
        return instance;
    }

    /**
     * Returns the boxed Long, which is null only when null was given to the full constructor or to
     * the setter.
     */
    public Long getLServerId() {
        return lServerId;
    }

    public void setLServerId(Long lServerId) {
        this.lServerId = lServerId;
    }

    public String getStrServerName() {
        return strServerName;
    }

    public void setStrServerName(String strServerName) {
        this.strServerName = strServerName;
    }

    public String getStrServerType() {
        return strServerType;
    }

    public void setStrServerType(String strServerType) {
        this.strServerType = strServerType;
    }

    public String getStrIp() {
        return strIp;
    }

    public void setStrIp(String strIp) {
        this.strIp = strIp;
    }

    public int getNPort() {
        return nPort;
    }

    public void setNPort(int nPort) {
        this.nPort = nPort;
    }

    public String getStrDbName() {
        return strDbName;
    }

    public void setStrDbName(String strDbName) {
        this.strDbName = strDbName;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public int getNUserID() {
        return nUserID;
    }

    public void setNUserID(int nUserID) {
        this.nUserID = nUserID;
    }

    public String getStrPwd() {
        return strPwd;
    }

    public void setStrPwd(String strPwd) {
        this.strPwd = strPwd;
    }

    public String getStrDanWeiNO() {
        return strDanWeiNO;
    }

    public void setStrDanWeiNO(String strDanWeiNO) {
        this.strDanWeiNO = strDanWeiNO;
    }

    public String getStrCheckCode() {
        return strCheckCode;
    }

    public void setStrCheckCode(String strCheckCode) {
        this.strCheckCode = strCheckCode;
    }

    /**
     * Reports the selection flag, which is false for a default instance.
     */
    public boolean getBselect() {
        return bselect;
    }

    public void setBselect(boolean bselect) {
        this.bselect = bselect;
    }

    public String getStrToken() {
        return strToken;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }
}
