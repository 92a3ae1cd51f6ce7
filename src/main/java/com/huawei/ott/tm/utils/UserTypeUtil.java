/*
 * Returns the position of the authenticated user's boss id in the configured comma-separated hesa
 * boss-id list. It does this only when the response's subnet id equals the configured hesa value.
 * It returns -1 when the config is missing, the subnet differs or no entry matches.
 */
package com.huawei.ott.tm.utils;

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;

import java.util.Arrays;
import java.util.List;

public class UserTypeUtil {
	public static int getHesaUserType(AuthenticateRespData data) {
		Config mconfig = ConfigDataUtil.getInstance().getConfig();
		if (mconfig != null) {
			String subIdhesa = mconfig.getCategorys().getHesa();
			String bossIdhesa = mconfig.getCategorys().getHesa_bossid();
			// equals is called on the configured value, so a null subnet id in the response simply
			// fails the match.
			if (subIdhesa.equals(data.getSubnetId())) {
				// Spaces are removed before splitting: " A, B " becomes ["A", "B"], so a boss id
				// of "B" returns 1.
				List<String> bossIdhesas = Arrays.asList(bossIdhesa.replace(
						" ", "").split(","));
				switch (bossIdhesas.size()) {
				case 0:
					return -1;
				default:
					for (int i = 0; i < bossIdhesas.size(); i++) {
						if (bossIdhesas.get(i).equals(data.getBossID())) {
							return i;
						}
					}
				}
			}
		}
		return -1;
	}
}
