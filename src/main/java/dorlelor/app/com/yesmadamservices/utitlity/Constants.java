package dorlelor.app.com.yesmadamservices.utitlity;

import java.util.HashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.module.service.slots.Objectslot;

/**
 * State shared between the booking screens: the professionals last offered for the cart, and the
 * order request being built from the slot screen through to payment.
 */
public class Constants {

    public static List<Objectslot> objectslot;

    public static HashMap<String, Object> orderRequestParams = new HashMap<>();
}
