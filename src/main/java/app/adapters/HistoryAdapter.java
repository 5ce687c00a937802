/*
 * Lists saved vehicle records in a RecyclerView, one row each with owner name, registration number
 * and vehicle class. Tapping a row opens OwnerInfoActivity with that row's position. Tapping the
 * row's delete icon removes the record from the list, tells the RecyclerView, and then runs
 * DeleteVehicleTask with the same position. The list passed in is kept by reference, so removeItem
 * changes the caller's list too.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.OwnerInfoActivity;

import algo.database.VehicleRecord;

import app.task.DeleteVehicleTask;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {
    private List<VehicleRecord> items;
    private Context context;

    public HistoryAdapter(List<VehicleRecord> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        // Listeners are set again on every bind, but the holder reads its position only when
        // clicked, so a recycled holder still acts on the row it shows now.
        holder.bindClickListeners();
        holder.nameView.setText(items.get(position).getOwnerName());
        holder.vehicleNumberView.setText(items.get(position).getRegNo());
        holder.vehicleTypeView.setText(items.get(position).getVehicleClass());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_histroy_adapter, parent, false);
        return new HistoryHolder(view);
    }

    /**
     * The position must be a valid index into items, or List.remove throws
     * IndexOutOfBoundsException before any notify call runs.
     */
    public void removeItem(int position) {
        items.remove(position);
        // Shortened before notifying, so the range call gets the new size. Removing position
        // 1 of 5 passes (1, 4).
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
        // The task gets only the index that was just removed, not the record, so the deletion
        // relies on the stored order matching the list order.
        new DeleteVehicleTask(context, position).execute();
    }

    public class HistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView, vehicleNumberView, vehicleTypeView;
        public ImageView deleteButton;
        public RelativeLayout container;
        public HistoryHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.img_view_delite);
            container = itemView.findViewById(R.id.relytBtn);
            nameView = itemView.findViewById(R.id.txt_name);
            vehicleNumberView = itemView.findViewById(R.id.txt_vehicleno);
            vehicleTypeView = itemView.findViewById(R.id.txt_vehiclType);
        }
        /**
         * Starts the owner screen from the adapter's context with the extras "key" = 1 and "pos" =
         * the tapped row's position.
         */
        private void openOwnerInfo(int pos) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, OwnerInfoActivity.class);
            bundle.putInt("key", 1);
            bundle.putInt("pos", pos);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        public void bindClickListeners() {
            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // Both clickable views share this one listener, so the clicked view's id decides
            // between deleting the row and opening the owner screen.
            switch (view.getId()) {
                case R.id.img_view_delite:
                    removeItem(getAdapterPosition());
                    break;

                case R.id.relytBtn:
                    openOwnerInfo(getAdapterPosition());
                    break;
            }
        }
    }

}
