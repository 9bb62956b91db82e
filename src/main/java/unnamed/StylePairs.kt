package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val DefaultStyle = StylePairs(WeightOptions.standard, LineTypeOptions.standard)

/**
 * Returns a memoized [StylePairs] based on the [WeightOption] and [LineTypeOption] options.
 */
@Composable
fun rememberStyle(weights: WeightOption, lineType: LineTypeOption): StylePairs {
  // The standard pair returns one shared instance, skipping remember entirely; any other pair is
  // memoized per call site until weights or lineType change.
  if(weights == WeightOptions.standard && lineType == LineTypeOptions.standard) {
    return DefaultStyle
  } else {
    return remember(weights, lineType) { StylePairs(weights, lineType) }
  }
}
