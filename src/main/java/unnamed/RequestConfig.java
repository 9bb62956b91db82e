/*
 * Holds request settings copied field by field from a RequestConfigBuilder. The three HashSets are
 * exposed as unmodifiable views, so they cannot be changed through these fields, but later changes
 * to the builder's sets still show through. keywordList and both Bundles are the builder's own
 * objects, and timestamp is the only non-final field, starting at zero.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RequestConfig {
    public final String appId;
    public final int maxAdCount;
    public final String contentUrl;
    public final Bundle extras;
    public final Set testDeviceIds;
    public final boolean childDirected;
    public final Bundle customTargeting;
    public final int requestAgent;
    public final String adUnitId;
    public final Set blockedCategories;
    public final ArrayList keywordList;
    public final Set keywordSet;
    public long timestamp;

    public RequestConfig(RequestConfigBuilder builder) {
        this.timestamp = 0L;
        this.appId = (String) builder.appId;
        this.keywordList = (ArrayList) builder.keywordList;
        // Each set must be a HashSet or the cast fails, and Collections.unmodifiableSet throws
        // NullPointerException on a null set.
        this.keywordSet = Collections.unmodifiableSet((HashSet) builder.keywordSet);
        this.extras = (Bundle) builder.extras;
        Collections.unmodifiableMap((HashMap) builder.networkExtras);
        this.adUnitId = (String) builder.adUnitId;
        this.contentUrl = (String) builder.contentUrl;
        this.maxAdCount = builder.maxAdCount;
        this.testDeviceIds = Collections.unmodifiableSet((HashSet) builder.testDeviceIds);
        this.customTargeting = (Bundle) builder.customTargeting;
        this.blockedCategories = Collections.unmodifiableSet((HashSet) builder.blockedCategories);
        this.childDirected = builder.childDirected;
        this.requestAgent = builder.requestAgent;
    }
}
