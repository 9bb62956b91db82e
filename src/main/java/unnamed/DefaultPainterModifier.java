/*
 * Shared operation that, when executed, schedules a GroupAction of kind 14 holding the change list
 * and writer at the writer's current group; DEFAULT is built with 0, 0 and 3.
 */
package unnamed;

public final class DefaultPainterModifier extends PainterModifierBase {

    public static final DefaultPainterModifier DEFAULT = new DefaultPainterModifier(0, 0, 3);

    @Override
    public final void execute(OperationTarget target, OperationArgs args, GroupWriter writer, ChangeList changes, OperationState state) {
        int group = writer.currentGroup;
        writer.schedule(new GroupAction(14, changes, writer), group);
    }

    public DefaultPainterModifier(int first, int second, int third) {
        super(first, second, third);
    }
}
