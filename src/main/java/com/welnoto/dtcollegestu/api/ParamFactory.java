/*
 * Supplies a new, empty, mutable string map for callers to fill with request parameters.
 */
package com.welnoto.dtcollegestu.api;

import java.util.HashMap;
import java.util.Map;

public class ParamFactory {

    public static Map<String, String> createEmptyParams(){
        Map<String, String> valuePairs = new HashMap<String, String>();
        return valuePairs;
    }
}
