/*
 * One selectable entry; nType stays -1 until Bean_GJLimit assigns its index.
 */
package rd.gangjin.bean;

public class Bean_LimitTestType {

    public String strName = "";
    public int nType = -1;
    public boolean bSelect = false;
}
