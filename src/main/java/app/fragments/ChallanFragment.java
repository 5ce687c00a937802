/*
 * Shows a three-column grid of nearby-place categories. The grid is built from the place_type_name
 * string array and RtoResources.categoryIcons and shown through NearbyAdapter. When its view is
 * created, it loads a banner into the host activity's adViewBanner and asks MyApplication to load
 * an interstitial. openHome loads an interstitial again and has MainActivity switch to
 * HomeFragment.
 */
package app.fragments;

import algo.application.MyApplication;
import algo.utils.RtoResources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;

import app.adapters.NearbyAdapter;
import app.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class ChallanFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * This list outlives the fragment's view, which is why setupPlaces clears it before refilling.
     */
    private List<CategoryItem> places = new ArrayList<>();

    public ChallanFragment() {
    }

    private AdView adView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment_challan, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getActivity().getIntent().getStringExtra("title");
        MainActivity activity=(MainActivity) getActivity();
        // getView is non-null here because onCreateView has already returned the inflated layout.
        setupPlaces(getView());//recycler grid adapter
        setupAds();
        MyApplication application=(MyApplication) getActivity().getApplication();
        application.loadInterstitial(getString(R.string.test_fullpage_id));
    }



    private void setupPlaces(View view) {
        String[] names = getResources().getStringArray(R.array.place_type_name);
        // Clearing first stops entries from doubling when the view is created again for the same
        // fragment instance.
        places.clear();
        // The string array's length drives the loop, so categoryIcons must have at least as many
        // entries, or the loop throws ArrayIndexOutOfBoundsException. Each name is used both as
        // the label and as the map query.
        for (int i = 0; i < names.length; i++)
            places.add(new CategoryItem(RtoResources.categoryIcons[i],names[i], names[i]));
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new NearbyAdapter(getActivity(), places));
    }

    private void setupAds() {
        // The banner view is looked up in the activity's layout, not the fragment's, so the host
        // layout must contain adViewBanner.
        adView = getActivity().findViewById(R.id.adViewBanner);
       AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Requests an interstitial load, then replaces this fragment with a new HomeFragment under tag
     * "FragmentHome" and the value 1.
     */
    public void openHome() {
        MyApplication application=(MyApplication) getActivity().getApplication();
        application.loadInterstitial(getString(R.string.test_fullpage_id));
        ((MainActivity) getActivity()).showFragment(new HomeFragment(), "FragmentHome", 1);
    }

}
