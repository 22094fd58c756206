/*
 * Makes a ViewPager whose pages change height while the user swipes. Touch events set
 * moveDirection, and the installed transformer picks an incoming and an outgoing item per page and
 * interpolates a height between their originContentHeight values. Height changes in this class go
 * through the resize function, which calls the item's own resize and tracks the animated item
 * through a weak reference. init must run before any setCurrentItem call, because
 * dynamicHeightItemViews is lateinit and both overrides read it.
 */
package com.ixveno.light.widget.viewpager

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import kotlin.math.abs

class VariableHeightViewPager : ViewPager {

    @JvmField
    var preHeight = 0

    @JvmField
    var animator: ValueAnimator? = null

    /**
     * Held weakly so the pager does not keep the item alive; the transformer compares it with the
     * incoming and outgoing items to choose between building an animator and seeking the existing
     * one.
     */
    @JvmField
    var animatedItem: WeakReference<ViewPagerItemInterface>? = null

    /**
     * Indexed by adapter position; index checks, current-item lookups and the transformer all read
     * it, so using it before init throws.
     */
    lateinit var dynamicHeightItemViews: List<ViewPagerItemInterface>

    /**
     * Run first by the inner transformer on every page; a null passed to setPageTransformer clears
     * it.
     */
    @JvmField
    var outerTransformer: ViewPager.PageTransformer? = null

    /**
     * Horizontal pixel distance between the last two touch events, positive when the finger moved
     * right.
     */
    @JvmField
    var moveDirection = 0f
    /**
     * Length in milliseconds of each height animator.
     */
    @JvmField
    val animationDuration = 50L
    @JvmField
    var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = AnimatorUpdateForwarder(this)

    /**
     * Built on first access through PageTransformerGetter; the same instance is kept, which lets
     * setPageTransformer recognise it by equality.
     */
    private val innerTransformer: ViewPager.PageTransformer by lazy(PageTransformerGetter(this))

    private var touchPoint: PositionPoint = PositionPoint()

    @JvmField
    val resize: (ViewPagerItemInterface?, ViewPagerItemInterface, Int) -> Unit = ItemHeightUpdater(this)

    /**
     * Accepts only 0 until size, so an empty list rejects every index.
     */
    private fun checkIndex(index: Int) {
        val size = dynamicHeightItemViews.size
        if (index < 0 || size <= index)
            throw IllegalArgumentException("index is out of bounds, dynamicHeightItemViews.size is ${dynamicHeightItemViews.size}")
    }

    private fun updateCurrentItem(index: Int) {
        checkIndex(index)
        val dynamicHeightItemInterface = dynamicHeightItemViews[index]
        // The null first argument clears animatedItem, and the item returns to its
        // originContentHeight, which for ComplicatedViewPagerItem means MATCH_PARENT.
        resize(null, dynamicHeightItemInterface, dynamicHeightItemViews[index].originContentHeight)
    }

    constructor(context: Context) : super(context) {
        // Property initializers have already run, so innerTransformer is ready; ViewPager routes
        // this two-argument call to the three-argument override below.
        super.setPageTransformer(false, innerTransformer)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        super.setPageTransformer(false, innerTransformer)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPoint.x = ev.x
                touchPoint.y = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a previous x of 200 and a new x of 230 give moveDirection 30;
                // ACTION_DOWN only resets the reference point.
                moveDirection = ev.x - touchPoint.x
                touchPoint.x = ev.x
                touchPoint.y = ev.y
            }
        }

        return super.dispatchTouchEvent(ev)
    }


    fun init(
        dynamicHeightItemViews: List<ViewPagerItemInterface>,
        selectedItem: Int = 0
    ) {
        this.dynamicHeightItemViews = dynamicHeightItemViews
        checkIndex(selectedItem)
        // The list is assigned first because this assignment goes through the setCurrentItem
        // override, which validates and resizes the selected item.
        currentItem = selectedItem

        if (!dynamicHeightItemViews.isNullOrEmpty())
            resize(null, dynamicHeightItemViews[selectedItem], dynamicHeightItemViews[selectedItem].originContentHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so its update listener no longer resizes items after detachment.
        animator?.cancel()
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
        // super runs first, so currentItem already holds the new index when ItemHeightUpdater
        // compares items.
        updateCurrentItem(item)
    }

    // The inner transformer always stays installed; any other transformer is kept and called from it.
    override fun setPageTransformer(reverse: Boolean, transformer: ViewPager.PageTransformer?, pageLayerType: Int) {
        super.setPageTransformer(reverse, innerTransformer, pageLayerType)
        // The constructor path passes innerTransformer itself; anything else, null included,
        // becomes outerTransformer.
        if (transformer == innerTransformer) {
            super.setPageTransformer(reverse, transformer, pageLayerType)
        } else {
            super.setPageTransformer(reverse, innerTransformer, pageLayerType)
            outerTransformer = transformer
        }
    }

    override fun setCurrentItem(index: Int) {
        super.setCurrentItem(index)
        updateCurrentItem(index)
    }

    /**
     * A provider takes precedence over the tag; a view with neither makes transformPage throw once
     * it reaches that page with an offset below 0.5.
     */
    fun getViewPagerItemInterfaceFromView(view: View): ViewPagerItemInterface {
        return when (view) {
            is ViewPagerItemProvider -> view.getViewPagerItemInterface()
            else -> if (view.tag is ViewPagerItemInterface) {
                view.tag as ViewPagerItemInterface
            } else {
                throw RuntimeException("child of viewPager must implement DynamicHeightViewPagerView or set the tag to ViewPagerItemInterface")
            }
        }
    }

    fun createPageTransformer(): PageTransformer {
        return HeightAnimatingPageTransformer(this)
    }

    private class PositionPoint {
        var x = 0f

        var y = 0f
    }

    private class ItemHeightUpdater(
        private val pager: VariableHeightViewPager
    ) : (ViewPagerItemInterface?, ViewPagerItemInterface, Int) -> Unit {
        /**
         * The first argument only acts as a flag: when non-null, animatedItem becomes a weak
         * reference to the item being resized, not to the argument; when null, animatedItem is
         * cleared, as happens for every call from updateCurrentItem, init, the no-outgoing case
         * and AnimatorUpdateForwarder.
         */
        override fun invoke(
            animatedItem: ViewPagerItemInterface?,
            dynamicHeightItemInterface: ViewPagerItemInterface,
            targetHeight: Int
        ) {
            dynamicHeightItemInterface.resize(
                pager,
                // The item list is indexed by adapter position, unlike the pager's child views.
                pager.dynamicHeightItemViews.getOrNull(pager.currentItem) == dynamicHeightItemInterface,
                targetHeight,
                pager.moveDirection
            )
            pager.animatedItem = animatedItem?.let { WeakReference(dynamicHeightItemInterface) }
        }
    }

    private class PageTransformerGetter(
        private val pager: VariableHeightViewPager
    ) : () -> PageTransformer {
        override fun invoke(): PageTransformer {
            return pager.createPageTransformer()
        }
    }

    private class HeightAnimatingPageTransformer(
        private val pager: VariableHeightViewPager
    ) : PageTransformer {

        /**
         * Below 0.5 the page's own item is incoming and the item before currentItem outgoing; from
         * 0.5 up the item before currentItem is incoming and the current item outgoing.
         */
        override fun transformPage(position: View, positionOffset: Float) {
            pager.outerTransformer?.transformPage(position, positionOffset)

            val incoming: ViewPagerItemInterface?
            val outgoing: ViewPagerItemInterface?

            if (positionOffset < 0.5f) {
                incoming = pager.getViewPagerItemInterfaceFromView(position)
                outgoing = if (pager.currentItem > 0) {
                    pager.dynamicHeightItemViews[pager.currentItem - 1]
                } else {
                    null
                }
            } else {
                incoming = if (pager.currentItem > 0) {
                    pager.dynamicHeightItemViews[pager.currentItem - 1]
                } else {
                    null
                }
                outgoing = pager.dynamicHeightItemViews[pager.currentItem]
            }

            // With currentItem 0 there is no earlier item: from 0.5 up nothing happens, below 0.5
            // the page's item is set straight to the current item's height.
            if (incoming == null) return
            if (outgoing == null) {
                pager.resize(null, incoming, pager.dynamicHeightItemViews[pager.currentItem].originContentHeight)
                return
            }
            // Skips pages whose outgoing item is already the one being animated.
            if (pager.animatedItem?.get() == outgoing) return

            // The height equals incoming's at offset 0.5 and outgoing's at 0 or 1; with outgoing
            // 800 and incoming 400, offset 0.25 gives 400 * 0.5 + 400 = 600.
            val targetHeight = (outgoing.originContentHeight - incoming.originContentHeight) * abs(positionOffset - 0.5f) * 2 + incoming.originContentHeight
            if (pager.animator == null || pager.animatedItem?.get() != incoming) {
                pager.animator?.cancel()
                pager.animator = createHeightAnimator(incoming, outgoing, targetHeight.toInt())
            } else {
                (pager.animator!!.values?.get(0) as PropertyValuesHolder).setIntValues(incoming.originContentHeight, outgoing.originContentHeight)
                // Example: offset 0.75 seeks to 0.25 * 2 / 0.001953125 = 256 ms; offsets below 0.5
                // give negative times.
                pager.animator!!.setCurrentPlayTime(((positionOffset - 0.5f) * 2 / 0.001953125f).toLong())
            }
        }

        /**
         * The animator is configured and seeked to a play time equal to targetHeight in
         * milliseconds, but not started; resize runs last, so incoming ends at targetHeight and
         * becomes animatedItem.
         */
        private fun createHeightAnimator(incoming: ViewPagerItemInterface, outgoing: ViewPagerItemInterface, targetHeight: Int): ValueAnimator {
            return ValueAnimator.ofInt(incoming.originContentHeight, outgoing.originContentHeight).apply {
                duration = pager.animationDuration
                addUpdateListener(pager.animatorUpdateListener)
                setCurrentPlayTime(targetHeight.toLong())
                pager.resize(outgoing, incoming, targetHeight)
            }
        }
    }

    private class AnimatorUpdateForwarder(
        private val pager: VariableHeightViewPager
    ) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Applies the animated height to the weakly held item if it is still reachable; the null
         * flag then clears animatedItem.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            pager.animatedItem?.get()?.let { viewPagerItemInterface ->
                pager.resize(null, viewPagerItemInterface, animation.animatedValue as Int)
            }
        }
    }
}
