/*
 * Builds enter and exit effects for fade, slide, scale and size-change transitions; each result
 * wraps one EffectData in which only one of the first five slots is filled. Methods that take an
 * int mask use a default SharedFlowFactory timing spec, or a default offset function, when the bit
 * they test is set, and the caller's value otherwise. Size-change results go through
 * createAnimatedWrapper or animateTransformUnit, and scale results go through scaleTransform or
 * scaleSpecOnly.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class AnimationDefaults {

   /**
    * One converter, built from the FORWARD and REVERSE functions of ConverterFunctions and shared
    * as a static instance.
    */
   public static final VectorConverter fadeTransition = new VectorConverter(ConverterFunctions.FORWARD, ConverterFunctions.REVERSE);

   /**
    * Same arguments (0, 400, null, 5) as the default spec that the scale and fade helpers build
    * when mask bit 0 is set.
    */
   public static final SpringTiming floatTween = SharedFlowFactory.create(0.0f, 400.0f, null, 5);

   static {
      SharedFlowFactory.create(0.0f, 400.0f, null, 5);
      Map thresholds = Thresholds.MAP;
   }

   /**
    * Same arguments as the spec that the contentWith and contentUnit methods build for their slide
    * data.
    */
   public static final SpringTiming offsetTween = SharedFlowFactory.create(0.0f, 400.0f, new LongConfig(4294967297L), 1);

   /**
    * Same arguments as the default spec that createFadeWrapper and animateTransformWithDefaults
    * use when mask bit 0 is set.
    */
   public static final SpringTiming sizeTween = SharedFlowFactory.create(
           0.0f,
           400.0f,
           new PackedOffset(4294967297L),
           1);

   // bit 0 of mask selects the default timing spec instead of the given one
   public static final EnterEffect createFadeWrapper(DurationSpec animation, int mask) {
      TimingSpec spec = animation;
      if((mask & 1) != 0) {
         Map thresholds = Thresholds.MAP;
         spec = SharedFlowFactory.create(0.0f, 400.0f, new PackedOffset(4294967297L), 1);
      }

      // START_ANCHOR is used when DEFAULT_EDGE equals START_EDGE, otherwise DEFAULT_ANCHOR.
      // SizeFunction(1, 2) is passed through unchanged as the size function.
      return createAnimatedWrapper(
              Anchors.DEFAULT_EDGE.equals(Anchors.START_EDGE) ? Anchors.START_ANCHOR : (
                      Anchors.DEFAULT_EDGE.equals(Anchors.DEFAULT_EDGE) ?
                              Anchors.DEFAULT_ANCHOR :
                              Anchors.FALLBACK_ANCHOR),
              spec, new SizeFunction(1, 2));
   }

   /**
    * When bit 0 of mask is set, animation is replaced by the default spec. scaleFrom and the
    * DEFAULT pivot then go to scaleTransform.
    */
   public static final EnterEffect scaleWithDefaults(DurationSpec animation, float scaleFrom, int mask) {
      TimingSpec spec = animation;
      if ((mask & 1) != 0) {
         spec = SharedFlowFactory.create(0.0f, 400.0f, null, 5);
      }
      return scaleTransform(scaleFrom, Pivots.DEFAULT, spec);
   }

   /**
    * Uses the same bit-0 rule as scaleWithDefaults, but returns an exit effect whose scale is
    * fixed at 0.9 by scaleSpecOnly.
    */
   public static final ExitEffect scaleSpecWithDefaults(DurationSpec spec, int mask) {
      return scaleSpecOnly(
              (mask & 1) != 0 ? SharedFlowFactory.create(0.0f, 400.0f, null, 5) : spec,
              Pivots.DEFAULT);
   }

   /**
    * Puts scale, pivot and spec in the fourth EffectData slot and leaves the other slots null.
    */
   public static final EnterEffect scaleTransform(float scale, long offsetLong, TimingSpec spec) {
      return new EnterEffect(new EffectData(null, null, null, new ScaleData(scale, offsetLong, spec), null, 119));
   }

   /**
    * Exit counterpart of scaleTransform; the scale is always 0.9, so callers choose only spec and
    * pivot.
    */
   public static final ExitEffect scaleSpecOnly(TimingSpec spec, long offsetLong) {
      return new ExitEffect(new EffectData(null, null, null, new ScaleData(0.9f, offsetLong, spec), null, 119));
   }

   /**
    * Wraps func in OffsetFunction with code 3; contentWithSpring uses 2, contentUnitWithTween 4
    * and contentUnitWithDefaults 5. A new spec is built on every call.
    */
   public static final EnterEffect contentWithTween(Function1 func) {
      Map thresholds = Thresholds.MAP;
      var spec = SharedFlowFactory.create(0.0f, 400.0f, new LongConfig(4294967297L), 1);

      return new EnterEffect(
              new EffectData(
                      null,
                      new SlideData(new OffsetFunction(func, 3), spec),
                      null,
                      null,
                      null,
                      125));
   }

   public static final EnterEffect contentWithSpring(Function1 func) {
      Map thresholds = Thresholds.MAP;
      var spec = SharedFlowFactory.create(0.0f, 400.0f, new LongConfig(4294967297L), 1);

      return new EnterEffect(
              new EffectData(
                      null,
                      new SlideData(new OffsetFunction(func, 2), spec),
                      null,
                      null,
                      null,
                      125));
   }

   // bit 1 of mask selects the default offset function instead of the given one
   public static final ExitEffect contentUnitWithDefaults(Function1 func, int mask) {

      Map thresholds = Thresholds.MAP;
      // When bit 1 is set, func is never read and SessionDataMapper.DEFAULT is wrapped instead.
      var effFunc = (mask & 2) != 0 ?SessionDataMapper.DEFAULT : func;
      var spec = SharedFlowFactory.create(0.0f, 400.0f, new LongConfig(4294967297L), 1);

      return new ExitEffect(new EffectData(
              null,
              new SlideData(
                      new OffsetFunction(effFunc, 5),
                      spec),
              null,
              null,
              null,
              125));
   }


   /**
    * Bit 0 chooses between animation and the default spec, and the result fills only the first
    * slot, as FadeData.
    */
   public static final EnterEffect createOffsetSpecWrapper(DurationSpec animation, int mask) {
      TimingSpec spec = animation;
      if ((mask & 1) != 0) {
         spec = SharedFlowFactory.create(0.0f, 400.0f, null, 5);
      }

      return new EnterEffect(new EffectData(new FadeData(spec), null, null, null, null, 126));
   }

   /**
    * Exit counterpart of createOffsetSpecWrapper, with the same bit-0 default and the same fade
    * slot.
    */
   public static final ExitEffect createSizeSpecWrapper(DurationSpec animation, int mask) {
      TimingSpec spec = animation;
      if ((mask & 1) != 0) {
         spec = SharedFlowFactory.create(0.0f, 400.0f, null, 5);
      }

      return new ExitEffect(new EffectData(new FadeData(spec), null, null, null, null, 126));
   }

   public static final ExitEffect contentUnitWithTween(Function1 func) {
      Map thresholds = Thresholds.MAP;
      var spec = SharedFlowFactory.create(0.0f, 400.0f, new LongConfig(4294967297L), 1);

      return new ExitEffect(new EffectData(
              null,
              new SlideData(new OffsetFunction(func, 4), spec),
              null,
              null,
              null,
              125));
   }

   /**
    * Puts alignment, spec and size function in the third EffectData slot; createFadeWrapper builds
    * its result here.
    */
   public static final EnterEffect createAnimatedWrapper(
           AnchorPoint alignment,
           TimingSpec animSpec,
           Function1 scaleFunc
   ) {
      return new EnterEffect(new EffectData(null, null, new SizeChangeData(alignment, animSpec, scaleFunc), null, null, 123));
   }

   /**
    * Exit counterpart of createFadeWrapper, with the same bit-0 default and anchor choice, but it
    * passes SizeFunction(1, 3) to animateTransformUnit.
    */
   public static final ExitEffect animateTransformWithDefaults(DurationSpec animation, int mask) {
      TimingSpec spec = animation;
      if((mask & 1) != 0) {
         Map thresholds = Thresholds.MAP;
         spec = SharedFlowFactory.create(
                 0.0f, 400.0f,
                 new PackedOffset(4294967297L),
                 1);
      }
      return animateTransformUnit(
              Anchors.DEFAULT_EDGE.equals(Anchors.START_EDGE) ? Anchors.START_ANCHOR : (
                      Anchors.DEFAULT_EDGE.equals(Anchors.DEFAULT_EDGE) ?
                              Anchors.DEFAULT_ANCHOR :
                              Anchors.FALLBACK_ANCHOR),
              spec, new SizeFunction(1, 3));
   }


   public static final ExitEffect animateTransformUnit(
           AnchorPoint alignment,
           TimingSpec animSpec,
           Function1 scaleFunc
   ) {
      return new ExitEffect(new EffectData(null, null, new SizeChangeData(alignment, animSpec, scaleFunc), null, null, 123));
   }

}
