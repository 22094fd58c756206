/*
 * Holds fixed attribute id arrays and the index constants that pick values out of them. Each array
 * lists ids in ascending order, and each index constant is the position of one id in its array.
 * The three gesture arrays have identical contents, so an index from any one of the three gesture
 * groups finds the same attribute in any of the three arrays. Nothing here has state or behaviour;
 * callers read the constants only.
 */
package app.gesture.attrs;

/**
 * Styleable attribute arrays and attribute indices for the gesture views and the crop area view.
 */
public final class GestureStyleables {
    /**
     * The private constructor blocks instantiation, since every member is a static constant.
     */
    private GestureStyleables() {
    }

    /**
     * The ids rise from left to right; keep that order if an id is added, because the index
     * constants below count positions in this array and values read from the array come back in
     * the same order.
     */
    public static final int[] CropAreaView = { 2130968908, 2130968909, 2130968910, 2130968911, 2130968932, 2130968933, 2130968934, 2130968935 };
    /**
     * Each index equals the position of its id in the array, so 0 takes the first entry and
     * CropAreaView_gest_rounded, at 4, takes the fifth; inserting an id shifts every later index
     * by one.
     */
    public static final int CropAreaView_gest_aspect = 0;
    public static final int CropAreaView_gest_backgroundColor = 1;
    public static final int CropAreaView_gest_borderColor = 2;
    public static final int CropAreaView_gest_borderWidth = 3;
    public static final int CropAreaView_gest_rounded = 4;
    public static final int CropAreaView_gest_rulesHorizontal = 5;
    public static final int CropAreaView_gest_rulesVertical = 6;
    public static final int CropAreaView_gest_rulesWidth = 7;
    /**
     * The ids rise from left to right, with one id placed before the rest and one after, outside
     * the run of consecutive values; removing or reordering any entry would misalign all 22
     * indices that follow.
     */
    public static final int[] GestureFrameLayout = { 2130968907, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968936 };
    /**
     * The index names run in alphabetical order from animationDuration at 0 to zoomEnabled at 21,
     * which matches the ascending order of the ids they point at.
     */
    public static final int GestureFrameLayout_gest_animationDuration = 0;
    public static final int GestureFrameLayout_gest_boundsType = 1;
    public static final int GestureFrameLayout_gest_disableBounds = 2;
    public static final int GestureFrameLayout_gest_disableGestures = 3;
    public static final int GestureFrameLayout_gest_doubleTapEnabled = 4;
    public static final int GestureFrameLayout_gest_doubleTapZoom = 5;
    public static final int GestureFrameLayout_gest_exitEnabled = 6;
    public static final int GestureFrameLayout_gest_fillViewport = 7;
    public static final int GestureFrameLayout_gest_fitMethod = 8;
    public static final int GestureFrameLayout_gest_flingEnabled = 9;
    public static final int GestureFrameLayout_gest_gravity = 10;
    public static final int GestureFrameLayout_gest_maxZoom = 11;
    public static final int GestureFrameLayout_gest_minZoom = 12;
    public static final int GestureFrameLayout_gest_movementAreaHeight = 13;
    public static final int GestureFrameLayout_gest_movementAreaWidth = 14;
    public static final int GestureFrameLayout_gest_overscrollX = 15;
    public static final int GestureFrameLayout_gest_overscrollY = 16;
    public static final int GestureFrameLayout_gest_overzoomFactor = 17;
    public static final int GestureFrameLayout_gest_panEnabled = 18;
    public static final int GestureFrameLayout_gest_restrictRotation = 19;
    public static final int GestureFrameLayout_gest_rotationEnabled = 20;
    /**
     * The highest index, 21, is one less than the array length of 22, so the array and its indices
     * stay in step only while both change together.
     */
    public static final int GestureFrameLayout_gest_zoomEnabled = 21;
    /**
     * The contents match the GestureFrameLayout array entry for entry, so
     * GestureImageView_gest_maxZoom and GestureFrameLayout_gest_maxZoom both read position 11.
     */
    public static final int[] GestureImageView = { 2130968907, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968936 };
    public static final int GestureImageView_gest_animationDuration = 0;
    public static final int GestureImageView_gest_boundsType = 1;
    public static final int GestureImageView_gest_disableBounds = 2;
    public static final int GestureImageView_gest_disableGestures = 3;
    public static final int GestureImageView_gest_doubleTapEnabled = 4;
    public static final int GestureImageView_gest_doubleTapZoom = 5;
    public static final int GestureImageView_gest_exitEnabled = 6;
    public static final int GestureImageView_gest_fillViewport = 7;
    public static final int GestureImageView_gest_fitMethod = 8;
    public static final int GestureImageView_gest_flingEnabled = 9;
    public static final int GestureImageView_gest_gravity = 10;
    public static final int GestureImageView_gest_maxZoom = 11;
    public static final int GestureImageView_gest_minZoom = 12;
    public static final int GestureImageView_gest_movementAreaHeight = 13;
    public static final int GestureImageView_gest_movementAreaWidth = 14;
    public static final int GestureImageView_gest_overscrollX = 15;
    public static final int GestureImageView_gest_overscrollY = 16;
    public static final int GestureImageView_gest_overzoomFactor = 17;
    public static final int GestureImageView_gest_panEnabled = 18;
    public static final int GestureImageView_gest_restrictRotation = 19;
    public static final int GestureImageView_gest_rotationEnabled = 20;
    public static final int GestureImageView_gest_zoomEnabled = 21;
    /**
     * The contents match the other two gesture arrays, so the same attribute set applies to all
     * three gesture views and each index group can be swapped for either of the other two.
     */
    public static final int[] GestureView = { 2130968907, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968936 };
    public static final int GestureView_gest_animationDuration = 0;
    public static final int GestureView_gest_boundsType = 1;
    public static final int GestureView_gest_disableBounds = 2;
    public static final int GestureView_gest_disableGestures = 3;
    public static final int GestureView_gest_doubleTapEnabled = 4;
    public static final int GestureView_gest_doubleTapZoom = 5;
    public static final int GestureView_gest_exitEnabled = 6;
    public static final int GestureView_gest_fillViewport = 7;
    public static final int GestureView_gest_fitMethod = 8;
    public static final int GestureView_gest_flingEnabled = 9;
    public static final int GestureView_gest_gravity = 10;
    public static final int GestureView_gest_maxZoom = 11;
    public static final int GestureView_gest_minZoom = 12;
    public static final int GestureView_gest_movementAreaHeight = 13;
    public static final int GestureView_gest_movementAreaWidth = 14;
    public static final int GestureView_gest_overscrollX = 15;
    public static final int GestureView_gest_overscrollY = 16;
    public static final int GestureView_gest_overzoomFactor = 17;
    public static final int GestureView_gest_panEnabled = 18;
    public static final int GestureView_gest_restrictRotation = 19;
    public static final int GestureView_gest_rotationEnabled = 20;
    /**
     * Adding an attribute to one gesture array without the other two would let the three index
     * groups drift apart, although they are kept identical now.
     */
    public static final int GestureView_gest_zoomEnabled = 21;
}
