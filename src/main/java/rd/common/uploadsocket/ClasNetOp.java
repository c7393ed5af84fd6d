/*
 * Sends commands to the server over a socket: an upload of an SQL statement with an optional
 * binary payload, and a download of a server file to a local path. Each public entry point stores
 * the config and listener in static fields, sets m_bRun and retries its worker until it finishes
 * or fails three times, then calls onFailure with the last error text or onSuccess. Both commands
 * share a 28-byte header: "RD", version 1, a command code (1 upload, 3 download), total length,
 * device ID, type and version, a checksum at byte 25 and the body length at 26 and 27. Replies
 * carry their length at bytes 2 to 5, a checksum at byte 16 and data from byte 17. All state is
 * static and shared by both operations, and cancel stops them.
 */
package rd.common.uploadsocket;

import android.util.Log;

import java.io.FileOutputStream;
import java.util.Arrays;

import rd.common.utils.Util_BytesTransUtil;

public class ClasNetOp {

    /**
     * The workers return only Finish or Err, and the retry loops act on just those two; any other
     * value would loop again without counting a retry.
     */
    private static final int Finish = 0;
    private static final int Err = 1;
    private static final int Loading = 2;
    public static final int NULL = 3;

    private static ClasNetConfig mNetConfigInfo = null;
    public static String mStrErrInfo;
    private static String mStrSQL = null;
    /**
     * Callers copy this into a local before checking and calling it, so a cancel that nulls it in
     * between cannot break the call.
     */
    public static volatile interfaceNetOpListener listener = null;
    /**
     * A 1 MiB receive buffer reused by every attempt. Upload replies longer than this are
     * rejected, and download storage starts at no more than this size.
     */
    static byte[] m_ArrRead = new byte[1048576];
    static byte[] m_ArrReadAll = null;// 所有数据
    /**
     * Cleared on success to end the retry loop, and cleared by cancel to stop the polling loops.
     */
    public static volatile boolean m_bRun = true;

    /**
     * Blocks the calling thread for network I/O and at least one second per attempt. A null
     * callback keeps whatever listener was set before.
     */
    public static void UpLoadFile2Db(ClasNetConfig stParam, String strSQL, interfaceNetOpListener callback) {
        if (callback != null) {
            listener = callback;
        }
        mNetConfigInfo = stParam;
        m_bRun = true;
        int nResult = NULL;
        mStrSQL = strSQL;

        int nRetry = 0;
        while (nRetry < 3 && m_bRun) {
            nResult = mUpLoadFile2DbFunc();
            switch (nResult) {
                case Finish:
                    m_bRun = false;
                    break;
                case Err:
                    ++nRetry;
                    break;
            }
        }
        interfaceNetOpListener mListener = listener;
        if (mListener != null) {
            // Only three Err results make nRetry 3. For example, Err, Err, Finish leaves it at 2,
            // which reports success.
            if (nRetry == 3) {
                mListener.onFailure(mStrErrInfo);
            } else {
                mListener.onSuccess();
            }
        }
    }

    /**
     * Makes one upload attempt: build the command, write it in chunks, wait for a reply, then
     * check the reply's length, checksum and code.
     */
    private static int mUpLoadFile2DbFunc() {
        mStrErrInfo = "";
        ClasSocketUtil mSocketUtil = new ClasSocketUtil(mNetConfigInfo.IP, mNetConfigInfo.Port);
        int nReadLenth = 0;
        try {
            byte[] mcmdBytes = mInitUploadFile2DbCmd();
            logCommand(mcmdBytes, "data");
            int nTemp = 0;
            int packetNum = 0;
            int packetLen = mNetConfigInfo.nPacketLenth;
            // For example, a 5000-byte command with 2048-byte chunks gives 5000/2048 + 1 = 3, sent
            // as 2048, 2048 and 904 bytes.
            packetNum = mcmdBytes.length / packetLen + 1;
            while (nTemp < mcmdBytes.length) {
                byte[] mBytes;
                if (nTemp + packetLen >= mcmdBytes.length) {
                    mBytes = new byte[mcmdBytes.length - nTemp];
                    System.arraycopy(mcmdBytes, nTemp, mBytes, 0, mcmdBytes.length - nTemp);
                } else {
                    mBytes = new byte[packetLen];
                    System.arraycopy(mcmdBytes, nTemp, mBytes, 0, packetLen);
                }

                mSocketUtil.writeData(mBytes);
                nTemp = nTemp + packetLen;

                interfaceNetOpListener mListener = listener;
                if (mListener != null) {
                    // Passes the chunk count, then the byte offset reached after this chunk plus
                    // one.
                    mListener.onLoading(packetNum, nTemp + 1);
                }
            }

            nTemp = 0;

            // Gives the server a second to answer before polling begins.
            Thread.sleep(1000);

            // Polls up to 400 times, 50 ms apart (about 20 s). It stops at the first nonzero
            // available() and does a single read of what was there at that moment.
            while (nTemp < 400 && m_bRun) {
                int nMaxReadLen = mSocketUtil.m_InputStream.available();
                if (nMaxReadLen != 0) {
                    nReadLenth = mSocketUtil.readResult(m_ArrRead, nReadLenth,nMaxReadLen);
                    break;
                } else {
                    nTemp++;
                    Thread.sleep(50);
                }
            }

            mSocketUtil.closeSocket();
            mSocketUtil = null;
            // Zero means nothing arrived in time, or the wait was stopped by cancel.
            if (nReadLenth == 0) {
                mStrErrInfo = mNetConfigInfo.mRead0;
                return Err;
            } else {
                String strErr = "";
                // Big-endian total length from bytes 2 to 5. For example, 00 00 00 16 gives 22.
                int nRCVTotleLen= ((m_ArrRead[4] & 0xff) << 8) | ((m_ArrRead[3] & 0xff) << 16) | ((m_ArrRead[2] & 0xff) << 24) | (m_ArrRead[5] & 0xff);
                // A set high bit in byte 2 makes the value negative; both bounds keep the copy
                // inside m_ArrRead.
                if (nRCVTotleLen < 0 || nRCVTotleLen > m_ArrRead.length) {
                    return Err;
                }

                byte[] bArr = new byte[nRCVTotleLen];
                System.arraycopy(m_ArrRead, 0, bArr, 0, nRCVTotleLen);
                // The error code text runs from byte 17 to the end. A reply shorter than 18 bytes
                // leaves strErr empty, which fails the test below.
                if (bArr.length >= 18) {
                    strErr = new String(bArr, 17, bArr.length - 17);
                }
                // Success needs the byte at 16 to equal the checksum of all other reply bytes, and
                // the code to be ERR00 in any case.
                if (m_ArrRead[16] == getCRC(bArr, 16) && strErr.equalsIgnoreCase("ERR00")) {
                    return Finish;
                }
                mStrErrInfo = mNetConfigInfo.getErrInfo(strErr);
                return Err;
            }

        } catch (Exception e) {
            mSocketUtil.closeSocket();
            mSocketUtil = null;
            e.printStackTrace();
            return Err;
        }
    }

    /**
     * Builds the upload command: header, then the SQL bytes at 28, then bData if present. An
     * exception returns null, which makes the caller's length access throw and end the attempt as
     * Err.
     */
    private static byte[] mInitUploadFile2DbCmd() {
        byte[] mArr = null;
        try {
            byte[] strSQLBytes = Util_BytesTransUtil.getInstance().getbytes(mStrSQL);
            byte[] strDevIDBytes = Util_BytesTransUtil.getInstance().getbytes(mNetConfigInfo.strDevID);
            if (mNetConfigInfo.bData != null) {
                mArr = new byte[28 + strSQLBytes.length + mNetConfigInfo.bData.length];
                System.arraycopy(strSQLBytes, 0, mArr, 28, strSQLBytes.length);
                System.arraycopy(mNetConfigInfo.bData, 0, mArr, 28 + strSQLBytes.length, mNetConfigInfo.bData.length);
            } else {
                mArr = new byte[28 + strSQLBytes.length];
                System.arraycopy(strSQLBytes, 0, mArr, 28, strSQLBytes.length);
            }

            mArr[0] = 'R';
            mArr[1] = 'D';
            mArr[2] = 1;
            mArr[3] = 1;
            // The four bytes from getBytes are stored in reverse order at 4 to 7.
            byte[] mLenBytes = Util_BytesTransUtil.getInstance().getBytes(mArr.length);
            mArr[4] = mLenBytes[3];
            mArr[5] = mLenBytes[2];
            mArr[6] = mLenBytes[1];
            mArr[7] = mLenBytes[0];
            for (int i = 0; i < strDevIDBytes.length; i++) {
                mArr[i + 8] = strDevIDBytes[i];
            }
            mArr[8 + 13] = mNetConfigInfo.bDevType;
            mArr[22] = mNetConfigInfo.strDevVer[0];
            mArr[23] = mNetConfigInfo.strDevVer[1];
            mArr[24] = mNetConfigInfo.strDevVer[2];

            mLenBytes = Util_BytesTransUtil.getInstance().getBytes(strSQLBytes.length);
            // Only the first two bytes from getBytes are kept, reversed, as the body length.
            mArr[26] = mLenBytes[1];
            mArr[27] = mLenBytes[0];

            // Computed last because it sums every other header and body byte; any byte changed
            // after this line would break the checksum.
            mArr[25] = getCRC(mArr, 25);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArr;
    }

    /**
     * Same retry and callback rules as UpLoadFile2Db. The server path comes from the argument, and
     * the file is written to stParam.strClientFilePath.
     */
    public static void DownLoadFile(String strServerPathName, ClasNetConfig stParam, interfaceNetOpListener callback) {
        if (callback != null) {
            listener = callback;
        }
        mNetConfigInfo = stParam;
        m_bRun = true;
        int nResult = NULL;

        int nRetry = 0;
        while (nRetry < 3 && m_bRun) {
            nResult = mDownLoadFileFunc(strServerPathName);
            switch (nResult) {
                case Finish:
                    m_bRun = false;
                    break;
                case Err:
                    ++nRetry;
                    break;
            }
        }
        interfaceNetOpListener mListener = listener;
        if (mListener != null) {
            if (nRetry == 3) {
                mListener.onFailure(mStrErrInfo);
            } else {
                mListener.onSuccess();
            }
        }
    }

    /**
     * Makes one download attempt. It appends each read to m_ArrReadAll until the declared total
     * arrives, or until 400 empty polls in a row pass.
     */
    private static int mDownLoadFileFunc(String strServerPathName) {
        mStrErrInfo = "";
        ClasSocketUtil mSocketUtil = null;
        mSocketUtil = new ClasSocketUtil(mNetConfigInfo.IP, mNetConfigInfo.Port);
        int nWaitCount = 0;
        int nReadLenth = 0;
        int nAllTotalLen = 0;
        m_ArrReadAll = null;
        try {
            byte[] mcmdBytes = mInitDownloadFileCmd(strServerPathName);
            mSocketUtil.writeData(mcmdBytes);

            int nReceivedLen = 0;
            nWaitCount = 0;
            while (nWaitCount < 400 && m_bRun) {
                int nMaxReadLen = mSocketUtil.m_InputStream.available();
                if (nMaxReadLen == 0) {
                    nWaitCount++;
                    Thread.sleep(50);
                } else {
                    nReadLenth = mSocketUtil.readResult(m_ArrRead, 0, nMaxReadLen);
                    // 包头 "RD" 后 4 字节为总长度; only the reply's first read holds the header.
                    if ((m_ArrRead != null) && nReceivedLen == 0 && (m_ArrRead[0] == 'R') && (m_ArrRead[1] == 'D')) {
                        byte[] bArrLen = new byte[4];
                        bArrLen[3] = m_ArrRead[2];
                        bArrLen[2] = m_ArrRead[3];
                        bArrLen[1] = m_ArrRead[4];
                        bArrLen[0] = m_ArrRead[5];
                        nAllTotalLen = Util_BytesTransUtil.getInstance().getInt(bArrLen);
                        // Initial storage is capped at 1 MiB.
                        m_ArrReadAll = new byte[Math.min(nAllTotalLen, m_ArrRead.length)];
                    }
                    if (nReceivedLen + nReadLenth > m_ArrReadAll.length) {
                        // Grows by doubling, capped at the declared total. For a total of
                        // 3,000,000: 1,048,576, then 2,097,152, then min(3,000,000, 4,194,304) =
                        // 3,000,000.
                        int nNewLen = Math.max(m_ArrReadAll.length * 2, nReceivedLen + nReadLenth);
                        m_ArrReadAll = Arrays.copyOf(m_ArrReadAll, Math.min(nAllTotalLen, nNewLen));
                    }
                    System.arraycopy(m_ArrRead, 0, m_ArrReadAll, nReceivedLen, nReadLenth);
                    nReceivedLen += nReadLenth;

                    interfaceNetOpListener mListener = listener;
                    if (mListener != null) {
                        mListener.onLoading(nAllTotalLen, nReceivedLen);
                    }
                    if (nReceivedLen == nAllTotalLen) {
                        break;
                    }
                    // The idle count restarts after each piece of data, so the timeout counts only
                    // consecutive empty polls.
                    nWaitCount = 0;
                }
            }

            mSocketUtil.closeSocket();
            mSocketUtil = null;
            if (nReceivedLen < 22) {
                mStrErrInfo = mNetConfigInfo.mRead0;
                return Err;
            } else if (nReceivedLen == 22) {
                String strErr = new String(m_ArrReadAll, 17, 5);
                mStrErrInfo = mNetConfigInfo.getErrInfo(strErr);
                return Err;
            } else {
                // The file is written only when the full declared length arrived and the checksum
                // at byte 16 matches. Its contents are the bytes after the 17-byte header.
                if (nReceivedLen == nAllTotalLen && getCRC(m_ArrReadAll, 16) == m_ArrReadAll[16]) {
                    // A failure to open or write throws to the outer catch, which returns Err.
                    try (FileOutputStream mFileOutputStream = new FileOutputStream(mNetConfigInfo.strClientFilePath)) {
                        mFileOutputStream.write(m_ArrReadAll, 17, nReceivedLen - 17);
                        mFileOutputStream.flush();
                    }
                } else {
                    mStrErrInfo = "文件校验不对";
                    return Err;
                }
                return Finish;
            }

        } catch (Exception e) {
            if (mSocketUtil != null) {
                mSocketUtil.closeSocket();
            }
            mSocketUtil = null;
            e.printStackTrace();
            return Err;
        }
    }

    /**
     * Same header layout as the upload command with code 3; the body is the server path.
     */
    private static byte[] mInitDownloadFileCmd(String strServerPathName) {
        byte[] mArr = null;
        try {

            byte[] strSQLBytes = Util_BytesTransUtil.getInstance().getbytes(strServerPathName);
            byte[] strDevIDBytes = Util_BytesTransUtil.getInstance().getbytes(mNetConfigInfo.strDevID);
            mArr = new byte[28 + strSQLBytes.length];
            System.arraycopy(strSQLBytes, 0, mArr, 28, strSQLBytes.length);
            mArr[0] = 'R';
            mArr[1] = 'D';
            mArr[2] = 1;
            mArr[3] = 3;
            byte[] mLenBytes = Util_BytesTransUtil.getInstance().getBytes(mArr.length);
            mArr[4] = mLenBytes[3];
            mArr[5] = mLenBytes[2];
            mArr[6] = mLenBytes[1];
            mArr[7] = mLenBytes[0];

            for (int i = 0; i < strDevIDBytes.length; i++) {
                mArr[i + 8] = strDevIDBytes[i];
            }
            mArr[8 + 13] = mNetConfigInfo.bDevType;
            mArr[22] = mNetConfigInfo.strDevVer[0];
            mArr[23] = mNetConfigInfo.strDevVer[1];
            mArr[24] = mNetConfigInfo.strDevVer[2];

            mLenBytes = Util_BytesTransUtil.getInstance().getBytes(strSQLBytes.length);
            mArr[26] = mLenBytes[1];
            mArr[27] = mLenBytes[0];
            mArr[25] = getCRC(mArr, 25);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArr;
    }

    /**
     * Adds every byte except the one at index, unsigned, and keeps the low 8 bits. For example,
     * 0xFF and 0x02 give 257 & 0xFF = 0x01.
     */
    public static byte getCRC(byte[] bBytes, int index) {
        int nSum = 0;
        for (int i = 0; i < bBytes.length; i++) {
            if (i != index) {
                nSum += (bBytes[i] & 0xff);
            }
        }

        return (byte) (nSum & 0xFF);
    }

    /**
     * Ends the retry and polling loops. It also drops the listener, so the stopped operation
     * reports no callback.
     */
    public static void cancel() {
        ClasNetOp.m_bRun = false;
        listener = null;
    }

    /**
     * Logs every byte as two-digit hex followed by a space.
     */
    private static void logCommand(byte[] bArr, String strTip) {
        if (bArr == null) {
            return;
        }
        String strLog = "";
        for (int i = 0; i < bArr.length; i++) {
            strLog += String.format("%02X ", bArr[i]);
        }
        Log.i("GYYYYY", strTip + "=" + strLog);
    }
}
