package dorlelor.app.com.yesmadamservices.module.beautycoins;

/**
 * One entry of the beauty coins history; the history is not fetched yet, so nothing is read from
 * it.
 */
public class BeautyCoinsHistoryItem {
}
