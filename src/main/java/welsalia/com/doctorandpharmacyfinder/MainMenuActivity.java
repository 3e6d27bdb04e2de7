/*
 * Gathers the doctors and pharmacies near the device into two static lists. onCreate empties the
 * lists, then reads the location right away or once the permission is granted. readLocation starts
 * one background thread that runs fetch for each type, and fetch posts that type's results to the
 * main thread. If there is no fix, or a request fails, the list stays empty.
 */
package welsalia.com.doctorandpharmacyfinder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/** The launcher: fetches the doctors and pharmacies near the device and opens either list. */
public class MainMenuActivity extends AppCompatActivity {
    /**
     * These are static, so the results outlive this activity. This class only clears or fills them
     * on the main thread.
     */
    static ArrayList<DataModel_for_Places> arrayList = new ArrayList<>();
    static ArrayList<DataModel_for_Places> arrayListForpharmacy = new ArrayList<>();
    static String lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        new SharedPrefrence(this);
        InterstitialAdsSingleton.getInstance().load(this);
        // Without this clear, a recreated menu would append a second copy of every place.
        arrayList.clear();
        arrayListForpharmacy.clear();

        findViewById(R.id.btnDoctors).setOnClickListener(v -> open(DoctorActivity.class));
        findViewById(R.id.btnPharmacies).setOnClickListener(v -> open(PharmacyActivity.class));

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, because one permission was requested. A cancelled request
        // gives an empty array, and nothing is read.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        }
    }

    // The list screens show the interstitial when this count is 2.
    private void open(Class<?> screen) {
        // The count is read, increased and written before the start, so the opened screen already
        // sees the new value; the second opening turns 1 into 2.
        SharedPrefrence.setInt(SharedPrefrence.PREFS_NAME, SharedPrefrence.getInt(SharedPrefrence.PREFS_NAME) + 1);
        startActivity(new Intent(this, screen));
    }

    private void readLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only cached fixes are used, GPS before network. Nothing asks for a new fix, so a device
        // with none cached returns below and fetches nothing.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return;
        }
        lat = String.valueOf(location.getLatitude());
        lng = String.valueOf(location.getLongitude());
        // -Dplaces.url points it at the stand-in.
        String endpoint = System.getProperty("places.url", getString(R.string.places_url));
        // Doctors are fetched before pharmacies on one thread named "places", and
        // Start.awaitPlaces finds that thread by this name.
        new Thread(() -> {
            fetch(endpoint, "doctor", arrayList);
            fetch(endpoint, "pharmacy", arrayListForpharmacy);
        }, "places").start();
    }

    // Adds the places of one type near lat,lng to list, on the main thread.
    private void fetch(String endpoint, String type, ArrayList<DataModel_for_Places> list) {
        // Results are collected here so the shared list is only changed on the main thread. Places
        // parsed before a failure are still posted.
        ArrayList<DataModel_for_Places> places = new ArrayList<>();
        // For example, lat 31.5204, lng 74.3587 and type doctor give
        // ?location=31.5204,74.3587&radius=5000&type=doctor, with the radius fixed at 5000 metres.
        String query = "?location=" + lat + "," + lng + "&radius=5000&type=" + type;
        try (Scanner scanner = new Scanner(new URL(endpoint + query).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body as one token. An empty body
            // throws here, and the catch below logs it.
            JSONArray results = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject place = results.getJSONObject(i);
                JSONObject location = place.getJSONObject("geometry").getJSONObject("location");
                JSONObject openingHours = place.optJSONObject("opening_hours");
                // A missing icon or opening_hours becomes "". Android's getString turns numbers
                // and booleans into text, so open_now true becomes "true".
                places.add(new DataModel_for_Places(place.getString("name"), place.optString("icon"), place.getString("place_id"),
                        location.getString("lat"), location.getString("lng"), openingHours == null ? "" : openingHours.getString("open_now")));
            }
        } catch (Exception e) {
            Log.e("places", type, e);
        }
        runOnUiThread(() -> list.addAll(places));
    }
}
