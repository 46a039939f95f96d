package com.welvodor.weathermyanmar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One 3-hour forecast entry. The API's dt_txt ("yyyy-MM-dd HH:mm:ss") is kept as the date string
 * the screens parse, "dd-MM-yyyy hh:mm a"; a dt_txt in another form is kept as it came.
 */
public class WM_DailyWeatherReport {

    private String cityName;
    private String country;
    private int currentTemp;
    private int maxTemp;
    private int minTemp;
    private String weather;
    private String dateString;

    public WM_DailyWeatherReport(String cityName, int currentTemp, int maxTemp, int minTemp, String weather, String country, String rawDate) {
        this.cityName = cityName;
        this.currentTemp = currentTemp;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.weather = weather;
        this.country = country;
        try {
            this.dateString = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(rawDate));
        } catch (ParseException e) {
            this.dateString = rawDate;
        }
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountry() {
        return country;
    }

    public int getCurrentTemp() {
        return currentTemp;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public String getWeather() {
        return weather;
    }

    public String getDateString() {
        return dateString;
    }
}
