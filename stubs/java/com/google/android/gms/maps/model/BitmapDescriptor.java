/*
 * Stand-in for the Google Maps library, which renders on a device with Google Play services and
 * cannot run here. Only the members that Sirio calls; the map is plain text listing markers and camera.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker icon; as text, the colour at its centre. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return String.format("#%06X", 0xFFFFFF & bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }
}
