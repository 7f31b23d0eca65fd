package dorlelor.app.com.yesmadamservices.module.service.consultation;

import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;

/**
 * The services screen of a category that offers consultation: started with IS_CONSULTATION, it
 * shows the banner leading to the consultation form (or goes straight there with
 * IS_ONLY_CONSULTATION). IS_CONSULTATION also travels on through the form, the slots and payment.
 */
public class ConsultationActivity extends ServicesActivity {

    public static final String IS_CONSULTATION = "IS_CONSULTATION";
}
