/*
 * Holds media selection state in static fields, so every caller shares one copy: an
 * insertion-ordered map from each selected file path to its duration, a cap on how many may be
 * selected, a single-select flag and an index set. addItem and removeItem change the map. getIndex
 * gives a path's 1-based place in it. getClipInfoList and getTemplateList turn it into lists in
 * selection order. No method here is synchronized.
 */
package com.ixveno.light.vlog.mediaalbum.bean;

import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.MediaItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MediaSelectionManager {
   public static boolean single = false;
   public static final MediaSelectionManager INSTANCE;
   public static final HashSet<Integer> indexs;
   /**
    * A value of -1 means no limit; any other value caps the size of the map in addItem.
    */
   public static int max_selected_num;
   /**
    * LinkedHashMap keeps insertion order, which addItem relies on to evict the oldest entry and
    * getIndex relies on to number the selections.
    */
   public static final LinkedHashMap<String, Long> selectedPath;

   static {
      MediaSelectionManager instance = new MediaSelectionManager();
      INSTANCE = instance;
      indexs = new HashSet();
      max_selected_num = -1;
      selectedPath = new LinkedHashMap();
   }

   private MediaSelectionManager() {
   }

   public static boolean addItem(String path, long duration) {
      Intrinsics.checkParameterIsNotNull(path, "path");
      boolean added;
      if(!selectedPath.containsKey(path)) {
         added = true;
         // At the cap, the oldest selection is evicted to make room. For example, with
         // max_selected_num 1, adding b after a leaves only b. added stays true even though a was
         // dropped.
         if(max_selected_num != -1 && selectedPath.size() >= max_selected_num) {
            LinkedHashMap paths = selectedPath;
            Set keys = selectedPath.keySet();
            Intrinsics.checkExpressionValueIsNotNull(keys, "selectedPath.keys");
            paths.remove(CollectionsKt.first(keys));
            selectedPath.put(path, Long.valueOf(duration));
         } else {
            selectedPath.put(path, Long.valueOf(duration));
         }
      } else {
         // A path that is already selected keeps its original place and duration.
         added = false;
      }

      return added;
   }

   /**
    * Only the path map is cleared; max_selected_num, single and indexs keep their values.
    */
   public static void clear() {
      selectedPath.clear();
   }

   public static ArrayList<ClipInfo> getClipInfoList() {
      Iterable paths = (Iterable)selectedPath.keySet();
      Collection clipInfos = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(paths, 10)));
      Iterator iterator = paths.iterator();

      while(iterator.hasNext()) {
         // Each ClipInfo carries only the file path, not the stored duration.
         String path = (String)iterator.next();
         ClipInfo clipInfo = new ClipInfo();
         clipInfo.setFilePath(path);
         clipInfos.add(clipInfo);
      }

      return (ArrayList)clipInfos;
   }

   public static int getIndex(String path) {
      Intrinsics.checkParameterIsNotNull(path, "path");
      Set keys = selectedPath.keySet();
      Intrinsics.checkExpressionValueIsNotNull(keys, "selectedPath.keys");
      // indexOf returns -1 for a path that is not selected, so the result is 0 in that case. For
      // keys a and b, getIndex(b) is 2.
      return CollectionsKt.indexOf(keys, path) + 1;
   }

   public static HashSet<Integer> getIndexs() {
      return indexs;
   }

   public static int getMax_selected_num() {
      return max_selected_num;
   }

   public static LinkedHashMap<String, Long> getSelectedPath() {
      return selectedPath;
   }

   public static ArrayList<MediaItem> getTemplateList() {
      Map paths = selectedPath;
      Collection templates = (Collection)(new ArrayList(paths.size()));
      Iterator iterator = paths.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         MediaItem item = new MediaItem();
         // Unlike getClipInfoList, each item here also carries the duration recorded by addItem.
         item.setFilePath((String)entry.getKey());
         item.setDuration(((Number)entry.getValue()).longValue());
         templates.add(item);
      }

      return (ArrayList)templates;
   }

   public static boolean isSingle() {
      return single;
   }

   public static boolean removeItem(String path) {
      Intrinsics.checkParameterIsNotNull(path, "path");
      boolean removed;
      // containsKey guards the remove, so an absent path returns false and the map is not changed.
      if(selectedPath.containsKey(path) && selectedPath.remove(path) != null) {
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }

   public static void setMax_selected_num(int maxSelectedNum) {
      max_selected_num = maxSelectedNum;
   }

   public static void setSingle(boolean single) {
      MediaSelectionManager.single = single;
   }
}
