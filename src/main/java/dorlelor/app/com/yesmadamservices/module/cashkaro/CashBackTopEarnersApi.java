package dorlelor.app.com.yesmadamservices.module.cashkaro;

/**
 * One top earner in the CashKaro list; TopEarnersAdapter only counts them.
 */
public class CashBackTopEarnersApi {
}
