// Replacement backend (stands in for the app's servers, which can't be had here): the HTTP API the
// app's HttpClient calls, its IM server and an MQTT broker, all on loopback ports, state in memory.
// Data no screen can create comes from backend-data.json beside this file.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    /** The ports start() bound. */
    public static final class Ports {
        public final int http, im, mqtt;

        Ports(int http, int im, int mqtt) {
            this.http = http;
            this.im = im;
            this.mqtt = mqtt;
        }

        @Override
        public String toString() {
            return "http=" + http + " im=" + im + " mqtt=" + mqtt;
        }
    }

    /** The data file: system property backend.data, else stubs/backend/backend-data.json under the working directory. */
    public static Path defaultDataFile() {
        String p = System.getProperty("backend.data");
        return p != null ? Paths.get(p) : Paths.get(System.getProperty("user.dir"), "stubs", "backend", "backend-data.json");
    }

    private final Store store;
    private final Router router;
    private final ImServer im;
    private StationDomain stations;
    private final MqttBroker mqtt = new MqttBroker();
    private HttpServer http;
    private ExecutorService httpThreads;
    private Ports ports;

    public Backend() {
        this(defaultDataFile());
    }

    public Backend(Path dataFile) {
        store = new Store(dataFile);
        router = new Router(store);
        im = new ImServer(store);
        for (Domain d : domains()) d.register(router);
    }

    /** The endpoint groups; each later domain (goods/orders, community, ...) is one more entry. */
    private List<Domain> domains() {
        return Arrays.asList(
                new AccountDomain(this),
                new SystemDomain(this),
                new ImDomain(this),
                new CommunityDomain(this),
                new RelationDomain(this),
                new NewsDomain(this),
                new VlogDomain(this),
                stations = new StationDomain(this),
                new ParkDomain(this),
                new TravelDomain(this),
                new GoodsDomain(this),
                new CartDomain(this),
                new OrderDomain(this),
                new ShopDomain(this),
                new DistributionDomain(this));
    }

    /** Starts on any free loopback ports. */
    public Ports start() throws IOException, InterruptedException {
        return start(0, 0, 0);
    }

    /** Starts HTTP, IM and MQTT on the given loopback ports (0: any free port). */
    public synchronized Ports start(int httpPort, int imPort, int mqttPort) throws IOException, InterruptedException {
        if (ports != null) return ports;
        int imBound = im.start(imPort);
        int mqttBound = mqtt.start(mqttPort);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", router);
        httpThreads = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(httpThreads);
        http.start();
        ports = new Ports(http.getAddress().getPort(), imBound, mqttBound);
        return ports;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (httpThreads != null) httpThreads.shutdownNow();
        im.stop();
        mqtt.stop();
        http = null;
        ports = null;
    }

    public Store store() {
        return store;
    }

    public Router router() {
        return router;
    }

    public ImServer im() {
        return im;
    }

    /** The charging stations and the error reports made on them. */
    public StationDomain stations() {
        return stations;
    }

    /** The broker; addListener(BiConsumer<topic, payload>) observes every published message. */
    public MqttBroker mqtt() {
        return mqtt;
    }

    public int httpPort() {
        return ports == null ? 0 : ports.http;
    }

    public int imPort() {
        return ports == null ? 0 : ports.im;
    }

    public int mqttPort() {
        return ports == null ? 0 : ports.mqtt;
    }

    /** Base URL for UrlContants.apiBaseUrl / secondaryApiUrl, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    /** Broker URL for UrlContants.mqttUrl, e.g. tcp://127.0.0.1:41235 */
    public String mqttUrl() {
        return "tcp://127.0.0.1:" + mqttPort();
    }

    /** The live SMS code last issued for the mobile (sendCheckCode sends nothing anywhere), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            Store.SmsCode c = store.smsCodes.get(mobile);
            return c == null || System.currentTimeMillis() > c.expiresAt ? null : c.code;
        }
    }

    /** Start command: --http=PORT --im=PORT --mqtt=PORT --data=FILE (ports default 0: any free one). */
    public static void main(String[] args) throws Exception {
        int httpPort = 0, imPort = 0, mqttPort = 0;
        Path data = null;
        for (String a : args) {
            String v = a.substring(a.indexOf('=') + 1);
            if (a.startsWith("--http=")) httpPort = Integer.parseInt(v);
            else if (a.startsWith("--im=")) imPort = Integer.parseInt(v);
            else if (a.startsWith("--mqtt=")) mqttPort = Integer.parseInt(v);
            else if (a.startsWith("--data=")) data = Paths.get(v);
            else throw new IllegalArgumentException("unknown argument " + a);
        }
        Backend b = data == null ? new Backend() : new Backend(data);
        Ports p = b.start(httpPort, imPort, mqttPort);
        System.out.println("backend started " + p + " api=" + b.baseUrl() + " mqtt=" + b.mqttUrl());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            b.stop();
            done.countDown();
        }));
        done.await();
    }
}
