package com.ixveno.light.activity.studyRoom;

import android.app.Activity;

import com.ixveno.light.api.StudyRoomRepository;
import com.ixveno.light.bean.ProductPackage;
import com.ixveno.light.bean.WalletInfoBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.session.SessionManager;

/**
 * Pays for a study room sponsorship package: loads the packages and the wallet, places an Alipay
 * or WeChat order, and once paid (or paid from the balance) sponsors the room.
 */
public final class StudyRoomPayPresenter extends MvpPresenter<StudyRoomView2> {

    /**
     * Pay type of the two third-party orders: 1 is Alipay, 2 is WeChat; 3 pays from the balance.
     */
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_BALANCE = 3;

    /**
     * The buyer's wallet, from the last product load; null until then.
     */
    public WalletInfoBean.WalletInfoBO mWalletInfo;

    public String getPayDesc() {
        return "赞助自习室";
    }

    public String getPayType() {
        return "supportLearningRoom";
    }

    public void getRoomProducts(BaseActivity activity) {
        StudyRoomRepository.INSTANCE.getRoomProducts(activity, new RoomProductCallback(this));
    }

    /**
     * Places the order of the package with Alipay (payType 1) or WeChat (any other).
     */
    public void thirdPartPay(int payType, ProductPackage productPackage) {
        getView().showLoading();
        Activity activity = (Activity) getView();
        if (payType == PAY_ALIPAY) {
            SessionManager.getSessionId(activity, new AlipayOrderResultListener(this, productPackage));
        } else {
            SessionManager.getSessionId(activity, new WeixinPayResultListener(this, productPackage));
        }
    }

    /**
     * Sponsors the room, paying from the balance.
     */
    public void balancePay(BaseActivity activity, ProductPackage productPackage) {
        supportLearningRoom(activity, 0, PAY_BALANCE, productPackage);
    }

    /**
     * Sponsors the room of the package once its order (orderId, 0 for a balance payment) is paid.
     */
    public void supportLearningRoom(BaseActivity activity, int orderId, int payType, ProductPackage productPackage) {
        StudyRoomRepository.INSTANCE.supportLearningRoom(activity, productPackage.getId(), orderId,
                productPackage.getSeat_count(), payType, productPackage.getDuration(), new PaySuccessCallback(this));
    }
}
