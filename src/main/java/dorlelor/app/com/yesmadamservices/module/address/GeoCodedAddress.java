/*
 * Mirrors the reply's nesting: each result carries its formatted text, place id, typed components
 * and a geometry location. Field names keep snake_case because, with no SerializedName, they must
 * equal the reply's keys. AddressManager keeps one result, showing formatted_address and saving
 * place_id and the city, state and pincode taken from address_components.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import java.util.List;

/**
 * Gson model of a reverse-geocode response: the addresses found for a point, best first.
 */
public class GeoCodedAddress {

    /**
     * Null when the reply has no results key.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        /**
         * Reported by AddressManager.findAddress(LatLng) as the address found at the point.
         */
        private String formatted_address;

        /**
         * Saved as PLACE_ID, which getAddressParams sends as placeId.
         */
        private String place_id;

        /**
         * AddressManager picks the city, state and pincode out of these by their types.
         */
        private List<AddressComponentsBean> address_components;

        /**
         * Holds the point of the result in latitude and longitude.
         */
        private GeometryBean geometry;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public String getPlace_id() {
            return place_id;
        }

        public void setPlace_id(String place_id) {
            this.place_id = place_id;
        }

        public List<AddressComponentsBean> getAddress_components() {
            return address_components;
        }

        public void setAddress_components(List<AddressComponentsBean> address_components) {
            this.address_components = address_components;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }

        public void setGeometry(GeometryBean geometry) {
            this.geometry = geometry;
        }

        /** One part of the address (locality, postal code, ...), named by its types. */
        public static class AddressComponentsBean {

            private String long_name;

            /**
             * A component may carry several types; AddressManager tests them with contains, not
             * equality.
             */
            private List<String> types;

            public String getLong_name() {
                return long_name;
            }

            public void setLong_name(String long_name) {
                this.long_name = long_name;
            }

            public List<String> getTypes() {
                return types;
            }

            public void setTypes(List<String> types) {
                this.types = types;
            }
        }

        public static class GeometryBean {

            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            public static class LocationBean {

                /**
                 * In degrees; a key absent from the reply leaves the default 0.0.
                 */
                private double lat;

                private double lng;

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }
            }
        }
    }
}
