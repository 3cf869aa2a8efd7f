package com.selvitia.toolyt.utilities;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Device checks made before the app may be used. A rooted device is refused at start.
 */
public class DeviceUtils {

    /**
     * Places where a su binary or a root manager is installed on rooted devices.
     */
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
    };

    /**
     * True when any sign of root is found: a build signed with test keys, a su binary in one of the
     * usual places, or a su that the device's own which command can find.
     */
    public static boolean isDeviceRooted() {
        return isTestKeysBuild() || hasSuBinary() || canFindSuWithWhich();
    }

    private static boolean isTestKeysBuild() {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the device's which (at its Android location) for su. Any output line means su is on the
     * path. When the command cannot run, nothing was found.
     */
    private static boolean canFindSuWithWhich() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
