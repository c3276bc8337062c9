package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * A policy of a plan being created, kept on the phone until the plan is saved: its name, number
 * and the path of its local picture.
 */
public class SerAddEntity implements Serializable {
    private String name;
    private String number;
    private String imagePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
