package com.selvitia.toolyt.utilities;

/**
 * Camera helpers of the video recording screen (VideoRecordActivity with VideoCapture): the same
 * camera opening, auto focus and size choice as the scanner screens use.
 */
public class VideoCameraUtils extends PanCameraUtils {

    public VideoCameraUtils() {
    }
}
