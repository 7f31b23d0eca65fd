package dorlelor.app.com.yesmadamservices.module.service.slots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /v1/slots (and its reschedule form): the day's slot groups ("object"), each a heading
 * with its times.
 */
public class SlotTimingApi {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("object")
    private List<Slot> slots;

    public String getStatus() {
        return status;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    /**
     * A group of times under one heading, e.g. "Normal" or "Prime time".
     */
    public static class Slot {

        @Expose
        @SerializedName("heading")
        private String heading;
        @Expose
        @SerializedName("slotTimings")
        private List<SlotTime> slotTimings;

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public List<SlotTime> getSlotTimings() {
            return slotTimings;
        }

        /**
         * One bookable time: its label, the slot id and start hour the order carries, and an extra
         * charge ("0" for none). heading and selected are set on the client.
         */
        public static class SlotTime {

            @Expose
            @SerializedName("slot")
            private String slot;
            @Expose
            @SerializedName("sid")
            private int sid;
            @Expose
            @SerializedName("hour")
            private int hour;
            @Expose
            @SerializedName("charges")
            private String charges;
            private String heading;
            private boolean selected;

            public String getSlot() {
                return slot;
            }

            public int getSid() {
                return sid;
            }

            public int getHour() {
                return hour;
            }

            public String getCharges() {
                return charges;
            }

            public String getHeading() {
                return heading;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
