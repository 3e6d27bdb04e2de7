/*
 * Starts the app in Robolectric along the path the tests use. menu serves places from a local
 * server and optionally simulates a GPS fix, builds the menu and waits for its fetch. open clicks
 * a view and builds the activity it started, and rows reads a list screen's rows and its
 * placeholder.
 */
package welsalia.com.doctorandpharmacyfinder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import places.NearbySearchServer;

import static org.robolectric.Shadows.shadowOf;

/** The README's start, in Robolectric as the host; the tests start the app the same way. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Both -Dlat and -Dlng must be set; Double.valueOf throws if either is missing.
        MainMenuActivity menu = menu(Double.valueOf(System.getProperty("lat")), Double.valueOf(System.getProperty("lng")));
        System.out.println("Doctors: " + rows(open(menu, R.id.btnDoctors)));
        System.out.println("Pharmacies: " + rows(open(menu, R.id.btnPharmacies)));
    }

    // The device is nowhere when lat is null.
    static MainMenuActivity menu(Double lat, Double lng) throws Exception {
        // Each call starts another server on a new free port. The property must be set before
        // setup runs onCreate.
        System.setProperty("places.url", NearbySearchServer.start());
        if (lat != null) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(lat);
            here.setLongitude(lng);
            // The fix is placed on GPS, which readLocation asks first.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        }
        // setup() runs onCreate through onResume, so any fetch thread has already started before
        // awaitPlaces looks for it.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        awaitPlaces();
        return menu;
    }

    static void awaitPlaces() throws InterruptedException {
        // Joins the thread named "places" if there is one, then idles the main looper so the
        // results posted with runOnUiThread reach the lists.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("places")) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, View clicked) throws Exception {
        clicked.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent the click recorded is replayed into a new activity of its target class, so
        // the extras arrive just as they do in the app.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    static <T extends Activity> T open(Activity from, int button) throws Exception {
        return open(from, from.findViewById(button));
    }

    static RecyclerView recycler(Activity list) {
        // Any activity other than DoctorActivity is looked up with the pharmacy recycler id.
        return list.findViewById(list instanceof DoctorActivity ? R.id.recycler_view : R.id.recycler_viewpharmachy);
    }

    static List<String> rows(Activity list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler(list).getChildCount(); i++) {
            View row = recycler(list).getChildAt(i);
            // Each laid-out row reads as name, a space, then distance, e.g. "Care Pharmacy 0.Km".
            rows.add(((TextView) row.findViewById(R.id.tcName)).getText() + " " + ((TextView) row.findViewById(R.id.tvdistance)).getText());
        }
        if (list.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE) {
            rows.add(list.getString(R.string.no_places));
        }
        return rows;
    }
}
