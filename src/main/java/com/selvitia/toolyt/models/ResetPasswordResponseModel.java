package com.selvitia.toolyt.models;

/**
 * Reply of the reset-password request (resetPassword). No screen reads its content yet.
 */
public class ResetPasswordResponseModel {
}
