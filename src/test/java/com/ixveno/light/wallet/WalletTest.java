/*
 * Tests the wallet screens (profit, withdrawal, recharge and records) under Robolectric against
 * the stub server. Each test signs in and seeds StubServer.wallet or StubServer.profile with
 * record maps built by record and named. It then opens a screen directly or from the mine page and
 * checks either the shown text or what the stub stored. Amounts travel as integers in hundredths:
 * the server's 12000 shows as 120 coins, and a typed 50 is stored as 5000. Helpers pick a bank
 * card, pay, find the placed order or cut the network, and several tests sleep past the app's tap
 * and toast throttles before acting.
 */
package com.ixveno.light.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.wallet.activity.BindPayToolActivity;
import com.ixveno.light.wallet.activity.ChargeSuccessActivity;
import com.ixveno.light.wallet.activity.CustomDetailActivity;
import com.ixveno.light.wallet.activity.CustomRecordActivity;
import com.ixveno.light.wallet.activity.GetCashActivity;
import com.ixveno.light.wallet.activity.MyProfitActivity;
import com.ixveno.light.wallet.activity.RechargeRecordActivity;
import com.ixveno.light.wallet.activity.WalletChargeActivity;
import com.ixveno.light.wallet.decoration.GroupItem;
import com.ixveno.light.wallet.decoration.GroupItemDecoration;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.widget.NomsgLoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.ProfileArea;
import stubserver.StubServer;
import stubserver.UserApiArea;
import stubserver.WalletArea;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {
    /**
     * Formatted once when the class loads and shared by every test, as a current timestamp in the
     * server's yyyy-MM-dd HH:mm:ss form.
     */
    private static final String NOW = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    /**
     * Builds a server record: a fresh id from the stub wallet first, then the arguments read as
     * key, value pairs, so record("status", 3) gives {id, status=3}. Keys must be Strings and the
     * count even, or the cast or fields[i + 1] throws; LinkedHashMap keeps the given order.
     */
    private static Map<String, Object> record(Object... fields) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", StubServer.wallet.newId());
        for (int i = 0; i < fields.length; i += 2) {
            record.put((String) fields[i], fields[i + 1]);
        }
        return record;
    }

    /**
     * A one-entry map, used for nested objects such as a record's user_info or album.
     */
    private static Map<String, Object> named(String field, Object value) {
        Map<String, Object> named = new LinkedHashMap<>();
        named.put(field, value);
        return named;
    }

    /** The user's verification as a person has passed. */
    private static void verified(UserApiArea.User me) {
        // Marks the user's audit passed and files an application with parent_type 1 in the stub
        // profile area; each test that opens the withdrawal screen calls this first.
        me.auditStatus = ProfileArea.AUDIT_PASSED;
        StubServer.profile.applications.put(me.id, named("parent_type", 1));
    }

    @Test
    public void myProfitShowsTheWalletAndThisMonthsIncomeAndWithdrawalsFromTheServer() throws InterruptedException {
        UserApiArea.User me = signIn("收益");
        WalletArea.Wallet wallet = StubServer.wallet.wallet(me.id);
        // A total of 12000 and 2000 withdrawn show as 120 and 20 coins in the summary awaited
        // below.
        wallet.tb_total = 12000;
        wallet.tb_total_extracted_money = 2000;
        StubServer.wallet.records(StubServer.wallet.income, me.id).add(record("status", 3, "order_amount", 3000,
                "create_time", NOW, "user_info", named("nickname", "小红"), "album", named("title", "高数笔记")));
        StubServer.wallet.records(StubServer.wallet.withdrawals, me.id).add(record("status", 1, "account", "a@b.c",
                "account_type", 1, "tb_amount", 20, "post_time", NOW));

        // MinePage.tap returns the intent the mine page's profit entry starts, and the profit
        // screen is built from it.
        MyProfitActivity profit = Robolectric.buildActivity(MyProfitActivity.class,
                MinePage.tap(MinePage.open(me), R.id.cl_profit)).setup().get();
        Await.until(() -> profit.getIncomeAdapter().getData().size() == 1);
        Await.until(() -> "累计收益120T币，已提现20T币".equals(((TextView) profit.findViewById(R.id.tv_custom)).getText().toString()));
        RecyclerView incomeList = profit.incomeList.findViewById(R.id.list);
        // Read at position 1 because the income list's header view takes position 0, while the
        // adapter data holds the one income.
        assertEquals("收款-小红购买了你的《高数笔记》", Rows.text(incomeList, 1, R.id.tv_title));

        ((ViewPager) profit.findViewById(R.id.vp_list)).setCurrentItem(1, false);
        // Page 1 of the pager is the withdrawal tab, which loads its own list once shown.
        Await.until(() -> profit.getExtractAdapter().getData().size() == 1);
        RecyclerView extractList = profit.extractList.findViewById(R.id.list);
        // account_type 1 is shown with the Alipay label followed by the account.
        assertEquals("提现成功-提现至支付宝:a@b.c", Rows.text(extractList, 0, R.id.tv_purpose));
    }

    /** Scrolls the list to its end, where its footer asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // BaseQuickAdapter's getItemCount counts header and footer rows too, so last is the end
        // row where the footer sits.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        Rows.row(list, last);
    }

    /** Draws the list from its top: the header view, showing the month header drawn over it. */
    private static View monthHeader(RecyclerView list) {
        // Starting at position 0, so the group drawn at the top is the first month's.
        list.scrollToPosition(0);
        Rows.row(list, 0);
        // Drawing onto a full-screen 1080 by 1920 bitmap runs the item decoration, which draws the
        // month header the caller then reads or taps.
        list.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        return Rows.row(list, 0);
    }

    /** A record's time, months before now, as the server writes it. */
    private static String monthsAgo(int months) {
        // Calendar.add clamps the day, so a time on the 31st moved back one month lands on the
        // last day of the shorter month, still in the month asked for.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MONTH, -months);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
    }

    /** The month header shown right above the row at position, with that row scrolled up as far as the list goes. */
    private static String monthOver(RecyclerView list, int position) {
        // Adapter positions count header rows, so the data position is shifted by the header
        // count; with one header view, data position 25 is adapter position 26.
        int at = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
        View row = Rows.row(list, at);
        list.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        // Probes the decoration one pixel above the row's top at x 10, where the group header over
        // that row is drawn; null when no group is found there.
        GroupItem header = ((GroupItemDecoration) list.getItemDecorationAt(0)).findGroupItemUnder(10, row.getTop() - 1);
        return header == null ? null : (String) header.getData("name");
    }

    /** The month name of the month months before now, as the headers show it. */
    private static String monthName(int months) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MONTH, -months);
        // Calendar.MONTH counts from 0, hence the +1: two months before March gives January, shown
        // as 1月.
        return (time.get(Calendar.MONTH) + 1) + "月";
    }

    @Test
    public void myProfitLoadsMoreOnBothTabsAcrossMonthsAndShowsAnEarlierMonthPickedFromItsHeader() throws InterruptedException {
        UserApiArea.User me = signIn("月份");
        // By month back (0, 1, 2): 25, 10 and 5 incomes, 40 in all; 2, 18 and 1 withdrawals, 21 in
        // all.
        int[] incomes = {25, 10, 5};
        int[] withdrawals = {2, 18, 1};
        for (int month = 0; month < 3; month++) {
            for (int i = 0; i < incomes[month]; i++) {
                StubServer.wallet.records(StubServer.wallet.income, me.id).add(record("status", 3, "order_amount", 100,
                        "create_time", monthsAgo(month), "user_info", named("nickname", "小红"), "album", named("title", "高数笔记")));
            }
            for (int i = 0; i < withdrawals[month]; i++) {
                StubServer.wallet.records(StubServer.wallet.withdrawals, me.id).add(record("status", 1, "account", "a@b.c",
                        "account_type", 1, "tb_amount", 1, "post_time", monthsAgo(month)));
            }
        }
        MyProfitActivity profit = Robolectric.buildActivity(MyProfitActivity.class,
                MinePage.tap(MinePage.open(me), R.id.cl_profit)).setup().get();
        RecyclerView incomeList = profit.incomeList.findViewById(R.id.list);
        // The first income load stops at 20 of the 25 current-month records.
        Await.until(() -> Rows.data(incomeList).size() == 20);
        // Each poll scrolls to the end again, so every reached footer asks for another page until
        // all 40 have loaded.
        Await.until(() -> {
            scrollToEnd(incomeList);
            return Rows.data(incomeList).size() >= 40;
        });

        ((ViewPager) profit.findViewById(R.id.vp_list)).setCurrentItem(1, false);
        RecyclerView extractList = profit.extractList.findViewById(R.id.list);
        // The withdrawal tab's first load shows 2 rows, the current month's withdrawals; the rest
        // come by scrolling.
        Await.until(() -> Rows.data(extractList).size() == 2);
        Await.until(() -> {
            scrollToEnd(extractList);
            return Rows.data(extractList).size() >= 21;
        });
        // The exact counts show no page was added twice.
        assertEquals(21, Rows.data(extractList).size());
        assertEquals(40, Rows.data(incomeList).size());
        // Group boundaries follow the per-month counts: withdrawals 0-1 are this month, 2-19 last
        // month and 20 two months back; incomes 0-24, 25-34 and 35-39 likewise.
        assertEquals(monthName(0), monthOver(extractList, 0));
        assertEquals(monthName(1), monthOver(extractList, 2));
        assertEquals(monthName(2), monthOver(extractList, 20));
        assertEquals(monthName(0), monthOver(incomeList, 0));
        assertEquals(monthName(1), monthOver(incomeList, 25));
        assertEquals(monthName(2), monthOver(incomeList, 35));

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.add(Calendar.MONTH, -2); // the picker opens at the month the list has reached
        // One record a year and two months back, beyond the 40 loaded, reachable only through the
        // month picker.
        StubServer.wallet.records(StubServer.wallet.income, me.id).add(record("status", 3, "order_amount", 3000,
                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastYear.getTime()),
                "user_info", named("nickname", "小刚"), "album", named("title", "英语听力")));
        ((ViewPager) profit.findViewById(R.id.vp_list)).setCurrentItem(0, false);
        // The header must be drawn before the tap, since the touch at y 10 lands on the month
        // header drawn over the list's top.
        monthHeader(incomeList);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (100, 10) make a tap on the drawn header, which opens
        // the month picker as a popup.
        incomeList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        incomeList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 10, 0));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The picker starts at the month the list reached, two months back, so one year back gives
        // the seeded record's month.
        picker.getContentView().findViewById(R.id.iv_reduce_year).performClick();
        Thread.sleep(810); // the picker's buttons ignore a second tap within 800 ms
        picker.getContentView().findViewById(R.id.tv_ok).performClick();
        assertFalse(picker.isShowing());
        // After the pick, the list holds only that month's one record.
        Await.until(() -> Rows.data(incomeList).size() == 1);
        View header = monthHeader(incomeList);
        assertEquals((lastYear.get(Calendar.MONTH) + 1) + "月", ((TextView) header.findViewById(R.id.tv_mouth)).getText().toString());
        // The order_amount of 3000 shows as 30 coins in the month's income total.
        assertEquals("收款30T币", ((TextView) header.findViewById(R.id.tv_cost)).getText().toString());
    }

    @Test
    public void aWithdrawalGoesToAnAlipayAccountBoundAfterTheSmsCheck() throws InterruptedException {
        UserApiArea.User me = signIn("提现");
        WalletArea.Wallet wallet = StubServer.wallet.wallet(me.id);
        // Of 12000 total, 2000 withdrawn and 8000 withdrawable, 12000 - 2000 - 8000 = 2000 is held
        // back, shown below as 20.0 coins not yet withdrawable.
        wallet.tb_total = 12000;
        wallet.tb_total_extracted_money = 2000;
        wallet.tb_can_extract_money = 8000;
        verified(me);
        MyProfitActivity profit = Robolectric.buildActivity(MyProfitActivity.class,
                MinePage.tap(MinePage.open(me), R.id.cl_profit)).setup().get();
        Await.until(() -> profit.getWalletInfo() != null);
        profit.findViewById(R.id.tv_get_cash).performClick();
        GetCashActivity getCash = Robolectric.buildActivity(GetCashActivity.class,
                shadowOf(profit).getNextStartedActivity()).setup().get();
        TextView notYet = getCash.findViewById(R.id.tv_no_way);
        Await.until(() -> "有20.0T币暂时不可提现".equals(notYet.getText().toString()));

        // This user has no account yet, so the chooser offers binding one, which first asks for an
        // SMS check.
        getCash.findViewById(R.id.tv_choose).performClick();
        Dialog accounts = ShadowDialog.getLatestDialog();
        accounts.findViewById(R.id.tv_bind_pay).performClick();
        PopupWindow smsCheck = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        smsCheck.getContentView().findViewById(R.id.tv_get_captcha).performClick();
        // The stub server keeps the code it sent for each phone, so the test types that code back.
        Await.until(() -> StubServer.userApi.captchas.containsKey(me.phone));
        ((EditText) smsCheck.getContentView().findViewById(R.id.et_input_captcha)).setText(StubServer.userApi.captchas.get(me.phone));
        smsCheck.getContentView().findViewById(R.id.tv_ok).performClick();
        Await.until(() -> !smsCheck.isShowing());
        // After the SMS check the withdrawal screen starts the bind screen, which the test builds
        // from that intent.
        BindPayToolActivity bind = Robolectric.buildActivity(BindPayToolActivity.class,
                shadowOf(getCash).getNextStartedActivity()).setup().get();
        ((EditText) bind.findViewById(R.id.et_username)).setText("张三");
        ((EditText) bind.findViewById(R.id.et_account_user)).setText("zs@alipay.com");
        bind.findViewById(R.id.tv_ok).performClick();
        Await.until(bind::isFinishing);

        Thread.sleep(900); // the account button ignores a second tap within 800 ms
        getCash.findViewById(R.id.tv_choose).performClick();
        RecyclerView bound = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        Await.until(() -> Rows.data(bound).size() == 1);
        // The newly bound account is the only row, and picking it fills tv_card_name.
        Rows.row(bound, 0).performClick();
        assertEquals("zs@alipay.com", ((TextView) getCash.findViewById(R.id.tv_card_name)).getText().toString());
        ((EditText) getCash.findViewById(R.id.tv_money)).setText("5");
        ((EditText) getCash.findViewById(R.id.tv_money)).setText("");
        ((EditText) getCash.findViewById(R.id.tv_money)).setText("50");
        // Only the last amount, 50, counts, after the field went through 5 and empty; the
        // withdrawal records 5000, that is 50 in hundredths.
        getCash.findViewById(R.id.cb_agree).performClick();
        getCash.findViewById(R.id.tv_get_cash).performClick();
        Await.until(getCash::isFinishing);

        Map<String, Object> withdrawal = StubServer.wallet.records(StubServer.wallet.withdrawals, me.id).get(0);
        // 8000 - 5000 leaves 3000 withdrawable.
        assertEquals(5000, withdrawal.get("rmb_amount"));
        assertEquals("zs@alipay.com", withdrawal.get("account"));
        assertEquals(3000, wallet.tb_can_extract_money);
    }

    @Test
    public void aWithdrawalOverTheWithdrawableIncomeIsRefused() throws InterruptedException {
        UserApiArea.User me = signIn("超额");
        verified(me);
        // 1000 withdrawable is 10 coins, below the 50 asked for.
        StubServer.wallet.wallet(me.id).tb_can_extract_money = 1000;
        StubServer.wallet.records(StubServer.wallet.cards, me.id).add(record("account_type", 2, "name", "李四",
                "account_address", "6222000011112222", "account_name", "工商银行"));
        // Launched from a plain activity, as from a notice, so the screen gets no wallet extras
        // and loads the wallet itself before the chooser is used.
        Activity notices = Robolectric.buildActivity(Activity.class).setup().get();
        GetCashActivity.Companion.launch(notices);
        GetCashActivity getCash = Robolectric.buildActivity(GetCashActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        Await.until(() -> getCash.getWalletInfo() != null);
        getCash.findViewById(R.id.tv_choose).performClick();
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        Await.until(() -> Rows.data(cards).size() == 1);
        Rows.row(cards, 0).performClick();
        ((EditText) getCash.findViewById(R.id.tv_money)).setText("50");
        getCash.findViewById(R.id.cb_agree).performClick();
        Thread.sleep(2100); // the app shows no toast within 2 s of the last one
        // Counting toasts before the tap lets the wait below see the refusal toast as a new one.
        int toasts = ShadowToast.shownToastCount();
        getCash.findViewById(R.id.tv_get_cash).performClick();
        Await.until(() -> ShadowToast.shownToastCount() > toasts);

        assertFalse(getCash.isFinishing());
        // Nothing reached the server, and the withdrawable balance is unchanged.
        assertTrue(StubServer.wallet.records(StubServer.wallet.withdrawals, me.id).isEmpty());
        assertEquals(1000, StubServer.wallet.wallet(me.id).tb_can_extract_money);
    }

    /** Opens the withdrawal screen from a notice (no wallet extras), with the stored bank card chosen. */
    private static GetCashActivity getCashWithCard(UserApiArea.User me) {
        // The bank card (account_type 2) is the user's only account, so the chooser's row 0 is
        // that card.
        StubServer.wallet.records(StubServer.wallet.cards, me.id).add(record("account_type", 2, "name", "李四",
                "account_address", "6222000011112222", "account_name", "工商银行"));
        Activity notices = Robolectric.buildActivity(Activity.class).setup().get();
        GetCashActivity.Companion.launch(notices);
        GetCashActivity getCash = Robolectric.buildActivity(GetCashActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        // The chooser is opened only once the wallet has loaded.
        Await.until(() -> getCash.getWalletInfo() != null);
        getCash.findViewById(R.id.tv_choose).performClick();
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        Await.until(() -> Rows.data(cards).size() == 1);
        Rows.row(cards, 0).performClick();
        return getCash;
    }

    @Test
    public void aWithdrawalUnderOneCoinKeepsItsLeadingZeroAndItsCents() {
        UserApiArea.User me = signIn("零钱");
        verified(me);
        StubServer.wallet.wallet(me.id).tb_can_extract_money = 1000;
        GetCashActivity getCash = getCashWithCard(me);
        EditText money = getCash.findViewById(R.id.tv_money);
        // Keys are appended one at a time, so the field's input handling runs after each, as when
        // typing; the leading 0 must survive the dot.
        for (String key : new String[] {"0", ".", "5", "3"}) {
            money.append(key);
        }
        assertEquals("0.53", money.getText().toString());
        getCash.findViewById(R.id.cb_agree).performClick();
        getCash.findViewById(R.id.tv_get_cash).performClick();
        Await.until(getCash::isFinishing);

        // 0.53 becomes 53 in hundredths, and 1000 - 53 leaves 947.
        assertEquals(53, StubServer.wallet.records(StubServer.wallet.withdrawals, me.id).get(0).get("rmb_amount"));
        assertEquals(947, StubServer.wallet.wallet(me.id).tb_can_extract_money);
    }

    /** Whether a screen's loading spinner is up. */
    private static boolean loading() {
        // Looks at every dialog shown so far, but counts a spinner only while it is still showing.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof NomsgLoadingDialog && d.isShowing());
    }

    /** The phone loses its network. */
    private static void offline() {
        // With no active network info, the ConnectivityManager reports the phone as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void withoutANetworkTheWalletScreensLeaveNoSpinnerUp() throws InterruptedException {
        UserApiArea.User me = signIn("断网");
        verified(me);
        StubServer.wallet.wallet(me.id).tb_can_extract_money = 1000;
        // The profit intent is taken while still online, before the network is cut below.
        Intent profit = MinePage.tap(MinePage.open(me), R.id.cl_profit);
        GetCashActivity getCash = getCashWithCard(me);
        ((EditText) getCash.findViewById(R.id.tv_money)).setText("5");
        getCash.findViewById(R.id.cb_agree).performClick();
        // Waits out any spinner from the screen's own loading, so the checks after going offline
        // see only what the tap causes.
        Await.until(() -> !loading());

        offline();
        getCash.findViewById(R.id.tv_get_cash).performClick();
        // Checked right away: with no network the tap may not raise a spinner, and no withdrawal
        // reaches the server.
        assertFalse(loading());
        assertFalse(getCash.isFinishing());
        assertTrue(StubServer.wallet.records(StubServer.wallet.withdrawals, me.id).isEmpty());

        // Both screens are opened offline and checked straight after setup; neither may leave its
        // spinner up.
        Robolectric.buildActivity(MyProfitActivity.class, profit).setup();
        assertFalse(loading());

        Activity notices = Robolectric.buildActivity(Activity.class).setup().get();
        GetCashActivity.Companion.launch(notices);
        Robolectric.buildActivity(GetCashActivity.class, shadowOf(notices).getNextStartedActivity()).setup();
        assertFalse(loading());
    }

    @Test
    public void aCustomRechargeAmountIsOrderedWithItsCents() {
        UserApiArea.User me = signIn("自定义");
        WalletChargeActivity charge = chargeScreen(me);
        RecyclerView packages = charge.findViewById(R.id.rv_package);
        // Row 2 comes after the two seeded products and shows an amount field once picked.
        Rows.row(packages, 2).performClick();
        Await.until(() -> Rows.row(packages, 2).findViewById(R.id.et_tb).getVisibility() == View.VISIBLE);
        ((EditText) Rows.row(packages, 2).findViewById(R.id.et_tb)).setText("4.99");
        charge.findViewById(R.id.cb_agree).performClick();
        charge.findViewById(R.id.tv_charge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_pay).performClick();

        // The typed 4.99 is ordered as 499 in hundredths.
        assertEquals(499, order(me).amount);
    }

    private static WalletChargeActivity chargeScreen(UserApiArea.User me) {
        // Cleared first so only the two products seeded here show, plus the custom row: three in
        // all.
        StubServer.wallet.products.clear();
        StubServer.wallet.products.add(record("title", "首充特惠", "price", 600, "coin_amount", 600));
        StubServer.wallet.products.add(record("title", "", "price", 3000, "coin_amount", 3300));
        // A balance of 150 in hundredths is shown as 1.5.
        StubServer.wallet.wallet(me.id).rmb_balance = 150;
        WalletChargeActivity charge = Robolectric.buildActivity(WalletChargeActivity.class).setup().get();
        RecyclerView packages = charge.findViewById(R.id.rv_package);
        Await.until(() -> Rows.data(packages).size() == 3);
        return charge;
    }

    /** Picks the first package, agrees, charges and chooses the pay tool (tv_wechat_pay or tv_alipay). */
    private static void pay(WalletChargeActivity charge, int payTool) {
        // Row 0 is the first seeded product, priced 600.
        Rows.row(charge.findViewById(R.id.rv_package), 0).performClick();
        charge.findViewById(R.id.cb_agree).performClick();
        charge.findViewById(R.id.tv_charge).performClick();
        // The pay tool dialog is the latest one shown after tv_charge.
        ShadowDialog.getLatestDialog().findViewById(payTool).performClick();
    }

    /** The order the app placed for the user, once there is one and the app has its answer (its loading closes). */
    private static ProfileArea.Order order(UserApiArea.User me) {
        // The order exists before the app has its reply, so the second wait lets the loading
        // dialog close first; findFirst returns this user's first order.
        Await.until(() -> StubServer.profile.orders.values().stream().anyMatch(o -> o.userId == me.id));
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return StubServer.profile.orders.values().stream().filter(o -> o.userId == me.id).findFirst().get();
    }

    /** WeChat's pay result as its pay entry screen hands it to the app (on a phone that has WeChat). */
    private static void weChatReportsPaid(WalletChargeActivity charge) {
        // The test sends the broadcast itself, so no WeChat app is needed.
        charge.sendBroadcast(new Intent("lightBROADCAST_COMMON_WXPAY_SUCCESS"));
    }

    @Test
    public void aRechargeIsCreditedOnceTheServerHoldsItsOrderPaid() {
        UserApiArea.User me = signIn("充值");
        WalletChargeActivity charge = chargeScreen(me);
        assertEquals("1.5", ((TextView) charge.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("￥6", Rows.text(charge.findViewById(R.id.rv_package), 0, R.id.tv_rmb));

        pay(charge, R.id.tv_wechat_pay);
        ProfileArea.Order order = order(me);
        assertEquals("wechat", order.channel);
        assertEquals(600, order.amount);
        // The stub must hold the order paid before the pay result arrives, since the test expects
        // credit only once the server has it paid.
        order.paid = true;
        weChatReportsPaid(charge);
        // The success screen starts only after the app has checked the order, hence the wait.
        Await.until(() -> shadowOf(charge).peekNextStartedActivity() != null);
        Intent success = shadowOf(charge).getNextStartedActivity();
        assertEquals(ChargeSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The 600 price reaches the success screen as 6.0.
        assertEquals(6.0, success.getDoubleExtra("chargeSum", 0), 0);
        // A balance of 150 plus the 600 paid gives 750, and the recharge record carries the order
        // id as order_no.
        assertEquals(750, StubServer.wallet.wallet(me.id).rmb_balance);
        assertEquals(String.valueOf(order.id), StubServer.wallet.records(StubServer.wallet.recharges, me.id).get(0).get("order_no"));
    }

    @Test
    public void withoutTheAlipayAppThePaymentFailsAndNothingIsCredited() {
        UserApiArea.User me = signIn("支付宝");
        WalletChargeActivity charge = chargeScreen(me);
        pay(charge, R.id.tv_alipay);
        ProfileArea.Order order = order(me);
        assertEquals("alipay", order.channel);
        // Robolectric has no Alipay app installed, so the pay step ends once the loading closes,
        // with no success screen and no credit.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(charge).getNextStartedActivity());
        assertFalse(order.paid);
        assertEquals(150, StubServer.wallet.wallet(me.id).rmb_balance);
    }

    @Test
    public void aWeChatResultForAnOrderTheServerHoldsUnpaidCreditsNothing() throws InterruptedException {
        UserApiArea.User me = signIn("未付");
        WalletChargeActivity charge = chargeScreen(me);
        pay(charge, R.id.tv_wechat_pay);
        ProfileArea.Order order = order(me);
        Thread.sleep(2100); // the app shows no toast within 2 s of the last one
        int toasts = ShadowToast.shownToastCount();
        // The stub order stays unpaid, so the report must end in a toast and not in a credit.
        weChatReportsPaid(charge);
        Await.until(() -> ShadowToast.shownToastCount() > toasts);
        assertNull(shadowOf(charge).getNextStartedActivity());
        // The order is not marked used, and the balance stays at 150.
        assertFalse(order.used);
        assertEquals(150, StubServer.wallet.wallet(me.id).rmb_balance);
    }

    @Test
    public void rechargeRecordsComeFromTheServer() {
        UserApiArea.User me = signIn("记录");
        StubServer.wallet.records(StubServer.wallet.recharges, me.id).add(record("order_no", "A1", "order_amount", 600,
                "invest_amount", 600, "pay_time", NOW, "pay_tool", 1));
        WalletChargeActivity charge = chargeScreen(me);
        charge.findViewById(R.id.tv_record).performClick();
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class,
                shadowOf(charge).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.list);
        Await.until(() -> Rows.data(list).size() == 1);
        assertEquals("支付宝充值", Rows.text(list, 0, R.id.tv_purpose));
        assertEquals("+6.0T币", Rows.text(list, 0, R.id.tv_cost));
    }

    @Test
    public void aSpendingRecordOpensItsDetail() throws InterruptedException {
        UserApiArea.User me = signIn("消费");
        StubServer.wallet.records(StubServer.wallet.spending, me.id).add(record("order_no", "C1", "order_amount", 2000,
                "pay_time", NOW, "pay_tool", 3, "relation_type", 1, "room_info", named("seat_count", 8)));
        CustomRecordActivity records = Robolectric.buildActivity(CustomRecordActivity.class,
                MinePage.tap(MinePage.open(me), R.id.cl_consumption)).setup().get();
        RecyclerView list = records.findViewById(R.id.list);
        Await.until(() -> Rows.data(list).size() == 1);
        assertEquals("赞助自习室", Rows.text(list, 0, R.id.tv_purpose));
        Rows.row(list, 0).performClick();
        CustomDetailActivity detail = Robolectric.buildActivity(CustomDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("余额消费", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("20.0", ((TextView) detail.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void theRechargeNoticeAndTheWithdrawalAgreementOpenInTheWebScreen() {
        UserApiArea.User me = signIn("协议");
        verified(me);
        WalletChargeActivity charge = chargeScreen(me);
        charge.findViewById(R.id.tv_notice).performClick();
        Intent notice = shadowOf(charge).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("充值须知", notice.getStringExtra("ACTIVITY_TITLE"));

        // Built with no intent at all; the agreement link must still open.
        GetCashActivity getCash = Robolectric.buildActivity(GetCashActivity.class).setup().get();
        TextView agreement = getCash.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent withdrawal = shadowOf(getCash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), withdrawal.getComponent().getClassName());
        assertEquals("提现协议", withdrawal.getStringExtra("ACTIVITY_TITLE"));
    }
}
