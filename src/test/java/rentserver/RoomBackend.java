package rentserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test-only state for the room and booking tests: older reviews of a room (taken away again
 * afterwards), a room whose reviews are withdrawn, and coupons that have run out, as time would
 * leave them.
 */
public final class RoomBackend {

    private RoomBackend() {
    }

    /** Adds count reviews of the room, each older than the seeded ones; returns them for removeReviews. */
    public static List<Object> addReviews(Server server, long sriId, int count) {
        List<Object> added = new ArrayList<>();
        synchronized (server.store) {
            for (int i = 0; i < count; i++) {
                Store.Review v = new Store.Review();
                v.room = sriId;
                v.nickname = "老房客" + (i + 1);
                v.content = "第" + (i + 1) + "次入住，依旧满意。";
                v.score = 4;
                v.date = LocalDate.now().minusDays(400 + i);
                v.pictures = new ArrayList<>();
                added.add(v);
            }
            reviews(server).addAll(added);
        }
        return added;
    }

    public static void removeReviews(Server server, List<Object> added) {
        synchronized (server.store) {
            reviews(server).removeAll(added);
        }
    }

    /** Takes every review of the room away, as if they had been withdrawn. */
    public static void takeReviews(Server server, long sriId) {
        synchronized (server.store) {
            reviews(server).removeIf(v -> ((Store.Review) v).room == sriId);
        }
    }

    /** Gives the user a 满200减30 coupon that ran out yesterday. */
    public static void giveExpiredCoupon(Server server, String phone) {
        synchronized (server.store) {
            try {
                Store.CouponSeed seed = new Store.CouponSeed();
                seed.tpl = 1;
                seed.from = -30;
                seed.to = -1;
                Method give = Store.class.getDeclaredMethod("giveCoupon", Store.User.class, Store.CouponSeed.class);
                give.setAccessible(true);
                give.invoke(server.store, user(server, phone), seed);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Every coupon of the user ran out yesterday. */
    public static void expireCoupons(Server server, String phone) {
        synchronized (server.store) {
            for (Store.Coupon c : user(server, phone).coupons) {
                c.to = LocalDate.now().minusDays(1);
            }
        }
    }

    private static Store.User user(Server server, String phone) {
        try {
            Field users = Store.class.getDeclaredField("users");
            users.setAccessible(true);
            return (Store.User) ((Map<?, ?>) users.get(server.store)).get(phone);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> reviews(Server server) {
        try {
            Field f = Store.class.getDeclaredField("reviews");
            f.setAccessible(true);
            return (List<Object>) f.get(server.store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
