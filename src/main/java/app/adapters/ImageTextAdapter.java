/*
 * Shows DisplayData key/value pairs as two text lines per row, using the listimage_item layout.
 * Both lines use the medium typeface from RtoResources. Rows have no click handling.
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

import app.model.DisplayData;

import java.util.ArrayList;

public class ImageTextAdapter extends RecyclerView.Adapter <ImageTextAdapter.ImageTextHolder>{
    /**
     * The list is held by reference, so rows follow any later changes the caller makes to it, but
     * only once the adapter is notified.
     */
    private ArrayList<DisplayData> info;
    private Context context;
    public ImageTextAdapter(ArrayList<DisplayData> info, Context context) {
        this.info = info;
        this.context = context;
    }

    @Override
    public ImageTextHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listimage_item, parent, false);
        return new ImageTextHolder(view);
    }
    @Override
    public void onBindViewHolder(ImageTextHolder holder, int position) {
        holder.title.setText(info.get(position).getKey());
        holder.info.setText(info.get(position).getValue());
        // The typeface is looked up on every bind, once for each of the two text views.
        holder.title.setTypeface(RtoResources.getMediumTypeface(context));
        holder.info.setTypeface(RtoResources.getMediumTypeface(context));
    }
    @Override
    public int getItemCount() {
        return info.size();
    }
    public class ImageTextHolder extends RecyclerView.ViewHolder {
        public TextView title, info;
        public ImageTextHolder(View view) {
            super(view);
            // The key goes into emptxt and the value into empInformation, as onBindViewHolder
            // fills them.
            title = (TextView) view.findViewById(R.id.emptxt);
            info = (TextView) view.findViewById(R.id.empInformation);
        }
    }
}
