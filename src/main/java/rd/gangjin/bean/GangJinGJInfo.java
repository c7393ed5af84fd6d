/*
 * Holds the attributes of one rebar cover thickness record, with plain getters and setters:
 * identifiers, design diameters and thicknesses, measured per-axis and overall statistics, raw
 * test bytes, picture paths, device, location and upload state. A single static instance serves as
 * the record currently being worked on. getInstance creates it on first use, getInstance(true)
 * replaces it with a blank one, and setInstance installs a given record. Bean_ZJJG_GJUploadData
 * reads the device type, diameters, data type, test time, structure number and bar count from that
 * shared instance when it builds an upload, so the instance must be filled before then.
 */
package rd.gangjin.bean;

//钢筋保护层厚度 数据信息
public class GangJinGJInfo {
	/**
	 * Shared current record. Every getInstance variant returns whatever object this field holds at
	 * that moment.
	 */
	private static GangJinGJInfo instance;
	private Long lGjId = 0L;
	private byte nDataType = 0;
	private String strGjNo = "";
	private String strGjName = "";
	private String strWTNo=""; 
	// 项目名称
	private String proName="";

	/**
	 * For GY21 and GY31 these are indexes into Const_TestPara.GJ_SHEJI_ZHIJING_INT, and for GY71
	 * they are diameters themselves. As bytes they range from -128 to 127.
	 */
	private byte nZhiJing1 = 0;
	private byte nZhiJing2 = 0;
	/**
	 * Read only for GY71 records of data type 23 or 27, where it becomes the X diameter and the Y
	 * diameter stays 0.
	 */
	private int iZhiJing3 = 0;
	
	private short nXShejiHouDu = 0;
	private short nYShejiHouDu = 0;	
	private short nHouDuAvgX = 0;
	private short nXHouDuMin = 0;
	private short nXHouDuMax = 0;	
	private short nHouDuAvgY = 0;
	private short nYHouDuMin = 0;
	private short nYHouDuMax = 0;
	
	private short nHouDuAvg = 0;//钢筋保护层厚度平均值
	private short nHouDuMin = 0;
	private short nHouDuMax = 0;
	
	/**
	 * Both design gaps start at -1 rather than 0, as do the two deviation bytes and both
	 * coordinates below.
	 */
	private short nXShejiGap = -1;//钢筋设计间距(X轴钢筋间距)
	private short nYShejiGap = -1;
	private short nSaveDotCnt = 0;
	private short nHeGeHouDuCnt = 0;
	private int nDataLenth = 0;
	/**
	 * Copied into SpotCheckQty of the upload summary.
	 */
	private int nGangJingNumber = 0; // 钢筋根数
	private byte nGJType = 0; //钢筋类型
	/**
	 * Stored and returned by reference. No copy is made in the constructor, setter or getter, so
	 * edits to the array show up in this record.
	 */
	private byte[] bTestData = null;
	private String strPicAdress1 = ""; //第一个图存放的路径
	private String strPicAdress2 = ""; //第二个图存放的路径
	private byte nDeviationP = -1; //允许偏差正值
	private byte nDeviationN = -1; //允许偏差负值
	private String strUpdateTime = ""; //更新时间
	/**
	 * The upload uses its first 10 characters as the test date, but only when the string is longer
	 * than 10.
	 */
	private String strTestTime = ""; // 测试时间字符串
	/**
	 * Must stay non-null, because the upload builder calls equals on it directly to choose how
	 * diameters are read.
	 */
	private String strDeviceType = ""; //设备类型(GY21/GY31/GY71等)
	private String strDevNo = "";
	private short nVervisons = 0; // 图纸版本
	private byte nBildingNo = 0; //楼号
	private byte nFloor = 0; //楼层号
	private String strNote = ""; // 备注
	private String strAddr = ""; // 详细地址
	private Double dJingDu = -1.0; // 经度
	private Double dWeiDu = -1.0; // 纬度
	private int nUpLoadStatu = 0; // 上传状态
	//选中状态
	public boolean bSelect = false;
	
	/**
	 * Leaves every field at its declared default.
	 */
	public GangJinGJInfo() {
	
	}
	
	/**
	 * Arguments follow field declaration order and are assigned without checks. Swapping two
	 * same-typed arguments, such as an X and a Y value, stores them crosswise without any error.
	 */
	public GangJinGJInfo(Long lGjId, byte nDataType, String strGjNo, String strGjName, String strWTNo, String proName, 
			byte nZhiJing1, byte nZhiJing2, int iZhiJing3, 
			short nXShejiHouDu, short nYShejiHouDu, short nHouDuAvgX, short nXHouDuMin, short nXHouDuMax, short nHouDuAvgY, short nYHouDuMin, short nYHouDuMax,
			short nHouDuAvg, short nHouDuMin, short nHouDuMax, 
			short nXShejiGap , short nYShejiGap, short nSaveDotCnt, short nHeGeHouDuCnt, 
			int nDataLenth, int nGangJingNumber, byte nGJType, byte[] bTestData, 
			String strPicAdress1, String strPicAdress2, byte nDeviationP, byte nDeviationN,
			String strUpdateTime, String strTestTime, String strDeviceType,  String strDevNo,	
			short nVervisons, byte nBildingNo, byte nFloor,
			String strNote, String strAddr,Double dJingDu,Double dWeiDu,
			int nUpLoadStatu, boolean bSelect) {
		this.lGjId = lGjId;
		this.nDataType = nDataType;
		this.strGjNo = strGjNo;
		this.strGjName = strGjName;
		this.strWTNo=strWTNo;
		this.proName = proName;
		this.nZhiJing1 = nZhiJing1;
		this.nZhiJing2 = nZhiJing2;
		this.iZhiJing3 = iZhiJing3;
		this.nXShejiHouDu = nXShejiHouDu;
		this.nYShejiHouDu = nYShejiHouDu;	
		this.nHouDuAvgX = nHouDuAvgX;
		this.nXHouDuMin = nXHouDuMin;
		this.nXHouDuMax = nXHouDuMax;
		this.nHouDuAvgY = nHouDuAvgY;
		this.nYHouDuMin = nYHouDuMin;
		this.nYHouDuMax = nYHouDuMax;
		this.nHouDuAvg = nHouDuAvg;
		this.nHouDuMin = nHouDuMin;
		this.nHouDuMax = nHouDuMax;
		this.nXShejiGap = nXShejiGap; 
		this.nYShejiGap = nYShejiGap;
		this.nSaveDotCnt = nSaveDotCnt;
		this.nHeGeHouDuCnt = nHeGeHouDuCnt;
		this.nDataLenth = nDataLenth;
		this.nGangJingNumber = nGangJingNumber;
		this.nGJType = nGJType;
		this.bTestData = bTestData;
		this.strPicAdress1 = strPicAdress1;
		this.strPicAdress2 = strPicAdress2;
		this.nDeviationP = nDeviationP;
		this.nDeviationN = nDeviationN;
		this.strUpdateTime = strUpdateTime;
		this.strTestTime = strTestTime;
		this.strDeviceType = strDeviceType;
		this.strDevNo = strDevNo;
		this.nVervisons = nVervisons;
		this.nBildingNo = nBildingNo;
		this.nFloor = nFloor;
		this.strNote = strNote;
		this.strAddr = strAddr;
		this.dJingDu = dJingDu;
		this.dWeiDu = dWeiDu;
		this.nUpLoadStatu = nUpLoadStatu;
		this.bSelect = bSelect;
	}
	
	/**
	 * Passing true always discards the current record and installs a new blank one. Passing false
	 * behaves like getInstance().
	 */
	public static GangJinGJInfo getInstance(boolean bIsRe){
		if (instance == null || bIsRe) {
			instance = new GangJinGJInfo();
		}
		return instance;
	}
	/**
	 * Creates the shared record on first use. Later calls return the same object until
	 * getInstance(true) or setInstance replaces it.
	 */
	public static GangJinGJInfo getInstance(){
		if (instance == null) {
			instance = new GangJinGJInfo();
		}
		return instance;
	}
	/**
	 * Passing null makes the next getInstance call create a blank record.
	 */
	public static void setInstance(GangJinGJInfo pInstance){
		instance = pInstance;
	}
	public boolean getBSelect() {
		return bSelect;
	}
	public void setBSelect(boolean bSelect) {
		this.bSelect = bSelect;
	}
	public int getNUpLoadStatu() {
		return nUpLoadStatu;
	}
	public void setNUpLoadStatu(int nUpLoadStatu) {
		this.nUpLoadStatu = nUpLoadStatu;
	}
	public String getStrNote() {
		return strNote;
	}
	public void setStrNote(String strNote) {
		this.strNote = strNote;
	}
	public byte getNFloor() {
		return nFloor;
	}
	public void setNFloor(byte nFloor) {
		this.nFloor = nFloor;
	}
	public byte getNBildingNo() {
		return nBildingNo;
	}
	public void setNBildingNo(byte nBildingNo) {
		this.nBildingNo = nBildingNo;
	}
	public short getNVervisons() {
		return nVervisons;
	}
	public void setNVervisons(short nVervisons) {
		this.nVervisons = nVervisons;
	}
	public String getStrDevNo() {
		return strDevNo;
	}
	public void setStrDevNo(String strDevNo) {
		this.strDevNo = strDevNo;
	}
	public String getStrDeviceType() {
		return strDeviceType;
	}
	public void setStrDeviceType(String strDeviceType) {
		this.strDeviceType = strDeviceType;
	}
	public String getStrTestTime() {
		return strTestTime;
	}
	public void setStrTestTime(String strTestTime) {
		this.strTestTime = strTestTime;
	}
	public String getStrUpdateTime() {
		return strUpdateTime;
	}
	public void setStrUpdateTime(String strUpdateTime) {
		this.strUpdateTime = strUpdateTime;
	}
	/**
	 * Both deviation bytes start at -1, and being bytes they cannot hold values above 127.
	 */
	public byte getNDeviationN() {
		return nDeviationN;
	}
	public void setNDeviationN(byte nDeviationN) {
		this.nDeviationN = nDeviationN;
	}
	public byte getNDeviationP() {
		return nDeviationP;
	}
	public void setNDeviationP(byte nDeviationP) {
		this.nDeviationP = nDeviationP;
	}
	public String getStrPicAdress2() {
		return strPicAdress2;
	}
	public void setStrPicAdress2(String strPicAdress2) {
		this.strPicAdress2 = strPicAdress2;
	}
	public String getStrPicAdress1() {
		return strPicAdress1;
	}
	public void setStrPicAdress1(String strPicAdress1) {
		this.strPicAdress1 = strPicAdress1;
	}
	public byte[] getBTestData() {
		return bTestData;
	}
	public void setBTestData(byte[] bTestData) {
		this.bTestData = bTestData;
	}
	public byte getNGJType() {
		return nGJType;
	}
	public void setNGJType(byte nGJType) {
		this.nGJType = nGJType;
	}
	public int getNGangJingNumber() {
		return nGangJingNumber;
	}
	public void setNGangJingNumber(int nGangJingNumber) {
		this.nGangJingNumber = nGangJingNumber;
	}
	public int getNDataLenth() {
		return nDataLenth;
	}
	public void setNDataLenth(int nDataLenth) {
		this.nDataLenth = nDataLenth;
	}
	public short getNHeGeHouDuCnt() {
		return nHeGeHouDuCnt;
	}
	public void setNHeGeHouDuCnt(short nHeGeHouDuCnt) {
		this.nHeGeHouDuCnt = nHeGeHouDuCnt;
	}
	public short getNSaveDotCnt() {
		return nSaveDotCnt;
	}
	public void setNSaveDotCnt(short nSaveDotCnt) {
		this.nSaveDotCnt = nSaveDotCnt;
	}
	/**
	 * Overall statistics are stored separately from the per-axis values below. Nothing here keeps
	 * the two sets consistent.
	 */
	public short getNHouDuMax() {
		return nHouDuMax;
	}
	public void setNHouDuMax(short nHouDuMax) {
		this.nHouDuMax = nHouDuMax;
	}
	public short getNHouDuMin() {
		return nHouDuMin;
	}
	public void setNHouDuMin(short nHouDuMin) {
		this.nHouDuMin = nHouDuMin;
	}
	public short getNHouDuAvg() {
		return nHouDuAvg;
	}
	public void setNHouDuAvg(short nHouDuAvg) {
		this.nHouDuAvg = nHouDuAvg;
	}
	
	/**
	 * Per-axis Y statistics. These are set independently of the X values and the overall values.
	 */
	public short getNYHouDuMax() {
		return nYHouDuMax;
	}
	public void setNYHouDuMax(short nYHouDuMax) {
		this.nYHouDuMax = nYHouDuMax;
	}
	public short getNYHouDuMin() {
		return nYHouDuMin;
	}
	public void setNYHouDuMin(short nYHouDuMin) {
		this.nYHouDuMin = nYHouDuMin;
	}
	public short getNHouDuAvgY() {
		return nHouDuAvgY;
	}
	public void setNHouDuAvgY(short nHouDuAvgY) {
		this.nHouDuAvgY = nHouDuAvgY;
	}
	
	public short getNXHouDuMax() {
		return nXHouDuMax;
	}
	public void setNXHouDuMax(short nXHouDuMax) {
		this.nXHouDuMax = nXHouDuMax;
	}
	public short getNXHouDuMin() {
		return nXHouDuMin;
	}
	public void setNXHouDuMin(short nXHouDuMin) {
		this.nXHouDuMin = nXHouDuMin;
	}
	public short getNHouDuAvgX() {
		return nHouDuAvgX;
	}
	public void setNHouDuAvgX(short nHouDuAvgX) {
		this.nHouDuAvgX = nHouDuAvgX;
	}
	public short getNYShejiGap() {
		return nYShejiGap;
	}
	public void setNYShejiGap(short nYShejiGap) {
		this.nYShejiGap = nYShejiGap;
	}
	public short getNXShejiGap() {
		return nXShejiGap;
	}
	public void setNXShejiGap(short nXShejiGap) {
		this.nXShejiGap = nXShejiGap;
	}
	
	/**
	 * An int, unlike the byte diameters nZhiJing1 and nZhiJing2, so it is not limited to the byte
	 * range.
	 */
	public int getIZhiJing3() {
		return iZhiJing3;
	}
	public void setIZhiJing3(int iZhiJing3) {
		this.iZhiJing3 = iZhiJing3;
	}
	public short getNYShejiHouDu() {
		return nYShejiHouDu;
	}
	public void setNYShejiHouDu(short nYShejiHouDu) {
		this.nYShejiHouDu = nYShejiHouDu;
	}
	public short getNXShejiHouDu() {
		return nXShejiHouDu;
	}
	public void setNXShejiHouDu(short nXShejiHouDu) {
		this.nXShejiHouDu = nXShejiHouDu;
	}
	/**
	 * Returns the raw stored byte. The upload builder decides by device type whether it is a table
	 * index or a diameter.
	 */
	public byte getNZhiJing2() {
		return nZhiJing2;
	}
	public void setNZhiJing2(byte nZhiJing2) {
		this.nZhiJing2 = nZhiJing2;
	}
	public byte getNZhiJing1() {
		return nZhiJing1;
	}
	public void setNZhiJing1(byte nZhiJing1) {
		this.nZhiJing1 = nZhiJing1;
	}
	
	public String getStrGjName() {
		return strGjName;
	}
	public void setStrGjName(String strGjName) {
		this.strGjName = strGjName;
	}
	public String getStrGjNo() {
		return strGjNo;
	}
	public void setStrGjNo(String strGjNo) {
		this.strGjNo = strGjNo;
	}
	/**
	 * The upload builder compares this value with 23 and 27 when handling GY71 records.
	 */
	public byte getNDataType() {
		return nDataType;
	}
	public void setNDataType(byte nDataType) {
		this.nDataType = nDataType;
	}
	/**
	 * A boxed Long, so the setter accepts null, unlike the primitive fields.
	 */
	public Long getLGjId() {
		return lGjId;
	}
	public void setLGjId(Long lGjId) {
		this.lGjId = lGjId;
	}

	public String getStrWTNo() {
		return strWTNo;
	}
	public void setStrWTNo(String strWTNo) {
		this.strWTNo = strWTNo;
	}
	/**
	 * A boxed Double starting at -1.0. The setter accepts null.
	 */
	public Double getDWeiDu() {
		return dWeiDu;
	}
	public void setDWeiDu(Double dWeiDu) {
		this.dWeiDu = dWeiDu;
	}
	public Double getDJingDu() {
		return dJingDu;
	}
	public void setDJingDu(Double dJingDu) {
		this.dJingDu = dJingDu;
	}
	public String getStrAddr() {
		return strAddr;
	}
	public void setStrAddr(String strAddr) {
		this.strAddr = strAddr;
	}

	/**
	 * Project name. It starts empty and is set only through the full constructor or this setter.
	 */
	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}
	
}
