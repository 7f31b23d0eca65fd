package dorlelor.app.com.yesmadamservices.module.blog;

/**
 * An item of the home screen's special categories strip (home.SpecialCategories), which binds no
 * data from it.
 */
public class SpecialCategory {
}
