/*
 * Stand-in for the RC status site that app.task.VehicleInfoFetcher scrapes (the real server can't
 * be had here). A small HTTP server on 127.0.0.1: GET /rcdlstatus/?pur_cd=102 opens a session
 * (JSESSIONID cookie) and hands out a search form with its javax.faces.ViewState; a POST of that
 * form to /rcdlstatus/vahan/rcDlHome.xhtml, in the same session with the same view state, looks
 * the series (form_rcdl:tf_reg_no1) and number (form_rcdl:tf_reg_no2) up in vehicles.tsv beside
 * this file and answers in the site's partial-response shape, or "Registration No. does not
 * exist!!!". Start it alone with: java stubs/rcstatus/RcStatusServer.java <port> [data file]
 */
package rcstatus;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RcStatusServer {
    static final String BUTTON = "form_rcdl:j_idt42";

    private final Map<String, String[]> vehicles = new HashMap<>();
    /** Session id to the view state handed out with it. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Every "series number" pair that a valid search asked for, in order. */
    public final List<String> searches = new ArrayList<>();
    private final HttpServer server;

    public RcStatusServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\t");
            vehicles.put(cells[0] + " " + cells[1], cells);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rcdlstatus/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET") && path.equals("/rcdlstatus/")) {
            String session = UUID.randomUUID().toString();
            String viewState = UUID.randomUUID().toString();
            sessions.put(session, viewState);
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/rcdlstatus");
            send(exchange, 200, "text/html", "<html><body><form id=\"form_rcdl\" name=\"form_rcdl\" method=\"post\">"
                    + "<input type=\"text\" name=\"form_rcdl:tf_reg_no1\"/><input type=\"text\" name=\"form_rcdl:tf_reg_no2\"/>"
                    + "<button id=\"" + BUTTON + "\" name=\"" + BUTTON + "\" type=\"submit\">Search</button>"
                    + "<input type=\"hidden\" name=\"javax.faces.ViewState\" id=\"j_id1:javax.faces.ViewState:0\" value=\""
                    + viewState + "\"/></form></body></html>");
        } else if (exchange.getRequestMethod().equals("POST") && path.equals("/rcdlstatus/vahan/rcDlHome.xhtml")) {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String viewState = sessions.get(sessionOf(exchange.getRequestHeaders().getFirst("Cookie")));
            if (viewState == null || !viewState.equals(form.get("javax.faces.ViewState"))
                    || !BUTTON.equals(form.get("javax.faces.source")) || !BUTTON.equals(form.get(BUTTON))) {
                send(exchange, 200, "text/xml", "<?xml version='1.0' encoding='UTF-8'?><partial-response><error>"
                        + "<error-name>javax.faces.application.ViewExpiredException</error-name></error></partial-response>");
                return;
            }
            String key = form.get("form_rcdl:tf_reg_no1") + " " + form.get("form_rcdl:tf_reg_no2");
            synchronized (searches) {
                searches.add(key);
            }
            String[] v = vehicles.get(key);
            String panel = v == null ? "<span class=\"ui-messages-error-summary\">Registration No. does not exist!!! Please check the number.</span>"
                    : "<div class=\"font-bold top-space bottom-space text-capitalize\">Registering Authority: " + esc(v[12]) + "</div>"
                    + "<table>"
                    + row("Registration No:", v[0] + v[1], "Registration Date:", v[2])
                    + row("Chassis No:", v[3], "Engine No:", v[4])
                    + row("Owner Name:", v[5], null, null)
                    + row("Vehicle Class:", v[6], "Fuel:", v[7])
                    + row("Maker / Model:", v[8], null, null)
                    + row("Fitness Upto:", v[9], "Insurance Upto:", v[10])
                    + row("Fuel Norms:", v[11], null, null)
                    + "</table>";
            send(exchange, 200, "text/xml", "<?xml version='1.0' encoding='UTF-8'?><partial-response><changes>"
                    + "<update id=\"form_rcdl:rcdl_pnl\"><![CDATA[" + panel + "]]></update></changes></partial-response>");
        } else {
            send(exchange, 404, "text/html", "<html><body>Not Found</body></html>");
        }
    }

    private static String row(String label1, String value1, String label2, String value2) {
        return "<tr><td>" + label1 + "</td><td>" + esc(value1) + "</td>"
                + (label2 == null ? "" : "<td>" + label2 + "</td><td>" + esc(value2) + "</td>") + "</tr>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String sessionOf(String cookieHeader) {
        if (cookieHeader != null) {
            for (String cookie : cookieHeader.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("JSESSIONID")) {
                    return pair[1];
                }
            }
        }
        return "";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + ";charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        RcStatusServer server = new RcStatusServer(Integer.parseInt(args[0]),
                Paths.get(args.length > 1 ? args[1] : "stubs/rcstatus/vehicles.tsv"));
        System.out.println("RC status stand-in on http://127.0.0.1:" + server.port());
    }
}
