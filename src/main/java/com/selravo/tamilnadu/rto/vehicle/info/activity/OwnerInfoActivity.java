/*
 * Shows one vehicle's registration details as label and value rows and can share them as plain
 * text. In onCreate an intent key of 1 loads saved records through LoadVehiclesTask and picks the
 * one at "pos" when onVehiclesLoaded runs; any other key takes the first record from the "reg"
 * list, shows it and saves the list with SaveVehicleTask. Both paths fill the shared details list
 * in the same field order, and shareDetails reads that list.
 */
package com.selravo.tamilnadu.rto.vehicle.info.activity;

import app.adapters.ImageTextAdapter;
import app.dao.VehicleListCallback;
import app.model.DisplayData;
import app.task.LoadVehiclesTask;
import app.task.SaveVehicleTask;

import algo.application.MyApplication;
import algo.database.VehicleRecord;
import algo.utils.RtoResources;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selravo.rajasthan.rto.vehicle.info.R;

import java.util.ArrayList;
import java.util.List;

public class OwnerInfoActivity extends AppCompatActivity implements View.OnClickListener, VehicleListCallback {

    public LinearLayoutManager layoutManager;

    /**
     * Kept so onVehiclesLoaded, which runs after the load task, can read "pos".
     */
    private Bundle extras;
    private RecyclerView itemList;
    /**
     * Created empty in onCreate before either load path runs; sharing before a load finishes sends
     * only the header and footer.
     */
    private ArrayList<DisplayData> details;
    private ArrayList<VehicleRecord> registrations;

    private void setupViews() {
        findViewById(R.id.img_view_back).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
        itemList = findViewById(R.id.item_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemList.setLayoutManager(layoutManager);
    }

    private void shareDetails() {
        String app_link = "https://play.google.com/store/apps/details?id=" + getPackageName();
        StringBuilder shareDetails = new StringBuilder();
        shareDetails.append("Vehicle Registration Details:");
        shareDetails.append("\n\n");

        // Each row becomes one line of the form "-label  : value", in display order.
        for (int i = 0; i < details.size(); i++) {
            shareDetails.append("-" + details.get(i).getKey() + "  : " + details.get(i).getValue());
            shareDetails.append("\n");
        }
        shareDetails.append("\n");
        shareDetails.append("For information of other vehicles, download Vehicle info app. ").append("\n")
                .append(app_link);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Vehicle Owner info");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareDetails.toString());
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.app_name)));
    }

    @Override
    public void onVehiclesLoaded(List<VehicleRecord> records) {
        // An index outside the loaded list makes records.get throw.
        int index = extras.getInt("pos");
        VehicleRecord record = records.get(index);

        // The field order must match RtoResources.detailLabels, since the two are paired by index;
        // the 12 fields need at least 12 labels.
        String[] array = {record.getRegNo(), record.getOwnerName(), record.getRegDate()
                , record.getChassisNo(), record.getEngineNo(), record.getVehicleClass(), record.getFuelType(),
                record.getMakerName(), record.getRtoName(), record.getFitUpto(),
                record.getInsuranceUpto(), record.getFuelNorms()};

        for (int i = 0; i < array.length; i++) {
            DisplayData displayData = new DisplayData();
            displayData.setKey(RtoResources.detailLabels[i]);
            displayData.setValue(array[i]);
            details.add(displayData);
        }
        // A new adapter is set over the filled list instead of notifying an existing one.
        itemList.setAdapter(new ImageTextAdapter(details, this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_view_back:
                finish();
                break;

            case R.id.share_btn:
                shareDetails();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_owner_info);
        setupViews();
        ((MyApplication) getApplication()).loadBannerAndInterstitial(this, null,
                getString(R.string.test_banner_id),
                getString(R.string.test_fullpage_id));
        details = new ArrayList<>();
        extras = getIntent().getExtras();
        // getInt returns 0 when "key" is missing, so that case also takes the intent path.
        int key = extras.getInt("key");
        if (key == 1) {
            LoadVehiclesTask loadVehiclesTask = new LoadVehiclesTask(this);
            loadVehiclesTask.setListener(this);
            loadVehiclesTask.execute();
        } else {
            loadFromIntent();
        }
    }

    public void loadFromIntent() {
        // Only the first record is shown, but the whole list is passed on to SaveVehicleTask.
        registrations = getIntent().getExtras().getParcelableArrayList("reg");
        VehicleRecord record = registrations.get(0);
        String[] array = {record.getRegNo(), record.getOwnerName(), record.getRegDate()
                , record.getChassisNo(), record.getEngineNo(), record.getVehicleClass(), record.getFuelType(),
                record.getMakerName(), record.getRtoName(), record.getFitUpto(),
                record.getInsuranceUpto(), record.getFuelNorms()};

        for (int i = 0; i < array.length; i++) {
            DisplayData displayData = new DisplayData();
            displayData.setKey(RtoResources.detailLabels[i]);
            displayData.setValue(array[i]);
            details.add(displayData);
        }
        new SaveVehicleTask(this, registrations).execute();
        itemList.setAdapter(new ImageTextAdapter(details, this));
    }

}
