/*
 * Part of the stand-in backend (see StubServer): the earnings figures, computed from the user's
 * own orders (not the team's) and withdrawals, and the withdrawal itself with its payout account.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.Map;

final class ProfitApi {

    private static final int SETTLED = 1;
    private static final int PAID = 0;
    private static final int DONE = 1;

    private ProfitApi() {
    }

    static void register(StubServer server) {
        JsonObject data = server.data();

        // platform 1 tb / 2 jd / 3 pdd: that platform's figures, the balance and the three totals.
        server.route("/api/profit/info", request -> {
            request.user();
            int platform = request.intParam("platform", 1);
            if (platform < 1 || platform > 3) {
                throw new StubServer.ApiError(1, "没有这个平台");
            }
            return figures(data, platform);
        });

        server.route("/api/profit/extract/info", request -> {
            Map<String, Object> reply = balance(data);
            reply.put("alipay", request.user().get("alipay").getAsString());
            reply.put("rule", data.get("extract_rule").getAsString());
            reply.put("tip", data.get("extract_tip").getAsString());
            return reply;
        });

        // Records a pending withdrawal to the bound account, which takes it off the withdrawable amount.
        server.route("/api/profit/extract", request -> {
            String account = request.user().get("alipay").getAsString();
            if (account.isEmpty()) {
                throw new StubServer.ApiError(1, "请先绑定支付宝账号");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.param("amount", ""));
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError(1, "请输入正确的金额");
            }
            if (amount.signum() <= 0 || amount.compareTo(sums(data)[0]) > 0) {
                throw new StubServer.ApiError(1, "超出可提现金额");
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("amount", money(amount));
            withdrawal.addProperty("status", PAID);
            withdrawal.addProperty("account", account);
            data.getAsJsonArray("withdrawals").add(withdrawal);
            return balance(data);
        });

        server.route("/api/profit/account", request -> {
            JsonObject user = request.user();
            String alipay = request.param("alipay", "");
            if (alipay.isEmpty()) {
                throw new StubServer.ApiError(1, "请输入支付宝账号");
            }
            user.addProperty("alipay", alipay);
            return user;
        });
    }

    /**
     * The figures of a platform (1 tb / 2 jd / 3 pdd; 0: the three summed), the balance and the
     * three platforms' totals, from the user's own settled and paid orders.
     */
    static Map<String, Object> figures(JsonObject data, int platform) {
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.now();
        // f: the tb, jd and pdd totals, then the platform's unsettled, today, yesterday, this
        // month's settled, last month's settled, last month's and this month's paid commission
        BigDecimal[] f = new BigDecimal[10];
        java.util.Arrays.fill(f, BigDecimal.ZERO);
        int todayCount = 0;
        int yesterdayCount = 0;
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject o = element.getAsJsonObject();
            int status = o.get("status").getAsInt();
            if (o.get("team").getAsBoolean() || (status != SETTLED && status != PAID)) continue;
            BigDecimal commission = new BigDecimal(o.get("commission").getAsString());
            int p = o.get("platform").getAsInt();
            f[p - 1] = f[p - 1].add(commission);
            if (platform != 0 && p != platform) continue;
            LocalDate day = LocalDateTime.parse(o.get("create_time").getAsString(), CoreApi.TIME).toLocalDate();
            YearMonth dayMonth = YearMonth.from(day);
            if (status == PAID) f[3] = f[3].add(commission);
            if (day.equals(today)) {
                todayCount++;
                f[4] = f[4].add(commission);
            } else if (day.equals(today.minusDays(1))) {
                yesterdayCount++;
                f[5] = f[5].add(commission);
            }
            if (dayMonth.equals(month)) {
                f[9] = f[9].add(commission);
                if (status == SETTLED) f[6] = f[6].add(commission);
            }
            if (dayMonth.equals(month.minusMonths(1))) {
                f[8] = f[8].add(commission);
                if (status == SETTLED) f[7] = f[7].add(commission);
            }
        }
        Map<String, Object> reply = balance(data);
        reply.put("tb_sum_price", money(f[0]));
        reply.put("jd_sum_price", money(f[1]));
        reply.put("pdd_sum_price", money(f[2]));
        reply.put("sum_price", money(platform == 0 ? f[0].add(f[1]).add(f[2]) : f[platform - 1]));
        reply.put("unliquidated", money(f[3]));
        reply.put("today_payment", String.valueOf(todayCount));
        reply.put("today_payment_share", money(f[4]));
        reply.put("yesterday_payment", String.valueOf(yesterdayCount));
        reply.put("yesterday_share", money(f[5]));
        reply.put("thismonth_settlement", money(f[6]));
        reply.put("last_month_Settlement", money(f[7]));
        reply.put("last_month_payment", money(f[8]));
        reply.put("thismonth_payment", money(f[9]));
        return reply;
    }

    /** withdrawable (settled earnings less every withdrawal), withdrawn (done) and pending. */
    private static BigDecimal[] sums(JsonObject data) {
        BigDecimal settled = BigDecimal.ZERO;
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject o = element.getAsJsonObject();
            if (!o.get("team").getAsBoolean() && o.get("status").getAsInt() == SETTLED) {
                settled = settled.add(new BigDecimal(o.get("commission").getAsString()));
            }
        }
        BigDecimal done = BigDecimal.ZERO;
        BigDecimal pending = BigDecimal.ZERO;
        JsonArray withdrawals = data.getAsJsonArray("withdrawals");
        for (JsonElement element : withdrawals) {
            JsonObject w = element.getAsJsonObject();
            BigDecimal amount = new BigDecimal(w.get("amount").getAsString());
            if (w.get("status").getAsInt() == DONE) done = done.add(amount);
            else pending = pending.add(amount);
        }
        return new BigDecimal[]{settled.subtract(done).subtract(pending), done, pending};
    }

    /** The balance (withdrawable and pending), withdrawable, withdrawn and pending amounts. */
    static Map<String, Object> balance(JsonObject data) {
        BigDecimal[] sums = sums(data);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("balance", money(sums[0].add(sums[2])));
        reply.put("withdrawable", money(sums[0]));
        reply.put("withdraw", money(sums[1]));
        reply.put("pending", money(sums[2]));
        return reply;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
