// Part of the backend stand-in (see Backend.java): the day's attendance after the password check —
// selfie, store selection, onboarding and logout forms, logout (also forced and offline).
// Forms live under "onboarding_forms" and "logout_forms" (one per company, OnBoardDetails keys);
// sent values are kept in "onboarding_values" and "logout_values".
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Carries a user's day through the steps after the password check: the selfie on a pending
 * sign-in, the store or location choice, the onboarding and logout forms, and the end of a sign-in
 * by normal, forced or offline logout. Every handler first looks up the caller with
 * LoginRoutes.signedInUser and refuses with "Session expired" when there is none. Open sign-ins
 * are rows of "sign_ins" that carry no signed_out key; openSignIn finds them and signOut closes
 * them, so a closed sign-in rejects every later step. Store selection and onboarding answers carry
 * next_page from LoginRoutes.nextPage for the step just finished, while the selfie answer comes
 * from LoginRoutes.stepAnswer.
 */
class AttendanceRoutes {

    static void register(Backend backend) {
        // The selfie step of a pending login (status 2): with the picture the sign-in goes on.
        backend.route("app/update-attendance-selfie", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            // The pending sign-in is looked up by dummy_attendance_id, not by a sign_ins id.
            JsonObject pending = LoginRoutes.pendingSignIn(backend, user, request.field("dummy_attendance_id"));
            // The selfie comes after the location check when the user has one.
            String done = pending == null || !pending.has("latitude") ? null : "location_verification";
            // The selfie is accepted only when it is the step nextPage names next: counted from
            // the start for a pending sign-in without latitude, and after location_verification
            // otherwise.
            if (pending == null || !"selfie".equals(LoginRoutes.nextPage(user, done))) {
                return LoginRoutes.refused("No sign-in waiting for a selfie. Please log in again.");
            }
            if (!request.files.containsKey("image")) {
                return LoginRoutes.refused("Please take a selfie");
            }
            // Whatever request.files holds under "image" is kept on the pending row, and
            // stepAnswer takes the sign-in on from the selfie step.
            pending.addProperty("selfie", request.files.get("image"));
            return LoginRoutes.stepAnswer(backend, user, pending, "selfie");
        });

        // Today's store (or location) for the open sign-in; a store not yet confirmed takes the
        // location sent with it.
        backend.route("app/store-selection-attendance", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject signIn = openSignIn(backend, user, request.intField("sign_in_id"));
            if (signIn == null) {
                return LoginRoutes.refused("You are not signed in");
            }
            // store_or_location 1 picks the stores table and any other value the locations table;
            // both are keyed by store_id.
            String table = user.get("store_or_location").getAsInt() == 1 ? "stores" : "locations";
            JsonObject store = LoginRoutes.byId(backend, table, "store_id", request.intField("store_id"));
            // The place must list the caller's user_id in user_ids; JsonArray.contains compares
            // elements with equals, and Gson number primitives compare equal by value.
            if (store == null || !store.getAsJsonArray("user_ids").contains(user.get("user_id"))) {
                return LoginRoutes.refused("This place is not assigned to you");
            }
            // A place not yet confirmed takes its position from the first check-in that sends both
            // coordinates, stored as "lat,long" such as "12.9,77.6". It is then confirmed, so
            // later check-ins leave it alone.
            if (store.get("confirmed_or_not").getAsInt() != 1) {
                if (request.field("latitude") == null || request.field("longitude") == null) {
                    return LoginRoutes.refused("Please fix the location of " + store.get("store_name").getAsString());
                }
                store.addProperty("store_location", request.field("latitude") + "," + request.field("longitude"));
                store.addProperty("confirmed_or_not", 1);
            }
            // Calling again on the same sign-in replaces the chosen place.
            signIn.addProperty("store_id", store.get("store_id").getAsInt());
            JsonObject answer = status(1, "Attendance marked at " + store.get("store_name").getAsString());
            answer.addProperty("next_page", LoginRoutes.nextPage(user, "store_selection"));
            return answer;
        });

        // Both form paths share form() and differ only in the table read.
        backend.route("app/onboarding-form-details", request -> form(backend, request, "onboarding_forms"));
        backend.route("app/logout-form-details", request -> form(backend, request, "logout_forms"));

        // The onboarding form, once: accepted values mark it filled (onboarding_enable 1; 2 = pending).
        backend.route("app/add-onboarding-form-value", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            if (openSignIn(backend, user, request.intField("sign_in_id")) == null) {
                return LoginRoutes.refused("You are not signed in");
            }
            // Only an accepted submission sets onboarding_enable to 1 on the user row; a refused
            // one leaves it as it was.
            JsonObject answer = submit(backend, request, user, "onboarding_forms", "onboarding_values");
            if (answer.get("status").getAsInt() == 1) {
                user.addProperty("onboarding_enable", 1);
                answer.addProperty("next_page", LoginRoutes.nextPage(user, "onboarding"));
            }
            return answer;
        });

        backend.route("app/add-logout-form-value", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            if (openSignIn(backend, user, request.intField("sign_in_id")) == null) {
                return LoginRoutes.refused("You are not signed in");
            }
            // Logout values are kept against this sign-in, which is how app/logout finds them
            // through sent().
            return submit(backend, request, user, "logout_forms", "logout_values");
        });

        // Ends the sign-in; a user with the logout form must have sent it for this sign-in first.
        backend.route("app/logout", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject signIn = openSignIn(backend, user, request.intField("sign_in_id"));
            if (signIn == null) {
                return LoginRoutes.refused("You are not signed in");
            }
            // Only users with logout_form_status 1 must have sent the form, and any logout_values
            // row for this sign-in satisfies the check.
            if (user.get("logout_form_status").getAsInt() == 1 && sent(backend, "logout_values", signIn) == null) {
                return LoginRoutes.refused("Please fill the logout form first");
            }
            // Setting signed_out closes the sign-in, so openSignIn rejects further calls with this
            // id.
            signOut(signIn, request, "logout");
            return status(1, "Logged out");
        });

        // A forced logout (day change, push from the web) reports where the user was.
        backend.route("app/add-logout-location-on-force-logout", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject signIn = openSignIn(backend, user, request.intField("sign_in_id"));
            if (signIn == null) {
                return LoginRoutes.refused("You are not signed in");
            }
            // Marked "forced" so the reason stays on the row; the logout form is not required on
            // this path.
            signOut(signIn, request, "forced");
            return status(1, "Logout location saved");
        });

        // Sign-ins (logged_in 1) and sign-outs (0) the phone kept while offline.
        backend.route("app/offline-login-details", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject signIn;
            // logged_in 1 records a new sign-in; any other value closes an open one.
            if (request.intField("logged_in") == 1) {
                signIn = new JsonObject();
                // The id is the table size plus one, so with 3 sign-ins stored the new one gets 4;
                // ids stay distinct only while no row is removed.
                signIn.addProperty("id", backend.table("sign_ins").size() + 1);
                signIn.addProperty("user_id", user.get("user_id").getAsInt());
                signIn.addProperty("company_id", user.get("company_id").getAsInt());
                // Date and time arrive as separate fields and are joined with a space.
                signIn.addProperty("sign_in_time", request.field("date") + " " + request.field("signin_time"));
                signIn.addProperty("latitude", request.field("latitude"));
                signIn.addProperty("longitude", request.field("longitude"));
                signIn.addProperty("location_name", request.field("location_name"));
                backend.table("sign_ins").add(signIn);
            } else {
                signIn = openSignIn(backend, user, request.intField("sign_in_id"));
                if (signIn == null) {
                    return LoginRoutes.refused("No open sign-in with that id");
                }
                signOut(signIn, request, "offline");
                // The sign-out time is built from the same date and signin_time fields as a
                // sign-in.
                signIn.addProperty("sign_out_time", request.field("date") + " " + request.field("signin_time"));
            }
            JsonObject answer = status(1, "Saved");
            // Either way the answer carries the sign-in's id, which a later offline sign-out sends
            // back as sign_in_id.
            answer.addProperty("sign_in_id", signIn.get("id").getAsInt());
            return answer;
        });
    }

    /** The form of the user's company kept under that key, as the app reads it (OnBoardDetails). */
    private static Object form(Backend backend, Backend.Request request, String forms) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return LoginRoutes.refused("Session expired");
        }
        JsonObject form = LoginRoutes.byId(backend, forms, "company_id", user.get("company_id").getAsInt());
        if (form == null) {
            return LoginRoutes.refused("No form");
        }
        // The stored form is deep-copied, so removing company_id and adding status leave the
        // company's row unchanged; everything else, such as form_id and viewFormLabelOrder, goes
        // out as stored.
        JsonObject answer = form.deepCopy();
        answer.remove("company_id");
        answer.addProperty("status", 1);
        return answer;
    }

    /** Keeps the values sent for the company's form when every mandatory field (status 2) has one. */
    private static JsonObject submit(Backend backend, Backend.Request request, JsonObject user, String forms, String values) {
        JsonObject form = LoginRoutes.byId(backend, forms, "company_id", user.get("company_id").getAsInt());
        // The form_id sent must be the company's current form, or nothing is kept.
        if (form == null || form.get("form_id").getAsInt() != request.intField("form_id")) {
            return status(0, "No such form");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("user_id", user.get("user_id").getAsInt());
        sent.addProperty("sign_in_id", request.intField("sign_in_id"));
        sent.addProperty("form_id", request.intField("form_id"));
        for (JsonElement row : form.getAsJsonArray("viewFormLabelOrder")) {
            JsonObject field = row.getAsJsonObject();
            String value = request.field(field.get("variable_name").getAsString());
            // Fields are checked in form order, and the first blank mandatory one refuses the
            // whole submission before anything is stored.
            if (field.get("status").getAsInt() == 2 && (value == null || value.trim().isEmpty())) {
                return status(0, "Please enter " + field.get("field_name").getAsString());
            }
            // Every field of the form gets a key, so an optional field that was not sent is kept
            // as JSON null.
            sent.addProperty(field.get("variable_name").getAsString(), value);
        }
        // Each accepted submission appends a new row, and sent() returns the first one found for a
        // sign-in.
        backend.table(values).add(sent);
        return status(1, "Form submitted");
    }

    /** The user's sign-in with that id while it is not signed out. */
    private static JsonObject openSignIn(Backend backend, JsonObject user, int id) {
        JsonObject signIn = LoginRoutes.byId(backend, "sign_ins", "id", id);
        // Null for an unknown id, another user's sign-in, or one that already carries signed_out.
        return signIn != null && signIn.get("user_id").getAsInt() == user.get("user_id").getAsInt()
                && !signIn.has("signed_out") ? signIn : null;
    }

    private static JsonObject sent(Backend backend, String values, JsonObject signIn) {
        // The first row of that table with this sign-in id, or null; user and form_id are not
        // compared.
        for (JsonElement row : backend.table(values)) {
            if (row.getAsJsonObject().get("sign_in_id").getAsInt() == signIn.get("id").getAsInt()) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static void signOut(JsonObject signIn, Backend.Request request, String how) {
        // how is "logout", "forced" or "offline"; the key's presence alone marks the sign-in
        // closed. Coordinates that were not sent are stored as JSON null.
        signIn.addProperty("signed_out", how);
        signIn.addProperty("logout_latitude", request.field("latitude"));
        signIn.addProperty("logout_longitude", request.field("longitude"));
        signIn.addProperty("logout_location", request.field("location_name"));
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
