/*
 * Stand-in for the Google Maps library, which renders on a device with Google Play services and
 * cannot run here. Only the members that Sirio calls; the map is plain text listing markers and camera.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
