/*
 * Pairs a photo file path with a selection flag, both starting empty or unselected.
 */
package rd.common.bean;

/**
 * 钢筋数据的一张照片。
 */
public class Bean_PicInfo {

    public Bean_PicInfo() {
        strPicPath = "";
        bSelect = false;
    }

    public String strPicPath;
    /**
     * 删除模式下是否选中。
     */
    public boolean bSelect;
}
