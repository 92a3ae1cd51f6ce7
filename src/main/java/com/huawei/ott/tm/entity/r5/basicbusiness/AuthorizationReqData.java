/*
 * Collects the content and play details of an authorization request through setters and serialises
 * them into an AuthorizationReq XML body.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class AuthorizationReqData implements RequestEntity
{

	private static final long	serialVersionUID	= -6639656695460600834L;
	/**
	 * The fields are package-private, so classes in this package can set them directly, bypassing
	 * the setters.
	 */
	String						mStrContentid;
	String						mStrContenttype;
	String						mStrBusinesstype;
	String						mStrPlaytype;
	String						mStrCateogryid;
	String						mStrFathervodid;
	String						mStrIsLocalAction;

	public String getStrContentid()
	{
		return mStrContentid;
	}

	public void setStrContentid(String mStrContentid)
	{
		this.mStrContentid = mStrContentid;
	}

	public String getStrContenttype()
	{
		return mStrContenttype;
	}

	public void setStrContenttype(String mStrContenttype)
	{
		this.mStrContenttype = mStrContenttype;
	}

	public String getStrBusinesstype()
	{
		return mStrBusinesstype;
	}

	public void setStrBusinesstype(String mStrBusinesstype)
	{
		this.mStrBusinesstype = mStrBusinesstype;
	}

	public String getStrPlaytype()
	{
		return mStrPlaytype;
	}

	public void setStrPlaytype(String mStrPlaytype)
	{
		this.mStrPlaytype = mStrPlaytype;
	}

	public String getStrCateogryid()
	{
		return mStrCateogryid;
	}

	public void setStrCateogryid(String mStrCateogryid)
	{
		this.mStrCateogryid = mStrCateogryid;
	}

	public String getStrFathervodid()
	{
		return mStrFathervodid;
	}

	public void setStrFathervodid(String mStrFathervodid)
	{
		this.mStrFathervodid = mStrFathervodid;
	}

	public String getStrIsLocalAction()
	{
		return mStrIsLocalAction;
	}

	public void setStrIsLocalAction(String mStrIsLocalAction)
	{
		this.mStrIsLocalAction = mStrIsLocalAction;
	}

	/**
	 * Writes contentid, playtype, contenttype and businesstype always and in that fixed order, so
	 * an unset one appears as the text null; values go in exactly as stored.
	 */
	public String envelopSelf()
	{
		StringBuilder message = new StringBuilder();
		message.append("<AuthorizationReq>\r\n");
		message.append("<contentid>");
		message.append(mStrContentid);
		message.append("</contentid>\r\n");
		message.append("<playtype>");
		message.append(mStrPlaytype);
		message.append("</playtype>\r\n");
		message.append("<contenttype>");
		message.append(mStrContenttype);
		message.append("</contenttype>\r\n");
		message.append("<businesstype>");
		message.append(mStrBusinesstype);
		message.append("</businesstype>\r\n");
		// The cateogryid and fathervodid tags are added only for non-null values; an empty string
		// still yields an empty element.
		if (mStrCateogryid != null)
		{
			message.append("<cateogryid>");
			message.append(mStrCateogryid);
			message.append("</cateogryid>\r\n");
		}
		if (mStrFathervodid != null)
		{
			message.append("<fathervodid>");
			message.append(mStrFathervodid);
			message.append("</fathervodid>\r\n");
		}
		// The closing tag ends with CRLF, like every other line of the body.
		message.append("</AuthorizationReq>\r\n");
		return message.toString();
	}
}
