/*
 * Decodes a fixed-layout binary record received while a Bluetooth device is bound and copies the
 * decoded fields into the shared GangJinGJInfo object. Parse is the entry point. It decodes only
 * when the data is non-null and BlueServiceManager reports a bound service with a non-empty
 * Bluetooth name, and then it always calls setGJData. The fields live in a single shared instance
 * and persist between calls, so a skipped decode republishes whatever the previous parse left, or
 * the initial defaults. parseData reads fixed byte offsets, then resets every field the record
 * doesn't carry, so each published record starts from the same defaults.
 */
package rd.gangjin.bean;

import android.util.Log;

import java.util.Arrays;

import rd.common.bean.Bean_BTDevInfo;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.utils.Util_BytesTransUtil;

public class Bean_GJGJInfoOp {

    /**
     * Created on the first getInstance call and returned to every later caller, so all fields
     * below are shared state that carries over from one Parse call to the next.
     */
    private static Bean_GJGJInfoOp mInstance;

    public static Bean_GJGJInfoOp getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_GJGJInfoOp();
        }

        return mInstance;
    }

    private int nGjId = 0;
    private byte nDataType = 0;
    private String strGjNo = "";
    private String strGjName = "";
    private byte nZhiJing1 = 0;
    private byte nZhiJing2 = 0;
    private int iZhiJing3;
    private short nHouDuAvg = 0;
    private short nHouDuAvgX = 0;
    private short nHouDuAvgY = 0;
    private short nHouDuMin = 0;
    private short nHouDuMax = 0;
    private short nSaveDotCnt = 0;
    private short nHeGeHouDuCnt = 0;
    private int nDataLenth = 0;
    private int nGangJingNumber = 0;
    private byte nGJType = 0;
    private byte[] bTestData;

    private byte[] bPre = new byte[1];

    private short nSec = 0;
    private short nMin = 0;
    private short nHour = 0;
    private short nDay = 0;
    private short nMonth = 0;
    private short nYear = 0;

    private String strUpdateTime = "";
    private String strTestTime = "";
    private String strDeviceType = "";
    private String strDevNo = "";
    private short nVervisons = 0;

    private byte ucJianju1;
    private byte ucJianju2;

    private String strPicAdress1 = "";
    private String strPicAdress2 = "";

    private short nXHouDuMin = 0;
    private short nYHouDuMin = 0;
    private short nXHouDuMax = 0;
    private short nYHouDuMax = 0;
    /**
     * The -1 defaults for both gaps and the Y thickness are restored on every parse; nXShejiHouDu
     * alone is overwritten from the frame.
     */
    private short nXShejiGap = -1;
    private short nYShejiGap = -1;
    private short nXShejiHouDu = -1;
    private short nYShejiHouDu = -1;
    private String strLocaInfo = "";
    /**
     * Defaults of 8 and 5. Nothing in this class changes them, nor iZhiJing3, nBildingNo, nFloor
     * or strNote, so every record published by setGJData carries these initial values.
     */
    private byte nDeviationP = 8;
    private byte nDeviationN = 5;
    private byte nBildingNo = 0;
    private byte nFloor = 0;
    private String strNote = "";

    /**
     * Starts at 1 and is set back to 1 on every parse, so each published record carries 1.
     */
    private int nUpLoadStatu = 1;

    /**
     * setGJData runs even when decoding is skipped (null data, no bound service, or a null or
     * empty name), so GangJinGJInfo then receives the values left by the last successful parse.
     */
    public void Parse(byte[] bData) {
        if (bData != null) {
            String strDevName = "";
            if (BlueServiceManager.bindService != null) {
                strDevName = BlueServiceManager.bindService.getBTName();
            }

            // Only parse when a Bluetooth device is bound
            if (strDevName != null && !strDevName.equals("")) {
                parseData(bData);
            }
        }

        setGJData();
    }

    /**
     * Copies the decoded fields into the GangJinGJInfo singleton and clears the values there that
     * this record doesn't carry: empty WTNo, ProName and Addr, BSelect false, and -1.0 for DJingDu
     * and DWeiDu.
     */
    private void setGJData() {
        GangJinGJInfo.getInstance().setNDataType(nDataType);
        GangJinGJInfo.getInstance().setStrGjNo(strGjNo);
        GangJinGJInfo.getInstance().setStrGjName(strGjName);
        GangJinGJInfo.getInstance().setStrWTNo("");
        GangJinGJInfo.getInstance().setProName("");
        GangJinGJInfo.getInstance().setNZhiJing1(nZhiJing1);
        GangJinGJInfo.getInstance().setNZhiJing2(nZhiJing2);
        GangJinGJInfo.getInstance().setIZhiJing3(iZhiJing3);
        GangJinGJInfo.getInstance().setNXShejiHouDu(nXShejiHouDu);
        GangJinGJInfo.getInstance().setNYShejiHouDu(nYShejiHouDu);
        GangJinGJInfo.getInstance().setNXShejiGap(nXShejiGap);
        GangJinGJInfo.getInstance().setNYShejiGap(nYShejiGap);
        GangJinGJInfo.getInstance().setNHouDuAvg(nHouDuAvg);
        GangJinGJInfo.getInstance().setNHouDuMin(nHouDuMin);
        GangJinGJInfo.getInstance().setNHouDuMax(nHouDuMax);
        GangJinGJInfo.getInstance().setNSaveDotCnt(nSaveDotCnt);
        GangJinGJInfo.getInstance().setNHeGeHouDuCnt(nHeGeHouDuCnt);
        GangJinGJInfo.getInstance().setNDataLenth(nDataLenth);
        GangJinGJInfo.getInstance().setNGangJingNumber(nGangJingNumber);
        GangJinGJInfo.getInstance().setNGJType(nGJType);
        GangJinGJInfo.getInstance().setBTestData(bTestData);
        GangJinGJInfo.getInstance().setStrPicAdress1(strPicAdress1);
        GangJinGJInfo.getInstance().setStrPicAdress2(strPicAdress2);
        GangJinGJInfo.getInstance().setNDeviationP(nDeviationP);
        GangJinGJInfo.getInstance().setNDeviationN(nDeviationN);
        GangJinGJInfo.getInstance().setStrUpdateTime(strUpdateTime);
        GangJinGJInfo.getInstance().setStrTestTime(strTestTime);
        GangJinGJInfo.getInstance().setStrDeviceType(strDeviceType);
        GangJinGJInfo.getInstance().setStrDevNo(strDevNo);
        GangJinGJInfo.getInstance().setNVervisons(nVervisons);
        GangJinGJInfo.getInstance().setNBildingNo(nBildingNo);
        GangJinGJInfo.getInstance().setNFloor(nFloor);
        GangJinGJInfo.getInstance().setStrNote(strNote);
        GangJinGJInfo.getInstance().setNUpLoadStatu(nUpLoadStatu);
        GangJinGJInfo.getInstance().setBSelect(false);
        GangJinGJInfo.getInstance().setStrAddr("");
        GangJinGJInfo.getInstance().setDJingDu(-1.0);
        GangJinGJInfo.getInstance().setDWeiDu(-1.0);
    }

    private void parseData(byte[] data) {
        // Bytes 0-1 hold nVervisons; bytes 2-14 (13 bytes) hold the device number string.
        nVervisons = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 0, 2));

        strDevNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(data, 2, 13));
        // The device type comes from the Bean_BTDevInfo singleton, not from the frame.
        strDeviceType = Bean_BTDevInfo.getInstance().strDevType;

        // Indexes 15 and 25-31 are read directly, so a frame of 31 bytes or fewer throws
        // ArrayIndexOutOfBoundsException.
        nDataType = data[15];

        // Bytes 16-24 hold the number, and the name is set to the same string.
        strGjNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(data, 16, 9));
        strGjName = strGjNo;

        // Byte 25 is read only for data type 20: a value of 3 is stored as 0, while 2 and any
        // other value are kept as read. Every other data type gives 9; for example, nDataType 5
        // yields 9 whatever byte 25 holds.
        if (nDataType == 20) {
            nGJType = data[25];
            if (nGJType == 2) {
                nGJType = 2;
            } else if (nGJType == 3) {
                nGJType = 0;
            }
        } else {
            nGJType = 9;
        }

        nZhiJing1 = data[26];
        nZhiJing2 = data[27];
        // Bytes 28-31 are single bytes widened to short with sign extension, so only 0 to 127 come
        // through unchanged; a raw 0xC8 becomes -56.
        nXShejiHouDu = (short) data[28];
        nHouDuAvg = (short) data[29];
        nHouDuMin = (short) data[30];
        nHouDuMax = (short) data[31];

        // Bytes 42-53 hold six 2-byte values in the order second, minute, hour, day, month, year;
        // bytes 32-41 are not read.
        nSec = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 42, 2));
        nMin = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 44, 2));
        nHour = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 46, 2));
        nDay = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 48, 2));
        nMonth = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 50, 2));
        nYear = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 52, 2));

        // Every part except the year is zero-padded to two digits, giving the form year-MM-dd
        // HH:mm:ss.
        strTestTime = nYear + "-" + formatDate(nMonth) + "-" + formatDate(nDay) + " " + formatDate(nHour) + ":" + formatDate(nMin) + ":" + formatDate(nSec);

        // Bytes 54-59 hold nSaveDotCnt, nHeGeHouDuCnt and nGangJingNumber as 2-byte shorts; the
        // last is widened to int.
        nSaveDotCnt = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 54, 2));

        nHeGeHouDuCnt = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 56, 2));

        nGangJingNumber = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data, 58, 2));

        // Bytes 80-83 give nDataLenth as a 4-byte int; bytes 60-79 and 84-103 are not read.
        nDataLenth = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(data, 80, 4));

        // Everything from offset 104 to the end becomes bTestData, so a 404-byte frame yields 300
        // bytes; the frame is expected to hold at least 104 bytes.
        bTestData = Util_BytesTransUtil.getInstance().GetPartByte(data, 104, data.length - 104);

        //重新初始化无用的数据
        strUpdateTime = "";
        // These fields are reset on every parse so that nothing from an earlier record survives
        // into the next one.
        nHouDuAvgX = 0;
        nHouDuAvgY = 0;
        strPicAdress1 = "";
        strPicAdress2 = "";

        nXHouDuMin = 0;
        nYHouDuMin = 0;
        nXHouDuMax = 0;
        nYHouDuMax = 0;
        nXShejiGap = -1;
        nYShejiGap = -1;
        nYShejiHouDu = -1;
        strLocaInfo = "";
        nUpLoadStatu = 1;
    }

    /**
     * Pads to at least two digits without truncating: 7 gives 07, 12 stays 12, and 123 stays 123.
     */
    public String formatDate(int n) {
        return String.format("%02d", n);
    }

    /**
     * Writes every field to the Android log at info level under the tag GangJinTag, printing
     * bTestData through Arrays.toString.
     */
    private void logGJData() {
        Log.i("GangJinTag", "nDataType===" + nDataType);
        Log.i("GangJinTag", "strGjNo===" + strGjNo);
        Log.i("GangJinTag", "strGjName===" + strGjName);
        Log.i("GangJinTag", "nZhiJing1===" + nZhiJing1);
        Log.i("GangJinTag", "nZhiJing2===" + nZhiJing2);
        Log.i("GangJinTag", "iZhiJing3===" + iZhiJing3);
        Log.i("GangJinTag", "nXShejiHouDu===" + nXShejiHouDu);
        Log.i("GangJinTag", "nYShejiHouDu===" + nYShejiHouDu);
        Log.i("GangJinTag", "nXShejiGap===" + nXShejiGap);
        Log.i("GangJinTag", "nYShejiGap===" + nYShejiGap);
        Log.i("GangJinTag", "nHouDuAvg===" + nHouDuAvg);
        Log.i("GangJinTag", "nHouDuMin===" + nHouDuMin);
        Log.i("GangJinTag", "nHouDuMax===" + nHouDuMax);
        Log.i("GangJinTag", "nSaveDotCnt===" + nSaveDotCnt);
        Log.i("GangJinTag", "nHeGeHouDuCnt===" + nHeGeHouDuCnt);
        Log.i("GangJinTag", "nDataLenth===" + nDataLenth);
        Log.i("GangJinTag", "nGangJingNumber===" + nGangJingNumber);
        Log.i("GangJinTag", "nGJType===" + nGJType);
        Log.i("GangJinTag", "bTestData===" + Arrays.toString(bTestData));
        Log.i("GangJinTag", "strPicAdress1===" + strPicAdress1);
        Log.i("GangJinTag", "strPicAdress2===" + strPicAdress2);
        Log.i("GangJinTag", "nDeviationP===" + nDeviationP);
        Log.i("GangJinTag", "nDeviationN===" + nDeviationN);
        Log.i("GangJinTag", "strUpdateTime===" + strUpdateTime);
        Log.i("GangJinTag", "strTestTime===" + strTestTime);
        Log.i("GangJinTag", "strDeviceType===" + strDeviceType);
        Log.i("GangJinTag", "strDevNo===" + strDevNo);
        Log.i("GangJinTag", "nVervisons===" + nVervisons);
        Log.i("GangJinTag", "nBildingNo===" + nBildingNo);
        Log.i("GangJinTag", "nFloor===" + nFloor);
        Log.i("GangJinTag", "strNote===" + strNote);
        Log.i("GangJinTag", "nUpLoadStatu===" + nUpLoadStatu);
    }
}
