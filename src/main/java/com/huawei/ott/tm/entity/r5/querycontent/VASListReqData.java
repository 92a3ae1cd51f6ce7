package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Paging request for a value-added service list: an optional category, the number of entries and
 * the starting offset.
 */
public class VASListReqData implements RequestEntity {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 255213655697341254L;

    private String mStrCategoryId; // 栏目ID O;S:32

    private int mIntCount; // 条目数 M;S:16

    /**
     * Used with mIntCount to select a page. Unlike VodListReqData, both are ints rather than text.
     */
    private int mIntOffset; // 偏移值 M;S:16

    /**
     * Get function for property mStrCategoryId.
     * 
     * @return the value of mStrCategoryId.
     */
    public String getStrCategoryId() {
        return mStrCategoryId;
    }

    /**
     * Set function for property mStrCategoryId.
     * 
     * @param mStrCategoryId
     *            the value of mStrCategoryId.
     */
    public void setStrCategoryId(String mStrCategoryId) {
        this.mStrCategoryId = mStrCategoryId;
    }

    /**
     * Get function for property mIntCount.
     * 
     * @return the value of mIntCount.
     */
    public int getIntCount() {
        return mIntCount;
    }

    /**
     * Set function for property mIntCount.
     * 
     * @param mIntCount
     *            the value of mIntCount.
     */
    public void setIntCount(int mIntCount) {
        this.mIntCount = mIntCount;
    }

    /**
     * Get function for property mIntOffset.
     * 
     * @return the value of mIntOffset.
     */
    public int getIntOffset() {
        return mIntOffset;
    }

    /**
     * Set function for property mIntOffset.
     * 
     * @param mIntOffset
     *            the value of mIntOffset.
     */
    public void setIntOffset(int mIntOffset) {
        this.mIntOffset = mIntOffset;
    }

    @Override
    public String envelopSelf() {
        return null;
    }
}
