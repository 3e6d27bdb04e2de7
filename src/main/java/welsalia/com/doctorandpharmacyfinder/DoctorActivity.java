/*
 * Shows the doctor results screen: a toolbar with a back arrow, a banner ad, and a list of places
 * drawn by RecyclerViewAdapter. The rows come from the static MainMenuActivity.arrayList, not from
 * dataModel_for_placesList, so the screen shows whatever that list holds when it is created. On
 * creation it also reads an ad counter from SharedPrefrence, which must already have its context
 * set. When the counter equals 2, it tries to show an interstitial ad and resets the counter to 0.
 */
package welsalia.com.doctorandpharmacyfinder;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DoctorActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    ArrayList<DataModel_for_Places> dataModel_for_placesList;
    LinearLayout emptyLayout;
    int _adsCount=0;
    static String lats = "";
    static String lngs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor);
        Toolbar toolbar = findViewById(R.id.toolbarmain2);
        setSupportActionBar(toolbar);
        // show the back arrow in the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dataModel_for_placesList = new ArrayList<>();
        showBanner();




        emptyLayout = findViewById(R.id.empty_layout);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The key is the same string as the preferences file name, and getInt gives 0 when nothing
        // has been stored yet.
        _adsCount =SharedPrefrence.getInt(SharedPrefrence.PREFS_NAME);
        // Only an exact 2 triggers this. The counter is reset to 0 even when interAds finds no
        // loaded ad and shows nothing.
        if(_adsCount == 2){
            interAds();
            _adsCount = 0;
            SharedPrefrence.setInt(SharedPrefrence.PREFS_NAME,_adsCount);
            Log.e("adsCount",_adsCount+"from doctor");
        }


        // Visibility is chosen once here, so the empty message does not change if the list changes
        // while the screen is open.
        if (MainMenuActivity.arrayList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps this same static list object, so the rows reflect its contents rather
        // than a copy.
        recyclerViewAdapter = new RecyclerViewAdapter(this, MainMenuActivity.arrayList);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's back arrow, closes the screen.
        this.finish();

        return super.onOptionsItemSelected(item);
    }
    private void showBanner() {
        // load adView
        AdView adView = findViewById(R.id.adView_doctor);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.admob_banner_id))
                .build();
        adView.loadAd(adRequest);

    }


    //interstitial ad
    void interAds(){
        // The shared interstitial is shown only if it has finished loading; otherwise nothing
        // happens.
        if (InterstitialAdsSingleton.getInstance().getAd().isLoaded()) {
            InterstitialAdsSingleton.getInstance().getAd().show();
        }
    }
}
