package com.selvitia.toolyt.models;

/**
 * Reply of the store add-form request (getStoreAddForm). No screen reads its content yet.
 */
public class AddStoreDetails {
}
