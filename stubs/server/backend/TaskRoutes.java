// Part of the backend stand-in (see Backend.java): tasks (lists by due day, add, details, rename,
// complete, comments) and field-service jobs (lists by status, the add form, details, updates).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

class TaskRoutes {

    private static final int PAGE = 10;

    static void register(Backend backend) {
        backend.route("app/task-list", request -> taskList(backend, request));
        backend.route("app/add-new-task", request -> addTask(backend, request));
        backend.route("app/task-details", request -> taskDetails(backend, request));
        backend.route("app/update-task-details", request -> renameTask(backend, request));
        backend.route("app/mark-task-complete", request -> completeTask(backend, request));
        backend.route("app/load-task-comments", request -> taskComments(backend, request));
        backend.route("app/add-task-comment", request -> addTaskComment(backend, request));
        backend.route("app/add-new-task-reminder", request -> addReminder(backend, request));
        backend.route("app/view-task-reminder-details", request -> viewReminder(backend, request));
        backend.route("app/update-task-reminder-details", request -> updateReminder(backend, request));
        backend.route("app/job-reports-by-status", request -> jobList(backend, request));
        backend.route("app/lead-customer-jobs-tab", request -> leadJobs(backend, request));
        backend.route("app/add-new-job-details", request -> jobForm(backend, request));
        backend.route("app/create-new-job-form", request -> addJob(backend, request));
        backend.route("app/get-job-details-new", request -> jobDetails(backend, request));
        backend.route("app/get-job-info-tab-details", request -> jobInfo(backend, request));
        backend.route("app/update_job", request -> updateJob(backend, request));
        backend.route("app/get-job-history-details", request -> jobHistory(backend, request));
        backend.route("app/common-app-method-for-user-list", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return new JsonObject();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "1");
            answer.add("users", ExpenseRoutes.viewUsers(backend, ExpenseRoutes.team(backend, request.intField("team_lead_id"))));
            return answer;
        });
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static int companyOf(JsonObject user) {
        return user.get("company_id").getAsInt();
    }

    /** Page pageNo (from 0) of rows, PAGE rows a page. */
    private static JsonArray page(JsonArray rows, int pageNo) {
        JsonArray page = new JsonArray();
        for (int i = pageNo * PAGE; i < rows.size() && i < (pageNo + 1) * PAGE; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    // ---- tasks ----

    /** Whether the task is the user's own or given to them. */
    static boolean isFor(JsonObject task, int userId) {
        if (task.get("user_id").getAsInt() == userId) {
            return true;
        }
        for (String id : task.get("assigned_users").getAsString().split(",")) {
            if (id.trim().equals(String.valueOf(userId))) {
                return true;
            }
        }
        return false;
    }

    /** One of the signed-in user's company tasks that is theirs or given to them (task_id), or null. */
    private static JsonObject task(Backend backend, JsonObject user, Backend.Request request) {
        JsonObject task = LoginRoutes.byId(backend, "tasks", "id", request.intField("task_id"));
        return task == null || task.get("company_id").getAsInt() != companyOf(user)
                || !isFor(task, user.get("user_id").getAsInt()) ? null : task;
    }

    private static JsonObject taskRow(JsonObject task) {
        JsonObject row = new JsonObject();
        row.addProperty("id", task.get("id").getAsInt());
        row.addProperty("task_name", task.get("task_name").getAsString());
        row.addProperty("reminder_status", task.get("reminder_status").getAsInt());
        return row;
    }

    /**
     * app/task-list: user_id's tasks (of customer_id unless 0) by due_status: 0 today and tomorrow,
     * 1 overdue, 2 later (from the day after tomorrow), 3 completed; the last three paged.
     */
    private static Object taskList(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        int dueStatus = request.intField("due_status");
        JsonArray today = new JsonArray();
        JsonArray tomorrow = new JsonArray();
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("company_id").getAsInt() != companyOf(user) || !isFor(task, request.intField("user_id"))
                    || (request.intField("customer_id") != 0 && task.get("customer_id").getAsInt() != request.intField("customer_id"))) {
                continue;
            }
            int dueIn = task.get("due_in").getAsInt();
            boolean done = task.get("completed").getAsInt() == 1;
            if (dueStatus == 0 && !done && dueIn == 0) {
                today.add(taskRow(task));
            } else if (dueStatus == 0 && !done && dueIn == 1) {
                tomorrow.add(taskRow(task));
            } else if ((dueStatus == 1 && !done && dueIn < 0) || (dueStatus == 2 && !done && dueIn > 1) || (dueStatus == 3 && done)) {
                found.add(taskRow(task));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        if (dueStatus == 0) {
            answer.addProperty("totalCount", today.size() + tomorrow.size());
            answer.add("todayTasks", today);
            answer.add("tomorrowTasks", tomorrow);
        } else {
            answer.addProperty("totalCount", found.size());
            answer.add("tasks", page(found, request.intField("page_number")));
        }
        answer.add("viewUsers", ExpenseRoutes.viewUsers(backend, ExpenseRoutes.team(backend, user.get("user_id").getAsInt())));
        return answer;
    }

    /**
     * app/add-new-task: a named task due today (completion_time 0), tomorrow (1) or on due_date (2, from
     * the day after tomorrow on), with its repeat, reminder, customer and assignees.
     */
    private static Object addTask(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        if (empty(request.field("task_name"))) {
            return status(0, "Please enter the task");
        }
        int dueIn = request.intField("completion_time");
        if (dueIn == 2) {
            try {
                dueIn = (int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(request.field("due_date")));
            } catch (RuntimeException e) {
                dueIn = -1;
            }
            if (dueIn < 2) {
                return status(0, "Choose a date from the day after tomorrow on");
            }
        }
        JsonObject task = new JsonObject();
        task.addProperty("id", LoginRoutes.nextId(backend.table("tasks"), "id", 901));
        task.addProperty("company_id", companyOf(user));
        task.addProperty("user_id", user.get("user_id").getAsInt());
        task.addProperty("task_name", request.field("task_name").trim());
        task.addProperty("due_in", dueIn);
        task.addProperty("completed", 0);
        task.addProperty("customer_id", request.intField("customer_id"));
        task.addProperty("assigned_users", request.field("assigned_users") == null ? "" : request.field("assigned_users"));
        task.addProperty("reminder_status", empty(request.field("reminder_date")) ? 0 : 1);
        task.addProperty("reminder_date", request.field("reminder_date"));
        task.addProperty("repeat_type", request.intField("repeat_type"));
        task.addProperty("repeat_days", request.field("repeat_days"));
        task.addProperty("repeat_date", request.field("repeat_date"));
        task.addProperty("repeat_month", request.field("repeat_month"));
        backend.table("tasks").add(task);
        return status(1, "Task added");
    }

    /** app/task-details: the task under "tasks". */
    private static Object taskDetails(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject task = task(backend, user, request);
        JsonObject answer = new JsonObject();
        JsonArray tasks = new JsonArray();
        if (task != null) {
            tasks.add(taskRow(task));
        }
        answer.addProperty("status", task == null ? "0" : "1");
        answer.add("tasks", tasks);
        return answer;
    }

    /** app/update-task-details: a new, non-empty name. */
    private static Object renameTask(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject task = task(backend, user, request);
        if (task == null || empty(request.field("task_name"))) {
            return status(0, "Task not updated");
        }
        task.addProperty("task_name", request.field("task_name").trim());
        return status(1, "Task updated");
    }

    /** app/mark-task-complete: an open task becomes completed. */
    private static Object completeTask(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject task = task(backend, user, request);
        if (task == null || task.get("completed").getAsInt() == 1) {
            return status(0, "Task not found");
        }
        task.addProperty("completed", 1);
        return status(1, "Task completed");
    }

    /** app/load-task-comments: the task's comments, newest first, take_count a page. */
    private static Object taskComments(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray found = new JsonArray();
        if (task(backend, user, request) != null) {
            for (JsonElement element : backend.table("task_comments")) {
                if (element.getAsJsonObject().get("task_id").getAsInt() == request.intField("task_id")) {
                    JsonObject comment = element.getAsJsonObject().deepCopy();
                    comment.addProperty("time_line", comment.remove("created_at").getAsString());
                    found.add(comment);
                }
            }
        }
        int size = request.intField("take_count") == 0 ? PAGE : request.intField("take_count");
        JsonArray page = new JsonArray();
        for (int i = found.size() - 1 - request.intField("page_number") * size; i >= 0 && page.size() < size; i--) {
            page.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", found.size());
        answer.add("comments", page);
        return answer;
    }

    /** app/add-task-comment: a non-empty comment on the task, signed with the user's name. */
    private static Object addTaskComment(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        if (task(backend, user, request) == null || empty(request.field("comment"))) {
            return status(0, "Comment not added");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("task_id", request.intField("task_id"));
        comment.addProperty("commented_by", user.get("user_id").getAsInt());
        comment.addProperty("created_by", user.get("user_full_name").getAsString());
        comment.addProperty("comment", request.field("comment").trim());
        comment.addProperty("created_at", LeadDetailsRoutes.now());
        backend.table("task_comments").add(comment);
        return status(1, "Comment added");
    }

    /** The reminder (period 1 minutes up to 60, 2 hours, 3 days; a time above 0) and its comments, or why not. */
    private static String badReminder(Backend.Request request) {
        int period = request.intField("reminder_period");
        int time = request.intField("reminder_time");
        if (period < 1 || period > 3 || time <= 0 || (period == 1 && time > 60)) {
            return "Please select a valid time";
        }
        return empty(request.field("comments")) ? "Please enter comments" : null;
    }

    private static void setReminder(JsonObject reminder, Backend.Request request) {
        reminder.addProperty("reminder_period", request.intField("reminder_period"));
        reminder.addProperty("reminder_time", request.intField("reminder_time"));
        reminder.addProperty("comments", request.field("comments").trim());
    }

    /** app/add-new-task-reminder: a reminder before the task is due; the task shows it has one. */
    private static Object addReminder(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject task = task(backend, user, request);
        String bad = badReminder(request);
        if (task == null || bad != null) {
            return status(0, task == null ? "Task not found" : bad);
        }
        JsonObject reminder = new JsonObject();
        long id = LoginRoutes.nextId(backend.table("task_reminders"), "reminder_id", 1);
        reminder.addProperty("reminder_id", id);
        reminder.addProperty("task_id", task.get("id").getAsInt());
        setReminder(reminder, request);
        backend.table("task_reminders").add(reminder);
        task.addProperty("reminder_status", 1);
        return status(1, "Reminder set");
    }

    private static JsonObject reminder(Backend backend, JsonObject user, String key, int id) {
        JsonObject reminder = LoginRoutes.byId(backend, "task_reminders", key, id);
        if (reminder == null) {
            return null;
        }
        JsonObject task = LoginRoutes.byId(backend, "tasks", "id", reminder.get("task_id").getAsInt());
        return task.get("company_id").getAsInt() == companyOf(user) && isFor(task, user.get("user_id").getAsInt()) ? reminder : null;
    }

    /** app/view-task-reminder-details: the task's reminder under "taskReminder". */
    private static Object viewReminder(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject reminder = reminder(backend, user, "task_id", request.intField("task_id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", reminder == null ? "0" : "1");
        answer.add("taskReminder", reminder);
        return answer;
    }

    /** app/update-task-reminder-details: a new time and comments; period 0 removes the reminder. */
    private static Object updateReminder(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject reminder = reminder(backend, user, "reminder_id", request.intField("reminder_id"));
        if (reminder == null) {
            return status(0, "Reminder not found");
        }
        if (request.intField("reminder_period") == 0) {
            backend.table("task_reminders").remove(reminder);
            LoginRoutes.byId(backend, "tasks", "id", reminder.get("task_id").getAsInt()).addProperty("reminder_status", 0);
            return status(1, "Reminder removed");
        }
        String bad = badReminder(request);
        if (bad != null) {
            return status(0, bad);
        }
        setReminder(reminder, request);
        return status(1, "Reminder updated");
    }

    // ---- jobs ----

    private static JsonArray companyRows(Backend backend, String table, int company) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : backend.table(table)) {
            if (row.getAsJsonObject().get("company_id").getAsInt() == company) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String name(Backend backend, String table, int id, String key) {
        JsonObject row = LoginRoutes.byId(backend, table, "id", id);
        return row == null ? "" : row.get(key).getAsString();
    }

    /** A job as the app's JobsModel reads it. */
    private static JsonObject jobRow(Backend backend, JsonObject job) {
        JsonObject lead = LoginRoutes.byId(backend, "leads", "id", job.get("customer_id").getAsInt());
        JsonObject assignee = LoginRoutes.byId(backend, "users", "user_id", job.get("assigned_to_id").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("id", job.get("id").getAsInt());
        row.addProperty("reference_id", job.get("reference_id").getAsString());
        row.addProperty("status", job.get("status").getAsInt());
        row.addProperty("last_job_status", job.get("job_status_id").getAsInt());
        row.addProperty("job_status_name", name(backend, "job_statuses", job.get("job_status_id").getAsInt(), "job_status"));
        row.addProperty("job_type_name", name(backend, "job_types", job.get("job_type_id").getAsInt(), "job_type"));
        row.addProperty("job_details", job.get("job_details").getAsString());
        row.addProperty("priority", job.get("priority").getAsInt());
        row.addProperty("finish_job_by_date", job.get("finish_job_by_date").getAsString());
        row.addProperty("assigned_to", assignee == null ? "" : assignee.get("user_full_name").getAsString());
        row.addProperty("customer_id", job.get("customer_id").getAsLong());
        row.addProperty("customer_name", lead == null ? "" : lead.get("customer_name").getAsString() + "(" + lead.get("company_name").getAsString() + ")");
        row.addProperty("status_type", lead == null ? "" : lead.get("status_type").getAsString());
        row.addProperty("customer_distance", "");
        row.addProperty("address", "");
        row.addProperty("email", "");
        row.addProperty("phone", "");
        return row;
    }

    private static JsonObject settings(Backend backend, int company) {
        JsonObject settings = LoginRoutes.byId(backend, "job_settings", "company_id", company);
        JsonObject answer = new JsonObject();
        answer.addProperty("job_type", settings == null ? 0 : settings.get("job_type").getAsInt());
        answer.addProperty("job_status", settings == null ? 0 : settings.get("job_status").getAsInt());
        return answer;
    }

    /**
     * app/job-reports-by-status: the company's statuses, types and settings, and a page of the jobs assigned to
     * assign_to_id with job_status_id and job_type_id (-1 = any) of the company.
     */
    private static Object jobList(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : companyRows(backend, "jobs", companyOf(user))) {
            JsonObject job = element.getAsJsonObject();
            if (job.get("assigned_to_id").getAsInt() == request.intField("assign_to_id")
                    && (request.intField("job_status_id") == -1 || job.get("job_status_id").getAsInt() == request.intField("job_status_id"))
                    && (request.intField("job_type_id") == -1 || job.get("job_type_id").getAsInt() == request.intField("job_type_id"))) {
                found.add(jobRow(backend, job));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("totalCount", found.size());
        answer.add("getJobs", page(found, request.intField("page_number")));
        answer.add("viewUsers", ExpenseRoutes.viewUsers(backend, ExpenseRoutes.team(backend, user.get("user_id").getAsInt())));
        answer.add("jobStatuses", companyRows(backend, "job_statuses", companyOf(user)));
        answer.add("jobTypes", companyRows(backend, "job_types", companyOf(user)));
        answer.add("jobSettings", settings(backend, companyOf(user)));
        return answer;
    }

    /** app/get-job-history-details: what was entered with one update (history_id) of the job, as shown fields. */
    private static Object jobHistory(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject job = job(backend, user, request);
        JsonObject history = LoginRoutes.byId(backend, "job_history", "id", request.intField("history_id"));
        JsonArray fields = new JsonArray();
        if (job != null && history != null && history.get("job_id").getAsInt() == job.get("id").getAsInt() && history.has("values")) {
            for (String key : history.getAsJsonObject("values").keySet()) {
                JsonObject field = new JsonObject();
                field.addProperty("id", fields.size() + 1);
                field.addProperty("field_name", Character.toUpperCase(key.charAt(0)) + key.substring(1));
                field.addProperty("field_type", 1);
                field.add("fieldValue", history.getAsJsonObject("values").get(key));
                fields.add(field);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("jobHistories", fields);
        return answer;
    }

    /** app/lead-customer-jobs-tab: a page of the jobs of one of the company's leads or customers (customer_id). */
    private static Object leadJobs(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray found = new JsonArray();
        for (JsonElement job : companyRows(backend, "jobs", companyOf(user))) {
            if (job.getAsJsonObject().get("customer_id").getAsInt() == request.intField("customer_id")) {
                found.add(jobRow(backend, job.getAsJsonObject()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("totalCount", found.size());
        answer.add("getJobs", page(found, request.intField("page_number")));
        return answer;
    }

    private static JsonArray formFields(Backend backend, int company) {
        JsonObject form = LoginRoutes.byId(backend, "job_forms", "company_id", company);
        return form == null ? new JsonArray() : form.getAsJsonArray("viewFormLabelOrder");
    }

    /** app/add-new-job-details: the add-job form and the statuses of every job type. */
    private static Object jobForm(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("viewFormLabelOrder", formFields(backend, companyOf(user)));
        answer.add("jobStatus", companyRows(backend, "job_statuses", companyOf(user)));
        answer.add("customerProducts", new JsonArray());
        return answer;
    }

    /**
     * app/create-new-job-form: mandatory fields required; the customer must be the company's, the
     * status one of the chosen type's. The job is assigned to its creator.
     */
    private static Object addJob(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        for (JsonElement element : formFields(backend, companyOf(user))) {
            JsonObject field = element.getAsJsonObject();
            if (field.get("status").getAsInt() == 2 && empty(request.field(field.get("variable_name").getAsString()))) {
                return status(0, "Please enter " + field.get("field_name").getAsString());
            }
        }
        JsonObject lead = LoginRoutes.byId(backend, "leads", "id", request.intField("customer_id"));
        JsonObject jobStatus = LoginRoutes.byId(backend, "job_statuses", "id", request.intField("job_status_id"));
        if (lead == null || lead.get("company_id").getAsInt() != companyOf(user)) {
            return status(0, "No such customer");
        }
        if (jobStatus == null || jobStatus.get("job_type_id").getAsInt() != request.intField("job_type_id")) {
            return status(0, "Choose a status of this job type");
        }
        JsonObject job = new JsonObject();
        long id = LoginRoutes.nextId(backend.table("jobs"), "id", 601);
        job.addProperty("id", id);
        job.addProperty("company_id", companyOf(user));
        job.addProperty("reference_id", "JB-" + id);
        job.addProperty("customer_id", request.intField("customer_id"));
        job.addProperty("job_type_id", request.intField("job_type_id"));
        job.addProperty("job_status_id", request.intField("job_status_id"));
        job.addProperty("status", 0);
        job.addProperty("assigned_to_id", user.get("user_id").getAsInt());
        job.addProperty("job_details", request.field("job_details").trim());
        job.addProperty("priority", 0);
        job.addProperty("finish_job_by_date", "");
        job.addProperty("created_by", user.get("user_id").getAsInt());
        backend.table("jobs").add(job);
        return status(1, "Job created");
    }

    private static JsonObject job(Backend backend, JsonObject user, Backend.Request request) {
        JsonObject job = LoginRoutes.byId(backend, "jobs", "id", request.intField("job_id"));
        return job == null || job.get("company_id").getAsInt() != companyOf(user) ? null : job;
    }

    /** app/get-job-details-new: the job, the statuses of its type, what the completion form asks, its history. */
    private static Object jobDetails(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject job = job(backend, user, request);
        if (job == null) {
            request.status = 404;
            return status(0, "No such job");
        }
        JsonArray statuses = new JsonArray();
        for (JsonElement status : companyRows(backend, "job_statuses", companyOf(user))) {
            if (status.getAsJsonObject().get("job_type_id").getAsInt() == job.get("job_type_id").getAsInt()) {
                statuses.add(status);
            }
        }
        JsonArray history = new JsonArray();
        for (JsonElement row : backend.table("job_history")) {
            if (row.getAsJsonObject().get("job_id").getAsInt() == job.get("id").getAsInt()) {
                history.add(row);
            }
        }
        JsonObject settings = settings(backend, companyOf(user));
        JsonObject answer = new JsonObject();
        answer.add("getJobDetail", jobRow(backend, job));
        answer.add("getJobCustomisation", LoginRoutes.byId(backend, "job_customisation", "company_id", companyOf(user)));
        answer.add("getJobTypes", companyRows(backend, "job_types", companyOf(user)));
        answer.add("getJobStatus", statuses);
        answer.add("fields", new JsonArray());
        answer.add("updateFields", new JsonArray());
        answer.add("completionFields", new JsonArray());
        answer.add("jobHistories", history);
        answer.addProperty("jobTypeEnable", settings.get("job_type").getAsInt());
        answer.addProperty("jobStatusEnable", settings.get("job_status").getAsInt());
        return answer;
    }

    private static JsonObject infoField(int id, String name, String value) {
        JsonObject field = new JsonObject();
        field.addProperty("id", id);
        field.addProperty("field_name", name);
        field.addProperty("field_type", 1);
        field.addProperty("status", 1);
        field.addProperty("custom_static", 1);
        field.addProperty("variable_name", "info_" + id);
        field.addProperty("fieldValue", value);
        return field;
    }

    /** app/get-job-info-tab-details: the job's details as read-only fields. */
    private static Object jobInfo(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject job = job(backend, user, request);
        JsonArray fields = new JsonArray();
        if (job != null) {
            JsonObject row = jobRow(backend, job);
            fields.add(infoField(1, "Job type", row.get("job_type_name").getAsString()));
            fields.add(infoField(2, "Job status", row.get("job_status_name").getAsString()));
            fields.add(infoField(3, "Job details", row.get("job_details").getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.add("jobInfoDetail", fields);
        return answer;
    }

    /**
     * app/update_job: an open job of the company gets a status of its type (when statuses are used),
     * with notes, comments, rating and signature; status 1 completes it. Each change is in its history.
     */
    private static Object updateJob(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject job = job(backend, user, request);
        if (job == null || job.get("status").getAsInt() == 1) {
            return status(0, "This job cannot be updated");
        }
        if (settings(backend, companyOf(user)).get("job_status").getAsInt() == 2) {
            JsonObject jobStatus = LoginRoutes.byId(backend, "job_statuses", "id", request.intField("job_status_id"));
            if (jobStatus == null || jobStatus.get("job_type_id").getAsInt() != job.get("job_type_id").getAsInt()) {
                return status(0, "Please select the job status");
            }
            job.addProperty("job_status_id", jobStatus.get("id").getAsInt());
        }
        boolean complete = request.intField("status") == 1;
        job.addProperty("status", complete ? 1 : 0);
        JsonObject values = new JsonObject();
        for (String key : new String[]{"notes", "comments", "satisfaction", "signature", "latitude", "longitude"}) {
            if (!empty(request.field(key))) {
                job.addProperty(key, request.field(key));
                values.addProperty(key, request.field(key));
            }
        }
        JsonObject history = new JsonObject();
        history.add("values", values);
        history.addProperty("id", LoginRoutes.nextId(backend.table("job_history"), "id", 1));
        history.addProperty("job_id", job.get("id").getAsInt());
        history.addProperty("job_status_name", complete ? "Completed" : name(backend, "job_statuses", job.get("job_status_id").getAsInt(), "job_status"));
        history.addProperty("created_at", LeadDetailsRoutes.now());
        backend.table("job_history").add(history);
        return status(1, complete ? "Job completed" : "Job updated");
    }
}
