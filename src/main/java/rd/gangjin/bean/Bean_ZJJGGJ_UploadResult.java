/*
 * Gson maps the reply's Status field, spelled with either first-letter case, to a boolean; when
 * the field is absent, status stays false.
 */
package rd.gangjin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 监管平台钢筋上传的应答，只读取 Status。
 */
public class Bean_ZJJGGJ_UploadResult {

    @SerializedName(value = "Status", alternate = {"status"})
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
