// Part of the backend stand-in (see Backend.java): signing in and its steps, passwords, language,
// permissions. Users and companies live under "users" and "companies" in seed.json (see the notes there).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

class LoginRoutes {

    /**
     * The sign-in steps in their order. A step applies to a user when: location_verification:
     * login_location_verification 1; selfie: selfie_enable_status 1; onboarding: onboarding_enable 2
     * (pending; 1 = filled); store_selection: store_or_location 1 (stores) or 2 (locations); home: always.
     */
    static final List<String> PAGES = Arrays.asList("location_verification", "selfie", "onboarding", "store_selection", "home");
    /** Steps before this one come before the attendance sign-in is opened (answer status 2). */
    private static final int SIGNED_IN_FROM = PAGES.indexOf("onboarding");

    /** Keys of a user row the app is never sent. */
    private static final List<String> PRIVATE = Arrays.asList("password", "role_id", "failed_attempts",
            "login_location_verification", "fcm_id", "device_id", "app_language", "reset_otp");

    static void register(Backend backend) {
        backend.route("app/verify-user", request -> verifyUser(backend, request));
        backend.route("app/fetch-verify-login-location", request -> verifyLocation(backend, request));
        backend.route("app/fetch-all-user-assigned-stores", request -> assignedPlaces(backend, request, "stores"));
        backend.route("app/fetch-all-user-assigned-locations", request -> assignedPlaces(backend, request, "locations"));
        backend.route("app/add-update-sdk-install-details", request -> sdkInstall(backend, request));
        backend.route("app/forget-password-with-username", request -> forgotPassword(backend, request));
        backend.route("app/set-new-password", request -> setNewPassword(backend, request));
        backend.route("app/update-user-app-language", request -> updateLanguage(backend, request));
        backend.route("app/permission-enable-disable", request -> permissions(backend, request));
    }

    // ---- helpers shared with the other route classes ----

    /** The row of "users" with that user name (any case), or null. */
    static JsonObject userByName(Backend backend, String userName) {
        for (JsonElement row : backend.table("users")) {
            if (userName != null && row.getAsJsonObject().get("user_name").getAsString().equalsIgnoreCase(userName.trim())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject byId(Backend backend, String table, String key, int id) {
        for (JsonElement row : backend.table(table)) {
            if (row.getAsJsonObject().get(key).getAsInt() == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The id a new row of table gets: one past the highest key in it, and first at the least. */
    static long nextId(JsonArray table, String key, long first) {
        long id = first;
        for (JsonElement row : table) {
            id = Math.max(id, row.getAsJsonObject().get(key).getAsLong() + 1);
        }
        return id;
    }

    /** The user the bearer token was issued to; null with status 401 when it is unknown. */
    static JsonObject signedInUser(Backend backend, Backend.Request request) {
        for (JsonElement row : backend.table("users")) {
            JsonElement token = row.getAsJsonObject().get("access_token");
            if (request.token != null && token != null && !token.isJsonNull() && token.getAsString().equals(request.token)) {
                return row.getAsJsonObject();
            }
        }
        request.status = 401;
        return null;
    }

    /** The first page after step done (null: from the start) that applies to this user. */
    static String nextPage(JsonObject user, String done) {
        for (int i = done == null ? 0 : PAGES.indexOf(done) + 1; i < PAGES.size(); i++) {
            if (applies(user, PAGES.get(i))) {
                return PAGES.get(i);
            }
        }
        return "home";
    }

    private static boolean applies(JsonObject user, String page) {
        switch (page) {
            case "location_verification":
                return user.get("login_location_verification").getAsInt() == 1;
            case "selfie":
                return user.get("selfie_enable_status").getAsInt() == 1;
            case "onboarding":
                return user.get("onboarding_enable").getAsInt() == 2;
            case "store_selection":
                return user.get("store_or_location").getAsInt() == 1 || user.get("store_or_location").getAsInt() == 2;
            default:
                return true;
        }
    }

    /**
     * The answer to a finished sign-in step (done; null for the password check): while a step
     * before the attendance sign-in remains, status 2 with the pending login's dummy_attendance_id;
     * otherwise the sign-in is opened in "sign_ins" (latitude/longitude/location_name/selfie taken
     * from the pending login) and the full login data is answered with status 1.
     */
    static JsonObject stepAnswer(Backend backend, JsonObject user, JsonObject pending, String done) {
        String next = nextPage(user, done);
        JsonObject answer = new JsonObject();
        answer.add("user", publicUser(backend, user));
        answer.addProperty("next_page", next);
        if (PAGES.indexOf(next) < SIGNED_IN_FROM) {
            answer.addProperty("status", "2");
            answer.addProperty("message", "Sign-in step pending");
            answer.addProperty("dummy_attendance_id", pending.get("dummy_attendance_id").getAsString());
            return answer;
        }
        backend.table("pending_sign_ins").remove(pending);
        JsonObject signIn = pending.deepCopy();
        signIn.addProperty("id", backend.table("sign_ins").size() + 1);
        signIn.addProperty("sign_in_time", LeadDetailsRoutes.now());
        backend.table("sign_ins").add(signIn);
        JsonObject signInId = new JsonObject();
        signInId.addProperty("id", signIn.get("id").getAsInt());

        JsonObject company = byId(backend, "companies", "company_id", user.get("company_id").getAsInt());
        answer.addProperty("status", "1");
        answer.addProperty("message", "Signed in");
        answer.add("sign_in", signInId);
        answer.addProperty("live_track_accuracy_option", company.get("live_track_accuracy_option").getAsInt());
        answer.add("moduleDetails", company.get("moduleDetails"));
        answer.add("manageLabels", company.get("manageLabels"));
        answer.add("manageSubLabels", company.get("manageSubLabels"));
        answer.add("mapOptions", company.get("mapOptions"));
        for (JsonElement role : company.getAsJsonArray("roles")) {
            if (role.getAsJsonObject().get("role_id").getAsInt() == user.get("role_id").getAsInt()) {
                answer.add("privilege", role.getAsJsonObject().get("privilege"));
            }
        }
        return answer;
    }

    /** The pending login (status 2) with that dummy attendance id belonging to the user, or null. */
    static JsonObject pendingSignIn(Backend backend, JsonObject user, String dummyAttendanceId) {
        for (JsonElement row : backend.table("pending_sign_ins")) {
            JsonObject pending = row.getAsJsonObject();
            if (pending.get("dummy_attendance_id").getAsString().equals(dummyAttendanceId)
                    && pending.get("user_id").getAsInt() == user.get("user_id").getAsInt()) {
                return pending;
            }
        }
        return null;
    }

    static JsonObject refused(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("message", message);
        return answer;
    }

    // ---- routes ----

    /** app/verify-user: checks the password, counts failures up to the company's limit, issues a token. */
    private static Object verifyUser(Backend backend, Backend.Request request) {
        JsonObject user = userByName(backend, request.field("user_name"));
        int companyId = request.intField("company_id");
        if (user == null || (companyId != 0 && companyId != user.get("company_id").getAsInt())) {
            return refused("Invalid user name or password");
        }
        JsonObject company = byId(backend, "companies", "company_id", user.get("company_id").getAsInt());
        int failed = user.get("failed_attempts").getAsInt();
        if (failed >= company.get("max_login_attempts").getAsInt()) {
            JsonObject answer = refused("Account locked after too many failed attempts. Contact your admin.");
            answer.addProperty("attempted", failed);
            return answer;
        }
        if (!user.get("password").getAsString().equals(request.field("password"))) {
            user.addProperty("failed_attempts", failed + 1);
            JsonObject answer = refused("Invalid user name or password");
            answer.addProperty("attempted", failed + 1);
            return answer;
        }
        user.addProperty("failed_attempts", 0);
        user.addProperty("access_token", UUID.randomUUID().toString());
        user.addProperty("fcm_id", request.field("fcm_id"));
        user.addProperty("device_id", request.field("device_id"));
        if (request.field("app_language") != null && !request.field("app_language").isEmpty()) {
            user.addProperty("app_language", request.field("app_language"));
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("dummy_attendance_id", "D" + user.get("user_id").getAsInt() + "-" + (backend.table("sign_ins").size() + backend.table("pending_sign_ins").size() + 1));
        pending.addProperty("user_id", user.get("user_id").getAsInt());
        pending.addProperty("company_id", user.get("company_id").getAsInt());
        backend.table("pending_sign_ins").add(pending);
        return stepAnswer(backend, user, pending, null);
    }

    /**
     * app/fetch-verify-login-location: the location step of a pending login. Users of access type 2
     * must be within store_location_distance metres of one of their places (stores when
     * store_or_location is 1, else locations; a store not yet confirmed has no fixed place to check).
     */
    private static Object verifyLocation(Backend backend, Backend.Request request) {
        JsonObject user = signedInUser(backend, request);
        if (user == null) {
            return refused("Session expired");
        }
        JsonObject pending = pendingSignIn(backend, user, request.field("dummy_attendance_id"));
        if (pending == null || !"location_verification".equals(nextPage(user, null))) {
            return refused("No sign-in waiting for location verification. Please log in again.");
        }
        double latitude = Double.parseDouble(request.field("latitude"));
        double longitude = Double.parseDouble(request.field("longitude"));
        if (user.get("user_access_type").getAsInt() == 2) {
            boolean near = false;
            for (JsonElement row : places(backend, user, user.get("store_or_location").getAsInt() == 1 ? "stores" : "locations")) {
                JsonObject place = row.getAsJsonObject();
                String[] at = place.get("store_location").getAsString().split(",");
                near |= (place.has("confirmed_or_not") && place.get("confirmed_or_not").getAsInt() == 0)
                        || metres(latitude, longitude, Double.parseDouble(at[0]), Double.parseDouble(at[1]))
                        < user.get("store_location_distance").getAsInt();
            }
            if (!near) {
                return refused("You are not at a designated place");
            }
        }
        pending.addProperty("latitude", latitude);
        pending.addProperty("longitude", longitude);
        pending.addProperty("location_name", request.field("location_name"));
        return stepAnswer(backend, user, pending, "location_verification");
    }

    /** The rows of table ("stores" or "locations") assigned to the user (listed in their user_ids). */
    static JsonArray places(Backend backend, JsonObject user, String table) {
        JsonArray mine = new JsonArray();
        for (JsonElement row : backend.table(table)) {
            if (row.getAsJsonObject().getAsJsonArray("user_ids").contains(user.get("user_id"))) {
                JsonObject place = row.getAsJsonObject().deepCopy();
                place.remove("user_ids");
                mine.add(place);
            }
        }
        return mine;
    }

    private static Object assignedPlaces(Backend backend, Backend.Request request, String table) {
        JsonObject user = signedInUser(backend, request);
        if (user == null) {
            return refused("Session expired");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("stores", places(backend, user, table));
        return answer;
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000d * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** app/add-update-sdk-install-details: keeps the companion package's install state per user. */
    private static Object sdkInstall(Backend backend, Backend.Request request) {
        JsonObject user = signedInUser(backend, request);
        if (user == null) {
            return refused("Session expired");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.get("user_id").getAsInt());
        row.addProperty("package_name", request.field("package_name"));
        row.addProperty("sdk_version", request.intField("sdk_version"));
        row.addProperty("installation_status", request.intField("installation_status"));
        JsonArray installs = backend.table("sdk_installs");
        for (int i = installs.size() - 1; i >= 0; i--) {
            JsonObject old = installs.get(i).getAsJsonObject();
            if (old.get("user_id").equals(row.get("user_id")) && old.get("package_name").equals(row.get("package_name"))) {
                installs.remove(i);
            }
        }
        installs.add(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        return answer;
    }

    /** app/forget-password-with-username: issues a one-time code for that user (sent by SMS on a real server). */
    private static Object forgotPassword(Backend backend, Backend.Request request) {
        JsonObject user = userByName(backend, request.field("user_value"));
        if (user == null) {
            return refused("No user with that user name");
        }
        int otp = 100000 + new java.util.Random().nextInt(900000);
        user.addProperty("reset_otp", otp);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "OTP sent to your registered mobile number");
        answer.addProperty("otp", otp);
        answer.addProperty("user_id", user.get("user_id").getAsString());
        answer.addProperty("company_id", user.get("company_id").getAsString());
        return answer;
    }

    /**
     * app/set-new-password: only for a user with a reset under way; the password must have 8 to 16
     * characters with a capital, a small letter and a special character. Unlocks the account.
     */
    private static Object setNewPassword(Backend backend, Backend.Request request) {
        JsonObject user = byId(backend, "users", "user_id", request.intField("team_lead_id"));
        if (user == null || user.get("company_id").getAsInt() != request.intField("company_id") || !user.has("reset_otp")) {
            return refused("No password reset was requested for this user");
        }
        String password = request.field("new_password");
        if (password == null || password.length() < 8 || password.length() > 16
                || !password.matches("(?=.*?\\p{Lu})(?=.*?\\p{Ll})(?=.*?[^\\p{L}\\p{N}\\s]).*")) {
            return refused("Password should have 8 to 16 characters: 1 caps, 1 small and 1 special character");
        }
        user.addProperty("password", password);
        user.remove("reset_otp");
        user.addProperty("failed_attempts", 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "Password changed. Please log in with the new password.");
        return answer;
    }

    /** app/update-user-app-language: the signed-in user's app language. */
    private static Object updateLanguage(Backend backend, Backend.Request request) {
        JsonObject user = signedInUser(backend, request);
        if (user == null) {
            return refused("Session expired");
        }
        user.addProperty("app_language", request.field("language"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", "Language updated");
        return answer;
    }

    /**
     * app/permission-enable-disable: a device's permission state (sent from the permission pages,
     * before anyone signs in, so keyed by device and permission type rather than by token).
     */
    private static Object permissions(Backend backend, Backend.Request request) {
        JsonArray states = backend.table("permission_states");
        for (int i = states.size() - 1; i >= 0; i--) {
            JsonObject old = states.get(i).getAsJsonObject();
            if (old.get("device_id").getAsString().equals(String.valueOf(request.field("device_id")))
                    && old.get("permission_type").getAsInt() == request.intField("permission_type")) {
                states.remove(i);
            }
        }
        JsonObject state = new JsonObject();
        state.addProperty("device_id", String.valueOf(request.field("device_id")));
        state.addProperty("user_id", request.field("user_id"));
        state.addProperty("permission_type", request.intField("permission_type"));
        state.addProperty("status", request.intField("status"));
        state.addProperty("reason", request.field("reason"));
        states.add(state);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        return answer;
    }

    /** The user row as the app gets it: without the server-only keys, with the company's map key. */
    private static JsonObject publicUser(Backend backend, JsonObject user) {
        JsonObject copy = user.deepCopy();
        for (String key : PRIVATE) {
            copy.remove(key);
        }
        JsonObject company = byId(backend, "companies", "company_id", user.get("company_id").getAsInt());
        copy.addProperty("api_key", company.get("api_key").getAsString());
        return copy;
    }
}
