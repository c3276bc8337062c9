package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * The home tab's banner (sysnoticegen/querysysnoticepage): the rows of the page's "datas", read
 * one by one as ResultBody.Datas, each with the url of its picture.
 */
public class HomeBannerData implements Serializable {

    public static class ResultBody implements Serializable {

        public static class Datas implements Serializable {
            /**
             * 轮播图片的地址
             */
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
