/*
 * Builds transition picker data: a map of FilterItems keyed by id and an ordered list for the UI.
 * Four built-in transitions are made in code; asset transitions come from NvAssetManager, kept
 * only when their aspect ratio matches the timeline's. transition/transition_info.json maps asset
 * ids to "name,index" text that supplies fallback names and list positions. getTransitionList
 * calls getTransitionFilterMap, so one list build reads the JSON twice and queries the asset
 * manager once.
 */
package com.ixveno.light.timeline.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixveno.light.R;
import com.ixveno.light.download2.NvAssetManager;
import com.ixveno.light.download2.NvAsset;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.light.vlog.dataInfo.TimelineData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionFilters {

    public static String TRANSITION_INDEX = "TRANSITION_INDEX";
    /**
     * getTransitionFilterMap appends an asset id and ".png" to this to form a bundled transition's
     * cover URL.
     */
    public static String TRANSITION_PATH = "file:///android_asset/transition/";

    /**
     * readLine drops line breaks, which JSON does not need; an empty file skips Gson and leaves
     * the empty map, and an I/O or parse error is printed and the empty map is returned.
     */
    static HashMap<String, String> loadTransitionMap(Context context) {
        HashMap<String, String> map = new HashMap<>();
        try (InputStream inputStream = context.getAssets().open("transition/transition_info.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream)))
        {
            StringBuilder builder = new StringBuilder();
            String jsonStr = null;
            while ((jsonStr = reader.readLine()) != null)
            {
                builder.append(jsonStr);
            }
            if (!TextUtils.isEmpty(builder.toString()))
            {
                Gson gson = new Gson();
                map = gson.fromJson(builder.toString(), new StringMapTypeToken().getType());
            }
        }catch (IOException ex){
            ex.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return map;
    }

    /**
     * 根据transition_info.json和预置转场素材中的数据，组合出转场UI信息
     */
    public static HashMap<String, FilterItem> getTransitionFilterMap(Context context) {
        HashMap<String, FilterItem>  transitionFilterMap = new HashMap<String, FilterItem>();
        ArrayList<FilterItem> builtInfilterList = loadBuiltInTransitions();
        // Built-ins go in first under their filter ids, so an asset with the same id replaces its
        // entry below.
        if(builtInfilterList!=null && builtInfilterList.size()>0)
        {
            for(FilterItem filterItem: builtInfilterList)
            {
                transitionFilterMap.put(filterItem.getFilterId(), filterItem);
            }
        }

        //获取asset
        NvAssetManager.getInstance().searchReservedAssets(5,"transition");
        NvAssetManager assetFetcher = NvAssetManager.getInstance();
        ArrayList<NvAsset> transitionList = assetFetcher.getUsableAssets(5,
                31,
                0);

        HashMap<String, String> transitionMap = loadTransitionMap(context);
        int makeRatio = TimelineData.instance().getMakeRatio();
        for(NvAsset asset :transitionList)
        {
            // Ratios are combined bitwise: an asset is kept only if it shares a bit with the
            // timeline's ratio, e.g. asset 3 and make ratio 4 give 0 and it is skipped, while 6
            // and 4 give 4 and it is kept.
            if ((asset.aspectRatio &  makeRatio) == 0)
            {
                continue;
            }
            FilterItem filterItem = new FilterItem();
            if(asset.isBundled)
            {
                filterItem.setFilterMode(FilterItem.FILTERMODE_BUNDLE);
                //更新个icon地址
                String packageIconUrl = TRANSITION_PATH + asset.id + "";
                asset.coverUrl = packageIconUrl + ".png";
            }else
            {
                filterItem.setFilterMode(FilterItem.FILTERMODE_PACKAGE);
            }
            // The asset's own name wins; otherwise the first comma field of its JSON entry is
            // used, e.g. "Spin,3" gives Spin; the last branch keeps the asset's empty name, so the
            // item is still added.
            if(!TextUtils.isEmpty(asset.name)){
                filterItem.setFilterName(asset.name);
            }else if(transitionMap!=null && !TextUtils.isEmpty(transitionMap.get(asset.id)))
            {
                String nameAndIndex = transitionMap.get(asset.id);
                String[] items = nameAndIndex.split(",");
                if(items!=null && items.length >= 1){
                    filterItem.setFilterName(items[0]);
                }
            }else
            {
                filterItem.setFilterName(asset.name);
            }
            filterItem.setPackageId(asset.id);
            filterItem.setImageUrl(asset.coverUrl);
            transitionFilterMap.put(asset.id, filterItem );
        }
        return transitionFilterMap;
    }

    /**
     * Slot 0 is the no-transition item, then one blank FilterItem per JSON entry, then the
     * built-ins; with 3 JSON entries slots 1 to 3 are blank and built-ins sit at 4 to 7. Each JSON
     * entry with exactly two fields whose asset survived the ratio filter replaces the slot at its
     * index; other slots stay blank.
     */
    public static ArrayList<FilterItem> getTransitionList(Context context) {
        ArrayList<FilterItem> transitionFilterList = new ArrayList<FilterItem>();
        FilterItem filterItemNo = new FilterItem();
        filterItemNo.setFilterMode(FilterItem.FILTERMODE_NO);
        filterItemNo.setFilterName(context.getString(R.string.transition_none));
        transitionFilterList.add(filterItemNo);
        //从可下载列表加入和可下载列表索引位置填充好
        HashMap<String, String> transitionMap = loadTransitionMap(context);

        int downloadCount = transitionMap.size();
        //目前数量是可下载转场和1个none（无转场项）的数量
        for(int i = 0; i< downloadCount; i++)
        {
            FilterItem none = new FilterItem();
            transitionFilterList.add(none);
        }
        //接着加入本地的内置转场
        ArrayList<FilterItem> bultinFilterList = loadBuiltInTransitions();
        if(bultinFilterList!=null && bultinFilterList.size()>0){
            transitionFilterList.addAll(bultinFilterList);
        }
        int dFilterCount = transitionFilterList.size();

        HashMap<String, FilterItem> transitionFilterMap = getTransitionFilterMap(context);
        //从索引哈希表中，找出相应的索引位置，填充
        for (Map.Entry<String, String> entry : transitionMap.entrySet()) {
            String assetId = entry.getKey();
            //填充的ui数组索引
            if(TextUtils.isEmpty(assetId) || transitionMap==null || TextUtils.isEmpty(transitionMap.get(assetId))){
                continue;
            }
            String nameAndIndex = transitionMap.get(entry.getKey());
            String[] items = nameAndIndex.split(",");
            if(items==null || items.length!=2)
            {
                continue;
            }
            // The index must be a decimal number within the list, or parseInt or set below throws.
            int dataIndex = Integer.parseInt(items[1]);

            // An entry whose asset was filtered out or absent leaves its blank placeholder.
            if(transitionFilterMap==null || transitionFilterMap.get(assetId)==null){
                continue;
            }

            transitionFilterList.set(dataIndex, transitionFilterMap.get(assetId));
        }
        return transitionFilterList;
    }

    /**
     * Returns the four built-ins in fixed order with drawable icons; their filter ids also serve
     * as keys in getTransitionFilterMap.
     */
    private static ArrayList<FilterItem> loadBuiltInTransitions() {
        ArrayList<FilterItem> bulitInfilterList = new ArrayList<FilterItem>();
        //内置转场1
        FilterItem filterItem1 = new FilterItem();
        filterItem1.setFilterId("Dip To White");
        filterItem1.setFilterName("白场过渡");
        filterItem1.setFilterMode(FilterItem.FILTERMODE_BUILTIN);
        filterItem1.setImageId(R.drawable.transition_dip_to_white);
        bulitInfilterList.add(filterItem1);
        //内置转场2
        FilterItem filterItem2 = new FilterItem();
        filterItem2.setFilterId("Dip To Black");
        filterItem2.setFilterName("黑场过渡");
        filterItem2.setFilterMode(FilterItem.FILTERMODE_BUILTIN);
        filterItem2.setImageId(R.drawable.transition_dip_to_black );
        bulitInfilterList.add(filterItem2);
        //内置转场3
        FilterItem filterItem3 = new FilterItem();
        filterItem3.setFilterId("Turning");
        filterItem3.setFilterName("翻转");
        filterItem3.setFilterMode(FilterItem.FILTERMODE_BUILTIN);
        filterItem3.setImageId(R.drawable.transition_turning);
        bulitInfilterList.add(filterItem3);
        //内置转场4
        FilterItem filterItem4 = new FilterItem();
        filterItem4.setFilterId("Fade");
        filterItem4.setFilterName("渐变");
        filterItem4.setFilterMode(FilterItem.FILTERMODE_BUILTIN);
        filterItem4.setImageId(R.drawable.transition_fade);
        bulitInfilterList.add(filterItem4);
        return bulitInfilterList;
    }
}
