/*
 * Builds the home screen from three parts. A two-column grid of menu entries from RtoResources is
 * shown through PlaceAdapter. Five tiles either open a nearby-place map search or switch to
 * ChallanFragment. A list of HelpLinks entries is shown through LinkAdapter. Grid taps go through
 * a RecyclerItemClickListener and are handled by position: when online, they open a government web
 * page or switch to FindOwnerFragment. Map tiles and grid actions ask MyApplication to load ads
 * before acting.
 */
package app.fragments;

import algo.application.MyApplication;
import algo.utils.AppSettings;
import algo.utils.HelpLinks;
import algo.application.AppActions;
import algo.utils.RecyclerItemClickListener;
import algo.utils.RtoResources;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;

import app.adapters.LinkAdapter;
import app.adapters.PlaceAdapter;
import app.model.IndexedLabel;
import app.model.LinkItem;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener{
    public HomeFragment() {
    }

    private List<IndexedLabel> places;
    private List<LinkItem> links;
    private RecyclerView listRecycler;
    private RecyclerView gridRecycler;
    private PlaceAdapter placeAdapter;
    private String selectedQuery;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment_index, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity activity=(MainActivity) getActivity();
        // setupViews needs the layout inflated by onCreateView, and it calls getView itself, so it
        // must run here and not earlier in the lifecycle.
        setupViews(getView());

        AdView mAdView = getActivity().findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MyApplication application=(MyApplication) getActivity().getApplication();
        // Besides the direct AdView load above, the application is also asked to load a banner
        // with the banner id.
        application.loadBanner(getActivity(), null, getString(R.string.test_banner_id));
    }

    private void setupViews(View view) {
        // loadLists must run first, because setupGrid and the LinkAdapter below both read places
        // and links, which are null until it runs.
        loadLists();
        setupGrid();
        view.findViewById(R.id.rl_rto).setOnClickListener(this);
        view.findViewById(R.id.rl_car).setOnClickListener(this);
        view.findViewById(R.id.rl_atm).setOnClickListener(this);
        view.findViewById(R.id.rl_petrol).setOnClickListener(this);
        view.findViewById(R.id.rl_more).setOnClickListener(this);
        // getView returns the same view that was passed in, since this is called from
        // onViewCreated.
        listRecycler = getView().findViewById(R.id.recycler_up);
        listRecycler.setNestedScrollingEnabled(false);
        listRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecycler.setAdapter(new LinkAdapter(getActivity(), links));

    }

    /**
     * Both lists are new objects on every call. menuTitles and menuUrls must be at least as long
     * as menuIcons, and HelpLinks.titles and urls at least as long as HelpLinks.icons, or the
     * loops throw ArrayIndexOutOfBoundsException.
     */
    private void loadLists() {
        places = new ArrayList<>();
        links = new ArrayList<>();
        for (int i = 0; i < RtoResources.menuIcons.length; i++)
            places.add(new IndexedLabel(RtoResources.menuIcons[i],RtoResources.menuTitles[i], RtoResources.menuUrls[i]));

        for (int i = 0; i < HelpLinks.icons.length; i++)
            links.add(new LinkItem(HelpLinks.icons[i],HelpLinks.titles[i],HelpLinks.urls[i]));
    }

    private void setupGrid() {
        gridRecycler = getView().findViewById(R.id.recycler_view);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        gridRecycler.setLayoutManager(manager);
        placeAdapter = new PlaceAdapter(getActivity(), places);
        gridRecycler.setAdapter(placeAdapter);
        // Grid clicks are resolved here by adapter position, so the order of entries in the
        // RtoResources menu arrays must match the cases below.
        gridRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View v, int position) {
                final IndexedLabel item = places.get(position);
                // The network check covers every grid action, including the switch to
                // FindOwnerFragment, which opens no URL here.
                if (AppActions.isNetworkAvailable(getActivity())) {

                    // Position 0 opens the challan search page after setting the level to 0.
                    // Position 1 opens the Jaipur e-challan page. Position 2 switches to
                    // FindOwnerFragment with value 2. Position 3 opens the RC/DL status page. Any
                    // other position does nothing.
                    switch (position) {
                        case 0:
                            showInterstitialAd();
                            AppSettings.setLevel(0);
                            openUrl("https://echallan.parivahan.gov.in/index/accused-challan");
                            break;
                        case 1:
                            showInterstitialAd();
                            openUrl("http://echallanjaipur.rajasthan.gov.in/Home/Disclaimer");
                            break;
                        case 2:
                            ((MainActivity) getActivity()).showFragment(new FindOwnerFragment(), "FragmentVehicel", 2);
                            break;
                        case 3:
                            showInterstitialAd();
                            openUrl("https://parivahan.gov.in/rcdlstatus/?pur_cd=101");
                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Connect Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Each of the four map tiles loads an ad, stores a fixed query and opens a map search. The
     * "more" tile loads an ad and switches to ChallanFragment with value 5. An id with no matching
     * case is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_rto : {
                showInterstitialAd();
                // The field keeps the last chosen query; only openMapSearch reads it, and it is
                // passed in directly here.
                selectedQuery = "Rto Office";
                openMapSearch(selectedQuery);
                break;
            }

            case R.id.rl_car : {
                showInterstitialAd();
                selectedQuery = "CAR REPAIR";
                openMapSearch(selectedQuery);
                break;
            }

            case R.id.rl_atm : {
                showInterstitialAd();
                selectedQuery = "ATM";
                openMapSearch(selectedQuery);
                break;
            }

            case R.id.rl_petrol : {
                showInterstitialAd();
                selectedQuery = "PETROL PUMP";
                openMapSearch(selectedQuery);
                break;
            }

            case R.id.rl_more : {
                showInterstitialAd();
                ((MainActivity) getActivity()).showFragment(new ChallanFragment(), "FragmentNearByPlaces", 5);
                break;
            }


        }

    }

    /**
     * Builds the same Maps search URL as NearbyAdapter; choosing the ATM tile, for example, gives
     * "...search/?api=1&query=Nearest ATM".
     */
    private void openMapSearch(String placeName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=Nearest " + placeName));
        getActivity().startActivity(intent);
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getActivity().startActivity(intent);
    }

    /**
     * Used before each tile and grid action; it passes two nulls and the full-page ad id to
     * MyApplication.loadBannerAndInterstitial.
     */
    private void showInterstitialAd(){
        MyApplication application=(MyApplication) getActivity().getApplication();
        application.loadBannerAndInterstitial(getActivity(), null, null, getString(R.string.test_fullpage_id));
    }


}
