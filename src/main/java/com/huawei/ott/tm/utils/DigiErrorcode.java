/*
 * Holds two static lookup tables that map string error codes to user-facing messages. map holds
 * general service errors and voucherMap holds voucher payment errors. Both are filled once in the
 * static block and read by callers with get, which returns null for an unknown code.
 */
package com.huawei.ott.tm.utils;

import java.util.HashMap;
import java.util.Map;

public class DigiErrorcode {
	/**
	 * final fixes only the reference. The HashMap itself stays public and can be changed.
	 */
	public static final Map<String, String> map = new HashMap<String, String>();
	/**
	 * Keys overlap with map but carry different texts. For example, "202" here means the code was
	 * already used, while in map it means insufficient credit.
	 */
	public static final Map<String, String> voucherMap = new HashMap<String, String>();
	
	static{
		map.put("101",
				"Account validation failed.");
		map.put("102",
		"Account not found." );
		map.put("103",
				"Transaction failed." );
		map.put("104",
		"Information does not match." );
		voucherMap.put("100", "Aw snap! An error occurred. Please try again or email us at help@support.example for assistance.");
		voucherMap.put("102", "Aw snap! An error occurred. Please try again or email us at help@support.example for assistance.");
		voucherMap.put("103", "An error has occurred during the transaction. Please try again.");
		voucherMap.put("104", "This voucher code has expired. Please try other payment option.");
		voucherMap.put("202", "The code has already been used. Please enter another code.");
		voucherMap.put("203", "The voucher code value does not match. Please try other payment option.");
		map.put("100",
				"Service is currently unavailable. Kindly contact customer service at 000-0000000 for assistance.");
		map.put("109",
				"Service is currently unavailable. Kindly contact customer service at 000-0000000 for assistance.");
		map.put("119",
		" You have entered an invalid command. Kindly contact customer service at 000-0000000 for assistance.");
		map.put("147",
		"Service is currently unavailable. Kindly contact customer service at 000-0000000 for assistance.");
		map.put("148",
				"You have entered an invalid command/keyword. Please reply HELP at no charged for more details. Thank You.");
		map.put("160", "The service you have requested is currently busy. Please try again later.");
		map.put("201", "You have exceeded the allowed usage limit. Please try again later.");
		map.put("202", "You do not have sufficient credit to perform this transaction. Please reload your prepaid credit.");
	}
}
