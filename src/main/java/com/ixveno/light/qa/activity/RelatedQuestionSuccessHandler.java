/*
 * Handles a related-question response. A negative result sends its error message to the view; a
 * positive one delivers the list and, on the last page, also signals the end.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.RelatedQuestionBean;

final class RelatedQuestionSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final RelatedQuestionPresenterImpl presenter;

    @Override
    public Object invoke(Object o) {
        invoke((RelatedQuestionBean) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(RelatedQuestionBean it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // A negative result skips the list entirely and returns after reporting.
        if (!it.isResult()) {
            RelatedQuestionView relatedQuestionView = RelatedQuestionPresenterImpl.access$getMProxyView$p(this.presenter);
            String errorMsg = it.getErrorMsg();
            // Throws if a failed response has no error message.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(errorMsg, "it.errorMsg");
            relatedQuestionView.getDataFailed(errorMsg);
            return;
        }
        RelatedQuestionPresenterImpl.access$getMProxyView$p(this.presenter).getDataSuccess(it.getList());
        // The end is signalled after the data, so the view already holds the last page when told
        // there is no more.
        if (it.isEnd()) {
            RelatedQuestionPresenterImpl.access$getMProxyView$p(this.presenter).getDataEnd();
        }
    }

    RelatedQuestionSuccessHandler(RelatedQuestionPresenterImpl relatedQuestionPresenterImpl) {
        super(1);
        this.presenter = relatedQuestionPresenterImpl;
    }
}
