package rentserver;

import java.util.HashMap;
import java.util.Map;

/** Test-only look into the backend's accounts: what a login left on the user, and rooms collected. */
public final class AccountBackend {

    private AccountBackend() {
    }

    /** The push alias the last login of this phone number sent, or null. */
    public static String alias(Server server, String phone) {
        synchronized (server.store) {
            return server.store.user(phone).alias;
        }
    }

    /** The user's avatar is the backend's picture of that name, as an upload would leave it. */
    public static void portrait(Server server, String phone, String name) {
        synchronized (server.store) {
            server.store.user(phone).portrait = "http://127.0.0.1:" + server.getPort() + "/files/" + name + ".png";
        }
    }

    /** The user collects each room in turn (editCollection, as the heart on a room card sends it). */
    public static void collect(Server server, String phone, long... sriIds) {
        for (long sriId : sriIds) {
            Map<String, String> fields = new HashMap<>();
            fields.put("loginParams", phone);
            fields.put("sriId", String.valueOf(sriId));
            server.store.call("editCollection", fields);
        }
    }
}
