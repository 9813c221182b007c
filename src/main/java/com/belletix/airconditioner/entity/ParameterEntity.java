package com.belletix.airconditioner.entity;

/**
 * One row of the motor parameter list: a label and its value as text. The value is edited in
 * place and parsed back when the list is saved.
 */
public class ParameterEntity {

    public String name;
    public String value;

    public ParameterEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
