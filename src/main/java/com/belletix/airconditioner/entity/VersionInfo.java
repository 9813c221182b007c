/*
 * Holds version text, info text and a uri string; nothing here parses, compares or validates them.
 */
package com.belletix.airconditioner.entity;

public class VersionInfo {
    public String version;
    public String info;
    public String uri;

    public String getInfo() {
        return info;
    }

    public String getUri() {
        return uri;
    }

    public String getVersion() {
        return version;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null' and an empty one as
        // ''.
        return "VersionInfo{" +
                "version='" + version + '\'' +
                ", info='" + info + '\'' +
                ", uri='" + uri + '\'' +
                '}';
    }
}
