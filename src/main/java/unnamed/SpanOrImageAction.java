/*
 * Function1 with two modes fixed by the constructor, each returning Unit.a. Mode 1 sets a drawable
 * resource on a binding's ImageView and applies a color filter: 0 when the icon pack's d flag is
 * set, otherwise the stored color. Mode 0 builds the selection outline of a text range from a
 * layout result, shifts it, and passes it with the stored target path to StringFormatter.f.
 */
package unnamed;

import android.graphics.Path;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpanOrImageAction implements Function1 {
   public final int mode;
   public final int startOrResId;
   public final Object payload;
   public final int endOrColor;

   public SpanOrImageAction(int resId, IconPack iconPack, int color) {
      this.mode = 1;
      this.startOrResId = resId;
      this.payload = iconPack;
      this.endOrColor = color;
   }

   public SpanOrImageAction(PathWrapper target, int start, int end) {
      this.mode = 0;
      this.payload = target;
      this.startOrResId = start;
      this.endOrColor = end;
   }

   @Override
   public final Object invoke(Object target) {
      int d = this.mode;
      int end = this.endOrColor;
      Object payload = this.payload;
      int start = this.startOrResId;
      if (d != 0) {
         IconPack iconPack = (IconPack)payload;
         LauncherlessBinding binding = (LauncherlessBinding)target;
         binding.getClass();
         ImageView imageView = binding.b;
         imageView.setImageResource(start);
         int colorFilter;
         if (iconPack.d) {
            colorFilter = 0;
         } else {
            colorFilter = end;
         }

         imageView.setColorFilter(colorFilter);
         return Unit.a;
      } else {
         LayoutResultHolder layoutResult = (LayoutResultHolder)target;
         TextSpanHolder textSpanHolder = layoutResult.a;
         // Both ends go through layoutResult.d before the check, which requires 0 <= start <= end
         // <= text length. For example, 2 and 5 on a 10-character text pass, while 5 and 2 lead to
         // ThrowHelpersKt.throwIllegalArgument with a message naming both values and the length.
         int value = layoutResult.d(start);
         int myCharacter = layoutResult.d(end);
         CharSequence characters = textSpanHolder.e;
         if (value < 0 || value > myCharacter || myCharacter > characters.length()) {
            ThrowHelpersKt.throwIllegalArgument(StringFormatter.t(value, myCharacter, "start(", ") or end(", ") is out of range [0..").append(characters.length()).append("], or start > end!").toString());
         }

         Path path = new Path();
         TextLayoutHolder textLayoutHolder = textSpanHolder.d;
         // The layout's f object fills the path. When the layout's h is non-zero and the path has
         // content, the path is moved down by h.
         textLayoutHolder.f.getSelectionPath(value, myCharacter, path);
         int top = textLayoutHolder.h;
         if (top != 0 && !path.isEmpty()) {
            path.offset(0.0F, (float)top);
         }

         PathWrapper pathWrapper = new PathWrapper(path);
         // The new wrapper is then offset by the layout result's f before being combined with the
         // payload path.
         float offsetY = layoutResult.f;
         // packs x = 0 and y = offsetY into one long offset
         pathWrapper.h((long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(offsetY) & 4294967295L);
         StringFormatter.f((PathWrapper)payload, pathWrapper);
         return Unit.a;
      }
   }
}
