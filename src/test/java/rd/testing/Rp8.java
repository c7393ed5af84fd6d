package rd.testing;

import java.nio.charset.Charset;

import rd.common.bluetooth.BlueService;
import rd.common.db.DaoUtils;
import rd.gangjin.bean.Bean_GJGJInfoOp;
import rd.gangjin.bean.GangJinGJInfo;

/**
 * Builds .RP8 records as the meter writes them (a 104-byte header: device number, data type,
 * component number, diameters, design cover, test time, lengths; then the readings) and stores them
 * the way the app does.
 */
public class Rp8 {
    public int dataType = 16;
    public String gjNo = "A001";
    public String devNo = "GY71000000001";
    public int zhiJing1 = 12, zhiJing2 = 10, design = 30, rebars;
    public int year = 2024, month = 5, day = 17, hour = 9, min = 30, sec = 0;
    public byte[] testData = new byte[0];

    public Rp8(int dataType, String gjNo, byte... testData) {
        this.dataType = dataType;
        this.gjNo = gjNo;
        this.testData = testData;
    }

    public Rp8 time(int year, int month, int day, int hour, int min, int sec) {
        this.year = year; this.month = month; this.day = day; this.hour = hour; this.min = min; this.sec = sec;
        return this;
    }

    public byte[] bytes() {
        byte[] b = new byte[104 + testData.length];
        put(b, 0, 1);
        text(b, 2, devNo, 13);
        b[15] = (byte) dataType;
        text(b, 16, gjNo, 9);
        b[26] = (byte) zhiJing1;
        b[27] = (byte) zhiJing2;
        b[28] = (byte) design;
        int[] time = {sec, min, hour, day, month, year};
        for (int i = 0; i < 6; i++) put(b, 42 + 2 * i, time[i]);
        put(b, 54, testData.length);
        put(b, 58, rebars);
        put(b, 80, testData.length);
        System.arraycopy(testData, 0, b, 104, testData.length);
        return b;
    }

    /** Parses the bytes with Bean_GJGJInfoOp (as after a meter download) and inserts the record. */
    public GangJinGJInfo store() {
        String before = BlueService.strCurrBtAddr;
        if (before == null || before.isEmpty()) BlueService.strCurrBtAddr = "GY71;00:11:22:33:44:55";
        Bean_GJGJInfoOp.getInstance().Parse(bytes());
        BlueService.strCurrBtAddr = before;
        DaoUtils.getSingleTon().InsertGJGouJianInfo(GangJinGJInfo.getInstance());
        return GangJinGJInfo.getInstance();
    }

    private static void put(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    private static void text(byte[] b, int at, String s, int len) {
        byte[] t = s.getBytes(Charset.forName("GBK"));
        System.arraycopy(t, 0, b, at, Math.min(len, t.length));
    }
}
