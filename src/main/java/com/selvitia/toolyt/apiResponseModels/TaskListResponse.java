/*
 * Carries a task-list reply as Gson maps it: tasks either in one list or split into today and
 * tomorrow, plus a total count, a reminder, and lists of users and customers. Every reference
 * field starts or defaults to null and stays null for any key the reply omits. Each field has a
 * plain getter and setter and the class holds no logic.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.TaskModel;
import com.selvitia.toolyt.models.TaskReminderModel;
import com.selvitia.toolyt.models.UserModel;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.List;

public class TaskListResponse {

    @SerializedName("taskReminder")
    private TaskReminderModel taskReminder;
    /**
     * A String here, unlike the int status of StatusModel, so callers must compare it as text.
     */
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Boxed Integer, so an absent count stays null rather than 0, and unboxing it into an int then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;
    @SerializedName("users")
    private List<UserModel> users;
    @Expose
    @SerializedName(value = "tasks", alternate = "task")
    private List<TaskModel> tasks = null;
    @Expose
    @SerializedName("todayTasks")
    private List<TaskModel> todayTasks = null;
    @Expose
    @SerializedName("tomorrowTasks")
    private List<TaskModel> tomorrowTasks = null;
    @Expose
    @SerializedName("viewUsers")
    private List<MyUsersRealm> viewUsers = null;
    @Expose
    @SerializedName("viewCustomers")
    private List<TaskCustomers> viewCustomers = null;

    public TaskReminderModel getTaskReminder() {
        return taskReminder;
    }

    public void setTaskReminder(TaskReminderModel taskReminder) {
        this.taskReminder = taskReminder;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<UserModel> getUsers() {
        return users;
    }

    public void setUsers(List<UserModel> users) {
        this.users = users;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<TaskModel> getTasks() {
        return tasks;
    }

    public void setTasks(List<TaskModel> tasks) {
        this.tasks = tasks;
    }

    public List<TaskModel> getTodayTasks() {
        return todayTasks;
    }

    public void setTodayTasks(List<TaskModel> todayTasks) {
        this.todayTasks = todayTasks;
    }

    public List<TaskModel> getTomorrowTasks() {
        return tomorrowTasks;
    }

    public void setTomorrowTasks(List<TaskModel> tomorrowTasks) {
        this.tomorrowTasks = tomorrowTasks;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(List<MyUsersRealm> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public List<TaskCustomers> getViewCustomers() {
        return viewCustomers;
    }

    public void setViewCustomers(List<TaskCustomers> viewCustomers) {
        this.viewCustomers = viewCustomers;
    }

}
