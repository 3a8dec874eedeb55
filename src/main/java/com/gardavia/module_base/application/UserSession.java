/*
 * Process-wide singleton that holds login state, token, current and opened cities and the last
 * saved location in memory. Only the user id and token are also written through PreferenceHelper.
 * getToken reads the stored token back when the field is empty; every other field starts from its
 * default in each new process.
 */
package com.gardavia.module_base.application;

import android.text.TextUtils;

import app.util.PreferenceHelper;

import com.gardavia.module_base.bean.OpenedCity;
import com.gardavia.module_base.bean.v2.UserInfo;

import java.util.List;

public class UserSession {

    /**
     * Starts true in each process; only setFirstLaunch changes it.
     */
    private boolean firstLaunch = true;
    private boolean loggedIn;
    private String token;
    private OpenedCity currentCity;
    private List<OpenedCity> openedCities;
    /**
     * Both coordinates stay 0 until saveLocation runs.
     */
    private double longitude = 0;
    private double latitude = 0;
    private String address;
    private UserSession() {
    }

    public String getAddress() {
        // A null address is returned as an empty string.
        return address == null?"":address;
    }

    public OpenedCity getCurrentCity() {
        return currentCity;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<OpenedCity> getOpenedCities() {
        return openedCities;
    }

    public String getToken() {
        // An empty field is refilled from the stored token, so in a new process the saved token
        // comes back, while after clearLogin the result is an empty string.
        if (TextUtils.isEmpty(token)) {
            token = PreferenceHelper.getInstance().getString("token", "");
        }
        return token == null ? "" : token;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    /**
     * Sets the in-memory login flag and persists userId and token; the flag itself is not written
     * to preferences.
     */
    public void saveLogin(String userId, String token) {
        this.token = token;
        this.loggedIn = true;
        PreferenceHelper.getInstance().putString("userId", userId);
        PreferenceHelper.getInstance().putString("token", token);
    }

    public void clearLogin() {
        this.token = null;
        this.loggedIn = false;
        // Besides the keys saveLogin wrote, this also sets IS_LOGIN to false and removes the
        // refresh token and TIM entries.
        PreferenceHelper.getInstance().putBoolean("IS_LOGIN", false);
        PreferenceHelper.getInstance().remove("userId");
        PreferenceHelper.getInstance().remove("token");
        PreferenceHelper.getInstance().remove("refresh_token");
        PreferenceHelper.getInstance().remove("TIM_USER_SIGN");
        PreferenceHelper.getInstance().remove("TIM_USER_ID");
    }

    public void setCurrentCity(OpenedCity currentCity) {
        this.currentCity = currentCity;
    }

    public void setUserInfo(UserInfo userInfo) {
    }

    public void saveLocation(double latitude, double longitude, String province, String name, String city,
            String area) {
        // The name argument becomes the address that getAddress returns.
        this.latitude = latitude;
        this.longitude = longitude;
         this.address = name;
    }

    public void setAgreed(boolean agreed) {
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    public void setOpenedCities(List<OpenedCity> openedCities) {
        this.openedCities = openedCities;
    }

    public void setToken(String token) {
        // Changes only the in-memory token; the stored value stays until saveLogin or clearLogin.
        this.token = token;
    }

    private static UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }
}
