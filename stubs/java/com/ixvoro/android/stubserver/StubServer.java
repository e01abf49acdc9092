package com.ixvoro.android.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app talks to and that can't be had here: the site-management
 * gateway (ZcjbApiService, RequestService, OaNewsApi, WalletApi, SalesManApi and the Kotlin
 * repositories' s9ApiService), the account (UC) server of com.test.sdklibrary (UcLoginApi), the
 * captcha server of com.ixvoro.android.verify (CaptchaService) and the training server
 * (training/common/ApiClient). One JDK HttpServer on 127.0.0.1 answers them all under path
 * prefixes of the one server setting (UrlConfig.getServerUrl()): gateway at the root, uc/,
 * captcha/, pxapi/, web/.
 *
 * Data lives in memory (Store), seeded from stubs/data/server-data.json. Endpoints come in groups,
 * one class per feature area, listed in {@link #endpointGroups()}. Requests are answered one at a
 * time. How to run it and add endpoints: stubs/README-server.md.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 18080;

    private static StubServer shared;

    private final Store store;
    private final Router router = new Router();
    private final List<Endpoints> groups;
    private HttpServer http;
    private ExecutorService executor;
    private boolean verbose;

    public StubServer(Store store) {
        this.store = store;
        this.groups = endpointGroups();
        for (Endpoints group : groups) {
            group.register(router);
        }
    }

    /**
     * Every endpoint group. A new group adds its one line under its own comment (keep the
     * comment lines, they keep the groups' lines apart for merging).
     */
    static List<Endpoints> endpointGroups() {
        List<Endpoints> list = new ArrayList<>();
        // start path (account server, captcha, login by ticket, user and site info, menu tree, web pages)
        CaptchaEndpoints captcha = new CaptchaEndpoints();
        list.add(captcha);
        list.add(new AccountEndpoints(captcha));
        list.add(new GatewayLoginEndpoints());
        list.add(new WebPages());
        // start path screens:
        list.add(new AppUpdateEndpoints());
        // home:
        list.add(new HomeEndpoints());
        // messages:
        list.add(new MessageEndpoints());
        // my settings:
        list.add(new SettingsEndpoints());
        // my site, wallet:
        list.add(new SiteWalletEndpoints());
        // operation:
        list.add(new OperationEndpoints());
        // couriers, performance:
        list.add(new CourierEndpoints());
        // customers, finance, booking, cost:
        list.add(new CustomerFinanceEndpoints());
        // waybills, real names, sign rate, pickups:
        list.add(new WaybillEndpoints());
        // goods apply:
        list.add(new GoodsApplyEndpoints());
        // recharge:
        list.add(new RechargeEndpoints());
        // view-only screens:
        list.add(new ViewOnlyEndpoints());
        // training:
        list.add(new TrainingEndpoints());
        // discovery:
        list.add(new DiscoveryEndpoints());
        return list;
    }

    /** Starts a server with the data file stubs/data/server-data.json (relative to the project root). */
    public static StubServer start(int port) throws IOException {
        return start(port, new File(Store.DEFAULT_DATA_FILE));
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one (see url()). */
    public static StubServer start(int port, File dataFile) throws IOException {
        return new StubServer(Store.load(dataFile)).listen(port);
    }

    /**
     * One server for the whole test run, started on a free port at first use; it sets the zcjb.server
     * setting to its url(). The app keeps base URLs in static state (UrlConfig, Retrofit service
     * caches, AccountRepository), so tests share this one rather than each starting their own; call
     * store().reset() for seed data again.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        // Robolectric loads this class once per sandbox (e.g. another graphics mode), so each
        // sandbox has its own server: point the setting at the caller's one on every call.
        System.setProperty("zcjb.server", shared.url());
        return shared;
    }

    public synchronized StubServer listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    /** "http://127.0.0.1:PORT/": the value for the zcjb.server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public Store store() {
        return store;
    }

    /** The registered group of a class, e.g. to ask CaptchaEndpoints for a puzzle's answer in a test. */
    public <T extends Endpoints> T endpoints(Class<T> type) {
        for (Endpoints group : groups) {
            if (type.isInstance(group)) {
                return type.cast(group);
            }
        }
        throw new IllegalArgumentException("no endpoint group " + type.getName());
    }

    /** Logs every request to stdout (main does). */
    public StubServer verbose(boolean on) {
        verbose = on;
        return this;
    }

    /** Runs the server alone: [port (default 18080)] [data file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : Store.DEFAULT_DATA_FILE);
        StubServer server = start(port, data).verbose(true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server: " + server.url() + " (data " + data.getPath() + ")");
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Call call = new Call(exchange.getRequestMethod().toUpperCase(), exchange.getRequestURI().getPath().trim(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body, store);
            Reply reply;
            synchronized (store) {
                reply = dispatch(call);
            }
            if (verbose) {
                System.out.println(reply.status + " " + call.method + " " + exchange.getRequestURI());
            }
            send(exchange, reply);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            exchange.close();
        }
    }

    Reply dispatch(Call call) {
        Router.Route route = router.find(call);
        if (route == null) {
            System.err.println("stub server: no endpoint for " + call.method + " " + call.path);
            return Reply.json(404, Envelopes.bizFail("404", "stub server: no endpoint for " + call.method + " " + call.path));
        }
        try {
            Object result = route.handler.handle(call);
            return result instanceof Reply ? (Reply) result : Reply.json(result == null ? Envelopes.biz(null) : result);
        } catch (Reply.Failure f) {
            return f.reply;
        } catch (Exception e) {
            System.err.println("stub server: " + call.method + " " + call.path + " failed");
            e.printStackTrace();
            return Envelopes.serverError(500, String.valueOf(e.getMessage()), e.getClass().getName());
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        boolean noBody = reply.body.length == 0 || "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
