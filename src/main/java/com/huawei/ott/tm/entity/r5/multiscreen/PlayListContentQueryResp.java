/*
 * Holds a playlist content query reply and fills it from XML with parseStartTag, which works on
 * the xmlDoc stack shared with BaseRespData. The root element pushes this object; each deeper tag
 * names a field declared on the object at the top of the stack, where primitive and String fields
 * take the tag text and list or object fields push a new holder for child tags. The parsed
 * contents are handed out as MediaInterface items, and playListID and isComeFromPlayList are kept
 * alongside the parsed fields.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PlayListContentQueryResp extends BaseRespData implements ResponseEntity
{
    private static final long serialVersionUID = -8112371352060533795L;
    
    private String pid;
    
    /**
     * Result code of the query.
     */
    private int retcode;
    
    /**
     * If the operation fails, retmsg identifies the cause of the failure.
     */
    private String retmsg;
    
    /**
     * Total number of returned contents.
     */
    private int countTotal;
    
    /**
     * Named contents to match the tag name used by the reflective parse; its type argument Content
     * gives the class of each parsed item.
     */
    private ArrayList<Content> contents;
    
    private String playListID;
    
    /**
     * 是否从播放列表进入详情页面，默认为false
     */
    private boolean isComeFromPlayList = false;
    
    @Override
    public String getPid()
    {
        return pid;
    }
    
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    
    public int getmIntRetcode()
    {
        return retcode;
    }
    
    public String getmStrRetmsg()
    {
        return retmsg;
    }
    
    public int getmIntCountTotal()
    {
        return countTotal;
    }
    
    /**
     * Builds a new list on each call holding the same Content objects, typed as MediaInterface;
     * returns null, not an empty list, when contents was never set. Adding to or removing from the
     * returned list does not change contents.
     */
    public ArrayList<MediaInterface> getmArrContents()
    {
    	ArrayList<MediaInterface> mia = null;
    	if (contents!=null){
    		mia = new ArrayList<MediaInterface>();
    		for (Content v : contents) {
				mia.add(v);
			}
    	}
        return mia;
    }
    
    public void setmIntRetcode(int mIntRetcode)
    {
        this.retcode = mIntRetcode;
    }
    
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.retmsg = mStrRetmsg;
    }
    
    public void setmIntCountTotal(int mIntCountTotal)
    {
        this.countTotal = mIntCountTotal;
    }
    
    public void setmArrContents(ArrayList<Content> mArrContents)
    {
        this.contents = mArrContents;
    }
    
    public String getPlayListID()
    {
        return playListID;
    }
    
    public void setPlayListID(String playListID)
    {
        this.playListID = playListID;
    }
    
    public boolean isComeFromPlayList()
    {
        return isComeFromPlayList;
    }
    
    public void setComeFromPlayList(boolean isComeFromPlayList)
    {
        this.isComeFromPlayList = isComeFromPlayList;
    }
    
    
    
    /**
     * Unlike the lock reply parser, an unknown tag under a non-list parent returns at once, and
     * setAccessible is called directly instead of through doPrivileged.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	protected void parseStartTag(XmlPullParser xpp) throws Exception {
		// Depth 1 is the root element, so this object becomes the base of the stack.
		int depth = xpp.getDepth();
		if (depth == 1) {
			xmlDoc.push(this);
		} else {
			String ele = xpp.getName();
			Object obj = xmlDoc.peek();
			// A list on top holds one prototype entry; a new object of that entry's class is
			// pushed to take the fields of this list item.
			if (List.class.isAssignableFrom(obj.getClass())) {
				xmlDoc.push(
						((List) obj).get(0).getClass().newInstance());
			} else {
				Field field;
				// While noExistFieldName holds a name, no lookup happens and the tag leaves the
				// stack as it is.
				if (TextUtils.isEmpty(noExistFieldName)) {
					try {
						// getDeclaredField finds only fields declared by that exact class, not
						// inherited ones, so tag names must match field names, e.g. retcode or
						// countTotal.
						field = obj.getClass().getDeclaredField(ele);
					} catch (NoSuchFieldException e) {
						Logger.w("parse", "starttag: no such field '"
								+ e.getMessage() + "' in " + obj);
						noExistFieldName = ele;
						return;
					}
				} else {
					return;
				}

				// Leaf fields: nextText reads the text and moves the parser to the end tag, and
				// castValue converts it to the field's type.
				if (field.getType().isPrimitive()
						|| "java.lang.String".equals(field.getType().getName())) {
					Class c = field.getType();
					field.setAccessible(true);
					// A tag named type first goes through TypeConvert.parseType.
					if("type".equals(ele)){
						Object val = castValue(c, TypeConvert.parseType(xpp.nextText()));
						field.set(obj, val);
					}else{
						Object val = castValue(c, xpp.nextText());
						field.set(obj, val);
					}
				} else {
					if (List.class.isAssignableFrom(field.getType())) {
						// The list's element class comes from the field's type argument, e.g.
						// Content for contents; one instance of it goes in a new list as the
						// prototype that the list branch above copies.
						Type tt = field.getGenericType();
						Type[] types = ((ParameterizedType) tt)
								.getActualTypeArguments();
						List ls = new ArrayList();
						ls.add(((Class) types[0]).newInstance());
						xmlDoc.push(ls);
					} else {
						// Other object fields need an accessible no-argument constructor for
						// newInstance.
						xmlDoc.push(field.getType().newInstance());
					}
				}
			}
		}
	}
}
