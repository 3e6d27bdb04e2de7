/*
 * Shows the pharmacy results screen in the same way as DoctorActivity: a toolbar with a back
 * arrow, a banner ad, and rows from the static MainMenuActivity.arrayListForpharmacy drawn by
 * RecyclerViewAdapter. Here the ad counter is checked before the list is built, so a loaded
 * interstitial appears as the screen starts. A stored counter of exactly 2 triggers the ad attempt
 * and is reset to 0. SharedPrefrence must already hold a context, or the read fails.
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

public class PharmacyActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    ArrayList<DataModel_for_Places> dataModel_for_placesList;
    LinearLayout emptyLayout;
    int _adsCount=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);
        Toolbar toolbar = findViewById(R.id.toolbarpharmacy);
        setSupportActionBar(toolbar);
        // show the back arrow in the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        showBanner();
        // getInt returns 0 when the key has never been written.
        _adsCount =SharedPrefrence.getInt(SharedPrefrence.PREFS_NAME);
        if(_adsCount == 2){
            interAds();
            _adsCount = 0;
            // The reset is written whether or not interAds actually showed an ad.
            SharedPrefrence.setInt(SharedPrefrence.PREFS_NAME,_adsCount);
            Log.e("adsCount",_adsCount+"from pharmacy");
        }
        dataModel_for_placesList = new ArrayList<>();
        emptyLayout = findViewById(R.id.empty_layout);
        recyclerView = findViewById(R.id.recycler_viewpharmachy);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // An empty list shows the empty layout. The choice is made once per creation and is not
        // revisited.
        if (MainMenuActivity.arrayListForpharmacy.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        recyclerViewAdapter = new RecyclerViewAdapter(this, MainMenuActivity.arrayListForpharmacy);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection finishes the activity, which is how the back arrow returns to the
        // previous screen.
        this.finish();

        return super.onOptionsItemSelected(item);
    }
    private void showBanner() {
        // load adView
        AdView adView = findViewById(R.id.adView_pharmacy);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.admob_banner_id))
                .build();
        adView.loadAd(adRequest);

    }
    //interstitial ad
    void interAds(){
        // Shows the shared interstitial only if it has finished loading; otherwise the call does
        // nothing.
        if (InterstitialAdsSingleton.getInstance().getAd().isLoaded()) {
            InterstitialAdsSingleton.getInstance().getAd().show();
        }
    }
}
