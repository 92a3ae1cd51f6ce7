/*
 * Flight offer record: airline, departure and arrival dates, flight number, origin, destination,
 * and an option and a price for each of business, economy and first class. parseSelf fills these
 * from the child elements of a DOM node, which is the usual way in. The pid field is set only
 * through setPid. Every value stays a string, so dates and prices are never parsed here.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Flight {
	private static final long serialVersionUID = 6472830236795192558L;

	private String pid;
	
	private String mStrAirline;
	private String mStrDeparturedate;
	private String mStrArrivaldate;
	private String mStrBusinessclassoption;
	private String mStrBusinessclassprice;
	private String mStrEconomyclassoption;
	private String mStrEconomyclassprice;
	private String mStrFirstclassoption;
	private String mStrFirstclassprice;
	private String mStrFlightnumber;
	private String mStrFrom;
	private String mStrTo;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getmStrAirline() {
		return mStrAirline;
	}

	public String getmStrDeparturedate() {
		return mStrDeparturedate;
	}

	public String getmStrArrivaldate() {
		return mStrArrivaldate;
	}

	public String getmStrBusinessclassoption() {
		return mStrBusinessclassoption;
	}

	public String getmStrBusinessclassprice() {
		return mStrBusinessclassprice;
	}

	public String getmStrEconomyclassoption() {
		return mStrEconomyclassoption;
	}

	public String getmStrEconomyclassprice() {
		return mStrEconomyclassprice;
	}

	public String getmStrFirstclassoption() {
		return mStrFirstclassoption;
	}

	public String getmStrFirstclassprice() {
		return mStrFirstclassprice;
	}

	public String getmStrFlightnumber() {
		return mStrFlightnumber;
	}

	public String getmStrFrom() {
		return mStrFrom;
	}

	public String getmStrTo() {
		return mStrTo;
	}

	public void setmStrAirline(String mStrAirline) {
		this.mStrAirline = mStrAirline;
	}

	public void setmStrDeparturedate(String mStrDeparturedate) {
		this.mStrDeparturedate = mStrDeparturedate;
	}

	public void setmStrArrivaldate(String mStrArrivaldate) {
		this.mStrArrivaldate = mStrArrivaldate;
	}

	public void setmStrBusinessclassoption(String mStrBusinessclassoption) {
		this.mStrBusinessclassoption = mStrBusinessclassoption;
	}

	public void setmStrBusinessclassprice(String mStrBusinessclassprice) {
		this.mStrBusinessclassprice = mStrBusinessclassprice;
	}

	public void setmStrEconomyclassoption(String mStrEconomyclassoption) {
		this.mStrEconomyclassoption = mStrEconomyclassoption;
	}

	public void setmStrEconomyclassprice(String mStrEconomyclassprice) {
		this.mStrEconomyclassprice = mStrEconomyclassprice;
	}

	public void setmStrFirstclassoption(String mStrFirstclassoption) {
		this.mStrFirstclassoption = mStrFirstclassoption;
	}

	public void setmStrFirstclassprice(String mStrFirstclassprice) {
		this.mStrFirstclassprice = mStrFirstclassprice;
	}

	public void setmStrFlightnumber(String mStrFlightnumber) {
		this.mStrFlightnumber = mStrFlightnumber;
	}

	public void setmStrFrom(String mStrFrom) {
		this.mStrFrom = mStrFrom;
	}

	public void setmStrTo(String mStrTo) {
		this.mStrTo = mStrTo;
	}

	/**
	 * Rebuilds every parsed field from the node's direct children. For example,
	 * <flight><airline>A1</airline><from>X</from></flight> sets airline to "A1" and from to "X",
	 * and sets the other ten parsed fields to null, even if they held values before.
	 */
	public void parseSelf(Node node) {
		// 按子节点名称存放其文本内容
		HashMap<String, String> paraValueMap = new HashMap<String, String>();

		// getChildNodes includes whitespace text nodes, stored under "#text". No field reads that
		// key, so they have no effect.
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {

			Node childNode = childrenNodeList.item(i);

			// getTextContent concatenates all descendant text, so a child with nested elements
			// yields their joined text. If a child name repeats, the last occurrence wins.
			paraValueMap.put(childNode.getNodeName(),
					childNode.getTextContent());
		}

		// HashMap.get returns null for an absent element name, so a missing child clears its field
		// rather than keeping the old value.
		this.mStrAirline = paraValueMap.get("airline");
		this.mStrDeparturedate = paraValueMap.get("departuredate");
		this.mStrArrivaldate = paraValueMap.get("arrivaldate");
		this.mStrBusinessclassoption = paraValueMap.get("businessclassoption");
		this.mStrBusinessclassprice = paraValueMap.get("businessclassprice");
		this.mStrEconomyclassoption = paraValueMap.get("economyclassoption");
		this.mStrEconomyclassprice = paraValueMap.get("economyclassprice");
		this.mStrFirstclassoption = paraValueMap.get("firstclassoption");
		this.mStrFirstclassprice = paraValueMap.get("firstclassprice");
		this.mStrFlightnumber = paraValueMap.get("flightnumber");
		this.mStrFrom = paraValueMap.get("from");
		this.mStrTo = paraValueMap.get("to");
	}
}
