/*
 * Stand-in for the Google Maps library, which renders on a device with Google Play services and
 * cannot run here. Only the members that Sirio calls; the map is plain text listing markers and camera.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

/** Keeps the markers and the camera as lines of text, shown in the fragment's view. */
public final class GoogleMap {
    private final StringBuilder markers = new StringBuilder();
    private String camera = "Camera: -";
    private TextView view;

    void showIn(TextView view) {
        this.view = view;
        show();
    }

    public void addMarker(MarkerOptions options) {
        markers.append(options).append('\n');
        show();
    }

    public void animateCamera(CameraUpdate update) {
        camera = "Camera: " + update.target + " zoom " + update.zoom;
        show();
    }

    private void show() {
        if (view != null)
            view.setText(markers + camera);
    }
}
