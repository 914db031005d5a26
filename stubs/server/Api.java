// Stand-in for the app's backend, which can't be had: its REST calls under /api and /openapi, one on(...) per call,
// doing the work on data kept in memory (accounts, SMS checks, plates, spaces, orders, payment, wallet, messages...), and
// sending the pushes and chat messages that the backend sends through JPush and the chat service when its data changes.
package server;

import com.google.gson.JsonElement;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.DoubleSummaryStatistics;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import cn.jpush.android.api.JPushInterface;
import server.BackendServer.Fail;
import server.BackendServer.Req;

class Api {

    static final int CANCELS_PER_DAY = 3;
    static final double SPEED = 30 / 3.6;        // metres per second driven in town
    static final long PAY_WINDOW = 15 * 60;      // an unpaid order closes after this many seconds

    static class User {
        long id, birthDay;
        String login, nickName, sex = "保密", occupation = "", signaTure = "", imageUrl = "";
        transient String password, aliaccount;
        transient double balance;
        transient Set<String> devices = new HashSet<>();
    }

    static class Plate {
        long id;
        String carnopre, carno;
        int isdefault;              // 0 = the default plate
        transient long userId;
    }

    static class Img {
        String image;

        Img(String image) {
            this.image = image;
        }
    }

    static class Parking {          // what the list reads as parkingVM; published() sends the rest
        long id, mintime, maxtime;
        int parkingtype;            // 0 paid (红包), 1 free (共享)
        String gpsaddress, detailedaddress, poi, remark;
        double longitude, latitude;
        List<Img> images = new ArrayList<>();
        // 100 published, 200 held by an unpaid order, 300 taken, 400 arrived, 500 complained, 600 cancelled, 700 ended
        transient int status;
        transient long userId, publishtime;
        transient double totalfee;
        transient String city;
        transient Long orderId;
    }

    static class Order {
        long id, parkingid, userid, ordertime, closetime, arrivetime, estarrivetime;
        String orderno, carno;
        double totalfee, discount, balance, actualfee;
        Long couponid;
        int status;                 // 100 unpaid, 200 on the way, 300 arrived, 500 complained, 800 cancelled, 900 ended
        float driverStar, ownerStar;
        boolean ownerJudged, shared;
    }

    static class Coupon {
        long expiry;
        double amount;
        String type;
        transient long id, userId;
        transient boolean used;
    }

    static class Ledger {
        String description, type;
        long time, orderid;
        double amount;
        transient long userId;
    }

    static class Withdrawal {
        double amount;
        String aliaccount;
        int status;                 // 1 in progress
        transient long id;
    }

    static class Points {
        long time;
        int integral;
        String remark;
        transient long userId;
    }

    static class Msg {
        long time, endtime;
        String type, title, detail, cover = "", url = "";
        int readflag;               // 1 = read
        transient long userId;
    }

    static class Complaint {
        long orderid, userId, time;
        String remark;
        int status;                 // 100 filed
        List<Object> complaintAdviseList = new ArrayList<>();
    }

    static class Version {
        String versionNo, versionName, remark, downloadAddress;
        long time;
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final Map<String, Object[]> ROUTES = new HashMap<>();
    private static final List<User> users = new ArrayList<>();
    private static final List<Plate> plates = new ArrayList<>();
    private static final List<Parking> parkings = new ArrayList<>();
    private static final List<Order> orders = new ArrayList<>();
    private static final List<Coupon> coupons = new ArrayList<>();
    private static final List<Ledger> ledger = new ArrayList<>();
    private static final List<Withdrawal> withdrawals = new ArrayList<>();
    private static final List<Points> points = new ArrayList<>();
    private static final List<Msg> messages = new ArrayList<>();
    private static final List<Complaint> complaints = new ArrayList<>();
    private static final List<Object[]> suggestions = new ArrayList<>();
    private static final List<Version> versions = new ArrayList<>();
    private static final Map<String, Long> sessions = new HashMap<>();
    private static final Set<String> verified = new HashSet<>();
    private static final Map<String, Integer> cancels = new HashMap<>();
    private static long seq;

    private static void on(String call, boolean login, Handler handler) {
        ROUTES.put(call, new Object[]{login, handler});
    }

    static Object call(Req r) {
        Object[] route = ROUTES.get(r.method + " " + r.path);
        if (route == null) throw new Fail(404, "接口不存在: " + r.method + " " + r.path);
        Long id = sessions.get(r.session);
        r.user = id == null ? null : user(id);
        if ((Boolean) route[0] && r.user == null) throw new Fail(401, "请先登录");
        for (Order o : orders) if (o.status == 100 && o.closetime < now()) release(o, 800);
        return ((Handler) route[1]).handle(r);
    }

    static {
        Version v = new Version();
        v.versionNo = "1";
        v.versionName = "1.0";
        v.remark = "首个版本:\\n找车位、发布车位、钱包与消息。";
        v.time = now();
        v.downloadAddress = BackendServer.store("dahuangfeng 1.0".getBytes(StandardCharsets.UTF_8));
        versions.add(v);

        // accounts
        on("GET /api/checkDeviceId", false, r -> {
            User u = byLogin(r.param("login"));
            return u == null ? "2" : u.devices.contains(r.param("deviceId")) ? "0" : "1";
        });
        on("POST /openapi/sms", false, r -> {
            BackendServer.sendSms(r.param("phonenumber"), r.param("description"));
            r.message = "验证码已发送";
            return "60";
        });
        on("GET /openapi/checkSms", false, r -> {
            checkSms(r.param("login"), r.param("description"), r.param("token"));
            verified.add(r.param("login") + "|" + r.param("description"));
            r.message = "验证成功";
            return "";
        });
        on("POST /api/register", false, r -> {
            if (byLogin(r.param("login")) != null) throw fail("该手机号已注册");
            useVerified(r.param("login"), "REGISTER");
            User u = new User();
            u.id = ++seq;
            u.login = u.nickName = r.param("login");
            u.password = digest(r.param("password"));
            u.devices.add(r.param("deviceId"));
            users.add(u);
            Coupon c = new Coupon();
            c.id = ++seq;
            c.userId = u.id;
            c.amount = 5;
            c.type = "新用户红包";
            c.expiry = now() + 30 * 86400L;
            coupons.add(c);
            message(u.id, "SYSTEM", "欢迎加入蜂享", "注册成功,已为您发放5元新用户红包,支付红包车位时自动抵扣。");
            message(u.id, "ACTIVITY", "邀请好友得红包", "邀请好友注册,好友可领取新用户红包。").url = BackendServer.baseUrl + "/app/invite.html";
            return login(r, u, "注册成功");
        });
        on("POST /api/authentication", false, r -> {
            User u = byLogin(r.param("j_username"));
            String error = u == null ? "该手机号未注册"
                    : r.param("token") != null ? (BackendServer.smsMatches(u.login, "LOGIN", r.param("token")) ? null : "验证码错误")
                    : digest(r.param("j_password")).equals(u.password) ? null : "密码错误";
            if (error != null) return map("message", error);
            u.devices.add(r.param("deviceId"));
            return map("data", login(r, u, "登录成功"));
        });
        on("POST /api/forgetPassword", false, r -> {
            User u = byLogin(r.param("login"));
            if (u == null) throw fail("该手机号未注册");
            useVerified(u.login, "FORGETPASSWORD");
            u.password = digest(r.param("password"));
            return login(r, u, "密码已重置");
        });
        on("POST /api/logout", false, r -> {
            sessions.remove(r.session);
            return "";
        });
        on("POST /api/changePassword", true, r -> {
            useVerified(r.user.login, "MODIFYPASSWORD");
            r.user.password = digest(r.param("password"));
            r.message = "密码修改成功";
            return r.user;
        });
        on("POST /api/changePhone", true, r -> {
            if (byLogin(r.param("login")) != null) throw fail("该手机号已被使用");
            checkSms(r.param("login"), "CHANGEPHONENEW", r.param("token"));
            r.user.login = r.param("login");
            r.message = "手机号修改成功";
            return r.user;
        });
        on("POST /api/updateAccount", true, r -> {
            User u = r.user;
            u.nickName = r.param("nickName");
            u.sex = r.param("sex");
            u.occupation = r.param("occupation");
            u.signaTure = r.param("signaTure");
            u.birthDay = r.longParam("birthDay");
            for (byte[] image : r.files) u.imageUrl = BackendServer.store(image);
            r.message = "修改成功";
            return u;
        });

        // plates
        on("GET /api/getallcarnos", true, r -> where(plates, p -> p.userId == r.user.id));
        on("POST /api/createcarnos", true, r -> {
            List<Plate> mine = where(plates, p -> p.userId == r.user.id);
            Plate p = new Plate();
            p.id = ++seq;
            p.userId = r.user.id;
            p.carnopre = r.param("carnopre");
            p.carno = r.param("carno");
            p.isdefault = mine.isEmpty() || "0".equals(r.param("isdefault")) ? 0 : 1;
            if (p.isdefault == 0) for (Plate o : mine) o.isdefault = 1;
            plates.add(p);
            return "";
        });
        on("POST /api/setdefaultcarnos", true, r -> {
            for (Plate p : where(plates, p -> p.userId == r.user.id)) p.isdefault = p.id == r.longParam("id") ? 0 : 1;
            return "";
        });
        on("POST /api/deletecarnos", true, r -> {
            Plate gone = find(plates, p -> p.id == r.longParam("id"));
            plates.remove(gone);
            Plate first = find(plates, p -> p.userId == r.user.id);
            if (gone.isdefault == 0 && first != null) first.isdefault = 0;
            return "";
        });

        // publishing spaces
        on("GET /api/getguideprice", true, r -> {
            DoubleSummaryStatistics near = new DoubleSummaryStatistics();
            for (Parking p : parkings)
                if (p.parkingtype == 0 && distance(p, r.doubleParam("longitude"), r.doubleParam("latitude")) < 3000) near.accept(p.totalfee);
            return money(near.getCount() == 0 ? 5 : near.getAverage());
        });
        on("GET /api/checkchargeparking", true, r -> {
            if (find(parkings, p -> p.userId == r.user.id && p.parkingtype == r.longParam("parkingtype") && p.status < 500) != null)
                throw fail("您已有一个发布中的车位");
            return "";
        });
        on("POST /api/parkings", true, r -> {
            Parking p = new Parking();
            p.id = ++seq;
            p.userId = r.user.id;
            p.city = r.param("city");
            p.gpsaddress = r.param("gpsaddress");
            p.detailedaddress = r.param("detailedaddress");
            p.poi = r.param("poi");
            p.remark = r.param("remark");
            p.longitude = r.doubleParam("longitude");
            p.latitude = r.doubleParam("latitude");
            p.parkingtype = (int) r.longParam("parkingtype");
            if (p.parkingtype == 0) {
                p.totalfee = round2(r.doubleParam("totalfee"));
                p.mintime = clock(r.param("mintime"));
                p.maxtime = clock(r.param("maxtime"));
            }
            for (byte[] image : r.files) p.images.add(new Img(BackendServer.store(image)));
            p.status = 100;
            p.publishtime = now();
            parkings.add(p);
            r.message = "发布成功";
            return published(p);
        });
        on("GET /api/getmyparkings", true, r -> map(page(newest(where(parkings, p -> p.userId == r.user.id && p.status < 600)), r), Api::published));
        on("GET /api/getmyendparkings", true, r -> map(page(newest(where(parkings, p -> p.userId == r.user.id && p.status >= 600)), r), Api::published));
        on("GET /api/getmyparkingsone", true, r -> published(parking(r.longParam("id"))));
        on("POST /api/cancelparkings", true, r -> {
            Parking p = parking(r.longParam("id"));
            if (p.status >= 400) throw fail("车位当前状态不能取消");
            Order o = p.orderId == null ? null : order(p.orderId);
            if (p.status == 300) {
                String day = r.user.id + "|" + LocalDate.now();
                if (cancels.getOrDefault(day, 0) >= CANCELS_PER_DAY) throw fail("今日取消次数已用完");
                cancels.merge(day, 1, Integer::sum);
                refund(o);
                message(o.userid, "SERVICE", "车位已被取消", "车位发布者取消了订单" + o.orderno + ",已支付的费用已退回余额。");
            }
            if (o != null) o.status = 800;
            p.status = 600;
            p.orderId = null;
            r.message = "车位已取消";
            return published(p);
        });
        on("GET /api/getmyparkingscount", true, r -> {
            Map<Long, Integer> counts = new HashMap<>();
            for (Parking p : parkings) counts.merge(p.userId, 1, Integer::sum);
            int mine = counts.getOrDefault(r.user.id, 0);
            long fewer = counts.values().stream().filter(c -> c < mine).count();
            List<Object> rank = counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(3)
                    .map(e -> map("phone", user(e.getKey()).login, "times", e.getValue())).collect(Collectors.toList());
            return map("count", mine, "percent", counts.isEmpty() ? 0 : (double) fewer / counts.size(), "rank", rank);
        });
        on("GET /api/getmyfootprint", true, r -> {
            List<Parking> mine = where(parkings, p -> p.userId == r.user.id);
            return mine.isEmpty() ? null : map(mine, p -> map("latitude", p.latitude, "longitude", p.longitude));
        });

        // finding and taking spaces
        on("GET /api/parkings", false, r -> {
            double lon = r.doubleParam("longitude"), lat = r.doubleParam("latitude");
            List<Parking> open = where(parkings, p -> p.status == 100 && (r.param("city") == null || r.param("city").equals(p.city))
                    && (r.user == null || p.userId != r.user.id));
            open.sort(Comparator.comparingDouble(p -> distance(p, lon, lat)));
            return map(open, p -> map("parkingVM", p, "distance", String.valueOf(Math.round(distance(p, lon, lat))),
                    "duration", String.valueOf(Math.round(distance(p, lon, lat) / SPEED)), "price", money(p.totalfee)));
        });
        on("GET /api/checkparking", true, r -> {
            Parking p = parking(r.longParam("parkingid"));
            if (plate(r.user) == null) return map("key", "300");
            if (p.status != 100 && heldBy(p, r.user) == null) throw fail("该车位已被预订");
            if (trip(r.user) != null) throw fail("您还有未结束的行程");
            if (p.parkingtype == 0) return map("key", "200");
            Order o = newOrder(p, r);
            o.status = 200;
            p.status = 300;
            return map("key", "200", "data", tripView(o));
        });
        on("POST /api/createorders", true, r -> {
            Parking p = parking(r.longParam("parkingid"));
            Order o = heldBy(p, r.user);
            if (o == null) {
                if (p.status != 100) throw new Fail(300, "该车位已被预订");
                o = newOrder(p, r);
                o.status = 100;
                o.closetime = o.ordertime + PAY_WINDOW;
                p.status = 200;
            }
            price(o);
            return map("id", o.id, "ordertime", o.ordertime, "closetime", o.closetime, "totalfee", o.totalfee,
                    "discount", o.discount, "balance", o.balance, "actualfee", o.actualfee);
        });
        on("POST /api/payorders", true, r -> {
            Order o = order(r.longParam("id"));
            if (o.status != 100) throw fail("订单已关闭");
            price(o);
            if (o.actualfee <= 0) {
                settle(o);
                return "";
            }
            if (r.longParam("paytype") == 1) {
                String order = "out_trade_no=" + o.orderno + "&total_amount=" + money(o.actualfee) + "&subject=车位红包";
                return order + "&sign=" + digest(order);
            }
            Map<String, Object> wx = map("appid", "wxdahuangfeng", "partnerid", "1900000000", "prepayid", o.orderno,
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(now()));
            wx.put("paySign", digest(wx.toString()));
            return BackendServer.GSON.toJson(wx);
        });
        on("POST /api/cancelcharge", true, r -> {
            Order o = order(r.longParam("id"));
            if (o.status != 100) throw fail("订单不能取消");
            release(o, 800);
            r.message = "订单已取消";
            return "";
        });
        on("GET /api/getunendorders", true, r -> {
            Order o = trip(r.user);
            return o == null ? null : tripView(o);
        });
        on("POST /api/arrive", true, r -> {
            Order o = order(r.longParam("id"));
            if (o.status != 200) throw fail("订单状态已变更");
            Parking p = parking(o.parkingid);
            o.status = 300;
            o.arrivetime = now();
            p.status = 400;
            points(o.userid, 10, "到达车位奖励");
            if (o.totalfee > 0) {
                User owner = user(p.userId);
                owner.balance = round2(owner.balance + o.totalfee);
                ledger(owner.id, "车位红包收入", o.totalfee, "收入", o.id);
                push(owner.id, 1);
                message(owner.id, "SERVICE", "红包已到账", "车主已到达您的车位,红包" + money(o.totalfee) + "元已计入余额。");
            }
            return "";
        });
        on("POST /api/cancelfree", true, r -> {
            Order o = order(r.longParam("id"));
            if (o.status != 200) throw fail("该行程不能取消");
            release(o, 800);
            r.message = "行程已取消";
            return "";
        });
        on("GET /api/getcancellables", true, r -> labels("不想去了", "车位太远", "找到了其他车位", "联系不上发布者"));
        on("GET /api/getjudgelables", true, r -> labels("车位好找", "发布者很热情", "位置准确", "车位与描述不符"));
        on("POST /api/car-judges", true, r -> {
            Order o = order(r.longParam("orderid"));
            if (o.status != 300) throw fail("订单状态已变更");
            if (r.param("star") != null) o.driverStar = (float) r.doubleParam("star");
            o.status = 900;
            parking(o.parkingid).status = 700;
            r.message = "评价成功";
            return "";
        });
        on("GET /api/getunjudgeorders", true, r -> {
            Order o = find(orders, x -> x.totalfee > 0 && !x.ownerJudged && (x.status == 300 || x.status == 900)
                    && parking(x.parkingid).userId == r.user.id);
            return o == null ? null : map("id", o.id, "carno", o.carno, "totalfee", money(o.totalfee), "imageUrl", user(o.userid).imageUrl);
        });
        on("POST /api/publish-judges", true, r -> {
            Order o = order(r.longParam("orderid"));
            o.ownerStar = (float) r.doubleParam("star");
            o.ownerJudged = true;
            r.message = "评价成功";
            return "";
        });
        on("POST /api/share", true, r -> {
            Order o = order(r.longParam("id"));
            if (!o.shared) points(r.user.id, 5, "分享行程奖励");
            o.shared = true;
            return "分享奖励5碳币,您共有" + points(r.user) + "碳币";
        });
        on("POST /api/complaints", true, r -> {
            Order o = order(r.longParam("orderid"));
            Parking p = parking(o.parkingid);
            Complaint c = new Complaint();
            c.orderid = o.id;
            c.userId = r.user.id;
            c.remark = r.param("remark");
            c.time = now();
            c.status = 100;
            complaints.add(c);
            o.status = 500;
            p.status = 500;
            message(o.userid == r.user.id ? p.userId : o.userid, "SERVICE", "您有一条新的投诉", "订单" + o.orderno + "收到投诉,客服将联系您处理。");
            return complaintView(c);
        });
        on("GET /api/complaints", true, r -> map(page(newest(where(complaints, c -> c.userId == r.user.id)), r), Api::complaintView));
        on("GET /api/getcomplaintsbyorderid", true, r -> {
            List<Complaint> list = newest(where(complaints, c -> c.orderid == r.longParam("orderid")));
            return list.isEmpty() ? null : complaintView(list.get(0));
        });
        on("GET /api/getmyorders", true, r -> map(page(newest(where(orders, o -> o.userid == r.user.id)), r), Api::tripView));
        on("GET /api/getfootprint", true, r -> {
            List<Order> arrived = where(orders, o -> o.userid == r.user.id && o.arrivetime > 0);
            return arrived.isEmpty() ? null : map(arrived, Api::tripView);
        });

        // wallet, points, coupons
        on("GET /api/getMyAmount", true, r -> money(r.user.balance));
        on("GET /api/balance-details", true, r -> page(newest(where(ledger, l -> l.userId == r.user.id)), r));
        on("GET /api/getMyWithdrawalsAccount", true, r -> map("aliaccount", r.user.aliaccount, "minMoney", 1, "maxMoney", r.user.balance));
        on("POST /api/withdrawals-accounts", true, r -> {
            r.user.aliaccount = r.param("aliaccount");
            r.message = "绑定成功";
            return "";
        });
        on("POST /api/withdrawals-records", true, r -> {
            double amount = round2(r.doubleParam("amount"));
            if (amount > r.user.balance) throw fail("提现金额不能超过余额");
            Withdrawal w = new Withdrawal();
            w.id = ++seq;
            w.amount = amount;
            w.aliaccount = r.user.aliaccount;
            w.status = 1;
            withdrawals.add(w);
            r.user.balance = round2(r.user.balance - amount);
            ledger(r.user.id, "提现到支付宝", -amount, "提现", w.id);
            message(r.user.id, "SERVICE", "提现申请已提交", "提现" + money(amount) + "元到" + w.aliaccount + ",正在处理中。");
            r.message = "提现申请已提交";
            return "";
        });
        on("GET /api/getwithdrawalsrecord", true, r -> find(withdrawals, w -> w.id == r.longParam("id")));
        on("GET /api/getintegralcount", true, r -> String.valueOf(points(r.user)));
        on("GET /api/getIntegrals", true, r -> page(newest(where(points, p -> p.userId == r.user.id)), r));
        on("GET /api/coupons", true, r -> page(newest(where(coupons, c -> c.userId == r.user.id && !c.used && c.expiry > now())), r));

        // messages
        on("GET /api/checknewmessage", true, r -> map("activity", latest(r, "ACTIVITY"), "service", latest(r, "SERVICE"), "system", latest(r, "SYSTEM")));
        on("GET /api/messages", true, r -> {
            List<Msg> list = page(newest(where(messages, x -> x.userId == r.user.id && x.type.equals(r.param("type")))), r);
            JsonElement answer = BackendServer.GSON.toJsonTree(list);
            for (Msg x : list) x.readflag = 1;
            return answer;
        });
        on("POST /api/deleteservicemessage", true, r -> {
            messages.removeIf(x -> x.userId == r.user.id && x.type.equals("SERVICE"));
            r.message = "已清空";
            return "";
        });

        // the rest
        on("GET /api/androidversions", false, r -> page(newest(versions), r));
        on("GET /api/getAppPhone", false, r -> "000-00000000");
        on("GET /api/getXianXinString", false, r -> {
            int day = LocalDate.now().getDayOfWeek().getValue();
            return day > 5 ? "今日周末不限行" : "今日限行尾号为" + day + "和" + (day + 5) % 10 + ",请合理安排出行";
        });
        on("POST /api/suggestions", true, r -> {
            suggestions.add(new Object[]{r.user.id, r.param("remark"), r.param("phone"), map(r.files, BackendServer::store)});
            r.message = "提交成功,感谢您的反馈";
            return "";
        });
    }

    // ---- the work behind the calls

    private static Object login(Req r, User u, String message) {
        r.newSession = UUID.randomUUID().toString().replace("-", "");
        sessions.put(r.newSession, u.id);
        r.message = message;
        return u;
    }

    private static void checkSms(String phone, String description, String code) {
        if (!BackendServer.smsMatches(phone, description, code)) throw fail("验证码错误");
    }

    private static void useVerified(String phone, String description) {
        if (!verified.remove(phone + "|" + description)) throw fail("请先验证手机号");
    }

    private static Order newOrder(Parking p, Req r) {
        Plate plate = plate(r.user);
        Order o = new Order();
        o.id = ++seq;
        o.orderno = "DHF" + now() + o.id;
        o.parkingid = p.id;
        o.userid = r.user.id;
        o.carno = plate == null ? "" : plate.carnopre + plate.carno;
        o.totalfee = p.totalfee;
        o.ordertime = now();
        o.estarrivetime = Math.max(p.maxtime, o.ordertime + Math.round(distance(p, r.doubleParam("longitude"), r.doubleParam("latitude")) / SPEED));
        orders.add(o);
        p.orderId = o.id;
        return o;
    }

    /** What the best coupon and then the balance cover; actualfee is what is left for the billing service. */
    private static void price(Order o) {
        User u = user(o.userid);
        Coupon best = null;
        for (Coupon c : coupons)
            if (c.userId == u.id && !c.used && c.expiry > now() && (best == null || c.amount > best.amount)) best = c;
        o.couponid = best == null ? null : best.id;
        o.discount = best == null ? 0 : Math.min(best.amount, o.totalfee);
        o.balance = round2(Math.min(u.balance, o.totalfee - o.discount));
        o.actualfee = round2(o.totalfee - o.discount - o.balance);
    }

    private static void settle(Order o) {
        User u = user(o.userid);
        if (o.balance > 0) {
            u.balance = round2(u.balance - o.balance);
            ledger(u.id, "支付车位红包", -o.balance, "支付", o.id);
        }
        if (o.couponid != null) find(coupons, c -> c.id == o.couponid).used = true;
        o.status = 200;
        Parking p = parking(o.parkingid);
        p.status = 300;
        message(u.id, "SERVICE", "订单支付成功", "订单" + o.orderno + "已支付" + money(o.totalfee) + "元,请在约定时间内到达车位。");
        chat(p.userId, map("type", 1, "sendId", o.id, "data", BackendServer.GSON.toJson(published(p))));
    }

    /** Gives back what the driver paid from the balance when the publisher cancels a taken space. */
    private static void refund(Order o) {
        if (o.balance <= 0) return;
        User u = user(o.userid);
        u.balance = round2(u.balance + o.balance);
        ledger(u.id, "订单取消退款", o.balance, "退款", o.id);
    }

    private static void release(Order o, int status) {
        o.status = status;
        Parking p = parking(o.parkingid);
        if (p.orderId != null && p.orderId == o.id) {
            p.status = 100;
            p.orderId = null;
        }
    }

    private static Order heldBy(Parking p, User u) {
        Order o = p.orderId == null ? null : order(p.orderId);
        return o != null && o.status == 100 && o.userid == u.id ? o : null;
    }

    private static Order trip(User u) {
        return find(orders, o -> o.userid == u.id && (o.status == 200 || o.status == 300));
    }

    private static Plate plate(User u) {
        return find(plates, x -> x.userId == u.id && x.isdefault == 0);
    }

    private static double score(long userId) {
        DoubleSummaryStatistics stars = new DoubleSummaryStatistics();
        for (Order o : orders) {
            if (o.ownerStar > 0 && o.userid == userId) stars.accept(o.ownerStar);
            if (o.driverStar > 0 && parking(o.parkingid).userId == userId) stars.accept(o.driverStar);
        }
        return stars.getCount() == 0 ? 5.0 : Math.round(stars.getAverage() * 10) / 10.0;
    }

    private static void points(long userId, int integral, String remark) {
        Points p = new Points();
        p.userId = userId;
        p.integral = integral;
        p.remark = remark;
        p.time = now();
        points.add(p);
    }

    private static int points(User u) {
        return where(points, p -> p.userId == u.id).stream().mapToInt(p -> p.integral).sum();
    }

    private static void ledger(long userId, String description, double amount, String type, long orderid) {
        Ledger l = new Ledger();
        l.userId = userId;
        l.description = description;
        l.amount = round2(amount);
        l.type = type;
        l.orderid = orderid;
        l.time = now();
        ledger.add(l);
    }

    private static Msg message(long userId, String type, String title, String detail) {
        Msg x = new Msg();
        x.userId = userId;
        x.type = type;
        x.title = title;
        x.detail = detail;
        x.time = now();
        x.endtime = x.time + 30 * 86400L;
        messages.add(x);
        push(userId, 4);
        return x;
    }

    /** A push to the user's phone, whose JPush alias is the user id: a ReceiverModle of this type. */
    private static void push(long userId, int type) {
        JPushInterface.push(String.valueOf(userId), BackendServer.GSON.toJson(map("type", type)));
    }

    /** A chat message to the user ("Bumblebee" + id) carrying a ChangeLocation in its "Bumblebee" attribute, as the app sends them. */
    private static void chat(long userId, Map<String, Object> changeLocation) {
        EMMessage message = EMMessage.createTxtSendMessage("action", "Bumblebee" + userId);
        message.setAttribute("Bumblebee", BackendServer.GSON.toJson(changeLocation));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private static Msg latest(Req r, String type) {
        List<Msg> list = newest(where(messages, x -> x.userId == r.user.id && x.type.equals(type)));
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<Object> labels(String... titles) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) list.add(map("id", i + 1, "title", titles[i]));
        return list;
    }

    // ---- the models the app reads (FaBuModel, DrivingOrderVMModel, TouSuMoldel)

    private static Map<String, Object> published(Parking p) {
        Map<String, Object> j = map("id", p.id, "status", p.status, "parkingtype", p.parkingtype, "totalfee", p.totalfee, "poi", p.poi,
                "gpsaddress", p.gpsaddress, "detailedaddress", p.detailedaddress, "latitude", p.latitude, "longitude", p.longitude,
                "publishtime", p.publishtime, "currenttime", now(),
                "canceltimes", String.valueOf(CANCELS_PER_DAY - cancels.getOrDefault(p.userId + "|" + LocalDate.now(), 0)));
        Order o = p.orderId == null ? null : order(p.orderId);
        if (o != null && o.status >= 200) {
            User d = user(o.userid);
            j.putAll(map("orderid", o.id, "orderno", o.orderno, "driverid", d.id, "phone", d.login, "carno", o.carno,
                    "imageUrl", d.imageUrl, "nickName", d.nickName, "score", score(d.id), "estarrivetime", o.estarrivetime));
        }
        return j;
    }

    private static Map<String, Object> tripView(Order o) {
        Parking p = parking(o.parkingid);
        User owner = user(p.userId);
        return map("id", o.id, "orderno", o.orderno, "status", o.status, "parkingtype", p.parkingtype, "publisherid", owner.id,
                "phone", owner.login, "carno", o.carno, "imageUrl", owner.imageUrl, "score", score(owner.id), "gpsaddress", p.gpsaddress,
                "detailedaddress", p.detailedaddress, "remark", p.remark, "latitude", p.latitude, "longitude", p.longitude,
                "totalfee", o.totalfee, "ordertime", o.ordertime, "estarrivetime", o.estarrivetime, "time", now());
    }

    private static Map<String, Object> complaintView(Complaint c) {
        Order o = order(c.orderid);
        Parking p = parking(o.parkingid);
        User complainant = user(c.userId);
        return map("orderno", o.orderno, "status", c.status, "time", c.time, "phone", complainant.login, "carno", o.carno,
                "imageUrl", complainant.imageUrl, "poi", p.poi, "gpsaddress", p.gpsaddress, "detailedaddress", p.detailedaddress,
                "remark", c.remark, "totalfee", o.totalfee, "complaintAdviseList", c.complaintAdviseList);
    }

    // ---- lookups and small helpers

    private static User byLogin(String login) {
        return find(users, u -> u.login.equals(login));
    }

    private static User user(long id) {
        return find(users, u -> u.id == id);
    }

    private static Parking parking(long id) {
        Parking p = find(parkings, x -> x.id == id);
        if (p == null) throw fail("车位不存在");
        return p;
    }

    private static Order order(long id) {
        Order o = find(orders, x -> x.id == id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    /** Metres from the caller to the space (haversine). */
    private static double distance(Parking p, double longitude, double latitude) {
        double dLat = Math.toRadians(p.latitude - latitude), dLon = Math.toRadians(p.longitude - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(p.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** "HH:mm" as the form shows it, turned into epoch seconds of that time today. */
    private static long clock(String text) {
        return LocalDate.now().atTime(LocalTime.parse(text)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return BigDecimal.valueOf(round2(v)).stripTrailingZeros().toPlainString();
    }

    private static Fail fail(String message) {
        return new Fail(400, message);
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) if (test.test(t)) return t;
        return null;
    }

    private static <T> List<T> where(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    private static <T, R> List<R> map(List<T> list, java.util.function.Function<T, R> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    private static <T> List<T> newest(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** One page (page counts from 0); without a page parameter the whole list. */
    private static <T> List<T> page(List<T> list, Req r) {
        if (r.param("page") == null) return list;
        int size = (int) r.longParam("size"), from = (int) r.longParam("page") * size;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }
}
