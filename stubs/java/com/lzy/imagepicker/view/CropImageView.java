/* Stand-in for ImagePicker (com.lzy.widget:imagepicker): only the crop shape the app configures. */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
