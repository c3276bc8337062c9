/*
 * Exposes a crop rectangle of a camera frame's luminance plane as a ZXing LuminanceSource. The
 * constructor keeps the whole frame buffer, its width and height, and the crop's top-left corner.
 * The crop width and height go to the superclass. getRow, getMatrix and
 * renderCroppedGreyscaleBitmap all find the same bytes with offset = (row + top) * dataWidth +
 * left and read crop-width bytes per row. The last method turns those bytes into an opaque grey
 * bitmap.
 */
package com.uuzuche.lib_zxing.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * Luminance source cropped out of a YUV data array. It does not support rotation.
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {
    private final byte[] yuvData;  //图片源数据
    private final int dataWidth;  //数据的宽度
    private final int dataHeight;  //数据的高度
    private final int left;  //裁剪区域的左边距
    private final int top;  //裁剪区域的上边距


    public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left,
             int top, int width, int height) {
        super(width, height);
        // Only the right and bottom edges are checked. For example, a 640x480 frame with left 600
        // and width 100 is rejected because 600 + 100 = 700 > 640.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {  //获得row重的第y行的数据，如果y不合法会抛出IllegalArgumentException
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();  //width是裁剪后的宽度
        if (row == null || row.length < width) {  //组装row
            row = new byte[width];
        }
        // Example: with dataWidth 640, top 10 and left 20, crop row 2 starts at byte (2 + 10) *
        // 640 + 20 = 7700.
        int offset = (y + top) * dataWidth + left;  //真正的offset应该是(y + 上边距)个数据宽度 + 左边margin切割空间
        System.arraycopy(yuvData, offset, row, 0, width);  //复制相应数据
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();  //本图片源的宽度
        int height = getHeight();  //本图片源的高度
        // When the crop covers the whole frame, the frame buffer itself is returned, so the caller
        // gets the same array this source reads from.
        if (width == dataWidth && height == dataHeight) {  //没有经过切割裁剪的原样图片样本直接返回
            return yuvData;
        }
        byte[] matrix = new byte[width * height];  //切割后得到的背景像素
        int inputOffset = top * dataWidth + left;  //把输入游标坐标到切割好的矩形起始位置，其实和row思路一样
        // A full-width crop is one contiguous run in the buffer, so a single copy of width *
        // height bytes replaces the row loop.
        if (width == dataWidth) {  //复制整片内存数据
            System.arraycopy(yuvData, inputOffset, matrix, 0, width * height);
            return matrix;
        }
        byte[] yuv = yuvData;
        for (int y = 0; y < height; y++) {  //逐行复制部分数据
            int outputOffset = y * width;
            System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);  //复制宽度为切割宽度，但游标实质一次要多移动数据宽度个
            // The source cursor moves by the full frame width while the output moves by the crop
            // width, which skips the bytes outside the crop on each row.
            inputOffset += dataWidth;
        }
        return matrix;
    }

    public Bitmap renderCroppedGreyscaleBitmap() {
        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[width * height];
        byte[] yuv = yuvData;
        int inputOffset = top * dataWidth + left;

        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                int grey = yuv[inputOffset + x] & 0xff;  //黑白处理因为是YUV格式，所以Y矩阵就可以搞定
                // Masking with 0xff turns the signed byte into 0..255. Multiplying by 0x00010101
                // puts that value into the red, green and blue bytes, and 0xFF000000 makes the
                // pixel opaque. For example, grey 0x80 gives 0xFF808080.
                pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
            }
            inputOffset += dataWidth;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


}
