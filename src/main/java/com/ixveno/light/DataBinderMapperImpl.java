/*
 * Maps this module's data-binding layouts to their binding classes, in two steps. layoutIds turns
 * an R.layout id into a local constant from 1 to 9, and getDataBinder switches on that constant,
 * checks the root view's tag and builds the matching BindingImpl. getLayoutId goes the other way,
 * from a tag string to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns
 * binding-variable ids into names through InnerBrLookup. collectDependencies returns the mappers
 * of two libraries so their layouts can be resolved too. All tables are filled once in static
 * initializers and only read afterwards.
 */
package com.ixveno.light;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixveno.light.databinding.ActivityIntercomBindingImpl;
import com.ixveno.light.databinding.ActivityIntercomUserListItemBindingImpl;
import com.ixveno.light.databinding.IntercomChannelActivityBindingImpl;
import com.ixveno.light.databinding.ItemSearchGroupBindingImpl;
import com.ixveno.light.databinding.ItemSearchUserBindingImpl;
import com.ixveno.light.databinding.PictureEditActivityBindingImpl;
import com.ixveno.light.databinding.PictureEditToolbarBindingImpl;
import com.ixveno.light.databinding.StudyRoomDetailActivityBindingImpl;
import com.ixveno.light.databinding.StudyRoomListActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYINTERCOM = 1;

  private static final int LAYOUT_ACTIVITYINTERCOMUSERLISTITEM = 2;

  private static final int LAYOUT_INTERCOMCHANNELACTIVITY = 3;

  private static final int LAYOUT_ITEMSEARCHGROUP = 4;

  private static final int LAYOUT_ITEMSEARCHUSER = 5;

  private static final int LAYOUT_PICTUREEDITACTIVITY = 6;

  private static final int LAYOUT_PICTUREEDITTOOLBAR = 7;

  private static final int LAYOUT_STUDYROOMDETAILACTIVITY = 8;

  private static final int LAYOUT_STUDYROOMLISTACTIVITY = 9;

  /**
   * Keyed by R.layout id, with the LAYOUT_ constants as values; the capacity of 9 matches the nine
   * entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.activity_intercom, LAYOUT_ACTIVITYINTERCOM);
    layoutIds.put(R.layout.activity_intercom_user_list_item, LAYOUT_ACTIVITYINTERCOMUSERLISTITEM);
    layoutIds.put(R.layout.intercom_channel_activity, LAYOUT_INTERCOMCHANNELACTIVITY);
    layoutIds.put(R.layout.item_search_group, LAYOUT_ITEMSEARCHGROUP);
    layoutIds.put(R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    layoutIds.put(R.layout.picture_edit_activity, LAYOUT_PICTUREEDITACTIVITY);
    layoutIds.put(R.layout.picture_edit_toolbar, LAYOUT_PICTUREEDITTOOLBAR);
    layoutIds.put(R.layout.study_room_detail_activity, LAYOUT_STUDYROOMDETAILACTIVITY);
    layoutIds.put(R.layout.study_room_list_activity, LAYOUT_STUDYROOMLISTACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_search_user gives 5, while any layout id not put in the table
    // gives 0, skips the switch and ends in return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws before the switch, so even a known layout cannot be bound without a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single "layout/<name>_0" tag for its layout, the same strings
      // InnerLayoutIdLookup holds; any other tag, including one for a different layout, throws
      // IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTERCOM: {
          if ("layout/activity_intercom_0".equals(tag)) {
            return new ActivityIntercomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intercom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERCOMUSERLISTITEM: {
          if ("layout/activity_intercom_user_list_item_0".equals(tag)) {
            return new ActivityIntercomUserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intercom_user_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERCOMCHANNELACTIVITY: {
          if ("layout/intercom_channel_activity_0".equals(tag)) {
            return new IntercomChannelActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercom_channel_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHGROUP: {
          if ("layout/item_search_group_0".equals(tag)) {
            return new ItemSearchGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHUSER: {
          if ("layout/item_search_user_0".equals(tag)) {
            return new ItemSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREEDITACTIVITY: {
          if ("layout/picture_edit_activity_0".equals(tag)) {
            return new PictureEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREEDITTOOLBAR: {
          if ("layout/picture_edit_toolbar_0".equals(tag)) {
            return new PictureEditToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_edit_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYROOMDETAILACTIVITY: {
          if ("layout/study_room_detail_activity_0".equals(tag)) {
            return new StudyRoomDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_room_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYROOMLISTACTIVITY: {
          if ("layout/study_room_list_activity_0".equals(tag)) {
            return new StudyRoomListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_room_list_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that layoutIds does not contain.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] from being read
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so callers can treat 0 as "no
    // layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The index is the numeric binding-variable id and the value is its name; seven entries, 0
     * through 6, are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "userInfo");
      sKeys.put(2, "userViewModel");
      sKeys.put(3, "model");
      sKeys.put(4, "groupInfo");
      sKeys.put(5, "pictureEditorViewModel");
      sKeys.put(6, "intercomViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same nine layouts as layoutIds, keyed by the tag string that getDataBinder expects
     * on each root view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_intercom_0", R.layout.activity_intercom);
      sKeys.put("layout/activity_intercom_user_list_item_0", R.layout.activity_intercom_user_list_item);
      sKeys.put("layout/intercom_channel_activity_0", R.layout.intercom_channel_activity);
      sKeys.put("layout/item_search_group_0", R.layout.item_search_group);
      sKeys.put("layout/item_search_user_0", R.layout.item_search_user);
      sKeys.put("layout/picture_edit_activity_0", R.layout.picture_edit_activity);
      sKeys.put("layout/picture_edit_toolbar_0", R.layout.picture_edit_toolbar);
      sKeys.put("layout/study_room_detail_activity_0", R.layout.study_room_detail_activity);
      sKeys.put("layout/study_room_list_activity_0", R.layout.study_room_list_activity);
    }
  }
}
