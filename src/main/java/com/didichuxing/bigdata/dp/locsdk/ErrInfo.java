/*
 * Defines numeric error codes with paired message strings, plus a mutable record describing one
 * outcome: code, message, sub-code, source, cost, tag, detail and timestamp. Callers create it
 * with a code, fill the other fields through setters and read them back through getters.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class ErrInfo {

	/**
	 * Not every code has a MESSAGE_ constant (none exists for 102, 103, 107, 301 or 304), and
	 * MESSAGE_4002 has no code constant, so in those cases the message must come from elsewhere.
	 */
	public static final int ERROR_CODE_1000 = 1000;
	public static final String MESSAGE_1000 = "网络请求出现异常。";
	
	public static final int ERROR_CODE_1 = 1;
	public static final String MESSAGE_1 = "用户已授予应用定位相关权限。";
	
	public static final int ERROR_CODE_2 = 2;
	public static final String MESSAGE_2 = "应用没有被授权。";
	
	public static final int ERROR_CODE_4 = 4;
	public static final String MESSAGE_4 = "业务模块没有被授权。";
	
	public static final int ERROR_CODE_101 = 101;
	public static final String MESSAGE_101 = "网络连接错误，请检查网络。";
	
	public static final int ERROR_CODE_102 = 102;
	
	public static final int ERROR_CODE_103 = 103;
	
	public static final int ERROR_CODE_104 = 104;
	public static final String MESSAGE_104 = "网络请求队列已满。";
	
	public static final int ERROR_CODE_105 = 105;
	public static final String MESSAGE_105 = "网络请求出现异常。";
	
	public static final int ERROR_CODE_106 = 106;
	public static final String MESSAGE_106 = "网络请求返回结果异常。";
	
	public static final int ERROR_CODE_107 = 107;
	
	public static final int ERROR_CODE_108 = 108;
	public static final String MESSAGE_108 = "网络请求常规错误。";
	
	public static final int ERROR_CODE_201 = 201;
	public static final String MESSAGE_201 = "后台无定位权限，请授予应用定位相关权限。";
	
	public static final int ERROR_CODE_202 = 202;
	public static final String MESSAGE_202 = "无定位权限，请授予应用定位相关权限。";
	
	public static final int ERROR_CODE_301 = 301;
	
	public static final int ERROR_CODE_302 = 302;
	public static final String MESSAGE_302 = "无法获取用于定位的wifi热点或基站信息。";
	
	public static final int ERROR_CODE_303 = 303;
	public static final String MESSAGE_303 = "其他原因引起的定位失败。";

	public static final int ERROR_CODE_304 = 304;
	
	public static final int ERROR_CODE_305 = 305;
	public static final String MESSAGE_305 = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";
	
	public static final int ERROR_CODE_306 = 306;
	public static final String MESSAGE_306 = "其他原因引起的定位失败。";
	
	/**
	 * Code 0 is also the default value of errNo, so a record built with the no-argument
	 * constructor reads as this code.
	 */
	public static final int ERROR_CODE_0 = 0;
	public static final String MESSAGE_0 = "成功。";

	public static final String MESSAGE_4002 = "其他原因引起的定位失败。";

	public static final String MESSAGE_BACKGROUND_PERMISSION_GRANTED = "后台已有定位权限。";
	public static final String MESSAGE_NO_PERMISSION_ENABLE_GPS = "无定位权限，请开启定位开关和GPS。";
	public static final String MESSAGE_NO_LOCATION_FROM_SERVER = "服务器没有返回位置信息。";
	public static final String MESSAGE_LOCATION_SWITCH_ON = "定位开关已开启。";


	/**
	 * Provider labels; nothing in this class reads them.
	 */
	public static final String PROVIDER_DIDI = "didi";
	public static final String PROVIDER_TENCENT = "tencent";
	
	public int errNo = 0;
	/**
	 * 错误描述
	 */
	public String errMsg = null;
	
	
	/**
	 * Independent of errNo; it stays 0 unless setSubCode is called.
	 */
	public int subCode = 0;
	
	
	public String   source = null;
	
	/**
	 * Stays 0 unless setCostTime is called; this class fixes no unit for it.
	 */
	public long costTime = 0;
	
	
	public String    tag = null;
	
	
	public String detail;
	
	/**
	 * Neither constructor sets it, so it reads 0 until setTimestamp is called.
	 */
	public long timestamp;
	
	public ErrInfo(int errNo) {
		this.errNo = errNo;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setSubCode(int subCode) {
		this.subCode = subCode;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getSource() {
		return source;
	}

	public String getTag() {
		return tag;
	}

	public int getErrNo() {
		return errNo;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getSubCode() {
		return subCode;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setCostTime(long costTime) {
		this.costTime = costTime;
	}

	public String getDetail() {
		return detail;
	}

	public long getCostTime() {
		return costTime;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setErrNo(int errNo) {
		this.errNo = errNo;
	}

	public String getErrMsg() {
		return errMsg;
	}

	/**
	 * Prints only errNo and errMsg, leaving out sub-code, source, tag, detail, cost and timestamp;
	 * a null errMsg prints as "null".
	 */
	@Override
	public String toString() {
		return "{errNo=" + errNo + ", errMsg=" + errMsg + "}";
	}

	/**
	 * Leaves errNo at 0 and every other field at its default.
	 */
	public ErrInfo() {
	}
}
