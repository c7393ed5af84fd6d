/*
 * Holder for a device's type, number, software and hardware strings, all starting empty rather
 * than null; getInstance lazily creates one shared copy alongside the public constructor.
 */
package rd.common.bean;

public class Bean_BTDevInfo {
    private static Bean_BTDevInfo instance;

    public Bean_BTDevInfo() {

        strDevType = "";
        strDevNo = "";
        strSoft = "";
        strHD = "";
    }

    public static Bean_BTDevInfo getInstance() {
        if (instance == null) {
            instance = new Bean_BTDevInfo();
        }
        return instance;
    }

    public String strDevType;
    public String strDevNo;
    public String strSoft;
    public String strHD;

}
