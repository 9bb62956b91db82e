/*
 * Captures the arguments of an alert card render call so the call can be replayed as a
 * two-argument function taking a composer and an integer. When invoked, it forwards every captured
 * value to AlertCard2.render with recomputed change flags and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widget.dd.com.overdrop.weather.Forecast;

public final class AlertCardLambda implements Function2 {

	public final Modifier modifier;
	public final Forecast.Alert alert;
	public final String title;
	public final boolean expanded;
	public final boolean visible;
	public final ComposableLambdaImpl theme;
	public final int changed;
	public final int flags;

	public AlertCardLambda(Modifier modifier, Forecast.Alert alert, String title, boolean expanded, boolean visible, ComposableLambdaImpl theme, int changed, int flags) {
		this.modifier = modifier;
		this.alert = alert;
		this.title = title;
		this.expanded = expanded;
		this.visible = visible;
		this.theme = theme;
		this.changed = changed;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composer, Object integer) {
		ComposerBox composerBox = (ComposerBox) composer;
		((Integer) integer).getClass();
		// The integer argument is only dereferenced through getClass, so a null throws; the flags
		// come from the stored changed value with its lowest bit set, normalized by
		// updateChangedFlags.
		int changedValue = SharedFlowFactory.updateChangedFlags(changed | 1);
		AlertCard2.render(
				modifier,
				alert,
				title,
				expanded,
				visible,
				theme,
				composerBox,
				changedValue,
				flags
		);
		return Unit.INSTANCE;
	}
}
