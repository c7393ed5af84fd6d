/*
 * Receives each upload's true or false result from the upload threads.
 */
package rd.gangjin.thread;

public interface UploadCallBack {

    void uploadResult(boolean result);
}
