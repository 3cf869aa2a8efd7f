// Part of the backend stand-in (see Backend.java): team attendance review and leave.
// "teams": a team lead and the user ids of the team. Attendance rows are the sign-ins ("sign_ins",
// opened by LoginRoutes) and the closed days kept under "attendance_history". Leave types are
// "leave_policies" (per company, days allowed a year); requests are "leave_requests" (status 0
// pending, 1 approved, 2 rejected; first_approver is the requester's team lead). The balance of a
// type is its allowance less the days of its pending and approved requests.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class LeaveRoutes {

    private static final int PAGE = 20;

    static void register(Backend backend) {
        // A form token for the attendance list, kept on the user.
        backend.route("gettoken", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            user.addProperty("form_token", UUID.randomUUID().toString());
            JsonObject answer = new JsonObject();
            answer.addProperty("token", user.get("form_token").getAsString());
            return answer;
        });

        // Attendance of the user asked for (0: the whole team) between the dates, newest first.
        backend.route("app/attendanceImageTesting", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            if (!user.has("form_token") || !user.get("form_token").getAsString().equals(request.field("_token"))) {
                return LoginRoutes.refused("Invalid token");
            }
            List<Integer> users = viewable(backend, user, request.intField("user_id"));
            if (users == null) {
                return LoginRoutes.refused("Not in your team");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : attendanceRows(backend)) {
                String date = row.get("sign_in_time").getAsString().substring(0, 10);
                if (users.contains(row.get("user_id").getAsInt()) && inRange(date, request)) {
                    rows.add(0, attendance(backend, user, row));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("attendance", page(rows, request.intField("page_number")));
            answer.add("viewUsers", team(backend, user));
            answer.addProperty("totalCount", rows.size());
            return answer;
        });

        // The team lead approves (1) or rejects (2, with a comment) a finished day of a team member.
        backend.route("app/approve-reject-app-attendance", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject row = null;
            for (JsonObject candidate : attendanceRows(backend)) {
                if (candidate.get("id").getAsInt() == request.intField("attendance_id")) {
                    row = candidate;
                }
            }
            int status = request.intField("approve_reject_status");
            String comment = request.field("attendance_approved_comments");
            if (row == null || !leads(backend, user, row.get("user_id").getAsInt())) {
                return status(0, "Only the team lead can approve this attendance");
            }
            if (!row.has("signed_out") || approval(row) != 0) {
                return status(0, "This attendance cannot be approved now");
            }
            if (status == 2 && (comment == null || comment.trim().isEmpty())) {
                return status(0, "Please enter a comment");
            }
            if (status != 1 && status != 2) {
                return status(0, "Unknown status");
            }
            row.addProperty("attendance_approval_status", status);
            row.addProperty("attendance_approved_user", user.get("user_full_name").getAsString());
            row.addProperty("attendance_approved_comments", comment == null ? "" : comment);
            row.addProperty("attendance_approved_date", LocalDate.now().toString());
            return status(1, status == 1 ? "Attendance approved" : "Attendance rejected");
        });

        // Leave types with their balance and the requests of the user asked for (self, a member or 0: the team).
        backend.route("app/view-leave-module", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            int userId = request.intField("user_id");
            List<Integer> users = viewable(backend, user, userId);
            if (users == null) {
                return LoginRoutes.refused("Not in your team");
            }
            List<JsonObject> applied = new ArrayList<>();
            for (JsonElement row : backend.table("leave_requests")) {
                if (users.contains(row.getAsJsonObject().get("user_id").getAsInt())) {
                    applied.add(0, leaveRequest(backend, row.getAsJsonObject()));
                }
            }
            JsonObject answer = status(1, "");
            answer.addProperty("totalCount", applied.size());
            answer.add("viewUsers", team(backend, user));
            // The balance is the one user's (mine when the whole team is asked for).
            answer.add("leavePolicies", policies(backend, userId == 0 ? user : LoginRoutes.byId(backend, "users", "user_id", userId)));
            answer.add("leaveApplied", page(applied, request.intField("page_number")));
            return answer;
        });

        // The leave form: the user's leave types and approvers (the team leads).
        backend.route("app/fetch-policy-and-user-form", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonArray approvers = new JsonArray();
            for (JsonElement team : backend.table("teams")) {
                if (team.getAsJsonObject().getAsJsonArray("user_ids").contains(user.get("user_id"))) {
                    approvers.add(myUser(LoginRoutes.byId(backend, "users", "user_id",
                            team.getAsJsonObject().get("team_lead_id").getAsInt())));
                }
            }
            JsonObject answer = status(1, "");
            answer.add("leavePolicies", policies(backend, user));
            answer.add("approverUser", approvers);
            return answer;
        });

        backend.route("app/check-leaves-left", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            String refusal = checkLeave(backend, user, request);
            return refusal == null ? status(1, "Leave available") : status(0, refusal);
        });

        // The request is checked again (dates, balance, approver) before it is kept as pending.
        backend.route("app/create-leave-user", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            String refusal = checkLeave(backend, user, request);
            if (refusal != null) {
                return status(0, refusal);
            }
            if (!leads(backend, LoginRoutes.byId(backend, "users", "user_id", request.intField("first_approver")),
                    user.get("user_id").getAsInt())) {
                return status(0, "Please select an approver");
            }
            JsonArray requests = backend.table("leave_requests");
            JsonObject row = new JsonObject();
            row.addProperty("id", requests.size() + 1);
            row.addProperty("user_id", user.get("user_id").getAsInt());
            row.addProperty("policy_id", request.intField("policy_type"));
            row.addProperty("from_date", request.field("from_date"));
            row.addProperty("to_date", request.field("to_date"));
            row.addProperty("days", days(request));
            row.addProperty("leave_reason", request.field("leave_reason"));
            row.addProperty("first_approver", request.intField("first_approver"));
            row.addProperty("approve_rejects_status", 0);
            requests.add(row);
            return status(1, "Leave applied");
        });

        // A login only to apply for leave: the password is checked and a token issued, no sign-in opened.
        backend.route("app/login-for-leave", request -> {
            JsonObject user = LoginRoutes.userByName(backend, request.field("user_name"));
            if (user == null || !user.get("password").getAsString().equals(request.field("password"))) {
                return LoginRoutes.refused("Invalid user name or password");
            }
            user.addProperty("access_token", UUID.randomUUID().toString());
            JsonObject publicUser = new JsonObject();
            publicUser.add("user_id", user.get("user_id"));
            publicUser.add("company_id", user.get("company_id"));
            JsonObject answer = status(1, "Logged in to apply for leave");
            answer.add("user", publicUser);
            answer.add("access_token", user.get("access_token"));
            return answer;
        });

        // Pending requests waiting for this approver.
        backend.route("app/leave-requests-notification", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            List<JsonObject> pending = new ArrayList<>();
            for (JsonElement element : backend.table("leave_requests")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("approve_rejects_status").getAsInt() == 0
                        && row.get("first_approver").getAsInt() == user.get("user_id").getAsInt()) {
                    pending.add(leaveRequest(backend, row));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", pending.size());
            answer.add("leaveRequests", page(pending, request.intField("page_number")));
            return answer;
        });

        backend.route("app/approve-reject-leave-applied", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject row = LoginRoutes.byId(backend, "leave_requests", "id", request.intField("leave_id"));
            int status = request.intField("approve_reject_status");
            String reason = request.field("leave_rejection_reason");
            if (row == null || row.get("first_approver").getAsInt() != user.get("user_id").getAsInt()
                    || row.get("approve_rejects_status").getAsInt() != 0) {
                return status(0, "No pending request of yours with that id");
            }
            if (status == 2 && (reason == null || reason.trim().isEmpty())) {
                return status(0, "Please enter a comment");
            }
            if (status != 1 && status != 2) {
                return status(0, "Unknown status");
            }
            row.addProperty("approve_rejects_status", status);
            row.addProperty("leave_rejection_reason", reason == null ? "" : reason);
            return status(1, status == 1 ? "Leave approved" : "Leave rejected");
        });
    }

    /** The refusal of a leave request as sent, or null when the dates are right and enough leave is left. */
    private static String checkLeave(Backend backend, JsonObject user, Backend.Request request) {
        JsonObject policy = null;
        for (JsonElement row : policies(backend, user)) {
            if (row.getAsJsonObject().get("id").getAsInt() == request.intField("policy_type")) {
                policy = row.getAsJsonObject();
            }
        }
        if (policy == null) {
            return "Please select a leave type";
        }
        double days;
        try {
            days = days(request);
        } catch (RuntimeException e) {
            return "Please select the dates";
        }
        if (days <= 0) {
            return "The leave must end on or after its first day";
        }
        double left = policy.get("leaves_pending").getAsDouble();
        if (days > left) {
            return "Only " + left + " days of " + policy.get("master_leave_policy").getAsString() + " left";
        }
        return null;
    }

    /** Days from from_date to to_date (yyyy-MM-dd), a half day counting 0.5 at either end. */
    private static double days(Backend.Request request) {
        LocalDate from = LocalDate.parse(request.field("from_date"));
        LocalDate to = LocalDate.parse(request.field("to_date"));
        double days = ChronoUnit.DAYS.between(from, to) + 1;
        if (days <= 0) {
            return days;
        }
        if (from.equals(to)) {
            return request.intField("from_full_half_day") == 2 ? 0.5 : 1;
        }
        if (request.intField("from_full_half_day") == 2) {
            days -= 0.5;
        }
        if (request.intField("to_full_half_day") == 2) {
            days -= 0.5;
        }
        return days;
    }

    /** The company's leave types for the user, with days taken (pending or approved) and left. */
    private static JsonArray policies(Backend backend, JsonObject user) {
        JsonArray policies = new JsonArray();
        for (JsonElement element : backend.table("leave_policies")) {
            JsonObject policy = element.getAsJsonObject();
            if (policy.get("company_id").getAsInt() != user.get("company_id").getAsInt()) {
                continue;
            }
            double taken = 0;
            for (JsonElement request : backend.table("leave_requests")) {
                JsonObject row = request.getAsJsonObject();
                if (row.get("user_id").getAsInt() == user.get("user_id").getAsInt()
                        && row.get("policy_id").getAsInt() == policy.get("id").getAsInt()
                        && row.get("approve_rejects_status").getAsInt() != 2) {
                    taken += row.get("days").getAsDouble();
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("id", policy.get("id"));
            answer.add("master_leave_policy", policy.get("master_leave_policy"));
            answer.add("leave_allowance", policy.get("leave_allowance"));
            answer.addProperty("leaves_taken", taken);
            answer.addProperty("leaves_pending", policy.get("leave_allowance").getAsDouble() - taken);
            policies.add(answer);
        }
        return policies;
    }

    /** A leave request as the app reads it (LeaveRequestsRealm). */
    private static JsonObject leaveRequest(Backend backend, JsonObject row) {
        JsonObject user = LoginRoutes.byId(backend, "users", "user_id", row.get("user_id").getAsInt());
        JsonObject policy = LoginRoutes.byId(backend, "leave_policies", "id", row.get("policy_id").getAsInt());
        JsonObject answer = new JsonObject();
        answer.add("id", row.get("id"));
        answer.addProperty("custom_id", "LV-" + row.get("id").getAsInt());
        answer.add("approve_rejects_status", row.get("approve_rejects_status"));
        answer.addProperty("days_leave_taken", String.valueOf(row.get("days").getAsDouble()));
        answer.addProperty("leave_date_range", row.get("from_date").getAsString() + " - " + row.get("to_date").getAsString());
        answer.add("leave_reason", row.get("leave_reason"));
        answer.add("master_leave_policy", policy.get("master_leave_policy"));
        answer.add("user_designation", user.get("user_reference_id"));
        answer.add("user_name", user.get("user_full_name"));
        return answer;
    }

    /** Sign-ins and past days, each with user_id, sign_in_time and (when closed) signed_out. */
    private static List<JsonObject> attendanceRows(Backend backend) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : backend.table("attendance_history")) {
            rows.add(row.getAsJsonObject());
        }
        for (JsonElement row : backend.table("sign_ins")) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** An attendance row as the app reads it (AttendanceModel), seen by viewer. */
    private static JsonObject attendance(Backend backend, JsonObject viewer, JsonObject row) {
        JsonObject user = LoginRoutes.byId(backend, "users", "user_id", row.get("user_id").getAsInt());
        String signIn = row.get("sign_in_time").getAsString();
        JsonObject answer = new JsonObject();
        answer.add("id", row.get("id"));
        answer.add("first_name", user.get("user_full_name"));
        answer.addProperty("location_name", text(row, "location_name"));
        answer.addProperty("date", signIn.substring(0, 10));
        answer.addProperty("signin_time", signIn.substring(11));
        boolean closed = row.has("signed_out");
        answer.addProperty("logged_in", closed ? 0 : 1);
        String signOut = text(row, "sign_out_time");
        answer.addProperty("signout_time", signOut.length() > 11 ? signOut.substring(11) : "");
        answer.addProperty("total_hours", signOut.length() > 11 ? hours(signIn, signOut) : "");
        answer.addProperty("approve_self_data", leads(backend, viewer, user.get("user_id").getAsInt()) ? 1 : 0);
        answer.addProperty("attendance_approval_status", approval(row));
        answer.addProperty("attendance_approved_user", text(row, "attendance_approved_user"));
        answer.addProperty("attendance_approved_comments", text(row, "attendance_approved_comments"));
        answer.addProperty("attendance_approved_date", text(row, "attendance_approved_date"));
        answer.addProperty("base_flag", 0);
        answer.addProperty("image", text(row, "selfie_base64"));
        answer.addProperty("image_url", "");
        return answer;
    }

    private static String hours(String from, String to) {
        long minutes = ChronoUnit.MINUTES.between(java.time.LocalDateTime.parse(from.replace(' ', 'T')),
                java.time.LocalDateTime.parse(to.replace(' ', 'T')));
        return String.format("%d:%02d", minutes / 60, minutes % 60);
    }

    private static int approval(JsonObject row) {
        return row.has("attendance_approval_status") ? row.get("attendance_approval_status").getAsInt() : 0;
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The users whose records user may see when asking for userId: self, one member or (0) the whole team; null if not allowed. */
    private static List<Integer> viewable(Backend backend, JsonObject user, int userId) {
        List<Integer> ids = new ArrayList<>();
        int self = user.get("user_id").getAsInt();
        if (userId == self) {
            ids.add(self);
            return ids;
        }
        for (JsonElement member : team(backend, user)) {
            int id = member.getAsJsonObject().get("id").getAsInt();
            if (userId == 0 || userId == id) {
                ids.add(id);
            }
        }
        return ids.isEmpty() ? null : ids;
    }

    /** Whether lead is the team lead of the user with that id. */
    private static boolean leads(Backend backend, JsonObject lead, int userId) {
        if (lead == null) {
            return false;
        }
        for (JsonElement team : backend.table("teams")) {
            JsonObject row = team.getAsJsonObject();
            if (row.get("team_lead_id").getAsInt() == lead.get("user_id").getAsInt()
                    && row.getAsJsonArray("user_ids").contains(new com.google.gson.JsonPrimitive(userId))) {
                return true;
            }
        }
        return false;
    }

    /** The members of the teams user leads, as the app reads them (MyUsersRealm). */
    private static JsonArray team(Backend backend, JsonObject user) {
        JsonArray members = new JsonArray();
        for (JsonElement team : backend.table("teams")) {
            JsonObject row = team.getAsJsonObject();
            if (row.get("team_lead_id").getAsInt() == user.get("user_id").getAsInt()) {
                for (JsonElement id : row.getAsJsonArray("user_ids")) {
                    members.add(myUser(LoginRoutes.byId(backend, "users", "user_id", id.getAsInt())));
                }
            }
        }
        return members;
    }

    private static JsonObject myUser(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.add("id", user.get("user_id"));
        answer.add("user_id", user.get("user_id"));
        answer.add("user_name", user.get("user_full_name"));
        String[] names = user.get("user_full_name").getAsString().split(" ", 2);
        answer.addProperty("first_name", names[0]);
        answer.addProperty("last_name", names.length > 1 ? names[1] : "");
        return answer;
    }

    private static JsonArray page(List<JsonObject> rows, int page) {
        JsonArray answer = new JsonArray();
        for (int i = page * PAGE; i < rows.size() && i < (page + 1) * PAGE; i++) {
            answer.add(rows.get(i));
        }
        return answer;
    }

    private static boolean inRange(String date, Backend.Request request) {
        String from = request.field("from_date");
        String to = request.field("to_date");
        return (from == null || from.isEmpty() || date.compareTo(from) >= 0)
                && (to == null || to.isEmpty() || date.compareTo(to) <= 0);
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
