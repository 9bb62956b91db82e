/*
 * Plain mutable holder that ties the Application to consent, loader, token and ad-session fields,
 * all of which start null.
 */
package unnamed;

import android.app.Application;

public final class AppSettingsHolder {
    public final Application application;

	public ConsentInfo consentInfo = null;
	public LoaderState loaderState;
    public String token = null;
	public AdSession adSession;

	public AppSettingsHolder(Application app) {
		this.application = app;
	}
}
