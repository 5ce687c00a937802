/*
 * Screen where the user types a vehicle registration number and starts a lookup, with buttons that
 * open other screens or external web pages. onViewCreated wires the clicks to onClick and loads
 * ads; onClick then routes by view id, either navigating through MainActivity.showFragment with a
 * tag and level or calling searchVehicle. A number chosen in VehicleListFragment arrives through
 * AppSettings: when the stored level is 2, setupViews pre-fills the input with the stored number.
 * The search path needs non-empty input and an available network before it hands the text to
 * LookupTask.
 */
package app.fragments;

import algo.application.MyApplication;
import algo.utils.AppSettings;
import algo.application.AppActions;
import algo.utils.RtoResources;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.task.LookupTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;

public class FindOwnerFragment extends Fragment implements View.OnClickListener {
    private AdView bannerAdView;
    private EditText registrationInput;
    /**
     * Upper bound on typed characters, applied through the LengthFilter in setupViews.
     */
    private int maxLength = 12;
    private AlertDialog.Builder alertBuilder;

    /**
     * Normalises the input, then picks one outcome: an alert for empty text, a LookupTask when
     * there is text and a network, or an alert about connectivity. Example: " ab12cd3456 " becomes
     * "AB12CD3456" and, when online, is passed to LookupTask; the early return skips the alert.
     */
    private void searchVehicle(View view) {
        String str;
        String rawText = this.registrationInput.getText().toString().toUpperCase().trim();
        if (rawText.isEmpty()) {
            str = "Please enter the registration number";
        } else if (AppActions.isNetworkAvailable(getActivity())) {
            new LookupTask(getActivity(), rawText).execute();
            return;
        } else {
            str = "Please check internet connection.";
        }
        showAlert(str);
    }

    /**
     * A new builder replaces the stored one on every call, so each alert is built from scratch;
     * its only button dismisses the dialog.
     */
    private void showAlert(String alertText) {
        this.alertBuilder = new AlertDialog.Builder(getContext());
        this.alertBuilder.setMessage(alertText).setTitle("Confirmation!").setNegativeButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        this.alertBuilder.create().show();
    }

    /**
     * Uses the input's window token, so it relies on registrationInput having been set by
     * setupViews.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.registrationInput.getWindowToken(), 0);
    }

    /**
     * Reads views through getView(), so it must run after onCreateView has returned a view, which
     * is why onViewCreated calls it. The input also gets the click listener, but onClick's default
     * branch ignores its id.
     */
    private void setupViews() {
        registrationInput = getView().findViewById(R.id.search_view);
        getView().findViewById(R.id.search_btn).setOnClickListener(this);
        getView().findViewById(R.id.treding).setOnClickListener(this);
        getView().findViewById(R.id.dl_apply).setOnClickListener(this);
        getView().findViewById(R.id.dl_status).setOnClickListener(this);
        getView().findViewById(R.id.online_permit).setOnClickListener(this);
        registrationInput.setOnClickListener(this);
        TextView btn = getView().findViewById(R.id.tv_enter_reg);
        btn.setTypeface(RtoResources.getBoldTypeface(getActivity()));
        registrationInput.setTypeface(RtoResources.getMediumTypeface(getActivity()));
        // Caps input at 12 characters and upper-cases it as typed; searchVehicle still upper-cases
        // and trims before use.
        registrationInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new InputFilter.AllCaps()});
        // Level 2 is set by VehicleListFragment, together with the chosen number, just before it
        // opens this screen.
        if (AppSettings.getLevel() == 2) {
            registrationInput.setText(AppSettings.getVehicleNumber());
        }
    }

    private void loadBannerAd() {
        // Looks the banner up in the activity's layout, not in this fragment's view; if the
        // activity has no such view, loadAd fails with a NullPointerException.
        bannerAdView = getActivity().findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    private void showFullPageAd() {
        ((MyApplication) getActivity().getApplication()).loadBannerAndInterstitial(getActivity(), null, null, getString(R.string.test_fullpage_id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.find_owner_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        loadBannerAd();
        ((MyApplication) getActivity().getApplication()).loadBannerAndInterstitial(getActivity(), null, getString(R.string.test_banner_id), getString(R.string.test_fullpage_id));
    }

    /**
     * Navigating branches only set the target fragment, tag and level, then break to the shared
     * showFragment call at the end; branches that return skip that call. Of the navigating
     * branches, dl_apply is the only one that shows no full-page ad first.
     */
    @Override
    public void onClick(View v) {
        MainActivity activity;
        Fragment fragment;
        int level;
        String fragmentTag;
        switch (v.getId()) {
            case R.id.dl_apply:
                activity = (MainActivity) getActivity();
                fragment = new SearchHistoryFragment();
                level = 4;
                fragmentTag = "FragmentSearchHistory";
                break;
            case R.id.dl_status:
                // ACTION_VIEW hands the page to whatever app can open it; if none can, the
                // ActivityNotFoundException is printed and the click does nothing else.
                showFullPageAd();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://parivahan.gov.in/rcdlstatus/?pur_cd=101")));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.online_permit:
                showFullPageAd();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vahan.parivahan.gov.in/vahanservice/vahan/ui/statevalidation/homepage.xhtml")));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.search_btn:
                showFullPageAd();
                searchVehicle(v);
                // The keyboard is hidden after the search call, including when the search only
                // shows an alert.
                hideKeyboard();
                return;
            case R.id.treding:
                showFullPageAd();
                activity = (MainActivity) getActivity();
                fragment = new VehicleListFragment();
                level = 3;
                fragmentTag = "FragmentTrending";
                break;
            // Also reached by clicks on the input field itself.
            default:
                return;
        }
        activity.showFragment(fragment, fragmentTag, level);
    }

    /**
     * Loads an interstitial, then replaces the screen with HomeFragment at level 1.
     */
    public void openHomeFragment() {
        ((MyApplication) getActivity().getApplication()).loadInterstitial(getString(R.string.test_fullpage_id));
        ((MainActivity) getActivity()).showFragment(new HomeFragment(), "FragmentHome", 1);
    }
}
