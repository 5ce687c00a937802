/*
 * Lists LinkItem entries as cards, each showing a title and an icon. Tapping a card opens the
 * item's URL with an ACTION_VIEW intent, but only when AppActions reports a network. Without a
 * network it shows a toast instead. HomeFragment supplies the entries from HelpLinks.
 */
package app.adapters;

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

import algo.application.AppActions;

import app.model.LinkItem;

import java.util.List;

public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkHolder> {

    private Context context;
    private List<LinkItem> links;
    public LinkAdapter(Context context, List<LinkItem> links) {
        this.context = context;
        this.links = links;
    }

    @Override
    public LinkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, so the context given
        // to the constructor also sets the row's theme.
        View view = LayoutInflater.from(context).inflate(R.layout.list_items, parent, false);
       return new LinkHolder(view);
    }

    @Override
    public void onBindViewHolder(LinkHolder holder, int position) {
        // The item is final so the click listener below can capture it. Each bind gives the card a
        // new listener that replaces the one from the card's previous row.
        final LinkItem item = links.get(position);
        holder.title.setText(item.getTitle());
        // getIcon is used as a drawable resource id.
        holder.logo.setImageResource(item.getIcon());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network is checked at tap time, not at bind time, so a card bound while
                // offline still works once the device reconnects.
                if (AppActions.isNetworkAvailable(context)){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context,"Please Connect Internet.",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return links.size();
    }


    public class LinkHolder extends RecyclerView.ViewHolder{
        private CardView cardView;
        private TextView title;
        private ImageView logo;
        public LinkHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            title = itemView.findViewById(R.id.tv_title);
            logo = itemView.findViewById(R.id.imv_logo);

        }
    }
}
