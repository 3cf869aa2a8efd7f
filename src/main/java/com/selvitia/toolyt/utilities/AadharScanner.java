package com.selvitia.toolyt.utilities;

/**
 * Scanner state of the Aadhaar capture screen. AadharCamerActivity creates one per screen; the
 * screen itself takes both sides of the card and returns them, so nothing more is kept here.
 */
public class AadharScanner {

    public AadharScanner() {
    }
}
