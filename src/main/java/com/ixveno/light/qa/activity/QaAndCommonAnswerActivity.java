package com.ixveno.light.qa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.im.TextViewExtensionsKt;
import com.ixveno.light.network.QaRepository;
import com.ixveno.lightlibrary.base.BaseActivity;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(bv = {1, 0, 3},
   d1 = {"\u0000)\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003*\u0001\u0004\u0018\u0000 \u000e2\u00020\u0001:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\b\u0010\b\u001a\u00020\tH\u0002J\u0012\u0010\n\u001a\u00020\t2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0014J\b\u0010\r\u001a\u00020\tH\u0002R\u0010\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0005\u00a8\u0006\u000f"},
   d2 = {"Lcom/ixveno/light/qa/activity/QaAndCommonAnswerActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mOnClick", "com/ixveno/light/qa/activity/QaAndCommonAnswerActivity$mOnClick$1", "Lcom/ixveno/light/qa/activity/QaAndCommonAnswerActivity$mOnClick$1;", "getTag", "", "initView", "", "onCreate", "arg0", "Landroid/os/Bundle;", "requestAdd", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class QaAndCommonAnswerActivity extends BaseActivity {
   private final QaAndCommonAnswerClickListener mOnClick = new QaAndCommonAnswerClickListener(this);
   public static final QaAndCommonAnswerActivity.Launcher Companion = new QaAndCommonAnswerActivity.Launcher((DefaultConstructorMarker)null);
   private HashMap _$_findViewCache;

   private final void initView() {
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(this.mOnClick);
      ((TextView)this._$_findCachedViewById(ViewIds.tv_confirm)).setOnClickListener(this.mOnClick);
      EditText input = (EditText)this._$_findCachedViewById(ViewIds.et_input);
      Intrinsics.checkExpressionValueIsNotNull(input, "et_input");
      TextViewExtensionsKt.setOnTextChanged(input, new Function1() {
         @Override
         public Object invoke(Object text) {
            this.invoke((CharSequence)text);
            return Unit.INSTANCE;
         }

         public final void invoke(CharSequence it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            TextView confirmView = (TextView)QaAndCommonAnswerActivity.this._$_findCachedViewById(ViewIds.tv_confirm);
            Intrinsics.checkExpressionValueIsNotNull(confirmView, "tv_confirm");
            confirmView.setActivated(it.length() > 0);
            TextView wordNumView = (TextView)QaAndCommonAnswerActivity.this._$_findCachedViewById(ViewIds.tv_word_num);
            Intrinsics.checkExpressionValueIsNotNull(wordNumView, "tv_word_num");
            StringBuilder builder = new StringBuilder();
            builder.append(it.length());
            builder.append("/20");
            wordNumView.setText(builder.toString());
         }
      });
   }

   final void requestAdd() {
      QaRepository repository = QaRepository.INSTANCE;
      String qaContent = this.getIntent().getStringExtra("qaContent");
      Intrinsics.checkExpressionValueIsNotNull(qaContent, "intent.getStringExtra(\"qaContent\")");
      EditText input = (EditText)this._$_findCachedViewById(ViewIds.et_input);
      Intrinsics.checkExpressionValueIsNotNull(input, "et_input");
      Editable text = input.getText();
      Intrinsics.checkExpressionValueIsNotNull(text, "et_input.text");
      repository.addCommonAnswer(this, qaContent, StringsKt.trim(text).toString(), new QaAndCommonAnswerFinishHandler(this));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_add_common_answer);
      this.initView();
   }

   @Override
   public String getTag() {
      return " 添加常用回答页";
   }

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   // Caches view lookups by id.
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public static final class Launcher {
      public final void launch(Activity context, String qaContent) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(qaContent, "qaContent");
         Intent intent = new Intent(context, QaAndCommonAnswerActivity.class);
         intent.putExtra("qaContent", qaContent);
         context.startActivityForResult(intent, 0);
      }

      private Launcher() {
      }

      public Launcher(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
