/*
 * Carries one ConfigSource: apply passes it to a listener, and writeUpdate writes the string value
 * of the source's state payload into the entry nested in a settings message's section.
 */
package unnamed;

public final class ConfigUpdater implements ListenerNotifier, SettingsMutation {
    public final ConfigSource source;

    public ConfigUpdater(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final void apply(Object obj) {
        ((ConfigListener) obj).onConfigSource(this.source);
    }

    @Override
    public final void writeUpdate(SettingsMessageBuilder builder) {
        SectionMessageBuilder sectionBuilder = (SectionMessageBuilder) ((SettingsMessage) builder.instance).getSection().toBuilder();
        EntryMessageBuilder entryBuilder = (EntryMessageBuilder) ((SettingsMessage) builder.instance).getSection().getEntry().toBuilder();
        String str = ((ConfigEntry) this.source.state.payload).value;
        entryBuilder.ensureMutable();
        ((EntryMessage) entryBuilder.instance).setValue(str);
        sectionBuilder.ensureMutable();
        ((SectionMessage) sectionBuilder.instance).setEntry((EntryMessage) entryBuilder.buildMessage());
        builder.ensureMutable();
        ((SettingsMessage) builder.instance).setSection((SectionMessage) sectionBuilder.buildMessage());
    }
}
