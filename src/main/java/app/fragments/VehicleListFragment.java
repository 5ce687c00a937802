/*
 * Lists a fixed set of sample vehicles in a vertical RecyclerView, pairing owner names with
 * registration numbers from RtoResources. Tapping a row records level 2 and that row's number in
 * AppSettings, then opens FindOwnerFragment, which reads both to pre-fill its input.
 */
package app.fragments;

import algo.application.MyApplication;
import algo.utils.AppSettings;
import algo.utils.RecyclerItemClickListener;
import algo.utils.RtoResources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageTextClickAdapter;
import app.model.DisplayItem;

import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;

import java.util.ArrayList;

public class VehicleListFragment extends Fragment implements View.OnClickListener {

    private MainActivity activity;
    private RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Backing list shared by the adapter and onItemSelected; a tapped position indexes into it, so
     * both must see the same contents.
     */
    ArrayList<DisplayItem> vehicles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (MainActivity) getActivity();
        setupRecyclerView();

        ((MyApplication) getActivity().getApplication()).loadBannerAndInterstitial(getActivity(), null, getString(R.string.test_banner_id), getString(R.string.test_fullpage_id));
    }

    @Override
    public void onClick(View view) {
        // Uses the activity cached in onViewCreated and closes it entirely.
        activity.finish();
    }

    public void setupRecyclerView() {
        recyclerView = getView().findViewById(R.id.item_list);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same list object that onItemSelected later reads.
        recyclerView.setAdapter(new ImageTextClickAdapter(loadVehicles(), getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                onItemSelected(position);
            }
        }));
    }

    private void onItemSelected(int position) {
        // Level and number must be stored before showFragment, because FindOwnerFragment reads
        // them when it sets up its views.
        AppSettings.setLevel(2);
        AppSettings.setVehicleNumber(vehicles.get(position).getValue());
        ((MainActivity) getActivity()).showFragment(new FindOwnerFragment(), "FragmentVehicel", 2);
    }

    private ArrayList<DisplayItem> loadVehicles() {
        // Clearing first stops repeated calls, such as when the view is recreated, from
        // duplicating rows. The loop follows the length of sampleOwnerNames, so
        // sampleVehicleNumbers must be at least as long or indexing throws; with 5 names, items 0
        // to 4 pair name i with number i.
        vehicles.clear();
        for (int i = 0; i < RtoResources.sampleOwnerNames.length; i++) {
            DisplayItem item = new DisplayItem();
            item.setKey(RtoResources.sampleOwnerNames[i]);
            item.setValue(RtoResources.sampleVehicleNumbers[i]);
            vehicles.add(item);
        }
        return vehicles;
    }

    /**
     * Loads an interstitial, then shows HomeFragment at level 1 under the tag FragmentHome.
     */
    public void openHomeFragment() {
        ((MyApplication) getActivity().getApplication()).loadInterstitial(getString(R.string.test_fullpage_id));
        ((MainActivity) getActivity()).showFragment(new HomeFragment(), "FragmentHome", 1);
    }
}
