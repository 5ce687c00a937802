/*
 * Shows IndexedLabel entries as grid cards with a label and an icon. The first four positions each
 * get a fixed background colour. HomeFragment builds the list from the RtoResources menu arrays.
 * It acts on taps through a RecyclerItemClickListener added to the grid, keyed by position, not
 * through this adapter.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selravo.rajasthan.rto.vehicle.info.R;

import app.model.IndexedLabel;

import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceHolder> {

    private Context context;
    private List<IndexedLabel> places;
    public PlaceAdapter(Context context,List<IndexedLabel> places) {
        this.context = context;
        this.places = places;
    }

    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_items_index, parent, false);
        PlaceHolder holder = new PlaceHolder(view);
        return holder;
    }

    /**
     * setBackgroundResource below is given colour resource ids, which is what this lint
     * suppression covers.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(PlaceHolder holder, final int position) {
        final IndexedLabel item = places.get(position);
        holder.title.setText(item.getLabel());
        // getIcon is passed as an image resource id, so it must name a drawable.
        holder.logo.setImageResource(item.getIcon());

        // Only positions 0 to 3 set a colour. A card at position 4 or later keeps whatever
        // background its layout or its last recycled row left, so adding more menu entries needs
        // more cases here.
        if (position == 0){
            holder.background.setBackgroundResource(R.color.bt_color);
        }
        if (position == 1){
            holder.background.setBackgroundResource(R.color.bt_color_second);
        }
        if (position == 2){
            holder.background.setBackgroundResource(R.color.bt_color_3);
        }
        if (position == 3){
            holder.background.setBackgroundResource(R.color.bt_color_4);
        }

        // A fresh listener is set on every bind; what the app does on a tap is decided in
        // HomeFragment's item touch listener by position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    public class PlaceHolder extends RecyclerView.ViewHolder{
        private CardView cardView;
        private TextView title;
        private LinearLayout background;
        private ImageView logo;
        public PlaceHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            title = itemView.findViewById(R.id.tv_title);
            background = itemView.findViewById(R.id.rl_bg);
            logo = itemView.findViewById(R.id.imv_logo);
        }
    }

}
