package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Stand-in for the account (UC) server of com.test.sdklibrary (UcLoginApi, the line check of
 * NetWorkDetectionActivity), under uc/. A sign-in service kept plain: a real RSA key pair made at
 * start, the public key served as Base64 of its X.509 encoding; the login decrypts account and
 * password (RSA/ECB/PKCS1Padding, Base64) and checks them against the data file's "ucAccounts",
 * after the captcha pass (data file "captcha.requireForLogin"). An account with one authorisation
 * gets its ticket at once; with several it gets an auth token and the list, and "choose" gives the
 * ticket. The app then signs in to the gateway with the ticket (GatewayLoginEndpoints).
 */
public final class AccountEndpoints implements Endpoints {

    private final CaptchaEndpoints captcha;
    private final KeyPair keys;
    private final Map<String, JsonObject> authTokens = new HashMap<>();

    public AccountEndpoints(CaptchaEndpoints captcha) {
        this.captcha = captcha;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(Router router) {
        router.post("/uc/rsa/getPublicKey", this::publicKey);
        router.post("/uc/second_party/login/loginByBestAccount", this::loginByAccount);
        router.post("/uc/second_party/login/auth", this::loginByWechat);
        router.post("/uc/second_party/login/choose", this::choose);
        // ServerConfig's lines get "uc/healthy" appended; the line may or may not end in uc/
        router.any("/uc/healthy", call -> Envelopes.uc("ok"));
        router.any("/uc/uc/healthy", call -> Envelopes.uc("ok"));
    }

    /** The public key (Base64 of X.509, no line breaks); a new SESSION cookie when none came. */
    private Object publicKey(Call call) {
        Reply reply = Reply.json(Envelopes.uc(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
        if (!call.header("Cookie").contains("SESSION=")) {
            reply.header("Set-Cookie", "SESSION=" + UUID.randomUUID() + "; Path=/; HttpOnly");
        }
        return reply;
    }

    private Object loginByAccount(Call call) {
        JsonObject req = call.jsonObject();
        String bestId = decrypt(Json.str(req, "bestId"));
        String password = decrypt(Json.str(req, "userPassword"));
        if (bestId == null || password == null) {
            return Envelopes.ucFail("40011", "登录信息解密失败，请重试");
        }
        if (Json.bool(call.store.section("captcha"), "requireForLogin")
                && !captcha.takePass(Json.str(req, "validate"), Json.str(req, "code"), Json.str(req, "instanceId"))) {
            return Envelopes.ucFail("40020", "请先完成安全验证");
        }
        JsonObject account = call.store.find("ucAccounts", "bestId", bestId);
        if (account == null || !Json.str(account, "password").equals(password)) {
            return Envelopes.ucFail("40010", "账号或密码错误");
        }
        return signedIn(call, account);
    }

    private Object loginByWechat(Call call) {
        String wxCode = Json.str(call.jsonObject(), "wxCode");
        JsonObject account = wxCode.isEmpty() ? null : call.store.find("ucAccounts", "wxCode", wxCode);
        if (account == null) {
            return Envelopes.ucFail("40004", "该微信未绑定账号");
        }
        return signedIn(call, account);
    }

    private Object signedIn(Call call, JsonObject account) {
        List<JsonObject> auths = Json.objects(account, "auths");
        JsonObject res = Json.obj("bestUserName", Json.str(account, "bestUserName"), "isMultiAuth", auths.size() > 1);
        if (auths.size() == 1) {
            JsonObject user = call.store.user(Json.str(auths.get(0), "user"));
            if (user == null) {
                return Envelopes.ucFail("40012", "账号未授权任何网点");
            }
            res.addProperty("token", call.store.issueTicket(user));
            return Envelopes.uc(res);
        }
        if (auths.isEmpty()) {
            return Envelopes.ucFail("40012", "账号未授权任何网点");
        }
        String authToken = "AU-" + UUID.randomUUID().toString().replace("-", "");
        authTokens.put(authToken, account);
        List<JsonObject> authList = new ArrayList<>();
        for (JsonObject auth : auths) {
            JsonObject user = call.store.user(Json.str(auth, "user"));
            authList.add(Json.obj("ownerSiteName", Json.str(call.store.site(), "siteName"),
                    "employeeCode", user == null ? "" : Json.str(user, "courier"),
                    "id", user == null ? 0 : Json.lng(user, "q9UserId"),
                    "primaryKey", Json.str(auth, "primaryKey"), "nickName", Json.str(auth, "nickName")));
        }
        res.addProperty("token", authToken);
        res.add("authList", Json.array(authList));
        return Envelopes.uc(res);
    }

    /** The chosen authorisation's ticket; an unknown auth token ends the site list (40003). */
    private Object choose(Call call) {
        JsonObject req = call.jsonObject();
        JsonObject account = authTokens.get(Json.str(req, "authToken"));
        if (account == null) {
            return Envelopes.ucFail("40003", "登录已失效，请重新登录");
        }
        String chosen = Json.str(req, "chosenAuth");
        for (JsonObject auth : Json.objects(account, "auths")) {
            JsonObject user = call.store.user(Json.str(auth, "user"));
            if (user != null && (chosen.equals(Json.str(auth, "primaryKey")) || chosen.equals(Json.str(user, "q9UserId")))) {
                authTokens.remove(Json.str(req, "authToken"));
                return Envelopes.uc(call.store.issueTicket(user));
            }
        }
        return Envelopes.ucFail("40005", "请选择要登录的网点");
    }

    /** Base64 RSA text to plain text, block by block; null when it is not ours. */
    String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64.replace('-', '+').replace('_', '/'));
            PrivateKey key = keys.getPrivate();
            int block = 128;
            if (data.length == 0 || data.length % block != 0) {
                return null;
            }
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < data.length; i += block) {
                out.append(new String(decryptBlock(key, data, i, block), StandardCharsets.UTF_8));
            }
            return out.toString();
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }

    /** PKCS#1 v1.5 as javax.crypto's "RSA" does; a client without padding ("RSA/ECB/NoPadding") also works. */
    private static byte[] decryptBlock(PrivateKey key, byte[] data, int offset, int length) throws GeneralSecurityException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data, offset, length);
        } catch (GeneralSecurityException e) {
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] raw = cipher.doFinal(data, offset, length);
            int start = 0;
            while (start < raw.length && raw[start] == 0) {
                start++;
            }
            byte[] plain = new byte[raw.length - start];
            System.arraycopy(raw, start, plain, 0, plain.length);
            return plain;
        }
    }
}
