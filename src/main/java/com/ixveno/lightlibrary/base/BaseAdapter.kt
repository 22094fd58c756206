/*
 * Adds a shared status view (a LoadingLayout) to the quick adapter, alongside load-more wiring and
 * multi-type layout selection. The status view is built once, when the adapter attaches to a
 * RecyclerView with isUseEmpty on, and is then styled from emptyBuilder. After that, each data
 * change (remove, replaceData, setNewData, load-more completion) recomputes its status from
 * whether data is empty. Every status and styling setter uses null-safe calls, so calls made
 * before attachment do nothing, except loadingData, which parks its status in emptyBuilder until
 * the view exists.
 */
package com.ixveno.lightlibrary.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.lightlibrary.ColorResources
import com.ixveno.lightlibrary.DrawableResources
import com.ixveno.lightlibrary.LayoutIds
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.LoadingLayout
import java.lang.ref.WeakReference
import kotlin.math.max

abstract class BaseAdapter<T, K : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int = 0,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, K>(layoutResId, data), LoadMoreModule, UpFetchModule {

    /**
     * Null until the first attachment with isUseEmpty; once created it is reused on later
     * attachments.
     */
    var mEmptyView: LoadingLayout? = null

    /**
     * The RecyclerView this adapter is attached to, in the form BRVAH 3.0.4 offered it; the
     * reference is empty while the adapter is detached.
     */
    val weakRecyclerView: WeakReference<RecyclerView>
        get() = WeakReference(recyclerViewOrNull)
    /**
     * When null, every row uses view type 0 and layoutResId.
     */
    protected open var multiTypeDelegate: BaseMultiTypeDelegate<T>? = null
    var isWhiteBg = true
    /**
     * Computed on the first getEmptyMinHeight call and cached for the adapter's lifetime.
     */
    private val emptyMinHeightLazy = lazy { DefaultEmptyMinHeight.INSTANCE.compute() }
    /**
     * Called by the status view's reload listener; it defaults to a no-op.
     */
    var onRefresh: () -> Unit = {}
    /**
     * Setting this to null stops initEmptyView from creating or styling the status view at all.
     */
    var emptyBuilder: EmptyBuilder? = EmptyBuilder()

    private fun createEmptyView(): LoadingLayout {
        // The RecyclerView's parent is passed only so inflation can produce layout params;
        // attachToRoot is false, so the view is not added to that parent here.
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.list_status_layout,
            weakRecyclerView.get()?.parent as? ViewGroup,
            false
        ) as LoadingLayout
        //避免和头部空布局有冲突
        if (headerWithEmptyEnable && headerLayout != null) {
            // The runnable is posted on the header, so it runs on a later pass of the header's
            // message queue, not during this call.
            headerLayout?.let { header ->
                header.post(
                    EmptyViewRunnable(header, view, this)
                )
            }
        } else {
            setEmptyView(view)
        }
        return view
    }

    /**
     * Status 1 is chosen for an empty list and 0 otherwise; for example, removing the last item
     * yields 1.
     */
    private fun refreshEmptyStatus() = mEmptyView?.setStatus(if (data.isEmpty()) 1 else 0)

    private fun initEmptyView() {
        emptyBuilder?.let {
            if (mEmptyView == null) {
                mEmptyView = createEmptyView()
            }
            // The dark-background colours are applied before the builder fields, so a builder
            // emptyTextColor or noNetWorTextColor set below overrides them.
            if (!isWhiteBg) {
                mEmptyView?.setNoNetworkTextColor(ColorResources.c_999999)
                mEmptyView?.setNoNetworkTextColor2(ColorResources.c_666666)
                mEmptyView?.setEmptyTextColor(ColorResources.c_999999)
                mEmptyView?.setReloadButtonTextColor(ColorResources.c_999999)
                mEmptyView?.setReloadButtonBackgroundResource(DrawableResources.rectangle_1000dp_stroke_666666_bg_00000000)
            }
            emptyBuilder?.emptyImgId?.apply {
                mEmptyView?.setEmptyImage(this)
            }
            emptyBuilder?.emptyTextId?.apply {
                mEmptyView?.setEmptyText2(this)
            }
            emptyBuilder?.emptyTextStr?.apply {
                mEmptyView?.setEmptyText(this)
            }
            emptyBuilder?.emptyTextSize?.apply {
                mEmptyView?.setEmptyTextSize(this)
            }
            emptyBuilder?.emptyTextColor?.apply {
                mEmptyView?.setEmptyTextColor(this)
            }
            emptyBuilder?.noNetWorkImgId?.apply {
                mEmptyView?.setNoNetworkImage(this)
            }
            emptyBuilder?.noNetworkTextId?.apply {
                mEmptyView?.setNoNetworkText(this)
            }
            emptyBuilder?.noNetworkTextSize?.apply {
                mEmptyView?.setNoNetworkTextSize(this)
            }
            emptyBuilder?.noNetWorTextColor?.apply {
                mEmptyView?.setNoNetworkTextColor(this)
            }
            // The listener reads the onRefresh property at click time, so a later
            // setOnRefreshListener still takes effect.
            mEmptyView?.setOnReloadListener(object : LoadingLayout.OnReloadListener {
                override fun onReload(v: View) {
                    onRefresh()
                }
            })
            emptyBuilder?.loadingLayoutId?.apply {
                mEmptyView?.setLoadingPage(this)
            }
            emptyBuilder?.status?.apply {
                mEmptyView?.setStatus(this)
            }
            // The status is cleared after use so a pending status is applied only once, not again
            // on reattachment.
            emptyBuilder?.status = null
        }
    }

    fun disableLoadMoreIfNotFullPage() {
        loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * The delegate receives the data list and a position; any header offset is left to the base
     * adapter.
     */
    override fun getDefItemViewType(position: Int) = multiTypeDelegate?.getItemType(data, position) ?: 0

    fun getEmptyMinHeight() = emptyMinHeightLazy.value

    /**
     * Status is recomputed here because the list may have changed when a page finished loading.
     */
    fun loadMoreComplete() {
        loadMoreModule?.loadMoreComplete()
        refreshEmptyStatus()
    }

    fun loadMoreEnd(gone: Boolean = false) {
        loadMoreModule?.loadMoreEnd(gone)
        refreshEmptyStatus()
    }

    fun loadMoreFail() {
        loadMoreModule?.loadMoreFail()
        // A failed load switches the status view to an error status that depends on network
        // availability.
        setDataError()
    }

    fun loadingData() {
        // Before the view exists, status 4 is stored in the builder, and initEmptyView applies it
        // on attachment. If emptyBuilder is null, the call is dropped.
        if (mEmptyView == null) emptyBuilder?.run { status = 4 } else mEmptyView?.setStatus(4)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (isUseEmpty) {
            // Runs on every attachment; the view is created only when mEmptyView is still null,
            // but styling is reapplied each time.
            initEmptyView()
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): K =
        createBaseViewHolder(
            parent,
            multiTypeDelegate?.getLayoutId(viewType) ?: layoutResId
        )

    fun refreshNotifyItemChanged(position: Int) {
        // Converts a data index to an adapter position; with one header, data index 2 notifies
        // adapter position 3.
        notifyItemChanged(position + headerLayoutCount)
    }

    override fun remove(position: Int) {
        super.remove(position)
        refreshEmptyStatus()
    }

    override fun replaceData(newData: Collection<T>) {
        super.replaceData(newData)
        refreshEmptyStatus()
    }

    fun setDataError() {
        // Status 2 is chosen when the network is available and 3 when it is not.
        mEmptyView?.setStatus(if (SystemUtils.isNetworkAvailable()) 2 else 3)
    }

    /**
     * Zero arguments mean "leave unchanged". A positive height is raised to at least 250dp; for
     * example, 100px on a screen where 250dp is 750px becomes 750.
     */
    fun setEmptyData(@DrawableRes imageResId: Int, textId: Int, emptyHeight: Float) {
        if (textId != 0) {
            mEmptyView?.setEmptyText(textId)
        }
        if (imageResId != 0) {
            mEmptyView?.setEmptyImage(imageResId)
        }
        if (emptyHeight != 0f) {
            mEmptyView?.layoutParams?.height = max(emptyHeight.toInt(), ScreenUtils.dip2px(context, 250f))
        }
        // For -1f, the max above first yields the 250dp floor, and this line then overrides it
        // with MATCH_PARENT.
        if (emptyHeight == -1f) {
            mEmptyView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun setEmptyText(emptyTextId: Int) {
        if (emptyTextId != 0) {
            mEmptyView?.setEmptyText2(emptyTextId)
        }

    }

    fun setEnableLoadMore(isEnable: Boolean) {
        loadMoreModule?.isEnableLoadMore = isEnable
    }

    override fun setNewData(data: MutableList<T>?) {
        super.setNewData(data)
        refreshEmptyStatus()
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreModule?.setOnLoadMoreListener(listener)
    }

    fun setOnRefreshListener(onRefresh: () -> Unit) {
        this.onRefresh = onRefresh
    }

    /**
     * This does nothing before the status view exists. The image is always reset to the custom
     * empty drawable, and one tip colour is shared by the no-network text, the empty text and the
     * reload button.
     */
    fun setStatusView(emptyTextId: Int, tipTextColor: Int, tipTextColor2: Int, background: Int, emptyHeight: Float, marginTop: Int) {
        if (mEmptyView == null) {
            return
        }
        if (emptyTextId != 0) {
            mEmptyView?.setEmptyText(emptyTextId)
        }
        mEmptyView?.setEmptyImage(DrawableResources.custom_empty)
        if (tipTextColor != 0) {
            mEmptyView?.setNoNetworkTextColor(tipTextColor)
            mEmptyView?.setEmptyTextColor(tipTextColor)
            mEmptyView?.setReloadButtonTextColor(tipTextColor)
        }
        if (tipTextColor2 != 0) {
            mEmptyView?.setNoNetworkTextColor2(tipTextColor2)
        }
        if (background != 0) {
            mEmptyView?.setReloadButtonBackgroundResource(background)
        }

        if (emptyHeight != 0f) {
            mEmptyView?.layoutParams?.height = max(emptyHeight.toInt(), ScreenUtils.dip2px(context, 250f))
        }
        if (marginTop != 0) {
            mEmptyView?.setNoNetworkImgMargin(marginTop)
        }
    }

    /**
     * Each null field leaves the matching status-view setting untouched; only non-null fields are
     * applied in initEmptyView.
     */
    class EmptyBuilder {
        @DrawableRes
        var emptyImgId: Int? = null
        var emptyTextId: Int? = null
        var emptyTextStr: String? = null
        var emptyTextSize: Int? = null

        @ColorRes
        var emptyTextColor: Int? = null

        var noNetWorkImgId: Int? = null
        var noNetworkTextId: Int? = null
        var noNetworkTextSize: Int? = null
        var noNetWorTextColor: Int? = null

        var loadingLayoutId: Int? = null
        /**
         * Pending status applied once at attachment, then reset to null.
         */
        var status: Int? = null
    }

    /**
     * This explicit no-argument overload is what a call without arguments resolves to; it passes
     * false, so the load-more view is not hidden.
     */
    fun loadMoreEnd() = loadMoreEnd(false)

    /**
     * The text, height and margin are applied first, then the no-network image's visibility is
     * set.
     */
    fun setEmptyText(isShowNetImage: Boolean, emptyTextId: Int, emptyHeight: Float, marginTop: Int) {
        setEmptyText(emptyTextId, emptyHeight, marginTop)
        mEmptyView?.setNoNetworkImageVisible(isShowNetImage)
    }

    fun setEmptyText(emptyTextId: Int, emptyHeight: Float, marginTop: Int) {

        if (emptyTextId != 0) {
            mEmptyView?.setEmptyText2(emptyTextId)
        }
        if (emptyHeight != 0f) {
            // Like setEmptyData, this keeps a floor of 250dp for any non-zero height, but it has
            // no MATCH_PARENT case for -1f.
            mEmptyView?.layoutParams?.height = max(emptyHeight.toInt(), ScreenUtils.dip2px(context, 250f))
        }
        if (marginTop != 0) {
            mEmptyView?.setNoNetworkImgMargin(marginTop)
        }
    }
}
