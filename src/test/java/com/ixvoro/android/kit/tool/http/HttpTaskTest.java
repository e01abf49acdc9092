/*
 * Checks HttpTask against a loopback HttpServer on a free port. The handler records the request
 * body. It answers /ok with status 200 and a two-field JSON reply, and any other path with 500 and
 * a one-field reply. task builds a request with two parameters, so the tests can compare the exact
 * encoded body, the parsed result, the status and the error. These are checked for success, for an
 * HTTP failure and for a stopped server.
 */
package com.ixvoro.android.kit.tool.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

    static class Reply {
        String name;
        int count;
        String siteId;
    }

    private HttpServer server;
    private String baseUrl;
    /**
     * Written on the server's handler thread and read on the test thread; volatile makes the write
     * visible there.
     */
    private volatile String receivedBody;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back for baseUrl.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                receivedBody = bytes.toString(StandardCharsets.UTF_8.name());
            }
            // Any path other than /ok is answered as a failure.
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] reply = (ok ? "{\"name\":\"best\",\"count\":2}" : "{\"name\":\"oops\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(ok ? 200 : 500, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The instance initializer configures the anonymous subclass at construction time with the URL
     * and the parameters user and size.
     */
    private HttpTask<Reply> task(final String path) {
        return new HttpTask<Reply>() {
            {
                setUrl(baseUrl + path);
                addParam("user", "abc");
                addParam("size", 3);
            }
        };
    }

    @Test
    public void postsJsonEncodedFormAndParsesReply() {
        HttpTask<Reply> task = task("/ok").execute();

        assertTrue(task.isSuccess());
        // Each value is JSON-encoded and then URL-encoded: the string abc becomes "abc" with
        // quotes and is sent as %22abc%22, while the number 3 stays 3.
        assertEquals("user=%22abc%22&size=3", receivedBody);
        assertEquals("best", task.getResult().name);
        assertEquals(2, task.getResult().count);
    }

    @Test
    public void errorStatusKeepsParsedBodyAndUnreachableServerKeepsError() {
        HttpTask<Reply> failed = task("/fail").execute();
        assertFalse(failed.isSuccess());
        assertEquals(500, failed.getStatusCode());
        assertEquals("oops", failed.getResult().name);
        // An HTTP error status is not treated as an error: the body is still parsed and getError
        // stays null.
        assertNull(failed.getError());

        // With the server stopped the connection fails, so there is no status (0) and no result,
        // only an error.
        server.stop(0);
        HttpTask<Reply> unreachable = task("/ok").execute();
        assertFalse(unreachable.isSuccess());
        assertEquals(0, unreachable.getStatusCode());
        assertNull(unreachable.getResult());
        assertNotNull(unreachable.getError());
    }

    @Test
    public void replyKeysMatchFieldsWithACapitalIUnderATurkishLocale() {
        Locale before = Locale.getDefault();
        // In the Turkish locale, lowercasing "I" gives a dotless ı, so the key siteid must still
        // map to the field siteId; finally restores the default locale for the other tests.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEquals("S1", task("/ok").parseJson("{\"siteid\":\"S1\"}").siteId);
        } finally {
            Locale.setDefault(before);
        }
    }
}
