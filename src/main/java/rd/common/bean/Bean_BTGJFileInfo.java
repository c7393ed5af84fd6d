/*
 * Plain record for one listed file: number, path, time and size as strings, plus a selection flag,
 * starting empty and unselected.
 */
package rd.common.bean;

public class Bean_BTGJFileInfo {

    public Bean_BTGJFileInfo() {
        strGjNo = "";
        strGjFilePath = "";
        strGjFileTime = "";
        strGjFileSize = "";
        bGjSel = false;
    }

    public String strGjNo;
    public String strGjFilePath;
    public String strGjFileTime;
    public String strGjFileSize;
    public boolean bGjSel;
}
