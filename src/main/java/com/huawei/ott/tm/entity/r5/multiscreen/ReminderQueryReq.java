/*
 * Builds a ReminderQueryReq XML body from four optional strings: type, count, offset and
 * orderType. Only the values that are set get a tag, so an empty request is just the root element.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class ReminderQueryReq implements RequestEntity
{

    private static final long serialVersionUID = -4493371283454905623L;

    private String            mStrType;

    /**
     * Count and offset stay strings and go out verbatim; nothing here checks that they are numeric
     * or non-negative.
     */
    private String            mStrCount;

    private String            mStrOffset;
    private String            mStrOrderType;

    public String getmStrOrderType() {
        return mStrOrderType;
    }

    public void setmStrOrderType(String mStrOrderType) {
        this.mStrOrderType = mStrOrderType;
    }

    public String getmStrType()
    {
        return mStrType;
    }

    public String getmStrCount()
    {
        return mStrCount;
    }

    public String getmStrOffset()
    {
        return mStrOffset;
    }

    public void setmStrType ( String mStrType )
    {
        this.mStrType = mStrType;
    }

    public void setmStrCount ( String mStrCount )
    {
        this.mStrCount = mStrCount;
    }

    public void setmStrOffset ( String mStrOffset )
    {
        this.mStrOffset = mStrOffset;
    }

    @Override
    public String envelopSelf ()
    {
        // Tags follow the order type, count, offset, orderType. Example: with count 10 and offset
        // 0 set and the other two null, the body holds a count line with 10, then an offset line
        // with 0, between the root lines.
        StringBuilder message = new StringBuilder();
        message.append( "<ReminderQueryReq >\r\n" );
        if ( null != mStrType )
        {
            message.append( "<type>" );
            message.append( mStrType );
            message.append( "</type>\r\n" );
        }
        if ( null != mStrCount )
        {
            message.append( "<count>" );
            message.append( mStrCount );
            message.append( "</count>\r\n" );
        }
        if ( null != mStrOffset )
        {
            message.append( "<offset>" );
            message.append( mStrOffset );
            message.append( "</offset>\r\n" );
        }
        // orderType is set separately from the other three fields but follows the same rule: it is
        // omitted when null.
        if(null != mStrOrderType){
            message.append( "<orderType>" );
            message.append(mStrOrderType);
            message.append( "</orderType>\r\n" );
        }
        message.append( "</ReminderQueryReq >\r\n" );
        return message.toString();
    }

}
