/*
 * Holds a price object's id, type, name, product id and content id and type, filled through
 * setters or from a string map. envelopSelf turns id, type and name into a tagged text fragment.
 * The map constructor reads five keys, and pid is set only through setPid.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class PriceObject implements Serializable {
    
    private static final long serialVersionUID = -2958011498925553576L;
    
    private boolean newParserTest;
    
    /**
     * id
     */
    private String id;
    
    /**
     * type
     */
    private String type;
    
    /**
     * name
     */
    private String name;
    
    /**
     * These come from the map keys "contentid" and "contenttype", but envelopSelf does not write
     * them.
     */
    private String contentid;
    private String contenttype;
    
    /**
     * productID
     */
    private String pid;

    /**
     * Gets pid
     * @return
     */
    public String getPid() {
        return pid;
    }
    /**
     * Sets pid
     * @param pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Gets ID.
     *
     * @return the id
     */
    public String getmStrId() {
        return id;
    }


    /**
     * Gets type.
     *
     * @return the type
     */
    public String getmStrType() {
        return type;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getmStrName() {
        return name;
    }

    /**
     * Sets ID.
     * 
     * @param mStrId ID
     */
    public void setmStrId(String mStrId) {
        this.id = mStrId;
    }

    /**
     * Sets type.
     * 
     * @param mStrType type
     */
    public void setmStrType(String mStrType) {
        this.type = mStrType;
    }

    /**
     * Sets name.
     * 
     * @param mStrName name
     */
    public void setmStrName(String mStrName) {
        this.name = mStrName;
    }

    public String getContentid() {
		return contentid;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

	public String getContenttype() {
		return contenttype;
	}

	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}

	/**
     * construct a format request message info with self value object
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<priceobject>\r\n");
        // The name element is left out when name is null, so an object with id 7 and type X gives
        // "<priceobject>\r\n<id>7</id>\r\n<type>X</type>\r\n</priceobject>\r\n".
        if (null != name) {
            message.append("<name>");
            message.append(name);
            message.append("</name>\r\n");
        }
        // id and type are written unconditionally, so a null field appears as the text "null"
        // through StringBuilder.append.
        message.append("<id>");
        message.append(id);
        message.append("</id>\r\n");
        message.append("<type>");
        message.append(type);
        message.append("</type>\r\n");
        message.append("</priceobject>\r\n");
        return message.toString();
    }

    /**
     * priceobject.
     */
    public PriceObject() {

    }

    /**
     * A key missing from the map leaves its field null. The map is dereferenced directly, so
     * passing null throws NullPointerException.
     */
    public PriceObject(HashMap<String, String> paraValueMap) {
    	this.id = paraValueMap.get("id");
        this.type = paraValueMap.get("type");
        this.name = paraValueMap.get("name");
        this.contentid = paraValueMap.get("contentid");
        this.contenttype = paraValueMap.get("contenttype");
    }
}
