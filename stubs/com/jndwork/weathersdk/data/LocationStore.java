// Stands in for the weather SDK's local store of saved locations, kept as Gson JSON in the app's files.
package com.jndwork.weathersdk.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jndwork.weathersdk.models.Address;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/** Reads the file on every call; only the application context is kept. */
public class LocationStore {
    private static LocationStore instance;
    private final Context context;
    private final Gson gson = new Gson();

    private LocationStore(Context context) {
        this.context = context;
    }

    public static synchronized LocationStore getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new LocationStore(app);
        }
        return instance;
    }

    public synchronized List<Address> getAddresses() {
        File file = getFile();
        List<Address> list = null;
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                list = gson.fromJson(reader, new TypeToken<List<Address>>() { }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return list != null ? list : new ArrayList<>();
    }

    public synchronized Address getAddress(long id) {
        List<Address> list = getAddresses();
        int index = indexOf(list, id);
        return index >= 0 ? list.get(index) : null;
    }

    /** Id 0 gets the next free id; an existing id replaces that entry in place. */
    public synchronized Address saveAddress(Address address) {
        List<Address> list = getAddresses();
        int index = indexOf(list, address.getId());
        if (index >= 0 && address.getId() != 0) {
            list.set(index, address);
        } else {
            if (address.getId() == 0) {
                long maxId = 0;
                for (Address a : list) {
                    maxId = Math.max(maxId, a.getId());
                }
                address.setId(maxId + 1);
            }
            list.add(address);
        }
        write(list);
        return address;
    }

    public synchronized void deleteAddress(long id) {
        List<Address> list = getAddresses();
        int index = indexOf(list, id);
        if (index >= 0) {
            list.remove(index);
            write(list);
        }
    }

    private static int indexOf(List<Address> list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    private File getFile() {
        return new File(context.getFilesDir(), "weathersdk/locations.json");
    }

    private void write(List<Address> list) {
        File file = getFile();
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            gson.toJson(list, writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
