/*
 * Map screen that places one marker per vehicle from Globals.mParser.getVeicoliList() and then
 * zooms to the first vehicle. onCreate only requests the map; all drawing happens in onMapReady
 * once the map has arrived. Each marker is titled with the plate and has speed and detection time
 * in its snippet.
 */
package alo.com.sirio;

import alo.com.sirio.models.Globals;
import alo.com.sirio.models.Veicolo;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class MenuPosizioni extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_posizioni);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync calls onMapReady on this activity when the map is ready; mMap is not used
        // before that.
        mapFragment.getMapAsync(this);

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        ArrayList<Veicolo> mezzolist = Globals.mParser.getVeicoliList();

        for(int i=0;i<mezzolist.size();i++)
        {
            Veicolo mezzo = mezzolist.get(i);

            // getRealLat and getRealLong are passed as latitude and longitude in degrees.
            LatLng mezzoPos = new LatLng(mezzo.getRealLat(), mezzo.getRealLong());

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(mezzoPos);
            markerOptions.title(mezzo.getTarga());
            // The speed is followed directly by "km/h " and the time, so a speed of 50 shows
            // "50km/h " then the time.
            markerOptions.snippet(mezzo.getVelocita()+ "km/h " + mezzo.getDataOraRilevamento());
            mMap.addMarker(markerOptions);
        }
        Veicolo primoMezzo = mezzolist.get(0);

        LatLng pos = new LatLng(primoMezzo.getRealLat(), primoMezzo.getRealLong());

        // Zoom 13 on the Maps scale, where larger numbers are closer; the camera animates rather
        // than jumping.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pos, 13));
    }
}
