/*
 * Holds two strings, fullurl and url, with plain getters and setters; nothing here checks or
 * relates them.
 */
package com.belletix.airconditioner.entity;

public class UploadUrl {

    public String fullurl;
    public String url;

    public String getFullurl() {
        return fullurl;
    }

    public void setFullurl(String fullurl) {
        this.fullurl = fullurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
