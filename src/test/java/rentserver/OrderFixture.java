package rentserver;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Test-only: orders sent to the backend as the booking form sends them (reserveRoom with the
 * form's fields), and time passing for one order, so the backend's own rules move it on.
 */
public final class OrderFixture {

    private OrderFixture() {
    }

    /** Books room sriId for the user, one unit and one guest, as the form does; returns soiId. */
    public static long reserve(Server server, String user, long sriId, int daysAhead, int nights) {
        LocalDate start = LocalDate.now().plusDays(daysAhead);
        Map<?, ?> reply = request(server, "reserveRoom", "userName", user, "sriRid", String.valueOf(sriId),
                "checkName", "张三", "phone", user, "startDate", start.toString(),
                "endDate", start.plusDays(nights).toString(), "defaultNums", "1", "checkNumber", "1");
        if (!Store.OK.equals(reply.get("messcode"))) {
            throw new IllegalStateException(String.valueOf(reply));
        }
        return (Long) ((Map<?, ?>) reply.get("orderInfoDto")).get("soiId");
    }

    /** Lets the given days and seconds pass for this order: its times and stay dates move back. */
    public static void pass(Server server, long soiId, int days, long seconds) {
        synchronized (server.store) {
            Store.Order o = server.store.order(soiId);
            long back = days * 86400L + seconds;
            o.createTime -= back;
            o.modifyTime -= back;
            if (o.refundTime != null) {
                o.refundTime -= back;
            }
            o.start = o.start.minusDays(days);
            o.end = o.end.minusDays(days);
        }
    }

    /** Sends the backend a request as the app sends it (form fields as key, value...); the reply. */
    public static Map<?, ?> request(Server server, String name, String... keysAndValues) {
        Map<String, String> f = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            f.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return (Map<?, ?>) server.store.call(name, f);
    }

    /** The order as the details request reports it (its "soi"). */
    public static Map<?, ?> soi(Server server, String user, long soiId) {
        return (Map<?, ?>) request(server, "getOrderDetails", "soiId", String.valueOf(soiId), "userName", user).get("soi");
    }
}
