package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * STAND-IN for the app's backend gateway (the relative `v2/...` paths of app.net.ApiService). A small HTTP
 * server on 127.0.0.1 that speaks the app's wire format ({status "1", message, result}; pages {code, rows,
 * total}) and keeps its state in memory: what the publish flows send is stored, listed (filters: every
 * parameter that names a field of the records, title/keyword as a substring; sort: orderByColumn/isAsc;
 * paging: pageNum or pageNo, pageSize), shown, edited, moved to the recycle bin (status 9), restored, deleted, counted,
 * followed, viewed (footprints), commented on and replied to; clues, reports and the like are recorded;
 * uploads (upload URLs then HTTP PUT, or multipart) are kept and served back under files/. Reference data
 * (cities, regions, metro lines, option lists, banners, news, promotion goods, notices, the app version) comes
 * from data.json beside this file.
 * Sign-in: an SMS code is any code this server issued for that phone through getVerifyCode (it is printed);
 * password and WeChat/QQ sign-in work on the users it holds. A request without a known token to an endpoint
 * that needs the user is answered with HTTP 401. IM signatures are plain strings; payment answers unpaid.
 * WeChat's own OAuth (sns/..., which the app reaches through the setting gardavia.wx.apiUrl) is answered bare: a
 * code stands for one WeChat user.
 * Start: {@link #start()} (port from -Dgardavia.backend.port, 0 = a free one) or main().
 */
public class Backend {

    private static final Gson GSON = new Gson();
    private static final Set<String> CONTROL = Set.of("pageNum", "pageNo", "pageSize", "orderByColumn", "isAsc", "keyword", "title");
    /** Publishable kinds: their records are the "articles" the lists and the search show. */
    private static final String[] ARTICLES = {"store", "seekRent", "joinBrand", "business"};
    /** The beans that read a record (see shown): the article rows (MPlzListInfo), an article (MPlzInfo), a kind's own rows and detail. */
    private static final int ROW = 0, ARTICLE = 1, OWN = 2, OWN_DETAIL = 3;
    /** The chosen options the article beans read as {id, value} lists: the list's name there, its id and name fields, then the names the forms send the ids under. */
    private static final String[][] OPTIONS = {{"labelIds", "id", "value", "labelIds"}, {"labels", "id", "value", "labels", "labelIds"},
            {"suitables", "id", "value", "suitables"}, {"hardwareMatchs", "id", "value", "hardwareMatchIds"}, {"managements", "id", "value", "managementList"},
            {"investments", "id", "value", "investmentList", "investments"}, {"technologys", "id", "value", "technoligyList", "technologys"},
            {"countys", "id", "value", "countyModelList", "countyList"}};
    /** The chosen options as a kind's own beans (its manage rows, edit forms and publish details) read them, in the same form. */
    private static final String[][] NAMED = {{"suitableSperationList", "id", "suitableOperation", "suitables"}, {"hardwareMatchList", "id", "name", "hardwareMatchIds"},
            {"configLabelList", "id", "name", "labelIds", "labels"}, {"technoligyList", "techId", "techName", "technoligyList", "technologys"},
            {"technologyNameList", "techId", "techName", "technoligyList", "technologys"}, {"investmentNameList", "investmentId", "investmentName", "investmentList", "investments"},
            {"typeNameList", "typeId", "typeName", "managementList"}};
    private static final Map<String, String> KEY = Map.of("store", "storeId", "seekRent", "seekRentId",
            "joinBrand", "brandId", "business", "businessId", "comment", "commentId", "adviser", "adviserId");
    private static Backend shared;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, List<JsonObject>> kinds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private volatile String lastCodeTo;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new Random();

    interface Route {
        Object handle(Call c) throws IOException;
    }

    /** One request: its parameters (query and body merged), the signed-in user, the raw body. */
    class Call {
        final HttpExchange ex;
        final JsonObject p = new JsonObject();
        final byte[] body;
        JsonObject user;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = readAll(ex.getRequestBody());
            form(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> p.add(en.getKey(), en.getValue()));
                // the lists send their filters (title, region, industry ...) inside "param" as well
                if (p.has("param") && p.get("param").isJsonObject()) p.getAsJsonObject("param").entrySet().forEach(en -> {
                    if (!p.has(en.getKey())) p.add(en.getKey(), en.getValue());
                });
            } else if (type.contains("urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.contains("multipart")) {
                multipart(type.substring(type.indexOf("boundary=") + 9));
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            String userId = token == null ? null : tokens.get(token);
            user = userId == null ? null : find("user", "userId", userId);
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        /** Text parts become parameters; a file part is stored and its URL becomes the parameter "file". */
        private void multipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                String name = attr(headers, "name"), fileName = attr(headers, "filename");
                if (fileName != null) {
                    p.addProperty("file", store(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
                } else if (name != null) {
                    p.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? null : text(e);
        }

        JsonObject me() {
            if (user == null) throw new Unauthorized();
            return user;
        }
    }

    static class Unauthorized extends RuntimeException {
    }

    /** A business failure: answered with status "0" and this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    public Backend(int port) throws IOException {
        String file = System.getProperty("gardavia.backend.data", "stubs/backend/data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        // requests on threads of their own, so that a client that stops sending a body holds up only its request
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend stand-in");
            t.setDaemon(true);
            return t;
        }));
        routes();
        server.start();
    }

    /** The shared stand-in of this process, started on first use; answers its base URL. */
    public static synchronized String start() throws IOException {
        if (shared == null) shared = new Backend(Integer.getInteger("gardavia.backend.port", 0));
        return shared.url();
    }

    public static synchronized Backend shared() throws IOException {
        start();
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code issued for this phone (what the user would read on it). */
    public String codeSentTo(String mobile) {
        return codes.get(mobile);
    }

    /** The phone the last SMS code was issued for. */
    public String lastCodeSentTo() {
        return lastCodeTo;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in: " + start());
    }

    // ---- the endpoints: each path to one of the generic operations below ----

    private void routes() {
        String so = "v2/storeoffice/app/store/", sr = "v2/seekrent/app/seekRent/", jb = "v2/brandchain/app/joinBrand/",
                bz = "v2/business/app/business/", uc = "v2/usercenter/user/", ua = "v2/usercenter/app/";
        publishable("store", so + "saveStore", so + "updateStore", so + "storeDetail", so + "storeDel", so + "statusDels", so + "batchReductionStore", so + "agent/storePage");
        publishable("seekRent", sr + "insertSeekRnet", sr + "updateSeekRnet", sr + "seekDetial", sr + "delSeekRent", sr + "delStatus", sr + "batchReductionSeek", sr + "agent/selectSeekRent");
        publishable("joinBrand", jb + "saveJoinBrand", jb + "updateJoinBrand", jb + "brandDetial", jb + "delJoinBrand", jb + "delStatus", jb + "batchReductionJoin", "v2/brandchain/app/brand/agent/selectJoinBrand");
        publishable("business", bz + "insertBusiness", bz + "updateBusiness", bz + "businessDetial", bz + "businessdel", bz + "delStatus", bz + "batchReductionBussiness", bz + "agent/businessList");
        // listings across kinds
        routes.put("v2/es/app/es/searchArticlesByParam", c -> page(articles(c), c, ROW));
        routes.put("v2/es/app/map/findStoreByParam", c -> {
            if (c.p.has("reginId")) c.p.add("regionId", c.p.remove("reginId")); // the map's region filter
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject r : articles(c)) { // within the radius (filter), nearest first
                JsonObject v = shown(r, ROW);
                v.addProperty("distance", Math.round(metres(r, c)));
                v.add("clickTimes", v.get("countClick"));
                v.add("milleTimes", v.get("countShow"));
                near.add(v);
            }
            near.sort(Comparator.comparing(v -> v.get("distance").getAsLong()));
            return page(near, c);
        });
        routes.put("v2/es/app/es/searchArticlesById", this::viewArticle);
        routes.put("v2/es/app/es/homePageSearchArticlesByParam2", c -> tags(page(articles(c), c, ROW), "recommendTag", "visitTag"));
        routes.put("v2/es/app/ad/adSearchArticlesByParam", c -> tags(page(articles(c), c, ROW), "chooseTag", "visitTag", "hotTag"));
        routes.put("v2/statistics/app/info/getInfoCntByCity", c -> {
            List<JsonObject> all = articles(c);
            String today = now().substring(0, 10);
            return obj("onRentNum", all.size(), "todayPublishNum", all.stream().filter(r -> text(r.get("createdTime")).startsWith(today)).count());
        });
        // follows, footprints, comments
        routes.put(ua + "follow/saveOrCancel", c -> {
            JsonObject f = mine(c, "follow", "infoId");
            if (f != null) {
                kind("follow").remove(f);
                return "已取消关注";
            }
            insert("follow", c, "infoId", "infoType", "infoTitle");
            return "关注成功";
        });
        routes.put(ua + "follow/isFollow", c -> c.user != null && mine(c, "follow", "infoId") != null ? "1" : "0");
        routes.put(ua + "follow/queryUserFollowByPage", c -> page(marked(c, "follow"), c));
        routes.put(ua + "footprint/queryUserFootPrintForPage", c -> page(marked(c, "footprint"), c));
        routes.put(ua + "footprint/removeAllFootPrintInfo", c -> {
            String me = id(c.me());
            kind("footprint").removeIf(r -> me.equals(text(r.get("userId"))));
            return "1";
        });
        routes.put("v2/business/app/businessComment/insertBusinessComment", c -> {
            JsonObject r = insert("comment", c);
            by(r, c.me());
            r.add("name", r.get("userName")); // and as name and imageId, as the comment and reply rows read their author
            r.add("imageId", r.get("avatar"));
            r.addProperty("postTime", System.currentTimeMillis());
            return obj("commentId", r.get("commentId"));
        });
        routes.put("v2/business/app/businessComment/selectBusinessCommentList", c -> {
            List<JsonObject> top = filter(kind("comment"), c).stream().filter(r -> r.get("replyId") == null).collect(Collectors.toList());
            for (JsonObject r : top) {
                r.add("replyList", GSON.toJsonTree(kind("comment").stream().filter(x -> text(r.get("commentId")).equals(text(x.get("replyId")))).collect(Collectors.toList())));
            }
            return rows(sort(top, c), c);
        });
        // records kept as sent
        for (String path : new String[]{"v2/storeoffice/app/clue/saveClientClueInfo:clue:code", ua + "complaint/save:complaint:user",
                ua + "feedback/save:feedback:user", ua + "address/saveUserAddress:address:user", ua + "company/applyCompanyAck:companyAck:user",
                ua + "idcard/applyRealNameAck:realNameAck:user", "v2/takelook/app/consult/enroll:enroll:", "v2/im/app/im/saveImChatInfo:chat:",
                "v2/takelook/app/adviser/publishAdviserNews:adviserNews:user", uc + "scanLoginQrCode:qrLogin:user"}) {
            String[] a = path.split(":", -1);
            routes.put(a[0], c -> {
                if (a[2].equals("code")) checkCode(c.s("mobile"), c.s("verifyCode"));
                if (a[2].equals("user")) c.me();
                JsonObject r = insert(a[1], c);
                if (a[1].equals("enroll")) r.addProperty("reportTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date())); // the reports list reads an ISO time
                // the time the mall news rows show, in the ISO form they parse
                if (a[1].equals("adviserNews")) r.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date()));
                return "提交成功";
            });
        }
        routes.put("v2/business/app/userVideoAuthentication/insertVideo", c -> insert("videoAuth", c));
        routes.put("v2/storeoffice/app/clue/getClientClueCnt", c -> obj("clueStoreCnt", count("clue", "clueType", "1"), "clueRentCnt", count("clue", "clueType", "4")));
        routes.put(ua + "complaint/queryUserComplaintInfoByPage", c -> page(marked(c, "complaint"), c));
        routes.put(ua + "usermessage/queryUserMessageByPage", c -> page(filter(kind("userMessage"), c), c));
        routes.put("v2/takelook/app/consult/queryEnrollListForAdviserByPage", c -> page(filter(kind("enroll"), c), c));
        routes.put("v2/takelook/app/adviser/queryAdviserNewsByPage", c -> page(filter(kind("adviserNews"), c), c));
        routes.put("v2/takelook/app/adviser/openBizAdviser", c -> {
            JsonObject r = insert("adviser", c);
            r.addProperty("adviserName", text(c.me().get("nickName")));
            r.addProperty("adviserTel", text(c.me().get("mobile")));
            r.addProperty("status", 2); // opened at once: the status the mall detail lists its advisers by
            return "申请成功";
        });
        routes.put("v2/takelook/app/consult/queryBizAdviserForPage", c -> page(filter(kind("adviser"), c), c));
        routes.put("v2/takelook/app/adviser/queryAdviserStoreInfoByPage", c -> {
            c.p.addProperty("infoType", 2);
            c.p.remove("status"); // the screen asks for status 5; here no mall is ever under review
            return page(filter(kind("store"), c), c);
        });
        // counts of the user's own records
        routes.put("v2/statistics/app/statistics/countAll", c -> {
            String me = id(c.me());
            Function<String, Long> n = k -> kind(k).stream().filter(r -> me.equals(text(r.get("userId"))) && !"9".equals(text(r.get("status")))).count();
            return obj("countShop", own(me, "2"), "countStore", own(me, "1"), "countOffice", own(me, "3"), "countSeekRent", n.apply("seekRent"),
                    "countBrand", n.apply("joinBrand"), "countBusiness", n.apply("business"));
        });
        routes.put(ua + "cnt/getUserUnPubInfoCnt", c -> {
            String me = id(c.me());
            c.p.remove("userId");
            return obj("freePublishNum", data.get("freePublishNum"), "unPubInfoCnt", articles(c).stream().filter(r -> me.equals(text(r.get("userId")))).count());
        });
        routes.put("v2/statistics/app/user/cntUserAllDataByParam", c -> figures(views(c, days(c.s("timeIndex")))));
        routes.put("v2/statistics/app/user/queryUserTypeDataByParam", c -> {
            LocalDate[] days = days(c.s("timeIndex"));
            List<JsonObject> views = views(c, days);
            boolean hourly = days[1].equals(days[0].plusDays(1));
            JsonArray points = new JsonArray();
            // a point an hour (today, yesterday) or a day (weeks, months; up to today): views (type 2 shows, 3 clicks) or spend (1: nothing is bought here)
            for (int i = 0; hourly ? i < 24 : days[0].plusDays(i).isBefore(days[1]) && !days[0].plusDays(i).isAfter(LocalDate.now()); i++) {
                int slot = i;
                Function<JsonObject, LocalDateTime> at = v -> LocalDateTime.ofInstant(Instant.ofEpochMilli(v.get("time").getAsLong()), ZoneId.systemDefault());
                long n = "1".equals(c.s("type")) ? 0 : views.stream().filter(v -> hourly ? at.apply(v).getHour() == slot : at.apply(v).toLocalDate().equals(days[0].plusDays(slot))).count();
                points.add(obj("Hour", hourly ? String.valueOf(i) : days[0].plusDays(i).toString(), "count", String.valueOf(n)));
            }
            JsonArray count = new JsonArray();
            count.add(figures(views));
            return obj("count", count, "list", points);
        });
        // reference data from data.json
        routes.put("v2/dataconfig/app/city/getOpenCityList", c -> data.get("cities"));
        routes.put("v2/dataconfig/app/city/getOpenCityDetailByCityId", c -> orEmpty(data.getAsJsonObject("regions").get(c.s("cityId"))));
        routes.put("v2/dataconfig/app/metro/queryMetroInfoByCityId", c -> orEmpty(data.getAsJsonObject("metro").get(c.s("cityId"))));
        routes.put("v2/dataconfig/app/cfg/cfgList", c -> data.get("cfg"));
        routes.put("v2/dataconfig/app/banner/queryBannerInfoByPage", c -> page(filter(list(data.getAsJsonArray("banners")), c), c));
        routes.put("v2/dataconfig/app/news/queryNewsInfoByPage", c -> page(filter(list(data.getAsJsonArray("news")), c), c));
        routes.put("v2/dataconfig/app/news/updateNewsLikeAndViewTimes", c -> {
            for (JsonElement e : data.getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                if (text(n.get("id")).equals(c.s("id"))) {
                    for (String k : new String[]{"viewTimes", "likeTimes"}) {
                        if (c.s(k) != null) n.addProperty(k, n.get(k).getAsLong() + Long.parseLong(c.s(k)));
                    }
                }
            }
            return "1";
        });
        routes.put("v2/dataconfig/app/goods/queryGoodsInfoByPage", c -> page(filter(list(data.getAsJsonArray("goods")), c), c));
        routes.put("v2/im/app/notice/queryImNoticeForPage", c -> page(filter(list(data.getAsJsonArray("notices")), c), c));
        routes.put("v2/dataconfig/app/version/queryCurrentAppVersion", c -> data.get("appVersion"));
        // users and sign-in
        routes.put(uc + "getVerifyCode", c -> {
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(c.s("mobile"), code);
            lastCodeTo = c.s("mobile");
            System.out.println("backend stand-in: SMS code for " + c.s("mobile") + ": " + code);
            return c.s("mobile");
        });
        routes.put(uc + "hasRegistered", c -> find("user", "mobile", c.s("mobile")) != null ? "1" : "0");
        routes.put(uc + "mobileLogin", c -> {
            checkCode(c.s("mobile"), c.s("verifyCode"));
            JsonObject u = find("user", "mobile", c.s("mobile"));
            if (u == null) u = register(c.s("mobile"), c);
            return signIn(u);
        });
        routes.put("v2/user/login", c -> {
            JsonObject u = find("user", "mobile", c.s("username"));
            if (u == null || c.s("password") == null || !c.s("password").equals(text(u.get("password")))) throw new Fail("账号或密码错误");
            return signIn(u);
        });
        routes.put("v2/usercenter/third/weiXinLogin", c -> thirdLogin(c, "wxOpenid"));
        routes.put("v2/usercenter/third/qqLogin", c -> thirdLogin(c, "qqOpenid"));
        // WeChat's own OAuth (answered bare, without the envelope): a code the WeChat app hands back stands for the WeChat user "wx-" + code
        routes.put("sns/oauth2/access_token", c -> obj("access_token", "wxat-" + c.s("code"), "expires_in", 7200, "openid", "wx-" + c.s("code"), "errcode", 0));
        routes.put("sns/userinfo", c -> obj("openid", c.s("openid"), "unionid", "u" + c.s("openid"), "nickname", "微信用户", "sex", 0, "language", "zh_CN",
                "province", "", "city", "", "country", "", "headimgurl", "", "privilege", new JsonArray(), "errcode", 0));
        routes.put(ua + "login/updateUserWeiXinInfo", c -> bindThird(c, "wxOpenid", "isBindWeiXin"));
        routes.put(ua + "login/updateUserQQInfo", c -> bindThird(c, "qqOpenid", "isBindQQ"));
        routes.put("v2/user/refreshToken", c -> {
            JsonObject u = find("user", "mobile", c.s("username"));
            if (u == null || !tokens.containsKey(c.s("refreshToken"))) throw new Unauthorized();
            JsonObject l = signIn(u);
            l.addProperty("token", text(l.get("access_token")));
            return l;
        });
        routes.put("v2/user/info", c -> {
            JsonObject v = view(c.me()); // with the place the user saved last (saveUserAddress), as the profile reads it
            kind("address").stream().filter(a -> id(c.me()).equals(text(a.get("userId")))).reduce((a, b) -> b).ifPresent(a -> v.add("userAddress", a));
            // the Mine tab's counts: the user's follows, the notices the 通知 list serves, the enquiries the user sent
            v.addProperty("followNum", count("follow", "userId", id(c.me())));
            v.addProperty("noticeNum", filter(list(data.getAsJsonArray("notices")), c).size());
            v.addProperty("enrollNum", count("enroll", "userId", id(c.me())));
            return v;
        });
        routes.put(uc + "queryUserShopInfo", c -> {
            JsonObject u = find("user", "userId", c.s("userId"));
            if (u == null) throw new Fail("用户不存在");
            String uid = id(u);
            JsonObject company = find("companyAck", "userId", uid); // the company the user applied with, none before
            return obj("userId", u.get("userId"), "nickName", u.get("nickName"), "avatar", u.get("avatar"), "mobile", u.get("mobile"),
                    "companyName", company == null ? "" : text(company.get("companyName")),
                    "infoNum", articles(c).stream().filter(r -> uid.equals(text(r.get("userId")))).count(),
                    "complaintNum", kind("complaint").stream().filter(r -> uid.equals(owner(r))).count());
        });
        routes.put(uc + "hasModifyPassword", c -> c.me().has("password") ? "1" : "0");
        routes.put(uc + "modifyPassword", c -> {
            checkCode(text(c.me().get("mobile")), c.s("verifyCode"));
            return set(c.me(), "password", c.s("password"));
        });
        routes.put(uc + "forgotPassword", c -> {
            checkCode(c.s("mobile"), c.s("verifyCode"));
            JsonObject u = find("user", "mobile", c.s("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            return set(u, "password", c.s("password"));
        });
        routes.put(uc + "changeMobile", c -> {
            checkCode(text(c.me().get("mobile")), c.s("verifyCode"));
            checkCode(c.s("mobile"), c.s("newVerifyCode"));
            return set(c.me(), "mobile", c.s("mobile"));
        });
        routes.put(uc + "modifyAvatar", c -> set(c.me(), "avatar", c.s("avatar")));
        routes.put(uc + "modifyNickName", c -> {
            c.me().addProperty("userName", c.s("nickName")); // the name the app shows (Mine, profile, IM nick)
            return set(c.me(), "nickName", c.s("nickName"));
        });
        routes.put(uc + "logOff", c -> {
            kind("user").remove(c.me());
            tokens.values().removeIf(id(c.me())::equals);
            return "注销成功";
        });
        routes.put("v2/im/app/im/getUserSig", c -> obj("userId", id(c.me()), "sign", "stand-in-sig-" + id(c.me())));
        routes.put("v2/adms/admsdomain/callPhone/getPrivacyNumber", c -> {
            JsonObject r = article(c.s("infoId") != null ? c.s("infoId") : c.s("id"), null);
            String number = r != null && r.has("contactTelno") ? text(r.get("contactTelno")) : c.s("calledNo") != null ? c.s("calledNo") : c.s("telB");
            if (number == null) throw new Fail("暂无联系电话");
            return obj("middleNumber", number, "bindId", String.valueOf(ids.incrementAndGet()), "result", "0");
        });
        // promotion and payment: nothing is ever bought here
        routes.put("v2/paybuy/app/ad/queryInfoAdStatus", c -> obj("tagChoose", new JsonArray(), "tagHot", new JsonArray(), "tagRecommend", new JsonArray()));
        routes.put("v2/paybuy/app/pay/requestPrepayNo", c -> {
            c.me();
            throw new Fail("支付未完成：本服务不收款");
        });
        routes.put(ua + "deposit/queryUserDepositByPage", c -> page(marked(c, "deposit"), c));
        routes.put(ua + "consume/queryUserConsumeDetailByPage", c -> page(marked(c, "consume"), c));
        routes.put("v2/third/app/mini/getQRCodeByParam", c -> url() + "files/qrcode-" + c.s("scene") + ".png");
        // uploads
        routes.put("v2/third/app/file/requestSaveUrlBatch", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.p.has("list") ? c.p.getAsJsonArray("list") : new JsonArray()) {
                JsonObject f = e.getAsJsonObject();
                String name = ids.incrementAndGet() + "-" + text(f.get("fileName"));
                out.add(obj("fileName", f.get("fileName"), "fileType", f.get("fileType"), "uploadUrl", url() + "files/" + name + "?signature=stand-in"));
            }
            return out;
        });
        routes.put("v2/third/app/file/save", c -> {
            if (c.s("file") == null) throw new Fail("没有文件");
            return c.s("file");
        });
    }

    /** The seven operations of a publishable kind: save, update, detail, delete, to the recycle bin, restore, the user's page. */
    private void publishable(String kind, String save, String update, String detail, String delete, String recycle, String restore, String myPage) {
        String key = KEY.get(kind);
        routes.put(save, c -> {
            c.me();
            JsonObject r = insert(kind, c);
            r.addProperty("status", 1);
            if (!r.has("infoType")) r.addProperty("infoType", kind.equals("seekRent") ? 4 : kind.equals("joinBrand") ? 5 : 6);
            r.add("userInfo", view(c.me()));
            return obj(key, r.get(key));
        });
        routes.put(update, c -> {
            JsonObject r = own(c, kind, c.s("id") != null ? c.s("id") : c.s(key));
            c.p.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            r.addProperty("updatedTime", System.currentTimeMillis());
            return obj(key, r.get(key));
        });
        routes.put(detail, c -> {
            JsonObject r = find(kind, key, c.s(key) != null ? c.s(key) : c.s("id"));
            if (r == null) throw new Fail("信息不存在");
            return shown(r, OWN_DETAIL);
        });
        routes.put(delete, c -> {
            kind(kind).remove(own(c, kind, c.s(key) != null ? c.s(key) : c.s("id")));
            return null;
        });
        routes.put(recycle, c -> status(c, kind, key, 9));
        routes.put(restore, c -> status(c, kind, key, 1));
        routes.put(myPage, c -> {
            String me = id(c.me());
            c.p.remove("userId");
            // the manage screens ask for status 0: everything of the user's that is not in the recycle bin
            if ("0".equals(c.s("status"))) c.p.remove("status");
            return page(filter(kind(kind), c).stream().filter(r -> me.equals(text(r.get("userId")))).collect(Collectors.toList()), c, OWN);
        });
    }

    /**
     * A record as the beans of its readers parse it (the record keeps what the forms sent): its photos under each name a
     * bean reads them by, region and street names from data.json's regions, a mall's property info, its detail views as
     * countShow/countClick/mileTimes, a brand's industry name; the article beans get the chosen options as {id, value}
     * (an article the shop type too), a kind's own beans the chosen options named as they read them (NAMED), and its own
     * detail the publish time in epoch millis; the own rows and details the publisher's name and avatar, as the manage and
     * promotion screens read them.
     */
    private JsonObject shown(JsonObject r, int reader) {
        JsonObject v = r.deepCopy();
        long views = kind("view").stream().filter(e -> text(r.get("id")).equals(text(e.get("infoId")))).count();
        for (String k : new String[]{"countShow", "countClick", "mileTimes"}) v.addProperty(k, views);
        JsonElement media = first(r, "urls", "storeMediaModelList", "list");
        for (String k : new String[]{"urls", "storeMediaModelList", "list"}) if (media != null && !v.has(k)) v.add(k, media);
        JsonObject region = place(r.get("regionId")), street = place(r.get("streetId"));
        if (region != null) v.add("regionName", region.get("name"));
        if (street != null) v.add("streetName", street.get("name"));
        if (r.has("propertyInfoModel")) v.add("propertyInfo", r.get("propertyInfoModel"));
        if (r.has("industryId") && !r.has("industryName")) v.add("industryName", option(r.get("industryId")));
        for (String[] o : reader == ROW || reader == ARTICLE ? OPTIONS : NAMED) {
            JsonElement ids = first(r, Arrays.copyOfRange(o, 3, o.length));
            if (ids != null) v.add(o[0], named(ids, o[1], o[2]));
        }
        if (reader == ARTICLE && r.has("storeType")) v.add("storeType", obj("id", r.get("storeType"), "value", option(r.get("storeType"))));
        if (reader == OWN_DETAIL) v.add("createdTime", r.get("createTime"));
        JsonObject user = reader >= OWN ? find("user", "userId", text(r.get("userId"))) : null;
        if (user != null) by(v, user);
        return v;
    }

    /** The options (of data.json's lists, or its regions) with these ids, each with its id and name under the given fields; a county sent as {countyId, countyName}. */
    private JsonArray named(JsonElement ids, String idField, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            JsonElement id = e.isJsonObject() ? first(e.getAsJsonObject(), "countyId", "id") : e;
            JsonElement name = option(id) != null || !e.isJsonObject() ? option(id) : first(e.getAsJsonObject(), "countyName", "value", "name");
            if (name != null) out.add(obj(idField, id, field, name));
        }
        return out;
    }

    /** The name of the option of data.json's lists, or of its region or street, with this id; null when none has it. */
    private JsonElement option(JsonElement id) {
        for (JsonElement cfg : data.getAsJsonArray("cfg")) {
            for (JsonElement o : cfg.getAsJsonObject().getAsJsonArray("cfgData")) {
                if (text(o.getAsJsonObject().get("id")).equals(text(id))) return o.getAsJsonObject().get("name");
            }
        }
        JsonObject place = place(id);
        return place == null ? null : place.get("name");
    }

    /** The region or street of data.json's regions with this id, or null. */
    private JsonObject place(JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (Map.Entry<String, JsonElement> city : data.getAsJsonObject("regions").entrySet()) {
            for (JsonElement region : city.getValue().getAsJsonArray()) {
                if (text(region.getAsJsonObject().get("id")).equals(text(id))) return region.getAsJsonObject();
                for (JsonElement street : region.getAsJsonObject().getAsJsonArray("list")) {
                    if (text(street.getAsJsonObject().get("id")).equals(text(id))) return street.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Object status(Call c, String kind, String key, int status) {
        List<String> which = new ArrayList<>();
        JsonElement many = c.p.get(key + "s");
        if (many != null && many.isJsonArray()) many.getAsJsonArray().forEach(e -> which.add(text(e)));
        else if (many != null) which.addAll(List.of(text(many).split(",")));
        else which.add(c.s(key) != null ? c.s(key) : c.s("id"));
        for (String id : which) own(c, kind, id).addProperty("status", status);
        return null;
    }

    // ---- the generic store ----

    private List<JsonObject> kind(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Stores the call's parameters (or only the named ones) as a new record of the kind, with its id, the user and the time. */
    private JsonObject insert(String kind, Call c, String... only) {
        JsonObject r = new JsonObject();
        if (only.length == 0) c.p.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        for (String k : only) r.add(k, c.p.get(k));
        long id = ids.incrementAndGet();
        r.addProperty("id", id);
        if (KEY.containsKey(kind)) r.addProperty(KEY.get(kind), id);
        if (c.user != null) r.addProperty("userId", id(c.user));
        r.addProperty("createdTime", now());
        r.addProperty("createTime", System.currentTimeMillis());
        kind(kind).add(r);
        return r;
    }

    private JsonObject find(String kind, String key, String value) {
        if (value == null) return null;
        return kind(kind).stream().filter(r -> value.equals(text(r.get(key)))).findFirst().orElse(null);
    }

    /** A record of the signed-in user; anything else is refused. */
    private JsonObject own(Call c, String kind, String id) {
        JsonObject r = find(kind, KEY.get(kind), id);
        if (r == null) throw new Fail("信息不存在");
        if (!id(c.me()).equals(text(r.get("userId")))) throw new Fail("无权操作");
        return r;
    }

    private long own(String me, String infoType) {
        return kind("store").stream().filter(r -> me.equals(text(r.get("userId"))) && infoType.equals(text(r.get("infoType")))
                && !"9".equals(text(r.get("status")))).count();
    }

    private long count(String kind, String key, String value) {
        return kind(kind).stream().filter(r -> value.equals(text(r.get(key)))).count();
    }

    /** The user's record of the kind about the call's infoId (a follow, say), or null. */
    private JsonObject mine(Call c, String kind, String key) {
        String me = id(c.me());
        return kind(kind).stream().filter(r -> me.equals(text(r.get("userId"))) && String.valueOf(c.s(key)).equals(text(r.get(key))))
                .findFirst().orElse(null);
    }

    /** What the user marked with records of the kind, newest first: the articles (follows, footprints, reports) or the records themselves. */
    private List<JsonObject> marked(Call c, String kind) {
        String me = id(c.me());
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = kind(kind).size() - 1; i >= 0; i--) {
            JsonObject m = kind(kind).get(i);
            if (!me.equals(text(m.get("userId")))) continue;
            if (!m.has("infoId")) {
                out.add(m);
                continue;
            }
            JsonObject a = article(text(m.get("infoId")), null);
            if (a == null || seen.contains(text(m.get("infoId")))) continue;
            seen.add(text(m.get("infoId")));
            JsonObject row = shown(a, ARTICLE);
            if (m.has("reasonList")) row.add("complaintReason", m.get("reasonList"));
            if (m.has("visitDate")) row.add("visitDate", m.get("visitDate"));
            out.add(row);
        }
        c.p.remove("userId");
        return filter(out, c);
    }

    /** The published records of every kind that match the call, newest first. */
    private List<JsonObject> articles(Call c) {
        List<JsonObject> all = new ArrayList<>();
        for (String k : ARTICLES) all.addAll(kind(k));
        all.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
        return filter(all, c);
    }

    private JsonObject article(String id, String infoType) {
        for (String k : ARTICLES) {
            for (JsonObject r : kind(k)) {
                if (text(r.get("id")).equals(id) && (infoType == null || infoType.equals(text(r.get("infoType"))))) return r;
            }
        }
        return null;
    }

    /** An article's detail; each view is kept (its owner's counts and data sum), a signed-in viewer leaves a footprint. */
    private Object viewArticle(Call c) {
        JsonObject r = article(c.s("id") != null ? c.s("id") : c.s("infoId"), c.s("infoType"));
        if (r == null) throw new Fail("信息不存在");
        kind("view").add(obj("infoId", r.get("id"), "infoType", r.get("infoType"), "owner", r.get("userId"), "time", System.currentTimeMillis()));
        if (c.user != null) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", id(c.user));
            f.add("infoId", r.get("id"));
            f.add("infoType", r.get("infoType"));
            f.addProperty("createTime", System.currentTimeMillis());
            f.addProperty("visitDate", now().substring(0, 10)); // the footprints screen groups its rows by it
            kind("footprint").add(f);
        }
        return shown(r, ARTICLE);
    }

    private String owner(JsonObject marking) {
        JsonObject a = article(text(marking.get("infoId")), null);
        return a == null ? "" : text(a.get("userId"));
    }

    /**
     * Records whose fields equal every parameter that names one of their fields; title/keyword match within the title; a
     * range (areaFrom, priceTo: price is the monthly rent) bounds its field; with a distance, only those within that many
     * metres of the latitude/longitude sent.
     */
    private List<JsonObject> filter(List<JsonObject> records, Call c) {
        String word = c.s("keyword") != null ? c.s("keyword") : c.s("title");
        boolean recycled = "9".equals(c.s("status")), near = c.s("distance") != null && c.s("latitude") != null && c.s("longitude") != null;
        return records.stream().filter(r -> {
            if (!recycled && "9".equals(text(r.get("status")))) return false;
            if (word != null && !word.isEmpty() && !text(r.get("title")).contains(word)) return false;
            if (near && !(metres(r, c) <= num(c.p.get("distance")))) return false;
            for (Map.Entry<String, JsonElement> e : c.p.entrySet()) {
                String v = e.getValue().isJsonPrimitive() ? text(e.getValue()) : "";
                String field = e.getKey().matches(".+(From|To)") ? e.getKey().replaceFirst("(From|To)$", "").replaceFirst("^price$", "rentMonth") : null;
                if (near && (e.getKey().equals("latitude") || e.getKey().equals("longitude"))) continue;
                if (field != null && !Double.isNaN(num(e.getValue()))) {
                    if (e.getKey().endsWith("From") ? !(num(r.get(field)) >= num(e.getValue())) : !(num(r.get(field)) <= num(e.getValue()))) return false;
                    continue;
                }
                if (CONTROL.contains(e.getKey()) || v.isEmpty() || !r.has(e.getKey()) || r.get(e.getKey()).isJsonNull()) continue;
                if (e.getKey().equals("seekType") && v.equals("0")) continue; // the rent list's "any type"
                if (!v.equals(text(r.get(e.getKey())))) return false;
            }
            return true;
        }).collect(Collectors.toList());
    }

    private List<JsonObject> sort(List<JsonObject> rows, Call c) {
        String column = c.s("orderByColumn");
        if (column == null) return rows;
        Comparator<JsonObject> by = Comparator.comparing(r -> text(r.get(column)), (a, b) -> {
            try {
                return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
            } catch (NumberFormatException e) {
                return a.compareTo(b);
            }
        });
        rows.sort("desc".equalsIgnoreCase(c.s("isAsc")) ? by.reversed() : by);
        return rows;
    }

    private List<JsonObject> rows(List<JsonObject> rows, Call c) {
        int size = c.s("pageSize") == null ? Integer.MAX_VALUE : Integer.parseInt(c.s("pageSize"));
        String page = c.s("pageNum") != null ? c.s("pageNum") : c.s("pageNo"); // the lists send either
        int from = page == null ? 0 : (Integer.parseInt(page) - 1) * size;
        return rows.subList(Math.min(Math.max(from, 0), rows.size()), (int) Math.min((long) from + size, rows.size()));
    }

    private JsonObject page(List<JsonObject> rows, Call c) {
        return obj("code", 200, "rows", GSON.toJsonTree(rows(sort(rows, c), c)), "total", rows.size());
    }

    /** A page of records, each as that reader parses it. */
    private JsonObject page(List<JsonObject> rows, Call c, int reader) {
        return page(rows.stream().map(r -> shown(r, reader)).collect(Collectors.toList()), c);
    }

    /** Metres between the record's position and the latitude/longitude the call sends (NaN for a record without one). */
    private static double metres(JsonObject r, Call c) {
        double lat = Math.toRadians(num(r.get("latitude"))), lat2 = Math.toRadians(num(c.p.get("latitude")));
        double h = Math.pow(Math.sin((lat2 - lat) / 2), 2)
                + Math.cos(lat) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(num(c.p.get("longitude")) - num(r.get("longitude"))) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---- data sums ----

    /** The days a data sum covers, [from, to): timeIndex 1 today, 2 yesterday, 3 this week, 4 last week, 5 this month, 6 last month. */
    private static LocalDate[] days(String timeIndex) {
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY), first = today.withDayOfMonth(1);
        switch (String.valueOf(timeIndex)) {
            case "2": return new LocalDate[]{today.minusDays(1), today};
            case "3": return new LocalDate[]{monday, monday.plusWeeks(1)};
            case "4": return new LocalDate[]{monday.minusWeeks(1), monday};
            case "5": return new LocalDate[]{first, first.plusMonths(1)};
            case "6": return new LocalDate[]{first.minusMonths(1), first};
            default: return new LocalDate[]{today, today.plusDays(1)};
        }
    }

    /** The detail views, on those days, of the signed-in user's listings of the call's infoType. */
    private List<JsonObject> views(Call c, LocalDate[] days) {
        String me = id(c.me());
        long from = days[0].atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), to = days[1].atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return kind("view").stream().filter(v -> me.equals(text(v.get("owner"))) && (c.s("infoType") == null || c.s("infoType").equals(text(v.get("infoType"))))
                && v.get("time").getAsLong() >= from && v.get("time").getAsLong() < to).collect(Collectors.toList());
    }

    /** The figures of a data sum: spend (nothing is bought here), shows and clicks (the detail views). */
    private static JsonObject figures(List<JsonObject> views) {
        return obj("consumption", "0", "clickTimes", String.valueOf(views.size()), "showTimes", String.valueOf(views.size()));
    }

    /** A listing page with the tag pages beside it (the promoted ones: none, as nothing is promoted here). */
    private JsonObject tags(JsonObject page, String... tags) {
        JsonObject out = obj("data", page);
        for (String t : tags) out.add(t, obj("code", 200, "rows", new JsonArray(), "total", 0));
        return out;
    }

    // ---- users ----

    private void checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) throw new Fail("验证码错误");
    }

    private JsonObject register(String mobile, Call c) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", ids.incrementAndGet());
        u.addProperty("mobile", mobile);
        u.addProperty("userName", mobile);
        u.addProperty("nickName", c.s("nickeName") != null ? c.s("nickeName") : "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        if (c.s("password") != null) u.addProperty("password", c.s("password"));
        u.addProperty("balance", "0");
        u.add("freePublishNum", data.get("freePublishNum"));
        u.addProperty("realNameStatus", 0);
        u.addProperty("createDate", System.currentTimeMillis());
        kind("user").add(u);
        return u;
    }

    private JsonObject signIn(JsonObject u) {
        String token = "T" + Long.toHexString(random.nextLong()), refresh = "R" + Long.toHexString(random.nextLong());
        tokens.put(token, id(u));
        tokens.put(refresh, id(u));
        return obj("access_token", token, "refresh_token", refresh, "expires_in", 7200, "token_type", "bearer", "scope", "app");
    }

    private Object thirdLogin(Call c, String openidKey) {
        JsonObject u = find("user", openidKey, c.s("openid"));
        if (u == null && c.s("mobile") != null) {
            if (c.s("smscode") != null) checkCode(c.s("mobile"), c.s("smscode"));
            u = find("user", "mobile", c.s("mobile"));
            if (u == null) u = register(c.s("mobile"), c);
            u.addProperty(openidKey, c.s("openid"));
        }
        if (u == null) throw new Fail("请绑定手机号");
        return signIn(u);
    }

    /** The phone of the user the account is bound to (a signed-in user binds it now); none when no user has it yet. */
    private Object bindThird(Call c, String openidKey, String flag) {
        JsonObject u = c.user != null ? c.user : c.s("mobile") != null ? find("user", "mobile", c.s("mobile")) : find("user", openidKey, c.s("openid"));
        if (u == null) return null;
        u.addProperty(openidKey, c.s("openid"));
        u.addProperty(flag, 1);
        return text(u.get("mobile"));
    }

    private Object set(JsonObject record, String key, String value) {
        if (value == null || value.isEmpty()) throw new Fail("参数不能为空");
        record.addProperty(key, value);
        return "修改成功";
    }

    /** The user's name and avatar, as the detail beans read their publisher's (a comment keeps them too). */
    private static void by(JsonObject r, JsonObject user) {
        r.addProperty("userName", text(user.get("nickName")));
        r.addProperty("avatar", text(user.get("avatar")));
    }

    private JsonObject view(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        return v;
    }

    // ---- HTTP ----

    /** Reads the whole body first, then answers one request at a time. */
    private void serve(HttpExchange ex) throws IOException {
        ex.setStreams(new ByteArrayInputStream(readAll(ex.getRequestBody())), null);
        synchronized (this) {
            respond(ex);
        }
    }

    private void respond(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("files/")) {
                String name = path.substring(6);
                if (ex.getRequestMethod().equals("PUT")) {
                    files.put(name, readAll(ex.getRequestBody()));
                    out = new byte[0];
                } else if (files.containsKey(name)) {
                    out = files.get(name);
                    type = java.net.URLConnection.guessContentTypeFromName(name);
                } else {
                    code = 404;
                    out = new byte[0];
                }
            } else if (!routes.containsKey(path)) {
                code = 404;
                out = json(answer("0", "没有这个接口: " + path, null));
            } else {
                Object result;
                try {
                    result = routes.get(path).handle(new Call(ex));
                    out = json(path.startsWith("sns/") ? (JsonObject) result : answer("1", "操作成功", result));
                } catch (Fail f) {
                    out = json(answer("0", f.getMessage(), null));
                }
            }
        } catch (Unauthorized u) {
            code = 401;
            out = json(answer("0", "登录信息已过期", null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = json(answer("0", String.valueOf(e), null));
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject answer(String status, String message, Object result) {
        return obj("status", status, "message", message, "isSuccess", status.equals("1"), "result", result);
    }

    private String store(String fileName, byte[] content) {
        String name = ids.incrementAndGet() + "-" + fileName;
        files.put(name, content);
        return url() + "files/" + name;
    }

    // ---- JSON helpers ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static byte[] json(JsonObject o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** A value as text; whole numbers lose the ".0" Gson gives them, so ids compare as sent. */
    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.matches("-?\\d+\\.0+") ? s.substring(0, s.indexOf('.')) : s;
    }

    /** The first of these fields the record has, or null. */
    private static JsonElement first(JsonObject r, String... keys) {
        for (String k : keys) if (r.has(k) && !r.get(k).isJsonNull()) return r.get(k);
        return null;
    }

    /** A value as a number; NaN when it is none. */
    private static double num(JsonElement e) {
        try {
            return Double.parseDouble(text(e));
        } catch (NumberFormatException x) {
            return Double.NaN;
        }
    }

    private static String id(JsonObject user) {
        return text(user.has("userId") ? user.get("userId") : user.get("id"));
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonElement orEmpty(JsonElement e) {
        return e == null ? new JsonArray() : e;
    }

    private static String attr(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        return i < 0 ? null : headers.substring(i + name.length() + 3, headers.indexOf('"', i + name.length() + 3));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
