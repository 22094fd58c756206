package com.ixveno.light.search.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.CommonEvent.CommonEventPresenter;
import com.ixveno.light.databinding.ItemSearchUserBinding;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.BindingUrlImageView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u000f\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u001a\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00032\b\u0010\f\u001a\u0004\u0018\u00010\u0002H\u0014R\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\r"}, d2 = {"Lcom/ixveno/light/search/adapter/SearchResultUserListAdapter;", "Lcom/ixveno/lightlibrary/base/BaseAdapter;", "Lcom/ixveno/lightlibrary/bean/diary/StudyDiaryUserBO;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "mPresenter", "Lcom/ixveno/light/activity/diary/CommonEvent/CommonEventPresenter;", "(Lcom/ixveno/light/activity/diary/CommonEvent/CommonEventPresenter;)V", "getMPresenter", "()Lcom/ixveno/light/activity/diary/CommonEvent/CommonEventPresenter;", "convert", "", "helper", "item", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class SearchResultUserListAdapter extends BaseAdapter<StudyDiaryUserBO, BaseViewHolder> {
    private final CommonEventPresenter mPresenter;

    public SearchResultUserListAdapter(CommonEventPresenter mPresenter) {
        super(R.layout.item_search_user, null);
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudyDiaryUserBO studyDiaryUserBO) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        ItemSearchUserBinding itemSearchUserBinding = (ItemSearchUserBinding) DataBindingUtil.bind(baseViewHolder.itemView);
        if (itemSearchUserBinding != null) {
            itemSearchUserBinding.setUserInfo(studyDiaryUserBO);
        }
        StatefulHeadView statefulHeadView = (StatefulHeadView) baseViewHolder.getView(R.id.iv_avatar);
        if (studyDiaryUserBO == null) {
            Intrinsics.throwNpe();
        }
        statefulHeadView.setParams(StatefulHeadView.StatefulHeadBuilder.init(studyDiaryUserBO.id).centerImgUrl(studyDiaryUserBO.avatar).centerImgWidth(ScreenUtils.dip2px(getContext(), 40.0f)).spreadLineData(new LineDataBO(ScreenUtils.dip2px(getContext(), 40.0f), ScreenUtils.dip2px(getContext(), 46.0f))).staticLineData(new LineDataBO(ScreenUtils.dip2px(getContext(), 40.0f), ScreenUtils.dip2px(getContext(), 40.0f))).statusInfo(studyDiaryUserBO.getStatusInfo()).addDaoyouSign(true).addVerifySign(true).isVerify(studyDiaryUserBO.isVerify()).over());
        BindingUrlImageView firstImageView = (BindingUrlImageView) baseViewHolder.getView(R.id.iv1);
        BindingUrlImageView secondImageView = (BindingUrlImageView) baseViewHolder.getView(R.id.iv2);
        BindingUrlImageView thirdImageView = (BindingUrlImageView) baseViewHolder.getView(R.id.iv3);
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_images);
        BindingUrlImageView videoCoverView = (BindingUrlImageView) baseViewHolder.getView(R.id.iv_video_cover);
        videoCoverView.setShapeType("rect");
        firstImageView.setShapeType("rect");
        secondImageView.setShapeType("rect");
        thirdImageView.setShapeType("rect");
        StudyDiaryUserBO.imageWithType imageList = studyDiaryUserBO.getImageList();
        Intrinsics.checkExpressionValueIsNotNull(imageList, "item.imageList");
        if (Intrinsics.areEqual(imageList.getType(), "image")) {
            videoCoverView.setVisibility(View.GONE);
            StudyDiaryUserBO.imageWithType imageList2 = studyDiaryUserBO.getImageList();
            Intrinsics.checkExpressionValueIsNotNull(imageList2, "item.imageList");
            ArrayList<ImageBO> list = imageList2.getList();
            if (list != null) {
                if (list.size() >= 1) {
                    linearLayout.setVisibility(View.VISIBLE);
                    firstImageView.setVisibility(View.VISIBLE);
                    ImageBO imageBO = (ImageBO) list.get(0);
                    Intrinsics.checkExpressionValueIsNotNull(imageBO, "this[0]");
                    String url = imageBO.getUrl();
                    Intrinsics.checkExpressionValueIsNotNull(url, "this[0].url");
                    firstImageView.setImageUrl(url);
                    if (list.size() >= 2) {
                        secondImageView.setVisibility(View.VISIBLE);
                        ImageBO imageBO2 = (ImageBO) list.get(1);
                        Intrinsics.checkExpressionValueIsNotNull(imageBO2, "this[1]");
                        String url2 = imageBO2.getUrl();
                        Intrinsics.checkExpressionValueIsNotNull(url2, "this[1].url");
                        secondImageView.setImageUrl(url2);
                        if (list.size() >= 3) {
                            thirdImageView.setVisibility(View.VISIBLE);
                            ImageBO imageBO3 = (ImageBO) list.get(2);
                            Intrinsics.checkExpressionValueIsNotNull(imageBO3, "this[2]");
                            String url3 = imageBO3.getUrl();
                            Intrinsics.checkExpressionValueIsNotNull(url3, "this[2].url");
                            thirdImageView.setImageUrl(url3);
                        } else {
                            thirdImageView.setVisibility(View.GONE);
                        }
                    } else {
                        thirdImageView.setVisibility(View.GONE);
                        secondImageView.setVisibility(View.GONE);
                    }
                } else {
                    linearLayout.setVisibility(View.GONE);
                    firstImageView.setVisibility(View.GONE);
                    thirdImageView.setVisibility(View.GONE);
                    secondImageView.setVisibility(View.GONE);
                }
                if (list != null) {
                    return;
                }
            }
            linearLayout.setVisibility(View.GONE);
            thirdImageView.setVisibility(View.GONE);
            secondImageView.setVisibility(View.GONE);
            firstImageView.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.GONE);
        StudyDiaryUserBO.imageWithType imageList3 = studyDiaryUserBO.getImageList();
        Intrinsics.checkExpressionValueIsNotNull(imageList3, "item.imageList");
        ArrayList<ImageBO> list2 = imageList3.getList();
        if (list2 != null) {
            if (list2.size() >= 1) {
                videoCoverView.setVisibility(View.VISIBLE);
                ImageBO imageBO4 = (ImageBO) list2.get(0);
                Intrinsics.checkExpressionValueIsNotNull(imageBO4, "this[0]");
                String url4 = imageBO4.getUrl();
                Intrinsics.checkExpressionValueIsNotNull(url4, "this[0].url");
                videoCoverView.setImageUrl(url4);
            } else {
                videoCoverView.setVisibility(View.GONE);
            }
        } else {
            videoCoverView.setVisibility(View.GONE);
        }
    }

    public final CommonEventPresenter getMPresenter() {
        return this.mPresenter;
    }
}
