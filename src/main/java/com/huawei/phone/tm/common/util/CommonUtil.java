/*
 * Splits a trimmed string on a literal delimiter, or into single characters when the delimiter is
 * empty.
 */
package com.huawei.phone.tm.common.util;

import java.util.ArrayList;

public class CommonUtil {
	public static String[] fastSplit(String str, String delim) {
		String s = str.trim();
		ArrayList<String> splits = new ArrayList<String>(s.length());
		if (delim.isEmpty()) {
			char[] cs = s.toCharArray();
			for (int i = 0; i < cs.length; i++) {
				splits.add(cs[i] + "");
			}
		} else {
			int i;
			// Matching is literal, not a regex; "a,,b" on "," gives "a", "", "b", and the
			// remainder after the last match is always added.
			while ((i = s.indexOf(delim)) >= 0) {
				String k = s.substring(0, i);
				s = s.substring(i + delim.length());
				splits.add(k);
			}
			splits.add(s);
		}
		String[] result = new String[splits.size()];
		return splits.toArray(result);
	}
}
