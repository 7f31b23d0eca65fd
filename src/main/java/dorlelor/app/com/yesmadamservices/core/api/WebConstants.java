package dorlelor.app.com.yesmadamservices.core.api;

/**
 * Marks a class that talks to the back end; the paths themselves are in WebAPIConstants.
 */
public interface WebConstants {
}
