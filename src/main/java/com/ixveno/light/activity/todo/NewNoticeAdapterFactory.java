/*
 * Stateless singleton supplier that creates a fresh notice adapter on each call, with the
 * new-notice flag set to true.
 */
package com.ixveno.light.activity.todo;

import com.ixveno.light.adapter.notice.NoticeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewNoticeAdapterFactory extends Lambda<NoticeAdapter> implements Function0<NoticeAdapter> {
   /**
    * Created once in the static initializer. The factory captures nothing, so this one instance
    * can serve every caller.
    */
   public static final NewNoticeAdapterFactory INSTANCE;

   @Override
   public final NoticeAdapter invoke() {
      NoticeAdapter adapter = new NoticeAdapter();
      adapter.setMIsNewNotice(true);
      return adapter;
   }

   static {
      INSTANCE = new NewNoticeAdapterFactory();
   }

   NewNoticeAdapterFactory() {
      super(0);
   }
}
