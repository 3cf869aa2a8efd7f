package com.selvitia.toolyt.models;

/**
 * Reply of the call-log list request (getCallLogs). No screen reads its content yet.
 */
public class GetCallLogs {
}
