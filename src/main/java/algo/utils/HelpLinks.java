/*
 * Three parallel arrays describe four help entries: entry i has titles[i], icons[i] (a drawable
 * resource id) and urls[i], so all three arrays must keep the same length and order.
 */
package algo.utils;

import com.selravo.rajasthan.rto.vehicle.info.R;

public class HelpLinks {

    public static final String [] titles= new String[]{
            "E-PAYMENT Instructions",
            "Live Parking",
            "Contact us",
            "Official website"
    };
    public static final int[] icons=new int[]{
            R.drawable.info,
            R.drawable.vahan_services,
            R.drawable.contact,
            R.drawable.website
    };
    public static final String[] urls = new String[]{
            "http://echallanjaipur.rajasthan.gov.in/Documents/How%20to%20make%20payment.pdf",
            "http://jaipurtrafficpolice.rajasthan.gov.in/liveparking.aspx",
            "http://jaipurtrafficpolice.rajasthan.gov.in/ContactUs.aspx",
            "https://police.rajasthan.gov.in/"
    };
}
