/*
 * Runs the local server on a free port for each test and walks its sign-in flow over plain HTTP.
 * The flow covers a rotate captcha whose right angle the test reads from the server, an
 * RSA-encrypted login, and gateway calls that trade a ticket for an app token. call sends one
 * request with an optional body and header pairs and returns the status and body text. login and
 * solveCaptcha chain calls in the order the server needs: the public key before login, and init
 * and image before verify. A new server is started before each test and stopped after it.
 */
package com.ixvoro.android.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/** The stand-in server's sign-in path over plain HTTP: account server, captcha, gateway. */
public class StubServerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server bind a free port, and url() supplies the address for every call.
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginAnswersRightAndWrongPasswordDifferently() throws Exception {
        JsonObject wrong = login("zhangsan", "wrong-password", solveCaptcha());
        assertFalse(wrong.get("success").getAsBoolean());
        // A wrong password comes back as a JSON envelope with success false and code 40010.
        assertEquals("40010", wrong.get("code").getAsString());
        assertEquals("账号或密码错误", wrong.get("messageCN").getAsString());

        JsonObject right = login("zhangsan", "Zcjb@2024", solveCaptcha());
        assertTrue(right.get("success").getAsBoolean());
        JsonObject data = right.getAsJsonObject("data");
        assertFalse(data.get("isMultiAuth").getAsBoolean());
        // The login token is the ticket that the gateway accepts in the X-ticket header.
        String ticket = data.get("token").getAsString();

        // the gateway takes the ticket, then answers with the user's site and menu
        Response tokens = call("POST", "authority/loginForZcjbByTicket", "", "X-ticket", ticket);
        // The app token from the ticket exchange authorizes the calls that follow through
        // X-Auth-Token.
        String appToken = tokens.json().getAsJsonObject("data").get("appToken").getAsString();
        JsonObject info = call("GET", "gw/user/zcjb/info", null, "X-Auth-Token", appToken).json().getAsJsonObject("data");
        assertEquals("张三", info.get("username").getAsString());
        assertEquals("310101", info.getAsJsonObject("siteVO").get("siteCode").getAsString());
        JsonObject menu = call("GET", "permissions/security/menu_item/getAppMenuTreeByAuth?ownerAppCode=zc", null,
                "X-Auth-Token", appToken).json();
        // Only the counts are compared: the menu reply must list as many items as the server's
        // menus table holds.
        assertEquals(server.store().table("menus").size(), menu.getAsJsonArray("items").size());
    }

    @Test
    public void gatewayRefusesMissingOrUnknownTokenAndBadTicket() throws Exception {
        // With no token, or one the server never issued, the gateway answers 403.
        assertEquals(403, call("GET", "gw/user/zcjb/info", null).status);
        assertEquals(403, call("GET", "gw/user/zcjb/info", null, "X-Auth-Token", "AT-unknown").status);

        Response bad = call("POST", "authority/loginForZcjbByTicket", "", "X-ticket", "TK-forged");
        // A forged ticket is refused inside a JSON envelope with HTTP 200, unlike the 403 for bad
        // tokens. Its fields are named errorCode and errorMessageCN, not login's code and
        // messageCN.
        assertEquals(200, bad.status);
        JsonObject envelope = bad.json();
        assertFalse(envelope.get("success").getAsBoolean());
        assertEquals("40101", envelope.get("errorCode").getAsString());
        assertFalse(envelope.get("errorMessageCN").getAsString().isEmpty());
    }

    @Test
    public void captchaPassesOnlyTheRightAngleAndItsPassWorksOnce() throws Exception {
        // init returns the instance id that the image and verify calls use.
        String id = call("POST", "captcha/api/captcha/init", "appKey=app&type=rotate_pic").json()
                .getAsJsonObject("data").get("id").getAsString();
        // The image is fetched before verifying, as solveCaptcha also does.
        assertEquals(200, call("GET", "captcha/api/captcha/image/app/" + id, null).status);
        // The right angle is read from the server's captcha endpoints, so the test needs no image
        // solving.
        int angle = Integer.parseInt(server.endpoints(CaptchaEndpoints.class).answer(id));
        // (angle + 90) % 360 is always a different angle in 0 to 359; for example, 300 gives 30.
        JsonObject wrong = verify(id, String.valueOf((angle + 90) % 360));
        assertFalse(wrong.get("success").getAsBoolean());
        // a wrong answer spends the picture: the right angle no longer passes without a new one
        assertFalse(verify(id, String.valueOf(angle)).get("success").getAsBoolean());

        // A login without a captcha pass (code null) is refused with 40020.
        assertEquals("40020", login("zhangsan", "Zcjb@2024", null).get("code").getAsString());

        String pass = solveCaptcha();
        assertTrue(login("zhangsan", "Zcjb@2024", pass).get("success").getAsBoolean());
        // Sending the same pass a second time fails with 40020, so each pass is good for one
        // login.
        assertEquals("40020", login("zhangsan", "Zcjb@2024", pass).get("code").getAsString());
    }

    /** Runs the rotate captcha with the right angle; returns the pass (hint). */
    private String solveCaptcha() throws Exception {
        String id = call("POST", "captcha/api/captcha/init", "appKey=app&type=rotate_pic").json()
                .getAsJsonObject("data").get("id").getAsString();
        call("GET", "captcha/api/captcha/image/app/" + id, null);
        // On success the reply's hint is the pass that login sends as its code field.
        JsonObject ok = verify(id, server.endpoints(CaptchaEndpoints.class).answer(id));
        // The reply text is the assertion message, so a failure shows what the server said.
        assertTrue(ok.toString(), ok.get("success").getAsBoolean());
        return ok.getAsJsonObject("data").get("hint").getAsString();
    }

    private JsonObject verify(String id, String answer) throws Exception {
        return call("POST", "captcha/api/captcha/verify/first",
                "appKey=app&instanceId=" + id + "&verifyReq=" + URLEncoder.encode(answer, "UTF-8")).json();
    }

    /** As sdklibrary's LoginPresenter does: fetch the key, encrypt account and password, log in. */
    private JsonObject login(String account, String password, String pass) throws Exception {
        // The key arrives as Base64 X.509 SubjectPublicKeyInfo bytes and is decoded into an RSA
        // public key.
        String key = call("POST", "uc/rsa/getPublicKey", "").json().get("data").getAsString();
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key)));
        // Account and password are encrypted separately; code carries the captcha pass, which a
        // test passes as null to leave it out.
        JsonObject body = Json.obj("bestId", encrypt(publicKey, account), "userPassword", encrypt(publicKey, password),
                "code", pass, "appName", "zcjb", "mode", "0");
        return call("POST", "uc/second_party/login/loginByBestAccount", body.toString(), "Content-Type", "application/json").json();
    }

    private static String encrypt(PublicKey key, String text) throws Exception {
        // PKCS#1 v1.5 padding is randomized, so the same text encrypts to different Base64 output
        // on each call.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Keeps the status and the raw body text; json() parses only when asked, so non-JSON replies
     * such as the captcha image can still be returned.
     */
    private static final class Response {
        final int status;
        final String body;

        Response(int status, String body) {
            this.status = status;
            this.body = body;
        }

        JsonObject json() {
            return Json.parse(body).getAsJsonObject();
        }
    }

    private Response call(String method, String path, String body, String... headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        // Headers come as name and value pairs; an odd trailing name is ignored, because the loop
        // needs i + 1 in range.
        for (int i = 0; i + 1 < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        // A null body sends no request body, as in the GET calls; an empty string still opens the
        // output stream and sends zero bytes, as several POSTs here do.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        // For statuses of 400 and above the body is on the error stream, since getInputStream
        // throws for them; getErrorStream may return null, hence the check below.
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            in.close();
        }
        // The body is decoded as UTF-8 so that the Chinese messages compare correctly.
        return new Response(status, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    }
}
