/*
 * A stateless command that clears the whole document by replacing the range from 0 to the
 * context's current length with an empty string. Every instance equals every other.
 */
package unnamed;

public final class DeleteAllCommand implements Command {
    @Override
    public final void apply(CommandWriter writer) {
        int length = ((CommandContext)writer.content).getLength();
        writer.replaceRange(0, length, "");
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        Class clazz = DeleteAllCommand.class;
        // The hash depends only on the class, which keeps it consistent with equals treating all
        // instances alike.
        return ClassUtils.classOf(clazz).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
