package unnamed;

public final class LicenseInfo {
   public static final LicenseEntry LICENSES_DIALOG = new LicenseEntry("LicensesDialog", "http://library-author.example/LicensesDialog", "Copyright 2013-2016 Sample Author", new LicenseText(0));
}
