/*
 * Holds one attribution notice declaring the LicensesDialog library under the Apache Software
 * License 2.0.
 */
package unnamed;

import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.model.Notice;

public final class LicenseInfo {
   public static final Notice LICENSES_DIALOG = new Notice("LicensesDialog", "http://library-author.example/LicensesDialog", "Copyright 2013-2016 Sample Author", new ApacheSoftwareLicense20());
}
