// Part of the backend stand-in (test-only): the wallet, recharge, income and withdrawal (WalletService).
// Each user has a wallet (amounts in hundredths of a coin), records of income, withdrawals,
// recharges and spending, and bound withdrawal accounts. Coins are credited only for a pay order
// (ProfileArea) of the user's that is paid and not yet used; withdrawals come off the withdrawable
// income; binding an account needs the SMS code checked first. The verification shown with the
// wallet is the user's passed one (ProfileArea).
package stubserver;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class WalletArea {
    /**
     * A user's wallet (WalletInfoBO fields), in hundredths of a coin; answered as the app reads
     * them (walletInfo).
     */
    public static final class Wallet {
        /** Recharged coins. */
        public int rmb_balance;
        /** Income: all of it, what has been withdrawn, what can be withdrawn now. */
        public int tb_total;
        public int tb_total_extracted_money;
        public int tb_can_extract_money;
    }

    private static final int PAGE = 20;

    /** Wallets by user id; made empty on first use. */
    public final Map<Integer, Wallet> wallets = new ConcurrentHashMap<>();
    /** Recharge packages (RechargeSetMealBO fields: id, title, price, coin_amount). */
    public final List<Map<String, Object>> products = new CopyOnWriteArrayList<>();
    /**
     * Records by user id, each a map with the fields of its bean: income (IncomeBO, time in
     * create_time), withdrawals (ExtractBO, post_time), recharges (ChargeRecordBO, pay_time) and
     * spending (CustomRecordBO, pay_time); times as "yyyy-MM-dd HH:mm:ss".
     */
    public final Map<Integer, List<Map<String, Object>>> income = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> recharges = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> spending = new ConcurrentHashMap<>();
    /** Bound withdrawal accounts by user id (MyCardBO fields). */
    public final Map<Integer, List<Map<String, Object>>> cards = new ConcurrentHashMap<>();
    /** Users whose SMS code was checked and who have not bound an account since. */
    private final Set<Integer> codeChecked = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextId = new AtomicInteger(1);

    interface UserRoute {
        Response handle(Request request, UserApiArea.User user) throws IOException;
    }

    private static void route(String path, UserRoute route) {
        StubServer.route("POST", path, request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            return user == null ? UserApiArea.notSignedIn() : route.handle(request, user);
        });
    }

    public Wallet wallet(int userId) {
        return wallets.computeIfAbsent(userId, id -> new Wallet());
    }

    public List<Map<String, Object>> records(Map<Integer, List<Map<String, Object>>> kind, int userId) {
        return kind.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
    }

    /** A spending record of a study-room sponsorship (relation_type 1) paid from the balance (pay_tool 3). */
    void addRoomSpending(int userId, String orderNo, int amount, int seats, int duration) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("seat_count", seats);
        room.put("duration", duration);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", newId());
        record.put("order_no", orderNo);
        record.put("order_amount", amount);
        record.put("pay_time", now());
        record.put("pay_tool", 3);
        record.put("relation_type", 1);
        record.put("room_info", room);
        records(spending, userId).add(record);
    }

    /** A new record id, for records a test adds. */
    public int newId() {
        return nextId.getAndIncrement();
    }

    void register() {
        route("app-user-wallet/wallet-info", (request, user) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("wallet_info", walletInfo(wallet(user.id)));
            Map<String, Object> application = StubServer.profile.applications.get(user.id);
            if (user.auditStatus == ProfileArea.AUDIT_PASSED && application != null) {
                Map<String, Object> auth = new LinkedHashMap<>();
                auth.put("type", application.get("parent_type"));
                answer.put("auth_info", auth);
            }
            return Response.json(answer);
        });
        route("app-payment/coin-products", (request, user) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("list", products);
            answer.put("wallet_info", walletInfo(wallet(user.id)));
            return Response.json(answer);
        });
        route("app-payment/buy-coin", this::buyCoin);
        route("app-user-wallet/income-record", (request, user) ->
                monthPage(records(income, user.id), "create_time", request, true));
        route("app-user-wallet/cash-record", (request, user) ->
                monthPage(records(withdrawals, user.id), "post_time", request, false));
        route("app-user-wallet/recharge-record", (request, user) ->
                Response.json(page(records(recharges, user.id), Request.intParam(request, "tail_id"))));
        route("app-user-wallet/consume-record", (request, user) ->
                Response.json(page(records(spending, user.id), Request.intParam(request, "tail_id"))));
        route("app-user-wallet/cards", (request, user) ->
                Response.json(page(records(cards, user.id), Request.intParam(request, "tail_id"))));
        route("app-user-wallet/validate-code", (request, user) -> {
            // The code goes out as an int, so leading zeros of the 6-digit captcha are gone.
            String sent = user.phone == null ? null : StubServer.userApi.captchas.get(user.phone);
            if (sent == null || Integer.parseInt(sent) != Request.intParam(request, "code")
                    || !StubServer.userApi.captchas.remove(user.phone, sent)) {
                return Response.refused(1002, "验证码错误");
            }
            codeChecked.add(user.id);
            return Response.json(Response.ok());
        });
        route("app-user-wallet/add-card", (request, user) -> {
            if (!codeChecked.remove(user.id)) {
                return Response.refused(1003, "请先完成短信验证");
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", newId());
            card.put("account_type", Request.intParam(request, "account_type"));
            card.put("name", request.params.get("name"));
            card.put("account_address", request.params.get("account_address"));
            card.put("account_name", request.params.get("account_name"));
            card.put("account_node", request.params.get("account_node"));
            card.put("create_at", now());
            records(cards, user.id).add(card);
            Map<String, Object> answer = Response.ok();
            answer.put("card", card);
            return Response.json(answer);
        });
        route("app-user-wallet/del-card", (request, user) -> {
            Map<String, Object> card = find(records(cards, user.id), Request.intParam(request, "card_id"));
            if (card == null) {
                return Response.refused(1004, "账户不存在");
            }
            records(cards, user.id).remove(card);
            return Response.json(Response.ok());
        });
        route("app-user-wallet/apply-cash", this::applyCash);
    }

    /**
     * The wallet in the units the app reads: the balance and the withdrawable income in hundredths
     * (GetCashActivity divides them by 100), all income and the withdrawn income in whole coins
     * (MyProfitWalletInfoHandler and GetCashActivity show them as they are).
     */
    private static Map<String, Object> walletInfo(Wallet wallet) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("rmb_balance", wallet.rmb_balance);
        info.put("tb_total", wallet.tb_total / 100);
        info.put("tb_total_extracted_money", wallet.tb_total_extracted_money / 100);
        info.put("tb_can_extract_money", wallet.tb_can_extract_money);
        return info;
    }

    /** Credits the coins of a paid recharge order once, with a recharge record. */
    private Response buyCoin(Request request, UserApiArea.User user) {
        ProfileArea.Order order = StubServer.profile.orders.get(Request.intParam(request, "order_id"));
        if (order == null || order.userId != user.id) {
            return Response.refused(1005, "订单不存在");
        }
        Map<String, Object> product = find(products, Request.intParam(request, "product_id"));
        if (product != null && order.amount < ((Number) product.get("price")).intValue()) {
            return Response.refused(1009, "订单金额不足");
        }
        synchronized (order) {
            if (!order.paid) {
                return Response.refused(1006, "订单未支付");
            }
            if (order.used) {
                return Response.refused(1007, "订单已使用");
            }
            order.used = true;
        }
        int coins = product != null ? ((Number) product.get("coin_amount")).intValue() : order.amount;
        synchronized (this) {
            wallet(user.id).rmb_balance += coins;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", newId());
        record.put("order_no", String.valueOf(order.id));
        record.put("order_amount", order.amount);
        record.put("invest_amount", coins);
        record.put("pay_time", now());
        record.put("pay_tool", Request.intParam(request, "pay_tool"));
        records(recharges, user.id).add(record);
        return Response.json(Response.ok());
    }

    /** Takes the amount off the withdrawable income and records the withdrawal as under review. */
    private Response applyCash(Request request, UserApiArea.User user) {
        int amount = Request.intParam(request, "amount");
        Map<String, Object> card = find(records(cards, user.id), Request.intParam(request, "card_id"));
        if (card == null) {
            return Response.refused(1004, "账户不存在");
        }
        synchronized (this) {
            Wallet wallet = wallet(user.id);
            if (amount <= 0 || amount > wallet.tb_can_extract_money) {
                return Response.refused(1008, "可提现金额不足");
            }
            wallet.tb_can_extract_money -= amount;
            wallet.tb_total_extracted_money += amount;
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", newId());
            record.put("account", card.get("account_address"));
            record.put("account_type", card.get("account_type"));
            record.put("tb_amount", amount / 100);
            record.put("rmb_amount", amount);
            record.put("status", 0);
            record.put("post_time", now());
            records(withdrawals, user.id).add(record);
        }
        return Response.json(Response.ok());
    }

    /**
     * One page of the records of the month the app names by "time" (the first millisecond of the
     * month, cast to int), with the month's total in whole coins (the month header shows it as it
     * is) and the latest earlier month that has records.
     */
    private static Response monthPage(List<Map<String, Object>> records, String timeField, Request request,
                                      boolean incomeTotal) {
        long month = monthNamed(Request.intParam(request, "time"));
        List<Map<String, Object>> inMonth = new ArrayList<>();
        long nextMonth = 0;
        for (Map<String, Object> record : records) {
            long start = monthStart((String) record.get(timeField));
            if (start == month) {
                inMonth.add(record);
            } else if (start < month && start > nextMonth) {
                nextMonth = start;
            }
        }
        Map<String, Object> answer = page(inMonth, Request.intParam(request, "tail_id"));
        int in = 0;
        int back = 0;
        for (Map<String, Object> record : inMonth) {
            if (incomeTotal) {
                int amount = ((Number) record.get("order_amount")).intValue();
                if (((Number) record.get("status")).intValue() == 3) {
                    in += amount;
                } else {
                    back += amount;
                }
            } else {
                in += ((Number) record.get("tb_amount")).intValue();
            }
        }
        if (incomeTotal) {
            Map<String, Object> total = new LinkedHashMap<>();
            total.put("income", in / 100);
            total.put("back", back / 100);
            answer.put("total", total);
        } else {
            answer.put("total", in);
        }
        answer.put("next_month", nextMonth);
        return Response.json(answer);
    }

    /** Newest first, after the record tailId (0: from the start). */
    private static Map<String, Object> page(List<Map<String, Object>> records, int tailId) {
        List<Map<String, Object>> sorted = new ArrayList<>(records);
        sorted.sort((a, b) -> Integer.compare(id(b), id(a)));
        List<Map<String, Object>> page = new ArrayList<>();
        boolean end = true;
        for (Map<String, Object> record : sorted) {
            if (tailId != 0 && id(record) >= tailId) {
                continue;
            }
            if (page.size() == PAGE) {
                end = false;
                break;
            }
            page.add(record);
        }
        Map<String, Object> answer = Response.ok();
        answer.put("list", page);
        answer.put("is_end", end);
        return answer;
    }

    /** The month whose first millisecond, cast to int as the app sends it, is time; -1 if none. */
    private static long monthNamed(int time) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DATE, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        month.add(Calendar.MONTH, 12);
        for (int i = 0; i < 240; i++, month.add(Calendar.MONTH, -1)) {
            if ((int) month.getTimeInMillis() == time) {
                return month.getTimeInMillis();
            }
        }
        return -1;
    }

    private static long monthStart(String time) {
        try {
            Calendar month = Calendar.getInstance();
            month.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
            month.set(Calendar.DATE, 1);
            month.set(Calendar.HOUR_OF_DAY, 0);
            month.set(Calendar.MINUTE, 0);
            month.set(Calendar.SECOND, 0);
            month.set(Calendar.MILLISECOND, 0);
            return month.getTimeInMillis();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> find(List<Map<String, Object>> records, int id) {
        for (Map<String, Object> record : records) {
            if (id(record) == id) {
                return record;
            }
        }
        return null;
    }

    private static int id(Map<String, Object> record) {
        return ((Number) record.get("id")).intValue();
    }
}
