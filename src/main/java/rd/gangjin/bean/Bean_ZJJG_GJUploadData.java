/*
 * Collects rebar cover readings into an upload payload held by one shared instance. rctListAdd
 * reads the per-axis thickness and position arrays from the shared Bean_GJDataAnalyze and the
 * current GangJinGJInfo, formats them as "X:...|Y:..." strings and appends one
 * ReinforcementCoverDetail. getGJUploadDataMap then wraps the token, organization id, serial
 * number, a freshly built ReinforcementCoverTest and the accumulated list in a map. Details stay
 * in the list until rctListClear is called, so it must be cleared before a new upload is
 * assembled.
 */
package rd.gangjin.bean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import rd.common.utils.Util_BaiDuMap;
import rd.gangjin.constant.Const_TestPara;

public class Bean_ZJJG_GJUploadData {

	/**
	 * Created lazily by getInstance and never replaced, so the token, ids and detail list carry
	 * over between uses.
	 */
	private static Bean_ZJJG_GJUploadData mInstance = null;
	
	public String strToken = "";
	public int nDetectionOrgId = 0;
	public String strSamplingSerialNumber = "";
	
	private List<ReinforcementCoverDetail> mRctList = new LinkedList<ReinforcementCoverDetail>();

	public static Bean_ZJJG_GJUploadData getInstance() {
		if (mInstance == null) {
			mInstance = new Bean_ZJJG_GJUploadData();
		}
		return mInstance;
	}
	
	/*
	 * RctList
	 */
	public void rctListAdd() {
		short[] houduValX = Bean_GJDataAnalyze.getInstance().sArrHouDuValX;
		short[] houduValY = Bean_GJDataAnalyze.getInstance().sArrHouDuValY;
		short[] houduPosX = Bean_GJDataAnalyze.getInstance().sArrHouDuPosX;
		short[] houduPosY = Bean_GJDataAnalyze.getInstance().sArrHouDuPosY;
		int nTestPointQtyX = 0, nTestPointQtyY = 0;
		if (houduValX != null) {
			nTestPointQtyX = nTestPointQtyX+houduValX.length;
		}
		if (houduValY != null) {
			nTestPointQtyY = nTestPointQtyY+houduValY.length;
		}
		
		//******************************************钢筋直径*************************************************************
		int nZhijinX = 0, nZhijinY = 0;
		byte nDataType = GangJinGJInfo.getInstance().getNDataType();
		// Only GY31 and GY21 map the stored diameters through GJ_SHEJI_ZHIJING_INT, so those
		// values must be valid indexes into it. GY71 uses them as they are, and any other device
		// type leaves both diameters at 0.
		if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
				|| GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
			nZhijinX = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
			nZhijinY = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing2()];				
		} else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")) {
			// Data types 23 and 27 carry a single diameter in iZhiJing3
			if (nDataType != 23 && nDataType != 27) {
				nZhijinX = GangJinGJInfo.getInstance().getNZhiJing1();
				nZhijinY = GangJinGJInfo.getInstance().getNZhiJing2();
			} else {
				nZhijinX = GangJinGJInfo.getInstance().getIZhiJing3();
			}
		}
		
		String strDefDiameterX = "", strTestPointQtyX = "", strPointThickX = "",
		strDistanceValX = "", strDiameterValX = "";
		// With no X readings every field still gets the bare "X:" label, so the joined strings
		// always carry both axis labels.
		if (houduValX == null) {
			strDefDiameterX = "X:";
			strTestPointQtyX = "X:";
			strPointThickX = "X:";
			strDistanceValX = "X:";
			strDiameterValX = "X:";
		} else {
			strDefDiameterX = "X:"+nZhijinX;
			strTestPointQtyX = "X:"+nTestPointQtyX;
			// Arrays.toString gives "[25, 30]", and stripping the brackets leaves "25, 30", so
			// readings {25, 30} become "X:25, 30".
			strPointThickX = "X:"+Arrays.toString(houduValX).replace("[", "").replace("]", "");
			strDistanceValX = "X:"+Arrays.toString(houduPosX).replace("[", "").replace("]", "");
			strDiameterValX = "X:"+nZhijinX;
		}
		
		String strDefDiameter = "", strTestPointQty = "", strPointThick = "",
		strDistanceVal = "", strDiameterVal = "";
		// Example: X values {25, 30}, no Y values and X diameter 12 give TestPointQty "X:2|Y:" and
		// DefDiameter "X:12|Y:".
		if (houduValY == null) {
			strDefDiameter = strDefDiameterX+"|Y:";
			strTestPointQty = strTestPointQtyX+"|Y:";
			strPointThick = strPointThickX+"|Y:";
			strDistanceVal = strDistanceValX+"|Y:";
			strDiameterVal = strDiameterValX+"|Y:";
		} else {
			strDefDiameter = strDefDiameterX+"|Y:"+nZhijinY;
			strTestPointQty = strTestPointQtyX+"|Y:"+nTestPointQtyY;
			strPointThick = strPointThickX+"|Y:"+Arrays.toString(houduValY).replace("[", "").replace("]", "");
			strDistanceVal = strDistanceValX+"|Y:"+Arrays.toString(houduPosY).replace("[", "").replace("]", "");
			strDiameterVal = strDiameterValX+"|Y:"+nZhijinY;
		}
		
		ReinforcementCoverDetail rct = new ReinforcementCoverDetail();
		rct.DefDiameter = strDefDiameter;
		rct.TestPointQty = strTestPointQty;
		rct.PointThick = strPointThick;
		rct.DistanceVal = strDistanceVal;
		rct.DiameterVal = strDiameterVal;
		
		// Each call appends one more detail, and earlier ones stay in the list.
		mRctList.add(rct);
	}
	
	public void rctListClear() {
		mRctList.clear();
	}
	/**
	 * Returns the live list, not a copy, so changes made through it reach later uploads.
	 */
	public List<ReinforcementCoverDetail> getRctList() {
		return mRctList;
	}

	public HashMap<String, Object> getGJUploadDataMap() {
		// Main Data
		ReinforcementCoverTest rct = new ReinforcementCoverTest();
		rct.TaskNo = strToken;
		rct.StructureNo = GangJinGJInfo.getInstance().getStrGjNo();
		// TestDate keeps the first 10 characters of the test time. A test time of 10 characters or
		// fewer leaves it empty.
		if (GangJinGJInfo.getInstance().getStrTestTime().length() > 10) {
			rct.TestDate = GangJinGJInfo.getInstance().getStrTestTime().substring(0, 10);
		}
		// Location
		rct.Longitude = Util_BaiDuMap.getInstance().getLocation().get(0);
		rct.Latitude = Util_BaiDuMap.getInstance().getLocation().get(1);
		rct.SpotCheckQty = GangJinGJInfo.getInstance().getNGangJingNumber();
		rct.StructureType = "W";
		
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("Token", strToken);
		dataMap.put("DetectionOrgId", nDetectionOrgId);
		dataMap.put("SamplingSerialNumber", strSamplingSerialNumber);
		dataMap.put("RctData", rct);
		// The map holds the same list object, so a later rctListAdd or rctListClear also changes
		// this map's RctList.
		dataMap.put("RctList", mRctList);
		return dataMap;
	}
	
	/**
	 * Summary record built anew on each getGJUploadDataMap call. Its package-private fields are
	 * set only by that method.
	 */
	public class ReinforcementCoverTest {
		String TaskNo = "";
		String StructureNo = "";
		String TestDate = "";
		Double Longitude = 0.;
		Double Latitude = 0.;
		int SpotCheckQty = 0;
		String StructureType = "";
	}
	/**
	 * One entry per rctListAdd call. DefDiameter and DiameterVal receive identical text.
	 */
	public class ReinforcementCoverDetail {
		String DefDiameter = "";
		String TestPointQty = "";
		String PointThick = "";
		String DistanceVal = "";
		String DiameterVal = "";
	}
	
}
