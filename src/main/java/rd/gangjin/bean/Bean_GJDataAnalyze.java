/*
 * Parses the raw test bytes held by the shared GangJinGJInfo into parallel public arrays for each
 * scan direction: point values, positions, signal values and design diameters. analyzeGJData reads
 * the data type and the bytes from that shared instance and passes them to one of five parsers.
 * Each parser empties both record lists and nulls every result array, splits the bytes into
 * fixed-size records, then fills the arrays from those records. The design diameter of each point
 * comes from the device type and the X, Y or Z design value of the same shared instance. Callers
 * read the public fields after analyzeGJData returns.
 */
package rd.gangjin.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import rd.gangjin.constant.Const_TestPara;

public class Bean_GJDataAnalyze
{
    /**
     * Created on the first getInstance call and reused afterwards, so its results are overwritten
     * by each new analysis.
     */
    private static Bean_GJDataAnalyze mInstance;   // 单例对象
    // 初始数据
    List<short[]> listDataX = new ArrayList<>();
    /**
     * Only analyzeWG adds records to this list; every other parser leaves it empty.
     */
    List<short[]> listDataY = new ArrayList<>();

    /**
     * The record currently being filled. analyzeHDAndPM and analyzeDZ take a parameter with the
     * same name, so they never change this field.
     */
    public short[] msData = null;     // 单个点数据集合
    public short[] sArrHouDuValX = null; // 数据点厚度值，X方向
    public short[] sArrHouDuPosX = null; // 数据点位置，X方向
    /**
     * Most parsers copy the point values into this array. analyzeBX instead stores the signed
     * second byte of each byte pair.
     */
    public int[] nArrXinHaoX = null; //信号值,X方向
    /**
     * Only analyzeBX fills this array; every other parser leaves it null.
     */
    public short[] nArrXinHaoValX = null;//信号值对应的波形图位置
    /**
     * A point keeps 0 here when the device type is not GY21, GY31 or GY71, except in analyzeDZ,
     * which does not check the device type.
     */
    public float[] fArrSheJiZhiJingX = null; // 设计直径值，X方向
    public short[] sArrHouDuValY = null; // 数据点厚度值，Y方向
    public short[] sArrHouDuPosY = null; // 数据点位置，Y方向
    public int[] nArrXinHaoY = null; //信号值,Y方向
    public short[] nArrXinHaoValY = null;//信号值对应的波形图位置
    public float[] fArrSheJiZhiJingY = null; // 设计直径值，Y方向


    /*
    单例模式外部访问点
    */
    public static Bean_GJDataAnalyze getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new Bean_GJDataAnalyze();
        }

        return mInstance;
    }

    /*
    1.每3字节为一个数据点，每3个数据点取非零厚度的平均值
     */
    private void analyzeJGJ(byte[] strByteArr)
    {
        //清空内容
        listDataX.clear();
        // The lists are fields shared across calls. Without clearing them, records from the
        // previous data would stay ahead of the new ones.
        listDataY.clear();

        // Nulling every result first means no array from an earlier analysis survives. The Y
        // arrays stay null in this parser.
        msData = null;     // 单个点数据集合
        sArrHouDuValX = null; // 数据点厚度值，X方向
        sArrHouDuPosX = null; // 数据点位置，X方向
        nArrXinHaoX = null; //信号值,X方向
        nArrXinHaoValX = null;//信号值对应的波形图位置
        fArrSheJiZhiJingX = null; // 设计直径值，X方向
        sArrHouDuValY = null; // 数据点厚度值，Y方向
        sArrHouDuPosY = null; // 数据点位置，Y方向
        nArrXinHaoY = null; //信号值,Y方向
        nArrXinHaoValY = null;//信号值对应的波形图位置
        fArrSheJiZhiJingY = null; // 设计直径值，Y方向

        // 功能：分解数据
        for (int i = 0; i < strByteArr.length; i++)
        {
            // 临时存放数
            if ((i % 3 == 0))
            {
                // A new array is created for each record because the list stores references;
                // reusing one array would make every entry the same record.
                msData = new short[3];
            }
            // Each byte is read unsigned, as 0 to 255: 0xC8 becomes 200, not -56.
            msData[i % msData.length] = (short) (strByteArr[i] & 0xff);

            // A record is added only when its third byte arrives. Trailing bytes that do not
            // complete a record are dropped: 7 bytes give 2 records.
            if (i % msData.length == msData.length - 1)
            {
                listDataX.add(msData);
            }
        }

        // Every three records form one point, and leftover records are dropped. Example: 10
        // records give 3 points, and record 9 is ignored.
        sArrHouDuValX = new short[listDataX.size() / 3];
        sArrHouDuPosX = new short[listDataX.size() / 3];
        nArrXinHaoX = new int[listDataX.size() / 3];
        fArrSheJiZhiJingX = new float[listDataX.size() / 3];

        for (short i = 0; i < sArrHouDuValX.length; i++)
        {
            int nHD = 0;
            float ncount = 0f;

            // The third byte of each record holds the value that is averaged.
            short nHoudu1 = listDataX.get(i * 3)[2];
            short nHoudu2 = listDataX.get(i * 3 + 1)[2];
            short nHoudu3 = listDataX.get(i * 3 + 2)[2];

            if (nHoudu1 != 0)
            {
                nHD = nHD + nHoudu1;
                ncount++;
            }
            if (nHoudu2 != 0)
            {
                nHD = nHD + nHoudu2;
                ncount++;
            }
            if (nHoudu3 != 0)
            {
                nHD = nHD + nHoudu3;
                ncount++;
            }

            // nHD is divided by a float, so the division keeps fractions. Values 20, 0, 22 give 42
            // / 2 = 21. If all three are 0, 0 / 0f is NaN, and Math.round returns 0.
            sArrHouDuValX[i] = (short) Math.round(nHD / ncount);
            nArrXinHaoX[i] = sArrHouDuValX[i];
            // The position of a point is simply its index among the points.
            sArrHouDuPosX[i] = i;

            // 设计直径值，按仪器型号取值
            if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31") ||
                    GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21"))
            {
                // The design value is used as an index into the table, so it must lie within the
                // table's bounds.
                fArrSheJiZhiJingX[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
            } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71"))
            {
                // GY71 uses the design value as-is.
                fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
            }
        }

    }


    /*
    1. 解析数据类型为19的波形数据，每2字节为一组，厚度值大于0的点保存其值与波形位置
     */
    private void analyzeBX(byte[] strByteArr)
    {
        //清空内容
        listDataX.clear();
        listDataY.clear();

        msData = null;     // 单个点数据集合

        sArrHouDuValX = null; // 数据点厚度值，X方向
        sArrHouDuPosX = null; // 数据点位置，X方向
        nArrXinHaoX = null; //信号值,X方向
        nArrXinHaoValX = null;//信号值对应的波形图位置
        fArrSheJiZhiJingX = null; // 设计直径值，X方向

        sArrHouDuValY = null; // 数据点厚度值，Y方向
        sArrHouDuPosY = null; // 数据点位置，Y方向
        nArrXinHaoY = null; //信号值,Y方向
        nArrXinHaoValY = null;//信号值对应的波形图位置
        fArrSheJiZhiJingY = null; // 设计直径值，Y方向


        // There is one slot per byte pair. With an odd length, the last byte gets no slot.
        this.nArrXinHaoX = new int[strByteArr.length / 2];
        this.nArrXinHaoValX = new short[strByteArr.length / 2];
        // 功能：分解数据
        for (int i = 0; i < strByteArr.length; i++)
        {
            // 临时存放数
            if ((i % 2 == 0))
            {
                msData = new short[2];

            } else
            {
                // This is the raw signed byte, so a byte above 127 comes out negative here, unlike
                // in msData.
                this.nArrXinHaoX[i/2] = strByteArr[i];
                // The chart position is one past the index of the pair's second byte: the pair at
                // bytes 4 and 5 gets position 6.
                this.nArrXinHaoValX[i/2] = (short) (i + 1);
            }

            msData[i % msData.length] = (short) (strByteArr[i] & 0xff);

            if (i % msData.length == msData.length - 1)
            {
                // Only pairs whose first byte is not 0 are kept.
                if(msData[0] > 0)
                {
                    // The second byte is overwritten with the position, so the pair at bytes 0 and
                    // 1 becomes (value, 2).
                    msData[1] = (short) (i + 1);
                    listDataX.add(msData);
                }
            }
        }

        // The arrays are sized by the kept pairs only, while nArrXinHaoX above has one slot for
        // every pair.
        sArrHouDuValX = new short[listDataX.size()];
        sArrHouDuPosX = new short[listDataX.size()];
        fArrSheJiZhiJingX = new float[listDataX.size()];

        for (int i = 0; i < sArrHouDuValX.length; i++)
        {
            sArrHouDuValX[i] = listDataX.get(i)[0];
            sArrHouDuPosX[i] = listDataX.get(i)[1];     // 波形位置有超过255的

            // 设计直径值，按仪器型号取值
            if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31") ||
                    GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21"))
            {
                fArrSheJiZhiJingX[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
            } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71"))
            {
                fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
            }
        }
    }


    /*
    1.解析类型为17的数据，将XY方向的数据分别解析
     */
    private void analyzeWG(byte[] strByteArr)
    {
        //清空内容
        listDataX.clear();
        listDataY.clear();

        msData = null;     // 单个点数据集合

        sArrHouDuValX = null; // 数据点厚度值，X方向
        sArrHouDuPosX = null; // 数据点位置，X方向
        nArrXinHaoX = null; //信号值,X方向
        nArrXinHaoValX = null;//信号值对应的波形图位置
        fArrSheJiZhiJingX = null; // 设计直径值，X方向

        sArrHouDuValY = null; // 数据点厚度值，Y方向
        sArrHouDuPosY = null; // 数据点位置，Y方向
        nArrXinHaoY = null; //信号值,Y方向
        nArrXinHaoValY = null;//信号值对应的波形图位置
        fArrSheJiZhiJingY = null; // 设计直径值，Y方向

        // 功能：分解数据
        for (int i = 0; i < strByteArr.length; i++)
        {
            // 临时存放数
            if ((i % 4 == 0))
            {
                // Each 4-byte record holds position bytes 0 and 1 (high byte first), a direction
                // flag in byte 2, and the value in byte 3.
                msData = new short[4];
            }
            msData[i % msData.length] = (short) (strByteArr[i] & 0xff);

            if (i % msData.length == msData.length - 1)     // 每4个字节为一个数据点
            {
                // A flag of 1 means X. Any other value, including 0, sends the record to Y.
                if (msData[2] == 1)//X扫描
                {
                    listDataX.add(msData);
                } else
                {
                    listDataY.add(msData);
                }
            }
        }

        // A direction with no records keeps null arrays rather than empty ones, whereas the other
        // parsers create zero-length arrays.
        if (listDataX.size() > 0)
        {
            sArrHouDuValX = new short[listDataX.size()];
            sArrHouDuPosX = new short[listDataX.size()];
            nArrXinHaoX = new int[listDataX.size()];
            fArrSheJiZhiJingX = new float[listDataX.size()];
            for (int i = 0; i < sArrHouDuValX.length; i++)
            {
                // Example: a record of 0x01, 0x2C, 1, 35 gives value 35 at X position 0x012C =
                // 300.
                sArrHouDuValX[i] = listDataX.get(i)[3];
                nArrXinHaoX[i] = sArrHouDuValX[i];
                // 双字节转short
                sArrHouDuPosX[i] = (short) ((((listDataX.get(i)[0]) << 8) & 0xff00) + ((listDataX.get(i)[1]) & 0x00ff));

                // 设计直径值，按仪器型号取值
                if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31") ||
                        GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21"))
                {
                    fArrSheJiZhiJingX[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
                } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71"))
                {
                    fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
                }
            }
        }

        if (listDataY.size() > 0)
        {
            sArrHouDuValY = new short[listDataY.size()];
            sArrHouDuPosY = new short[listDataY.size()];
            nArrXinHaoY = new int[listDataY.size()];
            fArrSheJiZhiJingY = new float[listDataY.size()];

            for (int i = 0; i < sArrHouDuValY.length; i++)
            {
                sArrHouDuValY[i] = listDataY.get(i)[3];
                nArrXinHaoY[i] = sArrHouDuValY[i];
                // 双字节转short
                sArrHouDuPosY[i] = (short) ((((listDataY.get(i)[0]) << 8) & 0xff00) + ((listDataY.get(i)[1]) & 0x00ff));

                // 设计直径值，按仪器型号取值
                if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31") ||
                        GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21"))
                {
                    // Y points use the second design value, whereas X points use the first.
                    fArrSheJiZhiJingY[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing2()];
                } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71"))
                {
                    fArrSheJiZhiJingY[i] = GangJinGJInfo.getInstance().getNZhiJing2();
                }
            }
        }
    }

    /*
    1.分解厚度或者频谱数据（类型16、18），全部数据按X方向解析
     */
    @NonNull
    private void analyzeHDAndPM(byte[] strByteArr, List<short[]> listDataX, List<short[]> listDataY, short[] msData)
    {
        //清空内容
        listDataX.clear();
        listDataY.clear();

        sArrHouDuValX = null; // 数据点厚度值/频谱值，X方向
        sArrHouDuPosX = null; // 数据点位置，X方向
        nArrXinHaoX = null; //信号值,X方向
        nArrXinHaoValX = null;//信号值对应的波形图位置
        fArrSheJiZhiJingX = null; // 设计直径值，X方向

        sArrHouDuValY = null; // 数据点厚度值/频谱值，Y方向
        sArrHouDuPosY = null; // 数据点位置，Y方向
        nArrXinHaoY = null; //信号值,Y方向
        nArrXinHaoValY = null;//信号值对应的波形图位置
        fArrSheJiZhiJingY = null; // 设计直径值，Y方向
        // 功能：分解数据
        for (int i = 0; i < strByteArr.length; i++)
        {
            // 临时存放数
            if ((i % 4 == 0))
            {
                // This assigns the parameter, not the field, so the class's msData stays
                // unchanged.
                msData = new short[4];
            }
            msData[i % msData.length] = (short) (strByteArr[i] & 0xff);

            if (i % msData.length == msData.length - 1)     // 每4个字节为一个数据点
            {
                // Every record goes to X and byte 2 is ignored, so the Y arrays stay null.
                listDataX.add(msData);
            }
        }

        sArrHouDuValX = new short[listDataX.size()];
        sArrHouDuPosX = new short[listDataX.size()];
        nArrXinHaoX = new int[listDataX.size()];
        fArrSheJiZhiJingX = new float[listDataX.size()];

        for (int i = 0; i < sArrHouDuValX.length; i++)
        {
            // As in analyzeWG, byte 3 is the value, and bytes 0 and 1 give the position, high byte
            // first.
            sArrHouDuValX[i] = listDataX.get(i)[3];
            nArrXinHaoX[i] = sArrHouDuValX[i];
            // 双字节转short
            sArrHouDuPosX[i] = (short) ((((listDataX.get(i)[0]) << 8) & 0xff00) + ((listDataX.get(i)[1]) & 0x00ff));

            // 设计直径值，按仪器型号取值
            if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31") ||
                    GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21"))
            {
                fArrSheJiZhiJingX[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
            } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71"))
            {
                fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
            }
        }
    }

    /*
    1.分解复合数据，类型23、27取Z轴设计值，其余取X轴设计值
     */
    @NonNull
    private void analyzeDZ(byte[] strByteArr, List<short[]> listDataX, List<short[]> listDataY, short[] msData, int nDataType)
    {
        //清空内容
        listDataX.clear();
        listDataY.clear();

        sArrHouDuValX = null; // 数据点厚度值，X方向
        sArrHouDuPosX = null; // 数据点位置，X方向
        nArrXinHaoX = null; //信号值,X方向
        nArrXinHaoValX = null;//信号值对应的波形图位置
        fArrSheJiZhiJingX = null; // 设计直径值，X方向

        sArrHouDuValY = null; // 数据点厚度值，Y方向
        sArrHouDuPosY = null; // 数据点位置，Y方向
        nArrXinHaoY = null; //信号值,Y方向
        nArrXinHaoValY = null;//信号值对应的波形图位置
        fArrSheJiZhiJingY = null; // 设计直径值，Y方向

        // 功能：分解数据
        for (int i = 0; i < strByteArr.length; i++)
        {
            // 临时存放数
            if ((i % 4 == 0))
            {
                msData = new short[4];
            }
            msData[i % msData.length] = (short) (strByteArr[i] & 0xff);

            if (i % msData.length == msData.length - 1)     // 每4个字节为一个数据点
            {
                listDataX.add(msData);
            }
        }
        sArrHouDuValX = new short[listDataX.size()];
        sArrHouDuPosX = new short[listDataX.size()];
        nArrXinHaoX = new int[listDataX.size()];
        fArrSheJiZhiJingX = new float[listDataX.size()];

        for (int i = 0; i < sArrHouDuValX.length; i++)
        {
            sArrHouDuValX[i] = listDataX.get(i)[3];
            nArrXinHaoX[i] = sArrHouDuValX[i];
            // Example: position bytes 0x00 and 0x64 give position 100.
            sArrHouDuPosX[i] = (short) ((((listDataX.get(i)[0]) << 8) & 0xff00) + ((listDataX.get(i)[1]) & 0x00ff));
            // 设计直径值，按数据类型取值
            if (nDataType == 23 || nDataType == 27)
            {
                // Types 23 and 27 take the Z design value for every point, with no device-type
                // check or table lookup.
                fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getIZhiJing3();
            } else
            {
                // Every other type takes the raw X design value, again regardless of device type.
                fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
            }

        }
    }



    /*
    按数据类型解析测试数据
     */
    public void analyzeGJData()
    {
        // The shared GangJinGJInfo must already hold the test bytes and the data type; null bytes
        // would throw in the parser.
        byte[] byteData = GangJinGJInfo.getInstance().getBTestData();
        byte nDataType = GangJinGJInfo.getInstance().getNDataType();

        // Types 16 and 18 share one parser. Any other type is composite data (the DZ folder),
        // which analyzeDZ parses.
        if (nDataType == Const_TestPara.GJ_DATA_TYPE_HD)
        {
            // Types 16 and 18 are parsed the same way.
            analyzeHDAndPM(byteData, listDataX, listDataY, msData);
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_PM)
        {
            analyzeHDAndPM(byteData, listDataX, listDataY, msData);
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_JGJ)
        {
            // Parses 3-byte records and averages each group of three records into one point.
            analyzeJGJ(byteData);
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_WG)
        {
            // Parses 4-byte records and splits them into X and Y by the flag in byte 2.
            analyzeWG(byteData);
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_BX)
        {
            // Parses byte pairs and keeps only the pairs whose first byte is not 0.
            analyzeBX(byteData);
        } else
        {
            // The field msData is passed by value; analyzeDZ works on its own parameter copy, so
            // the field stays unchanged.
            analyzeDZ(byteData, listDataX, listDataY, msData, nDataType);
        }

    }
}
