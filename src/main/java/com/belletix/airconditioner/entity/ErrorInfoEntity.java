/*
 * Holds an error name with a list of detail strings. The setter stores the caller's list
 * reference, so later changes to that list show through getDetail and toString, and a null field
 * prints as "null".
 */
package com.belletix.airconditioner.entity;

import java.util.List;

public class ErrorInfoEntity {
    public String name;
    public List<String> detail;

    public List<String> getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ErrorInfoEntity{" +
                "name='" + name + '\'' +
                ", detail=" + detail +
                '}';
    }
}
