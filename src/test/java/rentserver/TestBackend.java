package rentserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test-only access to the replacement backend: accounts made as the register screen makes them,
 * and the payment provider's "paid" notice. The billing stand-ins always answer unpaid; setting an
 * order paid is done by this test code alone, never by the app or the backend.
 */
public final class TestBackend {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private TestBackend() {
    }

    /** Registers a fresh phone number with password 123456 and returns it. */
    public static String newUser(Server server) {
        String phone = String.format("137%08d", NEXT.incrementAndGet());
        server.store.call("getVertify", fields("username", phone));
        server.store.call("getRegister", fields("phoneNumber", phone, "pwd", server.sentCode(phone),
                "password", "123456"));
        return phone;
    }

    /** The payment provider tells the backend the order was paid. */
    public static void pay(Server server, long soiId) {
        synchronized (server.store) {
            Store.Order order = server.store.order(soiId);
            order.state = 2;
            order.modifyTime = Store.now();
        }
    }

    /** The server publishes a new app version, so older apps are asked to update. */
    public static void publishVersion(Server server, int versionCode) {
        synchronized (server.store) {
            server.store.seed.latestVersion.code = versionCode;
        }
    }

    private static Map<String, String> fields(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
