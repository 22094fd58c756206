/*
 * Works out where a caption or compound caption should sit on the timeline, and how much a
 * compound caption should be scaled. Each object-based getTranslation overload returns a stored
 * translation when one exists. Otherwise it fetches the caption's bounding vertices and passes
 * them, with a gravity, to the list-based getTranslation, which returns an offset from the frame
 * centre. The padding array is shared, lazily created state. The compound-caption path writes its
 * custom margins into it before computing, and every other path reads whatever values it holds at
 * that moment.
 */
package com.ixveno.light.timeline.util;

import android.graphics.PointF;
import android.view.Gravity;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.ixveno.light.vlog.dataInfo.CaptionInfo;
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CaptionLayoutUtils {

    /**
     * Property references for mDefaultPadding and mPadding, at index 0 and 1, matching the entries
     * read by getDefaultPadding and getPadding.
     */
    static final KProperty[] paddingProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CaptionLayoutUtils.class), "mDefaultPadding", "getMDefaultPadding()F")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CaptionLayoutUtils.class), "mPadding", "getMPadding()[F"))};
    public static final CaptionLayoutUtils INSTANCE = new CaptionLayoutUtils();

    private static final Lazy defaultPaddingDelegate = LazyKt.lazy(DefaultPaddingInitializer.INSTANCE);
    /**
     * Lazily created margin array indexed 0 left, 1 top, 2 right, 3 bottom, the order written by
     * loadCustomPadding and read by the list-based getTranslation.
     */
    private static final Lazy paddingDelegate = LazyKt.lazy(PaddingArrayInitializer.INSTANCE);

    private CaptionLayoutUtils() {
    }

    /**
     * With no custom attribute the array keeps the margins of whichever caption last wrote them,
     * and later plain-caption translations see those values too.
     */
    private final void loadCustomPadding(CompoundCaptionInfo captionInfo) {
        CompoundCaptionInfo.CaptionCustomAttr customAttr = captionInfo.getCustomAttr();
        if (customAttr != null) {
            INSTANCE.getPadding()[0] = customAttr.getMarginLeft();
            INSTANCE.getPadding()[1] = customAttr.getMarginTop();
            INSTANCE.getPadding()[2] = customAttr.getMarginRight();
            INSTANCE.getPadding()[3] = customAttr.getMarginBottom();
        }
    }

    public static final Pair<Float, Float> getScaleFactor(NvsTimelineCompoundCaption nvsCaption, CompoundCaptionInfo captionInfo, NvsTimeline timeline) {
        Intrinsics.checkParameterIsNotNull(nvsCaption, "nvsCaption");
        Intrinsics.checkParameterIsNotNull(captionInfo, "captionInfo");
        Intrinsics.checkParameterIsNotNull(timeline, "timeline");
        // Only a compound caption that has custom attributes and whose stored factors are both
        // exactly 1 gets a fitted scale. Any other caption passes its stored factors through
        // unchanged.
        if (captionInfo.getCustomAttr() != null && captionInfo.getScaleFactorX() == 1.0f && captionInfo.getScaleFactorY() == 1.0f) {
            List<PointF> compoundBoundingVertices = nvsCaption.getCompoundBoundingVertices(2);
            if (compoundBoundingVertices == null || compoundBoundingVertices.size() < 4) {
                // Null tells the caller that no scale could be derived from the caption's bounds.
                return null;
            }
            // Width is taken across vertices 0 and 3 on x, and height across vertices 0 and 1 on
            // y, in the order the SDK returns the vertices.
            float abs = Math.abs(compoundBoundingVertices.get(3).x - compoundBoundingVertices.get(0).x);
            float abs2 = Math.abs(compoundBoundingVertices.get(1).y - compoundBoundingVertices.get(0).y);
            CompoundCaptionInfo.CaptionCustomAttr customAttr = captionInfo.getCustomAttr();
            Intrinsics.checkExpressionValueIsNotNull(customAttr, "captionInfo.customAttr");
            float targetHeight = customAttr.getTargetHeight() / abs2;
            CompoundCaptionInfo.CaptionCustomAttr customAttr2 = captionInfo.getCustomAttr();
            Intrinsics.checkExpressionValueIsNotNull(customAttr2, "captionInfo.customAttr");
            // The smaller ratio is used on both axes so the caption keeps its aspect. For a 200x50
            // box with target width 100 and target height 40, the result is min(40/50 = 0.8,
            // 100/200 = 0.5) = 0.5.
            float min = Math.min(targetHeight, customAttr2.getTargetWidth() / abs);
            return new Pair<>(min, min);
        }
        return new Pair<>(captionInfo.getScaleFactorX(), captionInfo.getScaleFactorY());
    }

    public static final PointF getTranslation(NvsTimelineCaption nvsCaption, CaptionInfo captionInfo, NvsTimeline timeline) {
        Intrinsics.checkParameterIsNotNull(nvsCaption, "nvsCaption");
        Intrinsics.checkParameterIsNotNull(captionInfo, "captionInfo");
        Intrinsics.checkParameterIsNotNull(timeline, "timeline");
        // A stored translation always wins; NO_GRAVITY means there is nothing to compute.
        if (captionInfo.getTranslation() != null) {
            return captionInfo.getTranslation();
        }
        if (captionInfo.getGravity() == Gravity.NO_GRAVITY) {
            return null;
        }
        List<PointF> boundingRectangleVertices = nvsCaption.getBoundingRectangleVertices();
        if (boundingRectangleVertices == null || boundingRectangleVertices.size() < 4) {
            return null;
        }
        return getTranslation(boundingRectangleVertices, captionInfo.getGravity(), timeline);
    }

    public static final PointF getTranslation(NvsTimelineCaption nvsCaption, int gravity, NvsTimeline timeline) {
        Intrinsics.checkParameterIsNotNull(nvsCaption, "nvsCaption");
        Intrinsics.checkParameterIsNotNull(timeline, "timeline");
        if (gravity == Gravity.NO_GRAVITY) {
            return null;
        }
        List<PointF> boundingRectangleVertices = nvsCaption.getBoundingRectangleVertices();
        if (boundingRectangleVertices == null || boundingRectangleVertices.size() < 4) {
            return null;
        }
        return getTranslation(boundingRectangleVertices, gravity, timeline);
    }

    /**
     * Unlike the plain-caption overload, the gravity comes from the custom attribute, and a
     * caption with no custom attribute gets no translation.
     */
    public static final PointF getTranslation(NvsTimelineCompoundCaption nvsCaption, CompoundCaptionInfo captionInfo, NvsTimeline timeline) {
        Intrinsics.checkParameterIsNotNull(nvsCaption, "nvsCaption");
        Intrinsics.checkParameterIsNotNull(captionInfo, "captionInfo");
        Intrinsics.checkParameterIsNotNull(timeline, "timeline");
        if (captionInfo.getTranslation() != null) {
            return captionInfo.getTranslation();
        }
        if (captionInfo.getCustomAttr() == null) {
            return null;
        }
        List<PointF> compoundBoundingVertices = nvsCaption.getCompoundBoundingVertices(2);
        if (compoundBoundingVertices == null || compoundBoundingVertices.size() < 4) {
            return null;
        }
        // Must run before the list-based call so this caption's own margins, not a previous
        // caption's, are applied.
        INSTANCE.loadCustomPadding(captionInfo);
        CompoundCaptionInfo.CaptionCustomAttr customAttr = captionInfo.getCustomAttr();
        Intrinsics.checkExpressionValueIsNotNull(customAttr, "captionInfo.customAttr");
        return getTranslation(compoundBoundingVertices, customAttr.getGravity(), timeline);
    }

    /**
     * Sorting reorders the caller's list in place. After each sort, index 0 and index 3 serve as
     * the extremes on that axis, so the list needs at least four points.
     */
    public static final PointF getTranslation(List<PointF> pointList, int gravity, NvsTimeline timeline) {
        Intrinsics.checkParameterIsNotNull(pointList, "pointList");
        Intrinsics.checkParameterIsNotNull(timeline, "timeline");
        if (pointList.size() > 1) {
            CollectionsKt.sortWith(pointList, new PointYComparator<>());
        }
        // An axis whose gravity bits match none of the cases keeps an offset of 0.
        float y = 0f;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                // Negates the box's centre y so the box moves onto the frame centre. With y values
                // of 100 and 300 the result is -(200/2 + 100) = -200.
                y = -((pointList.get(3).y - pointList.get(0).y) / 2 + pointList.get(0).y);
                break;
            case Gravity.TOP:
                // This reduces to half the image height minus the largest y, moving the box's high
                // edge to the frame edge. With a height of 1080 and y from 100 to 300, the result
                // is (540 - 100) - 200 = 240, and the top margin then pulls it back inward.
                y = ((timeline.getVideoRes().imageHeight / 2) - pointList.get(0).y) - (pointList.get(3).y - pointList.get(0).y);
                y -= INSTANCE.getPadding()[1];
                break;
            case Gravity.BOTTOM:
                // This reduces to -(half height + smallest y), moving the box's low edge to minus
                // half the height. With a height of 1080 and a smallest y of 100, the result is
                // -640, and the bottom margin then lifts it.
                y = -((timeline.getVideoRes().imageHeight / 2) + pointList.get(3).y - (pointList.get(3).y - pointList.get(0).y));
                y += INSTANCE.getPadding()[3];
                break;
        }
        if (pointList.size() > 1) {
            CollectionsKt.sortWith(pointList, new PointXComparator<>());
        }
        float x = 0f;
        // START and END are handled like LEFT and RIGHT.
        switch (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                x = -((pointList.get(3).x - pointList.get(0).x) / 2 + pointList.get(0).x);
                break;
            case Gravity.LEFT:
            case Gravity.START:
                // Moves the smallest x to minus half the width, then shifts right by the left
                // margin. With a width of 1920 and a smallest x of 100, the result is -1060 plus
                // the margin.
                x = (-((timeline.getVideoRes().imageWidth / 2) + pointList.get(0).x)) + INSTANCE.getPadding()[0];
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                // Moves the largest x to half the width, less the right margin. With a width of
                // 1920 and a largest x of 400, the result is 560 minus the margin.
                x = ((timeline.getVideoRes().imageWidth / 2) - pointList.get(3).x) - INSTANCE.getPadding()[2];
                break;
        }
        return new PointF(x, y);
    }

    final float getDefaultPadding() {
        Lazy lazy = defaultPaddingDelegate;
        KProperty property = paddingProperties[0];
        return ((Number) lazy.getValue()).floatValue();
    }

    private final float[] getPadding() {
        Lazy lazy = paddingDelegate;
        KProperty property = paddingProperties[1];
        return (float[]) lazy.getValue();
    }
}
