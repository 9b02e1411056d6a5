package court;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Online payment (网上缴费, the ssfkpay endpoints): the fees the court assigns to a person, the
 * orders that gather them, the pay methods and the payment itself. Requests carry their JSON in
 * the form field arg0 and answers come back in the same transport form (Base64 of the UTF-8 JSON);
 * MSGCODE "0" is success, anything else comes with MSG.
 */
public class PaymentArea {
    static final int ORDER_SECONDS = 1800;

    /** A fee the court assigns (the court's own records: no app request makes one). */
    public static class Fee {
        public String lsh, sfzh, name, kind, ah, fylb, fydm, jzrq = "2026-12-31";
        public double je;
        /** The open or paid order holding it, null while unpaid. */
        public Order order;
    }

    public static class Order {
        public String ddh, fydm, kind, bankId;
        public double amount;
        public long created = System.currentTimeMillis();
        /** dzf (waiting for payment), paid or closed; a closed or paid order stays so. */
        public String state = "dzf";
        public final List<Fee> fees = new ArrayList<>();

        int secondsLeft() {
            return ORDER_SECONDS - (int) ((System.currentTimeMillis() - created) / 1000);
        }
    }

    public final Map<String, Fee> fees = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();

    public PaymentArea(CourtServer server) {
        server.route("/fk/GetWjYjDzf", r -> answer(list(arg(r))));
        server.route("/fk/GetDdh", r -> answer(order(arg(r))));
        server.route("/fk/GetPaylist", r -> answer(payMethods(arg(r))));
        server.route("/app/pay", r -> answer(pay(arg(r))));
        server.route("/app/order", r -> answer(state(arg(r))));
        server.route("/app/closeCqDd", r -> answer(close(arg(r))));
    }

    /** Records a fee the court assigned to a person; kind "01" litigation fees, "02" execution. */
    public synchronized Fee addFee(String sfzh, String name, String kind, String ah, String fylb, double je, String fydm) {
        Fee fee = new Fee();
        fee.lsh = "LSH" + (fees.size() + 1);
        fee.sfzh = sfzh;
        fee.name = name;
        fee.kind = kind;
        fee.ah = ah;
        fee.fylb = fylb;
        fee.je = je;
        fee.fydm = fydm;
        fees.put(fee.lsh, fee);
        return fee;
    }

    /** The payment provider's notice that an order was paid; only an open, unexpired order takes it. */
    public synchronized boolean paid(String ddh) {
        Order order = orders.get(ddh);
        if (order == null || !"dzf".equals(order.state) || order.secondsLeft() <= 0) {
            return false;
        }
        order.state = "paid";
        return true;
    }

    private static JSONObject arg(CourtServer.Request r) {
        String arg0 = r.get("arg0");
        if (arg0.isEmpty()) {
            return new JSONObject();
        }
        return JSON.parseObject(new String(Base64.getMimeDecoder().decode(arg0), StandardCharsets.UTF_8));
    }

    private static String answer(JSONObject json) {
        return Base64.getEncoder().encodeToString(json.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject fail(String msg) {
        JSONObject json = new JSONObject();
        json.put("MSGCODE", "1");
        json.put("MSG", msg);
        return json;
    }

    private static JSONObject ok() {
        JSONObject json = new JSONObject();
        json.put("MSGCODE", "0");
        json.put("MSG", "成功");
        return json;
    }

    /** The person's fees of one kind (CXLX): unpaid, in open orders, and paid. */
    synchronized JSONObject list(JSONObject req) {
        JSONArray reqList = req.getJSONArray("REQLIST");
        JSONObject person = reqList == null || reqList.isEmpty() ? new JSONObject() : reqList.getJSONObject(0);
        String sfzh = person.getString("DSRSFZH");
        if (sfzh == null || sfzh.isEmpty()) {
            return fail("缺少当事人身份证号");
        }
        String kind = req.getString("CXLX");
        JSONArray wj = new JSONArray(), dzf = new JSONArray(), yj = new JSONArray();
        for (Fee fee : fees.values()) {
            if (!fee.sfzh.equals(sfzh) || !fee.kind.equals(kind)) {
                continue;
            }
            if (fee.order == null) {
                wj.add(feeJson(fee));
            } else if ("paid".equals(fee.order.state)) {
                yj.add(feeJson(fee));
            }
        }
        for (Order order : orders.values()) {
            if ("dzf".equals(order.state) && order.kind.equals(kind) && order.fees.get(0).sfzh.equals(sfzh)) {
                JSONObject o = new JSONObject();
                o.put("DDH", order.ddh);
                o.put("AMOUNT", order.amount);
                o.put("FYDM", order.fydm);
                o.put("YXQX", String.valueOf(order.secondsLeft()));
                dzf.add(o);
            }
        }
        JSONObject infos = new JSONObject();
        infos.put("WJLIST", wj);
        infos.put("DZFLIST", dzf);
        infos.put("YJLIST", yj);
        JSONObject json = ok();
        json.put("02".equals(kind) ? "ZXKINFOS" : "SSFINFOS", infos);
        return json;
    }

    private static JSONObject feeJson(Fee fee) {
        JSONObject o = new JSONObject();
        o.put("LSH", fee.lsh);
        o.put("AH", fee.ah);
        o.put("FYLB", fee.fylb);
        o.put("JE", fee.je);
        o.put("JFR", fee.name);
        o.put("FYDM", fee.fydm);
        o.put("JZRQ", fee.jzrq);
        return o;
    }

    /** An order for the listed unpaid fees (WJLIST of LSH): its number, amount and time to pay. */
    synchronized JSONObject order(JSONObject req) {
        JSONArray wjList = req.getJSONArray("WJLIST");
        if (wjList == null || wjList.isEmpty()) {
            return fail("请选择需要缴纳的费用");
        }
        Order order = new Order();
        for (int i = 0; i < wjList.size(); i++) {
            Fee fee = fees.get(wjList.getJSONObject(i).getString("LSH"));
            if (fee == null || fee.order != null) {
                return fail("费用不存在或已在订单中");
            }
            order.fees.add(fee);
            order.amount += fee.je;
        }
        order.ddh = "DD" + (orders.size() + 1);
        order.fydm = req.getString("FYDM");
        order.kind = order.fees.get(0).kind;
        for (Fee fee : order.fees) {
            fee.order = order;
        }
        orders.put(order.ddh, order);
        JSONObject json = ok();
        json.put("DDH", order.ddh);
        json.put("AMOUNT", String.format("%.2f", order.amount));
        json.put("YXQX", String.valueOf(order.secondsLeft()));
        return json;
    }

    static JSONObject payMethods(JSONObject req) {
        if (req.getString("LB") == null) {
            return fail("缺少缴费类别");
        }
        JSONArray list = new JSONArray();
        list.add(method("微信支付", "00432", "wx.png"));
        list.add(method("支付宝支付", "00433", "zfb.png"));
        JSONObject json = ok();
        json.put("PAYLIST", list);
        return json;
    }

    private static JSONObject method(String name, String bankId, String logo) {
        JSONObject o = new JSONObject();
        o.put("PAYNAME", name);
        o.put("BANKID", bankId);
        o.put("LOGO", logo);
        return o;
    }

    private Order open(JSONObject req, JSONObject[] error) {
        Order order = orders.get(req.getString("DDH"));
        if (order == null) {
            error[0] = fail("订单不存在");
        } else if ("closed".equals(order.state)) {
            error[0] = fail("订单已关闭");
        } else if ("paid".equals(order.state)) {
            error[0] = fail("订单已支付");
        } else if (order.secondsLeft() <= 0) {
            error[0] = fail("订单已超时");
        }
        return error[0] == null ? order : null;
    }

    /** The signed request for the chosen provider (BANKID) to pay an open order. */
    synchronized JSONObject pay(JSONObject req) {
        JSONObject[] error = new JSONObject[1];
        Order order = open(req, error);
        if (order == null) {
            return error[0];
        }
        String bankId = req.getString("BANKID");
        JSONObject sign = new JSONObject();
        if ("00432".equals(bankId)) {
            JSONObject app = new JSONObject();
            app.put("sub_appid", "wx-court");
            app.put("partnerid", "court-" + order.fydm);
            app.put("prepayid", "wx" + order.ddh);
            app.put("package", "Sign=WXPay");
            app.put("noncestr", Long.toHexString(order.created));
            app.put("timestamp", String.valueOf(order.created / 1000));
            app.put("sign", Integer.toHexString((order.ddh + order.amount).hashCode()));
            sign.put("APP", app);
        } else if ("00433".equals(bankId)) {
            sign.put("PrePayID", "out_trade_no=" + order.ddh + "&total_amount=" + String.format("%.2f", order.amount));
        } else {
            return fail("不支持的支付方式");
        }
        order.bankId = bankId;
        JSONObject json = ok();
        json.put("SIGN", sign.toJSONString());
        return json;
    }

    /** Whether the order is paid: MSGCODE "0" only then. */
    synchronized JSONObject state(JSONObject req) {
        Order order = orders.get(req.getString("DDH"));
        if (order == null) {
            return fail("订单不存在");
        }
        return "paid".equals(order.state) ? ok() : fail("订单未支付");
    }

    /** Closes an open order; its fees are unpaid again. */
    synchronized JSONObject close(JSONObject req) {
        Order order = orders.get(req.getString("DDH"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"dzf".equals(order.state)) {
            return fail("paid".equals(order.state) ? "订单已支付" : "订单已关闭");
        }
        order.state = "closed";
        for (Fee fee : order.fees) {
            fee.order = null;
        }
        return ok();
    }
}
