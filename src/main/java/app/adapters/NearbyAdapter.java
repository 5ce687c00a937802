/*
 * Shows nearby-place categories as cards with a name and an icon. Tapping a card, when a network
 * is available, first asks MyApplication to load ads with the full-page id. It then opens a Google
 * Maps search for "Nearest " plus the item's query. The context must be an Activity, because the
 * click handler casts it to get the Application and to load ads. ChallanFragment fills this
 * adapter from its place-type names.
 */
package app.adapters;

import algo.application.MyApplication;
import algo.application.AppActions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selravo.rajasthan.rto.vehicle.info.R;

import app.model.CategoryItem;

import java.util.List;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.NearbyHolder> {

    private Context context;
    private List<CategoryItem> places;
    public NearbyAdapter(Context context, List<CategoryItem> places) {
        this.context = context;
        this.places = places;
    }

    @Override
    public NearbyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_near_by_items, parent, false);
       return new NearbyHolder(view);
    }

    @Override
    public void onBindViewHolder(NearbyHolder holder, final int position) {
        // The item is captured by the listener made on this bind, so a recycled card always
        // searches for the row it currently shows.
        final CategoryItem item = places.get(position);
        holder.title.setText(item.getName());
        holder.logo.setImageResource(item.getIcon());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad load and the map intent both run only when online, and the ad call comes
                // before startActivity. The query is appended as given: for a query of ATM, the
                // URL ends in "query=Nearest ATM", with the space left for Uri.parse to handle.
                if (AppActions.isNetworkAvailable(context)) {
                    ((MyApplication) ((Activity)context).getApplication()).loadBannerAndInterstitial((Activity) context, null,null, ((Activity)context).getString(R.string.test_fullpage_id));
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=Nearest " + item.getQuery()));
                    context.startActivity(intent);
                } else {
                    // The offline message here differs from the one LinkAdapter shows.
                    Toast.makeText(context, "Please check internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return places.size();
    }


    public class NearbyHolder extends RecyclerView.ViewHolder{
        private CardView cardView;
        private TextView title;
        private ImageView logo;
        public NearbyHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            title = itemView.findViewById(R.id.tv_title);
            logo = itemView.findViewById(R.id.imv_logo);
        }
    }
}
