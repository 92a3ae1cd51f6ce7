/*
 * Sums a string's char values and adds one, so null or empty gives 1 and "AB" gives 65 + 66 + 1 =
 * 132.
 */
package com.huawei.ott.tm.utils;

public class AsciiUtil {
	/**
	 * 将字符串进行Ascii码总合运算
	 * @param value
	 * @return int
	 */
	public static int getAsciiToallValue(String value) {
		if (value == null || value.length() == 0) {
			return 1;
		}
		int totalValue = 0;
		char[] charvalue = value.toCharArray();
		for (int i = 0; i < charvalue.length; i++) {
			int asiccnum = (int) charvalue[i];
			totalValue += asiccnum;
		}
		return totalValue + 1;
	}

}
