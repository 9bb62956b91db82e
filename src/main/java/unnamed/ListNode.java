package unnamed;

/** A node of a linked list; RemovedEvent carries a removed one. */
public class ListNode {
}
