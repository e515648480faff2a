package com.daldera.weatherradarmaps;

import com.google.gson.Gson;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The sample location that ships in stubs/sample: New York (America/New_York), current time
 * 2026-12-15 09:00 local, three hours (50, 52, 55 F) and three days (max 60/58/62, min 40/38/45 F).
 */
public final class TestForecasts {
    private TestForecasts() {
    }

    public static Address newYork() {
        try {
            String json = new String(Files.readAllBytes(Paths.get("stubs/sample/new-york.json")), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, Address.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Saves a location through the SDK's store, as the app finds it; id 0 gets a new id.
     */
    public static Address save(Address address) {
        return LocationStore.getInstance(RuntimeEnvironment.getApplication()).saveAddress(address);
    }

    public static Address saveNamed(String name) {
        Address address = newYork();
        address.setId(0);
        address.setName(name);
        return save(address);
    }
}
