package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

/**
 * CastInfo 描述: CastInfo.java CastInfo表
 * 
 */
public class CastInfo implements Serializable {
	private static final long serialVersionUID = 4261450086296072413L;

	private String castId;

	private String roleType;

	private String castName;

	/**
	 * get mStrCastId
	 * 
	 * @return mStrCastId
	 */
	public String getCastId() {
		return castId;
	}

	/**
	 * set mStrCastId
	 * 
	 * @param castId
	 *            castId
	 */
	public void setCastId(String castId) {
		this.castId = castId;
	}

	/**
	 * get mStrRoleType
	 * 
	 * @return mStrRoleType
	 */
	public String getRoleType() {
		return roleType;
	}

	/**
	 * set mStrRoleType
	 * 
	 * @param roleType
	 *            roleType
	 */
	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	/**
	 * get mStrCastName
	 * 
	 * @return mStrCastName
	 */
	public String getCastName() {
		return castName;
	}

	/**
	 * set mStrCastName
	 * 
	 * @param castName
	 *            castName
	 */
	public void setCastName(String castName) {
		this.castName = castName;
	}

	public CastInfo() {

	}

	/**
	 * Keys are read in mixed case: "castId", "roleType" and "castName". HashMap lookup is exact,
	 * so "castid" is not found and the field stays null. A null map throws NullPointerException.
	 */
	public CastInfo(HashMap<String, String> paraValueMap) {
		castId = paraValueMap.get("castId");
		roleType = paraValueMap.get("roleType");
		castName = paraValueMap.get("castName");
	}

}
