/*
 * Marks one place on a map using the lat, lng, name and openclose string extras. onCreate asks the
 * map fragment for its map, and onMapReady then adds the marker and moves the camera onto it.
 */
package welsalia.com.doctorandpharmacyfinder;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/** Shows the place that RecyclerViewAdapter hands on in its extras as a marker on the map. */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {
    GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        Intent i = getIntent();
        // Both coordinate extras must be decimal strings such as "31.5414"; Double.valueOf throws
        // on null or on any other text.
        LatLng place = new LatLng(Double.valueOf(i.getStringExtra("lat")), Double.valueOf(i.getStringExtra("lng")));
        // The openclose extra becomes the snippet, so a place whose open_now was true shows
        // "true".
        mMap.addMarker(new MarkerOptions().position(place).title(i.getStringExtra("name")).snippet(i.getStringExtra("openclose")));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(place));
    }
}
