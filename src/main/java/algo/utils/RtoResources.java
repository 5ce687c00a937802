/*
 * Static lookup tables for the app's screens: drawable ids for category and menu icons, display
 * labels, web addresses, asset font file names, and sample vehicle numbers with owner names. Two
 * helpers load Roboto typefaces from the assets. Arrays that are read together line up by index;
 * for example menuTitles, menuIcons and menuUrls each hold four entries in the same order.
 */
package algo.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.selravo.rajasthan.rto.vehicle.info.R;

public class RtoResources {

    /**
     * Twenty-six drawable ids in a fixed order; callers pick an icon by its position.
     */
    public static final int[] categoryIcons = new int[]{
            R.drawable.bank,
            R.drawable.bus_stand,
            R.drawable.car_delers,
            R.drawable.traffic,
            R.drawable.car_repair,
            R.drawable.car_wash,
            R.drawable.doctor,
            R.drawable.temple,
            R.drawable.health,
            R.drawable.wine,
            R.drawable.info,
            R.drawable.movie_rentle,
            R.drawable.park,
            R.drawable.parking_area,
            R.drawable.medicalstore,
            R.drawable.police,
            R.drawable.office_rto,
            R.drawable.resturatns,
            R.drawable.traffic,
            R.drawable.train,
            R.drawable.office_rto,
            R.drawable   .fuel_type,
            R.drawable.mobiles,
            R.drawable.address,
            R.drawable.airport,
            R.drawable.atm
    };

    // These local lists are built but not used.
    static {
        // Holds six titles with six web addresses, and eight service titles with eight addresses,
        // paired by index.
        String[] titles = new String[]{
                "Traffic Control",
                "Traffic Offence",
                "Challan Query",
                "Tax Information",
                "Challan Submission",
                "Traffic Police"};

        String[] urls = new String[]{
                "https://odishapolice.gov.in/?q=node/188",
                "https://odishapolice.gov.in/?q=node/178",
                "https://www.odishatreasury.gov.in/echallan/ChallanQuery.do",
                "https://www.odishatreasury.gov.in/echallan/#",
                "https://www.odishatreasury.gov.in/echallan/",
                "https://odishapolice.gov.in/?q=node/172"
        };

        String[] serviceTitles = new String[]{
                "E-Challan Details",
                "E-PAYMENT Instructions",
                "Pay Challan by Paytm",
                "Vehicle Services",
                "E-Services",
                "License Services",
                "Vehicle Status",
                "Vahan Services"};

        String[] serviceUrls = new String[]{
                "https://echallan.parivahan.gov.in/index/accused-challan",
                "https://eservices.tnpolice.gov.in/CCTNSNICSDC/ePAYMENT",
                "https://paytm.com/challan-bill-payment/chennai",
                "https://tnsta.gov.in/vehicle_registration_service.jsp",
                "https://tnsta.gov.in/transport/",
                "https://tnsta.gov.in/vehicleservices.jsp",
                "https://eservices.tnpolice.gov.in/CCTNSNICSDC/CitizenVehicleHome?6",
                "https://vahan.parivahan.gov.in/vahanservice/vahan/ui/statevalidation/homepage.xhtml"
        };
    }

    /**
     * The methods below load only the two Roboto files, and they spell out those names again
     * rather than reading this array.
     */
    public static String[] fontFiles = new String[]{
            "K25.TTF",
            "K501.TTF",
            "Roboto-Bold_0.ttf",
            "Roboto-Medium_0.ttf"
    };

    /**
     * The trailing comments mark each index; entry 2 equals the default that
     * AppSettings.getVehicleNumber returns.
     */
    public static final String[] sampleVehicleNumbers = new String[]{
            "MH02BM0005",//0
            "MH02DJ9099",//1
            "MH04GM9660",//2
            "MH02BJ7800",//3
            "MH02BF1010",//4
            "MH04FZ7740",//5
            "MH02CP8880"//6
    };

    /**
     * Seven entries, the same count as sampleVehicleNumbers; two start with a space that is kept
     * as written.
     */
    public static final String[] sampleOwnerNames = new String[]{
            "KAGANA RANAUT",
            "PRIYNAKA CHOPRA",
            "SHRADDA KAPOOR",
            "FARHAN KHAN",
            " SAIF ALI KHAN",
            "KAPIL SHARMA",
            " EMARAN HASHMI"
    };


    /**
     * Twelve labels, as many as Vehicle_table has columns besides id.
     */
    public static final String[] detailLabels = new String[]{
            "Vehicle Number", "Owner Name", "Registration Date", "Chassis Number.", "Engine Number", "Vehicle Class", "Fuel Type", "Maker Model", "Registration Authority", "Fit Upto", "Insurance Upto", "Fuel Norms"
    };

    public static final String[] menuTitles = new String[]{
            "Search Challan Details",
            "Pay Online E-Challan",
            "RC Status",
            "DL Status"
    };


    /**
     * Same length and order as menuTitles: the icon at index i belongs to title i.
     */
    public static final int[] menuIcons = {
            R.drawable.challan_deta,
            R.drawable.payment_statu,
            R.drawable.rc_status,
            R.drawable.dl_status
    };

    /**
     * The web address at index i opens the page for menuTitles[i].
     */
    public static final String[] menuUrls = {
            "https://echallan.parivahan.gov.in/index/accused-challan",
            "http://echallanjaipur.rajasthan.gov.in/Home/Disclaimer",
            "https://vahan.nic.in/nrservices/faces/user/searchstatus.xhtml",
            "https://parivahan.gov.in/rcdlstatus/?pur_cd=101"
    };


    // textstyles
    public static Typeface getBoldTypeface(Context context) {
        // Creates a new Typeface from the asset on every call, so a caller that uses it repeatedly
        // should keep the result.
        return Typeface.createFromAsset(context.getAssets(), "Roboto-Bold_0.ttf");
    }


    public static Typeface getMediumTypeface(Context context) {
        // Like getBoldTypeface, this builds a fresh Typeface on each call.
        return Typeface.createFromAsset(context.getAssets(), "Roboto-Medium_0.ttf");
    }


}
