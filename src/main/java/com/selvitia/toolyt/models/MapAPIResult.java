package com.selvitia.toolyt.models;

/**
 * The "result" object of a Google API reply. No screen reads its fields yet.
 */
public class MapAPIResult {
}
