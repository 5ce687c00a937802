/*
 * Same row layout and binding as ImageTextAdapter, but it takes DisplayItem entries, and each
 * holder registers itself as the click listener on its whole row. Each bind fills the title with
 * the item's key and the info line with its value, both in the medium typeface from RtoResources.
 * The row's click handler has no statements, so taps have no effect.
 */
package app.adapters;

import algo.utils.RtoResources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selravo.rajasthan.rto.vehicle.info.R;

import app.model.DisplayItem;

import java.util.ArrayList;

public class ImageTextClickAdapter extends RecyclerView.Adapter <ImageTextClickAdapter.ImageTextClickHolder>{
    /**
     * The empty list set here is replaced at once by the constructor argument, so getItemCount
     * reflects the caller's list.
     */
    private ArrayList<DisplayItem> info = new ArrayList<>();
    private Context context;
    public ImageTextClickAdapter(ArrayList<DisplayItem> info, Context context) {
        this.info = info;
        this.context = context;
    }
    @Override
    public ImageTextClickHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listimage_item, parent, false);
        return new ImageTextClickHolder(view);
    }
    @Override
    public void onBindViewHolder(ImageTextClickHolder holder, int position) {
        holder.title.setText(info.get(position).getKey());
        holder.info.setText(info.get(position).getValue());
        holder.title.setTypeface(RtoResources.getMediumTypeface(context));
        holder.info.setTypeface(RtoResources.getMediumTypeface(context));
    }
    @Override
    public int getItemCount() {
        return info.size();
    }
    public class ImageTextClickHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        public TextView title, info;
        public ImageTextClickHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.emptxt);
            info = (TextView) view.findViewById(R.id.empInformation);
            // The listener is on the row's root view, not on either text view, so a tap anywhere
            // in the row reaches onClick.
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {

        }
    }
}
