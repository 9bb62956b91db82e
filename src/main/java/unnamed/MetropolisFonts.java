/*
 * FONT_FAMILY is built once when the class loads, pairing each font resource with its weight.
 * Arrays.asList never returns null, so requireNonNull always passes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

import widget.dd.com.overdrop.free.R;

/**
 * The Metropolis font family in four weights.
 */
public abstract class MetropolisFonts {

    public static final FontFamilyList FONT_FAMILY = new FontFamilyList(Objects.requireNonNull(Arrays.asList(
        FontFactory.create(R.font.metropolis_regular, FontWeights.REGULAR),
        FontFactory.create(R.font.metropolis_medium, FontWeights.MEDIUM),
        FontFactory.create(R.font.metropolis_semibold, FontWeights.SEMI_BOLD),
        FontFactory.create(R.font.metropolis_bold, FontWeights.BOLD)
    )));

}
