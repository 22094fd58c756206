/*
 * Country picker: it builds the list from a string-array resource, tags each name with an
 * upper-case initial, or "#", taken from CharacterParser.getSelling, sorts it with
 * SortLetterComparator and shows it in a RecyclerView. The SectionIndexer methods map between
 * those initials and list positions. The close button, side bar, item clicks and scrolling are
 * handled by separate listener classes. A back press returns RESULT_CANCELED with no selection.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.bean.CountryCodeBean;
import com.ixveno.light.widget.country.CharacterParser;
import com.ixveno.light.widget.country.CountryCodeAdapter;
import com.ixveno.light.widget.country.SideBar;
import com.ixveno.light.widget.country.SortLetterComparator;
import com.ixveno.lightlibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCodeActivity extends BaseActivity implements SectionIndexer {

    /** 汉字转拼音*/
    private CharacterParser characterParser;
    /** 存储国家数据*/
    List<CountryCodeBean> countryCodes;
    /** 选择国家适配器*/
    CountryCodeAdapter adapter;
    /** 右侧字母索引栏*/
    private SideBar sideBar;
    /** 文本显示*/
    private TextView dialogText;
    /** 关闭键*/
    private View backView;
    /** 列表切换字母文本*/
    TextView titleCatalog;
    /** 列表切换布局*/
    LinearLayout titleLayout;
    /** 标题文本*/
    private TextView titleText;
    /** 国家列表*/
    RecyclerView countryList;
    /** 选择的位置*/
    int selectedPosition = -1;
    /** 按首字母排序*/
    private SortLetterComparator pinyinComparator;

    @Override
    public String getTag() {
        return "选择国家";
    }

    private void initViews() {
        titleLayout = findViewById(R.id.title_layout);
        titleCatalog = findViewById(R.id.title_layout_catalog);
        titleText = findViewById(R.id.activity_banner_title_tv);
        backView = findViewById(R.id.activity_banner_back_ll);

        // The parser must exist before toCountryCodeBeans runs below, since it is called for every
        // name.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new SortLetterComparator();
        sideBar = findViewById(R.id.sidrbar);
        dialogText = findViewById(R.id.dialog);
        sideBar.setTextView(dialogText);

        backView.setOnClickListener(new CountryCodeCancelClickListener(this));
        sideBar.setOnTouchingLetterChangedListener(new CountryCodeSideBarListener(this));

        countryList = findViewById(R.id.country_lvcountry);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        countryList.setLayoutManager(layoutManager);

        countryCodes = toCountryCodeBeans(getResources().getStringArray(R.array.date));

        titleText.setText(R.string.str_country);
        // Sorting happens before the adapter is built, so adapter positions and countryCodes
        // indexes agree, which both section methods rely on.
        Collections.sort(countryCodes, pinyinComparator);
        adapter = new CountryCodeAdapter(this, countryCodes);
        adapter.setOnItemClickListener(new CountryCodeItemClickListener(this));
        countryList.setAdapter(adapter);
        countryList.addOnScrollListener(new CountryCodeScrollListener(this));
    }

    /**
     * Linear scan returning the first index whose upper-cased initial equals the section char; for
     * example, section 'C' (67) gives the first C entry, and a letter that no entry starts with
     * gives -1.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < countryCodes.size(); i++) {
            String sortStr = countryCodes.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the initial as its char code, e.g. "#" gives 35 and "A" gives 65, the same
        // values getPositionForSection compares against.
        return countryCodes.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // An empty intent with RESULT_CANCELED tells the caller that nothing was chosen.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        setFullScreen(false);
        setStatusBarColor(Color.parseColor("#f7f7f7"));
        initViews();
    }

    /**
     * Only the first character of each name's spelling is used: a spelling starting with 'b' files
     * under "B", while one starting with a digit or symbol files under "#".
     */
    private List<CountryCodeBean> toCountryCodeBeans(String[] data) {
        List<CountryCodeBean> mSortList = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            CountryCodeBean countryCodeBean = new CountryCodeBean();
            countryCodeBean.setName(data[i]);

            String pinyin = characterParser.getSelling(data[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                countryCodeBean.setSortLetters(sortString.toUpperCase());
            } else {
                countryCodeBean.setSortLetters("#");
            }
            mSortList.add(countryCodeBean);
        }

        return mSortList;
    }
}
