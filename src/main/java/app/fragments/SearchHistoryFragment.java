/*
 * Shows the saved vehicle search history. setupHistory starts LoadVehiclesTask with this fragment
 * as its callback, then sets up a vertical list. When the records arrive, onVehiclesLoaded
 * attaches a HistoryAdapter over them, or shows a toast if there are none. From there, row taps
 * and deletions are handled by HistoryAdapter.
 */
package app.fragments;

import algo.application.MyApplication;
import algo.database.VehicleRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;

import app.adapters.HistoryAdapter;
import app.dao.VehicleListCallback;
import app.task.LoadVehiclesTask;

import java.util.List;

public class SearchHistoryFragment extends Fragment implements VehicleListCallback,View.OnClickListener {
    private RecyclerView historyList;
    private MainActivity activity;
    public LinearLayoutManager layoutManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be MainActivity; onClick later uses this reference to
        // finish it.
        activity = (MainActivity)getActivity();
        setupHistory();
        setupAds();
    }

    private void setupAds() {
          MyApplication application=(MyApplication) getActivity().getApplication();
          // Both the banner id and the full-page id are passed, so this screen asks for both kinds
          // of ad.
          application.loadBannerAndInterstitial(getActivity(),null,getString(R.string.test_banner_id),getString(R.string.test_fullpage_id));
    }

    @Override
    public void onVehiclesLoaded(List<VehicleRecord> items) {
        // With no records, no adapter is set, so the list stays blank and only the toast shows.
        if (items.size() != 0) {
            historyList.setAdapter(new HistoryAdapter(items, getActivity()));
        } else {
            Toast.makeText(getActivity(),"Empty history List",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onClick(View v) {
          // Any view that uses this fragment as its listener closes the whole host activity.
          activity.finish();
    }
    /**
     * The task starts before historyList is assigned, and onVehiclesLoaded uses that field. So
     * this works only if the task delivers its result after this method has finished setting up
     * the list.
     */
    public void setupHistory() {
        LoadVehiclesTask task = new LoadVehiclesTask(getActivity());
        task.setListener(this);
        task.execute();
        historyList = getView().findViewById(R.id.item_list);
        layoutManager=new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);

    }

    /**
     * Requests an interstitial load, then has MainActivity replace this fragment with a new
     * HomeFragment under tag "FragmentHome" and value 1, the same as ChallanFragment.openHome.
     */
    public void openHome() {
        MyApplication application=(MyApplication) getActivity().getApplication();
        application.loadInterstitial(getString(R.string.test_fullpage_id));
        ((MainActivity)getActivity()).showFragment(new HomeFragment(), "FragmentHome", 1);
    }
}
