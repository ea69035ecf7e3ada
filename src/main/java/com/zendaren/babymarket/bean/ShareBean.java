/*
 * Describes one share: who shared it, which record was shared, and the link used. CreatorId can
 * only be set, while the other three fields can be both set and read. SourceType is free text, and
 * nothing here limits it to particular values.
 */
package com.zendaren.babymarket.bean;

/**
 * Record of a share (table Share); SourceType is "Product" or "Note".
 */
public class ShareBean {
    private String CreatorId;
    private String SourceId;
    private String SourceType;
    private String ShareUrl;

    public void setCreatorId(String creatorId) {
        CreatorId = creatorId;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }
}
