/*
 * Looks up a vehicle on a public registration-status site by replaying its form. A GET collects
 * the session cookies, the JSF view state and the generated id of the submit button. A
 * partial-AJAX POST then sends the split registration number with them. The reply's detail table
 * is read cell by cell into one VehicleRecord, which is saved through SaveVehicleTask and passed
 * to OwnerInfoActivity. Any exception or empty result ends in the sorry dialog, posted to the UI
 * thread, so fetchVehicleDetails must run off the main thread with an Activity as its context.
 */
package app.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.selravo.tamilnadu.rto.vehicle.info.activity.OwnerInfoActivity;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import algo.database.VehicleRecord;

public class VehicleInfoFetcher {
    /**
     * Static, so the last parsed chassis number and date are shared across all instances and calls.
     */
    private static String chassisNumber;
    private static String registrationDate;

    /**
     * Base address of the status site, read from the rcstatus.site system property on each call.
     */
    private static String site() {
        return System.getProperty("rcstatus.site", "https://parivahan.gov.in");
    }

    /**
     * Dialog that cannot be cancelled. Its only button opens the online status search in a browser
     * and then dismisses the dialog. With no browser, the exception is only logged.
     */
    public static void showSorryDialog(final Activity activity, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        String alertTitle = "Sorry!";
        String buttonText = "OKAY";
        alertDialog.setTitle(alertTitle);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vahan.nic.in/nrservices/faces/user/searchstatus.xhtml"));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Returns a list holding the one parsed record on success, or an empty list on failure.
     * LookupTask ignores the return value.
     */
    public List fetchVehicleDetails(Context context, String registrationNumber) {
        ArrayList<VehicleRecord> vehicles = new ArrayList<>();
        String number, series;

        if (registrationNumber.length() == 10)   // 10-character registration number
        {
            // Example: "RJ14CA1234" gives series "RJ14CA" and number "1234".
            number = registrationNumber.substring((registrationNumber.length() - 4));
            series = registrationNumber.substring(0, Math.min(registrationNumber.length(), 6));
        } else {
            String input = registrationNumber;
            // Two word characters, two digits, the shortest non-digit run, then 1 to 4 digits.
            // Example: "RJ14C123" becomes "RJ14C-123", so series is "RJ14C" and number is "123".
            Matcher matcher = Pattern.compile("(\\w{2})(\\d{2})(\\D*?)(\\d{1,4})").matcher(input);
            String d = input;
            if (matcher.matches()) {
                d = matcher.replaceFirst("$1" + "$2" + "$3" + "-" + "$4");
            }
            String[] output = d.split("-");
            // A non-matching input is never rewritten with a dash, so the split yields one part
            // (unless typed with one): the whole input goes as the series, with an empty number.
            if (output.length == 1) {
                series = output[0];
                number = "";
            } else {
                // When there are more than two dash-separated parts, only the first two are used.
                series = output[0];
                number = output[1];
            }
        }

        try {

            // The first request opens a session. Its cookies and the view state taken from its
            // page are sent back with the POST below.
            Connection connection = Jsoup.connect(site() + "/rcdlstatus/?pur_cd=102");
            connection.validateTLSCertificates(false);
            connection.ignoreContentType(true);
            connection.followRedirects(true);
            connection.method(Connection.Method.GET);
            final Connection.Response res = connection.execute();

            res.charset();
            Map<String, String> cookies = res.cookies();

            Element m_doc = Jsoup.parse(res.body());
            Element viewState = m_doc.getElementsByAttributeValue("name", "javax.faces.ViewState").first();
            // The view state comes from the input named javax.faces.ViewState or, failing that,
            // from the element with id j_id1:javax.faces.ViewState:0. If neither exists, attr
            // throws and the catch shows the sorry dialog.
            String viewStateValue = ((viewState == null) ? m_doc.getElementById("j_id1:javax.faces.ViewState:0") : viewState).attr("value");

            m_doc = Jsoup.parse(res.body());
            // The submit button's id is generated by the page, so it is read from the first button
            // under an element whose id starts with form_rcdl:j_idt. It is then sent both as the
            // event source and as its own parameter. A page with no such button throws here into
            // the catch.
            String buttonId = m_doc.getElementsByAttributeValueStarting("id", "form_rcdl:j_idt").select("button").get(0).attr("id").trim();

            // The second request posts the form with the same session cookies. The Faces-Request
            // header marks it as a JSF partial request that renders the three listed panels.
            connection = Jsoup.connect(site() + "/rcdlstatus/vahan/rcDlHome.xhtml");
            connection.validateTLSCertificates(false);
            connection.ignoreContentType(true);
            connection.method(Connection.Method.POST);
            connection.cookies(cookies);
            connection.referrer("https://parivahan.gov.in/rcdlstatus/?pur_cd=102");
            connection.header("Content-Type", "application/x-www-form-urlencoded");
            connection.header("Host", "parivahan.gov.in");
            connection.header("Accept", "application/xml, text/xml, */*; q=0.01");
            connection.header("Accept-Language", "en-US,en;q=0.5");
            connection.header("Accept-Encoding", "gzip, deflate, br");
            connection.header("X-Requested-With", "XMLHttpRequest");
            connection.header("Faces-Request", "partial/ajax");
            connection.header("Origin", "https://parivahan.gov.in");
            connection.userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36");
            connection.data("javax.faces.partial.ajax", "true");
            connection.data("javax.faces.source", buttonId);
            connection.data("javax.faces.partial.execute", "@all");
            connection.data("javax.faces.partial.render", "form_rcdl:pnl_show form_rcdl:pg_show form_rcdl:rcdl_pnl");
            connection.data(buttonId, buttonId);
            connection.data("form_rcdl", "form_rcdl");
            connection.data("form_rcdl:tf_reg_no1", series);
            connection.data("form_rcdl:tf_reg_no2", number);
            connection.data("javax.faces.ViewState", viewStateValue);

            final String output = connection.execute().body();
            // When the site's not-found text is present, parsing is skipped and the list stays
            // empty for the check below.
            if (!output.contains("Registration No. does not exist!!!")) {
                // The cut runs from the first "<table" to the start of the last "</table>", and
                // Jsoup closes the open table when it parses the fragment. A reply with no table
                // makes substring throw into the catch.
                String tableHtml = output.substring(output.indexOf("<table"), output.lastIndexOf("</table>"));
                Document tableDocument = Jsoup.parse("<!DOCTYPE html><html><body>" + tableHtml + "</body></html>");
                // 62 equals the length of the searched opening div tag, so index lands on the
                // div's text, which runs up to the next closing div.
                int index = output.indexOf("<div class=\"font-bold top-space bottom-space text-capitalize\">") + 62;
                int lastIndex = output.indexOf("</div>", index);
                String registeringAuthority = output.substring(index, lastIndex);
                // Removes the "Registering Authority:" label, leaving only the text after it.
                registeringAuthority = registeringAuthority.replaceAll("Registering Authority:", "");
                registeringAuthority = registeringAuthority.trim();
                Element table = tableDocument.getElementsByTag("table").first();
                if (table != null) {
                    // Values are read at fixed positions, cells 1 and 3 of rows 0 to 6; for
                    // example, the registration date is row 0, cell 3. A table with fewer rows or
                    // cells throws an index error into the catch.
                    registrationDate = table.getElementsByTag("tr").get(0).getElementsByTag("td").get(3).text();
                    chassisNumber = table.getElementsByTag("tr").get(1).getElementsByTag("td").get(1).text();
                    String engineNumber = table.getElementsByTag("tr").get(1).getElementsByTag("td").get(3).text();
                    String ownerName = table.getElementsByTag("tr").get(2).getElementsByTag("td").get(1).text();
                    String vehicleClass = table.getElementsByTag("tr").get(3).getElementsByTag("td").get(1).text();
                    String fuelType = table.getElementsByTag("tr").get(3).getElementsByTag("td").get(3).text().trim();
                    String makerModel = table.getElementsByTag("tr").get(4).getElementsByTag("td").get(1).text();
                    String fitnessUpto = table.getElementsByTag("tr").get(5).getElementsByTag("td").get(1).text();
                    String insuranceUpto = table.getElementsByTag("tr").get(5).getElementsByTag("td").get(3).text();
                    String fuelNorms = table.getElementsByTag("tr").get(6).getElementsByTag("td").get(1).text();
                    // The record keeps the number as typed, not the split parts, so
                    // SaveVehicleTask's duplicate check compares that string. The argument order
                    // must match the VehicleRecord constructor.
                    vehicles.add(new VehicleRecord(registrationNumber, chassisNumber, engineNumber, fitnessUpto, fuelType, insuranceUpto, makerModel, ownerName, registrationDate, registeringAuthority, vehicleClass, fuelNorms));
                    // Saving runs asynchronously and does not hold up opening the result screen.
                    new SaveVehicleTask(context, vehicles).execute();  //save vehicle in database
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, OwnerInfoActivity.class);
                    // putParcelableArrayList requires VehicleRecord to be Parcelable, and the
                    // receiving screen must read the list back under this same key.
                    bundle.putParcelableArrayList("reg", vehicles);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
            if (vehicles.isEmpty()) {
                // Unknown number, or no table parsed: the catch below shows the sorry dialog.
                throw new IllegalStateException("No vehicle details in the reply");
            }
        } catch (final Exception e) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSorryDialog((Activity) context, "We could not found details. it maybe temporary issues and some reasons. \n\nPlease check again by Website. \n");
                }
            });
            e.printStackTrace();
        }
        return vehicles;
    }
}
