/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the per-app component with its providers.
 */
package consent;

import android.app.Activity;

public class ConsentComponent {
    private static final ConsentComponent INSTANCE = new ConsentComponent();

    public Object consentStatus = CachingProvider.of(new ConsentStatus());
    public Object formManager = CachingProvider.of(new FormManager());
    public Object appInstance;
    public Object handler;
    public Object settings;
    public Object executor;
    public Object loader;

    public static ConsentComponent from(Activity activity) {
        return INSTANCE;
    }
}
