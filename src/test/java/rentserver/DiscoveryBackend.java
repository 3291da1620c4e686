package rentserver;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Test-only changes to the backend's rooms for the discovery tests. */
public final class DiscoveryBackend {

    private DiscoveryBackend() {
    }

    /**
     * Every room is let on the given days, as if other guests had booked them all; running the
     * returned action frees them again.
     */
    public static Runnable letAll(Server server, LocalDate... days) {
        Map<Store.Room, Set<LocalDate>> before = new HashMap<>();
        synchronized (server.store) {
            for (Store.Room r : server.store.seed.rooms) {
                before.put(r, new HashSet<>(r.full));
                for (LocalDate d : days) {
                    r.full.add(d);
                }
            }
        }
        return () -> {
            synchronized (server.store) {
                for (Map.Entry<Store.Room, Set<LocalDate>> e : before.entrySet()) {
                    e.getKey().full.retainAll(e.getValue());
                }
            }
        };
    }
}
