/*
 * Binds a list of places to rows that show each place's name and its straight-line distance from
 * the user. Tapping a row or its Details button opens MapsActivity for that place. The adapter
 * keeps the caller's list itself, so the activities' static lists and the rows share the same
 * objects. Distance uses the user's position, read from MainMenuActivity.lat and lng at bind time
 * and parsed from strings like the place coordinates.
 */
package welsalia.com.doctorandpharmacyfinder;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyviewHolder> {
    private ArrayList<DataModel_for_Places> listItems;
    private Context context;


    RecyclerViewAdapter(Context context, ArrayList<DataModel_for_Places> listItems) {
        this.listItems = listItems;
        this.context = context;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_list_row, parent, false);
        return new MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        final DataModel_for_Places listitem=listItems.get(position);
        holder.tvName.setText(listitem.getShopeName());

//DISTANCE FROM THE USER'S LOCATION TO THIS PLACE
        LatLng placeLatLng= new LatLng(Double.valueOf(listitem.getLatitude()),Double.valueOf(listitem.getLongitude()));
        // Both coordinate pairs are parsed on every bind, and a null or non-numeric string throws
        // here and stops the row from being drawn.
        LatLng userLatLng= new LatLng(Double.valueOf(MainMenuActivity.lat),Double.valueOf(      MainMenuActivity.lng));
        Location point1 = new Location("point A");
        point1.setLatitude(placeLatLng.latitude);
        point1.setLongitude(placeLatLng.longitude);
        Location point2 = new Location("point B");
        point2.setLatitude(userLatLng.latitude);
        point2.setLongitude(userLatLng.longitude);
        // Location.distanceTo returns metres as a float, which is widened to double.
        Double distance  =(double)point1.distanceTo(point2);
        distance=distance/1000;
        String diss=String.valueOf(distance);
        // Keeps only whole kilometres by cutting at the dot, so values are truncated, not rounded.
        // A distance of 2534.7 m gives 2.5347..., which is cut to "2" and shown as "2.Km".
        // Anything under 1000 m shows "0.Km".
        diss=diss.substring(0,diss.indexOf("."));



        holder.tvDistence.setText(diss+".Km");
//DISTANCE CALCULATION ENDS HERE


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MapsActivity.class);
                i.putExtra("name",listitem.getShopeName());
                i.putExtra("lat",listitem.getLatitude());
                i.putExtra("lng",listitem.getLongitude());
                i.putExtra("placeid",listitem.getPlace_id());
                i.putExtra("openclose",listitem.getOpen_close());

                context.startActivity(i);
            }
        });
        holder.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MapsActivity.class);
                i.putExtra("name",listitem.getShopeName());
                i.putExtra("lat",listitem.getLatitude());
                i.putExtra("lng",listitem.getLongitude());
                i.putExtra("placeid",listitem.getPlace_id());
                i.putExtra("openclose",listitem.getOpen_close());
                context.startActivity(i);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so items added later appear only after the
        // adapter is notified.
        return listItems.size();
    }

    /**
     * Looks up the name, distance and Details views once per inflated row, so binding can reuse
     * them.
     */
    class MyviewHolder extends RecyclerView.ViewHolder{

        TextView tvName,tvDistence;
        Button btnDetails;

        MyviewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tcName);
            tvDistence=itemView.findViewById(R.id.tvdistance);
            btnDetails=itemView.findViewById(R.id.btnDetails);
        }
    }
}
