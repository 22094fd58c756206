package com.ixveno.light.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u001f\u0018\u00002\u00020\u0001B]\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0003\u0012\u0006\u0010\u0007\u001a\u00020\u0003\u0012\u0006\u0010\b\u001a\u00020\u0003\u0012\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00050\n\u0012\u0006\u0010\u000b\u001a\u00020\u0003\u0012\u0006\u0010\f\u001a\u00020\u0003\u0012\u0006\u0010\r\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u000e\u001a\u00020\u000f\u00a2\u0006\u0002\u0010\u0010R\u001a\u0010\b\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0012\"\u0004\b\u0016\u0010\u0014R\u001a\u0010\u000e\u001a\u00020\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u0014\u0010\u001a\u001a\u00020\u00038VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001b\u0010\u0012R\u001a\u0010\f\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u0012\"\u0004\b\u001d\u0010\u0014R\u001a\u0010\u000b\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u0012\"\u0004\b\u001f\u0010\u0014R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010!\"\u0004\b\"\u0010#R \u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00050\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b$\u0010%\"\u0004\b&\u0010'R\u001a\u0010\u0006\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010\u0012\"\u0004\b)\u0010\u0014R\u001a\u0010\u0007\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b*\u0010\u0012\"\u0004\b+\u0010\u0014R\u001a\u0010\r\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b,\u0010!\"\u0004\b-\u0010#\u00a8\u0006.", d2 = {"Lcom/ixveno/light/bean/ProductPackage;", "Lcom/chad/library/adapter/base/entity/MultiItemEntity;", "id", "", "name", "", "price", "seat_count", "duration", "payment_power", "", "max_seat", "max_duration", "show_more", "isSelected", "", "(ILjava/lang/String;IIILjava/util/List;IILjava/lang/String;Z)V", "getDuration", "()I", "setDuration", "(I)V", "getId", "setId", "()Z", "setSelected", "(Z)V", "itemType", "getItemType", "getMax_duration", "setMax_duration", "getMax_seat", "setMax_seat", "getName", "()Ljava/lang/String;", "setName", "(Ljava/lang/String;)V", "getPayment_power", "()Ljava/util/List;", "setPayment_power", "(Ljava/util/List;)V", "getPrice", "setPrice", "getSeat_count", "setSeat_count", "getShow_more", "setShow_more", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class ProductPackage implements MultiItemEntity {
    private int id;
    private String name;
    private int price;
    private int seat_count;
    private int duration;
    private List<String> payment_power;
    private int max_seat;
    private int max_duration;
    private String show_more;
    private boolean isSelected;

    public ProductPackage(int id, String name, int price, int seat_count, int duration, List<String> payment_power, int max_seat, int max_duration, String show_more, boolean isSelected) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(payment_power, "payment_power");
        Intrinsics.checkParameterIsNotNull(show_more, "show_more");
        this.id = id;
        this.name = name;
        this.price = price;
        this.seat_count = seat_count;
        this.duration = duration;
        this.payment_power = payment_power;
        this.max_seat = max_seat;
        this.max_duration = max_duration;
        this.show_more = show_more;
        this.isSelected = isSelected;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public int getItemType() {
        return (this.id == 0) ? 0 : 1;
    }

    public final int getMax_duration() {
        return this.max_duration;
    }

    public final int getMax_seat() {
        return this.max_seat;
    }

    public final String getName() {
        return this.name;
    }

    public final List<String> getPayment_power() {
        return this.payment_power;
    }

    public final int getPrice() {
        return this.price;
    }

    public final int getSeat_count() {
        return this.seat_count;
    }

    public final String getShow_more() {
        return this.show_more;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMax_duration(int max_duration) {
        this.max_duration = max_duration;
    }

    public final void setMax_seat(int max_seat) {
        this.max_seat = max_seat;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setPayment_power(List<String> payment_power) {
        Intrinsics.checkParameterIsNotNull(payment_power, "<set-?>");
        this.payment_power = payment_power;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setSeat_count(int seat_count) {
        this.seat_count = seat_count;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setShow_more(String show_more) {
        Intrinsics.checkParameterIsNotNull(show_more, "<set-?>");
        this.show_more = show_more;
    }

    // Default-arguments constructor: isSelected falls back to false when bit 0x200 of the mask is set
    public ProductPackage(int id, String name, int price, int seat_count, int duration, List payment_power, int max_seat, int max_duration, String show_more, boolean isSelected, int defaultsMask, DefaultConstructorMarker marker) {
        this(id, name, price, seat_count, duration, payment_power, max_seat, max_duration, show_more, (defaultsMask & 0x200) != 0 ? false : isSelected);
    }
}
