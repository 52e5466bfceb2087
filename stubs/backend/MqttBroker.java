// Replacement backend (stands in for the app's MQTT broker): a real broker (moquette) on a loopback
// port, anonymous access, no persistence; published messages can be observed through listeners.
package backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public final class MqttBroker {
    private final Server server = new Server();
    /** Called with (topic, payload) for every message a client publishes. */
    private final List<BiConsumer<String, byte[]>> listeners = new CopyOnWriteArrayList<>();
    private int port;

    public void addListener(BiConsumer<String, byte[]> listener) {
        listeners.add(listener);
    }

    public void removeListener(BiConsumer<String, byte[]> listener) {
        listeners.remove(listener);
    }

    int start(int wanted) throws IOException {
        port = wanted != 0 ? wanted : freePort();
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        // The app's client id is the Wi-Fi MAC address, empty where the device does not give it out.
        p.setProperty("allow_zero_byte_client_id", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("data_path", Files.createTempDirectory("backend-mqtt").toString() + "/");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("use_metrics", "false");
        p.setProperty("use_bugsnag", "false");
        server.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "backend-publish-listener";
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                try {
                    byte[] payload = new byte[msg.getPayload().readableBytes()];
                    msg.getPayload().getBytes(msg.getPayload().readerIndex(), payload);
                    for (BiConsumer<String, byte[]> l : listeners) l.accept(msg.getTopicName(), payload);
                } finally {
                    super.onPublish(msg);
                }
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }
        }));
        return port;
    }

    void stop() {
        server.stopServer();
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }
}
