package com.ixveno.light.vlog.mediaalbum.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0010\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B-\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\u0006\u0012\u0006\u0010\t\u001a\u00020\u0006\u0012\u0006\u0010\n\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u000bJ\b\u0010\u0016\u001a\u00020\u0017H\u0016J\u0018\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\u0017H\u0016R\u0011\u0010\n\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u001a\u0010\t\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\r\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\b\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\r\"\u0004\b\u0012\u0010\u0010R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\rR\u001a\u0010\u0007\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\r\"\u0004\b\u0015\u0010\u0010\u00a8\u0006\u001c"},
   d2 = {"Lcom/ixveno/light/vlog/mediaalbum/bean/AlbumBO;", "Landroid/os/Parcelable;", "parcel", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "id", "", "path", "displayName", "count", "bucketId", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "getBucketId", "()Ljava/lang/String;", "getCount", "setCount", "(Ljava/lang/String;)V", "getDisplayName", "setDisplayName", "getId", "getPath", "setPath", "describeContents", "", "writeToParcel", "", "flags", "CREATOR", "app_csfRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public final class AlbumBO implements Parcelable {
   public static final AlbumBO.CREATOR CREATOR = new AlbumBO.CREATOR((DefaultConstructorMarker)null);
   private static String ALBUM_ID_ALL = String.valueOf(-1);
   private static String ALBUM_NAME_ALL = "All";
   private final String bucketId;
   private String count;
   private String displayName;
   private final String id;
   private String path;

   static {
      ALBUM_ID_ALL = String.valueOf(-1);
      ALBUM_NAME_ALL = "All";
   }

   public AlbumBO(String id, String path, String displayName, String count, String bucketId) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(path, "path");
      Intrinsics.checkParameterIsNotNull(displayName, "displayName");
      Intrinsics.checkParameterIsNotNull(count, "count");
      Intrinsics.checkParameterIsNotNull(bucketId, "bucketId");
      this.id = id;
      this.path = path;
      this.displayName = displayName;
      this.count = count;
      this.bucketId = bucketId;
   }

   public AlbumBO(Parcel parcel) {
      this(readNonNullString(checkParcel(parcel)), readNonNullString(parcel), readNonNullString(parcel), readNonNullString(parcel), readNonNullString(parcel));
   }

   // Validates the parcel before the first value is read from it.
   private static Parcel checkParcel(Parcel parcel) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      return parcel;
   }

   private static String readNonNullString(Parcel parcel) {
      String value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      return value;
   }

   @Override
   public int describeContents() {
      Log.e("123", "123");
      return 0;
   }

   public final String getBucketId() {
      return this.bucketId;
   }

   public final String getCount() {
      return this.count;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public final String getId() {
      return this.id;
   }

   public final String getPath() {
      return this.path;
   }

   public final void setCount(String count) {
      Intrinsics.checkParameterIsNotNull(count, "<set-?>");
      this.count = count;
   }

   public final void setDisplayName(String displayName) {
      Intrinsics.checkParameterIsNotNull(displayName, "<set-?>");
      this.displayName = displayName;
   }

   public final void setPath(String path) {
      Intrinsics.checkParameterIsNotNull(path, "<set-?>");
      this.path = path;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.id);
      parcel.writeString(this.path);
      parcel.writeString(this.displayName);
      parcel.writeString(this.count);
      parcel.writeString(this.bucketId);
   }

   public static final AlbumBO valueOf(Cursor cursor) {
      return CREATOR.valueOf(cursor);
   }

   public static final class CREATOR implements Parcelable.Creator<AlbumBO> {
      private CREATOR() {
      }

      public CREATOR(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public AlbumBO createFromParcel(Parcel parcel) {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         return new AlbumBO(parcel);
      }

      public final String getALBUM_ID_ALL() {
         return AlbumBO.ALBUM_ID_ALL;
      }

      public final String getALBUM_NAME_ALL() {
         return AlbumBO.ALBUM_NAME_ALL;
      }

      @Override
      public AlbumBO[] newArray(int size) {
         return new AlbumBO[size];
      }

      public final AlbumBO valueOf(Cursor cursor) {
         Intrinsics.checkParameterIsNotNull(cursor, "cursor");
         CREATOR companion = AlbumBO.CREATOR;
         String id = cursor.getString(0);
         Intrinsics.checkExpressionValueIsNotNull(id, "cursor.getString(0)");
         String path = cursor.getString(1);
         Intrinsics.checkExpressionValueIsNotNull(path, "cursor.getString(1)");
         String column = cursor.getString(2);
         String displayName = column;
         if(column == null) {
            displayName = "";
         }

         String count = cursor.getString(3);
         Intrinsics.checkExpressionValueIsNotNull(count, "cursor.getString(3)");
         column = cursor.getString(4);
         Intrinsics.checkExpressionValueIsNotNull(column, "cursor.getString(4)");
         return new AlbumBO(id, path, displayName, count, column);
      }
   }
}
