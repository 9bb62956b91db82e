/*
 * Draws a rating banner in Compose as a column holding a title, a subtitle and a row of buttons,
 * with texts and buttons chosen by the ordinal of a RateBannerState. Ordinal 0 shows Yes, No and
 * Later, 1 shows Review and Later, and 2 shows Contact and No. Each click handler wraps stored
 * actions and is remembered in the composer, and it is rebuilt only when an input it captures
 * changes. Start and end calls must stay paired: two nodes are opened, and each case's replace
 * group closes before both nodes close.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import widget.dd.com.overdrop.free.R;

public final class RateBannerContent implements SuspendFloatFunction
{
  /** Action fired when "Yes" is clicked. */
  public final MutableValue yesAction;
  /** Action fired when "No" is clicked. */
  public final MutableValue noAction;
  /** Action fired when "Later" is clicked. */
  public final MutableValue laterAction;
  /** Action fired when "Review" is clicked. */
  public final MutableValue reviewAction;
  /**
   * Passed together with host, reviewAction and reviewFlow into the Review click handler on the
   * ordinal 1 banner.
   */
  public final Context context;
  public final ReviewHost host;
  public final MutableValue reviewFlow;
  /** Action fired when "Contact" is clicked. */
  public final MutableValue contactAction;
  /**
   * Invoked through the No button on the ordinal 2 banner.
   */
  public final Function0 dismissReviewAction;
  /** Receives the choice made on the first banner. */
  public final MutableValue yesHandler;

  public RateBannerContent(MutableValue yesAction, MutableValue noAction, MutableValue laterAction,
                           MutableValue reviewAction, Context context, ReviewHost host,
                           MutableValue reviewFlow, MutableValue contactAction,
                           Function0 dismissReviewAction, MutableValue yesHandler)
  {
    this.yesAction = yesAction;
    this.noAction = noAction;
    this.laterAction = laterAction;
    this.reviewAction = reviewAction;
    this.context = context;
    this.host = host;
    this.reviewFlow = reviewFlow;
    this.contactAction = contactAction;
    this.dismissReviewAction = dismissReviewAction;
    this.yesHandler = yesHandler;
  }

  /**
   * Receives the banner state, the composer and the changed-flags integer. It returns Unit once
   * the banner is drawn or skipped, and null when the state ordinal is not 0, 1 or 2.
   */
  @Override
  public final Object invoke(Object p1, Object p2, Object p3)
  {
    RateBannerState state = (RateBannerState) p1;
    ComposerBox composerBox = (ComposerBox) p2;
    int flags = (Integer) p3;
    state.getClass();
    // When the caller has not reported whether the state changed (bit values 2 and 4 both clear),
    // the composer is asked and bit value 4 is set if it changed, 2 if not. For example, flags 0
    // with a changed state become 4.
    if ((flags & 6) == 0) {
      int stateOrdinal = state.ordinal();
      flags |= ((ComposerCore) composerBox).changed(stateOrdinal) ? 4 : 2;
    }
    // Masking with 0x13 keeps bit values 1, 2 and 16. The result equals 18 only when values 2 and
    // 16 are set and 1 is clear. For example, flags 4 gives 0, which is not 18, so the body may
    // need to run.
    boolean changedAny = (flags & 0x13) != 18;
    int skipBit = flags & 1;
    ComposerCore composer = (ComposerCore) composerBox;

    // When shouldExecute returns false, the whole body is bypassed through skipToGroupEnd.
    if (composer.shouldExecute(skipBit, changedAny)) {
      ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, SharedConstants.columnAlignment, composer, 0);
      long columnKey = composer.compoundKeyHash;
      // Folds the 64-bit compound key into an int by XOR-ing its high and low halves. The result
      // is later set on the node as its key hash.
      int columnHash = (int) (columnKey ^ columnKey >>> 32);
      AbstractRandomAccessList columnLocals = composer.currentLocals();
      ModifierDefaults modifierBase = ModifierDefaults.INSTANCE;
      Modifier columnModifier = JobInvoker.materialize(composer, modifierBase);
      ComposeNodeFactory.companion.getClass();
      NodeConstructor nodeConstructor = NodeFactoryCompanion.constructor;
      // Opens the column node, creating a new one while inserting and reusing the existing one
      // otherwise. The second end(true) at the bottom closes it.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }

      // Measure policy, locals, key hash and modifier are applied to the current node in this
      // order, and the row below repeats the same sequence.
      NodeSetter setMeasurePolicy = NodeFactoryCompanion.setMeasurePolicy;
      CoreComposable.set(composer, columnPolicy, setMeasurePolicy);
      NodeSetter setLocals = NodeFactoryCompanion.setLocals;
      CoreComposable.set(composer, columnLocals, setLocals);
      Integer columnHashValue = columnHash;
      NodeSetter setKeyHash = NodeFactoryCompanion.setKeyHash;
      CoreComposable.setKey(composer, columnHashValue, setKeyHash);
      NodeCallback deactivationCheck = NodeFactoryCompanion.deactivationCheck;
      CoreComposable.apply(composer, deactivationCheck);
      NodeSetter setModifier = NodeFactoryCompanion.setModifier;
      CoreComposable.set(composer, columnModifier, setModifier);
      long textColor = Colors.defaultColor;
      LocalKey typographyKey = TypographyHolder.localTypography;
      TypographyKey header = ((HashableValue) composer.consume(typographyKey)).titleStyle;
      int titleRes;
      // Picks the title string by ordinal. An unknown ordinal reports the unmatched case and
      // returns null at once.
      switch (state.ordinal()) {
        case 0:
          titleRes = R.string.banner_first_rate_title;
          break;
        case 1:
          titleRes = R.string.banner_yes_rate_title;
          break;
        case 2:
          titleRes = R.string.banner_no_rate_title;
          break;
        default:
          ErrorReporter.noWhenBranchMatched();
          return null;
      }

      TextComposable.text(FontLoader.getStringRes(composer, titleRes), null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, header, composer, 384, 0, 65530);
      // The subtitle uses the title colour at 0.8 alpha and the body style instead of the title
      // style.
      long subtitleColor = Colors.withAlpha(0.8F, textColor);
      TypographyKey subtitleStyle = ((HashableValue) composer.consume(typographyKey)).bodyStyle;
      Modifier centerModifier = CoroutineHelpers.padWithDefaults(modifierBase, 0.0F, 2.0F, 0.0F, 0.0F, 13);
      int subtitleRes;
      // Chooses the subtitle with the same ordinal mapping as the title, so the two texts always
      // describe the same banner state.
      switch (state.ordinal()) {
        case 0:
          subtitleRes = R.string.banner_first_rate_subtitle;
          break;
        case 1:
          subtitleRes = R.string.banner_yes_rate_subtitle;
          break;
        case 2:
          subtitleRes = R.string.banner_no_rate_subtitle;
          break;
        default:
          ErrorReporter.noWhenBranchMatched();
          return null;
      }

      TextComposable.text(FontLoader.getStringRes(composer, subtitleRes), centerModifier, subtitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 432, 0, 65528);
      Modifier rowPadding = CoroutineHelpers.padWithDefaults(modifierBase, 0.0F, 16.0F, 0.0F, 0.0F, 13);
      RowPolicy rowPolicy = RowLayout.measurePolicy(new CardShape(8.0F, true, new CardBorder(0))
              , SharedConstants.rowAlignment, composer, 6);
      long rowKey = composer.compoundKeyHash;
      int rowHash = (int) (rowKey ^ rowKey >>> 32);
      AbstractRandomAccessList rowLocals = composer.currentLocals();
      Modifier rowModifier = JobInvoker.materialize(composer, rowPadding);
      // Opens the row node nested inside the column. The first end(true) at the bottom closes it.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }

      CoreComposable.set(composer, rowPolicy, setMeasurePolicy);
      CoreComposable.set(composer, rowLocals, setLocals);
      ComposeHelpers.applyKeyHash(rowHash, composer, setKeyHash, composer, deactivationCheck);
      CoreComposable.set(composer, rowModifier, setModifier);
      // Each case opens a replace group with its own key, so the button set can change with the
      // ordinal, and closes that group before the row closes.
      int buttonsOrdinal = state.ordinal();
      MutableValue later = this.laterAction;
      EmptyMarker empty = ComposerDefaults.EMPTY;
      switch (buttonsOrdinal) {
        case 0: {
          composer.startReplaceGroup(-1113207248);
          MutableValue yes = this.yesAction;
          // The Yes handler is rebuilt only when the yes action changes or nothing was remembered
          // yet. Otherwise the remembered one is reused, so the rememberedValue calls must run in
          // the same order on every composition.
          boolean yesChanged = composer.changed(yes);
          Object yesClick = composer.rememberedValue();
          MutableValue handler = this.yesHandler;
          if (yesChanged || yesClick == empty) {
            // ChoiceAction ties yesHandler to the yes action with choice 1, and the No handler
            // below uses choice 2 with the no action.
            yesClick = new ChoiceAction(handler, yes, 1);
            composer.updateRememberedValue(yesClick);
          }

          BannerButton.show(R.string.yes, (Function0) yesClick
          , CompatUtils.resolveColor(composer, R.color.button_rate_no_bg_color), 0L, composer, 0, 8);
          MutableValue no = this.noAction;
          boolean noChanged = composer.changed(no);
          Object noClick = composer.rememberedValue();
          if (noChanged || noClick == empty) {
            noClick = new ChoiceAction(handler, no, 2);
            composer.updateRememberedValue(noClick);
          }

          BannerButton.show(R.string.no, (Function0) noClick, 0L
                  , CompatUtils.resolveColor(composer, R.color.button_rate_no_bg_color), composer, 0, 4);
          long laterColor = CompatUtils.resolveColor(composer, R.color.unselectedChartColorAmoled);
          boolean laterChanged = composer.changed(later);
          Object laterClick = composer.rememberedValue();
          if (laterChanged || laterClick == empty) {
            // The Later handler uses tag 15 here and 16 on the ordinal 1 banner, both wrapping the
            // same later action.
            laterClick = new StateFunction(later, 15);
            composer.updateRememberedValue(laterClick);
          }

          BannerButton.show(R.string.banner_button_later, (Function0) laterClick, 0L, laterColor, composer, 0, 4);
          composer.end(false);
          break;
        }
        case 1: {
          composer.startReplaceGroup(-1111982004);
          long reviewColor = CompatUtils.resolveColor(composer, R.color.button_rate_no_bg_color);
          MutableValue review = this.reviewAction;
          boolean reviewChanged = composer.changed(review);
          Context context = this.context;
          // The Review handler captures four inputs, so a change in the review action, the context
          // instance, host or flow rebuilds it.
          boolean contextChanged = reviewChanged | composer.changedInstance(context);
          ReviewHost host = this.host;
          boolean hostChanged = contextChanged | composer.changed(host);
          MutableValue flow = this.reviewFlow;
          boolean anyChanged = hostChanged | composer.changed(flow);
          Object reviewClick = composer.rememberedValue();
          if (anyChanged || reviewClick == empty) {
            // ChartConfigFunction receives context, host, review action and flow with tag 5.
            reviewClick = new ChartConfigFunction(context, host, review, flow, 5);
            composer.updateRememberedValue(reviewClick);
          }

          BannerButton.show(R.string.banner_button_review, (Function0) reviewClick, reviewColor, 0L, composer, 0, 8);
          long laterColor = CompatUtils.resolveColor(composer, R.color.button_rate_no_bg_color);
          boolean laterChanged = composer.changed(later);
          Object laterClick = composer.rememberedValue();
          if (laterChanged || laterClick == empty) {
            laterClick = new StateFunction(later, 16);
            composer.updateRememberedValue(laterClick);
          }

          BannerButton.show(R.string.banner_button_later, (Function0) laterClick, 0L, laterColor, composer, 0, 4);
          composer.end(false);
          break;
        }
        case 2: {
          composer.startReplaceGroup(-1110737075);
          long contactColor = CompatUtils.resolveColor(composer, R.color.button_rate_no_bg_color);
          MutableValue contact = this.contactAction;
          boolean contactChanged = composer.changed(contact);
          Object contactClick = composer.rememberedValue();
          if (contactChanged || contactClick == empty) {
            // The Contact handler wraps contactAction with tag 17.
            contactClick = new StateFunction(contact, 17);
            composer.updateRememberedValue(contactClick);
          }

          BannerButton.show(R.string.banner_button_contact, (Function0) contactClick, contactColor, 0L, composer, 0, 8);
          long dismissColor = CompatUtils.resolveColor(composer, R.color.button_rate_no_bg_color);
          Function0 dismiss = this.dismissReviewAction;
          boolean dismissChanged = composer.changed(dismiss);
          Object dismissClick = composer.rememberedValue();
          if (dismissChanged || dismissClick == empty) {
            // CallbackAction wraps the dismiss function with tag 15 and is rebuilt only when that
            // function changes.
            dismissClick = new CallbackAction(15, dismiss);
            composer.updateRememberedValue(dismissClick);
          }

          BannerButton.show(R.string.no, (Function0) dismissClick, 0L, dismissColor, composer, 0, 4);
          composer.end(false);
          break;
        }
        default:
          // Opens and closes an empty group, so the group structure stays balanced before the
          // unmatched ordinal is reported.
          composer.startReplaceGroup(1349563569);
          composer.end(false);
          ErrorReporter.noWhenBranchMatched();
          return null;
      }

      // Closes the row node and then the column node, in reverse order of opening.
      composer.end(true);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
