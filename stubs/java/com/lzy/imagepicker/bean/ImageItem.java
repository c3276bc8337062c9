/* Stand-in for ImagePicker (com.lzy.widget:imagepicker): one picked image, passed between screens in Serializable extras. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
