// Part of the backend stand-in (see Backend.java): team communication: broadcasts (list, details,
// likes, comments, audience and sending), boards and their members, the activity feed, the chat
// user list, news about the user's customers (the news service at Config.NEWS_BASE_URL, "" = this server).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class TeamRoutes {

    private static final int PAGE = 10;

    static void register(Backend backend) {
        backend.route("app/get-broadcasts-all", request -> broadcasts(backend, request));
        backend.route("app/get-broadcast-details", request -> broadcastDetails(backend, request));
        backend.route("app/add-like-dislike", request -> like(backend, request));
        backend.route("app/load-more-comments", request -> comments(backend, request));
        backend.route("app/post-broadcast-comment", request -> addComment(backend, request));
        backend.route("app/create-broadcast", request -> audience(backend, request));
        backend.route("app/send-broadcast", request -> sendBroadcast(backend, request));
        backend.route("app/get-board-list", request -> boardList(backend, request));
        backend.route("app/get-board-details", request -> boardDetails(backend, request));
        backend.route("app/get-board-members", request -> boardMembers(backend, request, true));
        backend.route("app/get-non-board-members", request -> boardMembers(backend, request, false));
        backend.route("app/create-board", request -> saveBoard(backend, request));
        backend.route("app/update-admin-status", request -> setAdmin(backend, request));
        backend.route("app/remove-board-member", request -> removeMember(backend, request));
        backend.route("app/add-update-board-members", request -> addMembers(backend, request));
        backend.route("app/get_user_activity", request -> feeds(backend, request));
        backend.route("app/fetch-users-for-app-chat", request -> chatUsers(backend, request));
        backend.route("getNewslist", request -> newsList(backend, request));
        backend.route("getNewsdetail", request -> newsDetails(backend, request));
        backend.route("change-news-status", request -> markNews(backend, request, "irrelevant_by"));
        backend.route("change-dismiss-status", request -> markNews(backend, request, "dismissed_by"));
        backend.route("app/fetch-particular-customer-contacts", request -> customerContacts(backend, request));
    }

    private static int companyOf(JsonObject row) {
        return row.get("company_id").getAsInt();
    }

    private static int idOf(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    private static String nameOf(Backend backend, int userId) {
        JsonObject user = LoginRoutes.byId(backend, "users", "user_id", userId);
        return user == null ? "" : user.get("user_full_name").getAsString();
    }

    private static boolean has(JsonArray ids, int id) {
        return ids.contains(new JsonPrimitive(id));
    }

    private static List<Integer> ids(String joined) {
        List<Integer> ids = new ArrayList<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    // ---- broadcasts ----

    private static JsonObject broadcast(Backend backend, JsonObject user, int id) {
        JsonObject row = LoginRoutes.byId(backend, "broadcasts", "broadcast_id", id);
        return row == null || companyOf(row) != companyOf(user) ? null : row;
    }

    /** A broadcast as the app's FeedsDataModel, seen by user. */
    private static JsonObject broadcastRow(Backend backend, JsonObject row, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("type", 9);
        out.addProperty("broadcast_id", row.get("broadcast_id").getAsInt());
        out.addProperty("board_id", row.get("board_id").getAsInt());
        out.addProperty("title", row.get("title").getAsString());
        out.addProperty("activity_content", row.get("content").getAsString());
        out.addProperty("created_person", nameOf(backend, row.get("created_by").getAsInt()));
        out.addProperty("created_at", row.get("created_at").getAsString());
        out.addProperty("time_line", row.get("created_at").getAsString());
        out.addProperty("broadcast_image", row.get("image").getAsString());
        out.addProperty("allow_to_comment", row.get("allow_to_comment").getAsInt());
        out.addProperty("likeCount", row.getAsJsonArray("likes").size());
        out.addProperty("likedOrNot", has(row.getAsJsonArray("likes"), idOf(user)) ? 1 : 0);
        out.addProperty("commentsCount", row.getAsJsonArray("comments").size());
        return out;
    }

    /** app/get-broadcasts-all: received (addressed to the user) or sent by the user, newest first; of one board when board_id is set. */
    private static Object broadcasts(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        boolean received = request.intField("received") == 1;
        JsonArray found = new JsonArray();
        JsonArray rows = backend.table("broadcasts");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            boolean mine = row.get("created_by").getAsInt() == idOf(user);
            if (companyOf(row) == companyOf(user)
                    && (received ? mine || has(row.getAsJsonArray("recipients"), idOf(user)) : mine)
                    && (request.intField("board_id") == 0 || row.get("board_id").getAsInt() == request.intField("board_id"))) {
                found.add(broadcastRow(backend, row, user));
            }
        }
        JsonArray page = new JsonArray();
        int pageNo = request.intField("page_number");
        for (int i = pageNo * PAGE; i < found.size() && i < (pageNo + 1) * PAGE; i++) {
            page.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", found.size() == 0 ? "0" : "1");
        answer.addProperty("totalCount", found.size());
        answer.add("activity", page);
        return answer;
    }

    private static Object broadcastDetails(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject row = broadcast(backend, user, request.intField("broadcast_id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", row == null ? "0" : "1");
        if (row != null) {
            answer.add("broadcast", broadcastRow(backend, row, user));
        }
        return answer;
    }

    /** app/add-like-dislike: like_dislike 1 adds the signed-in user's like, 0 takes it back. */
    private static Object like(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject row = broadcast(backend, user, request.intField("broadcast_id"));
        if (row == null) {
            return status(0, "No such broadcast");
        }
        JsonArray likes = row.getAsJsonArray("likes");
        likes.remove(new JsonPrimitive(idOf(user)));
        if (request.intField("like_dislike") == 1) {
            likes.add(idOf(user));
        }
        return status(1, "Updated");
    }

    /** app/load-more-comments: the newest comments first, takeCount per page. */
    private static Object comments(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject row = broadcast(backend, user, request.intField("broadcast_id"));
        JsonArray all = row == null ? new JsonArray() : row.getAsJsonArray("comments");
        int take = Math.max(1, request.intField("takeCount"));
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - request.intField("pageNumber") * take, n = 0; i >= 0 && n < take; i--, n++) {
            JsonObject comment = all.get(i).getAsJsonObject().deepCopy();
            comment.addProperty("created_by", nameOf(backend, comment.get("commented_by").getAsInt()));
            comment.addProperty("time_line", comment.get("created_at").getAsString());
            page.add(comment);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", all.size());
        answer.add("comments", page);
        return answer;
    }

    private static Object addComment(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject row = broadcast(backend, user, request.intField("broadcast_id"));
        String text = request.field("comment");
        JsonObject answer = new JsonObject();
        if (row == null || row.get("allow_to_comment").getAsInt() == 0 || text == null || text.trim().isEmpty()) {
            answer.addProperty("success", 0);
            return answer;
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commented_by", idOf(user));
        comment.addProperty("comment", text.trim());
        comment.addProperty("created_at", LeadDetailsRoutes.now());
        row.getAsJsonArray("comments").add(comment);
        answer.addProperty("success", 1);
        return answer;
    }

    /** app/create-broadcast: who a broadcast may go to: designations, users, the user's boards. */
    private static Object audience(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray designations = new JsonArray();
        for (JsonElement element : backend.table("designations")) {
            if (companyOf(element.getAsJsonObject()) == companyOf(user)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", element.getAsJsonObject().get("id").getAsInt());
                row.addProperty("category_name", element.getAsJsonObject().get("category_name").getAsString());
                designations.add(row);
            }
        }
        JsonArray users = new JsonArray();
        for (JsonElement element : backend.table("users")) {
            JsonObject other = element.getAsJsonObject();
            if (companyOf(other) == companyOf(user) && other != user) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", idOf(other));
                row.addProperty("user_name", other.get("user_full_name").getAsString());
                users.add(row);
            }
        }
        JsonArray boards = new JsonArray();
        for (JsonObject board : boardsOf(backend, user)) {
            if (board.get("is_active").getAsInt() == 1) {
                JsonObject row = new JsonObject();
                row.addProperty("id", board.get("board_id").getAsInt());
                row.addProperty("name", board.get("name").getAsString());
                boards.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("designationList", designations);
        answer.add("userList", users);
        answer.add("boardList", boards);
        return answer;
    }

    /**
     * app/send-broadcast: selection 0 goes to a designation's users (category_id 0: the whole company),
     * selection 1 to the users of user_id[] or the members of the boards of board_id[]. The sender sees it too.
     */
    private static Object sendBroadcast(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject answer = new JsonObject();
        String title = request.field("broadcast_title");
        String text = request.field("notification");
        if (title == null || title.trim().isEmpty() || text == null || text.trim().isEmpty()) {
            answer.addProperty("success", false);
            answer.addProperty("message", "Title and text are required");
            return answer;
        }
        JsonArray recipients = new JsonArray();
        List<Integer> boardIds = ids(request.field("board_id[]"));
        if (request.intField("selection") == 0) {
            JsonObject designation = LoginRoutes.byId(backend, "designations", "id", request.intField("category_id"));
            for (JsonElement element : backend.table("users")) {
                JsonObject other = element.getAsJsonObject();
                if (companyOf(other) == companyOf(user)
                        && (request.intField("category_id") == 0 || designation != null && has(designation.getAsJsonArray("user_ids"), idOf(other)))) {
                    recipients.add(idOf(other));
                }
            }
        } else if (!boardIds.isEmpty()) {
            for (int boardId : boardIds) {
                JsonObject board = LoginRoutes.byId(backend, "boards", "board_id", boardId);
                if (board == null || companyOf(board) != companyOf(user) || member(board, idOf(user)) == null) {
                    answer.addProperty("success", false);
                    answer.addProperty("message", "Not a member of that board");
                    return answer;
                }
                for (JsonElement member : board.getAsJsonArray("members")) {
                    recipients.add(member.getAsJsonObject().get("user_id").getAsInt());
                }
            }
        } else {
            for (int id : ids(request.field("user_id[]"))) {
                JsonObject other = LoginRoutes.byId(backend, "users", "user_id", id);
                if (other != null && companyOf(other) == companyOf(user)) {
                    recipients.add(id);
                }
            }
        }
        if (recipients.size() == 0) {
            answer.addProperty("success", false);
            answer.addProperty("message", "Nobody to send to");
            return answer;
        }
        JsonArray rows = backend.table("broadcasts");
        JsonObject row = new JsonObject();
        row.addProperty("broadcast_id", rows.size() == 0 ? 1 : rows.get(rows.size() - 1).getAsJsonObject().get("broadcast_id").getAsInt() + 1);
        row.addProperty("company_id", companyOf(user));
        row.addProperty("board_id", boardIds.size() == 1 ? boardIds.get(0) : 0);
        row.addProperty("title", title.trim());
        row.addProperty("content", text.trim());
        row.addProperty("created_by", idOf(user));
        row.addProperty("created_at", LeadDetailsRoutes.now());
        String image = request.field("broadcast_image");
        row.addProperty("image", image == null || image.isEmpty() ? "" : "uploads/broadcasts/" + row.get("broadcast_id").getAsInt() + ".jpg");
        row.addProperty("allow_to_comment", request.intField("allow_to_comment"));
        row.add("recipients", recipients);
        row.add("likes", new JsonArray());
        row.add("comments", new JsonArray());
        rows.add(row);
        answer.addProperty("success", true);
        answer.addProperty("message", "Broadcast sent");
        return answer;
    }

    // ---- boards ----

    private static JsonObject member(JsonObject board, int userId) {
        for (JsonElement member : board.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("user_id").getAsInt() == userId) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isAdmin(JsonObject board, JsonObject user) {
        JsonObject member = member(board, idOf(user));
        return member != null && member.get("is_admin").getAsInt() == 1;
    }

    /** The company's boards the user belongs to. */
    private static List<JsonObject> boardsOf(Backend backend, JsonObject user) {
        List<JsonObject> boards = new ArrayList<>();
        for (JsonElement element : backend.table("boards")) {
            JsonObject board = element.getAsJsonObject();
            if (companyOf(board) == companyOf(user) && member(board, idOf(user)) != null) {
                boards.add(board);
            }
        }
        return boards;
    }

    private static JsonObject boardRow(JsonObject board) {
        JsonObject row = new JsonObject();
        row.addProperty("board_id", board.get("board_id").getAsInt());
        row.addProperty("name", board.get("name").getAsString());
        row.addProperty("logo", board.get("logo").getAsString());
        row.addProperty("description", board.get("description").getAsString());
        row.addProperty("is_active", board.get("is_active").getAsInt());
        row.addProperty("members_count", board.getAsJsonArray("members").size());
        row.addProperty("time_line", board.get("created_at").getAsString());
        return row;
    }

    private static Object boardList(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray boards = new JsonArray();
        for (JsonObject board : boardsOf(backend, user)) {
            boards.add(boardRow(board));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("boardListCount", boards.size());
        answer.add("boardList", boards);
        return answer;
    }

    /** The company's board of board_id that the signed-in user belongs to, or null. */
    private static JsonObject board(Backend backend, JsonObject user, Backend.Request request) {
        JsonObject board = LoginRoutes.byId(backend, "boards", "board_id", request.intField("board_id"));
        return board == null || companyOf(board) != companyOf(user) || member(board, idOf(user)) == null ? null : board;
    }

    private static Object boardDetails(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject board = board(backend, user, request);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", board == null ? 0 : 1);
        if (board != null) {
            answer.add("board", boardRow(board));
        }
        return answer;
    }

    /** Members (members true) or the company's users not in the board, matching search_keyword, data_count per page. */
    private static Object boardMembers(Backend backend, Backend.Request request, boolean members) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject board = board(backend, user, request);
        JsonObject answer = new JsonObject();
        if (board == null) {
            answer.addProperty("status", 0);
            return answer;
        }
        String word = request.field("search_keyword") == null ? "" : request.field("search_keyword").trim().toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("users")) {
            JsonObject other = element.getAsJsonObject();
            JsonObject member = member(board, idOf(other));
            String name = other.get("user_full_name").getAsString();
            if (companyOf(other) == companyOf(user) && (member != null) == members && name.toLowerCase().contains(word)) {
                JsonObject row = new JsonObject();
                row.addProperty(members ? "user_id" : "id", idOf(other));
                row.addProperty("name", name);
                if (members) {
                    row.addProperty("phone", other.get("phone").getAsString());
                    row.addProperty("is_admin", member.get("is_admin").getAsInt());
                }
                found.add(row);
            }
        }
        int count = Math.max(1, request.intField("data_count"));
        JsonArray page = new JsonArray();
        for (int i = request.intField("page_number") * count; i < found.size() && page.size() < count; i++) {
            page.add(found.get(i));
        }
        answer.addProperty("status", 1);
        answer.addProperty(members ? "boardMemberCount" : "nonBoardMemberCount", found.size());
        answer.add(members ? "boardMember" : "nonBoardMember", page);
        return answer;
    }

    /** app/create-board: a new board with its creator as admin, or (board_id) an update by a board admin. */
    private static Object saveBoard(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        String name = request.field("name");
        if (name == null || name.trim().isEmpty()) {
            return status(0, "Board name is required");
        }
        JsonObject board;
        if (request.intField("board_id") != 0) {
            board = board(backend, user, request);
            if (board == null || !isAdmin(board, user)) {
                return status(0, "Only a board admin can change the board");
            }
        } else {
            JsonArray boards = backend.table("boards");
            board = new JsonObject();
            board.addProperty("board_id", boards.size() == 0 ? 1 : boards.get(boards.size() - 1).getAsJsonObject().get("board_id").getAsInt() + 1);
            board.addProperty("company_id", companyOf(user));
            board.addProperty("created_at", LeadDetailsRoutes.now());
            board.addProperty("logo", "");
            JsonArray members = new JsonArray();
            JsonObject admin = new JsonObject();
            admin.addProperty("user_id", idOf(user));
            admin.addProperty("is_admin", 1);
            members.add(admin);
            board.add("members", members);
            boards.add(board);
        }
        board.addProperty("name", name.trim());
        board.addProperty("description", request.field("description") == null ? "" : request.field("description").trim());
        board.addProperty("is_active", request.intField("is_active"));
        String logo = request.field("logo");
        if (logo != null && !logo.isEmpty()) {
            board.addProperty("logo", "uploads/boards/" + board.get("board_id").getAsInt() + ".jpg");
        }
        return status(1, request.intField("board_id") != 0 ? "Board updated" : "Board created");
    }

    /** The board of board_id when the signed-in user is its admin, else null. */
    private static JsonObject adminBoard(Backend backend, JsonObject user, Backend.Request request) {
        JsonObject board = board(backend, user, request);
        return board != null && isAdmin(board, user) ? board : null;
    }

    private static Object setAdmin(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject board = adminBoard(backend, user, request);
        JsonObject member = board == null ? null : member(board, request.intField("user_id"));
        if (member == null) {
            return status(0, "Only a board admin can change roles");
        }
        member.addProperty("is_admin", request.intField("is_admin") == 1 ? 1 : 0);
        return status(1, "Updated");
    }

    private static Object removeMember(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject board = adminBoard(backend, user, request);
        JsonObject member = board == null ? null : member(board, request.intField("user_id"));
        if (member == null) {
            return status(0, "Only a board admin can remove members");
        }
        board.getAsJsonArray("members").remove(member);
        return status(1, "Member removed");
    }

    private static Object addMembers(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject board = adminBoard(backend, user, request);
        if (board == null) {
            return status(0, "Only a board admin can add members");
        }
        for (int id : ids(request.field("user_ids"))) {
            JsonObject other = LoginRoutes.byId(backend, "users", "user_id", id);
            if (other != null && companyOf(other) == companyOf(user) && member(board, id) == null) {
                JsonObject member = new JsonObject();
                member.addProperty("user_id", id);
                member.addProperty("is_admin", 0);
                board.getAsJsonArray("members").add(member);
            }
        }
        return status(1, "Members added");
    }

    // ---- feed and chat ----

    /**
     * app/get_user_activity: the company's activity newest first (user_id = the signed-in user: the whole
     * team; another user: that user's), of one content type when content_type_filter is set; viewUsers lists
     * the team for the user filter.
     */
    private static Object feeds(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        int of = request.intField("user_id");
        int type = request.intField("content_type_filter");
        JsonArray found = new JsonArray();
        JsonArray rows = backend.table("feeds");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (companyOf(row) == companyOf(user) && (of == idOf(user) || row.get("user_id").getAsInt() == of)
                    && (type == 0 || row.get("type").getAsInt() == type)) {
                JsonObject out = new JsonObject();
                out.addProperty("type", row.get("type").getAsInt());
                out.addProperty("created_person", nameOf(backend, row.get("user_id").getAsInt()));
                out.addProperty("title", row.get("title").getAsString());
                out.addProperty("activity_content", row.get("content").getAsString());
                out.addProperty("created_at", row.get("created_at").getAsString());
                out.addProperty("time_line", row.get("created_at").getAsString());
                found.add(out);
            }
        }
        JsonArray page = new JsonArray();
        int pageNo = request.intField("page_number");
        for (int i = pageNo * PAGE; i < found.size() && i < (pageNo + 1) * PAGE; i++) {
            page.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", found.size() == 0 ? "0" : "1");
        answer.addProperty("totalCount", found.size());
        answer.add("activity", page);
        answer.add("viewUsers", teamUsers(backend, user));
        return answer;
    }

    private static JsonArray teamUsers(Backend backend, JsonObject user) {
        JsonArray users = new JsonArray();
        for (JsonElement element : backend.table("users")) {
            JsonObject other = element.getAsJsonObject();
            if (companyOf(other) == companyOf(user)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", idOf(other));
                row.addProperty("user_id", idOf(other));
                row.addProperty("first_name", other.get("user_full_name").getAsString());
                row.addProperty("user_name", other.get("user_full_name").getAsString());
                users.add(row);
            }
        }
        return users;
    }

    /** app/fetch-users-for-app-chat: the company's other users, with their designation. */
    private static Object chatUsers(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray users = new JsonArray();
        for (JsonElement element : backend.table("users")) {
            JsonObject other = element.getAsJsonObject();
            if (companyOf(other) == companyOf(user) && other != user) {
                String designation = "";
                for (JsonElement d : backend.table("designations")) {
                    if (has(d.getAsJsonObject().getAsJsonArray("user_ids"), idOf(other))) {
                        designation = d.getAsJsonObject().get("category_name").getAsString();
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", idOf(other));
                row.addProperty("user_name", other.get("user_full_name").getAsString());
                row.addProperty("designation", designation);
                users.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.add("viewUsers", users);
        return answer;
    }

    // ---- news (JSON bodies) ----

    private static String value(Backend.Request request, String name) {
        if (request.body != null && request.body.isJsonObject() && request.body.getAsJsonObject().has(name)) {
            return request.body.getAsJsonObject().get(name).getAsString();
        }
        return request.field(name);
    }

    private static int intValue(Backend.Request request, String name) {
        String text = value(request, name);
        return text == null || text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
    }

    /** getNewslist: news about the user's leads (endpoint get_leads_new) or customers, not marked irrelevant or dismissed by them; page from 1. */
    private static Object newsList(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        int statusType = "get_leads_new".equals(value(request, "endpoint")) ? 0 : 1;
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("news")) {
            JsonObject news = element.getAsJsonObject();
            JsonObject lead = LoginRoutes.byId(backend, "leads", "id", news.get("customer_id").getAsInt());
            if (lead != null && lead.get("user_id").getAsInt() == idOf(user) && lead.get("status_type").getAsInt() == statusType
                    && !has(news.getAsJsonArray("irrelevant_by"), idOf(user)) && !has(news.getAsJsonArray("dismissed_by"), idOf(user))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", news.get("id").getAsString());
                row.addProperty("content_heading", news.get("content_heading").getAsString());
                row.addProperty("customer_id", news.get("customer_id").getAsString());
                row.addProperty("customer_name", lead.get("company_name").getAsString());
                row.addProperty("date_published", news.get("date_published").getAsString());
                row.addProperty("image_url", news.get("image_url").getAsString());
                found.add(row);
            }
        }
        JsonArray page = new JsonArray();
        int pageNo = Math.max(1, intValue(request, "page"));
        for (int i = (pageNo - 1) * PAGE; i < found.size() && page.size() < PAGE; i++) {
            page.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalcount", found.size());
        answer.add("newslist", page);
        return answer;
    }

    /** A news item about one of the company's customers, or null. */
    private static JsonObject news(Backend backend, JsonObject user, Backend.Request request) {
        JsonObject news = LoginRoutes.byId(backend, "news", "id", intValue(request, "news_id"));
        JsonObject lead = news == null ? null : LoginRoutes.byId(backend, "leads", "id", news.get("customer_id").getAsInt());
        return lead == null || companyOf(lead) != companyOf(user) ? null : news;
    }

    private static Object newsDetails(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject news = news(backend, user, request);
        if (news == null) {
            request.status = 404;
            return status(0, "No such news");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", news.get("id").getAsString());
        row.addProperty("content_heading", news.get("content_heading").getAsString());
        row.addProperty("content_text", news.get("content_text").getAsString());
        row.addProperty("website_url", news.get("website_url").getAsString());
        row.addProperty("customer_id", news.get("customer_id").getAsString());
        row.addProperty("company_name", LoginRoutes.byId(backend, "leads", "id", news.get("customer_id").getAsInt()).get("company_name").getAsString());
        JsonArray details = new JsonArray();
        details.add(row);
        JsonObject answer = new JsonObject();
        answer.add("newsDetails", details);
        return answer;
    }

    /** change-news-status / change-dismiss-status: the signed-in user no longer sees the item. */
    private static Object markNews(Backend backend, Backend.Request request, String list) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject news = news(backend, user, request);
        if (news == null) {
            request.status = 404;
            return status(0, "No such news");
        }
        if (!has(news.getAsJsonArray(list), idOf(user))) {
            news.getAsJsonArray(list).add(idOf(user));
        }
        return status(1, "Updated");
    }

    /** app/fetch-particular-customer-contacts: the contacts of one of the company's customers. */
    private static Object customerContacts(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray contacts = new JsonArray();
        for (JsonElement element : backend.table("contacts")) {
            JsonObject contact = element.getAsJsonObject();
            if (companyOf(contact) == companyOf(user) && contact.get("customer_id").getAsInt() == request.intField("customer_id")) {
                contacts.add(contact);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("contacts", contacts);
        return answer;
    }
}
