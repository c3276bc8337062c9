package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 云教学的模块树: each ResultBody is one titled group of the school's modules, its children the
 * modules (id, name and icon) shown in the group's grid.
 */
public class CloudCollegeRoot implements Serializable {

    public static class ResultBody implements Serializable {
        private String text;                //分组名称
        private List<Children> children;    //分组下的模块

        public String getText() {
            return text;
        }

        public List<Children> getChildren() {
            return children;
        }
    }

    public static class Children implements Serializable {
        private String id;                  //模块id
        private String text;                //模块名称
        private String android_icon;        //模块图标

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getAndroid_icon() {
            return android_icon;
        }
    }
}
