/*
 * Packs the shared test record into one byte array: a fixed 452-byte header followed by the raw
 * test data, zero-padded to a multiple of 4 bytes. getInstance hands out a single lazily created
 * packer. getGjData allocates the whole array first and then writes each field at a fixed offset.
 * Numbers go through Util_BytesTransUtil.getBytes, and text is encoded as GBK. Header bytes that
 * no field writes stay zero. The finished array is kept in a field and replaced on every call.
 */
package rd.gangjin.bean;

import java.io.UnsupportedEncodingException;

import rd.common.utils.Util_BytesTransUtil;

/**
 * 图谱数据类对象
 */
public class Bean_GJCasNetData
{
    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static Bean_GJCasNetData mInstance;   // 单例对象
    /**
     * Holds the array built by the latest getGjData call; each call swaps in a new array.
     */
    private byte[] strGjByteData = null;// 图谱数据Byte值


    /*
    单例模式外部访问点
     */
    public static Bean_GJCasNetData getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new Bean_GJCasNetData();
        }

        return mInstance;
    }

    /*
    对象赋值给byte数组
     */
    public byte[] getGjData(GangJinGJInfo mGjInfoData)
    {
        // Only the GBK encodings can throw the caught exception. A null test-data array or null
        // string throws NullPointerException, which this catch does not handle.
        try
        {
            byte[] byteTestData = mGjInfoData.getBTestData();
            /*
            存储整体数据信息的byte值
             */

            //1。判断测试值的长度，如果不是4的整倍数，进行byte数组的扩容
            int nDataLenth = byteTestData.length;
            // Example: 10 data bytes give 10 % 4 = 2, so alength = 10 + (4 - 2) = 12; 8 data bytes
            // stay 8.
            int alength = 0;
            if (nDataLenth % 4 != 0)
            {
                //对数据进行补零 使长度是4的整倍数
                alength = nDataLenth + (4 - nDataLenth % 4);
            } else
            {
                //直接赋值
                alength = nDataLenth;
            }

            // The 452 header bytes come first, then the padded data, so 10 data bytes give a
            // 464-byte array. The array is allocated before any field is written, so the padding
            // bytes and any field bytes left unwritten are zero.
            strGjByteData = new byte[alength + 452];

            //打包数据类型
            strGjByteData[0] = mGjInfoData.getNDataType();

            //打包数据版本
            Util_BytesTransUtil mBytesTrans = Util_BytesTransUtil.getInstance();
            // Only the first two bytes of the helper's result are copied, into bytes 2 and 3; byte
            // 1 is never written.
            byte[] nvervisions = mBytesTrans.getBytes(mGjInfoData.getNVervisons());
            System.arraycopy(nvervisions, 0, strGjByteData, 2, 2);

            // 2. 打包仪器编号
            byte[] devNo = mGjInfoData.getStrDevNo().getBytes("GBK");
            // The device number field spans bytes 4 to 15 (12 bytes). A longer GBK encoding is cut
            // there, as in the location, name and note fields below.
            System.arraycopy(devNo, 0, strGjByteData, 4, Math.min(devNo.length, 12));

            //3. 打包图谱位置信息
            byte[] gjNo = mGjInfoData.getStrGjNo().getBytes("GBK");
            // The location field spans bytes 16 to 63 (48 bytes).
            System.arraycopy(gjNo, 0, strGjByteData, 16, Math.min(gjNo.length, 48));

            //4. 打包图谱编号信息
            byte[] gjName = mGjInfoData.getStrGjName().getBytes("GBK");
            // The name field spans bytes 64 to 163 (100 bytes).
            System.arraycopy(gjName, 0, strGjByteData, 64, Math.min(gjName.length, 100));

            //5. 打包操作信息
            // 打包存储时间
            byte[] strDate = mGjInfoData.getStrUpdateTime().getBytes("GBK");
            // The time string is copied in full with no length cap. The next field starts at byte
            // 212, which leaves 48 bytes for it.
            System.arraycopy(strDate, 0, strGjByteData, 164, strDate.length);

            //6. 打包测试信息
            //打包图谱类型
            strGjByteData[212] = mGjInfoData.getNGJType();
            //打包正偏差
            strGjByteData[213] = mGjInfoData.getNDeviationP();
            //打包负偏差
            strGjByteData[214] = mGjInfoData.getNDeviationN();
            //打包X轴设计值
            strGjByteData[215] = mGjInfoData.getNZhiJing1();
            //打包Y轴设计值
            strGjByteData[216] = mGjInfoData.getNZhiJing2();
            //打包X轴的梯度
            byte[] nXTiDu = mBytesTrans.getBytes(mGjInfoData.getNXShejiGap());
            // Bytes 217 to 219 are never written and stay zero. The two-byte numeric fields run
            // from byte 220 up to byte 245.
            System.arraycopy(nXTiDu, 0, strGjByteData, 220, 2);
            //打包Y轴的梯度
            byte[] nYTiDu = mBytesTrans.getBytes(mGjInfoData.getNYShejiGap());
            System.arraycopy(nYTiDu, 0, strGjByteData, 222, 2);
            // 打包X设计厚度
            byte[] nXHouDu = mBytesTrans.getBytes(mGjInfoData.getNXShejiHouDu());
            System.arraycopy(nXHouDu, 0, strGjByteData, 224, 2);
            // 打包Y设计厚度
            byte[] nYHouDu = mBytesTrans.getBytes(mGjInfoData.getNYShejiHouDu());
            System.arraycopy(nYHouDu, 0, strGjByteData, 226, 2);
            // 打包平均厚度
            byte[] nAverageHD = mBytesTrans.getBytes(mGjInfoData.getNHouDuAvgX());
            System.arraycopy(nAverageHD, 0, strGjByteData, 228, 2);
            // 打包X最小测试点
            byte[] nXHDMin = mBytesTrans.getBytes(mGjInfoData.getNXHouDuMin());
            System.arraycopy(nXHDMin, 0, strGjByteData, 230, 2);
            // 打包X最大测试点
            byte[] nXHDMax = mBytesTrans.getBytes(mGjInfoData.getNXHouDuMax());
            System.arraycopy(nXHDMax, 0, strGjByteData, 232, 2);
            // 打包Y平均厚度
            byte[] nYAverageHD = mBytesTrans.getBytes(mGjInfoData.getNHouDuAvgY());
            System.arraycopy(nYAverageHD, 0, strGjByteData, 234, 2);
            // 打包Y最小测试点
            byte[] nYHDMin = mBytesTrans.getBytes(mGjInfoData.getNYHouDuMin());
            System.arraycopy(nYHDMin, 0, strGjByteData, 236, 2);
            // 打包Y最大测试点
            byte[] nYHDMax = mBytesTrans.getBytes(mGjInfoData.getNYHouDuMax());
            System.arraycopy(nYHDMax, 0, strGjByteData, 238, 2);
            // 打包图谱点数
            byte[] nDotNum = mBytesTrans.getBytes(mGjInfoData.getNSaveDotCnt());
            // Each count takes the first two bytes of the helper's result, so a count is held in 2
            // bytes.
            System.arraycopy(nDotNum, 0, strGjByteData, 240, 2);

            // 打包合格点数
            byte[] nHgNum = mBytesTrans.getBytes(mGjInfoData.getNHeGeHouDuCnt());
            System.arraycopy(nHgNum, 0, strGjByteData, 242, 2);

            //打包刚晶编号
            byte[] nGJNo = mBytesTrans.getBytes(mGjInfoData.getNGangJingNumber());
            System.arraycopy(nGJNo, 0, strGjByteData, 244, 2);

            // 打包楼栋编号
            strGjByteData[246] = mGjInfoData.getNBildingNo();

            // 打包楼层数
            strGjByteData[247] = mGjInfoData.getNFloor();

            // 打包Z轴设计值
            byte[] nZVal = mBytesTrans.getBytes(mGjInfoData.getIZhiJing3());
            // The Z design value is the only number copied as 4 bytes, filling bytes 248 to 251.
            System.arraycopy(nZVal, 0, strGjByteData, 248, 4);

            //打包备注信息
            byte[] note = mGjInfoData.getStrNote().getBytes("GBK");
            // The note fills bytes 252 to 451, which ends the header. The test data then starts at
            // byte 452, and its padding bytes stay zero.
            System.arraycopy(note, 0, strGjByteData, 252, Math.min(note.length, 200));

            //测厚数据
            System.arraycopy(byteTestData, 0, strGjByteData, 452, byteTestData.length);

        } catch (UnsupportedEncodingException e)
        {
            // If the encoding fails, the stack trace is printed and the array is still returned,
            // holding only the fields written before the failure.
            e.printStackTrace();
        }


        // Returns the same array held in the field. A later call replaces the field, but a
        // caller's existing reference keeps pointing at the older array.
        return strGjByteData;
    }


}
