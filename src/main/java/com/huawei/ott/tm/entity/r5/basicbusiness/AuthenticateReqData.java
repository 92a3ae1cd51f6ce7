/*
 * Builds the AuthenticateReq XML body, either from values stored through its setters or, in a
 * shorter variant, from arguments. The constructor records the device's whole-hour offset from
 * GMT, and the five-argument envelopSelf writes that offset as the timezone when utcEnable is "0".
 * The no-argument envelopSelf serialises the stored fields and adds optional tags only for
 * non-null values. Both variants read the cnonce from MyApplication's context rather than from the
 * cnonce field, and only the userid in the no-argument form passes through StringUtil.translation.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.utils.StringUtil;

import java.util.TimeZone;

public class AuthenticateReqData implements RequestEntity
{
	private static final long	serialVersionUID	= -4554304621466036616L;
	private String				mStrUserid;
	private String				mStrTerminalid;
	private String				mStrMac;
	private String				mStrLocale;
	private String				mStrTerminaltype;
	private String				mStrSupporthd;
	private String				mStrNetuserid;
	private String				mStrStbversion;
	private String				mStrAuthenticator;
	private String				cnonce;
	private String				mStrAreaid;
	private String				mStrTemplatename;
	private String				mStrUsergroup;
	private String				mStrPackageid;
	private String				bossId;
	private String				subnetId;
	private String				mStrBizdomain;
	private String				accessToken;
	private String				mStrTimezone;
	private String				detailedTerminalType;

	private String				mStrTerminalvendor;
	private String				mStrOsversion;
	/**
	 * Set once in the constructor as a signed whole-hour string such as "+8" or "-5"; it has no
	 * setter.
	 */
	private String				currentTimezone;

	/**
	 * Accessor names mix getm..., getStr... and plain get... prefixes, so they do not map
	 * mechanically to field names.
	 */
	public String getmStrTerminalvendor()
	{
		return mStrTerminalvendor;
	}

	public void setmStrTerminalvendor(String mStrTerminalvendor)
	{
		this.mStrTerminalvendor = mStrTerminalvendor;
	}

	public String getmStrOsversion()
	{
		return mStrOsversion;
	}

	public void setmStrOsversion(String mStrOsversion)
	{
		this.mStrOsversion = mStrOsversion;
	}

	public String getCnonce()
	{
		return cnonce;
	}

	public void setCnonce(String cnonce)
	{
		this.cnonce = cnonce;
	}

	public String getBossId()
	{
		return bossId;
	}

	public void setBossId(String bossId)
	{
		this.bossId = bossId;
	}

	public String getSubnetId()
	{
		return subnetId;
	}

	public void setSubnetId(String subnetId)
	{
		this.subnetId = subnetId;
	}

	public String getStrUserid()
	{
		return mStrUserid;
	}

	public void setStrUserid(String mStrUserid)
	{
		this.mStrUserid = mStrUserid;
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public void setAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public String getStrTerminalid()
	{
		return mStrTerminalid;
	}

	public void setStrTerminalid(String mStrTerminalid)
	{
		this.mStrTerminalid = mStrTerminalid;
	}

	public String getStrMac()
	{
		return mStrMac;
	}

	public void setStrMac(String mStrMac)
	{
		this.mStrMac = mStrMac;
	}

	public String getStrLocale()
	{
		return mStrLocale;
	}

	public void setStrLocale(String mStrLocale)
	{
		this.mStrLocale = mStrLocale;
	}

	public String getStrSupporthd()
	{
		return mStrSupporthd;
	}

	public void setStrSupporthd(String mStrSupporthd)
	{
		this.mStrSupporthd = mStrSupporthd;
	}

	public String getStrNetuserid()
	{
		return mStrNetuserid;
	}

	public void setStrNetuserid(String mStrNetuserid)
	{
		this.mStrNetuserid = mStrNetuserid;
	}

	public String getStrTerminaltype()
	{
		return mStrTerminaltype;
	}

	public void setStrTerminaltype(String mStrTerminaltype)
	{
		this.mStrTerminaltype = mStrTerminaltype;
	}

	public String getStrStbversion()
	{
		return mStrStbversion;
	}

	public void setStrStbversion(String mStrStbversion)
	{
		this.mStrStbversion = mStrStbversion;
	}

	public String getStrAuthenticator()
	{
		return mStrAuthenticator;
	}

	public void setStrAuthenticator(String mStrAuthenticator)
	{
		this.mStrAuthenticator = mStrAuthenticator;
	}

	public String getStrAreaid()
	{
		return mStrAreaid;
	}

	public void setStrAreaid(String mStrAreaid)
	{
		this.mStrAreaid = mStrAreaid;
	}

	public String getStrTemplatename()
	{
		return mStrTemplatename;
	}

	public void setStrTemplatename(String mStrTemplatename)
	{
		this.mStrTemplatename = mStrTemplatename;
	}

	public String getStrUsergroup()
	{
		return mStrUsergroup;
	}

	public void setStrUsergroup(String mStrUsergroup)
	{
		this.mStrUsergroup = mStrUsergroup;
	}

	public String getStrPackageid()
	{
		return mStrPackageid;
	}

	public void setStrPackageid(String mStrPackageid)
	{
		this.mStrPackageid = mStrPackageid;
	}

	public String getStrBizdomain()
	{
		return mStrBizdomain;
	}

	public void setStrBizdomain(String mStrBizdomain)
	{
		this.mStrBizdomain = mStrBizdomain;
	}

	public String getStrTimezone()
	{
		return mStrTimezone;
	}

	public void setStrTimezone(String mStrTimezone)
	{
		this.mStrTimezone = mStrTimezone;
	}

	private String	mUtcEnable;

	public String getmUtcEnable()
	{
		return mUtcEnable;
	}

	public void setmUtcEnable(String mUtcEnable)
	{
		this.mUtcEnable = mUtcEnable;
	}

	public String getStrDetailedTerminalType()
	{
		return detailedTerminalType;
	}

	public void setStrDetailedTerminalType(String detailedTerminalType)
	{
		this.detailedTerminalType = detailedTerminalType;
	}

	/**
	 * Builds a reduced request from the arguments alone, ignoring the stored fields; null
	 * arguments are appended as the text null by StringBuffer.
	 */
	public String envelopSelf(String userid,
						String terminalid,
						String terminaltype,
						String authenticator,
						String utcEnable)
	{
		StringBuffer message = new StringBuffer();

		message.append("<AuthenticateReq>\r\n<userid>");
		message.append(userid);
		message.append("</userid>\r\n");
		message.append("<terminalid>");
		message.append(terminalid);
		message.append("</terminalid>\r\n");
		message.append("<terminaltype>");
		message.append(terminaltype);
		message.append("</terminaltype>\r\n");
		message.append("<authenticator>");
		message.append(authenticator);
		message.append("</authenticator>\r\n");
		// In this variant the cnonce tag is written only when the application uses HTTPS.
		if (MyApplication.getContext().useHttps())
		{
			message.append("<cnonce>");
			message.append(MyApplication.getContext().getCnonce());
			message.append("</cnonce>\r\n");
		}
		message.append("<timezone>");
		// The timezone choice follows the utcEnable argument, which is also echoed into the
		// <utcEnable> tag.
		if ("0".equals(utcEnable))
		{
			// For example, a raw offset of -18000000 ms gives currentTimezone "-5" and the tag
			// text "GMT-5".
			message.append("GMT" + currentTimezone);
		}
		else
		{
			// Any other utcEnable value, including null, writes the default zone's ID, such as
			// "Asia/Shanghai".
			TimeZone tz = TimeZone.getDefault();
			String strTimeZone = tz.getID();
			message.append(strTimeZone);
		}
		message.append("</timezone>\r\n");
		message.append("<utcEnable>");
		message.append(utcEnable);
		message.append("</utcEnable>\r\n</AuthenticateReq>\r\n");
		return message.toString();
	}

	/**
	 * Computes currentTimezone from the default TimeZone's raw offset, which excludes daylight
	 * saving, so the value does not shift with the season.
	 */
	public AuthenticateReqData()
	{
		// Integer division drops fractional hours toward zero: 19800000 ms gives 5 and -12600000
		// ms gives -3.
		int offset = TimeZone.getDefault().getRawOffset() / 1000 / 60 / 60;
		// String.valueOf already supplies the minus sign, so only non-negative offsets need an
		// explicit plus; zero becomes "+0".
		currentTimezone = offset >= 0 ? "+" + offset : String.valueOf(offset);
	}

	/**
	 * Serialises the stored fields in a fixed tag order; required tags are always written, so an
	 * unset one shows up as the text null.
	 */
	public String envelopSelf()
	{
		StringBuffer message = new StringBuffer();

		message.append("<AuthenticateReq>\r\n<userid>");
		message.append(StringUtil.translation(mStrUserid));
		message.append("</userid>\r\n");
		message.append("<userType>");
		message.append("1");
		message.append("</userType>\r\n");
		message.append("<terminalid>");
		message.append(mStrTerminalid);
		message.append("</terminalid>\r\n");
		message.append("<mac>");
		message.append(mStrTerminalid);
		message.append("</mac>\r\n");
		message.append("<terminaltype>");
		message.append(mStrTerminaltype);
		message.append("</terminaltype>\r\n");
		message.append("<locale>");
		message.append("1");
		message.append("</locale>\r\n");
		// Each optional tag is skipped only for null; an empty string still produces an empty
		// element such as <stbversion></stbversion>.
		if (mStrStbversion != null)
		{
			message.append("<stbversion>");
			message.append(mStrStbversion);
			message.append("</stbversion>\r\n");
		}


		if (mStrAreaid != null)
		{
			message.append("<areaid>");
			message.append(mStrAreaid);
			message.append("</areaid>\r\n");
		}
		if (mStrTemplatename != null)
		{
			message.append("<templatename>");
			message.append(mStrTemplatename);
			message.append("</templatename>\r\n");
		}
		if (mStrUsergroup != null)
		{
			message.append("<usergroup>");
			message.append(mStrUsergroup);
			message.append("</usergroup>\r\n");
		}

		if (mStrPackageid != null)
		{
			message.append("<packageid>");
			message.append(mStrPackageid);
			message.append("</packageid>\r\n");
		}

		// XML tag names are case-sensitive, so the tag spellings bossID and subnetid must be kept
		// when the fields are renamed.
		if (bossId != null)
		{
			message.append("<bossID>");
			message.append(bossId);
			message.append("</bossID>\r\n");
		}
		if (subnetId != null)
		{
			message.append("<subnetid>");
			message.append(subnetId);
			message.append("</subnetid>\r\n");
		}

		if (accessToken != null)
		{
			message.append("<accessToken>");
			message.append(accessToken);
			message.append("</accessToken>\r\n");
		}

		// Unlike the five-argument form, this variant writes the cnonce tag whether or not HTTPS
		// is in use.
		message.append("<cnonce>");
		message.append(MyApplication.getContext().getCnonce());
		message.append("</cnonce>\r\n");
		message.append("<authenticator>");
		message.append(mStrAuthenticator);
		message.append("</authenticator>\r\n");

		// terminalvendor and osversion are always written, so they read null unless their setters
		// were called.
		message.append("<terminalvendor>");
		message.append(mStrTerminalvendor);
		message.append("</terminalvendor>\r\n");

		message.append("<osversion>");
		message.append(mStrOsversion);
		message.append("</osversion>\r\n");

		message.append("</AuthenticateReq>\r\n");
		return message.toString();
	}
}
