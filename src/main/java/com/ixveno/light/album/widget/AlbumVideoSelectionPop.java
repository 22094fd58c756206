/*
 * Bottom popup that lists album episodes in a five-column grid and reports which one is tapped.
 * Its adapter is built lazily through AlbumVideoPopupAdapterInitializer calling createAdapter, and
 * setData fills it. show marks checkPosition, rebinds the old and new cells, queues a scroll to
 * the checked cell and anchors the popup below a view. A tap on a cell goes through
 * AlbumVideoSelectionClickListener, which passes the position to onCheck and dismisses; the close
 * icon dismisses through AlbumVideoPopupDismissListener.
 */
package com.ixveno.light.album.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

public final class AlbumVideoSelectionPop extends PopupWindow {
   /**
    * Property metadata for the lazy mAdapter delegate, indexed at 0 in getAdapter.
    */
   static final KProperty[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlbumVideoSelectionPop.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/album/widget/AlbumVideoSelectionPop$initAdapter$1;"))};
   private Context context;
   /**
    * Set in the constructor before setupRecyclerView runs, so the first getAdapter call there
    * builds the adapter through createAdapter.
    */
   private final Lazy adapterLazy;
   /**
    * Receives the tapped position. It stays NoopCheckCallback until setOnCheck replaces it.
    */
   Function1<? super Integer, Unit> onCheck;
   /**
    * Index of the cell drawn as selected. It starts at 0, so the first cell is highlighted until
    * show passes another position.
    */
   int checkPosition;
   /**
    * Inflated popup layout that holds the episode grid and the close icon.
    */
   View rootView;

   public final Context getMContext() {
      return this.context;
   }

   public final void setMContext(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "<set-?>");
      this.context = context;
   }

   public final void setData(List<? extends AlbumCourseBO> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      // Replaces the whole adapter list. The cast lets the adapter treat the read-only list type
      // as mutable.
      this.getAdapter().setNewData(TypeIntrinsics.asMutableList(list));
   }

   final BaseQuickAdapter<AlbumCourseBO, BaseViewHolder> createAdapter() {
      // Uses one item layout per course and starts with no data.
      BaseQuickAdapter<AlbumCourseBO, BaseViewHolder> adapter = new BaseQuickAdapter<AlbumCourseBO, BaseViewHolder>(R.layout.item_album_video_selection_pop, null) {
         protected void convert(BaseViewHolder helper, AlbumCourseBO course) {
            Intrinsics.checkParameterIsNotNull(helper, "helper");

            View itemView = helper.itemView;
            TextView textView;
            if (!(itemView instanceof TextView)) {
               textView = null;
            } else {
               textView = (TextView)itemView;
            }

            // a missing course shows as "null", like the episode number's string form
            if (textView != null) {
               // The cell text is the course's episode number, for example 3 for a course whose
               // getAlbumCurrent returns 3.
               textView.setText(String.valueOf(course != null ? Integer.valueOf(course.getAlbumCurrent()) : null));
            }

            View selectedView = helper.itemView;
            Intrinsics.checkExpressionValueIsNotNull(selectedView, "helper.itemView");
            // The selected state comes from checkPosition at bind time, so the highlight moves
            // only when show notifies both the old and new positions.
            selectedView.setSelected(AlbumVideoSelectionPop.this.checkPosition == helper.getLayoutPosition());
         }
      };
      adapter.setOnItemClickListener(new AlbumVideoSelectionClickListener(this));
      return adapter;
   }

   private final void configureWindow() {
      // Height example for a 1920x1080 screen: 1920 - 9*1080/16 = 1920 - 607 =
      // 1313. Multiplying first keeps the integer division exact.
      this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      // fills the screen below a 16:9 player area
      this.setHeight(ScreenUtils.getHeight(this.context) - 9 * ScreenUtils.getWidth(this.context) / 16);
      // The popup is neither focusable nor closed by outside touches, so it closes through the
      // close icon, a cell tap or a direct dismiss call.
      this.setFocusable(false);
      this.setOutsideTouchable(false);
      this.setAnimationStyle(R.style.anim_bottom_in_out);
      // A transparent background, so only the inflated layout is visible.
      Drawable drawable = (Drawable)(new ColorDrawable(0));
      this.setBackgroundDrawable(drawable);
   }

   private final void setupRecyclerView() {
      RecyclerView rv = (RecyclerView)this.rootView.findViewById(ViewIds.rv_selection);
      Intrinsics.checkExpressionValueIsNotNull(rv, "mRootView.rv_selection");
      // Five cells per row; for example, 12 episodes fill two full rows and two cells of a third.
      rv.setLayoutManager(new GridLayoutManager(this.context, 5));
      RecyclerView recyclerView = (RecyclerView)this.rootView.findViewById(ViewIds.rv_selection);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRootView.rv_selection");
      recyclerView.setAdapter(this.getAdapter());
      ImageView closeView = (ImageView)this.rootView.findViewById(ViewIds.iv_close);
      View.OnClickListener closeListener = new AlbumVideoPopupDismissListener(this);
      closeView.setOnClickListener(closeListener);
   }

   @SuppressWarnings("unchecked")
   private final BaseQuickAdapter<AlbumCourseBO, BaseViewHolder> getAdapter() {
      Lazy lazy = this.adapterLazy;
      KProperty property = delegates[0];
      // getValue runs the initializer on the first call and returns that same adapter afterwards.
      return (BaseQuickAdapter<AlbumCourseBO, BaseViewHolder>)lazy.getValue();
   }

   public final void setOnCheck(Function1<? super Integer, Unit> value) {
      Intrinsics.checkParameterIsNotNull(value, "onCheck");
      this.onCheck = value;
   }

   public final void show(View view, int position) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      // Only a real change triggers a rebind. Moving from 2 to 5 redraws cell 2 without the
      // highlight and cell 5 with it, while showing again at 5 redraws nothing.
      if(checkPosition != position){
          int previous = this.checkPosition;
          this.checkPosition = position;
          this.getAdapter().notifyItemChanged(previous);
          this.getAdapter().notifyItemChanged(position);
      }

      RecyclerView rv = (RecyclerView)this.rootView.findViewById(ViewIds.rv_selection);
      if (rv != null) {
         // The scroll is queued on the grid rather than run now, so it happens after this call
         // returns and uses checkPosition as it stands then.
         rv.post(new ScrollToCheckedRunnable(this));
      }

      // Anchors the popup below the given view.
      this.showAsDropDown(view);
   }

   public AlbumVideoSelectionPop(Context mContext) {
      super(mContext);
      Intrinsics.checkParameterIsNotNull(mContext, "mContext");
      this.context = mContext;
      View view = View.inflate(this.context, R.layout.pop_album_video_selection, (ViewGroup)null);
      Intrinsics.checkExpressionValueIsNotNull(view, "View.inflate(mContext, R\u2026um_video_selection, null)");
      this.rootView = view;
      // Created before setupRecyclerView, which reads the adapter; the reverse order would
      // dereference a null Lazy.
      this.adapterLazy = LazyKt.lazy(new AlbumVideoPopupAdapterInitializer(this));
      this.onCheck = NoopCheckCallback.INSTANCE;
      // The content view and window settings come before the grid setup, and the window's height
      // uses the context stored above.
      this.setContentView(this.rootView);
      this.configureWindow();
      this.setupRecyclerView();
   }
}
