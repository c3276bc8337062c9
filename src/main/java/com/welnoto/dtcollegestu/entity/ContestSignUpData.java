package com.welnoto.dtcollegestu.entity;

/**
 * One tile of the contest page's grid: its picture and, for the sign-up tile, its name.
 */
public class ContestSignUpData {
    private int image;
    private String name;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
