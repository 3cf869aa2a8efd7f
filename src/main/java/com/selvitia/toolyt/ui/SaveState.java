/*
 * Holds a single process-wide collapse flag in a static field, starting as true.
 */
package com.selvitia.toolyt.ui;

public class SaveState {
    public static boolean isCollapse = true;
}
