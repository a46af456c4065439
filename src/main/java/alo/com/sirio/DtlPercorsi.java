/*
 * Shows the detail records held by the shared parser on a Google map. The map fragment delivers
 * its map asynchronously; then each record becomes a marker titled with its plate and description
 * and drawn with a 50x50 icon. The camera then zooms to the first record. The records must already
 * be parsed into Globals.mParser before this activity opens.
 */
package alo.com.sirio;

import alo.com.sirio.models.Globals;
import alo.com.sirio.models.PercorsoDtl;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class DtlPercorsi extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dtl_position);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady below runs only after this asynchronous request completes, so markers are
        // never added before the map exists.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        ArrayList<PercorsoDtl> percorsiList = Globals.mParser.getPercorsoDtlsList();
        PercorsoDtl primaPosizione = null;
        for (int i = 0; i < percorsiList.size(); i++) {
            PercorsoDtl dtl = percorsiList.get(i);
            // Keeps the first record so the camera can centre on it after all markers are placed;
            // an empty list leaves it null and the camera where it is.
            if (i == 0)
                primaPosizione = dtl;
            Log.e("Current position circle", dtl.getRealLat() + " : " + dtl.getRealLong());
            LatLng currentPos = new LatLng(dtl.getRealLat(), dtl.getRealLong());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(currentPos);
            markerOptions.title(dtl.getTarga());
            markerOptions.snippet(dtl.getDescrizione());
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(dtl.getImage(), 50, 50)));
            mMap.addMarker(markerOptions);
        }
        if (primaPosizione != null) {
            LatLng pos = new LatLng(primaPosizione.getRealLat(), primaPosizione.getRealLong());
            // Animates to zoom level 13, centred on the first record.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pos, 13));
        }
    }

    public Bitmap resizeMapIcons(int image, int width, int height) {
        // The resource must be a BitmapDrawable or the cast fails; the bitmap is scaled without
        // filtering, here always to 50x50 for each marker.
        Bitmap imageBitmap = ((BitmapDrawable) getResources().getDrawable(image)).getBitmap();
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);
        return resizedBitmap;
    }
}
