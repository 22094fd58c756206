/*
 * Builds an image URL with an x-oss-process query that scales an image to cover a minimum box and
 * then center-crops it. changeImageSize computes the scaled size and the crop box, and
 * getImageResizeStyle turns them into resize, crop, format and quality steps.
 */
package com.netease.nim.uikit.common.ui.recyclerview.util;

public class UrlUtils {

    /**
     *@desc 按规则计算图片缩放比例
     *@param int origW: 原始图片宽
     *@param int origH: 原始图片高
     *@param int minw: 图片输出规则，最小宽度
     *@param int minh: 图片输出规则，最小高度
     *@return [] changeW, changeH, imgW, imgH
     * 缩放裁剪后的宽高（oss缩放后的宽高），容器（div）宽高
     */

    private static int[] changeImageSize(int origW, int origH, int minw, int minh) {
        // 图片原始尺寸 大于限制的最小宽高
        if (origW >= minw && origH >= minh) {
            //宽度和缩放比例一致
            int _changeW = minw;
            //宽缩放比例与原始图片宽比例一致。
            int _changeH = (int) Math.floor((minw * origH) / origW);
            // Fit to width if the height still covers minh. Otherwise fit to height. For a
            // 1000x800 image and a 200x200 box, the height would be 160, so the result is 250x200
            // cropped to 200x200.
            if (_changeH >= minh) {
                return new int[]{_changeW, _changeH, minw, minh};
            } else {
                return new int[]{(int) Math.floor((minh * origW) / origH), minh, minw, minh};
            }
        } else {
            // For any nonzero minw this is just minh. A zero minw throws ArithmeticException.
            int _changeH2 = (int) Math.floor((minw * minh) / minw);
            if (origH >= _changeH2) {
                return new int[]{origW, origH, origW, _changeH2};
            } else {
                return new int[]{origW, origH, (int) Math.floor((minw * origH) / minh), origH};
            }
        }
    }

    /**
     * The resize step is added only when scaling changes the size. The crop offsets center the
     * box, so 250x200 cropped to 200x200 yields x_25,y_0. The output is always JPEG at quality 90.
     */
    public static String getImageResizeStyle(String url, int origW, int origH, int minw, int minh, int quality) {
        String _zip = "";
        _zip += url + "?x-oss-process=image";
        int[] _items = changeImageSize(origW, origH, minw, minh);
        if (origW != _items[0] || origH != _items[1]) {
            _zip += "/resize,w_" + _items[0];
        }
        _zip += "/crop,";
        _zip += "x_" + (int) Math.floor((_items[0] - _items[2]) / 2);
        _zip += ",y_" + (int) Math.floor((_items[1] - _items[3]) / 2);
        _zip += ",w_" + _items[2];
        _zip += ",h_" + _items[3];
        _zip += "/format,jpg";
        _zip += "/quality,Q_90";
        return _zip;
    }

}
