/*
 * Builder-style contract for a gradient: set colors, opacity and shader, check isReady, then call
 * build.
 */
package unnamed;

public interface GradientStyler {

   StyledGradient build();

   boolean isReady();

   StyledGradient setColors(int[] colors);

   StyledGradient setOpacity(float opacity);

   StyledGradient setShader(ShaderSource shader);
}
