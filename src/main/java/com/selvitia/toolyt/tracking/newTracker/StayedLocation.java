package com.selvitia.toolyt.tracking.newTracker;

/**
 * A place where the user stayed, handed to LocationUpdateCallback.onLocation(StayedLocation).
 * No caller reads anything from it yet, so it carries no fields.
 */
public class StayedLocation {
}
