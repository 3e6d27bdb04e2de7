/*
 * Holds one search result place: its name, icon reference, place id, coordinates and open/close
 * status, all kept as strings. Nothing here checks the values. RecyclerViewAdapter later parses
 * latitude and longitude with Double.valueOf, so a non-numeric coordinate fails there, when its
 * row is shown.
 */
package welsalia.com.doctorandpharmacyfinder;

class DataModel_for_Places {


    public String getShopeName() {
        return shopeName;
    }

    public void setShopeName(String shopeName) {
        this.shopeName = shopeName;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOpen_close() {
        return open_close;
    }

    public void setOpen_close(String open_close) {
        this.open_close = open_close;
    }


    /**
     * Sets all six fields in one call, storing each argument as given, including null.
     */
    public DataModel_for_Places(String shopeName, String iconUri, String place_id, String latitude, String longitude, String open_close) {
        this.shopeName = shopeName;
        this.iconUri = iconUri;
        this.place_id = place_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.open_close = open_close;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public DataModel_for_Places() {
    }

    private String shopeName;
    private String iconUri;
    private String place_id;
    private String latitude;
    private String longitude;
    private String open_close;

}
