package rentserver;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ArrayList;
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

    /**
     * The city's boutique rooms are boutique no more, so it has none to show; running the
     * returned action makes them boutique again.
     */
    public static Runnable noBoutique(Server server, String areaCode) {
        List<Store.Room> taken = new ArrayList<>();
        synchronized (server.store) {
            for (Store.Room r : server.store.seed.rooms) {
                if (r.boutique && r.city.equals(areaCode)) {
                    r.boutique = false;
                    taken.add(r);
                }
            }
        }
        return () -> {
            synchronized (server.store) {
                for (Store.Room r : taken) {
                    r.boutique = true;
                }
            }
        };
    }

    /**
     * The landlord of the given room opens more boutique rooms like it, in its city (new ids from
     * 9001, titles numbered, each 10 dearer than the one before, the odd ones scored 4); running
     * the returned action takes them off again.
     */
    @SuppressWarnings("unchecked")
    public static Runnable addBoutiqueRooms(Server server, long like, int count) {
        try {
            Field field = Store.class.getDeclaredField("rooms");
            field.setAccessible(true);
            Map<Long, Store.Room> rooms = (Map<Long, Store.Room>) field.get(server.store);
            List<Long> added = new ArrayList<>();
            Gson gson = new Gson();
            synchronized (server.store) {
                Store.Room model = rooms.get(like);
                for (int i = 1; i <= count; i++) {
                    Store.Room r = gson.fromJson(gson.toJson(model), Store.Room.class);
                    r.sriId = 9000 + i;
                    r.title = model.title + i;
                    r.price = model.price + 10 * i;
                    r.score = 5 - i % 2;
                    r.full = new HashSet<>();
                    rooms.put(r.sriId, r);
                    added.add(r.sriId);
                }
            }
            return () -> {
                synchronized (server.store) {
                    rooms.keySet().removeAll(added);
                }
            };
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
