/*
 * Holds a set of string settings, a carrier icon and twelve Metadata lists, and converts them to
 * and from XML. parseSelf walks the direct children of a DOM node: a child named after a list
 * rebuilds that list through Metadata.parseSelf, a carrierIcon child is rebuilt through
 * CarrierIcon.parseSelf, and every other element's text is gathered into a name-to-text map that
 * parseData applies after the walk. envelopSelf writes the settings and lists back out under a
 * categorys root, using the same tag names parseSelf looks for. Fields start with defaults that
 * remain when the matching tag is absent.
 */
package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Categories implements Serializable
{
    /**
     * Defaults below stay in force until parseData finds a non-empty value under the tag of the
     * same name; every setting is kept as a string and nothing in this class checks its format.
     */
    private String config_version = "201303071020";

    private String config_path = "/EPG/OTT/ANDROID/apad";

    /**
     * Kept as text and never converted here, so a value such as abc is stored and written back
     * unchanged.
     */
    private String check_interval = "120";
    
    /**
     * unifi, streamyx and hesa are read and written under tags with the same names; the class
     * never compares them with the bossid fields or the suffixed lists, it only stores and
     * serializes them.
     */
    private String unifi = "6001";
    
    private String streamyx = "6002";
    
    private String hesa = "6003";
    
    /**
     * Each bossid is parsed under its own field name, so a unifi_bossid tag overrides this default
     * only when its text is non-empty.
     */
    private String unifi_bossid = "NOVABOSS";
    private String streamyx_bossid = "TVOSBOSS";
    private String hesa_bossid = "HESA";

    /**
     * Separate from config_version: each is written under its own tag and parseData updates each
     * from its own key.
     */
    private String version = "2068";

    private String carrier = "default";

    /**
     * Starts as a fresh CarrierIcon so envelopSelf can call into it before any parse has run;
     * parseSelf swaps in a new instance only when a carrierIcon child is present.
     */
    private CarrierIcon carrierIcon = new CarrierIcon();

    /**
     * Every list starts empty and non-null, which envelopSelf relies on when it loops over them; a
     * parse replaces a list object wholesale rather than appending to the one already held.
     */
    private ArrayList<Metadata> category_nav1 = new ArrayList<Metadata>();

    private ArrayList<Metadata> category_nav2 = new ArrayList<Metadata>();

    private ArrayList<Metadata> category_recom = new ArrayList<Metadata>();

    /**
     * Suffixed lists follow the same parse and write rules as the three base lists, each with its
     * own tag and its own Case method.
     */
    private ArrayList<Metadata> category_nav1_unifi = new ArrayList<Metadata>();
    
    private ArrayList<Metadata> category_nav1_streamyx = new ArrayList<Metadata>();
    
    private ArrayList<Metadata> category_nav1_hesa = new ArrayList<Metadata>();
    
    private ArrayList<Metadata> category_recom_unifi = new ArrayList<Metadata>();

    private ArrayList<Metadata> category_recom_streamyx = new ArrayList<Metadata>();
    
    private ArrayList<Metadata> category_recom_hesa = new ArrayList<Metadata>();

    private ArrayList<Metadata> category_nav2_unifi = new ArrayList<Metadata>();
    
    private ArrayList<Metadata> category_nav2_streamyx = new ArrayList<Metadata>();
    
    private ArrayList<Metadata> category_nav2_hesa = new ArrayList<Metadata>();
    
    /**
     * Accessors read and write fields directly with no checks, so a value set here is written by
     * envelopSelf as given; a null string, for example, is appended by StringBuffer as the text
     * null.
     */
    public String getUnifi_bossid() {
		return unifi_bossid;
	}

	public void setUnifi_bossid(String unifi_bossid) {
		this.unifi_bossid = unifi_bossid;
	}

	public String getStreamyx_bossid() {
		return streamyx_bossid;
	}

	public void setStreamyx_bossid(String streamyx_bossid) {
		this.streamyx_bossid = streamyx_bossid;
	}

	public String getHesa_bossid() {
		return hesa_bossid;
	}

	public void setHesa_bossid(String hesa_bossid) {
		this.hesa_bossid = hesa_bossid;
	}

	public String getHesa()
    {
        return hesa;
    }

    public void setHesa(String hesa)
    {
        this.hesa = hesa;
    }
  
    public String getStreamyx()
    {
        return streamyx;
    }

    public void setStreamyx(String streamyx)
    {
        this.streamyx = streamyx;
    }

    public String getUnifi()
    {
        return unifi;
    }

    public void setUnifi(String unifi)
    {
        this.unifi = unifi;
    }
    
    /**
     * List getters hand out the live list, so changes a caller makes through it show up in the
     * next envelopSelf; setters store the reference they are given, and a null list makes
     * envelopSelf throw a NullPointerException when it loops.
     */
    public ArrayList<Metadata> getCategory_nav1_hesa()
    {
        return category_nav1_hesa;
    }

    public void setCategory_nav1_hesa(ArrayList<Metadata> category_nav1_hesa)
    {
        this.category_nav1_hesa = category_nav1_hesa;
    }

    public ArrayList<Metadata> getCategory_recom_hesa()
    {
        return category_recom_hesa;
    }

    public void setCategory_recom_hesa(ArrayList<Metadata> category_recom_hesa)
    {
        this.category_recom_hesa = category_recom_hesa;
    }
    public ArrayList<Metadata> getCategory_nav2_hesa()
    {
        return category_nav2_hesa;
    }

    public void setCategory_nav2_hesa(ArrayList<Metadata> category_nav2_hesa)
    {
        this.category_nav2_hesa = category_nav2_hesa;
    }


    public ArrayList<Metadata> getCategory_recom_unifi()
    {
        return category_recom_unifi;
    }

    public void setCategory_recom_unifi(ArrayList<Metadata> category_recom_unifi)
    {
        this.category_recom_unifi = category_recom_unifi;
    }

    public ArrayList<Metadata> getCategory_recom_streamyx()
    {
        return category_recom_streamyx;
    }

    public void setCategory_recom_streamyx(ArrayList<Metadata> category_recom_streamyx)
    {
        this.category_recom_streamyx = category_recom_streamyx;
    }
  
    public ArrayList<Metadata> getCategory_nav2_unifi()
    {
        return category_nav2_unifi;
    }

    public void setCategory_nav2_unifi(ArrayList<Metadata> category_nav2_unifi)
    {
        this.category_nav2_unifi = category_nav2_unifi;
    }

    public ArrayList<Metadata> getCategory_nav2_streamyx()
    {
        return category_nav2_streamyx;
    }

    public void setCategory_nav2_streamyx(ArrayList<Metadata> category_nav2_streamyx)
    {
        this.category_nav2_streamyx = category_nav2_streamyx;
    }
  
   

    public ArrayList<Metadata> getCategory_nav1_unifi()
    {
        return category_nav1_unifi;
    }

    public void setCategory_nav1_unifi(ArrayList<Metadata> category_nav1_unifi)
    {
        this.category_nav1_unifi = category_nav1_unifi;
    }


    public ArrayList<Metadata> getCategory_nav1_streamyx()
    {
        return category_nav1_streamyx;
    }

    public void setCategory_nav1_streamyx(ArrayList<Metadata> category_nav1_streamyx)
    {
        this.category_nav1_streamyx = category_nav1_streamyx;
    }

   

    public ArrayList<Metadata> getCategory_nav1()
    {
        return category_nav1;
    }

    public void setCategory_nav1(ArrayList<Metadata> category_nav1)
    {
        this.category_nav1 = category_nav1;
    }

    public ArrayList<Metadata> getCategory_nav2()
    {
        return category_nav2;
    }

    public void setCategory_nav2(ArrayList<Metadata> category_nav2)
    {
        this.category_nav2 = category_nav2;
    }

    public ArrayList<Metadata> getCategory_recom()
    {
        return category_recom;
    }

    public void setCategory_recom(ArrayList<Metadata> category_recom)
    {
        this.category_recom = category_recom;
    }
    
    public String getConfig_Version()
    {
        return config_version;
    }

    public void setConfig_Version(String config_version)
    {
        this.config_version = config_version;
    }
    
    public String getConfig_Path()
    {
        return config_path;
    }

    public void setConfig_Path(String config_path)
    {
        this.config_path = config_path;
    }
    public String getCheck_Interval()
    {
        return check_interval;
    }
    
    public void setCheck_Interval(String check_interval)
    {
        this.check_interval = check_interval;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getCarrier()
    {
        return carrier;
    }

    public void setCarrier(String carrier)
    {
        this.carrier = carrier;
    }

    /**
     * A null icon set here makes envelopSelf throw when it calls carrierIcon.envelopSelf.
     */
    public CarrierIcon getCarrierIcon()
    {
        return carrierIcon;
    }

    public void setCarrierIcon(CarrierIcon carrierIcon)
    {
        this.carrierIcon = carrierIcon;
    }

    /**
     * Builds the XML by appending in a fixed order: the general settings, the icon's own markup,
     * the unifi, streamyx and hesa values and the three bossids, then the twelve lists, with every
     * list wrapped in its own tag even when empty. Values are appended as they are, and this
     * method adds no whitespace between its tags.
     */
    public String envelopSelf()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("<categorys>");
        sb.append("<config_version>");
        sb.append(config_version);
        sb.append("</config_version>");
        sb.append("<config_path>");
        sb.append(config_path);
        sb.append("</config_path>");
        sb.append("<check_interval>");
        sb.append(check_interval);
        sb.append("</check_interval>");

        sb.append("<version>");
        sb.append(version);
        sb.append("</version>");
        sb.append("<carrier>");
        sb.append(carrier);
        sb.append("</carrier>");
        
        // The icon's markup is inserted without an extra wrapper tag, so on reading it is routed
        // back to CarrierIcon.parseSelf only if its root element is named carrierIcon.
        sb.append(carrierIcon.envelopSelf());

        sb.append("<unifi>");
        sb.append(unifi);
        sb.append("</unifi>");
        
        sb.append("<streamyx>");
        sb.append(streamyx);
        sb.append("</streamyx>");
        
        sb.append("<hesa>");
        sb.append(hesa);
        sb.append("</hesa>");
        
        
        sb.append("<hesa_bossid>");
        sb.append(hesa_bossid);
        sb.append("</hesa_bossid>");
        
        sb.append("<unifi_bossid>");
        sb.append(unifi_bossid);
        sb.append("</unifi_bossid>");
        
        sb.append("<streamyx_bossid>");
        sb.append(streamyx_bossid);
        sb.append("</streamyx_bossid>");
        
        

        // An empty list still gives a tag pair such as <category_nav1></category_nav1>; read back,
        // that element has no children, so category_nav1Case returns early and the reading object
        // keeps whatever list it already holds.
        sb.append("<category_nav1>");
        for (Metadata metadata : category_nav1)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_nav1>");

        sb.append("<category_nav2>");
        for (Metadata metadata : category_nav2)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_nav2>");

        sb.append("<category_recom>");
        for (Metadata metadata : category_recom)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_recom>");
        

        // Suffixed lists are written grouped by suffix, each group as nav1, nav2 then recom, while
        // parseSelf accepts them in any order.
        sb.append("<category_nav1_unifi>");
        for (Metadata metadata : category_nav1_unifi)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_nav1_unifi>");
        
        sb.append("<category_nav2_unifi>");
        for (Metadata metadata : category_nav2_unifi)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_nav2_unifi>");
        
        sb.append("<category_recom_unifi>");
        for (Metadata metadata : category_recom_unifi)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_recom_unifi>");
        

        sb.append("<category_nav1_streamyx>");
        for (Metadata metadata : category_nav1_streamyx)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_nav1_streamyx>");
        
        sb.append("<category_nav2_streamyx>");
        for (Metadata metadata : category_nav2_streamyx)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_nav2_streamyx>");
        
        sb.append("<category_recom_streamyx>");
        for (Metadata metadata : category_recom_streamyx)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_recom_streamyx>");
        
        sb.append("<category_nav1_hesa>");
        for (Metadata metadata : category_nav1_hesa)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_nav1_hesa>");
        
        sb.append("<category_nav2_hesa>");
        for (Metadata metadata : category_nav2_hesa)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_nav2_hesa>");
        
        sb.append("<category_recom_hesa>");
        for (Metadata metadata : category_recom_hesa)
        {
            sb.append(metadata.envelopSelf());
        }
        sb.append("</category_recom_hesa>");

        sb.append("</categorys>");
        return sb.toString();
    }

    /**
     * Only direct children of node are visited and node's own name is not checked. Child order
     * does not matter, and when a tag repeats the later one wins: a list tag builds a fresh list
     * each time, and a scalar tag overwrites the earlier map entry. Lists and the icon are set
     * during the walk, scalars only after it.
     */
    public void parseSelf(Node node)
    {
        // Holds scalar tag texts until every child has been seen, so parseData can apply them in
        // one pass.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();

        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            // Names are matched case-sensitively, so a tag such as Category_Nav1 falls through to
            // defaultCase and becomes a map key that parseData never reads.
            if ("category_nav1".equals(childNode.getNodeName()))
            {

                category_nav1Case(childNode);
                
            }
            else if ("category_nav2".equals(childNode.getNodeName()))
            {

                category_nav2Case(childNode);
                
            }
            else if ("category_recom".equals(childNode.getNodeName()))
            {

                category_recomCase(childNode);
                
            }
            else if ("category_nav1_unifi".equals(childNode.getNodeName()))
            {

                category_nav1_unifiCase(childNode);
                
            }
            else if ("category_nav2_unifi".equals(childNode.getNodeName()))
            {

                category_nav2_unifiCase(childNode);
                
            }
            else if ("category_recom_unifi".equals(childNode.getNodeName()))
            {

                category_recom_unifiCase(childNode);
                
            }
            else if ("category_nav1_streamyx".equals(childNode.getNodeName()))
            {

                category_nav1_streamyxCase(childNode);
                
            }
            else if ("category_nav2_streamyx".equals(childNode.getNodeName()))
            {

                category_nav2_streamyxCase(childNode);
                
            }

            else if ("category_recom_streamyx".equals(childNode.getNodeName()))
            {

                category_recom_streamyxCase(childNode);
                
            }
            else if ("category_nav1_hesa".equals(childNode.getNodeName()))
            {

                category_nav1_hesaCase(childNode);
                
            }
            else if ("category_nav2_hesa".equals(childNode.getNodeName()))
            {

                category_nav2_hesaCase(childNode);
                
            }
            else if ("category_recom_hesa".equals(childNode.getNodeName()))
            {

                category_recom_hesaCase(childNode);
                
            }
            
            else
            {
                // Receives the icon, plain settings, unrecognised tags and the text or comment
                // nodes lying between elements.
                defaultCase(childNode, paraValueMap);
            }
        }

        // Values missing or empty in the server configuration keep their defaults
        parseData(paraValueMap);
    }

    /**
     * Reads exactly eleven keys; other entries collected by defaultCase are dropped here.
     * TextUtils.isEmpty is true only for null or a zero-length string, so a missing tag or
     * <version></version> keeps the default, while <version> </version> replaces it with a single
     * space.
     */
    private void parseData(HashMap<String, String> paraValueMap)
    {        
        // Each setting looks its key up twice, once to test and once to take the value; nothing
        // changes the map between the two reads.
        config_version = TextUtils.isEmpty(paraValueMap.get("config_version")) ? config_version
                : paraValueMap.get("config_version");
        config_path = TextUtils.isEmpty(paraValueMap.get("config_path")) ? config_path
                : paraValueMap.get("config_path");
        check_interval = TextUtils.isEmpty(paraValueMap.get("check_interval")) ? check_interval
                : paraValueMap.get("check_interval");
        version = TextUtils.isEmpty(paraValueMap.get("version")) ? version
                : paraValueMap.get("version");
        carrier = TextUtils.isEmpty(paraValueMap.get("carrier")) ? carrier
                : paraValueMap.get("carrier");
        unifi = TextUtils.isEmpty(paraValueMap.get("unifi")) ? unifi
                : paraValueMap.get("unifi");
        streamyx = TextUtils.isEmpty(paraValueMap.get("streamyx")) ? streamyx
                : paraValueMap.get("streamyx");
        hesa = TextUtils.isEmpty(paraValueMap.get("hesa")) ? hesa
                : paraValueMap.get("hesa");
        unifi_bossid = TextUtils.isEmpty(paraValueMap.get("unifi_bossid")) ? unifi_bossid
                : paraValueMap.get("unifi_bossid");
        streamyx_bossid = TextUtils.isEmpty(paraValueMap.get("streamyx_bossid")) ? streamyx_bossid
                : paraValueMap.get("streamyx_bossid");
        hesa_bossid = TextUtils.isEmpty(paraValueMap.get("hesa_bossid")) ? hesa_bossid
                : paraValueMap.get("hesa_bossid");
        
    }

   
    /**
     * Rebuilds category_nav1 from the element children of childNode, one Metadata per element, in
     * document order.
     */
    private void category_nav1Case(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        // With no child nodes at all the current list stays in place, so an empty tag cannot clear
        // it; a tag whose only child is a whitespace text node passes this check and ends with a
        // new, empty list.
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        // Capacity counts every child node, text included, so it is only an upper bound: three
        // entries each preceded by a newline, plus a final newline, give seven nodes and capacity
        // seven for three items.
        category_nav1 = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {

            // Only element nodes count, so text and comment nodes between entries are skipped.
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_nav1.add(meta);
            }
        }
    }

    /**
     * Same steps as category_nav1Case, applied to category_nav2; all twelve Case methods differ
     * only in the field they assign, so a rule changed in one is not picked up by the others.
     */
    private void category_nav2Case(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_nav2 = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_nav2.add(meta);
            }
        }
    }

    /**
     * Same early return and rebuild, for category_recom.
     */
    private void category_recomCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_recom = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_recom.add(meta);
            }
        }
    }

    /**
     * Same as the base-list methods, for category_nav1_unifi; an empty tag leaves the current list
     * untouched.
     */
    private void category_nav1_unifiCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_nav1_unifi = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_nav1_unifi.add(meta);
            }
        }
    }

    /**
     * Same early return and rebuild, for category_nav2_unifi.
     */
    private void category_nav2_unifiCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_nav2_unifi = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_nav2_unifi.add(meta);
            }
        }
    }

    /**
     * Same early return and rebuild, for category_recom_unifi.
     */
    private void category_recom_unifiCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_recom_unifi = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_recom_unifi.add(meta);
            }
        }
    }

    /**
     * Same early return and rebuild, for category_nav1_streamyx.
     */
    private void category_nav1_streamyxCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_nav1_streamyx = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_nav1_streamyx.add(meta);
            }
        }
    }

    /**
     * Same early return and rebuild, for category_nav2_streamyx.
     */
    private void category_nav2_streamyxCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_nav2_streamyx = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_nav2_streamyx.add(meta);
            }
        }
    }

    /**
     * Same early return and rebuild, for category_recom_streamyx.
     */
    private void category_recom_streamyxCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_recom_streamyx = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_recom_streamyx.add(meta);
            }
        }
    }
    /**
     * Same early return and rebuild, for category_nav1_hesa.
     */
    private void category_nav1_hesaCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_nav1_hesa = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_nav1_hesa.add(meta);
            }
        }
    }

    /**
     * Same early return and rebuild, for category_nav2_hesa.
     */
    private void category_nav2_hesaCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_nav2_hesa = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_nav2_hesa.add(meta);
            }
        }
    }

    /**
     * Last of the list builders; like the others it replaces category_recom_hesa only when the tag
     * has at least one child node.
     */
    private void category_recom_hesaCase(Node childNode)
    {
        NodeList list = childNode.getChildNodes();
        if ((list == null) || (list.getLength() <= 0))
        {

            return;
        }
        category_recom_hesa = new ArrayList<Metadata>(list.getLength());
        for (int j = 0; j < list.getLength(); j++)
        {
            if (list.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
                Metadata meta = new Metadata();
                meta.parseSelf(list.item(j));
                category_recom_hesa.add(meta);
            }
        }
    }

    /**
     * Sorts the remaining children: a carrierIcon tag becomes a new icon, any other element
     * becomes a map entry keyed by tag name, and non-element nodes are dropped.
     */
    private void defaultCase(Node childNode, HashMap<String, String> paraValueMap)
    {
        // Tested before the element-type check; text and comment nodes are named #text and
        // #comment, so they never match here.
        if ("carrierIcon".equals(childNode.getNodeName()))
        {
            // A fresh instance means no value of the previous icon carries over into the parsed
            // one.
            carrierIcon = new CarrierIcon();
            carrierIcon.parseSelf(childNode);
        }
        else if (childNode.getNodeType() == Node.ELEMENT_NODE)
        {
            // getTextContent joins all text beneath the element, nested tags included, so
            // <carrier>a<b>c</b></carrier> stores ac; a repeated tag overwrites the earlier entry.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
    }
}
