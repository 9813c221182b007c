/*
 * Pairs a data string with a list of string-to-string maps. Both are stored and returned by
 * reference. toString prints mapList before data, and a null field prints as "null".
 */
package com.belletix.airconditioner.entity;

import java.util.List;
import java.util.Map;

public class ErrorPutLog {
    public String data;
    public List<Map<String, String>> mapList;

    public String getData() {
        return data;
    }

    public List<Map<String, String>> getMapList() {
        return mapList;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMapList(List<Map<String, String>> mapList) {
        this.mapList = mapList;
    }

    @Override
    public String toString() {
        return "ErrorPutLog{" +
                "mapList=" + mapList +
                ", data='" + data + '\'' +
                '}';
    }
}
