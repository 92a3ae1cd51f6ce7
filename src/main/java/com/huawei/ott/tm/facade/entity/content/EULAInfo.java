package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

/**
 * An end-user licence agreement: its id and the URL of its file.
 */
public class EULAInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String EULAId;

    private String fileURL;

    public String getEULAId() {
        return EULAId;
    }

    public String getFileURL() {
        return fileURL;
    }
}
