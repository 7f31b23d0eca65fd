package dorlelor.app.com.yesmadamservices.module.appointment;

/**
 * One selectable date of a booking calendar, built from the "v1/calendar" reply: its date
 * (yyyy-MM-dd), day number, short day and short month names, and whether it is the selected chip.
 */
public class AppointmentDate {

    private String date;
    private String day;
    private String shortDay;
    private String month;
    private boolean selected;
    private boolean hideCancellation;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getShortDay() {
        return shortDay;
    }

    public void setShortDay(String shortDay) {
        this.shortDay = shortDay;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHideCancellation() {
        return hideCancellation;
    }
}
