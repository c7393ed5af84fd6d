/*
 * Runs a background thread that fetches folder names, file names and file contents from a device
 * over a Bluetooth socket, using a framed request and reply protocol. run() calls readBTData,
 * which first agrees the per-frame buffer size and reads the device type and number, then polls a
 * shared static request code every 200 ms and hands it to the folder, file-name or file-data
 * reader. Each reader gets a frame count and then streams that many frames through
 * getAllBaoByString. Requests are built by initCommand and sent by writeData, which first drains
 * pending input, and replies are checked by readDanBaoData. The folder list lives across requests,
 * so root names must be fetched before file names, and file names before file data; results go to
 * the listener on BlueServiceManager.bindService when one is set.
 */
package rd.common.Thread;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rd.common.bean.Bean_BTDevInfo;
import rd.common.bean.Bean_BTFolderInfo;
import rd.common.bean.Bean_BTGJFileInfo;
import rd.common.bean.Bean_Sort;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.utils.Util_BytesTransUtil;
import rd.common.utils.Util_Sp;
import rd.common.utils.Util_ThreadSleep;

/**
 * 此线程会读相应的钢筋的数据
 */
public class Bt_ReadDataThread extends Thread {

    //服务端信息规定属性字指令
    public static final byte BT_SET_SEND_STATUS = 0;//设置发送状态
    public static final byte BT_GET_ROOT_DIR_NAME = 1;//读取根目录下文件名
    public static final byte BT_GET_FILE_DIR_NAME = 2;//读取特定根目录下的数据钢筋文件名
    public static final byte BT_GET_FILE_DATA = 3;//读取文件数据
    public static final byte BT_VER = 1;//版本号
    /**
     * As the value of mbTeZhengCode, -1 means no pending request, so the read loop just sleeps.
     */
    public static final byte BT_GET_DATA_STOP = -1;//终止数据获取

    /**
     * Overwritten in readBTData from the stored "btDanBaoDataLength" setting, and it decides the
     * size of the shared receive buffer.
     */
    public static  short msDanBaoLength = 1024;        //单包数据长度
    /**
     * Volatile so that the polling loop, and the walks inside readFileName and readFileData, see a
     * code posted by another thread through setnTeZhengCode.
     */
    private static volatile byte mbTeZhengCode = BT_GET_DATA_STOP;        //-1-无请求  1-获取根目录下的目录名  2-通过获取的目录名继续获取文件名称  3-传输文件数据
    private OutputStream mOutputStream;                  //输出流
    private InputStream mInputStream;                    //输入流
    private Context mContext;                            //上下文执行环境
    private BluetoothSocket mBluetoothSocket;
    /**
     * Set true in run and cleared by closeThread; every read, retry and walk loop checks it so the
     * thread can leave mid-transfer.
     */
    private boolean mbStartReadThread = false;           //读取线程是否运行
    /**
     * First two bytes of every outgoing frame, and required at the same place in every reply.
     */
    private byte[] mbArrRD = new byte[]{82, 68};     //RD

    /**
     * 报头长度
     */
    private byte mbCmdHeadLength = 10;
    private byte[] bArrGjData = {};                     //文件数据


    /**
     * Only the context and socket are kept here; the streams are fetched from the socket on each
     * read and write.
     */
    public Bt_ReadDataThread(Context context, BluetoothSocket mBluetoothSocket) {
        this.mContext = context;
        this.mBluetoothSocket = mBluetoothSocket;
    }

    /**
     * 设置当前请求代码
     *
     * @param bTeZheng
     */
    public static synchronized void setnTeZhengCode(byte bTeZheng) {
        // The read loop picks the new code up on its next 200 ms poll, and handlers that are
        // walking folders stop as soon as the code differs from theirs.
        mbTeZhengCode = bTeZheng;
    }

    /**
     * 结束已处理的请求; 处理期间其他线程设置的新请求保留
     */
    private static synchronized void endTeZhengCode(byte bTeZheng) {
        // Comparing and resetting under the same lock as the setter keeps a newer request: if code
        // 2 is being handled and another thread posts 3, endTeZhengCode(2) leaves 3 in place.
        if (mbTeZhengCode == bTeZheng) {
            mbTeZhengCode = BT_GET_DATA_STOP;
        }
    }

    /**
     * 关闭线程
     */
    public void closeThread() {
        // Only clears the flag; the thread ends once the current read or sleep returns, since
        // ReadData can wait up to about a second for input.
        mbStartReadThread = false;
    }

    @Override
    public void run() {//开启在一个线程中维护数据的传输
        Log.i("GangJinTag", "读蓝牙线程-----------开启");
        // Must be set before readBTData, because every read loop in it stops at once while the
        // flag is false.
        mbStartReadThread = true;
        //根据输入流读取指令和数据代码进行业务处理
        readBTData();
        // The static run flag of ClasNetOp is cleared once reading has ended for any reason.
        ClasNetOp.m_bRun = false;
        Log.i("GangJinTag", "读蓝牙线程-----------结束");
    }

    public void readBTData() {
        //根据指令读取相应的数据
        msDanBaoLength = (short) Util_Sp.getSpInt("btDanBaoDataLength", 0);    //获取单包的数据长度
        if (msDanBaoLength < 1) {
            msDanBaoLength = 1024;                      //默认大小设置为1024
        }
        // The one receive buffer for every reply; readDanBaoData rejects any frame whose declared
        // length is larger than this array.
        byte[] bArrData = new byte[msDanBaoLength];        //数据存储变量
        List<byte[]> mListConByte = new ArrayList<>();      //Byte[] 集合  用于保存多包传输的全部数据
        // Kept for the life of the loop, so folder and file entries filled by one request are what
        // the next request walks.
        List<Bean_BTFolderInfo> mlistFolderInfo = new ArrayList<>();
        byte bArrTemp[];
        // The size is agreed before any other request, so later replies fit the buffer created
        // just above.
        setDanBaoLengthFor3(bArrData);

        //获取设备类型
        bArrTemp = readInfoFor3((short) 1, GET_DEVICE_TYPE_0X01, (byte) 0, null, bArrData);
        Bean_BTDevInfo.getInstance().strDevType = getStringData(bArrTemp);//设备类型

        //获取设备编号
        bArrTemp = readInfoFor3((short) 1, GET_DEVICE_NUM_0X02, (byte) 0, null, bArrData);
        Bean_BTDevInfo.getInstance().strDevNo = getStringData(bArrTemp);//设备编号


        while (mbStartReadThread) {
            // The sleep runs before every check, so even right after a handled request the next
            // one waits up to 200 ms.
            Util_ThreadSleep.getInstance().SetSleepTime(200);
            // A local copy makes sure the same code that is dispatched is the one ended
            // afterwards, even if another thread changes the static meanwhile.
            byte bTeZheng = mbTeZhengCode;
            // Any other code, such as BT_SET_SEND_STATUS, matches no branch below and is never
            // reset here, so the loop keeps idling until a setter replaces it.
            if (bTeZheng == BT_GET_DATA_STOP) {  //无请求
                continue;
            }
            if (bTeZheng == BT_GET_ROOT_DIR_NAME) { //查找根目录 返回多个目录名
                readFolderName(bArrData, mListConByte, mlistFolderInfo);
                // Only the handled request is reset to STOP. A request set by another thread while
                // the handler was running is kept for the next pass.
                endTeZhengCode(bTeZheng);
                continue;
            }
            if (bTeZheng == BT_GET_FILE_DIR_NAME) {//通过查找的目录去获取文件名
                readFileName(bArrData, mListConByte, mlistFolderInfo);
                endTeZhengCode(bTeZheng);
                continue;
            }
            if (bTeZheng == BT_GET_FILE_DATA) { //获取文件数据
                readFileData(bArrData, mListConByte, mlistFolderInfo);
                endTeZhengCode(bTeZheng);
            }
        }
    }


    /**
     * 设置包数据长度为1024  带重复3次机制
     */
    private void setDanBaoLengthFor3(byte[] bArrData) {
        byte[] bArrTemp;
        short sDanBaoLen = 0;
        byte[] bArrData16;//存储数据信息和长度
        int nCount = 0;
        // The device is asked for the buffer size, which comes from the stored setting. Success is
        // counted only when the reported length equals it. After three misses, reading continues
        // with that buffer anyway.
        bArrTemp = Util_BytesTransUtil.getInstance().getBytes((short) bArrData.length);//将包长度告诉服务端
        do {
            // readInfo rather than readInfoFor3 is used, yet each of the three tries can still
            // send the command up to four times through readDanBaoDataFor3.
            bArrData16 = readInfo((short) 0, SET_DATA_LENGHT_00X07, (byte) 1, bArrTemp, bArrData);
            if (null != bArrData16) {
                // A reply needs at least 12 bytes, the 10-byte header plus two payload bytes,
                // before a length can be read from it.
                if (bArrData16.length > 11) {
                    // The two payload bytes are read low byte first, so bytes 0x00 and 0x04 give
                    // 1024; the frame-count reply in getAllBaoByString uses the opposite order.
                    sDanBaoLen = (short) (((bArrData16[10] & 0xFF) | ((bArrData16[11] & 0xFF) << 8)));
                }
            }
            if (sDanBaoLen == bArrData.length) {
                Log.i("GangJinTag", "设置包长度成功");
                break;
            }
            nCount++;
        } while (nCount < 3);

    }

    /**
     * 读取出根目录下的所有名称
     */
    private void readFolderName(byte[] bData, List<byte[]> mListConByte, List<Bean_BTFolderInfo> mlistFolderInfo) {
        //1.获取全部的字节数据内容 因为传输机制的原因 单次传输的数据会分为多包
        //2.通过上述的字节获取相应的文件名称
        int nSort = 0;
        int nSel = -1;
        String szParentDir = "";
        try {
            // Both lists are emptied first, so file lists gathered under earlier folders are
            // dropped along with the folders.
            mListConByte.clear();
            mlistFolderInfo.clear();
            // The folder-name request carries no payload, so only the 10-byte header is sent.
            getAllBaoByString(GET_DATA_CONTENT_0X06, FOLDER_NAME, null, bData, mListConByte);
            //根据先获取的字节去获取相应的文件名称
            setFlieNameList(mListConByte, mlistFolderInfo, nSort, nSel, szParentDir);

            // The listener is told only when both the bound service and its listener exist; the
            // list is sorted by time only in that case too.
            if (null != BlueServiceManager.bindService) {
                if (null != BlueServiceManager.bindService.getReadBTDataListener()) {
                    if (null != mlistFolderInfo) {
                        Bean_Sort.projOrderByTime(mlistFolderInfo, true);
                    }
                    BlueServiceManager.bindService.getReadBTDataListener().readBTRootDirName(mlistFolderInfo);
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed; the caller still ends the request code afterwards.
            e.printStackTrace();
        }
    }

    /**
     * 得到文件夹中所有的钢筋名
     *
     * @param bData
     * @param mListConByte
     * @param mlistFolderInfo
     */
    private void readFileName(byte[] bData, List<byte[]> mListConByte, List<Bean_BTFolderInfo> mlistFolderInfo) {
        // Sort value 1 makes setFlieNameList parse file entries and append them to the folder at
        // index w.
        int nSort = 1;
        try {
            // One name request is made per folder, in list order, and the listener hears about
            // each folder as soon as it is filled.
            for (int w = 0; w < mlistFolderInfo.size(); w++) {
                //线程结束或请求改变时终止方法
                if (!mbStartReadThread) {
                    break;
                }
                // The static is read directly rather than a copy, so a newly posted request stops
                // the walk between folders.
                if (mbTeZhengCode != BT_GET_FILE_DIR_NAME) {
                    break;
                }
                // The request path is a backslash followed by the folder name, for example folder
                // "A1" gives "\A1".
                String szParentDir = "\\" + mlistFolderInfo.get(w).mFolderName;                //上一包得到的文件夹名(设置目录)
                getAllBaoByString(GET_DATA_CONTENT_0X06, FILE_NAME, Util_BytesTransUtil.getInstance().getbytes(szParentDir), bData, mListConByte);
                setFlieNameList(mListConByte, mlistFolderInfo, nSort, w, szParentDir);
                if (null != BlueServiceManager.bindService) {
                    if (null != BlueServiceManager.bindService.getReadBTDataListener()) {
                        if (null != mlistFolderInfo.get(w) && null != mlistFolderInfo.get(w).mstrArrFileGJ) {
                            Bean_Sort.gjOrderByTime(mlistFolderInfo.get(w).mstrArrFileGJ, true);
                        }
                        // The listener gets the whole list plus the index of the folder that was
                        // just filled.
                        BlueServiceManager.bindService.getReadBTDataListener().readBTFileDirName(mlistFolderInfo, w);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取选中的钢筋文件数据
     *
     * @param bData
     * @param mListConByte
     * @param mlistFolderInfo
     */
    private void readFileData(byte[] bData, List<byte[]> mListConByte, List<Bean_BTFolderInfo> mlistFolderInfo) {
        try {
            // getAllBaoByString clears the list again per file, so this only empties it when no
            // file ends up being read.
            mListConByte.clear();
            for (int j = 0; j < mlistFolderInfo.size(); j++) {

                //线程结束或请求改变时终止方法
                if (!mbStartReadThread) {
                    break;
                }
                if (mbTeZhengCode != BT_GET_FILE_DATA) {
                    break;
                }
                // Folder and file selection flags live on the same objects handed to the listener,
                // so they decide what is downloaded here.
                if (mlistFolderInfo.get(j).nIsSelect == 0) {//文件夹未被选择
                    continue;
                }
                boolean bFolderRead = true;//文件夹中选中的文件是否都已读取
                for (int i = 0; i < mlistFolderInfo.get(j).mstrArrFileGJ.size(); i++) {
                    //线程结束或请求改变时终止方法
                    if (!mbStartReadThread) {
                        break;
                    }
                    if (mbTeZhengCode != BT_GET_FILE_DATA) {
                        break;
                    }
                    if (mlistFolderInfo.get(j).mstrArrFileGJ.get(i).bGjSel) { //表示钢筋文件已被选中
                        // Each selected file is requested by the path built in setFlieNameList.
                        getAllBaoByString(GET_DATA_CONTENT_0X06, FILE_CONTENT, Util_BytesTransUtil.getInstance().getbytes(mlistFolderInfo.get(j).mstrArrFileGJ.get(i).strGjFilePath), bData, mListConByte);
                        if (mListConByte.isEmpty()) {//读取失败: 文件和文件夹保持选中,继续下载时重新读取
                            bFolderRead = false;
                            continue;
                        }
                        // Each frame still has its 10-byte header; for example frames of 1024 and
                        // 300 bytes give 1014 + 290 = 1304 data bytes.
                        int nSum = 0;
                        for (byte[] bData16 : mListConByte) {
                            nSum += bData16.length - mbCmdHeadLength;//只计算实际数据
                        }
                        byte[] bArrData = new byte[nSum];
                        int nIndex = 0;
                        for (byte[] bData16 : mListConByte) {
                            logCommand(bData16,"bArrData");
                            //去掉报头后将实际数据拼接到结果数组中
                            System.arraycopy(bData16, mbCmdHeadLength, bArrData, nIndex, bData16.length - mbCmdHeadLength);
                            nIndex += (bData16.length - mbCmdHeadLength);
                        }
                        if (null != BlueServiceManager.bindService) {
                            if (null != BlueServiceManager.bindService.getReadBTDataListener()) {
                                // The listener gets one call per file, with that file's data
                                // joined into one array.
                                BlueServiceManager.bindService.getReadBTDataListener().readBTFileData(bArrData);
                            }
                        }
                        // Clearing the flag after delivery means a later resumed download skips
                        // files already read.
                        mlistFolderInfo.get(j).mstrArrFileGJ.get(i).bGjSel = false;
                    }
                    // The folder's selection is cleared only when the loop reaches its last file
                    // without breaking early, and no selected file in it failed to be read.
                    if (bFolderRead && i == (mlistFolderInfo.get(j).mstrArrFileGJ.size() - 1)) {
                        // With the folder flag at 0, the folder is skipped entirely on the next
                        // download request.
                        mlistFolderInfo.get(j).nIsSelect = 0;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 先获取帧总数量,再读取指定命令的全部数据包
     */
    private void getAllBaoByString(byte cCode, byte cPro, byte[] bArrNamePath, byte[] bData, List<byte[]> mListConByte) {
        short nFrameCount = 0;                                //获取的帧包总数量
        byte[] bArrTemp;
        mListConByte.clear();//首先清除数据流
        // The count query uses control code 0x05 with the same property and path as the content
        // request that follows.
        bArrTemp = readInfoFor3((short) 1, GET_DATA_LENGTH_0X05, cPro, bArrNamePath, bData);
        if (null != bArrTemp && bArrTemp.length > 11) {
            // In this reply, byte 10 is the high byte of the frame count. If the reply is missing,
            // the count stays 0 and nothing is requested, leaving the list empty, as after a failure.
            nFrameCount = (short) (((bArrTemp[11] & 0xFF) | ((bArrTemp[10] & 0xFF) << 8)));
        }
        //读取失败后重新读取的次数
        int nExecuteCountPacket = 0;
        // Frames are counted from 1; a count of 0 skips the loop and returns an empty list.
        for (int q = 1; q <= nFrameCount; q++) {
            if (q == 1) {
                // The content command is sent once, with frame number 0, and all frames are then
                // read back to back with no further request.
                writeData(initCommand((short) 0, cCode, cPro, bArrNamePath));
            }
            // Frames returned here keep their 10-byte header, and unlike readInfo no checksum
            // comparison is made on them.
            byte[] bData10 = readDanBaoData((short) 0, cCode, cPro, bData);
            if (null != bData10) {
                mListConByte.add(bData10);
            } else {//如果当前包获取数据当中出现问题,从第一包重新请求
                // After three restarts, a fourth failure returns with an empty list, so no part of
                // the data is taken for the whole.
                if (nExecuteCountPacket >= 3) {
                    mListConByte.clear();
                    return;
                }
                mListConByte.clear();
                // Setting q to 0 makes the loop's increment restart at frame 1, which sends the
                // content command again.
                q = 0;
                nExecuteCountPacket++;
            }
        }
    }


    /**
     * 传递指令信息  获取到对应的数据
     * 不对数据做最后的业务处理  失败时最多读取3次
     *
     * @param
     */
    private byte[] readInfoFor3(short sFrameCount, byte cControlCode, byte cPropertyCode, byte[] bInfo, byte[] bArrData) {
        byte[] bArrResult10 = null;
        int Count = 0;
        // Up to three readInfo calls, each of which may send up to four times, so a dead link
        // costs up to twelve sends before null is returned.
        do {
            bArrResult10 = readInfo(sFrameCount, cControlCode, cPropertyCode, bInfo, bArrData);
            Count++;
            if (null != bArrResult10) {
                break;
            }
        } while (Count < 3);
        return bArrResult10;
    }


    /**
     * 传递指令信息  获取到命令的数据
     * 读取并检验长度和校验码
     *
     * @param
     */
    private byte[] readInfo(short sFrameCount, byte cControlCode, byte cPropertyCode, byte[] bInfo, byte[] bArrData) {
        byte bData10[] = readDanBaoDataFor3(sFrameCount, cControlCode, cPropertyCode, bInfo, bArrData);
        if (null != bData10) {
            // Shorter than a header means byte 9 does not exist, so the reply is rejected before
            // the checksum is read.
            if (bData10.length < mbCmdHeadLength) {
                return null;
            } else {
                // Byte 9 must equal the sum of all the other bytes modulo 256, as computed by
                // getCRC.
                if (bData10[9] != getCRC(bData10)) {
                    return null;
                }
            }
        }
        return bData10;
    }

    /**
     * 根据控制码和属性码 读取数据
     * 发送并读取,失败时最多重试3次
     *
     * @param sFrameCount
     * @param cPropertyCode
     * @param
     */
    private byte[] readDanBaoDataFor3(short sFrameCount, byte cControlCode, byte cPropertyCode, byte[] bArrItem, byte[] bData) {
        byte[] bData10 = null;
        // The first send and read always happen; the loop below adds up to three more tries while
        // the thread is running.
        writeData(initCommand(sFrameCount, cControlCode, cPropertyCode, bArrItem));
        bData10 = readDanBaoData(sFrameCount, cControlCode, cPropertyCode, bData);
        if (null == bData10) {
            int nLoop = 0;
            do {
                writeData(initCommand(sFrameCount, cControlCode, cPropertyCode, bArrItem));
                bData10 = readDanBaoData(sFrameCount, cControlCode, cPropertyCode, bData);
                nLoop++;
                if (null != bData10) {
                    break;
                }
            } while (null == bData10 && (nLoop < 3) && mbStartReadThread);
        }

        return bData10;
    }


    /**
     * 根据控制码和属性码 读取单包数据
     *
     * @param sFrameCount
     * @param cControlCode
     * @param cPropertyCode
     * @param bData
     */
    public byte[] readDanBaoData(short sFrameCount, byte cControlCode, byte cPropertyCode, byte[] bData) {
        // The buffer is zeroed so that bytes from an earlier reply cannot pass the header check
        // below.
        for (int p = 0; p < bData.length; p++) {
            bData[p] = 00;
        }
        byte[] bResultData = null;
        int nTempLength = 0;
        int sSumLength = 0;
        short sDataLength = 0;                                  //获取单包数据当中的数据长度
        do {
            // The header may arrive in pieces, so reads continue until all 10 bytes are in or a
            // read fails.
            nTempLength = ReadData(bData, sSumLength, mbCmdHeadLength - sSumLength);//先读取报头
            if (nTempLength != -1) {
                sSumLength += nTempLength;
            }
        } while ((sSumLength < mbCmdHeadLength) && (nTempLength != -1) && mbStartReadThread);//读取失败时必须退出,否则会无限循环
        if (!mbStartReadThread) {//判断当前读数据线程是否结束
            return null;
        }
        if (nTempLength == -1) {
            return null;
        }
        //判断包的开头正确 ->长度是否大于已读取的长度
        if (bData[0] == mbArrRD[0] && bData[1] == mbArrRD[1] && bData[2] == BT_VER && bData[7] == cControlCode && bData[8] == cPropertyCode) {
            // Bytes 3 and 4 give the whole frame length, high byte first, header included: 0x00,
            // 0x1A means 26 bytes, 10 of header and 16 of payload.
            sDataLength = (short) (((bData[4] & 0xFF) | ((bData[3] & 0xFF) << 8)));
            // A frame larger than the receive buffer is rejected, so the size agreed in
            // setDanBaoLengthFor3 bounds every reply.
            if (sDataLength < mbCmdHeadLength || sDataLength > bData.length) {
                return null;
            }
            if (sSumLength < sDataLength) {
                // Only failed reads are counted; a slow sender that keeps delivering small pieces
                // never hits the limit.
                int nCount = 0;//每次获取数据失败都会增加  当大于3时退出
                do {
                    nTempLength = ReadData(bData, sSumLength, sDataLength - sSumLength);
                    if (nTempLength == -1) {
                        nCount++;
                    } else {
                        sSumLength += nTempLength;
                    }
                } while ((sSumLength < sDataLength) && (nCount < 3) && mbStartReadThread);//防止无限循环
                if (!mbStartReadThread) {//判断当前读数据线程是否结束
                    return null;
                }
                if (nCount >= 3) {
                    return null;
                }
                if (nTempLength == -1) {
                    return null;
                }
                /**
                 * 创建数据并赋值
                 */
                bResultData = new byte[sDataLength];
                System.arraycopy(bData, 0, bResultData, 0, sDataLength);//复制指定大小的数据
                return bResultData;
            } else {
                bResultData = new byte[sDataLength];
                System.arraycopy(bData, 0, bResultData, 0, sDataLength);
                return bResultData;
            }
        }
        // Bytes of a mismatched reply stay in the stream until the next writeData drains them.
        return null;
    }

    /**
     * 设置文件夹和文件
     *
     * @param PackBT
     * @param mlistFolderInfo
     */
    public void setFlieNameList(List<byte[]> PackBT, List<Bean_BTFolderInfo> mlistFolderInfo, int nSort, int nSel, String szParentDir) {
        // An empty or null frame list adds nothing to either list.
        if (null == PackBT || PackBT.size() == 0) {

        } else {
            String strData = "";
            byte[] bArrData4 = null;    //存储文件大小
            byte[] bArrData6 = null;    //存储文件日期
            if (nSort == 1) {//表示获取里边的文件
                // File entries need a 4-byte size and a 6-byte date buffer, reused for every
                // frame.
                bArrData6 = new byte[6];
                bArrData4 = new byte[4];
            }
            for (byte[] PackBT2 : PackBT) {
                if (null == PackBT2) {
                    return;
                }
                if (!mbStartReadThread) {//判断当前读数据线程是否结束
                    return;
                }
                switch (nSort) {
                    case 0:
                        //文件夹
                        if (mbTeZhengCode == BT_GET_ROOT_DIR_NAME) {//此表示是第一页的进入方式
                            strData = getStringData(PackBT2);
                            Bean_BTFolderInfo mFolerFileName = new Bean_BTFolderInfo();
                            // Backslashes are stripped so the name can later be prefixed with one
                            // to build a request path.
                            strData = strData.replaceAll("\\\\", "");
                            mFolerFileName.mFolderName = strData;
                            mlistFolderInfo.add(mFolerFileName);
                        } else {
                            //没有数据
                            return;
                        }
                        break;
                    case 1:
                        //文件
                        if (mbTeZhengCode == BT_GET_FILE_DIR_NAME) {//通过根目录点击文件夹名字
                            Bean_BTGJFileInfo mFileBT = new Bean_BTGJFileInfo();
                            // A file frame is header, name, one skipped byte, 6-byte date, one
                            // reserved byte and a 4-byte size; a 40-byte frame gives name bytes 10
                            // to 27, date 29 to 34 and size 36 to 39.
                            byte[] bArrData10 = new byte[PackBT2.length - bArrData4.length - bArrData6.length - 2 - mbCmdHeadLength];
                            System.arraycopy(PackBT2, PackBT2.length - bArrData4.length, bArrData4, 0, bArrData4.length);    //文件大小
                            System.arraycopy(PackBT2, PackBT2.length - bArrData4.length - bArrData6.length - 1, bArrData6, 0, bArrData6.length);    //文件日期 (之后有一个预留的字节)
                            System.arraycopy(PackBT2, mbCmdHeadLength, bArrData10, 0, bArrData10.length);
                            // The extension is stripped from the stored name and added back when
                            // the path is built.
                            mFileBT.strGjNo = Util_BytesTransUtil.getInstance().getString(bArrData10).replaceAll(".RP8", "");  //钢筋编号名
                            // For example folder path "\A1" and name "B12" give "\A1\B12.RP8", the
                            // path readFileData later requests.
                            mFileBT.strGjFilePath = szParentDir + "\\" + mFileBT.strGjNo + ".RP8";  //钢筋文件路径
                            // The first date byte is printed as is and the rest zero-padded, so
                            // bytes 24, 3, 5, 9, 7, 0 give "24/03/05 09:07:00".
                            mFileBT.strGjFileTime = bArrData6[0] + "/" +
                                    formatDate(bArrData6[1]) + "/" +
                                    formatDate(bArrData6[2]) + " " +
                                    formatDate(bArrData6[3]) + ":" +
                                    formatDate(bArrData6[4]) + ":" +
                                    formatDate(bArrData6[5]);                                                        //钢筋创建时间
                            // The size bytes are turned into a string by Util_BytesTransUtil, not
                            // read as a number.
                            mFileBT.strGjFileSize = Util_BytesTransUtil.getInstance().getString(bArrData4);//钢筋大小
                            // Entries are appended to folder nSel without clearing its existing
                            // list.
                            mlistFolderInfo.get(nSel).mstrArrFileGJ.add(mFileBT);
                        } else {
                            //没有数据
                            return;
                        }
                        break;
                }
            }
        }
    }

    /**
     * 格式化为两位数
     *
     * @param iTime
     * @return
     */
    public String formatDate(int iTime) {
        // Pads to at least two digits, so 7 becomes "07" while 12 stays "12".
        return String.format("%02d", iTime);
    }


    /**
     * 去掉报头后将数据处理为字符串
     *
     * @param PackBT
     */
    private String getStringData(byte[] PackBT) {
        String strData = "";
        if (null == PackBT) {
        } else {
            if (PackBT.length > 0) {
                // Assumes the frame is at least header length; a non-empty frame only yields its
                // payload bytes.
                byte[] bArrData10 = new byte[PackBT.length - mbCmdHeadLength];
                System.arraycopy(PackBT, mbCmdHeadLength, bArrData10, 0, bArrData10.length);
                strData = Util_BytesTransUtil.getInstance().getString(bArrData10);
            }
        }
        return strData;
    }

    /**
     * 去掉报头后将数据处理为byte数组
     *
     * @param PackBT
     */
    private byte[] getByteData(byte[] PackBT) {
        byte[] bArrResultData = null;
        if (null == PackBT) {
        } else {
            if (PackBT.length > 0) {
                bArrResultData = new byte[PackBT.length - mbCmdHeadLength];
                System.arraycopy(PackBT, mbCmdHeadLength, bArrResultData, 0, bArrResultData.length);
            }
        }
        return bArrResultData;
    }

    /**
     * 清空蓝牙的全部缓存数据
     */
    private void clearCacheData() {
        int nLength = 0;
        // Three readings of available() are taken 100 ms apart and added together, and the total
        // sizes one ReadData call whose bytes are discarded.
        for (int i = 0; i < 3; i++) {
            if (null != mBluetoothSocket) {
                try {
                    nLength += mBluetoothSocket.getInputStream().available();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Each write therefore waits about 300 ms before sending anything.
            Util_ThreadSleep.getInstance().SetSleepTime(100);
        }
        if (nLength > 0) {
            if (mBluetoothSocket != null) {
                byte[] bArrData = new byte[nLength];
                ReadData(bArrData, 0, nLength);
            }
        }
    }

    //从蓝牙输入流读取数据
    public int ReadData(byte[] ByteData, int nOffset, int RecvDataLen) {
        if (null == mBluetoothSocket) {
            return -1;
        }
        if (!mBluetoothSocket.isConnected()) {
            return -1;
        }
        int nCount = 0, nReadNum = -1;
        try {
            mInputStream = mBluetoothSocket.getInputStream();
            // Waits up to ten 100 ms sleeps for input, then reports -1 so callers treat silence as
            // a failed read.
            while (mInputStream.available() == 0) {//等待追加的数据
                if (nCount >= 10) {
                    break;
                }
                nCount++;
                Util_ThreadSleep.getInstance().SetSleepTime(100);
            }
            if (nCount >= 10) {
                return -1;
            }
            if (null != mInputStream) {
                // One read may return fewer bytes than asked for, which is why the header and body
                // loops keep calling ReadData.
                nReadNum = mInputStream.read(ByteData, nOffset, RecvDataLen);//读取数据, 返回长度;0或-1表示退出;
                if (nReadNum <= 0) {
                    return -1;
                }
            }
        } catch (IOException e) {
            // Any I/O error is reported the same way as a timeout, as -1.
            nReadNum = -1;
        }
        return nReadNum;
    }

    //发送数据
    public void writeData(byte[] data) {
        // Draining first keeps leftovers from an earlier or rejected reply from being read as the
        // answer to this command.
        clearCacheData();//发送命令之前需要清空蓝牙存在的所有数据
        if (null == mBluetoothSocket) {
            return;
        }
        try {
            mOutputStream = mBluetoothSocket.getOutputStream();
            if (null != mOutputStream) {
                // Write errors are ignored, so a failed send only shows up as a missing reply on
                // the next read.
                mOutputStream.write(data);
                mOutputStream.flush();
            }
        } catch (IOException e) {
        }
    }


    /**
     * 通过这个方法组装命令
     *
     * @param cForFrame
     * @param cControlCode
     * @param cPropertyCode
     * @param pInfo
     */
    public byte[] initCommand(short cForFrame, byte cControlCode, byte cPropertyCode, byte[] pInfo) {
        // The length field covers header plus payload, for example a 4-byte path gives 14.
        short nDataLength;
        if (null == pInfo) {//判断是否有实际的数据
            nDataLength = mbCmdHeadLength;
        } else {
            nDataLength = (short) (mbCmdHeadLength + pInfo.length);
        }
        byte[] bArrNet;
        byte[] bArrData2;
        byte[] bArrByteLength;
        bArrByteLength = Util_BytesTransUtil.getInstance().getBytes(nDataLength);
        bArrData2 = Util_BytesTransUtil.getInstance().getBytes(cForFrame);
        // Layout: bytes 0 and 1 are the magic, 2 the version, 3 and 4 the total length, 5 and 6
        // the frame number, 7 the control code, 8 the property code and 9 the checksum, followed
        // by the payload.
        bArrNet = new byte[nDataLength];
        bArrNet[0] = mbArrRD[0];
        bArrNet[1] = mbArrRD[1];
        bArrNet[2] = BT_VER;
        bArrNet[3] = bArrByteLength[1];
        bArrNet[4] = bArrByteLength[0];
        bArrNet[5] = bArrData2[1];
        bArrNet[6] = bArrData2[0];
        bArrNet[7] = cControlCode;
        bArrNet[8] = cPropertyCode;
        if (null != pInfo) {
            for (int i = 0; i < pInfo.length; i++) {
                bArrNet[i + mbCmdHeadLength] = pInfo[i];
            }
        }
        // The checksum is filled in last because it covers the payload bytes as well.
        bArrNet[9] = getCRC(bArrNet);
        return bArrNet;
    }

    /**
     * 获取核验码
     */
    public byte getCRC(byte[] bArrData) {
        int nCRC = 0x00;
        for (int i = 0; i < bArrData.length; i++) {
            if (i == 9)//此位置为crc 一律不参与crc运算
                continue;
            // Adds every byte as unsigned except byte 9 and keeps the low 8 bits; a bare
            // device-type request (82, 68, 1, length 10, frame 1, control 1) sums to 163.
            nCRC += bArrData[i] & 0xFF;
        }
        nCRC = nCRC & 0xFF;
        return (byte) nCRC;                    //强转
    }

    /**
     * 判断是否纯数字
     *
     * @param strNum
     * @return
     */
    public boolean isNumeric(String strNum) {
        // The pattern also matches an empty string, so "" counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(strNum);
        if (!isNum.matches()) {
            return false;
        } else {
            return true;
        }
    }


    private void logCommand(byte[] bArrCommand, String strPath) {
        if (null == bArrCommand) {
            return;
        }
        String strOrder = "";
        for (int i = 0; i < bArrCommand.length; i++) {
            strOrder += String.format("%02X ", bArrCommand[i]);
        }
    }

    /**
     * Property codes sent in byte 8 and required back unchanged in the reply's byte 8.
     */
    public static final byte FOLDER_NAME = 0x00;        //文件夹名称
    public static final byte FILE_NAME = 0x01;          //文件名称
    public static final byte FILE_CONTENT = 0x02;       //文件内容
    public static final byte GET_DEVICE_TYPE_0X01 = 0x01;//获取设备类型
    public static final byte GET_DEVICE_NUM_0X02 = 0x02;//获取设备编号
    public static final byte GET_DEVICE_VERVISONS_0X03 = 0x03;//获取设备版本
    public static final byte GET_DATA_LENGTH_0X04 = 0x04;//获取设置长度命令
    /**
     * Frame-count query used by getAllBaoByString; its reply payload holds the count high byte
     * first.
     */
    public static final byte GET_DATA_LENGTH_0X05 = 0x05;//获取设置长度命令（带查询项命令）
    public static final byte GET_DATA_CONTENT_0X06 = 0x06;//获取钢筋数据命令
    /**
     * Used only by setDanBaoLengthFor3, whose reply echoes the agreed length low byte first.
     */
    public static final byte SET_DATA_LENGHT_00X07 = 0x07;//设置单包长度命令
    public static final byte SET_SEND_STATUS_0X08 = 0x08;//设置正在传送数据状态
    public static final byte SET_SEND_RESULT_0X09 = 0x09;//设置传输是否失败命令
    public static final byte DATA = 0x03;//定义数据

}
