package rentserver;

import java.util.HashMap;
import java.util.Map;

/** Test-only: favourites a user made on the room screens, as those screens ask the backend. */
public final class AccountBackend {

    private AccountBackend() {
    }

    /** The user collects each room in turn (editCollection, as the heart on a room card sends it). */
    public static void collect(Server server, String phone, long... sriIds) {
        for (long sriId : sriIds) {
            Map<String, String> f = new HashMap<>();
            f.put("loginParams", phone);
            f.put("sriId", String.valueOf(sriId));
            server.store.call("editCollection", f);
        }
    }
}
