package com.selvitia.toolyt.apiResponseModels;

/**
 * Response of app/get_user_details. No caller reads any of its values yet, so it maps no keys.
 */
public class UserProfileDetails {
}
