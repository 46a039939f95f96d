/*
 * Stand-in for the weather forecast API (api.openweathermap.org, not reachable here): answers
 * /data/2.5/forecast?lat=..&lon=..&units=.. with a 5-day forecast every 3 hours from now, computed
 * from the place and the time (a warmer climate nearer the equator, a daily swing by local solar
 * time, cloud and rain from a drifting weather pattern) in the units asked for: Imperial (°F),
 * Metric (°C), anything else Kelvin. See README.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ForecastApi implements HttpHandler {

    private static final DateTimeFormatter DT_TXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        int status;
        String body;
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            body = forecast(lat, lon, query.getOrDefault("units", ""), ZonedDateTime.now(ZoneOffset.UTC)).toString();
            status = 200;
        } catch (NumberFormatException | NullPointerException | JSONException e) {
            status = 400;
            body = "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 40 entries, one every 3 hours from the first 3-hour mark after now (UTC). */
    static JSONObject forecast(double lat, double lon, String units, ZonedDateTime now) throws JSONException {
        ZonedDateTime slot = now.truncatedTo(ChronoUnit.HOURS).withHour(now.getHour() / 3 * 3).plusHours(3);
        JSONArray list = new JSONArray();
        for (int i = 0; i < 40; i++, slot = slot.plusHours(3)) {
            double localHour = slot.getHour() + lon / 15.0;
            double days = slot.toEpochSecond() / 86400.0;
            // 29 °C at the equator, cooler towards the poles; warmest at 15:00 local solar time
            double kelvin = 302.15 - 0.45 * Math.abs(lat) + 5 * Math.cos(2 * Math.PI * (localHour - 15) / 24);
            double pattern = Math.sin(days * 1.3 + lat * 0.7) + Math.cos(days * 0.9 + lon * 0.5);
            String weather = pattern > 1.0 ? "Rain" : pattern > 0 ? "Clouds" : "Clear";
            if (kelvin < 273.15 && !weather.equals("Clear")) {
                weather = "Snow";
            }
            list.put(new JSONObject()
                    .put("dt", slot.toEpochSecond())
                    .put("main", new JSONObject()
                            .put("temp", convert(kelvin, units))
                            .put("temp_max", convert(kelvin + 1.5, units))
                            .put("temp_min", convert(kelvin - 1.5, units)))
                    .put("weather", new JSONArray().put(new JSONObject().put("main", weather)))
                    .put("dt_txt", DT_TXT.format(slot)));
        }
        boolean inMyanmar = lat >= 9.5 && lat <= 28.6 && lon >= 92.1 && lon <= 101.2;
        JSONObject city = new JSONObject()
                .put("name", String.format(Locale.ROOT, "%.2f,%.2f", lat, lon))
                .put("country", inMyanmar ? "MM" : "")
                .put("coord", new JSONObject().put("lat", lat).put("lon", lon));
        return new JSONObject().put("cod", "200").put("cnt", list.length()).put("list", list).put("city", city);
    }

    private static double convert(double kelvin, String units) {
        double value;
        if (units.equalsIgnoreCase("imperial")) {
            value = (kelvin - 273.15) * 9 / 5 + 32;
        } else if (units.equalsIgnoreCase("metric")) {
            value = kelvin - 273.15;
        } else {
            value = kelvin;
        }
        return Math.round(value * 100) / 100.0;
    }
}
