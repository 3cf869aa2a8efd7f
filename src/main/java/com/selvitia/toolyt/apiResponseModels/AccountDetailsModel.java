package com.selvitia.toolyt.apiResponseModels;

/**
 * The "accountDetails" block of AccountsResponse. No caller reads any of its values yet, so it
 * maps no keys.
 */
public class AccountDetailsModel {
}
