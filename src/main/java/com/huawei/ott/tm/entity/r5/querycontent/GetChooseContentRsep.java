/*
 * Exposes the retcode and the list of Content objects of a GetChoosedContents reply. Nothing in
 * this class assigns either field, so the list may be null rather than empty.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Content;

import java.util.ArrayList;

/**
 * Reply to GetChoosedContents: the retcode and the contents chosen for a product.
 */
public class GetChooseContentRsep extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    private ArrayList<Content> contentlist;

    public String getRetcode() {
        return retcode;
    }

    /**
     * Hands back the list object held here, not a copy, so changes a caller makes alter this
     * reply.
     */
    public ArrayList<Content> getContentlist() {
        return contentlist;
    }
}
