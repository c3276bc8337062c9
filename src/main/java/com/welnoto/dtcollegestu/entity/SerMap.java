package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A map that travels in an Intent's extras as one Serializable value.
 */
public class SerMap implements Serializable {
    private HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
