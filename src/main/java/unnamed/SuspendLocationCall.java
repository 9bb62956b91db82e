package unnamed;

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class SuspendLocationCall extends b81
{
    public int resultFlags;
    public cl7 helper;
    public Object result;
    public String city;
    public SettingsPreferencesDatabase preferences;
    public String country;
    public double longitude;
    public double latitude;
    public String query;
    public final WeatherCacheRepository owner;
    
    public SuspendLocationCall(final WeatherCacheRepository owner, final b81 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of resultFlags are
        // kept.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.I(0.0, 0.0, null, null, this);
    }
}
