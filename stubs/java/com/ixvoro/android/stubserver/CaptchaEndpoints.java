package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the captcha server of com.ixvoro.android.verify (CaptchaService, CaptchaImageTask),
 * under captcha/. init makes an instance; each image request makes a new puzzle for it (rotate: a
 * picture turned by a random angle; slide: a picture with a gap and its piece; textSel: digits to
 * tap in order; inference: 2x4 tiles with two swapped); verify/first passes only for the right
 * answer, within the tolerances of the data file's "captcha" section, and then hands out a one-time
 * pass that the account server's login asks for (takePass).
 */
public final class CaptchaEndpoints implements Endpoints {

    static final String BASE = "/captcha/api/captcha/";
    private static final Pattern LABEL = Pattern.compile("[01][0-3]");

    private static final class Puzzle {
        final String id;
        final String type;
        final String appKey;
        final long created = System.currentTimeMillis();
        boolean ready;
        double angle;
        double slideCentre;
        final List<double[]> boxes = new ArrayList<>();
        final Set<String> swapped = new HashSet<>();
        final Map<String, byte[]> files = new HashMap<>();
        String passToken;
        long passedAt;

        Puzzle(String id, String type, String appKey) {
            this.id = id;
            this.type = type;
            this.appKey = appKey;
        }
    }

    private final Map<String, Puzzle> puzzles = new HashMap<>();
    private final Random random = new Random();
    private String latest;

    @Override
    public void register(Router router) {
        router.post(BASE + "init", this::init);
        router.get(BASE + "image/{appKey}/{name}", this::image);
        router.get(BASE + "file/{id}/{file}", this::file);
        router.post(BASE + "verify/first", this::verify);
    }

    private Object init(Call call) {
        String appKey = call.form("appKey");
        String type = call.form("type");
        if (appKey.isEmpty()) {
            return Envelopes.captchaFail("5002", "appKey不能为空");
        }
        if (!type.equals("rotate_pic") && !type.equals("slide_pic") && !type.equals("textSel_pic") && !type.equals("inference_pic")) {
            return Envelopes.captchaFail("5002", "不支持的验证类型: " + type);
        }
        Puzzle p = new Puzzle("CI-" + UUID.randomUUID().toString().replace("-", ""), type, appKey);
        puzzles.put(p.id, p);
        return Envelopes.captcha(Json.obj("id", p.id));
    }

    private Object image(Call call) {
        Puzzle p = puzzles.get(call.pathVar("name"));
        if (p == null || !p.appKey.equals(call.pathVar("appKey"))) {
            return Envelopes.captchaFail("5001", "验证实例不存在");
        }
        if (expired(call, p)) {
            return Envelopes.captchaFail("5008", "验证实例已超时");
        }
        latest = p.id;
        p.ready = true;
        p.passToken = null;
        p.files.clear();
        p.boxes.clear();
        p.swapped.clear();
        switch (p.type) {
            case "rotate_pic":
                p.angle = 40 + random.nextInt(281);
                return Reply.png(rotatePicture(p.angle));
            case "slide_pic":
                slidePictures(p);
                return Envelopes.captcha(Json.obj(
                        "image", call.baseUrl() + "captcha/api/captcha/file/" + p.id + "/image.png",
                        "cropImage", call.baseUrl() + "captcha/api/captcha/file/" + p.id + "/crop.png"));
            case "textSel_pic":
                List<String> textList = textPicture(p);
                return Envelopes.captcha(Json.obj(
                        "image", call.baseUrl() + "captcha/api/captcha/file/" + p.id + "/image.png",
                        "textList", textList));
            default:
                return Reply.png(inferencePicture(p));
        }
    }

    private Object file(Call call) {
        Puzzle p = puzzles.get(call.pathVar("id"));
        byte[] bytes = p == null ? null : p.files.get(call.pathVar("file"));
        return bytes == null ? Reply.status(404) : Reply.png(bytes);
    }

    private Object verify(Call call) {
        Puzzle p = puzzles.get(call.form("instanceId"));
        if (p == null || !p.appKey.equals(call.form("appKey"))) {
            return Envelopes.captchaFail("5001", "验证实例不存在");
        }
        if (expired(call, p)) {
            return Envelopes.captchaFail("5008", "验证实例已超时");
        }
        if (!p.ready) {
            return Envelopes.captchaFail("5003", "请刷新图片后重试");
        }
        // One answer per picture: a wrong one needs a new picture.
        p.ready = false;
        if (!correct(call.store.section("captcha"), p, call.form("verifyReq"))) {
            return Envelopes.captchaFail("5003", "验证未通过");
        }
        p.passToken = "CV-" + UUID.randomUUID().toString().replace("-", "");
        p.passedAt = System.currentTimeMillis();
        return Envelopes.captcha(Json.obj("hint", p.passToken, "description", p.id));
    }

    private boolean correct(JsonObject rules, Puzzle p, String answer) {
        try {
            switch (p.type) {
                case "rotate_pic": {
                    double diff = Math.abs(Double.parseDouble(answer) - p.angle) % 360;
                    return Math.min(diff, 360 - diff) <= tolerance(rules, "angleTolerance", 12);
                }
                case "slide_pic":
                    return Math.abs(Double.parseDouble(answer) - p.slideCentre) <= tolerance(rules, "slideTolerance", 4);
                case "textSel_pic": {
                    JsonElement points = Json.parse(answer);
                    if (!points.isJsonArray() || points.getAsJsonArray().size() != p.boxes.size()) {
                        return false;
                    }
                    for (int i = 0; i < p.boxes.size(); i++) {
                        JsonObject point = points.getAsJsonArray().get(i).getAsJsonObject();
                        double[] box = p.boxes.get(i);
                        if (Math.abs(Json.num(point, "centerX") - box[0]) > box[2]
                                || Math.abs(Json.num(point, "centerY") - box[1]) > box[3]) {
                            return false;
                        }
                    }
                    return true;
                }
                default: {
                    Set<String> labels = new HashSet<>();
                    Matcher m = LABEL.matcher(answer);
                    while (m.find()) {
                        labels.add(m.group());
                    }
                    return labels.equals(p.swapped);
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static double tolerance(JsonObject rules, String key, double fallback) {
        return rules.has(key) ? Json.num(rules, key) : fallback;
    }

    private static boolean expired(Call call, Puzzle p) {
        JsonObject rules = call.store.section("captcha");
        long seconds = rules.has("expireSeconds") ? Json.lng(rules, "expireSeconds") : 300;
        return System.currentTimeMillis() - p.created > seconds * 1000;
    }

    /**
     * Takes the pass of a solved puzzle named by any of the values (the login sends the pass token
     * and the instance id in its validate, code and instanceId fields). A pass works once.
     */
    public boolean takePass(String... values) {
        for (Iterator<Puzzle> it = puzzles.values().iterator(); it.hasNext(); ) {
            Puzzle p = it.next();
            if (p.passToken == null || System.currentTimeMillis() - p.passedAt > 300_000) {
                continue;
            }
            for (String v : values) {
                if (v != null && !v.isEmpty() && (v.equals(p.passToken) || v.equals(p.id))) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    /** The instance whose picture was served last (for tests that solve the puzzle). */
    public String latestInstance() {
        return latest;
    }

    /** A verifyReq that passes the puzzle now shown for the instance (for tests). */
    public String answer(String instanceId) {
        Puzzle p = puzzles.get(instanceId);
        if (p == null) {
            return null;
        }
        switch (p.type) {
            case "rotate_pic":
                return String.valueOf((int) p.angle);
            case "slide_pic":
                return String.valueOf(p.slideCentre);
            case "textSel_pic":
                JsonArray points = new JsonArray();
                for (double[] box : p.boxes) {
                    points.add(Json.obj("centerX", box[0], "centerY", box[1]));
                }
                return points.toString();
            default:
                return String.join(",", p.swapped);
        }
    }

    /** A round picture (sky, ground, sun, an arrow pointing up) turned clockwise by angle. */
    private static byte[] rotatePicture(double angle) {
        int size = 200;
        Png png = new Png(size, size);
        double a = Math.toRadians(angle);
        double cos = Math.cos(a);
        double sin = Math.sin(a);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double u = x - size / 2.0;
                double v = y - size / 2.0;
                if (u * u + v * v > (size / 2.0) * (size / 2.0)) {
                    continue;
                }
                // the upright point that lands here after turning clockwise by angle
                double su = u * cos + v * sin;
                double sv = -u * sin + v * cos;
                png.set(x, y, scene(su, sv));
            }
        }
        return png.encode();
    }

    private static int scene(double u, double v) {
        boolean shaft = Math.abs(u) <= 10 && v >= -22 && v <= 60;
        boolean head = v >= -72 && v < -22 && Math.abs(u) <= (v + 72) * 0.7;
        if (shaft || head) {
            return 0xffd32f2f;
        }
        if ((u + 50) * (u + 50) + (v + 50) * (v + 50) <= 18 * 18) {
            return 0xfffbc02d;
        }
        return v < 25 ? 0xff90caf9 : 0xff66bb6a;
    }

    private void slidePictures(Puzzle p) {
        int w = 300;
        int h = 150;
        int piece = 44;
        int gx = 90 + random.nextInt(w - 90 - piece - 10);
        int gy = 15 + random.nextInt(h - piece - 30);
        Png image = new Png(w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 60 + x * 120 / w;
                int g = 120 + y * 80 / h;
                image.set(x, y, 0xff000000 | r << 16 | g << 8 | 200);
            }
        }
        for (int i = 0; i < 6; i++) {
            image.fillCircle(random.nextInt(w), random.nextInt(h), 10 + random.nextInt(15), 0xfff5f5f5);
        }
        Png crop = new Png(piece, h);
        for (int y = gy; y < gy + piece; y++) {
            for (int x = gx; x < gx + piece; x++) {
                boolean edge = y == gy || y == gy + piece - 1 || x == gx || x == gx + piece - 1;
                crop.set(x - gx, y, edge ? 0xffffffff : image.get(x, y));
                image.set(x, y, edge ? 0xffffffff : 0xff555555);
            }
        }
        p.slideCentre = (gx + piece / 2.0) * 100.0 / w;
        p.files.put("image.png", image.encode());
        p.files.put("crop.png", crop.encode());
    }

    private List<String> textPicture(Puzzle p) {
        int w = 300;
        int h = 150;
        int scale = 5;
        Png image = new Png(w, h);
        image.fillRect(0, 0, w, h, 0xfffff8e1);
        for (int i = 0; i < 300; i++) {
            image.set(random.nextInt(w), random.nextInt(h), 0xffbcaaa4);
        }
        List<Integer> digits = new ArrayList<>();
        for (int d = 0; d < 10; d++) {
            digits.add(d);
        }
        Collections.shuffle(digits, random);
        List<Integer> cells = new ArrayList<>();
        for (int c = 0; c < 10; c++) {
            cells.add(c);
        }
        Collections.shuffle(cells, random);
        int[] colors = {0xff1565c0, 0xff2e7d32, 0xffc62828, 0xff6a1b9a};
        List<double[]> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            int cell = cells.get(i);
            int x = (cell % 5) * 60 + 8 + random.nextInt(20);
            int y = (cell / 5) * 75 + 10 + random.nextInt(25);
            image.digit(digits.get(i), x, y, scale, colors[i]);
            // centre and half size (plus a little) in percent of the picture
            shown.add(new double[]{(x + 2.5 * scale) * 100.0 / w, (y + 3.5 * scale) * 100.0 / h,
                    (2.5 * scale + 6) * 100.0 / w, (3.5 * scale + 6) * 100.0 / h});
        }
        List<String> textList = new ArrayList<>();
        List<Integer> order = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        Collections.shuffle(order, random);
        for (int i = 0; i < 3; i++) {
            textList.add(String.valueOf(digits.get(order.get(i))));
            p.boxes.add(shown.get(order.get(i)));
        }
        p.files.put("image.png", image.encode());
        return textList;
    }

    private byte[] inferencePicture(Puzzle p) {
        int tile = 100;
        Png image = new Png(4 * tile, 2 * tile);
        int a = random.nextInt(8);
        int b = (a + 1 + random.nextInt(7)) % 8;
        int[] shown = {0, 1, 2, 3, 4, 5, 6, 7};
        shown[a] = b;
        shown[b] = a;
        for (int pos = 0; pos < 8; pos++) {
            int x = (pos % 4) * tile;
            int y = (pos / 4) * tile;
            int k = shown[pos];
            image.fillRect(x, y, tile, tile, 0xff000000 | (80 + k * 20) << 16 | (200 - k * 15) << 8 | 160);
            image.fillRect(x, y, tile, 2, 0xffffffff);
            image.fillRect(x, y, 2, tile, 0xffffffff);
            image.digit(k + 1, x + 30, y + 22, 8, 0xffffffff);
        }
        p.swapped.add((a / 4) + "" + (a % 4));
        p.swapped.add((b / 4) + "" + (b % 4));
        return image.encode();
    }
}
