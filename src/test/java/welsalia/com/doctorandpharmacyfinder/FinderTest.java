/*
 * Runs the app end to end under Robolectric against the local nearby-search server. Each test
 * builds the menu through Start.menu, opens screens by clicking buttons or rows, and checks the
 * resulting rows, markers, ad show count and preferences. allowLocation grants location before
 * every test, so a test that needs the request path must deny it first.
 */
package welsalia.com.doctorandpharmacyfinder;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welsalia.com.doctorandpharmacyfinder.SharedPrefrence.*;
import static welsalia.com.doctorandpharmacyfinder.Start.*;

@RunWith(RobolectricTestRunner.class)
public class FinderTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowLocation() {
        shadowOf(app).grantPermissions(LOCATION);
    }

    @Test
    public void menuFetchesNearbyDoctorsAndPharmaciesOnceLocationIsAllowed() throws Exception {
        // Denying first sends onCreate down the request branch. The grant and the result call then
        // play the user's answer, and the fetch, which starts only at that point, is awaited.
        shadowOf(app).denyPermissions(LOCATION);
        MainMenuActivity menu = menu(31.5204, 74.3587);
        assertEquals(LOCATION[0], shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(LOCATION);
        menu.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED});
        awaitPlaces();
        // The order follows places.csv, because the server appends matches in file order and fetch
        // keeps that order.
        assertEquals(List.of("Dr Amina Khan Clinic", "City Family Doctors"),
                MainMenuActivity.arrayList.stream().map(DataModel_for_Places::getShopeName).toList());
        assertEquals(List.of("Care Pharmacy", "Night Chemist"),
                MainMenuActivity.arrayListForpharmacy.stream().map(DataModel_for_Places::getShopeName).toList());
        // Night Chemist comes back without opening_hours, so fetch stores "" for it.
        assertEquals("", MainMenuActivity.arrayListForpharmacy.get(1).getOpen_close());
    }

    @Test
    public void withNoLocationTheListsStayEmptyAndShowThePlaceholder() throws Exception {
        // With no fix, readLocation returns early, so the list screen shows only the placeholder
        // row.
        MainMenuActivity menu = menu(null, null);
        assertEquals(List.of(app.getString(R.string.no_places)), rows(open(menu, R.id.btnDoctors)));
        assertTrue(MainMenuActivity.arrayListForpharmacy.isEmpty());
        assertEquals(1, getInt(PREFS_NAME));
    }

    @Test
    public void doctorListShowsEachDoctorWithItsDistanceAndBackCloses() throws Exception {
        DoctorActivity doctors = open(menu(31.5204, 74.3587), R.id.btnDoctors);
        // The clinic at 31.5414 lies 0.021 degrees of latitude north of 31.5204, about 2.3 km,
        // which shows as "2.Km".
        assertEquals(List.of("Dr Amina Khan Clinic 2.Km", "City Family Doctors 0.Km"), rows(doctors));
        // The AdView used here keeps its request as a field, so the banner id can be looked up
        // among the test devices.
        assertTrue(((AdView) doctors.findViewById(R.id.adView_doctor)).request.testDevices.contains(app.getString(R.string.admob_banner_id)));
        shadowOf(doctors).clickMenuItem(android.R.id.home);
        assertTrue(doctors.isFinishing());
    }

    @Test
    public void pharmacyListShowsEachPharmacyWithItsDistance() throws Exception {
        assertEquals(List.of("Care Pharmacy 0.Km", "Night Chemist 1.Km"), rows(open(menu(31.5204, 74.3587), R.id.btnPharmacies)));
    }

    @Test
    public void rowAndDetailsButtonOpenThePlaceOnTheMap() throws Exception {
        DoctorActivity doctors = open(menu(31.5204, 74.3587), R.id.btnDoctors);
        // Clicking the first row starts MapsActivity. The map fragment here hands over its map at
        // once, so the marker already exists when setup returns.
        MarkerOptions marker = Start.<MapsActivity>open(doctors, recycler(doctors).getChildAt(0)).mMap.markers.get(0);
        assertEquals(List.of("Dr Amina Khan Clinic", "true", 31.5414, 74.3587),
                List.of(marker.title, marker.snippet, marker.position.latitude, marker.position.longitude));
        MapsActivity map = open(doctors, recycler(doctors).getChildAt(1).findViewById(R.id.btnDetails));
        assertEquals("City Family Doctors", map.mMap.markers.get(0).title);
    }

    @Test
    public void everySecondOpeningShowsTheInterstitialAndResetsTheCount() throws Exception {
        MainMenuActivity menu = menu(null, null);
        InterstitialAd ad = InterstitialAdsSingleton.getInstance().getAd();
        open(menu, R.id.btnDoctors);
        open(menu, R.id.btnDoctors);
        // The first press takes the count from 0 to 1 and the second to 2. At 2 the list screen
        // shows the ad and resets the count, which gives shown 1 and count 0.
        assertEquals(List.of(1, 0), List.of(ad.shown, getInt(PREFS_NAME)));
        open(menu, R.id.btnPharmacies);
        open(menu, R.id.btnPharmacies);
        assertEquals(List.of(2, 0), List.of(ad.shown, getInt(PREFS_NAME)));
    }

    @Test
    public void preferencesKeepIntsStringsAndBooleansInOnePrivateFileWithDefaults() {
        new SharedPrefrence(app);
        assertEquals(List.of(0, "DNF", false), List.of(getInt("n"), getStr("s"), getBool("b")));
        setInt("n", 3);
        setStr("s", "Care");
        setBool("b", true);
        assertEquals(List.of(3, "Care", true), List.of(getInt("n"), getStr("s"), getBool("b")));
        // Only the three keys written here are in the PREFS_NAME file, so reading the defaults
        // stored nothing.
        assertEquals(3, app.getSharedPreferences(PREFS_NAME, 0).getAll().size());
    }
}
