package com.ixveno.lightlibrary.util;

import com.airbnb.lottie.LottieAnimationView;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00102\u00020\u0001:\u0002\u0010\u0011B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0007J\u000e\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rJ\u0006\u0010\u000e\u001a\u00020\u000bJ\u0006\u0010\u000f\u001a\u00020\u000bR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\t\u00a8\u0006\u0012"}, d2 = {"Lcom/ixveno/lightlibrary/utils/LotLikeAnimUtils;", "", "view", "Lcom/airbnb/lottie/LottieAnimationView;", "likeAnimJson", "", "unLikeAnimJson", "(Lcom/airbnb/lottie/LottieAnimationView;Ljava/lang/String;Ljava/lang/String;)V", "getView", "()Lcom/airbnb/lottie/LottieAnimationView;", "initLotView", "", "state", "Lcom/ixveno/lightlibrary/utils/LotLikeAnimUtils$LikeStatus;", "like", "unLike", "Companion", "LikeStatus", "lightlibrary_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class LotLikeAnimUtils {
    public static final Companion Companion = new Companion(null);
    private final String likeAnimJson;
    private final String unLikeAnimJson;
    private final LottieAnimationView view;

    public static final class Companion {
        private Companion() {
        }

        public final void commonLike(LottieAnimationView view, String json) {
            view.setAnimation(json);
            view.playAnimation();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public enum LikeStatus {
        LIKE,
        UNLIKE
    }

    public final LottieAnimationView getView() {
        return this.view;
    }

    public LotLikeAnimUtils(LottieAnimationView view, String likeAnimJson, String unLikeAnimJson) {
        this.view = view;
        this.likeAnimJson = likeAnimJson;
        this.unLikeAnimJson = unLikeAnimJson;
    }

    public final void initLotView(LikeStatus state) {
        this.view.setProgress(0.0f);
        if (state == LikeStatus.LIKE) {
            this.view.setAnimation(this.likeAnimJson);
            this.view.setProgress(1.0f);
            return;
        }
        this.view.setAnimation(this.unLikeAnimJson);
        this.view.setProgress(1.0f);
    }

    public final void like() {
        this.view.setAnimation(this.likeAnimJson);
        this.view.playAnimation();
    }

    public final void unLike() {
        this.view.setAnimation(this.unLikeAnimJson);
        this.view.playAnimation();
    }

    public static final void commonLike(LottieAnimationView lottieAnimationView, String json) {
        Companion.commonLike(lottieAnimationView, json);
    }
}
