/*
 * Binds country-code beans to list rows and works as a SectionIndexer so a letter index can jump
 * to a group. Each bean's name holds a title and a dial code joined by "+". convert splits the
 * name into the two text views. The first row of each sort-letter group also shows that letter as
 * a header. The adapter keeps its own reference to the list for the indexer methods, and
 * updateListView swaps it together with the base adapter's data so the two stay in step.
 */
package com.ixveno.light.widget.country;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.CountryCodeBean;

import java.util.List;

/**
 * 国家区号列表适配器
 */
public class CountryCodeAdapter extends BaseQuickAdapter<CountryCodeBean, BaseViewHolder> implements SectionIndexer, LoadMoreModule, UpFetchModule {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 国家区号列表
     */
    private List<CountryCodeBean> beans = null;

    /**
     * 构造方法
     *
     * @param mContext 上下文
     * @param list     数据源
     */
    public CountryCodeAdapter(Context mContext, List<CountryCodeBean> list) {
        super(R.layout.country_code_item, list);
        context = mContext;
        beans = list;
    }

    /**
     * Holds the three row views that convert looks up; a new holder is made on every bind and is
     * not cached on the row.
     */
    static final class ItemHolder {
        TextView titleView;
        TextView codeView;
        TextView catalogView;
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryCodeBean bean) {
        ItemHolder itemHolder = new ItemHolder();
        itemHolder.titleView = holder.getView(R.id.title);
        itemHolder.codeView = holder.getView(R.id.title_code);
        itemHolder.catalogView = holder.getView(R.id.catalog);

        // beans is indexed with this adapter position, so the position must equal the bean's index
        // in beans.
        final int position = holder.getAdapterPosition();
        //得到当前位置对应的分类首字母
        int section = getSectionForPosition(position);

        // A row shows the header only if it is the first index with its letter; with letters A, A,
        // B, row 2 finds itself for 'B' and shows "B", while row 1 finds row 0 and hides it.
        if (position == getPositionForSection(section)) {
            //该分类的第一项显示首字母标签
            itemHolder.catalogView.setVisibility(View.VISIBLE);
            itemHolder.catalogView.setText(bean.getSortLetters());
        } else {
            itemHolder.catalogView.setVisibility(View.GONE);
        }

        // For a name such as "Name+86", the title becomes "Name" and the code "+86"; a name with
        // no "+" yields one element, and nameArray[1] then throws ArrayIndexOutOfBoundsException.
        String[] nameArray = beans.get(position).getName().split("\\+");
        //对应的项的title
        itemHolder.titleView.setText(nameArray[0]);
        itemHolder.codeView.setText("+" + nameArray[1]);
    }

    public int getCount() {
        return beans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 传入对应字母的ASCII的int值得到查询的数字
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first bean whose upper-cased sort letter has the char code given,
        // e.g. 66 for 'B'; returns -1 when no bean matches, and an empty sort string throws at
        // charAt(0).
        for (int i = 0; i < getCount(); i++) {
            String sortStr = beans.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 传入位置得到对应数据首字母的char值
     */
    @Override
    public int getSectionForPosition(int i) {
        // Returns the char code of the first sort letter, e.g. "B" gives 66, the value
        // getPositionForSection takes back.
        return beans.get(i).getSortLetters().charAt(0);
    }

    /**
     * 替换数据源并刷新列表
     */
    public void updateListView(List<CountryCodeBean> list) {
        // beans is replaced first so the indexer methods read the same list that setNewData hands
        // to the base adapter.
        beans = list;
        setNewData(list);
        notifyDataSetChanged();
    }
}
