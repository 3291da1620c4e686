package com.cyrorel.rent.launch;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The phone's geocoder under Robolectric: answers every reverse lookup with the address the test
 * or the start runner gave for the device's place, as a phone's geocoding service would.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    private static final List<Address> ANSWERS = new ArrayList<>();

    /** The address the geocoder gives from now on; null locality: it finds nothing. */
    public static void answer(String locality, String street) {
        ANSWERS.clear();
        if (locality != null) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(locality);
            address.setThoroughfare(street);
            address.setAddressLine(0, locality + street);
            ANSWERS.add(address);
        }
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(ANSWERS.subList(0, Math.min(maxResults, ANSWERS.size())));
    }
}
