/*
 * Holds one instrument folder as plain public fields: its name, a project file time, a three-state
 * selection value and the list of file entries it contains, all set to empty or unselected by the
 * constructor.
 */
package rd.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 仪器上的一个文件夹（如 HD、BX、WG、JGJ、DZ）及其中的钢筋文件。
 */
public class Bean_BTFolderInfo {

    /**
     * Strings start empty rather than null, so Bean_Sort can compare mProjFileTime without null
     * checks. The file list starts empty and is filled by Bt_ReadDataThread.
     */
    public Bean_BTFolderInfo() {
        mFolderName = "";
        mProjFileTime = "";
        nIsSelect = 0;
        mstrArrFileGJ = new ArrayList<>();
    }

    public String mFolderName;
    public String mProjFileTime;
    /**
     * 选择状态：0 未选，1 部分选中，2 全选。
     */
    public int nIsSelect;
    public List<Bean_BTGJFileInfo> mstrArrFileGJ;
}
