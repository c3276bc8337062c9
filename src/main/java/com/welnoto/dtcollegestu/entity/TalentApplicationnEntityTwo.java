package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 实习应用菜单 (dgmenu/querytreelist "datas"): a titled group of menu entries.
 */
public class TalentApplicationnEntityTwo implements Serializable {
    private String menuName;
    private List<Children> children;

    public String getMenuName() {
        return menuName;
    }

    public List<Children> getChildren() {
        return children;
    }

    /**
     * A menu entry: type "0" opens the app's screen of its id, "1" the web page of url; menuCodes is
     * the address of its icon.
     */
    public static class Children implements Serializable {
        private String id;
        private String type;
        private String url;
        private String menuName;
        private String menuCodes;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getMenuCodes() {
            return menuCodes;
        }
    }
}
