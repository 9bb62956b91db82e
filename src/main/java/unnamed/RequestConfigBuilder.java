/*
 * A mutable set of ad request settings in public fields. The collections are final and created
 * with the object, so callers fill them in place instead of replacing them; the raw types accept
 * any element.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/** The ad request settings a RequestConfig is built from; the collections start empty. */
public final class RequestConfigBuilder {
    public String appId;
    public final ArrayList keywordList = new ArrayList();
    public final HashSet keywordSet = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap networkExtras = new HashMap();
    public String adUnitId;
    public String contentUrl;
    public int maxAdCount;
    public final HashSet testDeviceIds = new HashSet();
    public final Bundle customTargeting = new Bundle();
    public final HashSet blockedCategories = new HashSet();
    public boolean childDirected;
    public int requestAgent;
}
