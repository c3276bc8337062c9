package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 版本更新 (versiongen/queryoneversiongen): the newest version number (an integer as text), the
 * address of its apk and its release notes.
 */
public class UpdateVersionData implements Serializable {
    private String versionNu;
    private String url;
    private String content;

    public String getVersionNu() {
        return versionNu;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
