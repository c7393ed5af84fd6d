/*
 * Three callbacks report how an upload or download ended, as success or failure, and how far it
 * has got along the way.
 */
package rd.common.uploadsocket;

/**
 * ClasNetOp 上传/下载结果回调，都在调用 ClasNetOp 的线程上同步回调。
 */
public interface interfaceNetOpListener {

    void onSuccess();

    /**
     * errInfo 是 ClasNetConfig 中的错误说明，可能为空串或 null。
     */
    void onFailure(String errInfo);

    /**
     * 下载时为 (总字节数, 已收字节数)；上传时为 (包数, 已发字节数 + 1)。
     */
    void onLoading(long total, long current);
}
