package com.cyrorel.rent.launch;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as a phone would: the launcher activity under Robolectric, with the device at
 * the given place, following each activity the app opens and printing each new screen on top.
 * Arguments (system properties): app.taps, id names to tap in turn once the app settles
 * (default iv_skip, the guide's skip); app.location, "lat,lng,city" (default 杭州's centre).
 */
public class RunApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A tall phone, so that the screen printed holds more of each list. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h1600dp")
    public static class Session {

        @Test
        public void run() {
            String[] place = System.getProperty("app.location", "30.2741,120.1551,杭州市").split(",");
            Phone.backend();
            Phone phone = new Phone();
            phone.giveLocation(Double.parseDouble(place[0]), Double.parseDouble(place[1]));
            DeviceGeocoder.answer(place[2], "");
            phone.launch();
            String last = show(phone, "");
            for (String id : System.getProperty("app.taps", "iv_skip").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                phone.run(4000);
                last = show(phone, last);
                System.out.println(">> tap " + id.trim());
                phone.tap(id.trim());
            }
            phone.run(4000);
            show(phone, last);
        }

        private String show(Phone phone, String last) {
            String screen = phone.screen();
            if (!screen.equals(last)) {
                System.out.print(screen);
            }
            return screen;
        }
    }
}
