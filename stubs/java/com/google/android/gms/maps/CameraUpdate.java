/*
 * Stand-in for the Google Maps library, which renders on a device with Google Play services and
 * cannot run here. Only the members that Sirio calls; the map is plain text listing markers and camera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where the camera goes: a target and a zoom level. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
