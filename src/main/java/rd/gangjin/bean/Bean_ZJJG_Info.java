/*
 * Two public string fields for one row, both starting empty.
 */
package rd.gangjin.bean;

/*
 * 行信息
 */
public class Bean_ZJJG_Info {

	public String strUploadStatu = "";
	public String strGJNum = "";
	public Bean_ZJJG_Info() {
		
	}
}
