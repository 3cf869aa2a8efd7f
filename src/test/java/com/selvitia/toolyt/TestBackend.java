package com.selvitia.toolyt;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.selvitia.toolyt.activities.GeneralAddedFormsList;
import com.selvitia.toolyt.activities.ProductPopUpNew;
import com.selvitia.toolyt.utilities.Config;

import backend.Backend;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in for tests: one server per test JVM, the app pointed at it, state reset per test. */
public final class TestBackend {

    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend start() throws IOException {
        if (backend == null) {
            backend = Backend.start();
            System.setProperty("toolyt.api.base", backend.baseUrl());
            System.setProperty("toolyt.files.base", backend.baseUrl() + "files/");
            onAndroid("retrofit2.Platform");
        }
        backend.reset();
        forgetFileRoots();
        // A new process: what screens hand on to each other in statics starts empty.
        Config.COMMON_FILTER.clear();
        GeneralAddedFormsList.isUpdated = false;
        ProductPopUpNew.selectedProducts = null;
        ProductPopUpNew.selectedCategories = null;
        return backend;
    }

    /** FileProvider keeps the file roots of the first app it served; Robolectric gives each test new ones. */
    private static void forgetFileRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Retrofit picks its platform once, by the VM's name: on a device it delivers callbacks on the
     * main looper. The host's part is to let it see the device's VM while that choice is made.
     */
    private static void onAndroid(String className) {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** True while OkHttp runs a call: its dispatcher thread then carries the call's address as its name. */
    private static boolean callsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Lets Retrofit's calls finish: runs the main looper for a second, and on while calls still run (bounded). */
    public static void settle() {
        for (int i = 0; i < 50 || (i < 500 && callsRunning()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                TimeUnit.MILLISECONDS.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
