package org.brilaria.template.chargingmaps.bean;

import java.io.Serializable;

/**
 * One charging station as the station server sends it. Serializable, since screens pass it as an
 * extra; distance (metres) is filled in from the last location fix.
 */
public final class ChargeBean implements Serializable {
    public Double lat;
    public Double lng;
    public String company;
    public String address;
    public int quantity;
    public String electricizePrice;
    public String parks;
    public int distance;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getElectricizePrice() {
        return electricizePrice;
    }

    public String getParks() {
        return parks;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "ChargeBean(company=" + company + ", distance=" + distance + ')';
    }
}
