/*
 * Checks the update server for a newer app version. updateSoftWave starts a worker thread that
 * downloads and reads ver.txt through getVersion and then downloads UpdateInfo.txt for that
 * version, while the calling thread blocks in setVersionWait. The worker wakes it through
 * notifyVersionWait on each outcome, and m_bDownLoadSucess carries the result across. On success
 * readVersionInfo loads the text into mVersionInfoList for the view's dialog; otherwise an alert
 * is shown. The wait is capped at 30 seconds.
 */
package rd.gangjin.presenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rd.common.base.Base_Presenter;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.path.DataPath;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.uploadsocket.interfaceNetOpListener;
import rd.common.utils.Util_Sp;
import rd.gangjin.activity.Act_GJSetting;

/**
 * 钢筋的设置界面的pre
 */

public class Per_Act_GJSetting extends Base_Presenter<Act_GJSetting> {


    /**
     * readVersionInfo fills it with at most one entry, the whole update text.
     */
    List<String> mVersionInfoList = new ArrayList<String>();//存放网络更新信息
    /**
     * Written by the worker thread and read after the wait to choose between the dialog and the
     * alert.
     */
    boolean m_bDownLoadSucess = false;
    /**
     * Set together with the notify, so that a notify that comes before the wait is not lost.
     */
    private boolean m_bVersionNotified = false;

    /**
     * 检查软件更新
     */
    public void updateSoftWave() {
        final ClasNetConfig netConfig = new ClasNetConfig();
        // A missing or empty saved address falls back to a built-in one; the port defaults to
        // 12345 in the same way.
        if (Util_Sp.getSpString("server_ip")!=null && Util_Sp.getSpString("server_ip").length()>0){
            netConfig.IP = Util_Sp.getSpString("server_ip");
        } else{
            netConfig.IP = "203.0.113.11";
        }
        netConfig.Port = Util_Sp.getSpInt("server_port",12345);

        // The progress shown here stays up while this thread blocks below.
        getView().showProgress();
        // Cleared before the worker starts, so a notify from an earlier check cannot make the wait
        // below return at once.
        m_bVersionNotified = false;

        new Thread() {

            public void run() {

                m_bDownLoadSucess = false;

                netConfig.strSoftVer = getVersion(netConfig);
                // A null version means ver.txt could not be read, so the waiter is woken right
                // away with a failure.
                if (netConfig.strSoftVer == null) {
                    m_bDownLoadSucess = false;
                    notifyVersionWait();
                    return;
                }

                // Example: version 1.2 gives RDUpdateFile\Android\RD-P810\1.2\UpdateInfo.txt on
                // the server.
                netConfig.strServerPath = "RDUpdateFile\\Android\\RD-P810\\" + netConfig.strSoftVer + "\\UpdateInfo.txt";

                netConfig.strClientFilePath = DataPath.UPDATE_PATH + "/UpdateInfo.txt";

                // Both outcomes set the result before waking the waiter; progress reports are
                // ignored.
                ClasNetOp.DownLoadFile(netConfig.strServerPath, netConfig, new interfaceNetOpListener() {  //服务器的保存路径，还有本地的保存路径
                    @Override public void onSuccess() {
                        m_bDownLoadSucess = true;
                        notifyVersionWait();
                    }

                    @Override public void onFailure(String strMsg) {
                        m_bDownLoadSucess = false;
                        notifyVersionWait();
                    }

                    @Override public void onLoading(long count, long current) {

                    }
                });

            }

        }.start();

        // Returns after the worker's notify or after 30 seconds; on a timeout the result flag is
        // read as it stands at that moment.
        setVersionWait();

        if (m_bDownLoadSucess) {
            readVersionInfo();
            getView().closeProgress();
            // An empty list means the file could not be read even though the download was
            // reported, which ends in the same alert.
            if (mVersionInfoList.size() > 0) {
                getView().showVersionDialog(getView(), mVersionInfoList, netConfig.strSoftVer);

            } else {
                getView().closeProgress();
                Dlg_AlertManager.getInstance().alertDialog(getView(), "未检测到最新版本,请重试");
            }
        } else {
            getView().closeProgress();
            Dlg_AlertManager.getInstance().alertDialog(getView(), "未检测到最新版本,请重试");

        }
    }

    /**
     * 读取UpdateInfo.txt文件，获取更新信息
     */
    public void readVersionInfo() {
        //读取更新信息
        BufferedReader in = null;  //读取UpdateInfo.txt文件
        String filePath = DataPath.UPDATE_PATH + "/UpdateInfo.txt";
        mVersionInfoList.clear();
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "gbk"));
            // Reads the file as GBK, rejoins the lines with CRLF and trims the result into one
            // string.
            StringBuffer str = new StringBuffer("");
            String line = "";
            while ((line = in.readLine()) != null) {  //逐行读取
                str.append(line + "\r\n");
            }
            mVersionInfoList.add(str.toString().trim());

        } catch (Exception e) {
            //读取失败时更新信息列表保持为空
        }
    }

    /**
     * 获取版本号
     * @param netConfig
     * @return
     */
    public String getVersion(ClasNetConfig netConfig) {
        String version = null;
        netConfig.strServerPath = "RDUpdateFile\\Android\\RD-P810\\ver.txt";
        netConfig.strClientFilePath = DataPath.UPDATE_PATH + "/ver.txt";
        // The old ver.txt is deleted first, so when no new file is written the read below throws
        // and null is returned instead of a stale version.
        File info = new File(netConfig.strClientFilePath);
        if (info.isFile() && info.exists()) {
            info.delete();
        }
        ClasNetOp.DownLoadFile(netConfig.strServerPath, netConfig, new interfaceNetOpListener() {
            @Override public void onSuccess() {

                m_bDownLoadSucess = true;
            }

            @Override public void onFailure(String strMsg) {

                m_bDownLoadSucess = false;
            }

            @Override public void onLoading(long count, long current) {

            }
        });

        mVersionInfoList.clear();
        BufferedReader in = null;
        try {

            in = new BufferedReader(new InputStreamReader(new FileInputStream(netConfig.strClientFilePath), "gbk"));
            // Only the first line is taken as the version.
            version = in.readLine();
        } catch (Exception e) {
            //读取失败时返回null
        }
        return version;
    }

    /**
     * notify
     */
    public void notifyVersionWait() {

        synchronized (this) {
            m_bVersionNotified = true;
            this.notify();
        }
    }

    private void setVersionWait()

    {
        synchronized (this) {

            try {
                // wait releases the monitor and returns after a notify or 30000 ms, whichever
                // comes first; it is skipped when the notify has already come.
                if (!m_bVersionNotified)
                    this.wait(30000);//30秒超时
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
