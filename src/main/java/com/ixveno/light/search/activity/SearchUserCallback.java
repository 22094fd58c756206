/*
 * Turns one page of user search results into StudyDiaryUserBO rows for the user search fragment
 * and drives the fragment adapter's load-more state. Each server item becomes one row. Its user
 * fields are copied across, and its attached content picks a media preview, stored in an
 * imageWithType whose type ends as "image", "video" or "null". A non-empty page goes to
 * setRecommendData and the load-more is marked complete. An empty page or an error sets
 * recommendResultIsEnd to true and ends or fails the load-more instead.
 */
package com.ixveno.light.search.activity;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.search.bean.HomeBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// 搜索用户列表回调
public final class SearchUserCallback extends BaseObserver<HomeBean> {
    /**
     * The fragment whose adapter, end flag, data and toasts both callbacks update.
     */
    final SearchUserFragment fragment;

    SearchUserCallback(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String errorMsg) {
        // checkParameterIsNotNull throws IllegalArgumentException on a null message before any
        // adapter or flag change, so none of the steps below run in that case.
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        // The adapter is told the page failed, the end flag is forced to true, and the generic
        // fetch error string is shown as a toast.
        fragment.getMAdapter().loadMoreFail();
        fragment.recommendResultIsEnd = true;
        fragment.showToast(R.string.err_get_data, false);
    }

    @Override
    public void onSuccess(HomeBean homeBean) {
        // A null response throws here, before the end flag is touched.
        Intrinsics.checkParameterIsNotNull(homeBean, "homeBean");
        // The flag first mirrors the server's isEnd value. The empty-page branch at the bottom
        // overrides it with true.
        fragment.recommendResultIsEnd = homeBean.isEnd();
        // getUserList must not be null, because size is called on it directly. With zero items,
        // the mapping loop is skipped entirely.
        if (homeBean.getUserList().size() > 0) {
            // Rows are appended in the same order as the server items.
            ArrayList<StudyDiaryUserBO> list = new ArrayList();
            for (HomeBean.Item userInfo : homeBean.getUserList()) {
                StudyDiaryUserBO bo = new StudyDiaryUserBO();
                // Each row starts with a new preview holder typed "null" with no list set. The
                // branches below replace the type only when the content carries usable media, so
                // an item with missing media keeps "null".
                bo.setImageList(new StudyDiaryUserBO.imageWithType());
                StudyDiaryUserBO.imageWithType imageListWithType = bo.getImageList();
                Intrinsics.checkExpressionValueIsNotNull(imageListWithType, "bo.imageList");
                imageListWithType.setType("null");

                // These checks throw if the item or its content is null. The exception leaves the
                // loop, so setRecommendData and loadMoreComplete are not reached and none of the
                // page's rows are shown.
                Intrinsics.checkExpressionValueIsNotNull(userInfo, "userInfo");
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                // For content type 8, a non-null, non-empty image list sets the type to "image"
                // and uses the content's own list as the preview. For example, three ImageBO
                // entries give type "image" with those three entries, while an empty list keeps
                // type "null".
                if (userInfo.getContent().getType() == 8) {
                    Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                    if (userInfo.getContent().getImageList() != null) {
                        Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                        if (userInfo.getContent().getImageList().size() > 0) {
                            StudyDiaryUserBO.imageWithType imageListWithType1 = bo.getImageList();
                            Intrinsics.checkExpressionValueIsNotNull(imageListWithType1, "bo.imageList");
                            imageListWithType1.setType("image");
                            StudyDiaryUserBO.imageWithType bo1 = bo.getImageList();
                            Intrinsics.checkExpressionValueIsNotNull(bo1, "bo.imageList");
                            Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                            // The list is cast to ArrayList, so at run time it must be one, or a
                            // ClassCastException stops the mapping.
                            bo1.setList((ArrayList) userInfo.getContent().getImageList());
                        }
                    }
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                    // For content type 9, the video, its cover and a non-empty cover url must all
                    // be present for the row to become "video". A missing link at any level leaves
                    // the type as "null".
                    if (userInfo.getContent().getType() == 9) {
                        Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                        if (userInfo.getContent().getVideo() != null) {
                            Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                            Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getVideo(), "userInfo.content.video");
                            // Each nesting level is tested for null before the next getter runs,
                            // so any intermediate object may be absent without causing an
                            // exception.
                            if (userInfo.getContent().getVideo().getCover() != null) {
                                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getVideo(), "userInfo.content.video");
                                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getVideo().getCover(), "userInfo.content.video.cover");
                                String url = userInfo.getContent().getVideo().getCover().getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    StudyDiaryUserBO.imageWithType videoImageListWithType = bo.getImageList();
                                    Intrinsics.checkExpressionValueIsNotNull(videoImageListWithType, "bo.imageList");
                                    videoImageListWithType.setType("video");
                                    StudyDiaryUserBO.imageWithType bo2 = bo.getImageList();
                                    Intrinsics.checkExpressionValueIsNotNull(bo2, "bo.imageList");
                                    // A new list is set before adding, so the cover image is its
                                    // single entry, and getList returns that same list.
                                    bo2.setList(new ArrayList<>());
                                    ArrayList<ImageBO> imageList = bo.getImageList().getList();
                                    Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                    Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getVideo(), "userInfo.content.video");
                                    imageList.add(userInfo.getContent().getVideo().getCover());
                                }
                            }
                        }
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                        // Content type 2 applies the type 8 rule to the image list of the nested
                        // feed and assigns that list without a cast.
                        if (userInfo.getContent().getType() == 2) {
                            Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                            if (userInfo.getContent().getFeed() != null) {
                                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed(), "userInfo.content.feed");
                                if (userInfo.getContent().getFeed().getImageList() != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                    Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed(), "userInfo.content.feed");
                                    if (userInfo.getContent().getFeed().getImageList().size() > 0) {
                                        StudyDiaryUserBO.imageWithType feedImageListWithType = bo.getImageList();
                                        Intrinsics.checkExpressionValueIsNotNull(feedImageListWithType, "bo.imageList");
                                        feedImageListWithType.setType("image");
                                        StudyDiaryUserBO.imageWithType bo3 = bo.getImageList();
                                        Intrinsics.checkExpressionValueIsNotNull(bo3, "bo.imageList");
                                        Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                        Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed(), "userInfo.content.feed");
                                        bo3.setList(userInfo.getContent().getFeed().getImageList());
                                    }
                                }
                            }
                        } else {
                            Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                            // Content type 4 applies the type 9 rule one level deeper, going
                            // through feed, then feed.video, then its cover.
                            if (userInfo.getContent().getType() == 4) {
                                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                if (userInfo.getContent().getFeed() != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                    Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed(), "userInfo.content.feed");
                                    if (userInfo.getContent().getFeed().getVideo() != null) {
                                        Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                        Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed(), "userInfo.content.feed");
                                        Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed().getVideo(), "userInfo.content.feed.video");
                                        if (userInfo.getContent().getFeed().getVideo().getCover() != null) {
                                            Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                            Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed(), "userInfo.content.feed");
                                            Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed().getVideo(), "userInfo.content.feed.video");
                                            Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed().getVideo().getCover(), "userInfo.content.feed.video.cover");
                                            String url1 = userInfo.getContent().getFeed().getVideo().getCover().getUrl();
                                            // A cover whose url is null or empty yields no
                                            // preview. The row keeps type "null" even though the
                                            // cover object exists.
                                            if (!TextUtils.isEmpty(url1)) {
                                                StudyDiaryUserBO.imageWithType videoFeedImageListWithType = bo.getImageList();
                                                Intrinsics.checkExpressionValueIsNotNull(videoFeedImageListWithType, "bo.imageList");
                                                videoFeedImageListWithType.setType("video");
                                                StudyDiaryUserBO.imageWithType bo4 = bo.getImageList();
                                                Intrinsics.checkExpressionValueIsNotNull(bo4, "bo.imageList");
                                                bo4.setList(new ArrayList<>());
                                                ArrayList<ImageBO> feedImageList = bo.getImageList().getList();
                                                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent(), "userInfo.content");
                                                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed(), "userInfo.content.feed");
                                                Intrinsics.checkExpressionValueIsNotNull(userInfo.getContent().getFeed().getVideo(), "userInfo.content.feed.video");
                                                feedImageList.add(userInfo.getContent().getFeed().getVideo().getCover());
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any other content type sets "null" again, matching the starting
                                // value, so such rows never get a list.
                                StudyDiaryUserBO.imageWithType baseImageListWithType = bo.getImageList();
                                Intrinsics.checkExpressionValueIsNotNull(baseImageListWithType, "bo.imageList");
                                baseImageListWithType.setType("null");
                            }
                        }
                    }
                }
                // User fields are copied for every item, whichever preview branch ran. Each check
                // throws if getUserInfo returns null, which affects the page the same way as a
                // null content.
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                bo.id = userInfo.getUserInfo().getId();
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                bo.avatar = userInfo.getUserInfo().getAvatar();
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                bo.categoryAlias = userInfo.getUserInfo().getCategoryAlias();
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                bo.department = userInfo.getUserInfo().getDepartment();
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                // The fans count is stored in its string form, so a count of 1200 becomes "1200".
                bo.setFansCount(String.valueOf(userInfo.getUserInfo().getFansCount()));
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                bo.gender = userInfo.getUserInfo().getGender();
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                bo.isFollow = userInfo.getUserInfo().isFollow();
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                bo.nickname = userInfo.getUserInfo().getNickname();
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                bo.setVerify(userInfo.getUserInfo().isVerify());
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                bo.type = userInfo.getUserInfo().getType();
                Intrinsics.checkExpressionValueIsNotNull(userInfo.getUserInfo(), "userInfo.userInfo");
                // This is the last field copied, and the row is appended to the page only after
                // every user field is set.
                bo.setStatusInfo(userInfo.getUserInfo().getStatusInfo());
                list.add(bo);
            }
            // The whole mapped page is handed to the fragment together with the server's end flag,
            // and only then is the adapter told the page finished loading.
            fragment.setRecommendData(list, homeBean.isEnd());
            fragment.getMAdapter().loadMoreComplete();
        } else {
            // An empty page ends loading whatever the server flag says. With isEnd false and zero
            // users, recommendResultIsEnd still becomes true and the adapter is told that loading
            // has ended.
            fragment.recommendResultIsEnd = true;
            fragment.getMAdapter().loadMoreEnd();
        }
    }
}
