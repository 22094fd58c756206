package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * What a sponsored study room can be bought as: the fixed packages, the limits and prices of a
 * custom one, the allowed pay modes and the buyer's wallet.
 */
public class RoomProductBO extends BaseBean {

    private List<ProductPackage> product_list;
    private List<String> pay_mode;
    private int unit_price;
    private int unit_effect;
    private int max_seat;
    private int max_duration;
    private WalletInfoBean.WalletInfoBO wallet_info;

    public List<ProductPackage> getProduct_list() {
        return product_list;
    }

    public List<String> getPay_mode() {
        return pay_mode;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public int getUnit_effect() {
        return unit_effect;
    }

    public int getMax_seat() {
        return max_seat;
    }

    public void setMax_seat(int max_seat) {
        this.max_seat = max_seat;
    }

    public int getMax_duration() {
        return max_duration;
    }

    public void setMax_duration(int max_duration) {
        this.max_duration = max_duration;
    }

    public WalletInfoBean.WalletInfoBO getWallet_info() {
        return wallet_info;
    }
}
