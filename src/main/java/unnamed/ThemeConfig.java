/*
 * Implements MeasuredLayout with fixed results: width and height are 0, place does nothing, the
 * line map is the shared BlankMap instance and the placement callback is null. The stored variant
 * changes none of these, because every switch branch does the same thing.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ThemeConfig implements MeasuredLayout {

  @Override
  public int getWidth() {
    return 0;
  }

  @Override
  public int getHeight() {
    return 0;
  }

  @Override
  public void place() {}

  private void clearFirst() {}

  private void clearSecond() {}

  private void clearThird() {}

  public final BlankMap defaults;
  public final int variant;

  public ThemeConfig(int variant) {
    this.variant = variant;
    switch (variant) {
      case 1: {
        BlankMap this_ = BlankMap.INSTANCE;
        // getClass here only forces a NullPointerException if the singleton is null.
        this_.getClass();
        defaults = this_;
        return;
      }
      case 2: {
        BlankMap this_ = BlankMap.INSTANCE;
        this_.getClass();
        defaults = this_;
        return;
      }
      default: {
        BlankMap this_ = BlankMap.INSTANCE;
        this_.getClass();
        defaults = this_;
        return;
      }
    }
  }

  @Override
  public Map getLineMap() {
    switch (variant) {
      case 0: {
        return this.defaults;
      }
      default: {
        return this.defaults;
      }
      case 1: {
        return this.defaults;
      }
    }
  }

  @Override
  public Function1 getPlacementCallback() {
    int i = this.variant;
    switch (i) {
      case 0:
        return null;
      case 1:
        return null;
      default:
        return null;
    }
  }
}
