/*
 * Builds a SubscriberMgmtReq XML message from an action string and an optional Subscriber.
 * envelopSelf writes the escaped action element first. It then splices in the text returned by the
 * Subscriber's own envelopSelf, and ends with the closing root tag plus CRLF.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.facade.entity.account.Subscriber;

/**
 * 创建删除用户
 * 
 */
public class SubscriberManagementReq implements RequestEntity
{

	private static final long serialVersionUID = -2064867467463006925L;
	private String action;
	private Subscriber subscriber;

	public String getAction()
	{
		return action;
	}

	public void setAction(String mAction)
	{
		this.action = mAction;
	}

	public Subscriber getSubscriber()
	{
		return subscriber;
	}

	public void setSubscriber(Subscriber mSubscriber)
	{
		this.subscriber = mSubscriber;
	}

	/**
	 * The subscriber fragment is appended exactly as returned and does not pass through escapeXml
	 * here, so the Subscriber's own envelopSelf must produce well-formed XML. With no subscriber
	 * set, the message holds only the action element.
	 */
	@Override
	public String envelopSelf()
	{

		StringBuilder messageBuilder = new StringBuilder();
		messageBuilder.append("<SubscriberMgmtReq>\r\n");
		messageBuilder.append("<action>");
		messageBuilder.append(escapeXml(action));
		messageBuilder.append("</action>\r\n");
		if(null != subscriber)
		    messageBuilder.append(subscriber.envelopSelf());
		messageBuilder.append("</SubscriberMgmtReq>\r\n");
		return messageBuilder.toString();
	}

	/**
	 * Replaces ampersand, less-than, greater-than and both quote characters with entities, one
	 * char at a time. Null input returns null.
	 */
	private static String escapeXml(String value)
	{
		if (null == value)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
