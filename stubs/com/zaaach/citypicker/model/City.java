/* Stand-in for the CityPicker library (com.zaaach.citypicker.model.City): a city as the app's
 * server lists it (Gson fills the fields), with the index letter the app sorts it under. */
package com.zaaach.citypicker.model;

public class City {
    private String name;
    private String sortLetters;

    public City() {
    }

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
