/*
 * Base builder for window inset state. The constructor copies the bounding rects of each inset
 * type from host into the systemInsets and stableInsets tables. setInsets records EdgeInsets per
 * type in a ten-slot array that is created on first use. applyInsets hands those to subclass
 * hooks: slots 0 and 1 are combined into system window insets, with host values filling any gap.
 * Subclasses must implement buildInsets, setSystemWindowInsets and setTypeInsets; the other
 * setters do nothing by default.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsBuilder {

    /**
     * Null until setInsets first runs, and applyInsets does nothing while it is null.
     */
    public EdgeInsets[] insets;

    public final InsetsState host;

    public final Rect[][] systemInsets;
    public final Rect[][] stableInsets;

    public InsetsBuilder() {
        this(new InsetsState((InsetsState) null));
    }

    public InsetsBuilder(InsetsState host) {
        systemInsets = new Rect[10][];
        stableInsets = new Rect[10][];
        this.host = host;
        // Runs from the constructor, so an override runs before the subclass's own field
        // initialisers.
        initFromInsets(host);
    }

    public final void applyInsets() {
        EdgeInsets[] insets = this.insets;
        if (insets != null) {
            EdgeInsets first = insets[0];
            EdgeInsets second = insets[1];
            InsetsState host = this.host;
            // A missing slot is filled from the host: slot 1 from host type 2 and slot 0 from host
            // type 1. If only slot 0 was set, it is combined with the host's type-2 insets.
            if (second == null) {
                second = host.impl.getInsets(2);
            }
            if (first == null) {
                first = host.impl.getInsets(1);
            }
            setSystemWindowInsets(EdgeInsets.combine(first, second));
            EdgeInsets typeInsets = this.insets[InsetTypeUtils.indexOf(16)];
            if (typeInsets != null) {
                setMandatoryInsets(typeInsets);
            }
            typeInsets = this.insets[InsetTypeUtils.indexOf(32)];
            if (typeInsets != null) {
                setTappableInsets(typeInsets);
            }
            typeInsets = this.insets[InsetTypeUtils.indexOf(64)];
            if (typeInsets != null) {
                setCaptionInsets(typeInsets);
            }
        }
    }

    public abstract InsetsState buildInsets();

    public void initFromInsets(InsetsState insets) {
        int type = 1;
        // type steps through the ten powers of two from 1 to 512, one for each array slot. Type 8
        // gets no stable rects, so its stableInsets slot stays null.
        while (type <= 512) {
            List systemInsets2 = insets.impl.getBoundingRects(type);
            int index = InsetTypeUtils.indexOf(type);
            this.systemInsets[index] = (Rect[]) systemInsets2.toArray(new Rect[systemInsets2.size()]);
            if (type != 8) {
                List stableInsets2 = insets.impl.getStableBoundingRects(type);
                this.stableInsets[index] = (Rect[]) stableInsets2.toArray(new Rect[stableInsets2.size()]);
            }
            type <<= 1;
        }
    }

    public void setCaptionInsets(EdgeInsets typeInsets) {
    }

    public void setInsets(int typeMask, EdgeInsets insets) {
        if (this.insets == null) {
            this.insets = new EdgeInsets[10];
        }
        int index = 1;
        while (index <= 512) {
            // One call can fill several slots. A mask of 3 stores the same insets in the slots for
            // types 1 and 2.
            if ((typeMask & index) != 0) {
                this.insets[InsetTypeUtils.indexOf(index)] = insets;
            }
            index <<= 1;
        }
    }

    public void setMandatoryInsets(EdgeInsets mandatoryInsets) {
    }

    public abstract void setSystemWindowInsets(EdgeInsets insets);

    public void setTappableInsets(EdgeInsets tappableInsets) {
    }

    public abstract void setTypeInsets(EdgeInsets insets);
}
